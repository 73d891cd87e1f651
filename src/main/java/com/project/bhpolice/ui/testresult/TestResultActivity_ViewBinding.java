/*
 * Connects TestResultActivity's three view fields to views found by id, and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which fails at bind time if an id is absent or
 * the view has another type, so the layout and the field types must agree.
 */
package com.project.bhpolice.ui.testresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;

public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  @UiThread
  public TestResultActivity_ViewBinding(TestResultActivity target) {
    // Without an explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestResultActivity_ViewBinding(TestResultActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.mTestResultList = Utils.findRequiredViewAsType(source, R.id.textresult_rank_list, "field 'mTestResultList'", ListView.class);
    target.mTestResultLoading = Utils.findRequiredViewAsType(source, R.id.testresult_loading, "field 'mTestResultLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestResultActivity target = this.target;
    // unbind may run only once; target is nulled so that a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mTestResultList = null;
    target.mTestResultLoading = null;
  }
}
