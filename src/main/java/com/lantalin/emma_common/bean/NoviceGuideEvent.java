package com.lantalin.emma_common.bean;

/**
 * Asks a screen to show the novice guide step of the given type.
 */
public class NoviceGuideEvent {
    int type;

    public NoviceGuideEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
