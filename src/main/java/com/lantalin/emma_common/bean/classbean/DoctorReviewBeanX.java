/*
 * Wraps one audit result: its status, when it was made and any reason given for rejection. Unlike
 * most replies here, it holds no msg field.
 */
package com.lantalin.emma_common.bean.classbean;

/**
 * Answer of doctor/apply/getDoctorAuditByDoctorId: {"code","msg","data"}.
 * auditStatus: 0 submitted, 1 passed, 2 rejected (with rejectionReasons).
 */
public class DoctorReviewBeanX {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so an unset status reads as 0, the value meaning submitted; a missing result
         * therefore looks like a pending one.
         */
        private int auditStatus;
        private String createTime;
        /**
         * Only meaningful when the status is 2; otherwise it may be null.
         */
        private String rejectionReasons;

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRejectionReasons() {
            return rejectionReasons;
        }

        public void setRejectionReasons(String rejectionReasons) {
            this.rejectionReasons = rejectionReasons;
        }
    }
}
