// Replacement of library MPAndroidChart 3.1 (not served here): the entries of one series with its
// label, colour, highlight colour and whether the values are written next to the points.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one colour and no x/y bounds of its entries, unlike the library's DataSet, which keeps a
 * colour list and its entries' min and max; ChartData here scans the entries itself.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean drawValues = true;

    protected DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
    }

    public List<T> getValues() {
        return values;
    }

    public void setValues(List<T> values) {
        this.values = values == null ? new ArrayList<T>() : values;
    }

    public void clear() {
        values.clear();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
