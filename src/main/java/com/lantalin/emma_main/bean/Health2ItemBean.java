/*
 * Plain holder of a video article's cover picture address, video address and title, with a getter
 * and a setter for each and no checks on the values.
 */
package com.lantalin.emma_main.bean;

/**
 * A video article: its cover picture, video address and title.
 */
public class Health2ItemBean {
    private String videoImgUrl;
    private String videoUrl;
    private String title;

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
