/*
 * Connects TestResultSortActivity's title and list fields to views found by id, and clears them on
 * unbind. Each required lookup fails at bind time if the id is absent from the layout or the view
 * has a different type.
 */
package com.project.bhpolice.ui.testresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class TestResultSortActivity_ViewBinding implements Unbinder {
  private TestResultSortActivity target;

  @UiThread
  public TestResultSortActivity_ViewBinding(TestResultSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestResultSortActivity_ViewBinding(TestResultSortActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.mTestResultList = Utils.findRequiredViewAsType(source, R.id.testresult_list, "field 'mTestResultList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestResultSortActivity target = this.target;
    // Bindings are released at most once; target is nulled so that a second unbind throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mTestResultList = null;
  }
}
