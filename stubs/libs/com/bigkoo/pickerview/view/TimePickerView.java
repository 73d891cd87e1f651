// Stand-in for PickerView's TimePickerView (library not served by any registry here): a bottom dialog with
// year, month and day wheels within the range; confirm reports the chosen date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder mOptions;
    private final Dialog mDialog;
    private final LinearLayout mContainer;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private View mClicked;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        Context context = options.context;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", options.cancelColor);
        TextView title = text(options.title, options.titleColor);
        TextView submit = text("确定", options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        title.setGravity(Gravity.CENTER);
        bar.addView(submit);
        mContainer.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        mYear = new NumberPicker(context);
        mMonth = new NumberPicker(context);
        mDay = new NumberPicker(context);
        NumberPicker[] pickers = {mYear, mMonth, mDay};
        // Only year, month and day wheels exist here, so type[3] to type[5] are ignored, unlike
        // PickerView.
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mContainer.addView(wheels);

        Calendar start = options.start != null ? options.start : year(1900);
        Calendar end = options.end != null ? options.end : year(2100);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        mYear.setMinValue(start.get(Calendar.YEAR));
        mYear.setMaxValue(end.get(Calendar.YEAR));
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mYear.setValue(date.get(Calendar.YEAR));
        mMonth.setValue(date.get(Calendar.MONTH) + 1);
        NumberPicker.OnValueChangeListener fix = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mYear.setOnValueChangedListener(fix);
        mMonth.setOnValueChangedListener(fix);
        updateDays();
        mDay.setValue(date.get(Calendar.DAY_OF_MONTH));

        FrameLayout root = new FrameLayout(context);
        root.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The picker always shows in a Dialog, even when isDialog(false); PickerView then attaches
        // the picker to the activity's decor view instead.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                mOptions.listener.onTimeSelect(selected().getTime(), mClicked);
            }
        });
    }

    private static Calendar year(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, 0, 1);
        return c;
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(mOptions.context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(mOptions.textSize);
        tv.setPadding(32, 24, 32, 24);
        return tv;
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMinValue(1);
        mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * 选中的日期，限制在起止范围内
     */
    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
        if (mOptions.start != null && c.before(mOptions.start)) {
            return mOptions.start;
        }
        if (mOptions.end != null && c.after(mOptions.end)) {
            return mOptions.end;
        }
        return c;
    }

    public void show(View v) {
        mClicked = v;
        mDialog.show();
    }

    public Dialog getDialog() {
        return mOptions.dialog ? mDialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }
}
