// Replacement of library MPAndroidChart 3.1 (not served here): what a chart draws over the selected
// entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the entry shown at pixel (posX, posY) of the chart. */
    void draw(Canvas canvas, float posX, float posY);
}
