/*
 * ButterKnife binding for LoginActivity: the constructors look up four views by id, in the
 * window's decor view unless a source view is given, and write them into the activity's annotated
 * fields. unbind nulls those fields and the stored target.
 */
package com.project.bhpolice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is of
    // another type.
    target.mPersonEt = Utils.findRequiredViewAsType(source, R.id.login_person_et, "field 'mPersonEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mPasswordEt'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    target.mRegisterTv = Utils.findRequiredViewAsType(source, R.id.login_register_tv, "field 'mRegisterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonEt = null;
    target.mPasswordEt = null;
    target.mLoginBtn = null;
    target.mRegisterTv = null;
  }
}
