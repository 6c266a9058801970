/*
 * Holds one reply listing the user's relations, each row pairing a relation id and name with the
 * related account's name and avatar. Callers show kinUser for display and use the row id to act on
 * that relation.
 */
package com.lantalin.emma_common.bean.classbean;

import java.util.List;

/**
 * Answer of system/kinRelations/list/user: the user's relatives in rows: the related account and
 * the name of the relation.
 */
public class ListUserBean {
    private int code;
    private String msg;
    /**
     * Null until set; despite the type name DataBean, these are the rows of the reply.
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

    public static class DataBean {
        /**
         * Null until set; check it before reading the name or avatar.
         */
        private KinUserBean kinUser;
        private String relationsName;
        /**
         * The id of the relation row, not of the related account; KinUserBean has no id of its
         * own.
         */
        private String id;

        public KinUserBean getKinUser() {
            return kinUser;
        }

        public void setKinUser(KinUserBean kinUser) {
            this.kinUser = kinUser;
        }

        public String getRelationsName() {
            return relationsName;
        }

        public void setRelationsName(String relationsName) {
            this.relationsName = relationsName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Holds only what is shown for the relative: a name and an avatar address.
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
    }
}
