// Replacement of library MPAndroidChart 3.1 (not served here): the settings an axis shares (its labels,
// range, steps, grid and axis lines). Sizes and offsets are in dp. The charts read these fields when
// they draw through the getters, and computeLabels gives the label values for a range.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    boolean enabled = true;
    float textSize = 10f;
    int textColor = Color.BLACK;
    float xOffset = 5f;
    float yOffset = 5f;
    boolean drawGridLines = true;
    boolean drawAxisLine = true;
    float[] gridDash;
    float gridDashPhase;
    boolean granularityEnabled;
    float granularity = 1f;
    boolean customMin;
    boolean customMax;
    float axisMinimum;
    float axisMaximum;
    int labelCount = 6;
    boolean forceLabels;
    ValueFormatter valueFormatter;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    /** Draws the grid lines dashed: dash length, gap and phase in dp. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        this.gridDash = new float[]{lineLength, spaceLength};
        this.gridDashPhase = phase;
    }

    /** The smallest step between two labels; setting it turns the limit on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public void setAxisMinimum(float min) {
        this.customMin = true;
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.customMax = true;
        this.axisMaximum = max;
    }

    /** About how many labels to show; with force, exactly that many, spread evenly over the range. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(0, Math.min(25, count));
        this.forceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** {dash, gap, phase} in dp, or null for solid grid lines. */
    public float[] getGridDash() {
        return gridDash == null ? null : new float[]{gridDash[0], gridDash[1], gridDashPhase};
    }

    public boolean isAxisMinCustom() {
        return customMin;
    }

    public boolean isAxisMaxCustom() {
        return customMax;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    boolean isCenterAxisLabels() {
        return false;
    }

    /**
     * The values to label between min and max: with a forced count, exactly labelCount values from
     * min to max; otherwise the multiples of a round step (1, 2, 2.5 or 5 times a power of ten, at
     * least the granularity when that is on) giving about labelCount labels.
     */
    public float[] computeLabels(float min, float max) {
        float range = max - min;
        if (labelCount == 0 || !(range > 0) || Float.isInfinite(range)) {
            return new float[0];
        }
        if (forceLabels) {
            float[] out = new float[labelCount];
            float step = labelCount > 1 ? range / (labelCount - 1) : 0f;
            for (int i = 0; i < labelCount; i++) {
                out[i] = min + i * step;
            }
            return out;
        }
        double raw = range / labelCount;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = 10 * magnitude;
        for (double m : new double[]{1, 2, 2.5, 5}) {
            if (m * magnitude >= raw - 1e-9 * magnitude) {
                step = m * magnitude;
                break;
            }
        }
        if (granularityEnabled && step < granularity) {
            step = granularity;
        }
        double first = Math.ceil(min / step - 1e-6) * step;
        boolean center = isCenterAxisLabels();
        if (center) {
            first -= step;
        }
        java.util.List<Float> values = new java.util.ArrayList<>();
        for (int k = 0; first + k * step <= max + step * 1e-6 && k < 100; k++) {
            double value = first + k * step + (center ? step / 2 : 0);
            if (value >= min - step * 1e-6 && value <= max + step * 1e-6) {
                values.add((float) (Math.abs(value) < step * 1e-6 ? 0 : value));
            }
        }
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = values.get(i);
        }
        return out;
    }

    /** The label for a value: the app's formatter, or the number with as many decimals as the step needs. */
    public String getFormattedLabel(float value, float[] labels) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value);
        }
        float step = labels.length > 1 ? Math.abs(labels[1] - labels[0]) : 1f;
        int decimals = step >= 1 || step == 0 ? 0 : (int) Math.ceil(-Math.log10(step) - 1e-6);
        return String.format(java.util.Locale.US, "%." + Math.min(decimals, 6) + "f", value);
    }
}
