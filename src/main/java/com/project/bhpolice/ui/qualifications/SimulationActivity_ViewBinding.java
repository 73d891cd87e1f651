/*
 * Fills SimulationActivity's five view fields from a view tree and sends clicks on the start text
 * to onViewClicked. It keeps its own reference to that view so unbind can detach the listener
 * after the activity's fields are nulled. The one-argument constructor searches the activity's
 * decor view, and unbind may be called only once.
 */
package com.project.bhpolice.ui.qualifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.project.bhpolice.view.CircleImageView;

public class SimulationActivity_ViewBinding implements Unbinder {
  private SimulationActivity target;

  /**
   * Held apart from target.mStartTv because unbind nulls the activity's field before it removes
   * the listener from this view.
   */
  private View mStartTvView;

  @UiThread
  public SimulationActivity_ViewBinding(SimulationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationActivity_ViewBinding(final SimulationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    // Lookup and type check are split into findRequiredView and castView because the untyped view
    // is also needed for the click listener.
    view = Utils.findRequiredView(source, R.id.simulation_start_tv, "field 'mStartTv' and method 'onViewClicked'");
    target.mStartTv = Utils.castView(view, R.id.simulation_start_tv, "field 'mStartTv'", TextView.class);
    mStartTvView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable message it posted on the
    // main thread has run, so a quick double tap starts the exam once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUserPhotoCv = Utils.findRequiredViewAsType(source, R.id.simulation_cv_photo, "field 'mUserPhotoCv'", CircleImageView.class);
    target.mUserIntegralTv = Utils.findRequiredViewAsType(source, R.id.simulation_user_integral_tv, "field 'mUserIntegralTv'", TextView.class);
    target.mUserAnswerTimesTv = Utils.findRequiredViewAsType(source, R.id.simulation_user_answertimes_tv, "field 'mUserAnswerTimesTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mStartTv = null;
    target.mUserPhotoCv = null;
    target.mUserIntegralTv = null;
    target.mUserAnswerTimesTv = null;

    // Removing the listener drops its captured reference to the activity, which the view would
    // otherwise keep after unbind.
    mStartTvView.setOnClickListener(null);
    mStartTvView = null;
  }
}
