package com.lantalin.emma_common.bean.classbean;

/**
 * Answer of doctor/user/one: {"code","msg","data"}. data is the doctor, kept as DoctorInfo and read
 * back as AppGetInfoX, so its names match that class.
 */
public class UserInfoBeanX {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * authenticationFlag: "0" not certified, "1" certified, "2" waiting for review.
     * doctorType: 0 doctor, 1 pharmacist.
     */
    public static class DataBean {
        private String doctorId;
        private String phone;
        private int doctorType;
        private String authenticationFlag;
        private String name;
        private String avatar;
        private String sex;
        private String hospital;
        private String clinic;
        private String title;
        private String weixinId;
        private String payPassword;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getDoctorType() {
            return doctorType;
        }

        public void setDoctorType(int doctorType) {
            this.doctorType = doctorType;
        }

        public String getAuthenticationFlag() {
            return authenticationFlag;
        }

        public void setAuthenticationFlag(String authenticationFlag) {
            this.authenticationFlag = authenticationFlag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public String getClinic() {
            return clinic;
        }

        public void setClinic(String clinic) {
            this.clinic = clinic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWeixinId() {
            return weixinId;
        }

        public void setWeixinId(String weixinId) {
            this.weixinId = weixinId;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(String payPassword) {
            this.payPassword = payPassword;
        }
    }
}
