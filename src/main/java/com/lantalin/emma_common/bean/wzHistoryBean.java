/*
 * Models a consultation history answer as a code, a message and a list of rows, one per past
 * consultation. Each row holds display fields for the doctor and clinic, a creation time, a short
 * text and the problem id. Three more values decide how the row is shown: status, refund and
 * problemSource. All of them are kept exactly as sent, with no parsing or checks.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of chunyu/problem/list/user/v2: past consultations in rows. status: "n" waiting, "a"/"s" in
 * progress, containing "c" or "p" closed; refund 1 means refunded; problemSource 2 an AI triage.
 */
public class wzHistoryBean {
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
        private String createTime;
        private String hotNews;
        /**
         * Kept as a string, so any comparison against the status codes must use equals or
         * contains, never ==.
         */
        private String status;
        private String doctorImage;
        private String doctorName;
        private String clinic;
        /**
         * Because this is an int, an absent refund reads 0, which is the same as not refunded.
         */
        private int refund;
        /**
         * The problem id is a string, the same type wzFirstBean returns for a new problem.
         */
        private String problemId;
        /**
         * Reads 0 when never set, so only an explicit 2 marks the row as AI triage.
         */
        private int problemSource;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHotNews() {
            return hotNews;
        }

        public void setHotNews(String hotNews) {
            this.hotNews = hotNews;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDoctorImage() {
            return doctorImage;
        }

        public void setDoctorImage(String doctorImage) {
            this.doctorImage = doctorImage;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getClinic() {
            return clinic;
        }

        public void setClinic(String clinic) {
            this.clinic = clinic;
        }

        public int getRefund() {
            return refund;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }

        public String getProblemId() {
            return problemId;
        }

        public void setProblemId(String problemId) {
            this.problemId = problemId;
        }

        public int getProblemSource() {
            return problemSource;
        }

        public void setProblemSource(int problemSource) {
            this.problemSource = problemSource;
        }
    }
}
