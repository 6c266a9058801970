/*
 * Wraps an article search answer: code and msg describe the call, and data is a flat list of
 * InformationItemBean, the same item type HomeSearchListBean uses for its article list.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/search/information: the articles that match.
 */
public class HomeSearchInformationListBean {
    private int code;
    private String msg;
    private List<InformationItemBean> data;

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

    public List<InformationItemBean> getData() {
        return data;
    }

    public void setData(List<InformationItemBean> data) {
        this.data = data;
    }
}
