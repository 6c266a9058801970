// Replacement of library MPAndroidChart 3.1 (not served here): what the charts read from a data set
// to draw it and to find the entry under a touch.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    int getHighLightColor();

    boolean isDrawValuesEnabled();
}
