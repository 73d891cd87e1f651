/*
 * Shows the current user's liked answers in a paged, pull-to-refresh list and opens the
 * question-and-answer screen for a tapped row. onCreate reads the stored user id. initData then
 * posts userId and curPage to the like-query endpoint and appends each returned record to mDatas,
 * which is the list the adapter built in initView displays. Refresh empties mDatas and asks for
 * page 1 again, while load-more raises mPage and appends the next page. Each record is kept in
 * generic JavaBean slots: 1 ask id, 2 user name, 3 question, 4 answer, 5 a Base64 image string.
 */
package com.project.bhpolice.ui.me;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.project.bhpolice.utils.Base64Utils;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.view.CircleImageView;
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

public class MySupportActivity extends BaseActivity{
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.mysupport_list)
    ListView mMySupportList;
    @BindView(R.id.mysupport_refreshLayout)
    SmartRefreshLayout mMySupportRefresh;
    private AbsAdapter<JavaBean> adapter;
    private Intent mIntent;
    /**
     * Backing list shared with the adapter; every append or clear must be followed by
     * notifyDataSetChanged for the list view to match.
     */
    private List<JavaBean> mDatas = new ArrayList<JavaBean>();
    /**
     * One-based page number sent as curPage; it returns to 1 only on refresh and rises by one per
     * load-more.
     */
    private int mPage=1;
    /**
     * Read once in onCreate from shared preferences, defaulting to an empty string.
     */
    private String mUserId ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_support);
        BHApplication.addActivity(this);
        ButterKnife.bind(this);
        mUserId= SharedPreUtils.getInstance().getString("userId","");
        initData();
        initView();
    }

    private void initData() {
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("userId",mUserId);
        map.put("curPage",this.mPage);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        // Each call requests only the current mPage, and rows are appended rather than replaced,
        // so page 2 lands below page 1.
        okHttpUtil.post(APPUrl.URL + "lawAppUserLogin/qryLike", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject json = new JSONObject(response);
                JSONArray jsonArray = json.getJSONArray("aaData");
                for(int i = 0; i < jsonArray.length(); i++) {
                    // json is reused for each array element; optString yields an empty string for
                    // a missing key, so an incomplete record still becomes a row with blank text.
                    json = jsonArray.getJSONObject(i);
                    String userName = json.optString("USER_NAME");
                    String askId = json.optString("ASK_ID");
                    String ask = json.optString("ASK");
                    String askAnswer = json.optString("ASK_ANSWER");
                    String xp = json.optString("XP");
                    JavaBean bean = new JavaBean();
                    bean.setJavabean1(askId);
                    bean.setJavabean2(userName);
                    bean.setJavabean3(ask);
                    bean.setJavabean4(askAnswer);
                    bean.setJavabean5(xp);
                    mDatas.add(bean);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String response) {
                ToastUtils.showErrorToasty(MySupportActivity.this, "加载失败，请稍后重试");
                //加载更多失败时退回页码，下次仍请求这一页
                if (mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onStart() {

            }
        });

        // The listeners are set inside initData, so every call through it sets them again,
        // replacing the previous equivalent listeners.
        this.mMySupportRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptying the list before the request keeps page-1 results from being appended
                // after the old rows.
                if(!mDatas.isEmpty()){
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                }
                mPage =1;

                initData();
                // Ends the refresh indicator after a fixed 2000 ms delay, regardless of when the
                // response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        this.mMySupportRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with page 1 shown, mPage becomes 2 and that response is appended; if it
                // fails, onError steps back to 1 so the next load-more asks for 2 again.
                mPage++;

                initData();

                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    private void initView() {
        tv_title.setText("我的点赞");
        adapter = new AbsAdapter<JavaBean>(this, mDatas, R.layout.my_support_list_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean item, int position) {
                CircleImageView userPhoto = holder.getView(R.id.mysupport_item_userphoto_cv);//头像
                // Slot 5 holds a Base64-encoded image, which is decoded into the avatar when it is
                // not empty.
                if(!StringUtil.isNull(mDatas.get(position).getJavabean5())){
                    Bitmap bitmap = Base64Utils.stringToBitmap(mDatas.get(position).getJavabean5());
                    userPhoto.setImageBitmap(bitmap);
                }else{
                    userPhoto.setImageResource(R.mipmap.touxiang);//复用的行不沿用别人的头像
                }
                TextView mUserNameTV = holder.getView(R.id.mysupport_item_username_tv);//用户名
                mUserNameTV.setText(mDatas.get(position).getJavabean2());

                TextView mAnswerContent = holder.getView(R.id.mysupport_item_answercontent_tv);//回复内容
                mAnswerContent.setText(mDatas.get(position).getJavabean4());

                TextView mOriginQuestion = holder.getView(R.id.mysupport_item_origin_question);//原问题内容
                mOriginQuestion.setText("【原问题】" + mDatas.get(position).getJavabean3());
            }
        };
        mMySupportList.setAdapter(adapter);

        mMySupportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mDatas directly, the same list the adapter draws from, so the
                // extras belong to the tapped row.
                mIntent = new Intent(MySupportActivity.this, QandAActivity.class);
                mIntent.putExtra("aId", mDatas.get(position).getJavabean1());
                mIntent.putExtra("ask", mDatas.get(position).getJavabean3());
                startActivity(mIntent);
            }
        });
    }
}
