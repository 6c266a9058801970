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
    public static class DataBean extends AppGetInfoX {
        private String authenticationFlag;

        public String getAuthenticationFlag() {
            return authenticationFlag;
        }

        public void setAuthenticationFlag(String authenticationFlag) {
            this.authenticationFlag = authenticationFlag;
        }
    }
}
