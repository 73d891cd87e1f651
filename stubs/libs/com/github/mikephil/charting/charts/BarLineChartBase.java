// Stand-in for MPAndroidChart (library not served by any registry here): a chart with x and y axes, zoomable in x and dragged sideways.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

/**
 * Only the left y axis is drawn here, and grid lines and the grid background are never drawn,
 * whatever setDrawGridBackground or the axis settings say. The library draws the right axis and
 * the grid lines by default.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected boolean mDrawGridBackground = true;
    protected boolean mDrawBorders;
    protected float mVisibleMin = 0f;
    protected float mVisibleMax = Float.MAX_VALUE;
    private float mPan;
    private float mLastX;
    protected float xMin, xMax, yMin, yMax, vLeft, vRight, vTop, vBottom, vStart, vRange;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setDrawGridBackground(boolean draw) {
        mDrawGridBackground = draw;
    }

    public void setDrawBorders(boolean draw) {
        mDrawBorders = draw;
    }

    public void setVisibleXRangeMinimum(float range) {
        mVisibleMin = range;
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleMax = range;
    }

    /**
     * Only a one-finger horizontal drag is handled, and it pans the view. There is no pinch or
     * double-tap zoom and no highlighting, unlike the library; zoom comes only from the
     * ViewPortHandler matrix.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && vRight > vLeft) {
            mPan -= (event.getX() - mLastX) / (vRight - vLeft) * vRange;
            mLastX = event.getX();
            invalidate();
        }
        return true;
    }

    protected float px(float x) {
        return vLeft + (x - vStart) / vRange * (vRight - vLeft);
    }

    protected float py(float y) {
        return vBottom - (y - yMin) / (yMax - yMin) * (vBottom - vTop);
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float dataYMin = 0f;
        float dataYMax = 0f;
        for (int i = 0; i < mData.dataSets.size(); i++) {
            for (Entry e : mData.set(i).values) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 1;
        }
        if (mXAxis.axisMinimum != null) {
            xMin = mXAxis.axisMinimum;
        }
        if (mXAxis.axisMaximum != null) {
            xMax = mXAxis.axisMaximum;
        }
        yMin = mAxisLeft.axisMinimum != null ? mAxisLeft.axisMinimum : dataYMin;
        yMax = mAxisLeft.axisMaximum != null ? mAxisLeft.axisMaximum : (dataYMax > yMin ? dataYMax * 1.1f : yMin + 1);
        float full = Math.max(xMax - xMin, 1f);
        vRange = Math.max(Math.min(full / mViewPortHandler.getScaleX(), mVisibleMax), Math.min(mVisibleMin, full));
        mPan = Math.max(0, Math.min(mPan, full - vRange));
        vStart = xMin + mPan - (xMax == xMin ? 0.5f : 0);
        vLeft = left + 36 * mDensity;
        vRight = right - 12 * mDensity;
        vTop = top + 8 * mDensity;
        vBottom = bottom - 28 * mDensity;

        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(0xFF999999);
        canvas.drawLine(vLeft, vBottom, vRight, vBottom, mPaint);
        if (mAxisLeft.enabled) {
            if (mAxisLeft.drawAxisLine) {
                canvas.drawLine(vLeft, vTop, vLeft, vBottom, mPaint);
            }
            mPaint.setTextSize(mAxisLeft.textSize * mDensity);
            // forceLabels is ignored, so the labels are always spaced evenly from yMin to yMax.
            // Unless the count is forced, the library rounds the label interval.
            int count = Math.max(2, mAxisLeft.labelCount);
            float step = (yMax - yMin) / (count - 1);
            String format = "%." + (step >= 1 || step <= 0 ? 0 : (int) Math.ceil(-Math.log10(step) - 1e-6)) + "f";
            for (int i = 0; i < count; i++) {
                float y = yMin + step * i;
                mPaint.setColor(mAxisLeft.textColor);
                canvas.drawText(String.format(Locale.US, format, y), left + 2 * mDensity, py(y) + 4 * mDensity, mPaint);
            }
        }
        if (mDrawBorders) {
            mPaint.setColor(0xFFCCCCCC);
            canvas.drawLine(vRight, vTop, vRight, vBottom, mPaint);
            canvas.drawLine(vLeft, vTop, vRight, vTop, mPaint);
        }
        // The x labels appear only when a formatter is set, and always below the plot whatever
        // XAxis.position says. The library falls back to a default formatter and honours the
        // position.
        if (mXAxis.valueFormatter != null) {
            mPaint.setColor(mXAxis.textColor);
            mPaint.setTextSize(mXAxis.textSize * mDensity);
            float step = Math.max(1f, mXAxis.granularity);
            float shift = mXAxis.centerAxisLabels ? step / 2f : 0f;
            for (float x = (float) Math.ceil(xMin); x <= xMax - shift; x += step) {
                if (x + shift < vStart || x + shift > vStart + vRange) {
                    continue;
                }
                String label = mXAxis.valueFormatter.getFormattedValue(x + shift, mXAxis);
                canvas.save();
                canvas.rotate(mXAxis.labelRotationAngle, px(x + shift), vBottom + 14 * mDensity);
                canvas.drawText(label, px(x + shift) - mPaint.measureText(label) / 2, vBottom + 16 * mDensity, mPaint);
                canvas.restore();
            }
        }
        canvas.save();
        canvas.clipRect(vLeft, top, vRight, vBottom);
        drawValues(canvas);
        canvas.restore();
    }

    protected abstract void drawValues(Canvas canvas);
}
