/*
 * Holds one page of orders, with the total row count and, per row, the product, amount, time and
 * the doctor's payout state and amount. Callers compare the number of rows loaded with total to
 * decide whether more pages remain. Money values stay as text and must be parsed before
 * arithmetic.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Paged answer of doctor/cash/userOrder: a patient's orders and the doctor's commission;
 * cashResult -1 refused, 0 waiting, 1 paid.
 */
public class dingListBean {
    private int code;
    private String msg;
    /**
     * The count of all matching rows, not of this page; for example, total 25 with 10 rows per
     * page means three pages.
     */
    private int total;
    /**
     * Null until set; getRows returns this list, not a copy.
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
        private String avatar;
        private String productName;
        /**
         * Text as received; parse it before summing.
         */
        private String amount;
        private String createTime;
        /**
         * An int, so an unset result reads as 0, the same value as waiting; values other than -1,
         * 0 and 1 pass unchecked.
         */
        private int cashResult;
        /**
         * The commission amount as text, kept apart from the order amount.
         */
        private String cash;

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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCashResult() {
            return cashResult;
        }

        public void setCashResult(int cashResult) {
            this.cashResult = cashResult;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }
    }
}
