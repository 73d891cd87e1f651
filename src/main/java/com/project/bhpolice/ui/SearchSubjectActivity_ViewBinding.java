/*
 * Connects SearchSubjectActivity's question screen to its fields: the title bar, answer area,
 * choice list, type and question text, count labels, answer and explanation text, timer,
 * collection views and a LoadingLayout. Only the back container and the sure text view also get
 * clicks routed to onViewClicked. unbind nulls all sixteen fields, detaches those two listeners,
 * and works only once. The ids and field names are the same ones SubjectActivity's binding uses,
 * so renaming any of them means updating both.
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

public class SearchSubjectActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which makes a second unbind throw.
   */
  private SearchSubjectActivity target;

  /**
   * The back container and the sure text view are kept only so unbind can detach their listeners.
   */
  private View view2131427464;

  private View view2131427480;

  @UiThread
  public SearchSubjectActivity_ViewBinding(SearchSubjectActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSubjectActivity_ViewBinding(final SearchSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleRelative = Utils.findRequiredViewAsType(source, R.id.subject_title_relative, "field 'mTitleRelative'", RelativeLayout.class);
    // The back container is both a field and a click source. castView reuses the view that was
    // just found instead of looking it up again.
    view = Utils.findRequiredView(source, R.id.subject_title_back_linear, "field 'mBackLinear' and method 'onViewClicked'");
    target.mBackLinear = Utils.castView(view, R.id.subject_title_back_linear, "field 'mBackLinear'", LinearLayout.class);
    view2131427464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain required lookups that throw, naming the field, if the id is missing or the type
    // differs.
    target.mAnswerLinear = Utils.findRequiredViewAsType(source, R.id.subject_answer_linear, "field 'mAnswerLinear'", LinearLayout.class);
    target.mChoiceList = Utils.findRequiredViewAsType(source, R.id.subject_choice_list, "field 'mChoiceList'", ListView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.subject_type_tv, "field 'mTypeTv'", TextView.class);
    target.mQusetionTv = Utils.findRequiredViewAsType(source, R.id.subject_question_tv, "field 'mQusetionTv'", TextView.class);
    target.mOnNumTv = Utils.findRequiredViewAsType(source, R.id.subject_onnum_tv, "field 'mOnNumTv'", TextView.class);
    target.mAllNumTv = Utils.findRequiredViewAsType(source, R.id.subject_allnum_tv, "field 'mAllNumTv'", TextView.class);
    // The sure text view is the second and last view here that gets a listener. onViewClicked
    // receives it as p0 and has to tell it apart from the back container.
    view = Utils.findRequiredView(source, R.id.subject_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.subject_sure_tv, "field 'mSureTv'", TextView.class);
    view2131427480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRightAnswerTv = Utils.findRequiredViewAsType(source, R.id.subject_answer_right_tv, "field 'mRightAnswerTv'", TextView.class);
    target.mTimerTv = Utils.findRequiredViewAsType(source, R.id.subject_timer_tv, "field 'mTimerTv'", TextView.class);
    target.mRightAnswerExplainTv = Utils.findRequiredViewAsType(source, R.id.subject_answer_right_explain_tv, "field 'mRightAnswerExplainTv'", TextView.class);
    // The collection container gets no listener from this binding, even though it is stored.
    target.mCollectionLinear = Utils.findRequiredViewAsType(source, R.id.subject_collection_linear, "field 'mCollectionLinear'", LinearLayout.class);
    target.mCollectionIv = Utils.findRequiredViewAsType(source, R.id.subject_collection_iv, "field 'mCollectionIv'", ImageView.class);
    target.mCollectionTv = Utils.findRequiredViewAsType(source, R.id.subject_collection_tv, "field 'mCollectionTv'", TextView.class);
    // The type check is made against the external LoadingLayout class, so the layout must declare
    // that exact widget type or a subclass of it.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.subject_loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSubjectActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The sixteen fields are cleared in the same order they were bound.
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

    // Only these two views have listeners, and each reference is dropped once its listener is
    // cleared.
    view2131427464.setOnClickListener(null);
    view2131427464 = null;
    view2131427480.setOnClickListener(null);
    view2131427480 = null;
  }
}
