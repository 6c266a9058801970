/*
 * Holds one product as plain text fields: its id, image address, name, short text and two prices,
 * each stored and returned unchanged.
 */
package com.lantalin.emma_common.bean;

/**
 * A shop product found by the search.
 */
public class ProductItemBean {
    private String productId;
    private String image;
    private String storeName;
    private String storeInfo;
    /**
     * Both prices are text, so sums or comparisons need parsing first; as strings "9.90" and "9.9"
     * are unequal though the amounts match.
     */
    private String price;
    /**
     * A second price kept beside price; nothing here checks how the two relate.
     */
    private String otPrice;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(String storeInfo) {
        this.storeInfo = storeInfo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOtPrice() {
        return otPrice;
    }

    public void setOtPrice(String otPrice) {
        this.otPrice = otPrice;
    }
}
