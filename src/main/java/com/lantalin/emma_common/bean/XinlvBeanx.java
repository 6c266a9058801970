/*
 * Wraps a day's heart rate answer: a status code, a message and a list of readings, each with a
 * timestamp as text and a rate as an int.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of hrData/allDayInfo: a day's heart rate readings (beats per minute).
 */
public class XinlvBeanx {
    private int code;
    private String msg;
    /**
     * Null until setData; callers must handle null and an empty list.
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
         * Text, so parse it before placing a reading on a time axis.
         */
        private String startTimeStamp;
        /**
         * An int that is 0 when absent, so a missing reading cannot be told from a stored 0.
         */
        private int heartRate;

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }
    }
}
