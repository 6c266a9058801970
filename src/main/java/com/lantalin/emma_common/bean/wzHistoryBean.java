package com.lantalin.emma_common.bean;

/**
 * A past consultation. status: "n" waiting, "a"/"s" in progress, containing "c" or "p" closed;
 * refund 1 means refunded.
 */
public class wzHistoryBean {
    public static class RowsBean {
        private String createTime;
        private String hotNews;
        private String status;
        private String doctorImage;
        private String doctorName;
        private String clinic;
        private int refund;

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
    }
}
