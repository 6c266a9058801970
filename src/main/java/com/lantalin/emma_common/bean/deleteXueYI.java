package com.lantalin.emma_common.bean;

/**
 * Posted when the glucose sensor was unbound; ishsow hides the sensor.
 */
public class deleteXueYI {
    boolean ishsow;

    public deleteXueYI(boolean ishsow) {
        this.ishsow = ishsow;
    }

    public boolean isIshsow() {
        return ishsow;
    }
}
