/*
 * Connects MeFragment's seventeen bound fields and its onViewClicked handler to the views of its
 * layout using ButterKnife. The constructor finds each required id under the source view and
 * writes it into the fragment's package-private field. The nine rows named in the fragment's
 * @OnClick list also get a debounced listener that forwards the click to onViewClicked, and they
 * are kept in private fields. unbind reverses this once: it clears the fragment's fields, then
 * uses those private copies to remove the listeners. The clickable ids here must stay in step with
 * the fragment's @OnClick list.
 */
package com.project.bhpolice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.project.bhpolice.view.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind checks it to reject a second call.
   */
  private MeFragment target;

  /**
   * Copies of the nine clickable rows. They are kept because unbind nulls the fragment's fields
   * before removing listeners and needs another reference to each view.
   */
  private View signInView;

  private View jfgzView;

  private View mySupportView;

  private View myQuestionView;

  private View myAnswerView;

  private View testHistoryView;

  private View statisticsView;

  private View settingView;

  private View tongJiView;

  /**
   * Must run on the main thread. target is final because each listener below captures it. A
   * missing id throws IllegalStateException quoting the field description, and a view of the wrong
   * class fails in castView or findRequiredViewAsType. Any layout lacking one of these seventeen
   * views therefore fails at bind time.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The two header containers are bound without listeners; MeFragment uses the username row for
    // its status-bar call.
    target.mTopLinear = Utils.findRequiredViewAsType(source, R.id.fragment_top_linear, "field 'mTopLinear'", LinearLayout.class);
    target.mTopUserNameLinear = Utils.findRequiredViewAsType(source, R.id.fragment_top_username_linear, "field 'mTopUserNameLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.me_signin_relative, "field 'mSignInRelative' and method 'onViewClicked'");
    target.mSignInRelative = Utils.castView(view, R.id.me_signin_relative, "field 'mSignInRelative'", RelativeLayout.class);
    signInView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is handled,
    // so a rapid double tap on sign-in reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_jfgz_relative, "field 'mJFGZRelative' and method 'onViewClicked'");
    target.mJFGZRelative = Utils.castView(view, R.id.me_jfgz_relative, "field 'mJFGZRelative'", RelativeLayout.class);
    jfgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_mysupport_relative, "field 'mMysupportRelative' and method 'onViewClicked'");
    target.mMysupportRelative = Utils.castView(view, R.id.me_mysupport_relative, "field 'mMysupportRelative'", RelativeLayout.class);
    mySupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_myquestion_relative, "field 'mQuestionRelative' and method 'onViewClicked'");
    target.mQuestionRelative = Utils.castView(view, R.id.me_myquestion_relative, "field 'mQuestionRelative'", RelativeLayout.class);
    myQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_myanswer_relative, "field 'mAnswerRelative' and method 'onViewClicked'");
    target.mAnswerRelative = Utils.castView(view, R.id.me_myanswer_relative, "field 'mAnswerRelative'", RelativeLayout.class);
    myAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_testHistory_relative, "field 'mTestHistoryRelative' and method 'onViewClicked'");
    target.mTestHistoryRelative = Utils.castView(view, R.id.me_testHistory_relative, "field 'mTestHistoryRelative'", RelativeLayout.class);
    testHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_statistics_relative, "field 'mDataRelative' and method 'onViewClicked'");
    target.mDataRelative = Utils.castView(view, R.id.me_statistics_relative, "field 'mDataRelative'", RelativeLayout.class);
    statisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_setting_relative, "field 'mSettingRelative' and method 'onViewClicked'");
    target.mSettingRelative = Utils.castView(view, R.id.me_setting_relative, "field 'mSettingRelative'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collection row is bound as a plain field with no listener, matching its absence from
    // MeFragment's @OnClick list.
    target.mCollectionRelative = Utils.findRequiredViewAsType(source, R.id.me_collection_relative, "field 'mCollectionRelative'", RelativeLayout.class);
    // This row gets a listener even when MeFragment has set it to GONE. A gone view receives no
    // taps, so the listener fires only for the one user id that shows the row.
    view = Utils.findRequiredView(source, R.id.me_tongji_relative, "field 'mTongJiRelative' and method 'onViewClicked'");
    target.mTongJiRelative = Utils.castView(view, R.id.me_tongji_relative, "field 'mTongJiRelative'", RelativeLayout.class);
    tongJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound through findRequiredView alone, since its field is a plain View and
    // needs no cast.
    target.mTongJiLine = Utils.findRequiredView(source, R.id.me_tongji_line, "field 'mTongJiLine'");
    target.mUserPhotoCv = Utils.findRequiredViewAsType(source, R.id.fragment_me_cv_photo, "field 'mUserPhotoCv'", CircleImageView.class);
    target.mMyIntegralTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_myintegral_tv, "field 'mMyIntegralTv'", TextView.class);
    target.mMyAnsNumTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_myansnum_tv, "field 'mMyAnsNumTv'", TextView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_me_username_tv, "field 'mUserNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLinear = null;
    target.mTopUserNameLinear = null;
    target.mSignInRelative = null;
    target.mJFGZRelative = null;
    target.mMysupportRelative = null;
    target.mQuestionRelative = null;
    target.mAnswerRelative = null;
    target.mTestHistoryRelative = null;
    target.mDataRelative = null;
    target.mSettingRelative = null;
    target.mCollectionRelative = null;
    target.mTongJiRelative = null;
    target.mTongJiLine = null;
    target.mUserPhotoCv = null;
    target.mMyIntegralTv = null;
    target.mMyAnsNumTv = null;
    target.mUserNameTv = null;

    // Each copy was set by the constructor, so this presumes a bind that completed.
    signInView.setOnClickListener(null);
    signInView = null;
    jfgzView.setOnClickListener(null);
    jfgzView = null;
    mySupportView.setOnClickListener(null);
    mySupportView = null;
    myQuestionView.setOnClickListener(null);
    myQuestionView = null;
    myAnswerView.setOnClickListener(null);
    myAnswerView = null;
    testHistoryView.setOnClickListener(null);
    testHistoryView = null;
    statisticsView.setOnClickListener(null);
    statisticsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    tongJiView.setOnClickListener(null);
    tongJiView = null;
  }
}
