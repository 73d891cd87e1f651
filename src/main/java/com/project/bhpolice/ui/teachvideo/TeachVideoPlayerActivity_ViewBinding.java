/*
 * Assigns and later clears the title and VideoView fields of a TeachVideoPlayerActivity by looking
 * up required views of the stated types. The one-argument constructor uses the window's decor view
 * as the root. unbind nulls both fields and throws on a second call.
 */
package com.project.bhpolice.ui.teachvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class TeachVideoPlayerActivity_ViewBinding implements Unbinder {
	private TeachVideoPlayerActivity target;

	@UiThread
	public TeachVideoPlayerActivity_ViewBinding(TeachVideoPlayerActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TeachVideoPlayerActivity_ViewBinding(TeachVideoPlayerActivity target, View source) {
		// The target is kept so unbind can later clear this same activity's fields.
		this.target = target;

		target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
		target.mTeachVideoPalyerVv = Utils.findRequiredViewAsType(source, R.id.teachvideo_player_vv, "field 'mTeachVideoPalyerVv'", VideoView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TeachVideoPlayerActivity target = this.target;
		// Guards against a double release: once target is cleared, any further unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_title = null;
		target.mTeachVideoPalyerVv = null;
	}
}
