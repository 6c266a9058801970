package com.lantalin.emma_common.bean.classbean;

/**
 * Answer of the doctor login, binding and application requests: {"code","msg","data"}.
 * data holds the token, the WeChat id still to be bound (empty once bound) and the doctor, whose
 * JSON is kept as DoctorInfo and read back as AppGetInfoX.
 */
public class LoginBeanX {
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

    public static class DataBean {
        private String token;
        private String weixinId;
        private DoctorBean doctor;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getWeixinId() {
            return weixinId;
        }

        public void setWeixinId(String weixinId) {
            this.weixinId = weixinId;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        /**
         * authenticationFlag: "0" not certified, "1" certified, "2" waiting for review.
         * doctorType: 0 doctor, 1 pharmacist.
         */
        public static class DoctorBean extends AppGetInfoX {
            private String authenticationFlag;

            public String getAuthenticationFlag() {
                return authenticationFlag;
            }

            public void setAuthenticationFlag(String authenticationFlag) {
                this.authenticationFlag = authenticationFlag;
            }
        }
    }
}
