/*
 * Shows the soft keyboard for an EditText after a delay by posting a task to a main-thread
 * Handler. The delay is 300 ms with the one-argument constructor, or the given value with the
 * other.
 */
package com.project.bhpolice.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 延时为文本输入框显示软键盘的工具类。
 */

public class SoftKeyboardHelper {
    /**
     * Bound to the main looper, so the posted task runs on the UI thread whichever thread calls
     * showSoftInput.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private InputMethodManager imm;
    private long delay;

    public SoftKeyboardHelper(Context context) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        delay = 300;
    }

    public SoftKeyboardHelper(Context context, long delay) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.delay = delay;
    }

    public void showSoftInput(final EditText editText) {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, 0);
            }
        }, delay);
    }
}
