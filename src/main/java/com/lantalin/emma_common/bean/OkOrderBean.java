/*
 * Holds the product answer: a status code, a message, and a data part with the sale flag, image,
 * model name, three prices and stock.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of shop/product/one: a product; isShow "1" when it is on sale.
 */
public class OkOrderBean {
    private int code;
    private String msg;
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

    public static class DataBean {
        /**
         * A string flag. Test it with "1".equals(isShow), so a null value counts as not on sale.
         */
        private String isShow;
        private String image;
        private String modelName;
        /**
         * price is a double while otPrice and vipPrice are strings, so they need different
         * handling before any comparison. Parse vipPrice with Double.parseDouble before comparing
         * it with price. A double also rounds in binary: 0.1 + 0.2 gives 0.30000000000000004, so
         * format the value before showing it.
         */
        private double price;
        private String otPrice;
        private String vipPrice;
        /**
         * The stock reads 0 both when the product is out of stock and when the key is missing.
         */
        private int stock;

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getOtPrice() {
            return otPrice;
        }

        public void setOtPrice(String otPrice) {
            this.otPrice = otPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
