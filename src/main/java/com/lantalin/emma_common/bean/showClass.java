package com.lantalin.emma_common.bean;

/**
 * Asks the home watch card to drop its caches and load again.
 */
public class showClass {
    boolean showcl;

    public showClass(boolean showcl) {
        this.showcl = showcl;
    }

    public boolean isShowcl() {
        return showcl;
    }
}
