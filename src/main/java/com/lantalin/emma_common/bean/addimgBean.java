package com.lantalin.emma_common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cell of an image picker grid: itemtype 0 the add button, 1 a picked image, 2 a report image.
 */
public class addimgBean implements MultiItemEntity {
    private int itemtype;
    private String imgs;

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    @Override
    public int getItemType() {
        return itemtype;
    }
}
