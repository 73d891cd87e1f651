/*
 * Binds SubjectActivity's question screen by the same steps as SearchSubjectActivity's binding,
 * using the same ids and fields. It stores sixteen views, including the choice list, timer,
 * collection views and a LoadingLayout. Clicks on the back container and the sure text view are
 * routed to onViewClicked. unbind reverses all of this once and throws if it is called again.
 */
package com.project.bhpolice.ui;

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

public class SubjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private SubjectActivity target;

  /**
   * Holds the back container for unbind. The next field holds the sure text view for the same
   * reason.
   */
  private View view2131427464;

  private View view2131427480;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // The decor view is the search root, so the content view must already be set before the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleRelative = Utils.findRequiredViewAsType(source, R.id.subject_title_relative, "field 'mTitleRelative'", RelativeLayout.class);
    // One found view serves as both the mBackLinear field and the click source, after castView
    // checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.subject_title_back_linear, "field 'mBackLinear' and method 'onViewClicked'");
    target.mBackLinear = Utils.castView(view, R.id.subject_title_back_linear, "field 'mBackLinear'", LinearLayout.class);
    view2131427464 = view;
    // Debounced, so rapid repeat taps on back reach onViewClicked only once per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAnswerLinear = Utils.findRequiredViewAsType(source, R.id.subject_answer_linear, "field 'mAnswerLinear'", LinearLayout.class);
    // The choice list is only stored. Any item handling is left to the activity.
    target.mChoiceList = Utils.findRequiredViewAsType(source, R.id.subject_choice_list, "field 'mChoiceList'", ListView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.subject_type_tv, "field 'mTypeTv'", TextView.class);
    target.mQusetionTv = Utils.findRequiredViewAsType(source, R.id.subject_question_tv, "field 'mQusetionTv'", TextView.class);
    target.mOnNumTv = Utils.findRequiredViewAsType(source, R.id.subject_onnum_tv, "field 'mOnNumTv'", TextView.class);
    target.mAllNumTv = Utils.findRequiredViewAsType(source, R.id.subject_allnum_tv, "field 'mAllNumTv'", TextView.class);
    // The sure text view calls the same onViewClicked as back, so the handler must branch on the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.subject_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.subject_sure_tv, "field 'mSureTv'", TextView.class);
    view2131427480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing answer, timer or explanation view stops construction with an exception instead of
    // leaving a null field.
    target.mRightAnswerTv = Utils.findRequiredViewAsType(source, R.id.subject_answer_right_tv, "field 'mRightAnswerTv'", TextView.class);
    target.mTimerTv = Utils.findRequiredViewAsType(source, R.id.subject_timer_tv, "field 'mTimerTv'", TextView.class);
    target.mRightAnswerExplainTv = Utils.findRequiredViewAsType(source, R.id.subject_answer_right_explain_tv, "field 'mRightAnswerExplainTv'", TextView.class);
    target.mCollectionLinear = Utils.findRequiredViewAsType(source, R.id.subject_collection_linear, "field 'mCollectionLinear'", LinearLayout.class);
    target.mCollectionIv = Utils.findRequiredViewAsType(source, R.id.subject_collection_iv, "field 'mCollectionIv'", ImageView.class);
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.subject_collection_tv, "field 'mCollectionTv'", TextView.class);
    // The lookup fails unless the view is a LoadingLayout.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.subject_loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every stored view, including those that never had a listener.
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

    // Detaching these listeners ends the views' hold on the activity captured by the anonymous
    // listeners.
    view2131427464.setOnClickListener(null);
    view2131427464 = null;
    view2131427480.setOnClickListener(null);
    view2131427480 = null;
  }
}
