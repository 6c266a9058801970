/*
 * Holds a combined search answer: data groups three lists, of diseases, articles and products,
 * each filled and read on its own. Articles reuse InformationItemBean, products use
 * ProductItemBean, and disease items are defined here as DiseaseItemBean.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/search/all: the diseases, articles and products that match.
 */
public class HomeSearchListBean {
    private int code;
    private String msg;
    /**
     * data is one object that holds all three lists, not a list itself, and it is null until
     * setData is called.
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

    /**
     * Each list is independent and null until its setter runs, so an answer that set only diseases
     * still returns null for the other two; check each list before iterating.
     */
    public static class DataBean {
        private List<DiseaseItemBean> diseaseList;
        private List<InformationItemBean> informationList;
        private List<ProductItemBean> productList;

        public List<DiseaseItemBean> getDiseaseList() {
            return diseaseList;
        }

        public void setDiseaseList(List<DiseaseItemBean> diseaseList) {
            this.diseaseList = diseaseList;
        }

        public List<InformationItemBean> getInformationList() {
            return informationList;
        }

        public void setInformationList(List<InformationItemBean> informationList) {
            this.informationList = informationList;
        }

        public List<ProductItemBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductItemBean> productList) {
            this.productList = productList;
        }
    }

    /**
     * One disease hit with its id, name and symptoms as text; symptoms is a single string and is
     * not split into a list here.
     */
    public static class DiseaseItemBean {
        private String disease_id;
        private String name;
        private String symptoms;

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

        public String getSymptoms() {
            return symptoms;
        }

        public void setSymptoms(String symptoms) {
            this.symptoms = symptoms;
        }
    }
}
