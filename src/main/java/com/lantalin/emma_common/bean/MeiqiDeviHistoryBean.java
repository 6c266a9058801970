/*
 * Holds the sensor status answer in three layers: a status code and message, a data part with
 * flags and battery, and the device details. haveHistory and inUse are separate flags, so a user
 * can have a past binding with no sensor in use. The device details sit under data and stay null
 * when not sent. Reading them means checking data and then meiqiDevice for null in turn.
 */
package com.lantalin.emma_common.bean;

/**
 * The user's glucose sensor: whether one was ever bound and is in use, its battery and details.
 * useStatus "1" = being worn.
 */
public class MeiqiDeviHistoryBean {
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
         * Both flags are primitive booleans, so a missing key reads as false, meaning no history
         * and not in use.
         */
        private boolean haveHistory;
        private boolean inUse;
        /**
         * The battery level comes as a string, not a number. Parse it before comparing, for
         * example Integer.parseInt on a value of "80".
         */
        private String electricity;
        private MeiqiDeviceBean meiqiDevice;

        public boolean isHaveHistory() {
            return haveHistory;
        }

        public void setHaveHistory(boolean haveHistory) {
            this.haveHistory = haveHistory;
        }

        public boolean isInUse() {
            return inUse;
        }

        public void setInUse(boolean inUse) {
            this.inUse = inUse;
        }

        public String getElectricity() {
            return electricity;
        }

        public void setElectricity(String electricity) {
            this.electricity = electricity;
        }

        public MeiqiDeviceBean getMeiqiDevice() {
            return meiqiDevice;
        }

        public void setMeiqiDevice(MeiqiDeviceBean meiqiDevice) {
            this.meiqiDevice = meiqiDevice;
        }

        public static class MeiqiDeviceBean {
            /**
             * A string code, so compare with equals, as in "1".equals(useStatus). The == operator
             * only tests whether two strings are the same object, and the constant-first form also
             * handles null.
             */
            private String useStatus;
            /**
             * The dates arrive as strings and nothing here parses them.
             */
            private String qrEndDate;
            private String bindTime;
            private String nowDate;
            private String qrCode;
            private String bleId;
            /**
             * The Bluetooth id and MAC are kept side by side. bleId carries the same name as the
             * scan result's bleId field.
             */
            private String bleMac;
            private String imgURl;
            /**
             * A long, so a seconds count past the int limit of 2147483647 still fits. It reads 0
             * when absent.
             */
            private long qrEndSecond;

            public String getUseStatus() {
                return useStatus;
            }

            public void setUseStatus(String useStatus) {
                this.useStatus = useStatus;
            }

            public String getQrEndDate() {
                return qrEndDate;
            }

            public void setQrEndDate(String qrEndDate) {
                this.qrEndDate = qrEndDate;
            }

            public String getBindTime() {
                return bindTime;
            }

            public void setBindTime(String bindTime) {
                this.bindTime = bindTime;
            }

            public String getNowDate() {
                return nowDate;
            }

            public void setNowDate(String nowDate) {
                this.nowDate = nowDate;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public String getBleId() {
                return bleId;
            }

            public void setBleId(String bleId) {
                this.bleId = bleId;
            }

            public String getBleMac() {
                return bleMac;
            }

            public void setBleMac(String bleMac) {
                this.bleMac = bleMac;
            }

            public String getImgURl() {
                return imgURl;
            }

            public void setImgURl(String imgURl) {
                this.imgURl = imgURl;
            }

            public long getQrEndSecond() {
                return qrEndSecond;
            }

            public void setQrEndSecond(long qrEndSecond) {
                this.qrEndSecond = qrEndSecond;
            }
        }
    }
}
