package com.lantalin.emma_common.bean;

/**
 * A heart rate reading (beats per minute).
 */
public class XinlvBeanx {
    public static class DataBean {
        private String startTimeStamp;
        private int heartRate;

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }
    }
}
