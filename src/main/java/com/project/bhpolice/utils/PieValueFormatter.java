/*
 * Labels pie slices as a headcount: the value is truncated to an int and followed by 人, so 12.7
 * shows as 12人.
 */
package com.project.bhpolice.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 饼图数值：显示人数
 */
public class PieValueFormatter implements IValueFormatter {

    public PieValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return (int) value + "人";
    }
}
