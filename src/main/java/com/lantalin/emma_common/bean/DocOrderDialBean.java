/*
 * Carries the answer for one consultation order: code and msg describe the call, and data holds
 * the payment details plus a nested doctor. Values go in only through setters and come out through
 * getters unchanged; the class does no formatting or lookups.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of chunyu/problem/one/small: a paid consultation order and its doctor.
 */
public class DocOrderDialBean {
    private int code;
    private String msg;
    /**
     * A single object rather than a list, so one answer describes exactly one order; it is null
     * until setData is called.
     */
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

    public static class DataBean {
        /**
         * probId and problemId are two separate fields; nothing here ties or compares them, so set
         * and read each by its own name.
         */
        private String probId;
        private String payType;
        /**
         * The price is kept as a String, so any arithmetic or currency formatting needs a parse
         * first, and that parse must handle a null or malformed value.
         */
        private String payPrice;
        /**
         * payTime is raw text as received, not parsed into a date.
         */
        private String payTime;
        private String problemId;
        private DoctorBean doctor;

        public String getProbId() {
            return probId;
        }

        public void setProbId(String probId) {
            this.probId = probId;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getProblemId() {
            return problemId;
        }

        public void setProblemId(String problemId) {
            this.problemId = problemId;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        /**
         * The order's doctor, with image, name, title, clinic and hospital as plain strings; the
         * whole object is null until setDoctor is called.
         */
        public static class DoctorBean {
            private String image;
            private String name;
            private String title;
            private String clinic;
            private String hospital;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getClinic() {
                return clinic;
            }

            public void setClinic(String clinic) {
                this.clinic = clinic;
            }

            public String getHospital() {
                return hospital;
            }

            public void setHospital(String hospital) {
                this.hospital = hospital;
            }
        }
    }
}
