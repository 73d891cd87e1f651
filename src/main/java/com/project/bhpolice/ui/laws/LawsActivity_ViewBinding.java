/*
 * Binds LawsActivity's three view fields to views found under a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root, so it works only
 * after the layout has been set. findRequiredViewAsType throws when an id is absent or its view
 * has another type.
 */
package com.project.bhpolice.ui.laws;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;

public class LawsActivity_ViewBinding implements Unbinder {
    private LawsActivity target;

    @UiThread
    public LawsActivity_ViewBinding(LawsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LawsActivity_ViewBinding(LawsActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.laws_loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expand_listview, "field 'mExpandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LawsActivity target = this.target;
        // Nulling target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.mLoadingLayout = null;
        target.mExpandableListView = null;
    }
}
