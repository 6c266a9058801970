/*
 * Holds one parsed reply for a day of blood pressure: a status code, a message and a list of timed
 * readings, each pairing a systolic with a diastolic value. Callers check code and msg, then walk
 * getData; the beans only store what they are given and check nothing.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of bpData/allDayInfo: a day's blood pressure readings (mmHg).
 */
public class XueYaBeanshoBean {
    private int code;
    private String msg;
    /**
     * Null until set; getData returns this same list, not a copy, so edits made through it change
     * this bean.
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
         * Kept as text exactly as received; nothing here parses it into a time.
         */
        private String startTimeStamp;
        /**
         * Both pressures are int, so an unset value reads as 0 rather than null, and a reading of
         * 0 cannot be told apart from a missing one.
         */
        private int systolicBloodPressure;
        private int diastolicBloodPressure;

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public int getSystolicBloodPressure() {
            return systolicBloodPressure;
        }

        public void setSystolicBloodPressure(int systolicBloodPressure) {
            this.systolicBloodPressure = systolicBloodPressure;
        }

        public int getDiastolicBloodPressure() {
            return diastolicBloodPressure;
        }

        public void setDiastolicBloodPressure(int diastolicBloodPressure) {
            this.diastolicBloodPressure = diastolicBloodPressure;
        }
    }
}
