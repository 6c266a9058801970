/*
 * Carries one user-id string, stored as given, null included, and replaceable by setter.
 */
package com.lantalin.emma_common.bean;

public class DeleteSickEvent {
    String userIdsa;

    public String getUserIdsa() {
        return userIdsa;
    }

    public void setUserIdsa(String userIdsa) {
        this.userIdsa = userIdsa;
    }

    public DeleteSickEvent(String userIdsa) {
        this.userIdsa = userIdsa;
    }
}
