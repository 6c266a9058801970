/*
 * Wraps one page of a patient's feed: a status code, a message, a total count and the rows on this
 * page. Each row has a numeric type, a title, a creation time as text and a JSON string whose
 * shape depends on the type.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Paged answer of emma/userDynamic/list/user: a patient's feed; extendInfo is JSON (type 4 holds a product).
 */
public class SickDynamicLitsBean {
    private int code;
    private String msg;
    /**
     * Held apart from rows, so it need not equal rows.size(); for example, a total of 45 at 10
     * rows a page means five pages, and the last holds 5.
     */
    private int total;
    /**
     * Null until setRows; the list is stored as given.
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private int type;
        private String title;
        private String createTime;
        /**
         * Raw JSON text, not parsed here and null when absent; callers choose how to read it by
         * type.
         */
        private String extendInfo;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExtendInfo() {
            return extendInfo;
        }

        public void setExtendInfo(String extendInfo) {
            this.extendInfo = extendInfo;
        }
    }
}
