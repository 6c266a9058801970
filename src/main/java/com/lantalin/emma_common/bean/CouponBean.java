/*
 * Holds a response of code, msg and a list of RowsBean coupons, each with explanation and remark
 * text, start, end and use times as strings, an int status flag, a selection flag and an id.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/userCoupon/list/user: the user's coupons in rows. statusFlag: 0 usable, 1 used,
 * 2 expired; isselect marks the one picked in the list.
 */
public class CouponBean {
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
        private String couponExplain;
        private String remark;
        private String startTime;
        /**
         * Times stay strings; comparing two of them needs parsing unless they share one
         * fixed-width format.
         */
        private String endTime;
        private String useTime;
        /**
         * Unset, it reads 0, which cannot be told apart from a status sent as 0.
         */
        private int statusFlag;
        /**
         * Kept only on this object and false until set; nothing here clears it on other rows, so a
         * single-choice list has to reset the rest itself.
         */
        private boolean isselect;
        private String userCouponId;

        public String getCouponExplain() {
            return couponExplain;
        }

        public void setCouponExplain(String couponExplain) {
            this.couponExplain = couponExplain;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public int getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(int statusFlag) {
            this.statusFlag = statusFlag;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }

        public String getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(String userCouponId) {
            this.userCouponId = userCouponId;
        }
    }
}
