// Stand-in for MPAndroidChart (library not served by any registry here): the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The value-line settings and selectionShift are only stored, because PieChart here draws no value
 * lines and does no selection.
 */
public class PieDataSet extends DataSet<PieEntry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public float valueLinePart1OffsetPercentage = 75f;
    public float selectionShift = 12f;
    public int valueLineColor = 0xFF000000;
    public ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    public float sliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        this.valueLinePart1OffsetPercentage = percentage;
    }

    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }

    public void setValueLineColor(int color) {
        this.valueLineColor = color;
    }

    public void setYValuePosition(ValuePosition position) {
        this.yValuePosition = position;
    }

    public void setSliceSpace(float space) {
        this.sliceSpace = space;
    }
}
