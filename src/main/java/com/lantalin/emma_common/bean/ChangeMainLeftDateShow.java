/*
 * Wraps one boolean flag that is given at construction and can be changed later.
 */
package com.lantalin.emma_common.bean;

public class ChangeMainLeftDateShow {
    boolean isshow;
public ChangeMainLeftDateShow(boolean isshow){
    this.isshow =isshow;
}
    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }
}
