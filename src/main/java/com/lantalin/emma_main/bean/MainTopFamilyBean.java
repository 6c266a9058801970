/*
 * Holds the answer that lists the user's relatives: a code, a message and the rows of the family
 * strip. Each DataBean carries its view type for a multi-type list, who the relative is, the
 * relation, the authorisation string and three nested groups: the relative's name and avatar, a
 * health flag, and step and glucose goals. The fields are only stored and returned; nothing is
 * checked or derived.
 */
package com.lantalin.emma_main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Answer of system/kinRelations/list/user/auth: the user's relatives and what they may see.
 */
public class MainTopFamilyBean {
    private int code;
    private String msg;
    /**
     * Stays null when it is never set, so callers must check it before looping over the rows.
     */
    private List<DataBean> rows;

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

    public List<DataBean> getRows() {
        return rows;
    }

    public void setRows(List<DataBean> rows) {
        this.rows = rows;
    }

    /**
     * A row of the family strip: type0 add, type1 not selected, type2 self selected, type3 relative selected.
     */
    public static class DataBean implements MultiItemEntity {
        /**
         * These four values are what getItemType reports, so a multi-type adapter picks each row's
         * layout from itemtype.
         */
        public static final int type0 = 0;
        public static final int type1 = 1;
        public static final int type2 = 2;
        public static final int type3 = 3;
        /**
         * Defaults to 0, so a row whose type is never set shows as type0, the add entry.
         */
        private int itemtype;
        private String imgUrl;
        private String name;
        private String whoName;
        /**
         * Comma-separated 0/1 flags read with StringUtils.getAuthInfo; with "1,0,1,1,0", slot 1
         * gives "0", so the health report is not shared.
         */
        private String authInfo;
        private String relationsId;
        private String relationsName;
        private String kinUsersId;
        private KinUserBean kinUser;
        private KinUserInfoBean kinUserInfo;
        private KinUserSetBean kinUserSet;

        public int getItemtype() {
            return itemtype;
        }

        public void setItemtype(int itemtype) {
            this.itemtype = itemtype;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWhoName() {
            return whoName;
        }

        public void setWhoName(String whoName) {
            this.whoName = whoName;
        }

        public String getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(String authInfo) {
            this.authInfo = authInfo;
        }

        public String getRelationsId() {
            return relationsId;
        }

        public void setRelationsId(String relationsId) {
            this.relationsId = relationsId;
        }

        public String getRelationsName() {
            return relationsName;
        }

        public void setRelationsName(String relationsName) {
            this.relationsName = relationsName;
        }

        public String getKinUsersId() {
            return kinUsersId;
        }

        public void setKinUsersId(String kinUsersId) {
            this.kinUsersId = kinUsersId;
        }

        public KinUserBean getKinUser() {
            return kinUser;
        }

        public void setKinUser(KinUserBean kinUser) {
            this.kinUser = kinUser;
        }

        public KinUserInfoBean getKinUserInfo() {
            return kinUserInfo;
        }

        public void setKinUserInfo(KinUserInfoBean kinUserInfo) {
            this.kinUserInfo = kinUserInfo;
        }

        public KinUserSetBean getKinUserSet() {
            return kinUserSet;
        }

        public void setKinUserSet(KinUserSetBean kinUserSet) {
            this.kinUserSet = kinUserSet;
        }

        @Override
        public int getItemType() {
            // The list's type hook returns the same field as getItemtype; setItemtype is the only
            // way to change it.
            return itemtype;
        }

        /**
         * Static nested classes, so instances can be created without any DataBean.
         */
        public static class KinUserBean {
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

        public static class KinUserInfoBean {
            /**
             * False when it is never set.
             */
            private boolean fullHealth;

            public boolean isFullHealth() {
                return fullHealth;
            }

            public void setFullHealth(boolean fullHealth) {
                this.fullHealth = fullHealth;
            }
        }

        public static class KinUserSetBean {
            /**
             * The step goal is an int and reads 0 when it is never set, while both glucose bounds
             * are strings, so a comparison has to parse them to numbers first.
             */
            private int stepGoal;
            private String bgGoalLow;
            private String bgGoalHigh;

            public int getStepGoal() {
                return stepGoal;
            }

            public void setStepGoal(int stepGoal) {
                this.stepGoal = stepGoal;
            }

            public String getBgGoalLow() {
                return bgGoalLow;
            }

            public void setBgGoalLow(String bgGoalLow) {
                this.bgGoalLow = bgGoalLow;
            }

            public String getBgGoalHigh() {
                return bgGoalHigh;
            }

            public void setBgGoalHigh(String bgGoalHigh) {
                this.bgGoalHigh = bgGoalHigh;
            }
        }
    }
}
