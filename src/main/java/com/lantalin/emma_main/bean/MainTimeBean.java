package com.lantalin.emma_main.bean;

/**
 * A time chip of the home page; ischeck marks the selected one.
 */
public class MainTimeBean {
    private String time;
    private boolean ischeck;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
