/*
 * Lists teaching cases in a paged ListView with pull-to-refresh and load-more. initData posts the
 * current page to the case-list endpoint and turns each "aaData" entry into a JavaBean appended to
 * mDatas. It then notifies the adapter built in initView, which reads the same list. Refresh
 * clears the list and resets the page to 1, load-more increments the page, and both call initData
 * again. Tapping a row opens CaseWebActivity with that row's id and name.
 */
package com.project.bhpolice.ui.teachcase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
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

public class CaseListActivity extends BaseActivity {

    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.case_sort_list)
    ListView mCaseList;
    @BindView(R.id.teachcase_refreshLayout)
    RefreshLayout mTeachCaseRefreshLayout;
    @BindView(R.id.case_list_loading)
    LoadingLayout mCaseListLoading;
    private Intent mIntent;
    /**
     * Created in initView, after the first request is sent; the response callback calls
     * notifyDataSetChanged on it.
     */
    private AbsAdapter<JavaBean> adapter;
    /**
     * One-based page number sent as "curPage"; a failed request steps it back only while it is
     * above 1.
     */
    private int mPage = 1;
    /**
     * Backing list owned by this activity and read directly by the adapter, so each change to it
     * is followed by notifyDataSetChanged.
     */
    private List<JavaBean> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        BHApplication.addActivity(this);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        //获取所有案例
        Map<String, Object> map = new HashMap<>();
        map.put("curPage", mPage);
        // "start" is sent as 0 for every page; only "curPage" differs between requests.
        map.put("start", 0);
        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/selectCase", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) throws JSONException {
                JSONObject caseList = new JSONObject(json);
                // getJSONArray throws JSONException when "aaData" is missing, unlike the optString
                // reads below, which default to an empty string.
                JSONArray likeArray = caseList.getJSONArray("aaData");
                for (int i = 0; i < likeArray.length(); i++) {
                    JSONObject caseObject = likeArray.getJSONObject(i);
                    String cid = caseObject.optString("cId");//id
                    String caseName = caseObject.optString("caseName");//案例名
                    String caseTag = caseObject.optString("caseType");//案例标签
                    String caseIntroduce = caseObject.optString("caseIntroduce");//案例描述

                    JavaBean caseBean = new JavaBean();
                    // JavaBean slots hold 1 name, 2 tag, 3 description and 4 id; showData and the
                    // click handler read them by the same numbers.
                    caseBean.setJavabean1(caseName);
                    caseBean.setJavabean2(caseTag);
                    caseBean.setJavabean3(caseIntroduce);
                    caseBean.setJavabean4(cid);
                    // Rows are appended, not replaced, so load-more pages accumulate; for example,
                    // two responses of 10 items leave 20 rows.
                    mDatas.add(caseBean);
                }
                //告知适配器数据有变化
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String json) {
                ToastUtils.showErrorToasty(CaseListActivity.this, "加载失败，请稍后重试");
                //加载更多失败时退回页码，下次仍请求这一页
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

        mTeachCaseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the new request empties the list on screen at
                // once, so the refreshed page 1 is not appended after the old rows.
                mDatas.clear();
                adapter.notifyDataSetChanged();
                mPage = 1;
                initData();
                // The refresh indicator closes after a fixed 2000 ms delay, regardless of when the
                // response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        mTeachCaseRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                initData();
                // Like refresh, the load-more indicator closes after 2000 ms, whatever happens to
                // the request.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    private void initView() {
        tv_title.setText("案例学习");
        adapter = new AbsAdapter<JavaBean>(this, mDatas, R.layout.case_list_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean javaBean, int position) {
                TextView caseNameTv = holder.getView(R.id.case_item_name_tv);
                TextView caseTagTv = holder.getView(R.id.case_item_tag_tv);
                TextView caseIntroduceTv = holder.getView(R.id.case_item_introduce_tv);

                // Reads mDatas by position rather than using the javaBean argument.
                caseNameTv.setText(mDatas.get(position).getJavabean1());
                caseTagTv.setText(mDatas.get(position).getJavabean2());
                caseIntroduceTv.setText(mDatas.get(position).getJavabean3());
            }
        };
        mCaseList.setAdapter(adapter);
        mCaseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(CaseListActivity.this, CaseWebActivity.class);
                // The id is the String read with optString; CaseWebActivity reads "cId" back with
                // getStringExtra.
                mIntent.putExtra("cId", mDatas.get(position).getJavabean4());
                mIntent.putExtra("caseName", mDatas.get(position).getJavabean1());
                startActivity(mIntent);
            }
        });
    }
}
