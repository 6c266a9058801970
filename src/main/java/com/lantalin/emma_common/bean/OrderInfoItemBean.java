/*
 * Holds every field of one order as a flat bean, reused by the order list, order search and single
 * order answers. It implements Serializable so a whole order can be written as one object through
 * Java serialization. Every field is a String, int, double or boolean, and all of these serialize.
 */
package com.lantalin.emma_common.bean;

import java.io.Serializable;

/**
 * An order. type "1" shop, "2" points, "3" consultation, "4" image-text consultation;
 * status -2..3; refundStatus 0 none, 1 refunding, 2 refunded.
 */
public class OrderInfoItemBean implements Serializable {
    private String orderId;
    private String deliveryId;
    /**
     * type is a string code from "1" to "4", while status and refundStatus are ints. Compare type
     * with equals and the other two with ==.
     */
    private String type;
    /**
     * A separate status string kept next to the int status. Nothing here links the two.
     */
    private String statusChunyu;
    private String productId;
    private String productName;
    private String productImage;
    private String createTime;
    /**
     * The display text for the type, as sent. No mapping from type is done here.
     */
    private String typeText;
    /**
     * The payment method and time are kept as strings.
     */
    private String payType;
    private String payTime;
    private String realName;
    private String userPhone;
    private String userAddress;
    private String deliveryName;
    /**
     * All delivery details are strings and stay null unless set.
     */
    private String deliveryStatus;
    private String deliverySendTime;
    private String deliverySignTime;
    private String refundId;
    /**
     * 0 is also the int default, so a missing value reads as no refund.
     */
    private int refundStatus;
    /**
     * An int in the range -2 to 3. A missing key also yields 0, so a real 0 can't be told apart
     * from absence.
     */
    private int status;
    private int totalNum;
    /**
     * Money is held as doubles, so binary rounding applies. For example, 1.1 * 3 gives
     * 3.3000000000000003, so round to two places before showing or comparing.
     */
    private double totalPrice;
    private double payPrice;
    private double totalPostage;
    /**
     * usePoint counts the points spent, and usePointPrice is their money value. Nothing here
     * derives one from the other.
     */
    private int usePoint;
    private double usePointPrice;
    /**
     * The refund flag is kept as received. It reads false when the key is missing.
     */
    private boolean refundCan;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatusChunyu() {
        return statusChunyu;
    }

    public void setStatusChunyu(String statusChunyu) {
        this.statusChunyu = statusChunyu;
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliverySendTime() {
        return deliverySendTime;
    }

    public void setDeliverySendTime(String deliverySendTime) {
        this.deliverySendTime = deliverySendTime;
    }

    public String getDeliverySignTime() {
        return deliverySignTime;
    }

    public void setDeliverySignTime(String deliverySignTime) {
        this.deliverySignTime = deliverySignTime;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public double getTotalPostage() {
        return totalPostage;
    }

    public void setTotalPostage(double totalPostage) {
        this.totalPostage = totalPostage;
    }

    public int getUsePoint() {
        return usePoint;
    }

    public void setUsePoint(int usePoint) {
        this.usePoint = usePoint;
    }

    public double getUsePointPrice() {
        return usePointPrice;
    }

    public void setUsePointPrice(double usePointPrice) {
        this.usePointPrice = usePointPrice;
    }

    public boolean isRefundCan() {
        return refundCan;
    }

    public void setRefundCan(boolean refundCan) {
        this.refundCan = refundCan;
    }
}
