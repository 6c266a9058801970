// Replacement of library MPAndroidChart 3.1 (not served here): a horizontal line at a y value (for
// example a target range bound), with an optional label above its right end.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine {
    public enum LimitLabelPosition { RIGHT_TOP }

    final float limit;
    final String label;
    int lineColor = Color.rgb(237, 91, 91);
    float lineWidth = 2f;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        // RIGHT_TOP is the only position drawn.
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public int getLineColor() {
        return lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
