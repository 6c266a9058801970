/*
 * Holds the favourite check: a status code and message, plus a data part that says whether the
 * user keeps the content and gives the favourite record's id.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of emma/userFavorite/one/user/contentId: whether the user keeps it, and the favourite's id.
 */
public class IsCollectionBean {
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
         * A primitive boolean, so it reads false when the key is absent.
         */
        private boolean haveData;
        /**
         * This is the id of the favourite record, not the content id used in the request path.
         */
        private String dataId;

        public boolean isHaveData() {
            return haveData;
        }

        public void setHaveData(boolean haveData) {
            this.haveData = haveData;
        }

        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }
    }
}
