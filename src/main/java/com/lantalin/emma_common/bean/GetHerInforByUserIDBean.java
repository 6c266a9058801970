/*
 * Holds one answer about a single user: code and msg describe the call, and data carries a
 * relation flag, a message, and the user's account and profile in two nested objects. Values only
 * pass through setters and getters, and nothing here checks the flag against the other fields.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of doctor/relation/have/relation: whether the doctor already has this user, a message,
 * and the user's account and profile.
 */
public class GetHerInforByUserIDBean {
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
         * A primitive boolean, so it reads false both when the answer says no and when it was
         * never set.
         */
        private boolean haveKinRelations;
        /**
         * message sits beside msg on the outer object; the two are separate fields and neither
         * fills the other.
         */
        private String message;
        private SysUserBean sysUser;
        private UserInfoBean userInfo;

        public boolean isHaveKinRelations() {
            return haveKinRelations;
        }

        public void setHaveKinRelations(boolean haveKinRelations) {
            this.haveKinRelations = haveKinRelations;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public SysUserBean getSysUser() {
            return sysUser;
        }

        public void setSysUser(SysUserBean sysUser) {
            this.sysUser = sysUser;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * The account part of the user: name and avatar strings, each null until set.
         */
        public static class SysUserBean {
            private String name;
            private String avatar;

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
        }

        /**
         * sex: "0" male.
         */
        public static class UserInfoBean {
            /**
             * Sex is a String, so compare it with equals, e.g. "0".equals(getSex()), because == on
             * strings checks identity, not content.
             */
            private String sex;
            /**
             * Birthday and region are raw text and are not parsed here; an age would have to be
             * worked out from birthday by the caller.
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
