/*
 * Connects EditAnswerActivity's annotated fields to the views with matching ids, and routes clicks
 * on the back button, the next button and the content field to its onItemViewClick. The
 * constructor has to run after setContentView, since it searches the window's view tree. unbind
 * reverses all of it and may be called only once.
 */
package com.project.bhpolice.ui.consultation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class EditAnswerActivity_ViewBinding implements Unbinder {
  private EditAnswerActivity target;

  /**
   * Keeps the back button so unbind can remove the listener set on it; the two fields below do the
   * same for the next button and the content field.
   */
  private View view2131296393;

  private View view2131296394;

  private View view2131296389;

  @UiThread
  public EditAnswerActivity_ViewBinding(EditAnswerActivity target) {
    // Uses the window's decor view as the search root, which contains the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAnswerActivity_ViewBinding(final EditAnswerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, so a layout change that drops a view
    // fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.edit_title_back_tv, "field 'mTitleBackTv' and method 'onItemViewClick'");
    target.mTitleBackTv = Utils.castView(view, R.id.edit_title_back_tv, "field 'mTitleBackTv'", TextView.class);
    view2131296393 = view;
    // The debouncing listener ignores a click that arrives before the main thread has run again
    // after the previous one, so a quick double tap reaches onItemViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.edit_title_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_title_next_tv, "field 'mTitleNextTv' and method 'onItemViewClick'");
    target.mTitleNextTv = Utils.castView(view, R.id.edit_title_next_tv, "field 'mTitleNextTv'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_content_et, "field 'mEditContentTv' and method 'onItemViewClick'");
    target.mEditContentTv = Utils.castView(view, R.id.edit_content_et, "field 'mEditContentTv'", EditText.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemViewClick(p0);
      }
    });
    target.mEditTitleRelative = Utils.findRequiredViewAsType(source, R.id.edit_title_relative, "field 'mEditTitleRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAnswerActivity target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBackTv = null;
    target.mTitleTv = null;
    target.mTitleNextTv = null;
    target.mEditContentTv = null;
    target.mEditTitleRelative = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
