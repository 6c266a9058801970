package com.lantalin.emma_common.bean.classbean;

/**
 * The signed-in doctor as stored in SP DoctorInfo (written from LoginBeanX.data.doctor,
 * UserInfoBeanX.data or this class itself).
 */
public class AppGetInfoX {
    private String doctorId;
    private String phone;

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
}
