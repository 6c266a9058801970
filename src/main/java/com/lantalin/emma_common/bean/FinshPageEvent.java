package com.lantalin.emma_common.bean;

/**
 * Asks open screens to close; type 10001 closes the device linking screens.
 */
public class FinshPageEvent {
    int type;

    public FinshPageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
