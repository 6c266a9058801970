package com.lantalin.emma_common.bean;

/**
 * Posted when the watch was unbound; istyrs tells the home screen to show the no-watch state.
 */
public class NoHandsBean {
    boolean istyrs;

    public NoHandsBean(boolean istyrs) {
        this.istyrs = istyrs;
    }

    public boolean isIstyrs() {
        return istyrs;
    }
}
