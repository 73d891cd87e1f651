/*
 * Looks up three views of MyQuestionActivity by resource id and assigns them to its title, list
 * and refresh-layout fields, then nulls those fields again on unbind. The one-argument constructor
 * searches the activity's whole window decor view, so it only finds the views once the activity's
 * layout has been set.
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

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  @UiThread
  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionActivity_ViewBinding(MyQuestionActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.mMyQusetionList = Utils.findRequiredViewAsType(source, R.id.myquestion_list, "field 'mMyQusetionList'", ListView.class);
    target.mMyQusetionRefresh = Utils.findRequiredViewAsType(source, R.id.myquestion_refreshLayout, "field 'mMyQusetionRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionActivity target = this.target;
    // A second unbind finds the target already nulled and fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mMyQusetionList = null;
    target.mMyQusetionRefresh = null;
  }
}
