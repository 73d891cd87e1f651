/*
 * Fills and later clears the two view fields of a CoursewareFragment by looking up ids in a given
 * root view. The constructor fetches each id as a required view of the expected type. unbind nulls
 * the same fields and can succeed only once per binding object.
 */
package com.project.bhpolice.ui.teachvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CoursewareFragment_ViewBinding implements Unbinder {
	private CoursewareFragment target;

	@UiThread
	public CoursewareFragment_ViewBinding(CoursewareFragment target, View source) {
		// The target is kept so unbind can later clear this same fragment's fields.
		this.target = target;

		target.mCoursewareRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_courseware_refreshLayout, "field 'mCoursewareRefreshLayout'", RefreshLayout.class);
		target.mCoursewareListView = Utils.findRequiredViewAsType(source, R.id.fragment_courseware_list, "field 'mCoursewareListView'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CoursewareFragment target = this.target;
		// A second unbind finds target already null and throws, so each binding is released at
		// most once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCoursewareRefreshLayout = null;
		target.mCoursewareListView = null;
	}
}
