/*
 * Connects QandAActivity's fields to views found under a root view and routes taps on the
 * write-answer and more-answers views to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. Each required lookup throws when its id is missing or
 * the view has the wrong type. unbind may run only once; it nulls the five view fields and removes
 * the two click listeners.
 */
package com.project.bhpolice.ui.consultation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class QandAActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards marks the bindings as cleared.
     */
    private QandAActivity target;

    /**
     * The two clickable views are held so unbind can remove their listeners.
     */
    private View view2131296639;
    private View view2131296637;

    @UiThread
    public QandAActivity_ViewBinding(QandAActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QandAActivity_ViewBinding(final QandAActivity target, View source) {
        this.target = target;

        View view;
        target.mAnswerList = Utils.findRequiredViewAsType(source, R.id.qanda_activity_innerlist, "field 'mAnswerList'", ListView.class);
        target.mQuestionContentTv = Utils.findRequiredViewAsType(source, R.id.qanda_activity_questioncontent, "field 'mQuestionContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qanda_activity_writeanswer_tv, "field 'mWriteAnswerTv' and method 'onViewClicked'");
        target.mWriteAnswerTv = Utils.castView(view, R.id.qanda_activity_writeanswer_tv, "field 'mWriteAnswerTv'", TextView.class);
        view2131296639 = view;
        // The debouncing listener ignores a tap that follows another too closely, so a double tap
        // does not start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mAnswerNumTv = Utils.findRequiredViewAsType(source, R.id.qanda_activity_answernum_tv, "field 'mAnswerNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qanda_activity_more_tv, "field 'mMoreAnswerTv' and method 'onViewClicked'");
        target.mMoreAnswerTv = Utils.castView(view, R.id.qanda_activity_more_tv, "field 'mMoreAnswerTv'", TextView.class);
        view2131296637 = view;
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
        QandAActivity target = this.target;
        // A second unbind throws here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAnswerList = null;
        target.mQuestionContentTv = null;
        target.mWriteAnswerTv = null;
        target.mAnswerNumTv = null;
        target.mMoreAnswerTv = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
    }
}
