/*
 * Shows short toasts, either the platform default or a custom TextView with white text on a solid
 * background color.
 */
package com.project.bhpolice.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 短提示：错误为红底，成功为绿底。
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToasty(Context context, String msg) {
        colored(context, msg, Color.parseColor("#D32F2F"));
    }

    public static void showSuccessToasty(Context context, String msg) {
        colored(context, msg, Color.parseColor("#388E3C"));
    }

    private static void colored(Context context, String msg, int color) {
        TextView view = new TextView(context);
        view.setText(msg);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        // Padding is in raw pixels, so the toast's size varies with screen density.
        view.setPadding(32, 16, 32, 16);
        // A Toast created with new and given setView draws that view instead of the default
        // layout.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
