/*
 * Binds the title TextView of an IntegralRulesActivity and releases it again; unbind clears the
 * field and throws if called a second time.
 */
package com.project.bhpolice.commonality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class IntegralRulesActivity_ViewBinding implements Unbinder {
  private IntegralRulesActivity target;

  @UiThread
  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRulesActivity_ViewBinding(IntegralRulesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds title_context under source and checks that it is a
    // TextView, throwing if either check fails.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRulesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
