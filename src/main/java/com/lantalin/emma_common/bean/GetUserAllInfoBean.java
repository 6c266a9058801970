/*
 * Describes one patient as seen by a doctor: code and msg report the call, and data holds a
 * remark, a relation id, a UserBean with avatar, name and phone, and a UserInfoBean with the
 * health record. All values, numbers included, are stored as Strings and passed through unchanged;
 * nothing here parses, checks or derives them.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of doctor/relation/getInfoByDoctor: a patient's account, profile and health record.
 */
public class GetUserAllInfoBean {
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
         * userRemark and doctorRelationId sit on data itself, apart from the nested user objects;
         * each is null until set.
         */
        private String userRemark;
        private String doctorRelationId;
        /**
         * user and userInfo are separate objects and either can be null on its own, so check each
         * before reading its fields.
         */
        private UserBean user;
        private UserInfoBean userInfo;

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

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserBean {
            private String avatar;
            private String name;
            /**
             * Phone is plain text with no format enforced.
             */
            private String phone;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * sex "0" male; healthRemind is the glucose goal "low,high".
         */
        public static class UserInfoBean {
            /**
             * region, sex and birthday match the profile fields in GetHerInforByUserIDBean, but
             * the two UserInfoBean classes are separate types and are not interchangeable.
             */
            private String region;
            private String sex;
            private String birthday;
            /**
             * Height and weight are Strings, so any derived figure needs both parsed first, with
             * null or non-numeric text handled before dividing.
             */
            private String height;
            private String weight;
            /**
             * anamnesisName, allergy, genetic and childbearing are stored as plain strings with no
             * structure imposed here.
             */
            private String anamnesisName;
            private String allergy;
            private String genetic;
            private String childbearing;
            /**
             * Two values are packed in one string; splitting on the comma reads them, e.g.
             * "4,7".split(",") gives "4" and "7", while a value with no comma gives a one-element
             * array, so reading the second part would throw ArrayIndexOutOfBoundsException.
             */
            private String healthRemind;
            /**
             * stepGoal is a String as well, so compare it with a step count only after parsing it.
             */
            private String stepGoal;

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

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

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getAnamnesisName() {
                return anamnesisName;
            }

            public void setAnamnesisName(String anamnesisName) {
                this.anamnesisName = anamnesisName;
            }

            public String getAllergy() {
                return allergy;
            }

            public void setAllergy(String allergy) {
                this.allergy = allergy;
            }

            public String getGenetic() {
                return genetic;
            }

            public void setGenetic(String genetic) {
                this.genetic = genetic;
            }

            public String getChildbearing() {
                return childbearing;
            }

            public void setChildbearing(String childbearing) {
                this.childbearing = childbearing;
            }

            public String getHealthRemind() {
                return healthRemind;
            }

            public void setHealthRemind(String healthRemind) {
                this.healthRemind = healthRemind;
            }

            public String getStepGoal() {
                return stepGoal;
            }

            public void setStepGoal(String stepGoal) {
                this.stepGoal = stepGoal;
            }
        }
    }
}
