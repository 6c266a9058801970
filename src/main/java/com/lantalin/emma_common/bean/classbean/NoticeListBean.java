/*
 * Wraps one page of notices; each row is a RowsListBean, which also chooses its own row layout.
 */
package com.lantalin.emma_common.bean.classbean;

import java.util.List;

/**
 * Paged answer of system/userMessage/list/user: the user's notices.
 */
public class NoticeListBean {
    private int code;
    private String msg;
    /**
     * Null until set; getRows returns this list itself, not a copy.
     */
    private List<RowsListBean> rows;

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

    public List<RowsListBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsListBean> rows) {
        this.rows = rows;
    }
}
