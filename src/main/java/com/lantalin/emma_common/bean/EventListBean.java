/*
 * Holds a list of diary rows, each a single record whose recordType says which of its field groups
 * apply: food type and weight for meals, strength and duration for exercise, drug name, count and
 * unit for medication. Every row also carries a free note, two time strings and a blood sugar
 * value. No method here picks fields by type, so a reader must switch on recordType itself.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/evenRecord/list/user: diary records in rows. recordType: "1" meal, "2" exercise,
 * "3" medication; recordInfo is a free note.
 */
public class EventListBean {
    private int code;
    private String msg;
    /**
     * Null until setRows; rows keep whatever order they were set in, since nothing here sorts them
     * by time.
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
         * Two time strings are kept side by side, and neither is derived from the other here.
         */
        private String recordTimeHm;
        private String recordType;
        /**
         * Nothing ties these fields to recordType, so a meal row ("1") whose drug fields were
         * never set returns null for them rather than failing.
         */
        private String foodType;
        /**
         * Amounts and durations are Strings, so sums or charts need a parse that copes with null
         * or non-numeric text.
         */
        private String foodWeight;
        private String sportStrength;
        private String sportDuration;
        private String drugName;
        private String drugNum;
        private String drugUnit;
        private String recordInfo;
        private String recordTime;
        /**
         * A primitive double, so an unset value reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double bloodSugarLevel;

        public String getRecordTimeHm() {
            return recordTimeHm;
        }

        public void setRecordTimeHm(String recordTimeHm) {
            this.recordTimeHm = recordTimeHm;
        }

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public String getFoodType() {
            return foodType;
        }

        public void setFoodType(String foodType) {
            this.foodType = foodType;
        }

        public String getFoodWeight() {
            return foodWeight;
        }

        public void setFoodWeight(String foodWeight) {
            this.foodWeight = foodWeight;
        }

        public String getSportStrength() {
            return sportStrength;
        }

        public void setSportStrength(String sportStrength) {
            this.sportStrength = sportStrength;
        }

        public String getSportDuration() {
            return sportDuration;
        }

        public void setSportDuration(String sportDuration) {
            this.sportDuration = sportDuration;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugNum() {
            return drugNum;
        }

        public void setDrugNum(String drugNum) {
            this.drugNum = drugNum;
        }

        public String getDrugUnit() {
            return drugUnit;
        }

        public void setDrugUnit(String drugUnit) {
            this.drugUnit = drugUnit;
        }

        public String getRecordInfo() {
            return recordInfo;
        }

        public void setRecordInfo(String recordInfo) {
            this.recordInfo = recordInfo;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public double getBloodSugarLevel() {
            return bloodSugarLevel;
        }

        public void setBloodSugarLevel(double bloodSugarLevel) {
            this.bloodSugarLevel = bloodSugarLevel;
        }
    }
}
