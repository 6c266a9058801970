package com.lantalin.emma_common.bean;

/**
 * A blood pressure reading (mmHg).
 */
public class XueYaBeanshoBean {
    public static class DataBean {
        private String startTimeStamp;
        private int systolicBloodPressure;
        private int diastolicBloodPressure;

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public int getSystolicBloodPressure() {
            return systolicBloodPressure;
        }

        public void setSystolicBloodPressure(int systolicBloodPressure) {
            this.systolicBloodPressure = systolicBloodPressure;
        }

        public int getDiastolicBloodPressure() {
            return diastolicBloodPressure;
        }

        public void setDiastolicBloodPressure(int diastolicBloodPressure) {
            this.diastolicBloodPressure = diastolicBloodPressure;
        }
    }
}
