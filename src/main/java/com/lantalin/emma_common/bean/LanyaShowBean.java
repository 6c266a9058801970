/*
 * Holds one boolean flag, set by the constructor and replaceable through its setter.
 */
package com.lantalin.emma_common.bean;

public class LanyaShowBean {
    boolean isOpenLanya;

    public boolean isOpenLanya() {
        return isOpenLanya;
    }

    public void setOpenLanya(boolean openLanya) {
        isOpenLanya = openLanya;
    }

    public LanyaShowBean(boolean isOpenLanya) {
        this.isOpenLanya = isOpenLanya;
    }
}
