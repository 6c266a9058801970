/*
 * Holds one user's settings as plain fields with getters and setters and no validation. Glucose
 * goals and alarm bounds are strings, while the two alarm switches are ints. Goals therefore need
 * parsing before they are compared with readings, and nothing checks that a low bound stays below
 * its high one.
 */
package com.lantalin.emma_common.bean;

/**
 * A user's settings (SP SetUserx): glucose goals and alarms, watch colour and sync frequency,
 * consultation price and whether the first consultation is paid.
 */
public class UserSettingBean {
    /**
     * Low and high goals are separate strings, so low set above high is accepted, for example
     * "8.0" and "6.0".
     */
    private String bgGoalLow;
    private String bgGoalHigh;
    /**
     * An int switch that is 0 when absent; this class does not set out what non-zero values mean.
     */
    private int remindBgNeed;
    /**
     * The alarm bounds are kept apart from the goals, so they can differ from bgGoalLow and
     * bgGoalHigh.
     */
    private String remindBgLow;
    private String remindBgHigh;
    private int remindEmergency;
    private String skinColor;
    /**
     * Text, not a number; its unit is not stated here.
     */
    private String watchAutoFrequency;
    /**
     * A text price; parse it before any arithmetic.
     */
    private String payChunyuPrice;
    /**
     * A string, not a boolean, so a test must compare the exact text the answer carries.
     */
    private String firstPayChunyu;

    public String getBgGoalLow() {
        return bgGoalLow;
    }

    public void setBgGoalLow(String bgGoalLow) {
        this.bgGoalLow = bgGoalLow;
    }

    public String getBgGoalHigh() {
        return bgGoalHigh;
    }

    public void setBgGoalHigh(String bgGoalHigh) {
        this.bgGoalHigh = bgGoalHigh;
    }

    public int getRemindBgNeed() {
        return remindBgNeed;
    }

    public void setRemindBgNeed(int remindBgNeed) {
        this.remindBgNeed = remindBgNeed;
    }

    public String getRemindBgLow() {
        return remindBgLow;
    }

    public void setRemindBgLow(String remindBgLow) {
        this.remindBgLow = remindBgLow;
    }

    public String getRemindBgHigh() {
        return remindBgHigh;
    }

    public void setRemindBgHigh(String remindBgHigh) {
        this.remindBgHigh = remindBgHigh;
    }

    public int getRemindEmergency() {
        return remindEmergency;
    }

    public void setRemindEmergency(int remindEmergency) {
        this.remindEmergency = remindEmergency;
    }

    public String getSkinColor() {
        return skinColor;
    }

    public void setSkinColor(String skinColor) {
        this.skinColor = skinColor;
    }

    public String getWatchAutoFrequency() {
        return watchAutoFrequency;
    }

    public void setWatchAutoFrequency(String watchAutoFrequency) {
        this.watchAutoFrequency = watchAutoFrequency;
    }

    public String getPayChunyuPrice() {
        return payChunyuPrice;
    }

    public void setPayChunyuPrice(String payChunyuPrice) {
        this.payChunyuPrice = payChunyuPrice;
    }

    public String getFirstPayChunyu() {
        return firstPayChunyu;
    }

    public void setFirstPayChunyu(String firstPayChunyu) {
        this.firstPayChunyu = firstPayChunyu;
    }
}
