/*
 * Assigns and later clears the title, list and refresh-layout fields of a TeachVideoListActivity.
 * The two-argument constructor looks each id up under the given root as a required view of the
 * stated type. The one-argument form uses the window's decor view as that root, so the content
 * view must already be set. unbind nulls the three fields and throws if called a second time.
 */
package com.project.bhpolice.ui.teachvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TeachVideoListActivity_ViewBinding implements Unbinder {
	private TeachVideoListActivity target;

	@UiThread
	public TeachVideoListActivity_ViewBinding(TeachVideoListActivity target) {
		// The decor view contains the whole content hierarchy, so every bound id is searched from
		// there.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TeachVideoListActivity_ViewBinding(TeachVideoListActivity target, View source) {
		this.target = target;

		target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
		target.teachVideoListView = Utils.findRequiredViewAsType(source, R.id.teachvideo_list, "field 'teachVideoListView'", ListView.class);
		target.mTeachVideoRefreshLayout = Utils.findRequiredViewAsType(source, R.id.teachvideo_refreshLayout, "field 'mTeachVideoRefreshLayout'", RefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TeachVideoListActivity target = this.target;
		// target is cleared before the fields, so a repeated unbind fails at once instead of
		// clearing an already released activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_title = null;
		target.teachVideoListView = null;
		target.mTeachVideoRefreshLayout = null;
	}
}
