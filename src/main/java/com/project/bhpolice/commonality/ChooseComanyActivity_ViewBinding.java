/*
 * Connects five views of a ChooseComanyActivity to its fields and sends every click on them to the
 * one onViewClicked method, which tells them apart by the View it receives. The one-argument
 * constructor looks the views up in the activity's window decor view; the two-argument one accepts
 * any root view. unbind undoes all of it and may run only once.
 */
package com.project.bhpolice.commonality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class ChooseComanyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is what makes a second unbind
   * throw.
   */
  private ChooseComanyActivity target;

  /**
   * Each bound view is kept in its own field so unbind can remove its click listener after the
   * activity's fields are already cleared.
   */
  private View view2131296345;

  private View view2131296346;

  private View view2131296344;

  private View view2131296348;

  private View view2131296347;

  @UiThread
  public ChooseComanyActivity_ViewBinding(ChooseComanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseComanyActivity_ViewBinding(final ChooseComanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, so a layout missing any of
    // these five ids fails here, during construction.
    view = Utils.findRequiredView(source, R.id.choose_company_sheng, "field 'mChooseShengTv' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView; the fifth view is checked against
    // Button in the same way.
    target.mChooseShengTv = Utils.castView(view, R.id.choose_company_sheng, "field 'mChooseShengTv'", TextView.class);
    view2131296345 = view;
    // DebouncingOnClickListener ignores further clicks on any such view until a message it posts
    // to the main thread re-enables them, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_company_shi, "field 'mChooseShiTv' and method 'onViewClicked'");
    target.mChooseShiTv = Utils.castView(view, R.id.choose_company_shi, "field 'mChooseShiTv'", TextView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_company_qu, "field 'mChooseQuTv' and method 'onViewClicked'");
    target.mChooseQuTv = Utils.castView(view, R.id.choose_company_qu, "field 'mChooseQuTv'", TextView.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_company_xian, "field 'mChooseXianTv' and method 'onViewClicked'");
    target.mChooseXianTv = Utils.castView(view, R.id.choose_company_xian, "field 'mChooseXianTv'", TextView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_company_sure_btn, "field 'mChooseComanySureBtn' and method 'onViewClicked'");
    target.mChooseComanySureBtn = Utils.castView(view, R.id.choose_company_sure_btn, "field 'mChooseComanySureBtn'", Button.class);
    view2131296347 = view;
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
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // activity's fields while this binding already counts as unbound.
    ChooseComanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseShengTv = null;
    target.mChooseShiTv = null;
    target.mChooseQuTv = null;
    target.mChooseXianTv = null;
    target.mChooseComanySureBtn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
