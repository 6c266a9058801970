// Replacement of library MPAndroidChart 3.1 (not served here): a marker made of a layout. The layout
// is inflated into this view; refreshContent measures it for the new content and draw paints it at
// the entry moved by getOffset(), kept inside the chart it is set on.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    private Chart<?> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    public void setChartView(Chart<?> chart) {
        this.chart = chart;
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float dx = offset.x;
        float dy = offset.y;
        if (posX + dx < 0) {
            dx = -posX;
        } else if (chart != null && posX + dx + getWidth() > chart.getWidth()) {
            dx = chart.getWidth() - posX - getWidth();
        }
        if (posY + dy < 0) {
            dy = -posY;
        } else if (chart != null && posY + dy + getHeight() > chart.getHeight()) {
            dy = chart.getHeight() - posY - getHeight();
        }
        int save = canvas.save();
        canvas.translate(posX + dx, posY + dy);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
