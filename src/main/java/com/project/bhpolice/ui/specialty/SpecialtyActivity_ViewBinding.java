/*
 * Binds the five view fields of SpecialtyActivity to their layout ids and clears them again on
 * unbind, matching the @BindView fields that ButterKnife.bind(this) fills in onCreate.
 */
package com.project.bhpolice.ui.specialty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.project.bhpolice.view.CircleImageView;

public class SpecialtyActivity_ViewBinding implements Unbinder {
    private SpecialtyActivity target;

    @UiThread
    public SpecialtyActivity_ViewBinding(SpecialtyActivity target) {
        // This one-argument form searches the whole window from its decor view, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialtyActivity_ViewBinding(SpecialtyActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class. The quoted field
        // name describes the failure if the view is missing or has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
        target.mUserPhotoCv = Utils.findRequiredViewAsType(source, R.id.specialty_cv_photo, "field 'mUserPhotoCv'", CircleImageView.class);
        target.mMyIntegralTv = Utils.findRequiredViewAsType(source, R.id.specialty_user_integral_tv, "field 'mMyIntegralTv'", TextView.class);
        target.mMyAnsNumTv = Utils.findRequiredViewAsType(source, R.id.specialty_user_answertimes_tv, "field 'mMyAnsNumTv'", TextView.class);
        target.mSpecialtyList = Utils.findRequiredViewAsType(source, R.id.specialty_list, "field 'mSpecialtyList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialtyActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views, so any later
        // read of these fields gets null.
        target.tv_title = null;
        target.mUserPhotoCv = null;
        target.mMyIntegralTv = null;
        target.mMyAnsNumTv = null;
        target.mSpecialtyList = null;
    }
}
