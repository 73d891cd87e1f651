/*
 * ButterKnife-style binding that looks up StatisticsActivity's six views by id under a root view
 * and assigns them to its fields; unbind nulls them again and may run only once.
 */
package com.project.bhpolice.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  private StatisticsActivity target;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different type.
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.statistics_srcoll, "field 'mScroll'", ScrollView.class);
    target.mTitleContent = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'mTitleContent'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.statistics_bar, "field 'mBarChart'", BarChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.statistics_pie, "field 'mPieChart'", PieChart.class);
    target.lc = Utils.findRequiredViewAsType(source, R.id.statistics_line, "field 'lc'", LineChart.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.sstatistics_loading, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.mScroll = null;
    target.mTitleContent = null;
    target.mBarChart = null;
    target.mPieChart = null;
    target.lc = null;
    target.mLoadingLayout = null;
  }
}
