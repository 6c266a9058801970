/*
 * Models a watch-data answer as a code, a message and one DataBean that groups six measurement
 * holders: oxygen saturation, blood pressure, heart rate, respiratory rate, temperature and sleep.
 * Each holder is its own nested class with a timestamp or end time kept as a string and one or two
 * numeric readings. Nothing here converts or validates values. Callers reach each holder through
 * DataBean and must check it for null, since an object field stays null until set.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of watchData/curDayLatestValue: the latest value of each watch measurement today.
 */
public class watchDataBean {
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

    /**
     * Groups the six measurement holders. Any holder that was never set is null, so check each one
     * before reading its numbers.
     */
    public static class DataBean {
        private SaO2Bean saO2;
        private BloodPressureBean bloodPressure;
        private HeartRateBean heartRate;
        private RespiratoryRateBean respiratoryRate;
        private TemperatureBean temperature;
        private SleepBean sleep;

        public SaO2Bean getSaO2() {
            return saO2;
        }

        public void setSaO2(SaO2Bean saO2) {
            this.saO2 = saO2;
        }

        public BloodPressureBean getBloodPressure() {
            return bloodPressure;
        }

        public void setBloodPressure(BloodPressureBean bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        public HeartRateBean getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(HeartRateBean heartRate) {
            this.heartRate = heartRate;
        }

        public RespiratoryRateBean getRespiratoryRate() {
            return respiratoryRate;
        }

        public void setRespiratoryRate(RespiratoryRateBean respiratoryRate) {
            this.respiratoryRate = respiratoryRate;
        }

        public TemperatureBean getTemperature() {
            return temperature;
        }

        public void setTemperature(TemperatureBean temperature) {
            this.temperature = temperature;
        }

        public SleepBean getSleep() {
            return sleep;
        }

        public void setSleep(SleepBean sleep) {
            this.sleep = sleep;
        }

        /**
         * Oxygen saturation reading. Its value is a whole number, and as an int it reads 0 rather
         * than null when never set, so 0 cannot be told apart from a missing value.
         */
        public static class SaO2Bean {
            private String startTimeStamp;
            private int value;

            public String getStartTimeStamp() {
                return startTimeStamp;
            }

            public void setStartTimeStamp(String startTimeStamp) {
                this.startTimeStamp = startTimeStamp;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Holds a pair of readings taken at one timestamp. Systolic and diastolic are separate
         * ints, each 0 when never set, so a reading of 120 over 80 is stored as 120 and 80.
         */
        public static class BloodPressureBean {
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

        /**
         * Heart rate, with the same shape as SaO2Bean: a string timestamp and an int value that
         * defaults to 0.
         */
        public static class HeartRateBean {
            private String startTimeStamp;
            private int value;

            public String getStartTimeStamp() {
                return startTimeStamp;
            }

            public void setStartTimeStamp(String startTimeStamp) {
                this.startTimeStamp = startTimeStamp;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Respiratory rate, again a string timestamp and an int value that defaults to 0.
         */
        public static class RespiratoryRateBean {
            private String startTimeStamp;
            private int value;

            public String getStartTimeStamp() {
                return startTimeStamp;
            }

            public void setStartTimeStamp(String startTimeStamp) {
                this.startTimeStamp = startTimeStamp;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Unlike the other holders, its value is a double, so a temperature such as 36.5 keeps its
         * fraction.
         */
        public static class TemperatureBean {
            private String startTimeStamp;
            private double value;

            public String getStartTimeStamp() {
                return startTimeStamp;
            }

            public void setStartTimeStamp(String startTimeStamp) {
                this.startTimeStamp = startTimeStamp;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }
        }

        /**
         * duration in minutes.
         */
        public static class SleepBean {
            /**
             * Sleep carries an end time instead of a start timestamp. It is a string and is not
             * parsed here.
             */
            private String endTime;
            /**
             * A whole number of minutes, so 450 means seven and a half hours. It reads 0 when
             * never set.
             */
            private int duration;

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }
        }
    }
}
