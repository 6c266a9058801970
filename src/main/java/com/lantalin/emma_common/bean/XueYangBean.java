package com.lantalin.emma_common.bean;

/**
 * A blood oxygen reading (%).
 */
public class XueYangBean {
    public static class DataBean {
        private String startTimeStamp;
        private int saO2;

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public int getSaO2() {
            return saO2;
        }

        public void setSaO2(int saO2) {
            this.saO2 = saO2;
        }
    }
}
