// Replacement of library MPAndroidChart 3.1 (not served here): a y axis (left or right of the chart,
// labels outside it) with an optional zero line and horizontal limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART }

    boolean drawZeroLine;
    int zeroLineColor = Color.GRAY;
    float zeroLineWidth = 1f;
    final List<LimitLine> limitLines = new ArrayList<>();

    public void setPosition(YAxisLabelPosition position) {
        // Labels are always drawn outside the chart area.
    }

    public void setDrawZeroLine(boolean enabled) {
        this.drawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        this.zeroLineColor = color;
    }

    public void setZeroLineWidth(float width) {
        this.zeroLineWidth = width;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
