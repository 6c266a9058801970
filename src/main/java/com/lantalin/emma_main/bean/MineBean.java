package com.lantalin.emma_main.bean;

/**
 * A row of the Mine page menu: a drawable id and its title.
 */
public class MineBean {
    private int imgurl;
    private String titles;

    public int getImgurl() {
        return imgurl;
    }

    public void setImgurl(int imgurl) {
        this.imgurl = imgurl;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }
}
