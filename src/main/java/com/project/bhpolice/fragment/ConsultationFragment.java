/*
 * Shows a list of consultation questions that can be paged, searched, refreshed, or opened for
 * their answers. initData posts mPage to the paged endpoint and appends each returned item to the
 * questions list, which the adapter renders. search posts the trimmed query to a second endpoint
 * and replaces the list's contents with the results. mPage and searchContent are the shared state:
 * refresh resets the page to 1, load-more raises it and a failed load lowers it again, and a
 * non-empty searchContent makes load-more do nothing. Resuming, a hidden-state change and an empty
 * search each clear the list and reload page one.
 */
package com.project.bhpolice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsReAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.ui.consultation.EditQuestionActivity;
import com.project.bhpolice.ui.consultation.QandAActivity;
import com.project.bhpolice.utils.LazyFragment;
import com.project.bhpolice.utils.OkHttpUtil;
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

public class ConsultationFragment extends LazyFragment {

    @BindView(R.id.fragment_consultation_relative)
    RelativeLayout mConsultationRealtive;
    @BindView(R.id.fragment_consultation_recycle)
    RecyclerView mQuestionRecycleView;
    @BindView(R.id.fragment_consultation_ask_tv)
    TextView mAskQuestionTv;
    @BindView(R.id.fragment_consultation_search_tv_search)
    TextView searchTvSearch;
    @BindView(R.id.fragment_consultation_refreshLayout)
    SmartRefreshLayout consultaRefreshLayout;
    @BindView(R.id.fragment_consultation_search_edittext)
    EditText searchEdittext;


    private Intent mIntent;
    /**
     * Rebuilt by initView on every resume and bound to the questions list itself, so edits to that
     * list show only after notifyDataSetChanged.
     */
    private AbsReAdapter<JavaBean> adapter;
    /**
     * The one list the adapter reads: paged loads append to it and searches replace its contents,
     * so it must be emptied before any reload from page one.
     */
    private List<JavaBean> questions = new ArrayList<>();
    /**
     * Non-empty only after a search with text; initData sets it back to empty, which lets
     * load-more run again.
     */
    private String searchContent = "";//搜索内容
    /**
     * One-based page sent as curPage; for example, two load-mores take it from 1 to 3, and if page
     * 3 fails it drops back to 2.
     */
    private int mPage = 1;//当前页码
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_consultation);
        // Must follow setContentView, because the bound views are looked up in the root view that
        // call inflates.
        ButterKnife.bind(this, getRootView());
    }

    /**
     * 每次恢复时重新加载问题列表
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        //初始化视图与数据
        initView();
        // initData appends, so without this clear a return to the fragment would show every row
        // twice.
        if (!questions.isEmpty()){
            questions.clear();
        }
        mPage = 1;
        initData();
    }

    private void initView() {
        adapter = new AbsReAdapter<JavaBean>(mQuestionRecycleView, questions, R.layout.consulta_question_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean javaBean, int pos, boolean isScrolling) {
                //展示数据
                TextView questionNum = holder.getView(R.id.question_item_num);
                // pos + 1 gives a one-based row number, so the first question shows 1.
                questionNum.setText(String.valueOf(pos+1));
                TextView questionContent = holder.getView(R.id.question_item_content);
                // The text is read from questions by position, not from the javaBean argument.
                questionContent.setText(questions.get(pos).getJavabean2());
                TextView answerNum = holder.getView(R.id.question_item_answernum);
                // Shows the answer count followed by the 回答 label; optString gives an empty string
                // if the server omitted answerNum.
                answerNum.setText(questions.get(pos).getJavabean3()+" 回答");
            }
        };
        mQuestionRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mQuestionRecycleView.setHasFixedSize(true);
        mQuestionRecycleView.setAdapter(adapter);
        //设置点击事件
        adapter.setOnItemClickListener(new AbsReAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                //跳转到问题详情里面
                mIntent = new Intent(getContext(),QandAActivity.class);
                // Keeps a click that arrives after the list was cleared from indexing into an
                // empty list.
                if (!questions.isEmpty()){
                    mIntent.putExtra("aId",questions.get(pos).getJavabean1());//问题Id
                    mIntent.putExtra("ask",questions.get(pos).getJavabean2());//问题内容
                    mIntent.putExtra("answerNum",questions.get(pos).getJavabean3());//回答数量
                    startActivity(mIntent);
                }
            }
        });
    }

    private void initData() {
        searchContent = "";//分页列表不带搜索词
        Map params = new HashMap();
        // curPage is the only parameter, so this request never carries the search word.
        params.put("curPage",mPage);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getContext());
        okHttpUtil.post(APPUrl.URL+"lawAppUserLogin/selectAskAll", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                // The loading dialog opened here is closed in onSuccess or onError.
                StyledDialog.buildLoading("加载中...").show();
            }
            @Override
            public void onSuccess(String results) throws JSONException {
                JSONObject object = new JSONObject(results);
                // getJSONArray throws JSONException when aaData is absent, and onSuccess passes
                // that on through its throws clause.
                JSONArray array = object.getJSONArray("aaData");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    String ask = object1.optString("ask");//提问内容
                    String answerNum = object1.optString("answerNum");//回答数量
                    String aId = object1.optString("aId");//问题Id
                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(aId);
                    javaBean.setJavabean2(ask);
                    javaBean.setJavabean3(answerNum);

                    // Appends rather than replaces, so the rows of page 2 follow those of page 1.
                    questions.add(javaBean);
                }
                adapter.notifyDataSetChanged();
                StyledDialog.dismissLoading();
            }

            @Override
            public void onError(String message) {
                StyledDialog.dismissLoading();
                //加载更多失败时退回页码，下次仍请求这一页
                if (mPage > 1) {
                    mPage--;
                }
            }
        });

        // These listeners are installed each time initData runs, including the runs they start
        // themselves.
        consultaRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The old rows are removed and shown as removed before the reload, and mPage is
                // reset before initData because initData sends mPage.
                questions.clear();
                adapter.notifyDataSetChanged();
                mPage = 1;
                initData();
                // Ends the refresh animation after 2000 ms, whether or not the request has
                // finished by then.
                refreshlayout.finishRefresh(2000);
            }
        });
        consultaRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // Search results come whole, so no page is appended to them.
                if (!TextUtils.isEmpty(searchContent)) {
                    // Ends the load-more gesture at once without sending any request.
                    refreshlayout.finishLoadMore(0);
                    return;
                }
                // Raised before initData so the request asks for the next page; onError lowers it
                // again if that page fails.
                mPage++;
                initData();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @OnClick({R.id.fragment_consultation_ask_tv, R.id.fragment_consultation_search_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_consultation_ask_tv:
                // Opens the screen for writing a new question; this fragment's list is left as it
                // is.
                mIntent = new Intent(getContext(),EditQuestionActivity.class);
                startActivity(mIntent);
                break;
            case R.id.fragment_consultation_search_tv_search:
                 // Trimming makes input of only spaces count as empty, so "  " becomes "" and
                 // takes the reload branch instead of searching.
                 searchContent = searchEdittext.getText().toString().trim();
                if (!TextUtils.isEmpty(searchContent)){
                    search(searchContent);
                }else {
                    if (!questions.isEmpty()){
                        questions.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Reloads from the first page, whichever page load-more had reached.
                    mPage = 1;
                    initData();
                }
                break;
        }
    }

    /**
     * 搜索
     */
    private void search(String searchContent) {
        Map params = new HashMap();
        // The query is sent under the key ask, with no page number, so the results arrive in a
        // single response.
        params.put("ask",searchContent);
        OkHttpUtil okHttpUtil = new OkHttpUtil(getContext());
        okHttpUtil.post(APPUrl.URL+"lawAppUserLogin/selectAsk", params, new OkHttpUtil.HttpCallback() {


            // No loading dialog is shown for a search, unlike in initData.
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String results) throws JSONException {
                // Cleared only once results arrive, so the old rows stay visible while the search
                // runs.
                if (!questions.isEmpty()){
                    questions.clear();
                }
                // The search response is parsed as a bare JSON array, not as an object holding
                // aaData as in initData.
                JSONArray array = new JSONArray(results);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String ask = object.optString("ask");//提问内容
                    String answerNum = object.optString("answerNum");//回答数量
                    String aId = object.optString("aId");//问题Id
                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(aId);
                    javaBean.setJavabean2(ask);
                    javaBean.setJavabean3(answerNum);
                    questions.add(javaBean);
                }
                adapter.notifyDataSetChanged();
            }

            // A failed search leaves the list as it was.
            @Override
            public void onError(String message) {

            }
        });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs whether hidden is true or false, clearing the list and reloading page one each
        // time.
        if (!questions.isEmpty()){
            questions.clear();
            adapter.notifyDataSetChanged();
        }
        mPage = 1;
        initData();
    }
}
