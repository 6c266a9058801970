// Replacement of library XBanner (not served here): base of a banner item that names its image
// (what the app's XBannerAdapter loads into the page).
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
