/*
 * Wraps a lookup of one user by phone number: a status code, a message and a data object that
 * carries only that user's id.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of system/user/one/small: the user with that phone number.
 */
public class SmallOnBean {
    private int code;
    private String msg;
    /**
     * Null until setData; check it before calling getUserId.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
