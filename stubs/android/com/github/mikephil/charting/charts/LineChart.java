// Replacement of library MPAndroidChart 3.1 (not served here): a chart of lines. Each data set is a
// line through its entries in list order (skipped when its width is 0 or its colour transparent)
// with a circle on each point; the selected point gets cross lines in the set's highlight colour.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as straight segments between its entries in list order, then a circle on
 * each point; unlike MPAndroidChart, it has no cubic or stepped line modes.
 */
public class LineChart extends Chart<LineData> {
    private final Path path = new Path();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected boolean yFromZero() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        LineData data = getData();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            int n = set.getEntryCount();
            if (set.getLineWidth() > 0 && Color.alpha(set.getColor()) > 0 && n > 1) {
                path.reset();
                for (int i = 0; i < n; i++) {
                    Entry e = entry(set, i);
                    if (e == null) {
                        break;
                    }
                    if (i == 0) {
                        path.moveTo(px(e.getX()), py(e.getY()));
                    } else {
                        path.lineTo(px(e.getX()), py(e.getY()));
                    }
                }
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(dp(set.getLineWidth()));
                canvas.drawPath(path, paint);
            }
            float radius = dp(set.getCircleRadius());
            for (int i = 0; i < n; i++) {
                Entry e = entry(set, i);
                if (e == null) {
                    break;
                }
                float x = px(e.getX());
                if (x < content.left - radius || x > content.right + radius) {
                    continue;
                }
                float y = py(e.getY());
                if (set.isDrawCirclesEnabled() && radius > 0) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white and half the circle's radius here, whereas
                        // MPAndroidChart takes both from the data set's hole colour and hole
                        // radius.
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, radius / 2, paint);
                    }
                }
                drawValue(canvas, set, e, x, y);
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float px, float py) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getHighLightColor());
        // The cross lines are always 1dp wide and solid here, whereas MPAndroidChart uses the data
        // set's highlight line width, 0.5dp by default.
        paint.setStrokeWidth(dp(1));
        canvas.drawLine(px, content.top, px, content.bottom, paint);
        canvas.drawLine(content.left, py, content.right, py, paint);
    }
}
