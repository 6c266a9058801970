/*
 * Wraps the answer about the user's watch: a status code and a message, then a data object with
 * the device's MAC address, name, use status and picture address, all plain strings returned as
 * set.
 */
package com.lantalin.emma_common.bean;

/**
 * The user's watch: MAC, name, use status and picture.
 */
public class ShoubIaoBean {
    private int code;
    private String msg;
    /**
     * Null until setData; callers must check it before reading any device field.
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
         * A string with no format check, so comparing it with another address depends on matching
         * case and separators exactly.
         */
        private String deviceMac;
        private String deviceName;
        /**
         * A string, not a boolean or number; this class does not define its possible values.
         */
        private String useStatus;
        /**
         * The getter and setter keep the mixed-case name imgURl.
         */
        private String imgURl;

        public String getDeviceMac() {
            return deviceMac;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(String useStatus) {
            this.useStatus = useStatus;
        }

        public String getImgURl() {
            return imgURl;
        }

        public void setImgURl(String imgURl) {
            this.imgURl = imgURl;
        }
    }
}
