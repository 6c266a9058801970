package com.lantalin.emma_common.bean;

/**
 * Plain answer {"code","msg"} of requests whose data nobody reads.
 */
public class BaseStringResponseBean {
    private int code;
    private String msg;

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
}
