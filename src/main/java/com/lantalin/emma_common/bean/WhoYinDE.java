/*
 * Pairs a boolean flag with a user-id string. The constructor sets both, and each can be replaced
 * through its own setter. The id is stored exactly as given, null included.
 */
package com.lantalin.emma_common.bean;

public class WhoYinDE {
    private boolean isBindXueYI;
    private String whoUseriD;

    public boolean isBindXueYI() {
        return isBindXueYI;
    }

    public void setBindXueYI(boolean bindXueYI) {
        isBindXueYI = bindXueYI;
    }

    public String getWhoUseriD() {
        return whoUseriD;
    }

    public void setWhoUseriD(String whoUseriD) {
        this.whoUseriD = whoUseriD;
    }

    public WhoYinDE(boolean isBindXueYI, String whoUseriD) {
        this.isBindXueYI = isBindXueYI;
        this.whoUseriD = whoUseriD;
    }
}
