/*
 * Holds one reply giving a relation's id and its permission string. The string is kept whole;
 * splitting it into flags is left to callers.
 */
package com.lantalin.emma_common.bean.classbean;

/**
 * Answer of system/kinRelations/one/auth: the relation and what the relative may see
 * (authInfo: five flags "1,0,1,1,0").
 */
public class QinOneBean {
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
         * One comma-separated string; for example "1,0,1,1,0" splits into five flags, the second
         * one off.
         */
        private String authInfo;
        /**
         * Text id of the relation that these rights belong to.
         */
        private String relationsId;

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
    }
}
