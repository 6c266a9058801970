package com.lantalin.emma_common.bean;

/**
 * Posted when a refund changed; TYPE_APPLY after a refund was applied for.
 */
public class RefundStatusEvent {
    public static final int TYPE_APPLY = 1;
    int type;

    public RefundStatusEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
