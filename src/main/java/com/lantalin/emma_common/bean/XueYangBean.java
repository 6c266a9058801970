/*
 * Holds one parsed reply for a day of blood oxygen: status code, message and a list of timed
 * saturation readings. Values are stored as given, with no checks or conversion.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of sao2Data/allDayInfo: a day's blood oxygen readings (%).
 */
public class XueYangBean {
    private int code;
    private String msg;
    /**
     * Null until set; the getter returns this list itself, not a copy.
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
        private String startTimeStamp;
        /**
         * An int, so an unset reading shows as 0, and any fraction is lost.
         */
        private int saO2;

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public int getSaO2() {
            return saO2;
        }

        public void setSaO2(int saO2) {
            this.saO2 = saO2;
        }
    }
}
