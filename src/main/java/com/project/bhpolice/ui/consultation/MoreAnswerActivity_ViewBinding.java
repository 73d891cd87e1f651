/*
 * Attaches MoreAnswerActivity's refresh layout, list and title fields to their views by id, with
 * no click handlers, and unbind sets them back to null.
 */
package com.project.bhpolice.ui.consultation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreAnswerActivity_ViewBinding implements Unbinder {
  private MoreAnswerActivity target;

  @UiThread
  public MoreAnswerActivity_ViewBinding(MoreAnswerActivity target) {
    // Searches from the window's decor view, so it works only after setContentView has placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAnswerActivity_ViewBinding(MoreAnswerActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws during binding
    // instead of leaving a null field.
    target.qAndAAnswerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.more_answer_refreshLayout, "field 'qAndAAnswerRefreshLayout'", SmartRefreshLayout.class);
    target.mMoreAnswerListView = Utils.findRequiredViewAsType(source, R.id.more_answer_innerlist, "field 'mMoreAnswerListView'", ListView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAnswerActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qAndAAnswerRefreshLayout = null;
    target.mMoreAnswerListView = null;
    target.tv_title = null;
  }
}
