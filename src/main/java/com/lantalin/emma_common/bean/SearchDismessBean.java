/*
 * Wraps a disease search answer: a status code, a message and a list of matches, each a disease id
 * with its name, all kept as set.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/nocode/disease/search: the diseases that match.
 */
public class SearchDismessBean {
    private int code;
    private String msg;
    /**
     * Null until setData, so callers should check for both null and an empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A snake-case name, unlike the camel-case fields elsewhere; its getter and setter keep
         * the underscore.
         */
        private String disease_id;
        private String name;

        public String getDisease_id() {
            return disease_id;
        }

        public void setDisease_id(String disease_id) {
            this.disease_id = disease_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
