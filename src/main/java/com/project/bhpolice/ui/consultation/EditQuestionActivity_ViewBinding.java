/*
 * Wires EditQuestionActivity's fields to their views by id, and forwards clicks on the back
 * button, the next button and the text field to onItemViewClick. Binding has to follow
 * setContentView because it looks the views up in the window. unbind undoes the fields and
 * listeners and is allowed just once per binding.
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

public class EditQuestionActivity_ViewBinding implements Unbinder {
  private EditQuestionActivity target;

  /**
   * Holds the back button, and the next two fields hold the next button and the text field, so
   * that unbind can detach their listeners.
   */
  private View view2131296393;

  private View view2131296394;

  private View view2131296389;

  @UiThread
  public EditQuestionActivity_ViewBinding(EditQuestionActivity target) {
    // Binding against the decor view searches the whole window, which holds the content view set
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditQuestionActivity_ViewBinding(final EditQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, then cast into the field and given the click listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.edit_title_back_tv, "field 'mTitleBackTv' and method 'onItemViewClick'");
    target.mTitleBackTv = Utils.castView(view, R.id.edit_title_back_tv, "field 'mTitleBackTv'", TextView.class);
    view2131296393 = view;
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
    // Debouncing drops a tap that comes before the main thread has looped since the last one, so a
    // second tap in the same pass does not post again.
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
    EditQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the check above and throw.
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
