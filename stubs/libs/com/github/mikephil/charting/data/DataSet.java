// Stand-in for MPAndroidChart (library not served by any registry here): a list of entries with its label, colours and value formatting.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    public final List<T> values;
    public final String label;
    public List<Integer> colors = new ArrayList<>();
    public float valueTextSize = 10f;
    public int valueTextColor = 0xFF444444;
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    public IValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
        colors.add(0xFF1E88E5);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setDrawValues(boolean draw) {
        this.drawValues = draw;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /**
     * With no formatter the text is String.valueOf, so 12 shows as "12.0". The library's default
     * formatter rounds to chosen decimals.
     */
    public String format(T entry, int dataSetIndex) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(entry.getY(), entry, dataSetIndex, null)
                : String.valueOf(entry.getY());
    }
}
