/*
 * Holds one page of money movements. Each row is either a commission or a withdrawal, told apart
 * by cashType. A row carries the source of a commission (user id, avatar, name, product) and the
 * time it happened. It also has two amount fields of different types.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Paged answer of doctor/cash/orderAndCashDetail: commissions earned (cashType 1) and withdrawals.
 */
public class OrderAndCashDetailBean {
    private int code;
    private String msg;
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
         * An int code. Only 1 is named as a commission, so test cashType == 1 rather than matching
         * a withdrawal value.
         */
        private int cashType;
        private String userId;
        /**
         * The time of the operation, kept as text and not parsed here.
         */
        private String operTime;
        private String avatar;
        private String productName;
        private String name;
        /**
         * amount is a double and cash is a string. They are separate fields, and nothing here
         * relates one to the other.
         */
        private double amount;
        private String cash;

        public int getCashType() {
            return cashType;
        }

        public void setCashType(int cashType) {
            this.cashType = cashType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOperTime() {
            return operTime;
        }

        public void setOperTime(String operTime) {
            this.operTime = operTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }
    }
}
