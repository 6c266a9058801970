package com.lantalin.emma_common.bean;

/**
 * Posted once the user agrees to the user agreement; holds the flag given at construction.
 */
public class WearhterOkbean {
    boolean weatherOk;

    public WearhterOkbean(boolean weatherOk) {
        this.weatherOk = weatherOk;
    }

    public boolean isIswhearbean() {
        return weatherOk;
    }
}
