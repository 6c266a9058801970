/*
 * Holds a product list answer as a code and a list of rows, each row giving a store name, a
 * picture address and a price.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Paged product list: {"code","msg","rows":[...],"total"}.
 */
public class prodctlisttypeBean {
    /**
     * Only code and rows have fields here. The message and total named in the class comment have
     * none, so no paging count can be read from this object, and the price stays text.
     */
    private int code;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String storeName;
        private String image;
        private String price;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
