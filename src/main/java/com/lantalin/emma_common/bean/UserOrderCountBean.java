/*
 * Wraps an order summary for one patient: a status code, a message and a data object that holds
 * two amounts as text.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of doctor/cash/userOrderCount: a patient's order total and the doctor's commission.
 */
public class UserOrderCountBean {
    private int code;
    private String msg;
    /**
     * Null until setData; check it before reading either amount.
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
         * Both amounts are strings, so parse them before arithmetic, or "100" + "15" joins to
         * "10015" instead of 115.
         */
        private String amount;
        private String cash;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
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
