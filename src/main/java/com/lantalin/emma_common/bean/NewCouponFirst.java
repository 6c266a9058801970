/*
 * Wraps one boolean flag, given at construction and changeable through its setter.
 */
package com.lantalin.emma_common.bean;

public class NewCouponFirst {
    boolean isOkShow;

    public boolean isOkShow() {
        return isOkShow;
    }

    public void setOkShow(boolean okShow) {
        isOkShow = okShow;
    }

    public NewCouponFirst(boolean isOkShow) {
        this.isOkShow = isOkShow;
    }
}
