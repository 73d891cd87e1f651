/*
 * Binds EditInfoActivity's input field and submit button by view id and routes button clicks to
 * onViewClicked; unbind clears the fields and detaches the listener.
 */
package com.project.bhpolice.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  private View editInfoBtnView;

  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so binding
    // fails at once rather than later.
    target.editInfoEt = Utils.findRequiredViewAsType(source, R.id.edit_info_et, "field 'editInfoEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.edit_info_btn, "field 'editInfoBtn' and method 'onViewClicked'");
    target.editInfoBtn = Utils.castView(view, R.id.edit_info_btn, "field 'editInfoBtn'", Button.class);
    // Kept here so unbind can still detach the listener after the activity's field is cleared.
    editInfoBtnView = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap triggers a single submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInfoEt = null;
    target.editInfoBtn = null;

    editInfoBtnView.setOnClickListener(null);
    editInfoBtnView = null;
  }
}
