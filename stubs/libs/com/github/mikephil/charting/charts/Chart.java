// Stand-in for MPAndroidChart (library not served by any registry here): a View that holds its data, description and legend and draws them plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTop = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraRight = offset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    /**
     * Both animate calls just redraw at once and ignore the duration, whereas the library animates
     * the drawing over that time.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.dataSets.isEmpty()) {
            mPaint.setColor(0xFF999999);
            mPaint.setTextSize(14 * mDensity);
            // When there is no data, a fixed placeholder text is drawn. The library shows its own
            // text here, which can be set.
            canvas.drawText("暂无数据", getWidth() / 2f - 28 * mDensity, getHeight() / 2f, mPaint);
            return;
        }
        float top = mExtraTop * mDensity;
        // The legend is always a row of squares across the top, and its form, alignment,
        // orientation and drawInside settings are ignored. The library places it bottom left by
        // default.
        if (mLegend.enabled) {
            float x = mExtraLeft * mDensity + 8 * mDensity;
            mPaint.setTextSize(mLegend.textSize * mDensity);
            for (int i = 0; i < mData.dataSets.size(); i++) {
                DataSet<?> set = mData.set(i);
                mPaint.setColor(set.getColor(0));
                canvas.drawRect(x, top + 4 * mDensity, x + 10 * mDensity, top + 14 * mDensity, mPaint);
                mPaint.setColor(0xFF333333);
                canvas.drawText(set.label, x + 14 * mDensity, top + 14 * mDensity, mPaint);
                x += mPaint.measureText(set.label) + 30 * mDensity;
            }
            top += 20 * mDensity;
        }
        if (mDescription.enabled && mDescription.text.length() > 0) {
            mPaint.setColor(0xFF666666);
            mPaint.setTextSize(10 * mDensity);
            canvas.drawText(mDescription.text, getWidth() - mPaint.measureText(mDescription.text) - 8 * mDensity, getHeight() - 8 * mDensity, mPaint);
        }
        drawData(canvas, mExtraLeft * mDensity, top, getWidth() - mExtraRight * mDensity, getHeight() - mExtraBottom * mDensity);
    }

    protected abstract void drawData(Canvas canvas, float left, float top, float right, float bottom);
}
