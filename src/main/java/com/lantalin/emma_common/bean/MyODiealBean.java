/*
 * Wraps the settings answer: a status code, a message, and a UserSettingBean that holds the
 * settings themselves.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of system/userSet/one: the user's settings.
 */
public class MyODiealBean {
    private int code;
    private String msg;
    /**
     * Stays null unless set, so check it before reading any setting.
     */
    private UserSettingBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserSettingBean getData() {
        return data;
    }

    public void setData(UserSettingBean data) {
        this.data = data;
    }
}
