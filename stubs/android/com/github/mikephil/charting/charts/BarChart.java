// Replacement of library MPAndroidChart 3.1 (not served here): a chart of bars. Each entry is a bar
// of the data's bar width centred on its x, from 0 to its y (cut at the axis range); the selected
// bar is overlaid with its set's highlight colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends Chart<BarData> {
    private final RectF bar = new RectF();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return getData() == null ? 0f : getData().getBarWidth() / 2;
    }

    @Override
    protected boolean yFromZero() {
        return true;
    }

    /** The bar of an entry in pixels, or false when it lies outside the plot area. */
    private boolean barRect(Entry e) {
        float half = getData().getBarWidth() / 2;
        bar.set(px(e.getX() - half), py(Math.max(e.getY(), 0f)), px(e.getX() + half), py(Math.min(e.getY(), 0f)));
        return bar.intersect(content);
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getData();
        paint.setPathEffect(null);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = entry(set, i);
                if (e == null) {
                    break;
                }
                if (barRect(e)) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    canvas.drawRect(bar, paint);
                    drawValue(canvas, set, e, bar.centerX(), bar.top);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float px, float py) {
        if (barRect(e)) {
            int c = set.getHighLightColor();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.argb(120, Color.red(c), Color.green(c), Color.blue(c)));
            canvas.drawRect(bar, paint);
        }
    }
}
