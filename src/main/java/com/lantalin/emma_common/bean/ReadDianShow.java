/*
 * Wraps one boolean flag that is given at construction and can be changed later.
 */
package com.lantalin.emma_common.bean;

public class ReadDianShow {
    boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public ReadDianShow(boolean isShow) {
        this.isShow = isShow;
    }
}
