/*
 * Holds the days of a month that have data, as a list of day strings. Only the status code and the
 * list are kept; no msg field is read.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Days of a month that hold data: {"code","msg","data":[{"day":"yyyy-MM-dd"}]}.
 */
public class MonthAllTagBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The day is plain text. To match a calendar cell, build the same zero-padded yyyy-MM-dd
         * form, or parse the day with that pattern.
         */
        private String day;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }
}
