package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Paged answer of emma/information/list: health articles. topHead is not sent; the app sets it
 * for the header row's picture.
 */
public class infomationBean {
    private int code;
    private String msg;
    private int total;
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

    /** A row of the list: an article, and the picture the list's header shows for it. */
    public static class RowsBean extends InformationItemBean {
        private transient int topHead;

        public int getTopHead() {
            return topHead;
        }

        public void setTopHead(int topHead) {
            this.topHead = topHead;
        }
    }
}
