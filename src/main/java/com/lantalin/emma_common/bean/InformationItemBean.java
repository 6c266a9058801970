/*
 * Holds one article's id, title, summary, label, publish time, favorite count and image links;
 * both search answers that carry articles use it as their item type. Each getter returns what its
 * setter last stored.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * A health article found by the search.
 */
public class InformationItemBean {
    private String informationId;
    private String title;
    private String summary;
    private String label;
    private String publishedTime;
    /**
     * A primitive int, so an article whose count was never set shows 0.
     */
    private int favoriteNum;
    /**
     * Null until set, and it may also be empty, so check both before reading the first image link.
     */
    private List<String> imgUrlList;

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }
}
