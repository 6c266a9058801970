// Replacement of library MPAndroidChart 3.1 (not served here): the base of LineChart and BarChart. It
// holds the data and the axes, scales the axes (custom minimum/maximum or the data bounds, about
// labelCount labels on round steps, or exactly labelCount when forced, granularity, formatter),
// draws the grid, zero line, limit lines, axis labels, legend, description, the no-data text and the
// marker of the selected entry, and handles touch: a tap (or a drag while fully zoomed out) selects
// the nearest entry and tells the OnChartValueSelectedListener, a pinch or double tap zooms the x
// axis (bounded by setVisibleXRangeMinimum), a drag pans a zoomed chart and a fling keeps panning,
// slowing by the friction coefficient each frame. Only the x axis zooms: every caller turns y
// scaling off. Sizes given to the chart, axes and data sets are in dp.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    private static final float MAX_ZOOM = 100f;
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("#.##");

    private T data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    /**
     * Stored by setScaleEnabled and setScaleYEnabled, but this stub never reads it, so the y axis
     * never zooms. In MPAndroidChart, this switch lets a pinch or double tap scale the y axis as
     * well.
     */
    private boolean scaleYEnabled = true;
    /**
     * Stored but never read in this stub, so a pinch always scales x only. In MPAndroidChart,
     * pinch zoom scales both axes together when it is on.
     */
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean dragDeceleration = true;
    private float frictionCoef = 0.9f;
    private boolean drawBorders;
    private boolean drawGridBackground;
    private IMarker marker;
    private float extraBottomOffset;
    private float visibleXRangeMinimum;
    private int maxVisibleValueCount = 100;
    private OnChartValueSelectedListener selectedListener;
    private Highlight highlight;
    private Entry highlightEntry;

    /** X zoom factor (1 = whole axis) and where the visible part sits (0 = left end, 1 = right end). */
    private float zoomX = 1f;
    private float panFraction;
    private float flingVelocity;

    /** Computed by computeViewport: the plot area in pixels, the axis range and the visible ranges. */
    protected final RectF content = new RectF();
    private float axisXMin, axisXMax;
    protected float xMin, xMax, yMin, yMax;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                flingVelocity = 0;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectAt(e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapToZoom && scaleXEnabled) {
                    zoomAt(1.4f, e.getX());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaler.isInProgress()) {
                    return true;
                }
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragEnabled && zoomX > 1f) {
                    pan(distanceX);
                } else {
                    selectAt(e2.getX(), e2.getY(), false);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (dragEnabled && dragDeceleration && zoomX > 1f) {
                    flingVelocity = -velocityX;
                    postOnAnimation(flingStep);
                }
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleXEnabled) {
                    zoomAt(detector.getScaleFactor(), detector.getFocusX());
                }
                return true;
            }
        });
    }

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (Math.abs(flingVelocity) < 10f || !pan(flingVelocity * 0.016f)) {
                flingVelocity = 0;
                return;
            }
            flingVelocity *= Math.min(frictionCoef, 0.999f);
            postOnAnimation(this);
        }
    };

    // ---- members the app calls ----

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        highlightEntry = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Takes up changed entries: recomputes the data bounds the axes are scaled from. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    public void clear() {
        data = null;
        highlight = null;
        highlightEntry = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        this.noDataTextColor = color;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        this.dragDeceleration = enabled;
    }

    /** 0 stops a fling at once, values near 1 let it glide long. */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.frictionCoef = Math.max(0f, coef);
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setExtraBottomOffset(float offsetDp) {
        this.extraBottomOffset = offsetDp;
    }

    /** Zooming in stops when this many x units are visible. */
    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
    }

    /** Values are written next to the points only while fewer than this many (times the zoom) are shown. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectedListener = listener;
    }

    /** Multiplies the x zoom by scaleX (1 at least, so 0 zooms fully out) keeping pixel x in place. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // This stub ignores scaleY and y. MPAndroidChart's zoom also scales the y axis by scaleY
        // around pixel y.
        zoomAt(scaleX, x);
    }

    // ---- what the two charts supply ----

    /** Room beside the first and last x value (half a bar for bar charts). */
    protected abstract float xPadding();

    /** Whether the y range always reaches 0 (bars grow from 0). */
    protected abstract boolean yFromZero();

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float px, float py);

    // ---- scaling ----

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** The entry at index i of a set, or null when the app changed the list meanwhile. */
    protected static Entry entry(IDataSet<? extends Entry> set, int i) {
        try {
            return set.getEntryForIndex(i);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0 && data.getXMax() >= data.getXMin();
    }

    private float[] yRange(YAxis axis) {
        float lo = 0f;
        float hi = 0f;
        if (hasEntries()) {
            lo = data.getYMin();
            hi = data.getYMax();
        }
        if (yFromZero()) {
            lo = Math.min(lo, 0f);
            hi = Math.max(hi, 0f);
        }
        float space = (hi - lo) * 0.1f;
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : (yFromZero() && lo >= 0 ? lo : lo - space);
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : hi + space;
        return fixRange(axis, min, max);
    }

    private static float[] fixRange(AxisBase axis, float min, float max) {
        if (!(max > min)) {
            if (axis.isAxisMinCustom() && !axis.isAxisMaxCustom()) {
                max = min + 1f;
            } else if (axis.isAxisMaxCustom() && !axis.isAxisMinCustom()) {
                min = max - 1f;
            } else {
                min -= 0.5f;
                max = min + 1f;
            }
        }
        return new float[]{min, max};
    }

    private float maxZoom() {
        float range = axisXMax - axisXMin;
        return visibleXRangeMinimum > 0 ? Math.max(1f, range / visibleXRangeMinimum) : MAX_ZOOM;
    }

    /** Works out the axis ranges, the visible x range and the plot area for the current size. */
    protected void computeViewport() {
        float lo = 0f;
        float hi = 0f;
        if (hasEntries()) {
            lo = data.getXMin() - xPadding();
            hi = data.getXMax() + xPadding();
        }
        float[] xr = fixRange(xAxis,
                xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : lo - xAxis.getSpaceMin(),
                xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : hi + xAxis.getSpaceMax());
        axisXMin = xr[0];
        axisXMax = xr[1];
        zoomX = Math.max(1f, Math.min(zoomX, maxZoom()));
        float range = axisXMax - axisXMin;
        float visible = range / zoomX;
        xMin = axisXMin + panFraction * (range - visible);
        xMax = xMin + visible;
        // Every data set is drawn against the left axis range, and the right axis only gets its
        // own labels. MPAndroidChart instead scales each set on the axis named by its
        // AxisDependency.
        float[] yr = yRange(axisLeft);
        yMin = yr[0];
        yMax = yr[1];

        float minOffset = dp(10);
        float left = minOffset;
        float right = minOffset;
        if (axisLeft.isEnabled()) {
            left += labelWidth(axisLeft, yr) + dp(axisLeft.getXOffset());
        }
        if (axisRight.isEnabled()) {
            right += labelWidth(axisRight, yRange(axisRight)) + dp(axisRight.getXOffset());
        }
        float bottom = minOffset + dp(extraBottomOffset);
        if (xAxis.isEnabled()) {
            paint.setTextSize(dp(xAxis.getTextSize()));
            bottom += paint.getFontSpacing() + dp(xAxis.getYOffset());
        }
        if (legend.isEnabled()) {
            bottom += dp(18);
        }
        content.set(left, minOffset, Math.max(left + 1, getWidth() - right), Math.max(minOffset + 1, getHeight() - bottom));
    }

    private float labelWidth(YAxis axis, float[] range) {
        paint.setTextSize(dp(axis.getTextSize()));
        float[] labels = axis.computeLabels(range[0], range[1]);
        float width = 0f;
        for (float v : labels) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(v, labels)));
        }
        return width;
    }

    private void zoomAt(float factor, float pixelX) {
        computeViewport();
        float range = axisXMax - axisXMin;
        float fraction = content.width() > 0 ? Math.max(0f, Math.min(1f, (pixelX - content.left) / content.width())) : 0.5f;
        float anchor = xMin + fraction * (xMax - xMin);
        zoomX = Math.max(1f, Math.min(zoomX * factor, maxZoom()));
        float visible = range / zoomX;
        float newMin = Math.max(axisXMin, Math.min(anchor - fraction * visible, axisXMax - visible));
        panFraction = range - visible > 0 ? (newMin - axisXMin) / (range - visible) : 0f;
        invalidate();
    }

    /** Moves the visible x range by a distance in pixels; false when already at that end. */
    private boolean pan(float distancePx) {
        computeViewport();
        float range = axisXMax - axisXMin;
        float visible = xMax - xMin;
        if (range - visible <= 0 || content.width() <= 0) {
            return false;
        }
        float newMin = Math.max(axisXMin, Math.min(xMin + distancePx / content.width() * visible, axisXMax - visible));
        float newFraction = (newMin - axisXMin) / (range - visible);
        boolean moved = newFraction != panFraction;
        panFraction = newFraction;
        invalidate();
        return moved;
    }

    // ---- selection ----

    /** Selects the entry nearest to the touch in x (then in y); a tap on the selected one clears it. */
    private void selectAt(float x, float y, boolean tap) {
        if (data == null) {
            return;
        }
        computeViewport();
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = entry(set, i);
                if (e == null) {
                    break;
                }
                float ex = px(e.getX());
                if (ex < content.left - 1 || ex > content.right + 1) {
                    continue;
                }
                float dx = Math.abs(ex - x);
                float dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx - 1 || (dx <= bestDx + 1 && dy < bestDy)) {
                    best = e;
                    bestSet = s;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        if (best == null || (tap && best == highlightEntry) || Math.hypot(bestDx, bestDy) > dp(500)) {
            boolean had = highlightEntry != null;
            highlight = null;
            highlightEntry = null;
            invalidate();
            if (selectedListener != null && (tap || had)) {
                selectedListener.onNothingSelected();
            }
            return;
        }
        if (best == highlightEntry) {
            return;
        }
        highlight = new Highlight(best.getX(), best.getY(), bestSet);
        highlightEntry = best;
        invalidate();
        if (selectedListener != null) {
            selectedListener.onValueSelected(best, highlight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    // ---- drawing ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        if (data == null) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(noDataTextColor);
                paint.setTextSize(dp(12));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        computeViewport();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        float[] xLabels = xAxis.isEnabled() ? xAxis.computeLabels(xMin, xMax) : new float[0];
        float[] yLabels = axisLeft.isEnabled() ? axisLeft.computeLabels(yMin, yMax) : new float[0];
        drawGrid(canvas, xLabels, yLabels);
        drawLimitLines(canvas);

        int save = canvas.save();
        canvas.clipRect(content.left - dp(4), content.top - dp(4), content.right + dp(4), content.bottom + dp(4));
        drawData(canvas);
        Entry selected = validHighlight();
        if (selected != null) {
            drawHighlight(canvas, data.getDataSetByIndex(highlight.getDataSetIndex()), selected, px(selected.getX()), py(selected.getY()));
        }
        canvas.restoreToCount(save);

        drawAxisLines(canvas);
        drawXLabels(canvas, xLabels);
        drawYLabels(canvas, axisLeft, yLabels, yMin, yMax, true);
        if (axisRight.isEnabled()) {
            float[] yr = yRange(axisRight);
            drawYLabels(canvas, axisRight, axisRight.computeLabels(yr[0], yr[1]), yr[0], yr[1], false);
        }
        drawLegend(canvas);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(8));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(10), getHeight() - dp(10), paint);
        }
        if (selected != null && marker != null) {
            float mx = px(selected.getX());
            if (mx >= content.left - 1 && mx <= content.right + 1) {
                marker.refreshContent(selected, highlight);
                marker.draw(canvas, mx, py(selected.getY()));
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }

    /** The selected entry while it is still part of the data, else null (and the selection is dropped). */
    private Entry validHighlight() {
        if (highlight == null) {
            return null;
        }
        IDataSet<? extends Entry> set = data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (entry(set, i) == highlightEntry) {
                    return highlightEntry;
                }
            }
        }
        highlight = null;
        highlightEntry = null;
        return null;
    }

    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        // Grid lines here are always gray and 0.7 dp wide; only the dash comes from the axis.
        // MPAndroidChart also takes the grid colour and width from the axis, through setGridColor
        // and setGridLineWidth.
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(0.7f));
        float[] dash = axis.getGridDash();
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
    }

    private void drawGrid(Canvas canvas, float[] xLabels, float[] yLabels) {
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            gridPaint(xAxis);
            for (float v : xLabels) {
                float x = px(v);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            gridPaint(axisLeft);
            for (float v : yLabels) {
                float y = py(v);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        paint.setPathEffect(null);
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            paint.setColor(axisLeft.getZeroLineColor());
            paint.setStrokeWidth(dp(axisLeft.getZeroLineWidth()));
            canvas.drawLine(content.left, py(0), content.right, py(0), paint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        paint.setPathEffect(null);
        for (LimitLine line : axisLeft.getLimitLines()) {
            if (line.getLimit() < yMin || line.getLimit() > yMax) {
                continue;
            }
            float y = py(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(content.left, y, content.right, y, paint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                // The label takes the line colour and the left axis text size, and it always sits
                // at the top right of the line. MPAndroidChart's LimitLine has its own text
                // colour, text size and label position.
                paint.setStyle(Paint.Style.FILL);
                paint.setTextSize(dp(axisLeft.getTextSize()));
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right - dp(2), y - dp(3), paint);
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        // Axis lines are always gray and 1 dp wide in this stub. MPAndroidChart takes them from
        // each axis, through setAxisLineColor and setAxisLineWidth.
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
    }

    private void drawXLabels(Canvas canvas, float[] labels) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = content.bottom + dp(xAxis.getYOffset()) - paint.ascent();
        for (float v : labels) {
            String text = xAxis.getFormattedLabel(v, labels);
            if (text == null || text.isEmpty()) {
                continue;
            }
            float half = paint.measureText(text) / 2;
            float x = Math.max(half, Math.min(getWidth() - half, px(v)));
            canvas.drawText(text, x, baseline, paint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] labels, float min, float max, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
        float centre = -paint.ascent() * 0.4f + dp(axis.getYOffset());
        for (float v : labels) {
            float y = content.bottom - (v - min) / (max - min) * content.height();
            canvas.drawText(axis.getFormattedLabel(v, labels), x, y + centre, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        float size = dp(8);
        float x = dp(10);
        float y = getHeight() - dp(10) - size;
        paint.setPathEffect(null);
        paint.setTextSize(dp(10));
        paint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(x, y, x + size, y + size, paint);
            x += size + dp(4);
            paint.setColor(Color.BLACK);
            canvas.drawText(set.getLabel(), x, y + size, paint);
            x += paint.measureText(set.getLabel()) + dp(10);
        }
    }

    /** Writes an entry's value above its point while few enough values are shown. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        if (!set.isDrawValuesEnabled() || data.getEntryCount() >= maxVisibleValueCount * zoomX) {
            return;
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        // Values are always black 9 dp text formatted as #.##. MPAndroidChart takes the value text
        // colour, size and formatter from the data set.
        paint.setColor(Color.BLACK);
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(VALUE_FORMAT.format(e.getY()), x, y - dp(5), paint);
    }
}
