// Replacement of library MPAndroidChart 3.1 (not served here): the x axis, labelled under the chart.
// Extra space (in x units) is added beside the data when no axis minimum/maximum is set; centred
// labels sit half a step after each step value.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    boolean centerAxisLabels;
    float spaceMin;
    float spaceMax;

    public void setPosition(XAxisPosition position) {
        // BOTTOM is the only position the charts draw.
    }

    public void setCenterAxisLabels(boolean enabled) {
        this.centerAxisLabels = enabled;
    }

    public void setSpaceMin(float space) {
        this.spaceMin = space;
    }

    public void setSpaceMax(float space) {
        this.spaceMax = space;
    }

    @Override
    boolean isCenterAxisLabels() {
        return centerAxisLabels;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public float getSpaceMax() {
        return spaceMax;
    }
}
