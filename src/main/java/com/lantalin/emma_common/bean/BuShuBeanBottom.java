/*
 * Holds a response of code, msg and one DataBean with a step total as an int and distance and
 * calorie totals as doubles.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of stepData/statData: a day's steps, distance and calories.
 */
public class BuShuBeanBottom {
    private int code;
    private String msg;
    /**
     * A single object, not a list; null until setData is called.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An unset total reads 0, the same as a real zero.
         */
        private int sumstep;
        /**
         * Doubles carry binary rounding, so round them when showing them.
         */
        private double sumdistance;
        private double sumcalories;

        public int getSumstep() {
            return sumstep;
        }

        public void setSumstep(int sumstep) {
            this.sumstep = sumstep;
        }

        public double getSumdistance() {
            return sumdistance;
        }

        public void setSumdistance(double sumdistance) {
            this.sumdistance = sumdistance;
        }

        public double getSumcalories() {
            return sumcalories;
        }

        public void setSumcalories(double sumcalories) {
            this.sumcalories = sumcalories;
        }
    }
}
