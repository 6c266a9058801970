/*
 * Wraps a day's body temperature answer: a status code, a message and a list of readings, each
 * with a timestamp as text and a temperature as a double.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of temperatureData/allDayInfo: a day's body temperature readings (°C).
 */
public class TiwenBeans {
    private int code;
    private String msg;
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
         * Text, so ordering readings by time needs parsing; string order matches time order only
         * if every value has the same format and width.
         */
        private String startTimeStamp;
        /**
         * A double that is 0.0 when absent, so a missing reading looks like 0.0 rather than null.
         */
        private double temperature;

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public double getTemperature() {
            return temperature;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }
    }
}
