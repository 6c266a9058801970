package com.lantalin.emma_common.bean;

/**
 * A body temperature reading (°C).
 */
public class TiwenBeans {
    public static class DataBean {
        private String startTimeStamp;
        private double temperature;

        public String getStartTimeStamp() {
            return startTimeStamp;
        }

        public void setStartTimeStamp(String startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public double getTemperature() {
            return temperature;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }
    }
}
