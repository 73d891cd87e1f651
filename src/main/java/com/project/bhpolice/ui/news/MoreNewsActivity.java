/*
 * Shows a paged list of news items and opens one in NewsWebActivity when tapped. initData posts
 * the current page number to the news endpoint, parses the returned aaData array into JavaBean
 * records and appends them to mVideosDatas, the list given to the adapter built in initView.
 * Pull-to-refresh clears the list and resets mPage to 1 before requesting again, while load-more
 * increments mPage first, so mPage names the page last asked for; a failed load-more steps it
 * back.
 */
package com.project.bhpolice.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsReAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.GlidLoad;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：更多新闻
 */

public class MoreNewsActivity extends BaseActivity {

    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.teachvideo_recycleview)
    RecyclerView teachVideoRecycleView;
    @BindView(R.id.teachvideo_refreshLayout)
    RefreshLayout mTeachVideoRefreshLayout;

    private Intent mIntent;

    // 分页
    private int mPage = 1;

    // 存放新闻数组
    private List<JavaBean> mVideosDatas = new ArrayList<>();
    private AbsReAdapter<JavaBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_video);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);

        tv_title.setText("历史新闻");

        // onCreate calls initData before initView, so the first request is sent and both listeners
        // are set while adapter is still null; onSuccess reads adapter only when it handles the
        // response.
        initData();
        initView();
    }

    private void initView() {
        // Each row shows slot 3 of the JavaBean as its image path and slot 2 as its title.
        adapter = new AbsReAdapter<JavaBean>(teachVideoRecycleView, mVideosDatas, R.layout.more_news_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean data, int position, boolean isScrolling) {
                ImageView imageView = holder.getView(R.id.more_news_item_photo_iv);
                Log.e("news", "MoreNewsActivity imageUrl ====  " + data.getJavabean3());
                GlidLoad.SetImagView(MoreNewsActivity.this, "http://" + data.getJavabean3(), imageView);
                TextView textView = holder.getView(R.id.more_news_item_title_tv);
                textView.setText(data.getJavabean2());
            }
        };
        teachVideoRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that its own size does not change with adapter content, so item
        // changes do not force a relayout of the list view itself.
        teachVideoRecycleView.setHasFixedSize(true);
        teachVideoRecycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new AbsReAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mIntent = new Intent(MoreNewsActivity.this, NewsWebActivity.class);
                // These keys must match the getStringExtra names in NewsWebActivity.onCreate; when
                // slot 4 (the article URL) is empty, that page builds its address from the id
                // instead.
                mIntent.putExtra("newsUrl", mVideosDatas.get(position).getJavabean4());
                mIntent.putExtra("newsTitle", mVideosDatas.get(position).getJavabean2());
                // 接口id
                mIntent.putExtra("newsId", mVideosDatas.get(position).getJavabean1());
                startActivity(mIntent);
            }
        });

    }

    private void initData() {
        // 查询更多新闻信息
        Map<String, Object> map = new HashMap<>();
        // The page number is the only parameter; refresh and load-more change mPage before calling
        // here.
        map.put("curPage", mPage);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post(APPUrl.URL + "lawAppUserLogin/qryLawappNewsPages", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String state) throws JSONException {
                JSONObject jsonObject = new JSONObject(state);
                // getJSONArray throws JSONException if aaData is absent or not an array, while
                // optString gives an empty string for a missing field, so a record with missing
                // fields is still added.
                JSONArray dataArray = jsonObject.getJSONArray("aaData");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject json = dataArray.getJSONObject(i);
                    String newsId = json.optString("newsId");
                    String newsName = json.optString("newsName");
                    String imageUrl = json.optString("imageUrl");
                    String newsUrl = json.optString("newsUrl");

                    JavaBean news = new JavaBean();

                    news.setJavabean1(newsId);
                    news.setJavabean2(newsName);
                    news.setJavabean3(imageUrl);
                    news.setJavabean4(newsUrl);

                    // Appending rather than replacing lets load-more pages accumulate; refresh
                    // empties the list before asking for page 1 again.
                    mVideosDatas.add(news);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error_msg) {
                ToastUtils.showErrorToasty(MoreNewsActivity.this, "加载失败，请稍后重试");
                //加载更多失败时退回页码，下次仍请求这一页
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

        // Both listeners are set inside initData, so every refresh or load-more call sets them
        // again.
        mTeachVideoRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request keeps the old rows from sitting
                // alongside the new page 1 results once they are appended.
                mVideosDatas.clear();
                adapter.notifyDataSetChanged();
                mPage = 1;
                initData();
                // Closes the refresh header after a 2000 ms delay whatever the response time; it
                // is not tied to onSuccess or onError.
                refreshLayout.finishRefresh(2000);
            }
        });

        mTeachVideoRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so initData sends the next page; onError
                // decrements it again if that page fails.
                mPage++;
                initData();
                refreshLayout.finishLoadMore(2000);
            }
        });

    }

}
