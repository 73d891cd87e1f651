/*
 * Connects RegisterActivity's registration form to its fields. Four edit texts are only looked up
 * and stored. Seven text views and the register button are stored and also given a click listener
 * that calls onViewClicked. Every listener-bearing view is also kept in one of this class's eight
 * view fields so unbind can detach it. unbind clears all twelve activity fields and throws if it
 * is called again.
 */
package com.project.bhpolice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the repeat-call check depends on that.
   */
  private RegisterActivity target;

  /**
   * The first of eight references to clickable views. Each one is kept only so unbind can remove
   * its listener.
   */
  private View view2131427415;

  private View view2131427416;

  private View view2131427418;

  private View view2131427420;

  private View view2131427422;

  private View view2131427424;

  private View view2131427425;

  private View view2131427430;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the form layout must already be set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A plain required lookup with no listener, and the same holds for the other edit texts below.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.register_name_et, "field 'mNameEt'", EditText.class);
    // The description names both the field and the method, so a missing-view error mentions both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.register_sex_tv, "field 'mSexTv' and method 'onViewClicked'");
    // castView checks the view that was already found, so one view object serves as both the field
    // value and the click source.
    target.mSexTv = Utils.castView(view, R.id.register_sex_tv, "field 'mSexTv'", TextView.class);
    view2131427415 = view;
    // All eight clickable views go through the same onViewClicked, and it must tell them apart
    // from p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_age_tv, "field 'mAgeTv' and method 'onViewClicked'");
    target.mAgeTv = Utils.castView(view, R.id.register_age_tv, "field 'mAgeTv'", TextView.class);
    view2131427416 = view;
    // Debouncing drops extra taps that arrive before the main thread has reset the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_xueli_tv, "field 'mXueLiTv' and method 'onViewClicked'");
    target.mXueLiTv = Utils.castView(view, R.id.register_xueli_tv, "field 'mXueLiTv'", TextView.class);
    view2131427418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_company_tv, "field 'mCompanyTv' and method 'onViewClicked'");
    target.mCompanyTv = Utils.castView(view, R.id.register_company_tv, "field 'mCompanyTv'", TextView.class);
    view2131427420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_zhiwu_tv, "field 'mZhiWuTv' and method 'onViewClicked'");
    target.mZhiWuTv = Utils.castView(view, R.id.register_zhiwu_tv, "field 'mZhiWuTv'", TextView.class);
    view2131427422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_zhiji_tv, "field 'mZhiJiTv' and method 'onViewClicked'");
    target.mZhiJiTv = Utils.castView(view, R.id.register_zhiji_tv, "field 'mZhiJiTv'", TextView.class);
    view2131427424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_type_tv, "field 'mTypeTv' and method 'onViewClicked'");
    target.mTypeTv = Utils.castView(view, R.id.register_type_tv, "field 'mTypeTv'", TextView.class);
    view2131427425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups only read the source view, so their position after the clickable views does
    // not change the result.
    target.mPhoneNumEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'mPhoneNumEt'", EditText.class);
    target.mPoliceNumEt = Utils.findRequiredViewAsType(source, R.id.register_policenum_et, "field 'mPoliceNumEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'mPasswordEt'", EditText.class);
    // The register button uses the same handler as the seven text views. Any code that reacts to
    // it has to check for this view inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onViewClicked'");
    target.mRegisterBtn = Utils.castView(view, R.id.register_btn, "field 'mRegisterBtn'", Button.class);
    view2131427430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws an IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, including the edit texts that never had a listener.
    target.mNameEt = null;
    target.mSexTv = null;
    target.mAgeTv = null;
    target.mXueLiTv = null;
    target.mCompanyTv = null;
    target.mZhiWuTv = null;
    target.mZhiJiTv = null;
    target.mTypeTv = null;
    target.mPhoneNumEt = null;
    target.mPoliceNumEt = null;
    target.mPasswordEt = null;
    target.mRegisterBtn = null;

    // Only the eight clickable views have listeners to remove. Each reference is dropped right
    // after its listener is cleared.
    view2131427415.setOnClickListener(null);
    view2131427415 = null;
    view2131427416.setOnClickListener(null);
    view2131427416 = null;
    view2131427418.setOnClickListener(null);
    view2131427418 = null;
    view2131427420.setOnClickListener(null);
    view2131427420 = null;
    view2131427422.setOnClickListener(null);
    view2131427422 = null;
    view2131427424.setOnClickListener(null);
    view2131427424 = null;
    view2131427425.setOnClickListener(null);
    view2131427425 = null;
    view2131427430.setOnClickListener(null);
    view2131427430 = null;
  }
}
