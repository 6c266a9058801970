/*
 * Holds a response of code, msg and one DataBean order with product id, name and image, order id,
 * creation time, item count and two prices.
 */
package com.lantalin.emma_common.bean;

import java.io.Serializable;

/**
 * Answer of shop/order/create/product: the new order, handed on to the payment screen.
 */
public class CreadeOrderBean {
    private int code;
    private String msg;
    /**
     * Null until setData is called.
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
     * Serializable, so the order data can be put into an Intent or Bundle on its own; the outer
     * response is not Serializable.
     */
    public static class DataBean implements Serializable {
        private String productId;
        private String productName;
        private String productImage;
        private String orderId;
        private String createTime;
        /**
         * Unset, it reads 0.
         */
        private int totalNum;
        /**
         * Prices are doubles, so binary rounding applies: 0.1 + 0.2 gives 0.30000000000000004.
         * Round to two places before showing or comparing them.
         */
        private double totalPrice;
        /**
         * Separate from totalPrice; nothing here checks that it is not larger.
         */
        private double payPrice;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }
    }
}
