/*
 * Holds a response of code, msg and a list of DataBean entries that each carry one date string.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Days that hold records: {"code","msg","data":[{"date":"y-M-d"}]}.
 */
public class BloodDListBean {
    private int code;
    private String msg;
    /**
     * Null until setData is called, so check it before looping.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text; no format is checked here.
         */
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
