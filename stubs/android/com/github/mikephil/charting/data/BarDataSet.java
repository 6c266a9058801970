// Replacement of library MPAndroidChart 3.1 (not served here): a series drawn as bars. Entries carry
// no icons here, so setDrawIcons only records the choice.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private boolean drawIcons = true;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }
}
