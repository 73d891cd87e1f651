// Stand-in for MPAndroidChart (library not served by any registry here): a few colour sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /**
     * Each set here holds three colours, whereas the library's sets hold five, with other values.
     */
    public static final int[] VORDIPLOM_COLORS = {Color.rgb(200, 230, 160), Color.rgb(250, 240, 150), Color.rgb(250, 200, 140)};
    public static final int[] JOYFUL_COLORS = {Color.rgb(220, 80, 120), Color.rgb(250, 150, 20), Color.rgb(250, 210, 50)};
    public static final int[] COLORFUL_COLORS = {Color.rgb(190, 40, 40), Color.rgb(40, 120, 190), Color.rgb(60, 160, 80)};
    public static final int[] LIBERTY_COLORS = {Color.rgb(200, 225, 255), Color.rgb(140, 200, 210), Color.rgb(100, 160, 170)};
    public static final int[] PASTEL_COLORS = {Color.rgb(170, 120, 170), Color.rgb(120, 150, 200), Color.rgb(200, 180, 140)};

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
