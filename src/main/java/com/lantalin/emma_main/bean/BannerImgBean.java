/*
 * Holds one banner picture's address; getXBannerUrl returns that same imgurl as the address the
 * banner loads.
 */
package com.lantalin.emma_main.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * A banner picture of the Mine page.
 */
public class BannerImgBean extends SimpleBannerInfo {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    @Override
    public Object getXBannerUrl() {
        return imgurl;
    }
}
