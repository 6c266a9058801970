package com.lantalin.emma_common.bean;

/**
 * Posted when feedback was sent; TYPE_SUBMIT after a submission.
 */
public class SubmitFaceBookStatusEvent {
    public static final int TYPE_SUBMIT = 1;
    int type;

    public SubmitFaceBookStatusEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
