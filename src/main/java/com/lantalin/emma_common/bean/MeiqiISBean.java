/*
 * Holds the code check answer: a status code, a message, and a data part with one flag for whether
 * the scanned code is known.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of emma/meiqiDevice/warehouseCode: whether the scanned code is a known sensor.
 */
public class MeiqiISBean {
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
        /**
         * Reads false by default, so a missing flag looks like an unknown code. Check data for
         * null before calling isHasDevice.
         */
        private boolean hasDevice;

        public boolean isHasDevice() {
            return hasDevice;
        }

        public void setHasDevice(boolean hasDevice) {
            this.hasDevice = hasDevice;
        }
    }
}
