/*
 * Shows the paper list on the "考试错题" screen as a paged ListView. initData posts scqType 6 and the
 * current page to exam/selectPapersInfo and parses the JSON array reply into JavaBean rows
 * (paperId, paperName, paperTime in slots 1 to 3). It appends these rows to mDatas, which the
 * adapter built in initView displays by name. Tapping a row opens FalseSubjectActivity with that
 * paperId. Pull-to-refresh restarts from page 1, and load-more fetches the next page.
 * initPaperResultInfo posts to integral/insertIntegral and, on respCode "0", shows a result
 * dialog.
 */
package com.project.bhpolice.ui.MyTestHistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.view.PaperResultDialog;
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

public class MyTestHistoryListActivity extends BaseActivity {

    /**
     * These fields are filled by MyTestHistoryListActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate.
     */
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.testhistory_refreshLayout)
    RefreshLayout mTeachCaseRefreshLayout;
    @BindView(R.id.testhistory_sort_list)
    ListView mTestHistoryList;
    @BindView(R.id.testhistory_list_loading)
    LoadingLayout mCaseListLoading;

    /**
     * One-based page number sent as curPage; refresh resets it to 1 and load-more increments it
     * before fetching.
     */
    private int mPage = 1;
    /**
     * Shared by the network callback, which appends to it, and by the adapter, which reads it, so
     * both must use this same list instance.
     */
    private List<JavaBean> mDatas = new ArrayList<>();
    /**
     * Read once in onCreate and sent only by initPaperResultInfo; it stays "" if no userId was
     * stored.
     */
    private String mUserId = "";
    /**
     * Created on item click and reused by the dialog's next button, so that button relies on a row
     * having been tapped first.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_test_history_list);
        BHApplication.addActivity(this);
        ButterKnife.bind(this);
        // Read before initData so the id is ready for later requests.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        initData();
        initView();
    }

    /**
     * Each call fetches one page and also re-registers both refresh listeners, replacing the
     * earlier ones.
     */
    private void initData() {
        Map<String, String>params = new HashMap<>();
        params.put("scqType", "6");
        params.put("curPage", String.valueOf(mPage));
        new OkHttpUtil(this).post(APPUrl.URL + "exam/selectPapersInfo", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) throws JSONException {
                // The reply must be a top-level JSON array; anything else throws JSONException out
                // of onSuccess.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(jsonObject.optString("paperId"));
                    javaBean.setJavabean2(jsonObject.optString("paperName"));
                    javaBean.setJavabean3(jsonObject.optString("paperTime"));
                    // Rows are appended, not replaced, so after load-more the list holds page 1
                    // followed by page 2, and so on.
                    mDatas.add(javaBean);
                }
                // Depends on adapter having been assigned by initView, which onCreate runs right
                // after initData starts the request.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String e) {

            }
        });
        mTeachCaseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first keeps page 1 from being appended after the old rows; the notify
                // call empties the list on screen at once.
                mDatas.clear();
                adapter.notifyDataSetChanged();
                mPage = 1;
                initData();
                // Closes the refresh header after a fixed 2000 ms, whether or not the reply has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        mTeachCaseRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after the first load mPage is 1, so the first load-more requests
                // curPage 2.
                ++mPage;
                initData();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    private AbsAdapter<JavaBean> adapter;
    private void initView() {
        tv_title.setText("考试错题");
        // Each row uses the specialty list item layout, with its icon hidden and only the paper
        // name shown.
        adapter = new AbsAdapter<JavaBean>(this, mDatas, R.layout.specialty_activity_list_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean o, int position) {
                ImageView typeIV = holder.getView(R.id.specialty_item_iv);
                typeIV.setVisibility(View.GONE);
                TextView titleTV = holder.getView(R.id.specialty_item_tv);
                titleTV.setText(mDatas.get(position).getJavabean2());
            }
        };
        mTestHistoryList.setAdapter(adapter);
        mTestHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mDatas directly, so the tapped row maps to the paperId parsed
                // in initData.
                final String paperId = mDatas.get(position).getJavabean1();
                mIntent = new Intent(MyTestHistoryListActivity.this, FalseSubjectActivity.class);
                mIntent.putExtra("paperId", paperId);
                startActivity(mIntent);
            }
        });
    }



    /**
     * Posts userId and paperId; only a respCode of exactly "0" opens the result dialog, and any
     * other reply or an error does nothing.
     */
    private void initPaperResultInfo(final String paperId) {
        Map<String, String>params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("paperId", paperId);
        new OkHttpUtil(this).post(APPUrl.URL + "integral/insertIntegral", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) throws JSONException {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("respCode").equals("0")) {
                    // Built with five empty strings, so the dialog shows no score details passed
                    // in from here.
                    final PaperResultDialog dialog = new PaperResultDialog(MyTestHistoryListActivity.this, "","","","","");
                    dialog.show();
                    // Outside taps are disabled, so the dialog closes only through its back or
                    // next controls.
                    dialog.setCanceledOnTouchOutside(false);
                    TextView backTV = dialog.getWindow().findViewById(R.id.paper_result_dialog_back_tv);
                    backTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // finish runs before dismiss; both happen in the same click.
                            finish();
                            dialog.dismiss();
                        }
                    });
                    TextView nextTV = dialog.getWindow().findViewById(R.id.paper_result_dialog_next_tv);
                    nextTV.setVisibility(View.VISIBLE);
                    nextTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reuses the intent from the last item click, overwriting its paperId
                            // with this one before starting it again.
                            mIntent.putExtra("paperId", paperId);
                            startActivity(mIntent);
                        }
                    });
                }
            }

            @Override
            public void onError(String e) {

            }
        });
    }
}
