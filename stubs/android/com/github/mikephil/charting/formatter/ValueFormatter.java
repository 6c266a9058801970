// Replacement of library MPAndroidChart 3.1 (not served here): turns an axis value into its label.
// The app subclasses it; without a subclass the charts write the number itself.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private static final DecimalFormat NUMBER = new DecimalFormat("#.##");

    public String getFormattedValue(float value) {
        return NUMBER.format(value);
    }
}
