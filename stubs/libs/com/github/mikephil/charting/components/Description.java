// Stand-in for MPAndroidChart (library not served by any registry here): the chart's description text.
package com.github.mikephil.charting.components;

public class Description {
    public boolean enabled = true;
    public String text = "";

    public Description() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }
}
