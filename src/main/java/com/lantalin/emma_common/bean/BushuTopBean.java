/*
 * Holds a response of code, msg and a list of DataBean entries, each a step count with the start
 * time it belongs to.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of stepData/allDayInfo: a day's step counts by time.
 */
public class BushuTopBean {
    private int code;
    private String msg;
    /**
     * Null until setData is called.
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
        private int step;
        /**
         * The start time is a string, whatever its name says, so callers parse it themselves.
         */
        private String startTimeStamp;

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }
    }
}
