// Replacement of library NewbieGuide (not served here): what comes with one highlight: a listener
// called when it is drawn and a layout placed beside it.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class HighlightOptions {
    private OnHighlightDrewListener onHighlightDrewListener;
    private RelativeGuide relativeGuide;

    public OnHighlightDrewListener getOnHighlightDrewListener() {
        return onHighlightDrewListener;
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
