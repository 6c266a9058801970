/*
 * Holds a response of code, msg and one DataBean with a doctor's id, name, image, title, clinic,
 * hospital, specialty and introduction, all as strings.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of chunyu/doctor/one: the card of the doctor who answers a paid consultation.
 */
public class ChunyuDoctorBean {
    /**
     * No setters exist, so these fields can be filled only from inside the class or by reflection;
     * otherwise code reads 0 and the rest stay null.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String doctorId;
        private String name;
        private String image;
        private String title;
        private String clinic;
        private String hospital;
        private String goodAt;
        private String introduction;

        public String getDoctorId() {
            return doctorId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getClinic() {
            return clinic;
        }

        public String getHospital() {
            return hospital;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
