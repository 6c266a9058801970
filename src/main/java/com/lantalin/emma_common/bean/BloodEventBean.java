package com.lantalin.emma_common.bean;

/**
 * A blood glucose reading and the time it was taken (HH:mm).
 */
public class BloodEventBean {
    public static class RowsBean {
        private String calibrationTimeHm;
        private double bloodGlucose;

        public String getCalibrationTimeHm() {
            return calibrationTimeHm;
        }

        public void setCalibrationTimeHm(String calibrationTimeHm) {
            this.calibrationTimeHm = calibrationTimeHm;
        }

        public double getBloodGlucose() {
            return bloodGlucose;
        }

        public void setBloodGlucose(double bloodGlucose) {
            this.bloodGlucose = bloodGlucose;
        }
    }
}
