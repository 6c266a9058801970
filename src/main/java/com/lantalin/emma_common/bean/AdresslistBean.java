/*
 * Holds one list response: code, msg and a list of RowsBean address entries, each with id, region,
 * detail, recipient name, phone and a default flag. It has only getters and setters and does no
 * checks.
 */
package com.lantalin.emma_common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of shop/address/list/userId: the user's delivery addresses; defaultFlag 1 marks the default.
 */
public class AdresslistBean {
    private int code;
    private String msg;
    /**
     * Not initialised, so getRows() returns null until setRows is called; check it before looping.
     */
    private List<RowsBean> rows;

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Serializable, so a single address can be put into an Intent or Bundle, while the outer
     * response cannot.
     */
    public static class RowsBean implements Serializable {
        private String addressId;
        private String region;
        private String detail;
        private String realName;
        private String phone;
        /**
         * An int, so an address whose flag was never set reads 0.
         */
        private int defaultFlag;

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

        public int getDefaultFlag() {
            return defaultFlag;
        }

        public void setDefaultFlag(int defaultFlag) {
            this.defaultFlag = defaultFlag;
        }
    }
}
