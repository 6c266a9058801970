/*
 * Holds one page of health report rows plus a total count across all pages. A caller can compare
 * the rows loaded so far with total to tell whether more pages remain. Each row gives the report's
 * address, its period as two strings and one count for each kind of reading.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Paged answer of emma/healthReport/list/user: report periods and how many readings of each kind.
 */
public class JianKangBaoGaoListBean {
    private int code;
    private String msg;
    /**
     * Counts the reports across all pages, not the size of rows. For example, total 23 at 10 rows
     * per page means three pages, with 3 rows on the last.
     */
    private int total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * The address is kept as a string and is not checked here.
         */
        private String reportUrl;
        /**
         * The start and end of the period arrive as strings in the server's format. Nothing in
         * this class parses them.
         */
        private String startTime;
        private String endTime;
        /**
         * Each count is the number of readings of that kind in the period. An int reads 0 when the
         * key is missing, so a missing count can't be told apart from a real 0.
         */
        private int bloodGlucoseNum;
        private int bloodPressureNum;
        private int bloodOxygenNum;
        private int sleepNum;
        private int stepNum;

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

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

        public int getBloodGlucoseNum() {
            return bloodGlucoseNum;
        }

        public void setBloodGlucoseNum(int bloodGlucoseNum) {
            this.bloodGlucoseNum = bloodGlucoseNum;
        }

        public int getBloodPressureNum() {
            return bloodPressureNum;
        }

        public void setBloodPressureNum(int bloodPressureNum) {
            this.bloodPressureNum = bloodPressureNum;
        }

        public int getBloodOxygenNum() {
            return bloodOxygenNum;
        }

        public void setBloodOxygenNum(int bloodOxygenNum) {
            this.bloodOxygenNum = bloodOxygenNum;
        }

        public int getSleepNum() {
            return sleepNum;
        }

        public void setSleepNum(int sleepNum) {
            this.sleepNum = sleepNum;
        }

        public int getStepNum() {
            return stepNum;
        }

        public void setStepNum(int stepNum) {
            this.stepNum = stepNum;
        }
    }
}
