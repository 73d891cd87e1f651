/*
 * Shows a paged list of questions the current user has asked, fetched from selectUserAsk with
 * userId and curPage. Each reply item becomes a JavaBean (slot 1 question id, 2 question text, 3
 * creation time) appended to mDatas, which the adapter built in initView renders. Refresh clears
 * the list and reloads page 1, load-more appends the next page, and a failed request shows a toast
 * and steps mPage back when it is above 1. Tapping a row opens QandAActivity with the question id
 * and text.
 */
package com.project.bhpolice.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.ui.consultation.QandAActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
 * ************************************************************
 * 类名描述: 显示“我的提问”
 */

public class MyQuestionActivity extends BaseActivity {
    @BindView(R.id.myquestion_list)
    ListView mMyQusetionList;
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.myquestion_refreshLayout)
    SmartRefreshLayout mMyQusetionRefresh;

    private AbsAdapter<JavaBean> adapter;
    private Intent mIntent;
    /**
     * The same instance is given to the adapter, so it is cleared and appended in place.
     */
    private List<JavaBean> mDatas = new ArrayList<>();

    private String mUserId = "";
    /**
     * Next page to request; refresh sets it to 1, load-more adds 1, and onError takes 1 off when
     * it is above 1.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        BHApplication.addActivity(this);
        ButterKnife.bind(this);
        mUserId = SharedPreUtils.getInstance().getString("userId","");
        // initData goes first, but its success callback calls adapter, which initView assigns
        // next.
        initData();
        initView();

    }

    private void initData() {
        Map<String,Object> params = new HashMap<>();
        params.put("userId",mUserId);
        params.put("curPage",mPage);
        new OkHttpUtil(MyQuestionActivity.this).post(APPUrl.URL + "lawAppUserLogin/selectUserAsk",
                params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);

                // getJSONArray throws if aaData is absent; an empty array leaves the list as it
                // was.
                JSONArray jsonArray = jsonObject.getJSONArray("aaData");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemObject = jsonArray.getJSONObject(i);
                    // This endpoint names the question id "aId", and it is stored in slot 1 for
                    // the click handler.
                    String askId = itemObject.optString("aId");
                    String asktt = itemObject.optString("ask");
                    String askct = itemObject.optString("createTime");

                    JavaBean itemBean = new JavaBean();
                    itemBean.setJavabean1(askId);
                    itemBean.setJavabean2(asktt);
                    itemBean.setJavabean3(askct);
                    mDatas.add(itemBean);
                }
                // Rows are appended, so a load-more page follows the pages already shown.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showErrorToasty(MyQuestionActivity.this, "加载失败，请稍后重试");
                //加载更多失败时退回页码，下次仍请求这一页
                if (mPage > 1) {
                    // Example: load-more raises mPage from 2 to 3; if that fails it goes back to
                    // 2, and the next pull-up asks for 3 again. A failed page 1 keeps mPage at 1.
                    mPage--;
                }
            }

            @Override
            public void onStart() {

            }
        });

        mMyQusetionRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The list is emptied before the request, so it stays blank until page 1 returns.
                if (!mDatas.isEmpty()) {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                }
                mPage = 1;
                initData();
                // Ends the refresh indicator after 2000 ms, regardless of when the request
                // finishes.
                refreshlayout.finishRefresh(2000);
            }
        });

        mMyQusetionRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Raised before the request so that initData sends the new page number.
                mPage += 1;
                initData();

                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    private void initView() {
        tv_title.setText("我的提问");

        // Rows read slot 2 (text) and slot 3 (creation time) from mDatas by position.
        adapter = new AbsAdapter<JavaBean>(MyQuestionActivity.this, mDatas, R.layout.my_question_list_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean data, int position) {

                ((TextView) holder.getView(R.id.myquestion_item_content_tv)).setText(mDatas.get(position).getJavabean2());

                ((TextView) holder.getView(R.id.myquestion_item_createtime_tv)).setText(mDatas.get(position).getJavabean3());

            }
        };

        adapter.notifyDataSetChanged();
        mMyQusetionList.setAdapter(adapter);
        mMyQusetionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(MyQuestionActivity.this, QandAActivity.class);
                // Slot 2, the question text, is passed as "ask", and slot 3 holds the time.
                mIntent.putExtra("aId", mDatas.get(position).getJavabean1());
                mIntent.putExtra("ask", mDatas.get(position).getJavabean2());
                startActivity(mIntent);
            }
        });
    }
}
