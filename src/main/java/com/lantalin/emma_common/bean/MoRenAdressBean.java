/*
 * Holds the default address answer: a status code, a message, and a data part with the address id,
 * region, street detail, receiver name and phone.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of shop/address/user/default: the user's default delivery address.
 */
public class MoRenAdressBean {
    private int code;
    private String msg;
    /**
     * Stays null unless set, so check it before reading any address field.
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
         * The id of the address record, kept as a string.
         */
        private String addressId;
        /**
         * The region and the detail come as two separate strings, and nothing here joins them into
         * one line.
         */
        private String region;
        private String detail;
        /**
         * The receiver's name and phone are stored as given. The phone is a string, so leading
         * zeros and a leading plus sign survive.
         */
        private String realName;
        private String phone;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
