// Replacement of library NewbieGuide (not served here): a view of the screen left uncovered by the
// guide: a hole of its bounds grown by padding, with corners rounded by round (pixels).
package com.app.hubert.guide.model;

import android.view.View;

public class HighLight {
    public enum Shape { ROUND_RECTANGLE }

    private final View view;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    HighLight(View view, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public View getView() {
        return view;
    }

    public int getRound() {
        return round;
    }

    public int getPadding() {
        return padding;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
