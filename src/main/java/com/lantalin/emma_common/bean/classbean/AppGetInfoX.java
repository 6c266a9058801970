/*
 * Plain record of the signed-in doctor's profile, filled field by field through its setters and
 * read back through its getters. Nothing here validates, trims or converts values, and it has no
 * behaviour beyond storage. Other beans reuse its fields by extending it, so renaming a field here
 * changes what they carry as well.
 */
package com.lantalin.emma_common.bean.classbean;

/**
 * The signed-in doctor as stored in SP DoctorInfo (written from LoginBeanX.data.doctor,
 * UserInfoBeanX.data or this class itself). sex "0" male; doctorType 0 doctor, 1 pharmacist;
 * payPassword is empty until one is set.
 */
public class AppGetInfoX {
    /**
     * The id is text, so compare it with equals, not ==.
     */
    private String doctorId;
    private String phone;
    private String name;
    private String avatar;
    /**
     * Held as a String, so compare it with the text "0", not the number 0.
     */
    private String sex;
    private String hospital;
    private String clinic;
    private String title;
    /**
     * An int, so an unset type reads as 0, which is the same value as doctor.
     */
    private int doctorType;
    private String weixinId;
    /**
     * Stored as given; callers tell whether one is set by testing for an empty or null string.
     */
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

    public int getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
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
