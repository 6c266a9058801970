package com.lantalin.emma_common.bean;

/**
 * Posted when a device was unbound or the account closed; isfinsh sends the home screen back to its first tab.
 */
public class FishMain {
    boolean isfinsh;

    public FishMain(boolean isfinsh) {
        this.isfinsh = isfinsh;
    }

    public boolean isIsfinsh() {
        return isfinsh;
    }
}
