/*
 * Wraps one reply carrying a single points balance under data, next to the usual code and msg.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of point/userPointSum/one: the user's points balance.
 */
public class YiBaoFenBean {
    private int code;
    private String msg;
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
        /**
         * Whole points only; an unset balance reads as 0, the same as an empty account.
         */
        private int balance;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }
}
