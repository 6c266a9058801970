package com.lantalin.emma_common.bean;

/**
 * Whose data the home cards show: the selected family row, the user id, the granted data
 * (authInfo), the title and that user's step and glucose goals.
 */
public class WhoShowBean {
    boolean isshow;
    int selectindex;
    String showuserId;
    String authInfo;
    String title;
    int stepGoal;
    String bgGoalLow;
    String bgGoalHigh;

    public WhoShowBean(boolean isshow, int selectindex, String showuserId, String authInfo, String title, int stepGoal, String bgGoalLow, String bgGoalHigh) {
        this.isshow = isshow;
        this.selectindex = selectindex;
        this.showuserId = showuserId;
        this.authInfo = authInfo;
        this.title = title;
        this.stepGoal = stepGoal;
        this.bgGoalLow = bgGoalLow;
        this.bgGoalHigh = bgGoalHigh;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public int getSelectindex() {
        return selectindex;
    }

    public String getShowuserId() {
        return showuserId;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public String getTitle() {
        return title;
    }

    public int getStepGoal() {
        return stepGoal;
    }

    public String getBgGoalLow() {
        return bgGoalLow;
    }

    public String getBgGoalHigh() {
        return bgGoalHigh;
    }
}
