/*
 * Connects a MyTestHistoryListActivity to its layout by looking up four views by id and storing
 * them in the activity's fields. No click listeners are attached here; the list's handlers are set
 * up by the activity itself. unbind nulls those fields and may run only once.
 */
package com.project.bhpolice.ui.MyTestHistory;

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

public class MyTestHistoryListActivity_ViewBinding implements Unbinder {
  private MyTestHistoryListActivity target;

  @UiThread
  public MyTestHistoryListActivity_ViewBinding(MyTestHistoryListActivity target) {
    // Searches from the decor view, so the content view must already be set, as it is in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTestHistoryListActivity_ViewBinding(MyTestHistoryListActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.mTestHistoryList = Utils.findRequiredViewAsType(source, R.id.testhistory_sort_list, "field 'mTestHistoryList'", ListView.class);
    target.mTeachCaseRefreshLayout = Utils.findRequiredViewAsType(source, R.id.testhistory_refreshLayout, "field 'mTeachCaseRefreshLayout'", RefreshLayout.class);
    target.mCaseListLoading = Utils.findRequiredViewAsType(source, R.id.testhistory_list_loading, "field 'mCaseListLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTestHistoryListActivity target = this.target;
    // target is cleared just below, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mTestHistoryList = null;
    target.mTeachCaseRefreshLayout = null;
    target.mCaseListLoading = null;
  }
}
