/*
 * Plain data of one home-page tile, stored field by field and returned unchanged; itemImg is an
 * int, while the name, value, kind and time are strings.
 */
package com.lantalin.emma_main.bean;

/**
 * A tile of the home page: picture, name, value, kind and time.
 */
public class MainStyleBean {
    /**
     * A tile that is never set reads back 0 for itemImg and null for each string, so views built
     * from it must accept null text.
     */
    private int itemImg;
    private String nameTv;
    private String itemNum;
    private String styleItem;
    private String timetv;

    public int getItemImg() {
        return itemImg;
    }

    public void setItemImg(int itemImg) {
        this.itemImg = itemImg;
    }

    public String getNameTv() {
        return nameTv;
    }

    public void setNameTv(String nameTv) {
        this.nameTv = nameTv;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getStyleItem() {
        return styleItem;
    }

    public void setStyleItem(String styleItem) {
        this.styleItem = styleItem;
    }

    public String getTimetv() {
        return timetv;
    }

    public void setTimetv(String timetv) {
        this.timetv = timetv;
    }
}
