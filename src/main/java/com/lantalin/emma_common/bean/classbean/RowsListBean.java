/*
 * One notice row with title, content, time and category image. Its itemType feeds both the bean
 * getter and MultiItemEntity, so the same number sets the notice's kind and the layout an adapter
 * picks.
 */
package com.lantalin.emma_common.bean.classbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A notice; itemType 1..4 is its kind and the row type.
 */
public class RowsListBean implements MultiItemEntity {
    /**
     * An int, so an unset kind reads as 0, outside the range 1 to 4, and an adapter needs a layout
     * for it.
     */
    private int itemType;
    private String messageTitle;
    private String messageContent;
    private String createTime;
    private String categoryImgUrl;

    /**
     * This one getter serves as the bean accessor and as the MultiItemEntity method.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCategoryImgUrl() {
        return categoryImgUrl;
    }

    public void setCategoryImgUrl(String categoryImgUrl) {
        this.categoryImgUrl = categoryImgUrl;
    }
}
