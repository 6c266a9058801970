package com.lantalin.emma_common.bean;

/**
 * Asks for the location/Bluetooth prompt before a watch action of the given type.
 */
public class ShowLocationDialogEvent {
    public static final int TYPE_WATCH_WEATHER = 1;
    public static final int TYPE_AGAIN_WATCH_RESULT = 2;
    public static final int TYPE_ADD_WATCH = 3;
    int type;

    public ShowLocationDialogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
