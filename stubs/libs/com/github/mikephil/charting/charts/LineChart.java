// Stand-in for MPAndroidChart (library not served by any registry here): a line through the entries, with a dot and the value at each.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int s = 0; s < mData.dataSets.size(); s++) {
            LineDataSet set = mData.dataSets.get(s);
            List<Entry> values = set.values;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.lineWidth * mDensity);
            mPaint.setColor(set.getColor(0));
            for (int i = 1; i < values.size(); i++) {
                // Points are always joined by straight segments, so LineDataSet.mode and
                // cubicIntensity have no effect here, unlike the library.
                canvas.drawLine(px(values.get(i - 1).getX()), py(values.get(i - 1).getY()), px(values.get(i).getX()), py(values.get(i).getY()), mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(set.valueTextSize * mDensity);
            for (Entry e : values) {
                mPaint.setColor(set.circleColor);
                // Half of circleRadius is used as the radius and no hole is drawn. The library
                // uses circleRadius as the radius and draws a hole by default.
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.circleRadius * mDensity / 2, mPaint);
                if (set.drawValues) {
                    mPaint.setColor(set.valueTextColor);
                    canvas.drawText(set.format(e, s), px(e.getX()) + 6 * mDensity, py(e.getY()) - 6 * mDensity, mPaint);
                }
            }
        }
    }
}
