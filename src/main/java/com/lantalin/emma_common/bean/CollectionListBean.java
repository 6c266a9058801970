/*
 * Holds a response of code, msg and a list of RowsBean entries; each entry has text fields from
 * the response and two booleans that the list screen sets on its own.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/userFavorite/list/user: the collected articles in rows. sHow switches the list into
 * selection mode, selctCheck marks a selected row.
 */
public class CollectionListBean {
    private int code;
    private String msg;
    /**
     * Null until setRows is called.
     */
    private List<RowsBean> rows;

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String intro;
        private String content;
        private String label;
        private String createTime;
        /**
         * False until set, so new rows start out of selection mode; each row holds its own copy,
         * so switching the whole list means setting it on every row.
         */
        private boolean sHow;
        /**
         * Also false until set, and independent of sHow, so a row can stay checked while selection
         * mode is off.
         */
        private boolean selctCheck;
        /**
         * Two separate id strings are kept; nothing here ties them together.
         */
        private String contentId;
        private String favoriteId;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isSHow() {
            return sHow;
        }

        public void setSHow(boolean sHow) {
            this.sHow = sHow;
        }

        public boolean isSelctCheck() {
            return selctCheck;
        }

        public void setSelctCheck(boolean selctCheck) {
            this.selctCheck = selctCheck;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getFavoriteId() {
            return favoriteId;
        }

        public void setFavoriteId(String favoriteId) {
            this.favoriteId = favoriteId;
        }
    }
}
