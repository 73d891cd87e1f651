// Stand-in for MPAndroidChart (library not served by any registry here): the data sets of one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T> {
    public final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    /**
     * Every data set is cast to DataSet, so an IBarDataSet that is not one fails here, unlike the
     * library.
     */
    public DataSet<?> set(int i) {
        return (DataSet<?>) dataSets.get(i);
    }

    public void setDrawValues(boolean draw) {
        for (int i = 0; i < dataSets.size(); i++) {
            set(i).setDrawValues(draw);
        }
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (int i = 0; i < dataSets.size(); i++) {
            set(i).setValueFormatter(formatter);
        }
    }

    public void setValueTextSize(float size) {
        for (int i = 0; i < dataSets.size(); i++) {
            set(i).setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (int i = 0; i < dataSets.size(); i++) {
            set(i).setValueTextColor(color);
        }
    }
}
