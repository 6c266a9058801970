/*
 * Holds a response of code, msg and a list of DataBean points, each a time string, a glucose level
 * as a double and an int type.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of bgData/allDayInfo: one day's glucose values; type 0 a reading, 1 a calibration.
 */
public class BgdataAvgBean {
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
        /**
         * The time stays a string; callers parse it themselves.
         */
        private String time;
        private double bloodSugarLevel;
        /**
         * Unset, it reads 0, the same as a type sent as 0, so the two cannot be told apart.
         */
        private int type;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getBloodSugarLevel() {
            return bloodSugarLevel;
        }

        public void setBloodSugarLevel(double bloodSugarLevel) {
            this.bloodSugarLevel = bloodSugarLevel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
