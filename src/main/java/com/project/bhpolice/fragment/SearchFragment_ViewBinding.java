/*
 * Connects SearchFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's field, and routes clicks on the search text to onViewClicked through a
 * debouncing listener. unbind reverses this by nulling every field and detaching the click
 * listener, and it may run only once.
 */
package com.project.bhpolice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;
    /**
     * Kept so that unbind can remove the click listener from the search view.
     */
    private View viewSearch;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted description if the id is missing from source or if the
        // view is of another type.
        target.searchRecycleview = Utils.findRequiredViewAsType(source, R.id.search_recycleview, "field 'searchRecycleview'", RecyclerView.class);
        target.baseLinear = Utils.findRequiredViewAsType(source, R.id.fragment_search_linear, "field 'baseLinear'", LinearLayout.class);
        target.titleLinear = Utils.findRequiredViewAsType(source, R.id.fragment_search_title_linear, "field 'titleLinear'", LinearLayout.class);
        // The search view is looked up once, cast for its field and kept in viewSearch, because it
        // also carries the click listener.
        View view = Utils.findRequiredView(source, R.id.search_tv_search, "field 'searchTvSearch' and method 'onViewClicked'");
        target.searchTvSearch = Utils.castView(view, R.id.search_tv_search, "field 'searchTvSearch'", TextView.class);
        viewSearch = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.searchRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refreshLayout, "field 'searchRefreshLayout'", SmartRefreshLayout.class);
        target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.search_edittext, "field 'searchEdittext'", EditText.class);
        target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.fragment_search_tablayout, "field 'mTableLayout'", TabLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.search_loading, "field 'mLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchRecycleview = null;
        target.baseLinear = null;
        target.titleLinear = null;
        target.searchTvSearch = null;
        target.searchRefreshLayout = null;
        target.searchEdittext = null;
        target.mTableLayout = null;
        target.mLoading = null;

        // Detaching the listener drops its captured reference to the fragment.
        viewSearch.setOnClickListener(null);
        viewSearch = null;

    }
}
