// Replacement of library NewbieGuide (not served here): called after a highlight hole is drawn, with
// the canvas of the guide and the hole's bounds, so the app can draw around it or place its views.
package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF);
}
