/*
 * Shows a paged list of answers the current user has written, fetched from selectUserAnswer with
 * userId and curPage. Each reply item becomes a JavaBean (slot 1 askId, 2 userName, 3 question
 * text, 4 answer, 5 image string) and is appended to mDatas, which the adapter built in initView
 * renders. Pull-to-refresh clears mDatas and reloads page 1, and load-more raises mPage and
 * appends the next page. Tapping a row opens QandAActivity with that row's question id and text.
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
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.ui.consultation.QandAActivity;
import com.project.bhpolice.utils.Base64Utils;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StringUtil;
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

/**
 * ************************************************************
 * 类名描述: 用于显示 “我的回答”
 */

public class MyAnswerActivity extends BaseActivity {

    @BindView(R.id.myanswer_list)
    ListView mMyAnswerList;
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.myanswer_refreshLayout)
    SmartRefreshLayout mMyAnswerRefresh;

    private AbsAdapter<JavaBean> adapter;
    private Intent mIntent;
    /**
     * The same list instance is handed to the adapter and filled by the network callback, so it is
     * changed in place and never reassigned.
     */
    private List<JavaBean> mDatas = new ArrayList<>();
    /**
     * Page sent by the next initData call; starts at 1, refresh resets it to 1 and each load-more
     * adds 1.
     */
    private int mPage = 1;
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer);
        ButterKnife.bind(this);
        mUserId = SharedPreUtils.getInstance().getString("userId","");
        initData();
        initView();
    }

    /**
     * Each call posts the current mPage and appends the results; it also sets both refresh
     * listeners again, replacing the ones set by the earlier call.
     */
    private void initData() {
        Map<String,Object> params = new HashMap<>();
        params.put("userId",mUserId);
        params.put("curPage",mPage);
        new OkHttpUtil(MyAnswerActivity.this).post(APPUrl.URL + "lawAppUserLogin/selectUserAnswer", params,
                new OkHttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String json) throws JSONException {
                JSONObject jsonObject = new JSONObject(json);

                // getJSONArray throws JSONException if aaData is absent; an empty array adds no
                // rows but still notifies the adapter.
                JSONArray jsonArray = jsonObject.getJSONArray("aaData");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemObject = jsonArray.getJSONObject(i);
                    String userName = itemObject.optString("userName");
                    String askId = itemObject.optString("askId");
                    String asktt = itemObject.optString("ask");
                    String answer = itemObject.optString("answer");
                    String userHead = itemObject.optString("xp");

                    JavaBean itemBean = new JavaBean();
                    itemBean.setJavabean1(askId);
                    itemBean.setJavabean2(userName);
                    itemBean.setJavabean3(asktt);
                    itemBean.setJavabean4(answer);
                    itemBean.setJavabean5(userHead);
                    // Rows are appended, so page 2 rows follow page 1 rows in the list.
                    mDatas.add(itemBean);
                }
                // adapter is assigned in initView, which onCreate calls right after initData; this
                // callback needs it to be set.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onStart() {

            }
        });

        mMyAnswerRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Clearing before the request means the list stays empty until page 1 comes back.
                if (!mDatas.isEmpty()) {
                    mDatas.clear();
                    adapter.notifyDataSetChanged();
                }
                mPage = 1;
                initData();
                // The delay argument ends the refresh indicator after 2000 ms, whether or not the
                // request has completed.
                refreshlayout.finishRefresh(2000);
            }
        });

        mMyAnswerRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Example: after the first load mPage is 1; one pull-up makes it 2 and requests
                // curPage=2, whose rows are appended.
                mPage += 1;
                initData();

                refreshlayout.finishLoadMore(2000);
            }
        });
    }


    private void initView() {
        tv_title.setText("我的回答");

        // Each row takes its values from mDatas by position, using the slots filled in initData.
        adapter = new AbsAdapter<JavaBean>(MyAnswerActivity.this, mDatas, R.layout.my_support_list_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean data, int position) {
                CircleImageView icon = holder.getView(R.id.mysupport_item_userphoto_cv);
                // An empty image string shows the default touxiang mipmap; otherwise the string is
                // decoded into a bitmap.
                if (!StringUtil.isNull(mDatas.get(position).getJavabean5())) {
                    icon.setImageBitmap(Base64Utils.stringToBitmap(mDatas.get(position).getJavabean5()));
                } else {
                    icon.setImageResource(R.mipmap.touxiang);
                }

                ((TextView) holder.getView(R.id.mysupport_item_username_tv))
                        .setText(mDatas.get(position).getJavabean2());
                ((TextView) holder.getView(R.id.mysupport_item_answercontent_tv))
                        .setText(mDatas.get(position).getJavabean4());
                ((TextView) holder.getView(R.id.mysupport_item_origin_question))
                        .setText("【原问题】" + mDatas.get(position).getJavabean3());
            }
        };

        adapter.notifyDataSetChanged();
        mMyAnswerList.setAdapter(adapter);
        mMyAnswerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(MyAnswerActivity.this, QandAActivity.class);
                // aId gets slot 1 (askId) and ask gets slot 3 (the question text).
                mIntent.putExtra("aId", mDatas.get(position).getJavabean1());
                mIntent.putExtra("ask", mDatas.get(position).getJavabean3());
                startActivity(mIntent);
            }
        });
    }
}
