/*
 * Looks up the four @BindView views of CaseListActivity by id, casts them to the field types and
 * assigns them, then nulls them in unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set.
 */
package com.project.bhpolice.ui.teachcase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CaseListActivity_ViewBinding implements Unbinder {
    private CaseListActivity target;

    @UiThread
    public CaseListActivity_ViewBinding(CaseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseListActivity_ViewBinding(CaseListActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
        target.mCaseList = Utils.findRequiredViewAsType(source, R.id.case_sort_list, "field 'mCaseList'", ListView.class);
        // The view under this id is cast to the RefreshLayout interface, so the view declared in
        // the layout must implement it or binding throws.
        target.mTeachCaseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.teachcase_refreshLayout, "field 'mTeachCaseRefreshLayout'", RefreshLayout.class);
        target.mCaseListLoading = Utils.findRequiredViewAsType(source, R.id.case_list_loading, "field 'mCaseListLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseListActivity target = this.target;
        // Guards against unbinding twice; target is cleared before the fields, so a repeat call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.mCaseList = null;
        target.mTeachCaseRefreshLayout = null;
        target.mCaseListLoading = null;
    }
}
