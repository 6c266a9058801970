/*
 * Wraps an upload reply: data holds a list of file entries, each with two address strings. Callers
 * take entries from getFileUrl after checking code and that the list is not null or empty.
 */
package com.lantalin.emma_common.bean.classbean;

import java.util.List;

/**
 * Answer of a file upload: {"code","msg","data":{"fileUrl":[{"fileUrl"}]}}.
 */
public class upHeadImgBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; take get(0) only after checking that the list is not null or empty.
         */
        private List<FileUrlBean> fileUrl;

        public List<FileUrlBean> getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(List<FileUrlBean> fileUrl) {
            this.fileUrl = fileUrl;
        }

        public static class FileUrlBean {
            /**
             * The entry and its list share the name fileUrl, so getFileUrl on DataBean returns a
             * list, while on FileUrlBean it returns a string.
             */
            private String fileUrl;
            /**
             * Two forms of the address are kept side by side; nothing here derives one from the
             * other.
             */
            private String fileFullUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getFileFullUrl() {
                return fileFullUrl;
            }

            public void setFileFullUrl(String fileFullUrl) {
                this.fileFullUrl = fileFullUrl;
            }
        }
    }
}
