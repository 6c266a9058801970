/*
 * Holds one reply describing a single refund: amount, kind, reason as code and as text, delivery
 * choice, contact phone, id, creation time and status. Amounts, kinds and times stay as text; only
 * the status is numeric. Callers read data after checking code; nothing here converts or checks a
 * value.
 */
package com.lantalin.emma_common.bean.classbean;

/**
 * Answer of shop/refund/one: a refund. applyType "1" return and refund; refundStatus 1..5.
 */
public class GetRefundInfoBean {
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
         * Text, so it keeps the received formatting and must be parsed before any arithmetic.
         */
        private String refundPrice;
        /**
         * A String, so test it against "1", not the number 1.
         */
        private String applyType;
        /**
         * Two forms of the reason are kept side by side; nothing here derives one from the other.
         */
        private String applyReasonText;
        private String applyReason;
        private String deliveryType;
        /**
         * Stored as given, with no format check.
         */
        private String refundPhone;
        private String refundId;
        private String createTime;
        /**
         * An int, so an unset status reads as 0, outside the range 1 to 5; callers must handle
         * that case.
         */
        private int refundStatus;

        public String getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getApplyReasonText() {
            return applyReasonText;
        }

        public void setApplyReasonText(String applyReasonText) {
            this.applyReasonText = applyReasonText;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getRefundPhone() {
            return refundPhone;
        }

        public void setRefundPhone(String refundPhone) {
            this.refundPhone = refundPhone;
        }

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }
    }
}
