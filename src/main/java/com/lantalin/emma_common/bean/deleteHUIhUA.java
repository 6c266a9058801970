/*
 * Wraps one boolean flag, given at construction and changeable through its setter.
 */
package com.lantalin.emma_common.bean;

public class deleteHUIhUA {
    boolean dedTrue;

    public boolean isDedTrue() {
        return dedTrue;
    }

    public void setDedTrue(boolean dedTrue) {
        this.dedTrue = dedTrue;
    }

    public deleteHUIhUA(boolean dedTrue) {
        this.dedTrue = dedTrue;
    }
}
