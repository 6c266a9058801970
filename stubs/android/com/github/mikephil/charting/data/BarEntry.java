// Replacement of library MPAndroidChart 3.1 (not served here): one bar of a bar chart.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        setX(x);
        setY(y);
    }

    public BarEntry(float x, float y, Object data) {
        this(x, y);
        setData(data);
    }
}
