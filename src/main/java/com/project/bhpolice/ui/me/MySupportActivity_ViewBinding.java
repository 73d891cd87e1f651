/*
 * Binds MySupportActivity's title text, like list and refresh layout by resource id, and nulls
 * them again on unbind. The lookups are required, so a layout lacking any of the three ids, or
 * holding a view of another type there, fails at bind time. The one-argument constructor searches
 * the window's decor view.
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

public class MySupportActivity_ViewBinding implements Unbinder {
  private MySupportActivity target;

  @UiThread
  public MySupportActivity_ViewBinding(MySupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySupportActivity_ViewBinding(MySupportActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.mMySupportList = Utils.findRequiredViewAsType(source, R.id.mysupport_list, "field 'mMySupportList'", ListView.class);
    target.mMySupportRefresh = Utils.findRequiredViewAsType(source, R.id.mysupport_refreshLayout, "field 'mMySupportRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySupportActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws here rather than clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mMySupportList = null;
    target.mMySupportRefresh = null;
  }
}
