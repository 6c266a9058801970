// Replacement of library MPAndroidChart 3.1 (not served here): the row of colour squares and data set
// labels under the chart, drawn while enabled.
package com.github.mikephil.charting.components;

public class Legend {
    boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
