/*
 * Finds OnlineTestActivity's five view fields by id under a source view, and clears them again in
 * unbind, which may run only once per instance.
 */
package com.project.bhpolice.ui.onlinetest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.project.bhpolice.view.CircleImageView;

public class OnlineTestActivity_ViewBinding implements Unbinder {
  private OnlineTestActivity target;

  @UiThread
  public OnlineTestActivity_ViewBinding(OnlineTestActivity target) {
    // With no source given, the lookups search the activity window's decor view, so the content
    // view must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTestActivity_ViewBinding(OnlineTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong view type, so each id
    // must exist in the bound layout.
    target.userPhotoCv = Utils.findRequiredViewAsType(source, R.id.specialty_cv_photo, "field 'userPhotoCv'", CircleImageView.class);
    target.userIntegralTv = Utils.findRequiredViewAsType(source, R.id.specialty_user_integral_tv, "field 'userIntegralTv'", TextView.class);
    target.userAnswerTimesTv = Utils.findRequiredViewAsType(source, R.id.specialty_user_answertimes_tv, "field 'userAnswerTimesTv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.mSpecialtyList = Utils.findRequiredViewAsType(source, R.id.specialty_list, "field 'mSpecialtyList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTestActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhotoCv = null;
    target.userIntegralTv = null;
    target.userAnswerTimesTv = null;
    target.tv_title = null;
    target.mSpecialtyList = null;
  }
}
