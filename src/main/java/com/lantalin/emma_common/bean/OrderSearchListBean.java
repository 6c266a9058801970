/*
 * Holds search results as a plain list of OrderInfoItemBean. The list is under data rather than
 * rows, and there are no paging fields.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of shop/order/search: the orders that match.
 */
public class OrderSearchListBean {
    private int code;
    private String msg;
    /**
     * Stays null unless set. An empty list means nothing matched.
     */
    private List<OrderInfoItemBean> data;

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

    public List<OrderInfoItemBean> getData() {
        return data;
    }

    public void setData(List<OrderInfoItemBean> data) {
        this.data = data;
    }
}
