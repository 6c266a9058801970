/*
 * Holds one reply with the doctor's money totals: total, available and frozen commissions and paid
 * and pending withdrawals. Every amount is kept as text exactly as received, so callers must parse
 * it before doing any arithmetic, and its formatting is left untouched. The nested bean does
 * nothing beyond storage.
 */
package com.lantalin.emma_common.bean.classbean;

/**
 * Answer of doctor/cash/orderAndCashCount: the doctor's commissions and withdrawals.
 */
public class DoctorMoneyInfoBean {
    private int code;
    private String msg;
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
         * Text, not a number: summing or comparing these needs parsing first, and null means the
         * value was never set.
         */
        private String countCommission;
        /**
         * Nothing here ties the available and frozen amounts to the total; each is stored on its
         * own.
         */
        private String availableCommission;
        private String frozenCommission;
        /**
         * Stored alongside the processing amount with no check between the two.
         */
        private String successCash;
        private String processingCash;

        public String getCountCommission() {
            return countCommission;
        }

        public void setCountCommission(String countCommission) {
            this.countCommission = countCommission;
        }

        public String getAvailableCommission() {
            return availableCommission;
        }

        public void setAvailableCommission(String availableCommission) {
            this.availableCommission = availableCommission;
        }

        public String getFrozenCommission() {
            return frozenCommission;
        }

        public void setFrozenCommission(String frozenCommission) {
            this.frozenCommission = frozenCommission;
        }

        public String getSuccessCash() {
            return successCash;
        }

        public void setSuccessCash(String successCash) {
            this.successCash = successCash;
        }

        public String getProcessingCash() {
            return processingCash;
        }

        public void setProcessingCash(String processingCash) {
            this.processingCash = processingCash;
        }
    }
}
