/*
 * Looks up MyAnswerActivity's title, list and refresh layout by id, from the window's decor view
 * by default, and assigns them to its fields; unbind nulls those fields again.
 */
package com.project.bhpolice.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAnswerActivity_ViewBinding implements Unbinder {
  private MyAnswerActivity target;

  @UiThread
  public MyAnswerActivity_ViewBinding(MyAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAnswerActivity_ViewBinding(MyAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so activity_my_answer
    // must contain all three views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.mMyAnswerList = Utils.findRequiredViewAsType(source, R.id.myanswer_list, "field 'mMyAnswerList'", ListView.class);
    target.mMyAnswerRefresh = Utils.findRequiredViewAsType(source, R.id.myanswer_refreshLayout, "field 'mMyAnswerRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswerActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mMyAnswerList = null;
    target.mMyAnswerRefresh = null;
  }
}
