package com.lantalin.emma_common.bean;

/**
 * Selects the home pager's page: isright shows the watch page, otherwise the glucose page.
 */
public class MainShowRightBean {
    boolean isright;

    public MainShowRightBean(boolean isright) {
        this.isright = isright;
    }

    public boolean isIsright() {
        return isright;
    }
}
