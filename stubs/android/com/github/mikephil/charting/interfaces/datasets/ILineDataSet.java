// Replacement of library MPAndroidChart 3.1 (not served here): a data set drawn as a line with circles.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();
}
