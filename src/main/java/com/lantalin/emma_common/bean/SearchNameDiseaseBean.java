/*
 * Wraps a lookup of one disease by name: a status code, a message and a data object that holds
 * only the disease id.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of emma/nocode/disease/query/name: the disease of that name.
 */
public class SearchNameDiseaseBean {
    private int code;
    private String msg;
    /**
     * One object rather than a list; it is null until setData, so getData().getDisease_id() needs
     * a null check first.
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
        private String disease_id;

        public String getDisease_id() {
            return disease_id;
        }

        public void setDisease_id(String disease_id) {
            this.disease_id = disease_id;
        }
    }
}
