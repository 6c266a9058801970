/*
 * Holds a response of code, msg and a list of RowsBean entries, each with a glucose value and two
 * time strings.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/bgCalibration/list: blood glucose calibrations in rows, each with its time
 * (calibrationTime "yyyy-MM-dd HH:mm", calibrationTimeHm HH:mm).
 */
public class BloodEventBean {
    private int code;
    private String msg;
    /**
     * Null until setRows is called.
     */
    private List<RowsBean> rows;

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * Separate from calibrationTime; nothing here keeps the two in step.
         */
        private String calibrationTimeHm;
        /**
         * A string, not a number, so callers convert it before any math or comparison; a value
         * that is not numeric fails there, not here.
         */
        private String bloodGlucose;
        private String calibrationTime;

        public String getCalibrationTimeHm() {
            return calibrationTimeHm;
        }

        public void setCalibrationTimeHm(String calibrationTimeHm) {
            this.calibrationTimeHm = calibrationTimeHm;
        }

        public String getBloodGlucose() {
            return bloodGlucose;
        }

        public void setBloodGlucose(String bloodGlucose) {
            this.bloodGlucose = bloodGlucose;
        }

        public String getCalibrationTime() {
            return calibrationTime;
        }

        public void setCalibrationTime(String calibrationTime) {
            this.calibrationTime = calibrationTime;
        }
    }
}
