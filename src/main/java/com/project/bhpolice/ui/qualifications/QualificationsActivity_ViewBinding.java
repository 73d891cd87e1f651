/*
 * Fills QualificationsActivity's title and list fields by finding their ids in a view tree, and
 * unbind sets them back to null. The one-argument constructor searches the activity's decor view.
 */
package com.project.bhpolice.ui.qualifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.bhpolice.R;

public class QualificationsActivity_ViewBinding implements Unbinder {
  private QualificationsActivity target;

  @UiThread
  public QualificationsActivity_ViewBinding(QualificationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationsActivity_ViewBinding(QualificationsActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found is not a TextView, so a layout mismatch fails
    // at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'tv_title'", TextView.class);
    target.mSpecialtyList = Utils.findRequiredViewAsType(source, R.id.specialty_list, "field 'mSpecialtyList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mSpecialtyList = null;
  }
}
