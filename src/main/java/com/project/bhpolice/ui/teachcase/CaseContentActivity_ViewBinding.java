/*
 * Fills the three @BindView fields of CaseContentActivity by looking up each view id in a source
 * view, and nulls them again in unbind. The one-argument constructor searches the window's decor
 * view, so it only finds views after setContentView has inflated the layout.
 */
package com.project.bhpolice.ui.teachcase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;

public class CaseContentActivity_ViewBinding implements Unbinder {
    private CaseContentActivity target;

    @UiThread
    public CaseContentActivity_ViewBinding(CaseContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseContentActivity_ViewBinding(CaseContentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source or the view is not a
        // TextView; the quoted field name appears in the message.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.case_content_tv, "field 'mContentTv'", TextView.class);
        target.mCaseContentLoading = Utils.findRequiredViewAsType(source, R.id.case_content_loading, "field 'mCaseContentLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseContentActivity target = this.target;
        // target is nulled by the first unbind, so a second call fails here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.mContentTv = null;
        target.mCaseContentLoading = null;
    }
}
