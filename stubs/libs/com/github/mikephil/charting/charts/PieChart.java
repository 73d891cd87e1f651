// Stand-in for MPAndroidChart (library not served by any registry here): slices proportional to the entries' values, with an optional hole and value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * The transparent circle, drag rotation and tap highlighting are stored but never acted on here.
 * The library draws the circle and rotates on drag by default.
 */
public class PieChart extends Chart<PieData> {
    private float mRotation = 270f;
    private boolean mDrawHole = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadius = 50f;
    public float transparentCircleRadius;
    public int transparentCircleColor;
    public int transparentCircleAlpha;
    public boolean rotationEnabled = true;
    public boolean highlightPerTap = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = 0xFF000000;
    private float mCenterTextSize = 12f;
    private Typeface mCenterTypeface = Typeface.DEFAULT;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransparentCircleRadius(float radius) {
        transparentCircleRadius = radius;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setRotationAngle(float angle) {
        mRotation = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawHoleEnabled(boolean draw) {
        mDrawHole = draw;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDrawEntryLabels(boolean draw) {
        mDrawEntryLabels = draw;
    }

    public void setDrawCenterText(boolean draw) {
        mDrawCenterText = draw;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setCenterTextSizePixels(float size) {
        mCenterTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTypeface = typeface;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        PieDataSet set = mData.dataSets.get(0);
        float total = 0;
        for (PieEntry e : set.values) {
            total += e.getY();
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float r = Math.min(right - left, bottom - top) / 2f - 24 * mDensity;
        if (total <= 0 || r <= 0) {
            return;
        }
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        mPaint.setTextSize(set.valueTextSize * mDensity);
        float angle = mRotation;
        for (int i = 0; i < set.values.size(); i++) {
            PieEntry e = set.values.get(i);
            float sweep = e.getY() / total * 360f;
            mPaint.setColor(set.getColor(i));
            // sliceSpace is taken off each sweep in degrees, whereas the library treats it as a
            // gap in dp.
            canvas.drawArc(oval, angle, Math.max(0, sweep - set.sliceSpace), true, mPaint);
            double mid = Math.toRadians(angle + sweep / 2f);
            // Values outside a slice are placed with no value lines, so the value-line settings on
            // PieDataSet have no effect.
            float out = set.yValuePosition == PieDataSet.ValuePosition.OUTSIDE_SLICE ? r + 14 * mDensity : r * 0.8f;
            float tx = cx + (float) Math.cos(mid) * out;
            float ty = cy + (float) Math.sin(mid) * out;
            if (set.drawValues && e.getY() > 0) {
                String text = set.format(e, 0);
                if (mDrawEntryLabels && e.getLabel() != null) {
                    // The entry label is joined to the value text, whereas the library draws entry
                    // labels apart from the values.
                    text = e.getLabel() + " " + text;
                }
                mPaint.setColor(set.valueTextColor);
                canvas.drawText(text, tx - mPaint.measureText(text) / 2, ty, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, r * mHoleRadius / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mPaint.setColor(mCenterTextColor);
            mPaint.setTextSize(mCenterTextSize);
            mPaint.setTypeface(mCenterTypeface);
            canvas.drawText(mCenterText.toString(), cx - mPaint.measureText(mCenterText.toString()) / 2, cy, mPaint);
            mPaint.setTypeface(Typeface.DEFAULT);
        }
    }
}
