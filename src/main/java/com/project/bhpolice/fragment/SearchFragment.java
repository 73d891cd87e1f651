/*
 * Lets the user search three kinds of content, picked by tab, and lists the paged server results
 * in one RecyclerView. Choosing a tab empties the shared list, resets the page and installs a row
 * adapter for that kind. Pressing search reads the box and calls initData, which posts type,
 * keyword and page and appends the parsed rows to mDatas. Every adapter and request callback
 * shares mDatas, mPage, mSearchType and mSearchName, so the adapter, the list and the type must
 * change together. Pull-to-refresh and load-more resend the same keyword and type through
 * initData.
 */
package com.project.bhpolice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsReAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.helper.SoftKeyboardHelper;
import com.project.bhpolice.ui.SearchSubjectActivity;
import com.project.bhpolice.ui.consultation.QandAActivity;
import com.project.bhpolice.ui.laws.LawsWebActivity;
import com.project.bhpolice.utils.LazyFragment;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own tab listener; only onTabSelected does any work.
 */
public class SearchFragment extends LazyFragment implements TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.search_recycleview)
    RecyclerView searchRecycleview;
    @BindView(R.id.fragment_search_linear)
    LinearLayout baseLinear;
    @BindView(R.id.fragment_search_title_linear)
    LinearLayout titleLinear;
    @BindView(R.id.search_tv_search)
    TextView searchTvSearch;
    @BindView(R.id.search_refreshLayout)
    SmartRefreshLayout searchRefreshLayout;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.fragment_search_tablayout)
    TabLayout mTableLayout;
    @BindView(R.id.search_loading)
    LoadingLayout mLoading;

    /**
     * Replaced on every tab selection and always built over mDatas, so notifyDataSetChanged on it
     * reflects changes to that list.
     */
    private AbsReAdapter<JavaBean> adapter;

    /**
     * Single backing list shared by every adapter and appended to by initData; it holds rows of
     * one type only, because switching tabs clears it.
     */
    private List<JavaBean> mDatas = new ArrayList<>();
    private Intent mIntent;
    private String mSearchType = "1";   //1.试题,2.咨询,3.法律法规
    /**
     * Last trimmed keyword from the search box; refresh and load-more resend it, and it survives
     * tab switches.
     */
    private String mSearchName = "";
    /**
     * One-based page sent as curPage; search, refresh and tab changes reset it to 1, and load-more
     * increments it.
     */
    private int mPage = 1;

    SoftKeyboardHelper keyboard;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_search);
        // Binding must follow setContentView so that the root view already contains the views
        // looked up by id.
        ButterKnife.bind(this,getRootView());

        initTableView();

        // The tab listener is attached after the tabs are added, so no selection callback fires
        // here; this call supplies the adapter for the default type "1".
        initDefultAdapter();

    }

    /**
     * Matches the initial mSearchType of "1", the first tab added.
     */
    private void initDefultAdapter() {
        initSubjectAdapter();
    }

    /**
     * Sends one page request and re-registers the refresh and load-more handlers; search and those
     * handlers are its only callers, so the handlers exist only after the first search.
     */
    private void initData() {
        Map<String,Object> map = new HashMap<>();
        map.put("searchType",mSearchType);
        map.put("searchName",mSearchName);
        map.put("curPage",mPage);
        // Captures the type at send time so that a response arriving after a tab switch can be
        // recognised as stale.
        final String searchType = mSearchType;
        new OkHttpUtil(getContext()).post(APPUrl.URL + "lawAppUserLogin/qrySearchPages", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                mLoading.showLoading();
            }

            @Override
            public void onSuccess(String value) throws JSONException {
                // A stale response still clears the spinner started in onStart, so the loading
                // view is not left showing.
                if (!searchType.equals(mSearchType)) {
                    mLoading.showContent();
                    return;//换了标签后到达的旧结果不再显示
                }
                JSONObject repObj = new JSONObject(value);
                // getJSONArray throws JSONException when aaData is absent, and onSuccess passes
                // that exception on to its caller.
                JSONArray jsonArray = repObj.getJSONArray("aaData");

                // A page with no rows switches to the empty view only when nothing is loaded yet;
                // rows already shown stay.
                if(jsonArray.length()>0 || !mDatas.isEmpty()){
                    // Each row becomes a JavaBean: javabean1 holds the id, javabean2 the display
                    // text and, for consultations, javabean3 the answer count; optString does not
                    // throw on absent fields.
                    for(int i = 0; i < jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // mSearchType is still the type the request was sent with.
                        switch (mSearchType){
                            case "1":   //试题
                                String exmId = jsonObject.optString("id");
                                String exmName = jsonObject.optString("name");
                                JavaBean bean = new JavaBean();
                                bean.setJavabean1(exmId);
                                bean.setJavabean2(exmName);
                                mDatas.add(bean);
                                break;
                            case "2":   //咨询
                                String aId = jsonObject.optString("id");
                                String ask = jsonObject.optString("ask");
                                JavaBean bean2 = new JavaBean();
                                bean2.setJavabean1(aId);
                                bean2.setJavabean2(ask);
                                bean2.setJavabean3(jsonObject.optString("answerNum"));
                                mDatas.add(bean2);
                                break;
                            case "3":   //法律法规
                                String lawId = jsonObject.optString("id");
                                String lawName = jsonObject.optString("lawName");
                                JavaBean bean3 = new JavaBean();
                                bean3.setJavabean1(lawId);
                                bean3.setJavabean2(lawName);
                                mDatas.add(bean3);
                                break;
                        }
                    }
                    // The whole list is refreshed because rows are appended at its end; an empty
                    // page with rows already shown also reaches here and just redisplays the
                    // content.
                    adapter.notifyDataSetChanged();
                    mLoading.showContent();

                }else {
                    mLoading.showEmpty("暂无数据...");
                }
            }

            @Override
            public void onError(String value) {
                // Shows the layout's error state; the rows already in mDatas are left as they are.
                mLoading.showState();
            }
        });

        //刷新
        searchRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first means the reloaded page 1 replaces the old rows instead of
                // duplicating them.
                mDatas.clear();
                adapter.notifyDataSetChanged();
                mPage = 1;
                initData();
                // Ends the refresh animation after a fixed 2000 ms delay, independent of when the
                // response arrives.
                refreshLayout.finishRefresh(2000);
            }
        });
        //加载更多
        searchRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting, and the results are appended; for example,
                // after a search loads page 1, two load-more pulls request curPage 2 and then 3.
                mPage++;
                initData();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * These tab texts are also the keys onTabSelected matches, so renaming a tab here needs the
     * same change there.
     */
    private void initTableView() {
        mTableLayout.addTab(mTableLayout.newTab().setText("试题"));
        mTableLayout.addTab(mTableLayout.newTab().setText("咨询"));
        mTableLayout.addTab(mTableLayout.newTab().setText("法律法规"));
        mTableLayout.setOnTabSelectedListener(this);
    }

    @OnClick(R.id.search_tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv_search:
                // Trimmed so that surrounding spaces do not change the query; if StringUtil.isNull
                // reports the text as null, nothing is sent and the current list stays.
                mSearchName = searchEdittext.getText().toString().trim();
                if(!StringUtil.isNull(mSearchName)){
                    mPage = 1;
                    // Clears and notifies before the request so that old results are not shown
                    // under the new keyword while it loads.
                    if(!mDatas.isEmpty()){
                        mDatas.clear();
                        adapter.notifyDataSetChanged();
                    }
                    initData();
                }
        }
    }

    /**
     * Only delegates to the superclass; hiding or showing the fragment triggers no reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Matches on the tab text, and requireNonNull throws if a tab has none. Selecting a tab
        // does not fetch: the list stays empty until a search, refresh or load-more runs, and
        // mSearchName is kept.
        switch (Objects.requireNonNull(tab.getText()).toString()){
            case "试题":
                // Clearing before the type is changed means the new adapter starts on an empty
                // list, and any response still pending for the old type fails the searchType check
                // in initData.
                clearDatas();
                initSubjectAdapter();
                mSearchType = "1";
                break;
            case "咨询":
                clearDatas();
                initConsultationAdapter();
                mSearchType = "2";
                break;
            case "法律法规":
                clearDatas();
                initLawsAdapter();
                mSearchType = "3";
                break;
            default:
                break;
        }
    }

    /**
     * Law rows are numbered by position and show javabean2 with the answer count hidden; a click
     * opens LawsWebActivity with the law's id and name.
     */
    private void initLawsAdapter() {
        adapter = new AbsReAdapter<JavaBean>(searchRecycleview, mDatas, R.layout.consulta_question_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean databean, int position, boolean isShowState) {
                ((TextView)holder.getView(R.id.question_item_num)).setText(String.valueOf(position+1));
                ((TextView)holder.getView(R.id.question_item_content)).setText(mDatas.get(position).getJavabean2());
                // All three adapters use the same item layout, which includes an answer-count
                // view, so it is hidden explicitly here.
                holder.getView(R.id.question_item_answernum).setVisibility(View.GONE);
            }
        };

        // A new LinearLayoutManager is installed each time an adapter is built, that is, on every
        // tab selection.
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecycleview.setHasFixedSize(true);
        searchRecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsReAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mIntent = new Intent(getContext(), LawsWebActivity.class);
                // Guards against a click arriving after the list was emptied, for example by a tab
                // switch or a refresh.
                if(!mDatas.isEmpty()){
                    mIntent.putExtra("lawId",mDatas.get(position).getJavabean1());
                    mIntent.putExtra("lawName",mDatas.get(position).getJavabean2());
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * Question rows use the same layout and display as law rows; a click opens
     * SearchSubjectActivity with only the row's id.
     */
    private void initSubjectAdapter() {
        adapter = new AbsReAdapter<JavaBean>(searchRecycleview, mDatas, R.layout.consulta_question_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean databean, int position, boolean isShowState) {
                ((TextView)holder.getView(R.id.question_item_num)).setText(String.valueOf(position+1));
                ((TextView)holder.getView(R.id.question_item_content)).setText(mDatas.get(position).getJavabean2());
                holder.getView(R.id.question_item_answernum).setVisibility(View.GONE);
            }
        };
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecycleview.setHasFixedSize(true);
        searchRecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsReAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mIntent = new Intent(getContext(), SearchSubjectActivity.class);
                if(!mDatas.isEmpty()){
                    mIntent.putExtra("id",mDatas.get(position).getJavabean1());
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * Resets paging and empties the shared list without notifying; callers install a new adapter
     * right after, and it draws from the empty list.
     */
    private void clearDatas() {
        mPage = 1;
        if(!mDatas.isEmpty()){
            mDatas.clear();
        }
    }

    /**
     * Consultation rows show the answer count from javabean3 followed by a label; a click passes
     * the id, question text and answer count to QandAActivity.
     */
    private void initConsultationAdapter() {

        adapter = new AbsReAdapter<JavaBean>(searchRecycleview, mDatas, R.layout.consulta_question_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean databean, int position, boolean isShowState) {
                ((TextView)holder.getView(R.id.question_item_num)).setText(String.valueOf(position+1));
                ((TextView)holder.getView(R.id.question_item_content)).setText(mDatas.get(position).getJavabean2());
                ((TextView)holder.getView(R.id.question_item_answernum)).setText(mDatas.get(position).getJavabean3()+" 回答");
            }
        };

        searchRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecycleview.setHasFixedSize(true);
        searchRecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new AbsReAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mIntent = new Intent(getContext(), QandAActivity.class);
                if(!mDatas.isEmpty()){
                    mIntent.putExtra("aId",mDatas.get(position).getJavabean1());
                    mIntent.putExtra("ask",mDatas.get(position).getJavabean2());
                    mIntent.putExtra("answerNum",mDatas.get(position).getJavabean3());
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab neither clears nor reloads its list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
