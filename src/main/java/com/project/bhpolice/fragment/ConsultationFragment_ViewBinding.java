/*
 * Connects ConsultationFragment's view fields to views found by id under the given root view, and
 * sends clicks on the ask and search views to onViewClicked. The constructor looks up each
 * required view as the field's type and keeps the two clickable views in fields so unbind can
 * remove their listeners. unbind works only once: it nulls the target first, so a second call
 * throws IllegalStateException, then clears the six bound fields and both click listeners.
 */
package com.project.bhpolice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsultationFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value marks the bindings as
   * cleared.
   */
  private ConsultationFragment target;

  private View view2131296418;

  private View view2131296424;

  @UiThread
  public ConsultationFragment_ViewBinding(final ConsultationFragment target, View source) {
    this.target = target;

    View view;
    target.mConsultationRealtive = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_relative, "field 'mConsultationRealtive'", RelativeLayout.class);
    target.mQuestionRecycleView = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_recycle, "field 'mQuestionRecycleView'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, and the same view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.fragment_consultation_ask_tv, "field 'mAskQuestionTv' and method 'onViewClicked'");
    target.mAskQuestionTv = Utils.castView(view, R.id.fragment_consultation_ask_tv, "field 'mAskQuestionTv'", TextView.class);
    view2131296418 = view;
    // Passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_consultation_search_tv_search, "field 'searchTvSearch' and method 'onViewClicked'");
    target.searchTvSearch = Utils.castView(view, R.id.fragment_consultation_search_tv_search, "field 'searchTvSearch'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.consultaRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_refreshLayout, "field 'consultaRefreshLayout'", SmartRefreshLayout.class);
    target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_consultation_search_edittext, "field 'searchEdittext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationFragment target = this.target;
    // Stops a second unbind, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsultationRealtive = null;
    target.mQuestionRecycleView = null;
    target.mAskQuestionTv = null;
    target.searchTvSearch = null;
    target.consultaRefreshLayout = null;
    target.searchEdittext = null;

    // The listeners are detached from the kept views so they no longer call back into the
    // fragment.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
