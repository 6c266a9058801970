/*
 * Holds one page of the user's orders as OrderInfoItemBean rows. This is the same row type used by
 * the single order and search answers. Unlike the report list, it keeps no total.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Paged answer of shop/order/list/user/type/v2: the user's orders.
 */
public class MyOrderListBean {
    private int code;
    private String msg;
    /**
     * Stays null unless set, so a missing key and an empty page look different to callers.
     */
    private List<OrderInfoItemBean> rows;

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

    public List<OrderInfoItemBean> getRows() {
        return rows;
    }

    public void setRows(List<OrderInfoItemBean> rows) {
        this.rows = rows;
    }
}
