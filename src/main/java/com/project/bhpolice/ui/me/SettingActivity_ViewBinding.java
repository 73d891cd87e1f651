/*
 * Connects a SettingActivity's layout to its fields with ButterKnife lookups, and sends clicks on
 * nine rows (photo, name, sex, age, phone, company, job, change password, sign out) to the
 * activity's single onViewClicked method. The constructor fills every bound field at once and
 * keeps its own reference to each clickable view. unbind later nulls the activity's fields and
 * removes those listeners, and it may run only once per binding.
 */
package com.project.bhpolice.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.project.bhpolice.view.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * cleared, and a second unbind call then throws.
   */
  private SettingActivity target;

  /**
   * The nine View fields hold each clickable row separately from the activity's typed fields, so
   * unbind can still detach listeners after it has nulled those fields.
   */
  private View photoRelativeView;

  private View nameLinearView;

  private View sexLinearView;

  private View ageLinearView;

  private View phoneLinearView;

  private View companyLinearView;

  private View jobLinearView;

  private View changePasswordLinearView;

  private View signOutLinearView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted description is used in that exception message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.photoCv = Utils.findRequiredViewAsType(source, R.id.setting_cv_photo, "field 'photoCv'", CircleImageView.class);
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.setting_photo_relative, "field 'photoRelative' and method 'onViewClicked'");
    // castView checks the already found view against RelativeLayout, so a layout change to another
    // view type fails here rather than at a later use.
    target.photoRelative = Utils.castView(view, R.id.setting_photo_relative, "field 'photoRelative'", RelativeLayout.class);
    // Saved before the listener is set so unbind can reach this exact view even if the activity
    // reassigns photoRelative.
    photoRelativeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a quick
    // double tap, even on two different rows, reaches onViewClicked once; the activity tells rows
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_name_linear, "field 'nameLinear' and method 'onViewClicked'");
    target.nameLinear = Utils.castView(view, R.id.setting_name_linear, "field 'nameLinear'", LinearLayout.class);
    nameLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Text fields such as this are only looked up; they get no listener and no saved View field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.setting_name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_sex_linear, "field 'sexLinear' and method 'onViewClicked'");
    target.sexLinear = Utils.castView(view, R.id.setting_sex_linear, "field 'sexLinear'", LinearLayout.class);
    sexLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.setting_sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_age_linear, "field 'ageLinear' and method 'onViewClicked'");
    target.ageLinear = Utils.castView(view, R.id.setting_age_linear, "field 'ageLinear'", LinearLayout.class);
    ageLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.setting_age_tv, "field 'ageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_phone_linear, "field 'phoneLinear' and method 'onViewClicked'");
    target.phoneLinear = Utils.castView(view, R.id.setting_phone_linear, "field 'phoneLinear'", LinearLayout.class);
    phoneLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.setting_phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_company_linear, "field 'companyLinear' and method 'onViewClicked'");
    target.companyLinear = Utils.castView(view, R.id.setting_company_linear, "field 'companyLinear'", LinearLayout.class);
    companyLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.setting_company_tv, "field 'companyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_job_linear, "field 'jobLinear' and method 'onViewClicked'");
    target.jobLinear = Utils.castView(view, R.id.setting_job_linear, "field 'jobLinear'", LinearLayout.class);
    jobLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.setting_job_tv, "field 'jobTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_change_password_linear, "field 'changePasswordLinear' and method 'onViewClicked'");
    target.changePasswordLinear = Utils.castView(view, R.id.setting_change_password_linear, "field 'changePasswordLinear'", LinearLayout.class);
    changePasswordLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last clickable row; the sign-out row goes through the same onViewClicked path as the others.
    view = Utils.findRequiredView(source, R.id.setting_signout_linear, "field 'signOutLinear' and method 'onViewClicked'");
    target.signOutLinear = Utils.castView(view, R.id.setting_signout_linear, "field 'signOutLinear'", LinearLayout.class);
    signOutLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up like the other text fields, with no click handling.
    target.mBanBenHaoTv = Utils.findRequiredViewAsType(source, R.id.banbenhao_tv, "field 'mBanBenHaoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against double unbind, for example from two lifecycle callbacks, which would
    // otherwise null already-null fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the activity even if a later step fails.
    this.target = null;

    // Nulling every bound field lets the views be collected while the activity object itself may
    // still be referenced.
    target.tv_title = null;
    target.photoCv = null;
    target.photoRelative = null;
    target.nameLinear = null;
    target.nameTv = null;
    target.sexLinear = null;
    target.sexTv = null;
    target.ageLinear = null;
    target.ageTv = null;
    target.phoneLinear = null;
    target.phoneTv = null;
    target.companyLinear = null;
    target.companyTv = null;
    target.jobLinear = null;
    target.jobTv = null;
    target.changePasswordLinear = null;
    target.signOutLinear = null;
    target.mBanBenHaoTv = null;

    // Each anonymous listener holds the final target parameter, so removing listeners drops the
    // views' hold on the activity; the saved View is then nulled to release the view too.
    photoRelativeView.setOnClickListener(null);
    photoRelativeView = null;
    nameLinearView.setOnClickListener(null);
    nameLinearView = null;
    sexLinearView.setOnClickListener(null);
    sexLinearView = null;
    ageLinearView.setOnClickListener(null);
    ageLinearView = null;
    phoneLinearView.setOnClickListener(null);
    phoneLinearView = null;
    companyLinearView.setOnClickListener(null);
    companyLinearView = null;
    jobLinearView.setOnClickListener(null);
    jobLinearView = null;
    changePasswordLinearView.setOnClickListener(null);
    changePasswordLinearView = null;
    signOutLinearView.setOnClickListener(null);
    signOutLinearView = null;
  }
}
