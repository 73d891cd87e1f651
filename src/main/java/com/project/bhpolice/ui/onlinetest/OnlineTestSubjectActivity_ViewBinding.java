/*
 * Binds the views of OnlineTestSubjectActivity by id and routes clicks on the back layout and the
 * confirm text to its onViewClicked method. The constructor assigns every field and attaches both
 * click listeners. unbind nulls the fields, drops the activity reference, detaches the listeners
 * and throws if called twice. The two clickable views are kept in their own fields because unbind
 * still needs them after the activity's fields have been cleared.
 */
package com.project.bhpolice.ui.onlinetest;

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

public class OnlineTestSubjectActivity_ViewBinding implements Unbinder {
  private OnlineTestSubjectActivity target;

  /**
   * Held so unbind can remove the back listener after target.mBackLinear has been nulled.
   */
  private View mBackLinearView;

  /**
   * Same role for the confirm view's listener.
   */
  private View mSureTvView;

  @UiThread
  public OnlineTestSubjectActivity_ViewBinding(OnlineTestSubjectActivity target) {
    // With no source given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineTestSubjectActivity_ViewBinding(final OnlineTestSubjectActivity target, View source) {
    this.target = target;

    target.mTitleRelative = Utils.findRequiredViewAsType(source, R.id.subject_title_relative, "field 'mTitleRelative'", RelativeLayout.class);
    View view;
    // A view that has both a field and a click method is first found as a plain View and then
    // cast, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.subject_title_back_linear, "field 'mBackLinear' and method 'onViewClicked'");
    target.mBackLinear = Utils.castView(view, R.id.subject_title_back_linear, "field 'mBackLinear'", LinearLayout.class);
    mBackLinearView = view;
    // DebouncingOnClickListener calls doClick, which forwards the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAnswerLinear = Utils.findRequiredViewAsType(source, R.id.subject_answer_linear, "field 'mAnswerLinear'", LinearLayout.class);
    target.mChoiceList = Utils.findRequiredViewAsType(source, R.id.subject_choice_list, "field 'mChoiceList'", ListView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.subject_type_tv, "field 'mTypeTv'", TextView.class);
    target.mQusetionTv = Utils.findRequiredViewAsType(source, R.id.subject_question_tv, "field 'mQusetionTv'", TextView.class);
    target.mOnNumTv = Utils.findRequiredViewAsType(source, R.id.subject_onnum_tv, "field 'mOnNumTv'", TextView.class);
    target.mAllNumTv = Utils.findRequiredViewAsType(source, R.id.subject_allnum_tv, "field 'mAllNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subject_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.subject_sure_tv, "field 'mSureTv'", TextView.class);
    mSureTvView = view;
    // Both views share onViewClicked, so that method has to tell them apart by the passed view,
    // for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRightAnswerTv = Utils.findRequiredViewAsType(source, R.id.subject_answer_right_tv, "field 'mRightAnswerTv'", TextView.class);
    target.mTimerTv = Utils.findRequiredViewAsType(source, R.id.subject_timer_tv, "field 'mTimerTv'", TextView.class);
    target.mRightAnswerExplainTv = Utils.findRequiredViewAsType(source, R.id.subject_answer_right_explain_tv, "field 'mRightAnswerExplainTv'", TextView.class);
    target.mCollectionLinear = Utils.findRequiredViewAsType(source, R.id.subject_collection_linear, "field 'mCollectionLinear'", LinearLayout.class);
    target.mCollectionIv = Utils.findRequiredViewAsType(source, R.id.subject_collection_iv, "field 'mCollectionIv'", ImageView.class);
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.subject_collection_tv, "field 'mCollectionTv'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.subject_loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTestSubjectActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mTimerTv = null;
    target.mRightAnswerExplainTv = null;
    target.mCollectionLinear = null;
    target.mCollectionIv = null;
    target.mCollectionTv = null;
    target.mLoadingLayout = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    mBackLinearView.setOnClickListener(null);
    mBackLinearView = null;

    mSureTvView.setOnClickListener(null);
    mSureTvView = null;
  }
}
