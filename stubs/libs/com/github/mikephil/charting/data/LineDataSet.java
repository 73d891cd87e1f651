// Stand-in for MPAndroidChart (library not served by any registry here): the entries of one line.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * mode, cubicIntensity and drawCircleHole are only stored, since LineChart here ignores them.
 */
public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public float lineWidth = 1f;
    public int circleColor = 0xFF1E88E5;
    public float circleRadius = 4f;
    public Mode mode = Mode.LINEAR;
    public float cubicIntensity = 0.2f;
    public boolean drawCircleHole = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setCubicIntensity(float intensity) {
        this.cubicIntensity = intensity;
    }

    public void setDrawCircleHole(boolean draw) {
        this.drawCircleHole = draw;
    }
}
