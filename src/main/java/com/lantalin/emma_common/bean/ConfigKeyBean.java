/*
 * Holds a response of code, msg and a single boolean data.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of system/appVersions/show: data tells whether the shop is shown.
 */
public class ConfigKeyBean {
    private int code;
    private String msg;
    /**
     * A primitive, so an instance never set reads false rather than null.
     */
    private boolean data;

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

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
