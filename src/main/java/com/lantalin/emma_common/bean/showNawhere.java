/*
 * Wraps one boolean flag that is given at construction and can be changed later.
 */
package com.lantalin.emma_common.bean;

public class showNawhere {
    boolean showsa;

    public boolean isShowsa() {
        return showsa;
    }

    public void setShowsa(boolean showsa) {
        this.showsa = showsa;
    }

    public showNawhere(boolean showsa) {
        this.showsa = showsa;
    }
}
