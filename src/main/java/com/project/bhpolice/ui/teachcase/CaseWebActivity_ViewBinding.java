/*
 * Binds CaseWebActivity's title, WebView and LoadingLayout fields by id from a source view, and
 * clears them on unbind. The one-argument form searches the window's decor view, so it only finds
 * views after setContentView.
 */
package com.project.bhpolice.ui.teachcase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;

public class CaseWebActivity_ViewBinding implements Unbinder {
    private CaseWebActivity target;

    @UiThread
    public CaseWebActivity_ViewBinding(CaseWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaseWebActivity_ViewBinding(CaseWebActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
        // Throws, with the field name in the message, if no view has this id or the view found is
        // not a WebView.
        target.teachVideoWebView = Utils.findRequiredViewAsType(source, R.id.teachvideo_webview, "field 'teachVideoWebView'", WebView.class);
        target.teachVideoLoading = Utils.findRequiredViewAsType(source, R.id.teachvideo_content_loading, "field 'teachVideoLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaseWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at the check above rather than clear the
        // fields twice.
        this.target = null;

        target.tv_title = null;
        target.teachVideoWebView = null;
        target.teachVideoLoading = null;
    }
}
