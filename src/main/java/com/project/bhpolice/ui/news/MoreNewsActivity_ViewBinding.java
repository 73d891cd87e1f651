/*
 * Connects MoreNewsActivity's title, list and refresh-layout fields to the views with matching
 * ids, and clears those fields again on unbind.
 */
package com.project.bhpolice.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MoreNewsActivity_ViewBinding implements Unbinder {
  private MoreNewsActivity target;

  @UiThread
  public MoreNewsActivity_ViewBinding(MoreNewsActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreNewsActivity_ViewBinding(MoreNewsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.teachVideoRecycleView = Utils.findRequiredViewAsType(source, R.id.teachvideo_recycleview, "field 'teachVideoRecycleView'", RecyclerView.class);
    target.mTeachVideoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.teachvideo_refreshLayout, "field 'mTeachVideoRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNewsActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.teachVideoRecycleView = null;
    target.mTeachVideoRefreshLayout = null;
  }
}
