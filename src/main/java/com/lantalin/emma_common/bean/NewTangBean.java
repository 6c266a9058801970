/*
 * Wraps a single boolean, set at construction and changeable through its setter.
 */
package com.lantalin.emma_common.bean;

public class NewTangBean {
    boolean tang;

    public boolean isTang() {
        return tang;
    }

    public void setTang(boolean tang) {
        this.tang = tang;
    }

    public NewTangBean(boolean tang) {
        this.tang = tang;
    }
}
