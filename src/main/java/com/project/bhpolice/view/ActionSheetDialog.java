/*
 * Builds a bottom sheet menu in code. builder creates the dialog, a hidden title row and a cancel
 * row, and the later calls add items or change settings on those objects. builder therefore has to
 * run before any other method, and show displays the result.
 */
package com.project.bhpolice.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部操作菜单：标题、各选项、取消；点选项关闭菜单并回调。
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Hex colors passed to Color.parseColor for an item's text.
         */
        Blue("#1E88E5"), Red("#D32F2F");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mContent;
    private TextView mTitle;
    /**
     * Counts the added items and gives each item its number.
     */
    private int mCount;

    public ActionSheetDialog(Context context) {
        mContext = context;
    }

    public ActionSheetDialog builder() {
        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        mTitle = row("", "#999999");
        // The title row stays hidden until setTitle gives it text.
        mTitle.setVisibility(View.GONE);
        mContent.addView(mTitle);
        TextView cancel = row("取消", "#333333");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the menu; no listener is told.
                mDialog.dismiss();
            }
        });
        mContent.addView(cancel);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDialog.getWindow();
        if (window != null) {
            // Bottom gravity with full width and wrapped height pins the menu to the bottom edge,
            // across the whole screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Numbers start at 1 in the order items are added: the first item reports 1, the second 2.
        final int which = ++mCount;
        TextView item = row(text, color.color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is already closed by the time the listener runs.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        // Inserting before the last child keeps the cancel row at the bottom, with the items above
        // it in the order they were added.
        mContent.addView(item, mContent.getChildCount() - 1);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    private TextView row(String text, String color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(17);
        tv.setGravity(Gravity.CENTER);
        // The 14dp padding is converted with the screen density; the text size of 17 is in sp.
        int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
