/*
 * Fills SimulationSubjectActivity's layout, list, text, image and loading views from a view tree
 * and sends clicks on the back area and on the confirm text to one onViewClicked method. Both
 * clickable views are also stored in this object, so unbind can remove their listeners after
 * nulling the activity's fields. The one-argument constructor searches the activity's decor view,
 * and unbind may run only once.
 */
package com.project.bhpolice.ui.qualifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;

public class SimulationSubjectActivity_ViewBinding implements Unbinder {
  private SimulationSubjectActivity target;

  /**
   * The two clickable views are kept here, not only on the activity, because unbind clears the
   * activity's fields first and still needs these to detach their listeners.
   */
  private View mBackLinearView;

  private View mSureTvView;

  @UiThread
  public SimulationSubjectActivity_ViewBinding(SimulationSubjectActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationSubjectActivity_ViewBinding(final SimulationSubjectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time when its id is missing or its view has another
    // type, so a layout change fails here rather than later as a null field.
    target.mTitleRelative = Utils.findRequiredViewAsType(source, R.id.subject_title_relative, "field 'mTitleRelative'", RelativeLayout.class);
    // The back area is looked up untyped first, since this same view also receives a click
    // listener before being cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.subject_title_back_linear, "field 'mBackLinear' and method 'onViewClicked'");
    target.mBackLinear = Utils.castView(view, R.id.subject_title_back_linear, "field 'mBackLinear'", LinearLayout.class);
    mBackLinearView = view;
    // The back area and the confirm text both call the same onViewClicked with the clicked view,
    // so that method must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAnswerLinear = Utils.findRequiredViewAsType(source, R.id.subject_answer_linear, "field 'mAnswerLinear'", LinearLayout.class);
    target.mChoiceList = Utils.findRequiredViewAsType(source, R.id.subject_choice_list, "field 'mChoiceList'", ListView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.subject_type_tv, "field 'mTypeTv'", TextView.class);
    target.mQusetionTv = Utils.findRequiredViewAsType(source, R.id.subject_question_tv, "field 'mQusetionTv'", TextView.class);
    target.mOnNumTv = Utils.findRequiredViewAsType(source, R.id.subject_onnum_tv, "field 'mOnNumTv'", TextView.class);
    target.mAllNumTv = Utils.findRequiredViewAsType(source, R.id.subject_allnum_tv, "field 'mAllNumTv'", TextView.class);
    // The confirm text follows the same two-step lookup as the back area because it is clickable
    // too.
    view = Utils.findRequiredView(source, R.id.subject_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.subject_sure_tv, "field 'mSureTv'", TextView.class);
    mSureTvView = view;
    // Debounced like the back area: clicks after the first are ignored until the main thread runs
    // the posted re-enable message, so a double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightAnswerTv = Utils.findRequiredViewAsType(source, R.id.subject_answer_right_tv, "field 'mRightAnswerTv'", TextView.class);
    target.mRightAnswerExplainTv = Utils.findRequiredViewAsType(source, R.id.subject_answer_right_explain_tv, "field 'mRightAnswerExplainTv'", TextView.class);
    target.mCollectionLinear = Utils.findRequiredViewAsType(source, R.id.subject_collection_linear, "field 'mCollectionLinear'", LinearLayout.class);
    target.mCollectionIv = Utils.findRequiredViewAsType(source, R.id.subject_collection_iv, "field 'mCollectionIv'", ImageView.class);
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.subject_collection_tv, "field 'mCollectionTv'", TextView.class);
    // The view with id subject_loading must be a LoadingLayout from com.helin.loadinglayout, or
    // binding throws.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.subject_loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationSubjectActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is set to null so none of them keeps pointing at views
    // after unbind.
    target.mTitleRelative = null;
    target.mBackLinear = null;
    target.mAnswerLinear = null;
    target.mChoiceList = null;
    target.mTypeTv = null;
    target.mQusetionTv = null;
    target.mOnNumTv = null;
    target.mAllNumTv = null;
    target.mSureTv = null;
    target.mRightAnswerTv = null;
    target.mRightAnswerExplainTv = null;
    target.mCollectionLinear = null;
    target.mCollectionIv = null;
    target.mCollectionTv = null;
    target.mLoadingLayout = null;

    // Listeners are removed last, through the stored views, because the activity fields for these
    // views are already null at this point.
    mBackLinearView.setOnClickListener(null);
    mBackLinearView = null;
    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
