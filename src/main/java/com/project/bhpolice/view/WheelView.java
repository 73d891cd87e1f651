/*
 * Vertical scroll picker that shows exactly 2 × offset + 1 fixed-height rows and snaps to the
 * middle one. setItems builds a column of TextViews with offset blank rows above and below the
 * items. After a touch ends, mSettle polls the scroll position every 60 ms until it stops
 * changing, then snaps to the nearest item, recolours the rows and reports. setSeletion clamps and
 * scrolls on a posted runnable. setOffset must come before setItems, because both the padding rows
 * and the measured height are built from it.
 */
package com.project.bhpolice.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：上下各留 offset 个空行，停下时对准中间一行并回调。
 * 回调的 selectedIndex 含 offset，即列表下标加 offset。
 */
public class WheelView extends ScrollView {

    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }

    private final LinearLayout mContainer;
    private final int mItemHeight;
    private List<String> mItems = new ArrayList<>();
    /**
     * Read by setItems and onMeasure, so changing it afterwards leaves the rows and the height out
     * of step.
     */
    private int mOffset = 1;
    /**
     * Index into mItems without the offset; scroll y for it is mSelected × mItemHeight.
     */
    private int mSelected;
    private OnWheelViewListener mListener;
    /**
     * -1 means no position seen yet, so the first mSettle run always waits one more interval.
     */
    private int mLastScrollY = -1;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // 40 dp per row, for example 80 px at density 2.
        mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setItems(List<String> items) {
        mItems = new ArrayList<>(items);
        mContainer.removeAllViews();
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(row(""));
        }
        for (String item : mItems) {
            mContainer.addView(row(item));
        }
        for (int i = 0; i < mOffset; i++) {
            mContainer.addView(row(""));
        }
        requestLayout();
        mSelected = 0;
        highlight();
    }

    public void setSeletion(int position) {
        if (mItems.isEmpty()) {
            return;
        }
        // Out-of-range positions are clamped: with 5 items, 9 becomes 4 and -2 becomes 0.
        mSelected = Math.max(0, Math.min(position, mItems.size() - 1));
        highlight();
        // Posting delays the scroll until the pending layout has sized the column. With offset 1,
        // scrolling by k rows leaves item k in the middle row.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, mSelected * mItemHeight);
                report();
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // CANCEL also settles, so an interrupted drag still snaps to a row.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = -1;
            postDelayed(mSettle, 60);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With offset 1 and 80 px rows the height is fixed at 240 px, whatever the parent asks.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(mItemHeight * (mOffset * 2 + 1), MeasureSpec.EXACTLY));
    }

    private final Runnable mSettle = new Runnable() {
        @Override
        public void run() {
            // A fling is still moving, so poll again.
            if (getScrollY() != mLastScrollY) {
                mLastScrollY = getScrollY();
                postDelayed(this, 60);
                return;
            }
            if (mItems.isEmpty()) {
                return;
            }
            // Nearest row by rounding: scroll 130 with 80 px rows gives 1.625, so item 2; then
            // clamped to the item range.
            mSelected = Math.max(0, Math.min(Math.round(getScrollY() / (float) mItemHeight), mItems.size() - 1));
            smoothScrollTo(0, mSelected * mItemHeight);
            highlight();
            report();
        }
    };

    private void report() {
        if (mListener != null && !mItems.isEmpty()) {
            // The offset is added: with offset 1, the third item (index 2) reports 3.
            mListener.onSelected(mSelected + mOffset, mItems.get(mSelected));
        }
    }

    private void highlight() {
        // Child index mSelected + offset is the selected row because the blank rows come first;
        // every child is a TextView built by row.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(i == mSelected + mOffset ? Color.parseColor("#1E88E5") : Color.GRAY);
        }
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        // Each row has exactly mItemHeight, which the scroll arithmetic depends on.
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(17);
        tv.setSingleLine(true);
        tv.setText(text);
        return tv;
    }
}
