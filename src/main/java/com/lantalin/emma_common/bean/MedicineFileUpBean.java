/*
 * Holds the upload answer: a status code, a message, and a data part with one entry for each
 * stored file, giving its address and its id.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of the file uploads: the addresses and ids of the stored files.
 */
public class MedicineFileUpBean {
    private int code;
    private String msg;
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
        /**
         * The outer fileUrl is the list of entries. Each entry's own fileUrl is a single address
         * string, so mind which level you are reading.
         */
        private List<FileUrlBean> fileUrl;

        public List<FileUrlBean> getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(List<FileUrlBean> fileUrl) {
            this.fileUrl = fileUrl;
        }

        public static class FileUrlBean {
            private String fileUrl;
            /**
             * Goes with the address in the same entry. Both are kept as strings.
             */
            private String fileId;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }
        }
    }
}
