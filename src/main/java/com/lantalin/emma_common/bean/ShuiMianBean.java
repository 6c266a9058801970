/*
 * Wraps a day's sleep answer: a status code, a message and a list of spells, each with its start
 * and end as text and its duration as an int.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of sleepData/allDayInfo: the sleep spells that ended on the day, each with its start,
 * end ("yyyy-MM-dd HH:mm:ss") and duration in minutes.
 */
public class ShuiMianBean {
    private int code;
    private String msg;
    /**
     * Null until setData; callers must handle both null and an empty list.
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
         * Text, so it must be parsed before spells are compared or sorted by time.
         */
        private String startTime;
        private String endTime;
        /**
         * Minutes as an int, 0 when absent; for example, 23:30 to 07:00 is 450, but nothing here
         * checks that it matches end minus start.
         */
        private int duration;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
