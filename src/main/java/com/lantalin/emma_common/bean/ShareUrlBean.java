/*
 * Wraps the content of a share card: a status code and a message, then a data object with a title,
 * a description, a page address and a thumbnail address. SharePeopleBean extends this class
 * without adding anything, so any change to these fields changes both.
 */
package com.lantalin.emma_common.bean;

/**
 * What to share: title, description, the page's relative address and the thumbnail.
 */
public class ShareUrlBean {
    private int code;
    private String msg;
    /**
     * Null until setData; check it before reading the four share fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String description;
        /**
         * Relative, so it must be joined to a base address before use.
         */
        private String url;
        /**
         * A separate address for the thumbnail image; it is not resolved or checked here.
         */
        private String thumbUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }
}
