package com.lantalin.emma_common.bean;

/**
 * A respiratory rate reading (breaths per minute).
 */
public class HuXilvBean {
    public static class DataBean {
        private String startTimeStamp;
        private int respiratoryRate;

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public int getRespiratoryRate() {
            return respiratoryRate;
        }

        public void setRespiratoryRate(int respiratoryRate) {
            this.respiratoryRate = respiratoryRate;
        }
    }
}
