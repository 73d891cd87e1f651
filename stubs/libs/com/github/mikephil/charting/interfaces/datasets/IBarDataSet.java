// Stand-in for MPAndroidChart (library not served by any registry here): the type of a bar series.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
