/*
 * Holds one boolean flag, set by the constructor and replaceable through its setter.
 */
package com.lantalin.emma_common.bean;

public class ConnenLingbean {
    boolean isClonneing;

    public boolean isClonneing() {
        return isClonneing;
    }

    public void setClonneing(boolean clonneing) {
        isClonneing = clonneing;
    }

    public ConnenLingbean(boolean isClonneing) {
        this.isClonneing = isClonneing;
    }
}
