/*
 * Connects NewsWebActivity's title, WebView and loading-layout fields to the views with matching
 * ids, and sets those fields to null on unbind.
 */
package com.project.bhpolice.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;

public class NewsWebActivity_ViewBinding implements Unbinder {
  private NewsWebActivity target;

  @UiThread
  public NewsWebActivity_ViewBinding(NewsWebActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebActivity_ViewBinding(NewsWebActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    // Each lookup throws if its id is absent or the view has another type, and names the field in
    // the message.
    target.teachVideoWebView = Utils.findRequiredViewAsType(source, R.id.teachvideo_webview, "field 'teachVideoWebView'", WebView.class);
    target.teachVideoLoading = Utils.findRequiredViewAsType(source, R.id.teachvideo_content_loading, "field 'teachVideoLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsWebActivity target = this.target;
    // Throws on a second call, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.teachVideoWebView = null;
    target.teachVideoLoading = null;
  }
}
