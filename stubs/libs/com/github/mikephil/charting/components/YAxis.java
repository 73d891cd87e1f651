// Stand-in for MPAndroidChart (library not served by any registry here): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public float xOffset;

    public void setXOffset(float offset) {
        this.xOffset = offset;
    }
}
