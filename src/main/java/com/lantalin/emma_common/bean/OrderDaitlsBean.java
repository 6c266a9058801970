/*
 * Wraps the single order answer around one OrderInfoItemBean, the same type as the rows of the
 * order list and search answers.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of shop/order/one: one order.
 */
public class OrderDaitlsBean {
    private int code;
    private String msg;
    /**
     * Stays null unless set, so check it before reading any order field.
     */
    private OrderInfoItemBean data;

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

    public OrderInfoItemBean getData() {
        return data;
    }

    public void setData(OrderInfoItemBean data) {
        this.data = data;
    }
}
