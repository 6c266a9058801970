/*
 * Carries the answer for a single coupon: code and msg describe the call, and data holds the
 * holder's name, the coupon title and its start and end dates. Fields only pass through setters
 * and getters.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of emma/userCoupon/getUserCoupon: the coupon's holder, title and validity.
 */
public class HeXiaoCouponInfoResponseBean {
    private int code;
    private String msg;
    /**
     * Null until setData is called, so check it before reading the coupon fields.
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
        private String name;
        private String couponTitle;
        /**
         * Both dates stay unparsed text, so checking a date against them means parsing them first;
         * each is null if unset.
         */
        private String startDate;
        private String endDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
