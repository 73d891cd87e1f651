// Stand-in for hss01248's StyledDialog (library not served by any registry here): one modal loading
// dialog over the activity in front; init registers the tracking of that activity.
package com.hss01248.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StyledDialog {

    private static Activity sTop;
    private static Dialog sLoading;

    public static class ConfigBean {
        private final CharSequence msg;

        ConfigBean(CharSequence msg) {
            this.msg = msg;
        }

        public Dialog show() {
            dismissLoading();
            if (sTop == null || sTop.isFinishing()) {
                return null;
            }
            LinearLayout layout = new LinearLayout(sTop);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(48, 48, 48, 48);
            layout.addView(new ProgressBar(sTop));
            TextView tv = new TextView(sTop);
            tv.setText(msg);
            tv.setPadding(32, 0, 0, 0);
            layout.addView(tv);
            sLoading = new Dialog(sTop);
            sLoading.setCancelable(false);
            sLoading.setContentView(layout);
            sLoading.show();
            return sLoading;
        }
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTop = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTop = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTop == activity) {
                    sTop = null;
                }
                if (sLoading != null && sLoading.getOwnerActivity() == activity) {
                    sLoading = null;
                }
            }
        });
    }

    public static ConfigBean buildLoading(CharSequence msg) {
        return new ConfigBean(msg);
    }

    public static void dismissLoading() {
        if (sLoading != null) {
            if (sLoading.isShowing()) {
                sLoading.dismiss();
            }
            sLoading = null;
        }
    }
}
