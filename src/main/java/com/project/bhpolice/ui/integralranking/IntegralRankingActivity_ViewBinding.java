/*
 * Connects IntegralRankingActivity's fields to views found under a root view and sends taps on the
 * week, month and year tabs to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. Each required lookup throws when its id is missing or the view
 * has the wrong type. unbind may run only once; it nulls the six view fields and removes the three
 * tab listeners.
 */
package com.project.bhpolice.ui.integralranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;

public class IntegralRankingActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private IntegralRankingActivity target;

    /**
     * The three tab views are held so unbind can remove their click listeners.
     */
    private View view2131296472;
    private View view2131296480;
    private View view2131296481;

    @UiThread
    public IntegralRankingActivity_ViewBinding(IntegralRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralRankingActivity_ViewBinding(final IntegralRankingActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.integral_week_rank_tv, "field 'mWeekRankTv' and method 'onViewClicked'");
        target.mWeekRankTv = Utils.castView(view, R.id.integral_week_rank_tv, "field 'mWeekRankTv'", TextView.class);
        view2131296480 = view;
        // The debouncing listener ignores a tap that follows another too closely, so a quick
        // double tap on a tab sends only one ranking request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_month_rank_tv, "field 'mMonthRankTv' and method 'onViewClicked'");
        target.mMonthRankTv = Utils.castView(view, R.id.integral_month_rank_tv, "field 'mMonthRankTv'", TextView.class);
        view2131296472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_year_rank_tv, "field 'mYearRankTv' and method 'onViewClicked'");
        target.mYearRankTv = Utils.castView(view, R.id.integral_year_rank_tv, "field 'mYearRankTv'", TextView.class);
        view2131296481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the loading layout are bound without listeners; their content is driven by
        // the activity's request callback.
        target.mRankList = Utils.findRequiredViewAsType(source, R.id.integral_rank_list, "field 'mRankList'", ListView.class);
        target.mIntegralRankLoading = Utils.findRequiredViewAsType(source, R.id.integral_rank_loading, "field 'mIntegralRankLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralRankingActivity target = this.target;
        // A second unbind throws here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.mWeekRankTv = null;
        target.mMonthRankTv = null;
        target.mYearRankTv = null;
        target.mRankList = null;
        target.mIntegralRankLoading = null;

        // Removing the listeners drops their references to the activity, so the tab views no
        // longer keep it reachable after unbind.
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296472.setOnClickListener(null);
        view2131296472 = null;
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
    }
}
