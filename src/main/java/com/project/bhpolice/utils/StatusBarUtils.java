/*
 * Window helpers for the status bar: make it transparent with content drawn beneath it, switch its
 * icons to dark, color it from a resource, and push a view down by the bar's height so the bar
 * does not cover it.
 */
package com.project.bhpolice.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明、深色图标、颜色，以及给标题栏让出状态栏的高度。
 */
public class StatusBarUtils {

    public static void setStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled because
        // setStatusBarColor only takes effect in that state; existing UI flags are ORed in so they
        // are kept.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * 设置状态图标为深色
     */
    public static void StatusBarLightMode(Activity activity) {
        // Dark status bar icons exist from API 23, so older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBarTextColor(Activity activity) {
        StatusBarLightMode(activity);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * 给 view 加上状态栏高度的上边距
     */
    public static void marginStatus(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform status_bar_height dimension; if it is not found, 0 is added and the
        // margin stays as it was.
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The height is added, not set, so a second call on the same view doubles the shift; with
        // a 72px bar, a top margin of 0 becomes 72. Views whose params have no margins are left
        // untouched.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin += height;
            view.setLayoutParams(params);
        }
    }
}
