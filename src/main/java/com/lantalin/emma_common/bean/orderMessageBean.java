/*
 * Models an order-message list answer as an outer code and message, then a list of rows. Each row
 * carries a title, a creation time, body text and a product picture address, all as strings.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of shop/message/list/user: order messages in rows, each with its product picture.
 */
public class orderMessageBean {
    private int code;
    private String msg;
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

    /**
     * One message row. Every field is a string, so the creation time is kept as sent and is not
     * parsed or checked here.
     */
    public static class RowsBean {
        private String title;
        private String createTime;
        private String content;
        /**
         * Address of the product picture shown beside the message. Like the other fields, it stays
         * null until set.
         */
        private String productUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }
    }
}
