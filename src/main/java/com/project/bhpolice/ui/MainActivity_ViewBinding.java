/*
 * Puts MainActivity's four tab text views and four tab image views into its fields, and sends
 * clicks on the four tab containers to its onViewClicked. The two-argument constructor searches a
 * given root view. The one-argument constructor searches the activity window's decor view instead.
 * The four view fields remember the clickable containers so that unbind can remove their
 * listeners. unbind can run only once per instance.
 */
package com.project.bhpolice.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. It is set to null by unbind, and that
   * null is what marks this binding as used up.
   */
  private MainActivity target;

  /**
   * The home tab container. unbind removes its listener, and the next three fields do the same job
   * for the search, consult and me containers.
   */
  private View view2131427546;

  private View view2131427550;

  private View view2131427553;

  private View view2131427557;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the whole window's content, so setContentView must already have run, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with a message naming the field, if the id is missing or the view
    // has a different type. A layout change therefore fails here instead of leaving a null field
    // to crash later.
    target.mainTabTvHome = Utils.findRequiredViewAsType(source, R.id.main_tab_home_tv, "field 'mainTabTvHome'", TextView.class);
    target.mainTabTvSearch = Utils.findRequiredViewAsType(source, R.id.main_tab_search_tv, "field 'mainTabTvSearch'", TextView.class);
    target.mainTabTvConsult = Utils.findRequiredViewAsType(source, R.id.main_tab_consult_tv, "field 'mainTabTvConsult'", TextView.class);
    target.mainTabTvMe = Utils.findRequiredViewAsType(source, R.id.main_tab_me_tv, "field 'mainTabTvMe'", TextView.class);
    target.mainTabIvHome = Utils.findRequiredViewAsType(source, R.id.main_tab_home_iv, "field 'mainTabIvHome'", ImageView.class);
    target.mainTabIvSearch = Utils.findRequiredViewAsType(source, R.id.main_tab_search_iv, "field 'mainTabIvSearch'", ImageView.class);
    target.mainTabIvConsult = Utils.findRequiredViewAsType(source, R.id.main_tab_consult_iv, "field 'mainTabIvConsult'", ImageView.class);
    target.mainTabIvMe = Utils.findRequiredViewAsType(source, R.id.main_tab_me_iv, "field 'mainTabIvMe'", ImageView.class);
    // All four containers call the same onViewClicked, so that method has to tell the tabs apart
    // from the view it is passed.
    view = Utils.findRequiredView(source, R.id.main_tab_home_linear, "method 'onViewClicked'");
    view2131427546 = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // burst of taps in one frame calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_search_linear, "method 'onViewClicked'");
    view2131427550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_consult_linear, "method 'onViewClicked'");
    view2131427553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_me_linear, "method 'onViewClicked'");
    view2131427557 = view;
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
    MainActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabTvHome = null;
    target.mainTabTvSearch = null;
    target.mainTabTvConsult = null;
    target.mainTabTvMe = null;
    target.mainTabIvHome = null;
    target.mainTabIvSearch = null;
    target.mainTabIvConsult = null;
    target.mainTabIvMe = null;

    // Each anonymous listener holds the activity, so removing it from the view stops the view from
    // keeping the activity alive after unbind.
    view2131427546.setOnClickListener(null);
    view2131427546 = null;
    view2131427550.setOnClickListener(null);
    view2131427550 = null;
    view2131427553.setOnClickListener(null);
    view2131427553 = null;
    view2131427557.setOnClickListener(null);
    view2131427557 = null;
  }
}
