// Stand-in for MPAndroidChart (library not served by any registry here): bars at their entries' x, groupable by series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mValueAboveBar = true;
    /**
     * Both flags are only stored and drawValues never reads them. So this stub draws no bar
     * shadow, unlike MPAndroidChart, which draws one behind each bar when enabled.
     */
    public boolean drawBarShadow;
    public boolean highlightFullBar;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    public void setDrawValueAboveBar(boolean above) {
        mValueAboveBar = above;
    }

    public void setDrawBarShadow(boolean draw) {
        drawBarShadow = draw;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void drawValues(Canvas canvas) {
        float half = mData.barWidth / 2f;
        for (int s = 0; s < mData.dataSets.size(); s++) {
            DataSet<BarEntry> set = (DataSet<BarEntry>) mData.set(s);
            mPaint.setTextSize(set.valueTextSize * mDensity);
            for (BarEntry e : set.values) {
                mPaint.setColor(set.getColor(0));
                float top = py(e.getY());
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), py(yMin), mPaint);
                if (set.drawValues) {
                    String text = set.format(e, s);
                    mPaint.setColor(set.valueTextColor);
                    float y = mValueAboveBar ? top - 2 * mDensity : top + 12 * mDensity;
                    canvas.drawText(text, px(e.getX()) - mPaint.measureText(text) / 2, y, mPaint);
                }
            }
        }
    }
}
