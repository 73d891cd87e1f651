/*
 * Finds LawsContentActivity's title, loading layout and content TextView under a root view and
 * assigns them to its fields; unbind sets them back to null. When only the activity is given, the
 * root is its window's decor view, so the layout must already be set. A missing id or a wrong view
 * type makes findRequiredViewAsType throw.
 */
package com.project.bhpolice.ui.laws;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;

public class LawsContentActivity_ViewBinding implements Unbinder {
    private LawsContentActivity target;

    @UiThread
    public LawsContentActivity_ViewBinding(LawsContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LawsContentActivity_ViewBinding(LawsContentActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
        target.mLawsContentLoading = Utils.findRequiredViewAsType(source, R.id.laws_content_loading, "field 'mLawsContentLoading'", LoadingLayout.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.laws_content_tv, "field 'mContentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LawsContentActivity target = this.target;
        // Because target is cleared before the fields, a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.mLawsContentLoading = null;
        target.mContentTv = null;
    }
}
