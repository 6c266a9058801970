/*
 * Wraps a product search answer and uses the standalone ProductItemBean for each entry instead of
 * a nested row class.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/search/product: the products that match.
 */
public class SearchProductListBean {
    private int code;
    private String msg;
    /**
     * Null until setData; the list given is stored as is, not copied.
     */
    private List<ProductItemBean> data;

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

    public List<ProductItemBean> getData() {
        return data;
    }

    public void setData(List<ProductItemBean> data) {
        this.data = data;
    }
}
