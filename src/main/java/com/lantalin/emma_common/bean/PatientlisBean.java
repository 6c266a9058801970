/*
 * Holds one answer listing a doctor's patients: a status code and a message, then a list of rows.
 * Each row pairs the doctor-side data (remark name, relation id) with two nested objects for the
 * patient's account and profile. All members are plain getters and setters with no checks or
 * conversion, so ids, dates and sex stay text exactly as set. Nothing is copied: setRows keeps the
 * caller's list, and getRows returns that same list.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of doctor/relation/list/doctor: the doctor's patients in rows (msg is shown to pharmacists).
 * Each row: the doctor's remark name, the relation id, the account and its profile.
 */
public class PatientlisBean {
    /**
     * Stays 0 until set, because an int cannot tell a missing code from a code of zero.
     */
    private int code;
    private String msg;
    /**
     * Null until setRows is called, so callers must handle null as well as an empty list.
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

    public static class RowsBean {
        /**
         * The name the doctor gave this patient, kept apart from the account's own name in
         * sysUser.
         */
        private String userRemark;
        /**
         * Held as a string, so no numeric range or format is enforced here.
         */
        private String doctorRelationId;
        /**
         * Each nested object is null until set on its own, so a row can carry an account without a
         * profile, or a profile without an account.
         */
        private SysUserBean sysUser;
        private SysUserInfoBean sysUserInfo;

        public String getUserRemark() {
            return userRemark;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public String getDoctorRelationId() {
            return doctorRelationId;
        }

        public void setDoctorRelationId(String doctorRelationId) {
            this.doctorRelationId = doctorRelationId;
        }

        public SysUserBean getSysUser() {
            return sysUser;
        }

        public void setSysUser(SysUserBean sysUser) {
            this.sysUser = sysUser;
        }

        public SysUserInfoBean getSysUserInfo() {
            return sysUserInfo;
        }

        public void setSysUserInfo(SysUserInfoBean sysUserInfo) {
            this.sysUserInfo = sysUserInfo;
        }

        public static class SysUserBean {
            private String name;
            private String avatar;
            /**
             * The patient's account id, stored as text with no format check.
             */
            private String userId;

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

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * sex: "0" male.
         */
        public static class SysUserInfoBean {
            private String sex;
            /**
             * Raw text; any age shown from it has to be parsed by the caller.
             */
            private String birthday;
            private String region;

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }
        }
    }
}
