/*
 * Connects a FalseSubjectActivity to the views in its layout. The constructor looks up each view
 * by resource id, casts it to the declared type and stores it in the matching activity field. It
 * also attaches click listeners to the back area and the sure button, and both forward to the
 * activity's onViewClicked. unbind reverses this by clearing every bound field and both listeners,
 * and it may run only once per binding. The content view must already be set, because
 * findRequiredView throws when an id is absent.
 */
package com.project.bhpolice.ui.MyTestHistory;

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

public class FalseSubjectActivity_ViewBinding implements Unbinder {
  private FalseSubjectActivity target;

  /**
   * Keeps the back-area view so unbind can still detach its listener after the activity field has
   * been nulled.
   */
  private View viewBackLinear;

  /**
   * Holds the sure button (subject_sure_tv) rather than the source root; unbind uses it to remove
   * that button's listener.
   */
  private View viewSource;

  @UiThread
  public FalseSubjectActivity_ViewBinding(FalseSubjectActivity target) {
    // Searches from the window's decor view, so any view anywhere in the activity hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FalseSubjectActivity_ViewBinding(final FalseSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleRelative = Utils.findRequiredViewAsType(source, R.id.subject_title_relative, "field 'mTitleRelative'", RelativeLayout.class);
    // Fetched as a plain View first because the same reference is needed for the typed field, for
    // listener registration and for later unbinding.
    view = Utils.findRequiredView(source, R.id.subject_title_back_linear, "field 'mBackLinear' and method 'onViewClicked'");
    target.mBackLinear = Utils.castView(view, R.id.subject_title_back_linear, "field 'mBackLinear'", LinearLayout.class);
    viewBackLinear = view;
    // The debouncing listener drops rapid repeated clicks, so one tap is not delivered twice to
    // onViewClicked.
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
    // Same pattern as the back area: both listeners pass the clicked view to one onViewClicked,
    // which can receive either view.
    view = Utils.findRequiredView(source, R.id.subject_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.subject_sure_tv, "field 'mSureTv'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    FalseSubjectActivity target = this.target;
    // target is nulled just below, so any second call to unbind stops here instead of clearing
    // fields twice.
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

    // Listeners are removed through the saved view references, because the activity's own fields
    // were already set to null above.
    viewBackLinear.setOnClickListener(null);
    viewBackLinear = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
