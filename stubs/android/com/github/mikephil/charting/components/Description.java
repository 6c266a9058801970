// Replacement of library MPAndroidChart 3.1 (not served here): a text written in the bottom right
// corner of the chart while enabled.
package com.github.mikephil.charting.components;

public class Description {
    boolean enabled = true;
    String text = "Description Label";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }
}
