/*
 * Carries one dictionary's entries, each with label, value and remark, plus a page number that the
 * app sets itself and that is never read from the reply.
 */
package com.lantalin.emma_common.bean.classbean;

import java.util.List;

/**
 * Answer of system/dict/data/list/type: {"code","msg","data":[{"dictLabel","dictValue","remark"}]};
 * page is set by the app for the pager that shows the entry.
 */
public class ListTYpeBean {
    private int code;
    private List<DataBean> data;
    /**
     * Declared after data, unlike the sibling beans; field order has no effect on how the values
     * are read.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private String dictLabel;
        private String dictValue;
        private String remark;
        /**
         * Transient, so Java serialization and JSON mappers that skip transient fields neither
         * read nor write it; it starts at 0 and keeps whatever setPage stores.
         */
        private transient int page;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns 0 until setPage is called.
         */
        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }
}
