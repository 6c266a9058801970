// Replacement of library NewbieGuide (not served here): a layout placed beside a highlight, on the
// side given by a Gravity (LEFT, RIGHT, TOP or BOTTOM), padding pixels away from it.
package com.app.hubert.guide.model;

public class RelativeGuide {
    private final int layout;
    private final int gravity;
    private final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPadding() {
        return padding;
    }
}
