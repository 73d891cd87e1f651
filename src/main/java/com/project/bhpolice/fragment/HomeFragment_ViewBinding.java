/*
 * Connects HomeFragment's view fields and its click handler to the views of an inflated layout
 * using ButterKnife. The constructor looks up each required id under the source view, casts it and
 * stores it in the fragment's field. For ten of the views it also installs a debounced listener
 * that forwards the click to the fragment's onViewClicked. Those ten views are kept in private
 * fields so that unbind can still detach their listeners after it has cleared the fragment's own
 * fields. The object supports one bind followed by one unbind, and a second unbind throws.
 */
package com.project.bhpolice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is set in the constructor and nulled first in unbind,
   * which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Private copy of each clicked view, used only by unbind to remove its listener. The fragment's
   * matching field cannot serve, because unbind nulls it before the listeners are cleared.
   */
  private View lawsIconView;

  private View specialtyIconView;

  private View teachVideoIconView;

  private View caseIconView;

  private View qualificationsIconView;

  private View onlineTestIconView;

  private View integralIconView;

  private View testResultIconView;

  private View newsLinearView;

  private View moreNewsView;

  /**
   * Runs on the main thread. target is final because every anonymous listener below captures it. A
   * missing id makes findRequiredView throw IllegalStateException naming the field and method from
   * the description string, and a view of the wrong class makes castView throw. A layout lacking
   * any of these twelve ids therefore fails at bind time rather than on first use.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; after each block its value survives only in the
    // matching private field.
    View view;
    view = Utils.findRequiredView(source, R.id.home_laws_icon_linear, "field 'mLawsIcon' and method 'onViewClicked'");
    target.mLawsIcon = Utils.castView(view, R.id.home_laws_icon_linear, "field 'mLawsIcon'", LinearLayout.class);
    lawsIconView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once. doClick passes the clicked view
    // itself, which is the only thing that tells the sources apart, since all ten call the same
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_specialty_icon_linear, "field 'mSpecialtyIcon' and method 'onViewClicked'");
    target.mSpecialtyIcon = Utils.castView(view, R.id.home_specialty_icon_linear, "field 'mSpecialtyIcon'", LinearLayout.class);
    specialtyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_teachvideo_icon_linear, "field 'mTeachVideoIcon' and method 'onViewClicked'");
    target.mTeachVideoIcon = Utils.castView(view, R.id.home_teachvideo_icon_linear, "field 'mTeachVideoIcon'", LinearLayout.class);
    teachVideoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_case_icon_linear, "field 'mCaseIcon' and method 'onViewClicked'");
    target.mCaseIcon = Utils.castView(view, R.id.home_case_icon_linear, "field 'mCaseIcon'", LinearLayout.class);
    caseIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_qualifications_icon_linear, "field 'mQualificationsIcon' and method 'onViewClicked'");
    target.mQualificationsIcon = Utils.castView(view, R.id.home_qualifications_icon_linear, "field 'mQualificationsIcon'", LinearLayout.class);
    qualificationsIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_onlinetest_icon_linear, "field 'mOnlineTestIcon' and method 'onViewClicked'");
    target.mOnlineTestIcon = Utils.castView(view, R.id.home_onlinetest_icon_linear, "field 'mOnlineTestIcon'", LinearLayout.class);
    onlineTestIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_integral_icon_linear, "field 'mIntegralIcon' and method 'onViewClicked'");
    target.mIntegralIcon = Utils.castView(view, R.id.home_integral_icon_linear, "field 'mIntegralIcon'", LinearLayout.class);
    integralIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_test_result_icon_linear, "field 'mTestResultIcon' and method 'onViewClicked'");
    target.mTestResultIcon = Utils.castView(view, R.id.home_test_result_icon_linear, "field 'mTestResultIcon'", LinearLayout.class);
    testResultIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The news row is stored in a field and is also clickable, unlike the photo and title bound
    // right after it.
    view = Utils.findRequiredView(source, R.id.home_news_linear, "field 'mNewsLinear' and method 'onViewClicked'");
    target.mNewsLinear = Utils.castView(view, R.id.home_news_linear, "field 'mNewsLinear'", LinearLayout.class);
    newsLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Read-only bindings: findRequiredViewAsType combines lookup and cast, and no private copy is
    // kept because nothing has to be detached from these views. The title's id ends in iv yet it
    // is cast to TextView, so that layout element must actually be a TextView.
    target.mNewsIv = Utils.findRequiredViewAsType(source, R.id.home_news_photo_iv, "field 'mNewsIv'", ImageView.class);
    target.mNewsTitleTv = Utils.findRequiredViewAsType(source, R.id.home_news_title_iv, "field 'mNewsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_more_news_tv, "field 'mMoreNewsTv' and method 'onViewClicked'");
    target.mMoreNewsTv = Utils.castView(view, R.id.home_more_news_tv, "field 'mMoreNewsTv'", TextView.class);
    moreNewsView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLawsIcon = null;
    target.mSpecialtyIcon = null;
    target.mTeachVideoIcon = null;
    target.mCaseIcon = null;
    target.mQualificationsIcon = null;
    target.mOnlineTestIcon = null;
    target.mIntegralIcon = null;
    target.mTestResultIcon = null;
    target.mNewsLinear = null;
    target.mNewsIv = null;
    target.mNewsTitleTv = null;
    target.mMoreNewsTv = null;

    // Each copy was set by the constructor, so this presumes a bind that completed.
    lawsIconView.setOnClickListener(null);
    lawsIconView = null;
    specialtyIconView.setOnClickListener(null);
    specialtyIconView = null;
    teachVideoIconView.setOnClickListener(null);
    teachVideoIconView = null;
    caseIconView.setOnClickListener(null);
    caseIconView = null;
    qualificationsIconView.setOnClickListener(null);
    qualificationsIconView = null;
    onlineTestIconView.setOnClickListener(null);
    onlineTestIconView = null;
    integralIconView.setOnClickListener(null);
    integralIconView = null;
    testResultIconView.setOnClickListener(null);
    testResultIconView = null;
    newsLinearView.setOnClickListener(null);
    newsLinearView = null;
    moreNewsView.setOnClickListener(null);
    moreNewsView = null;
  }
}
