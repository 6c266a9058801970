/*
 * Carries several dictionaries in one reply: each row names a type and lists that type's label and
 * value pairs. Callers find the row whose type they need, then read its entries.
 */
package com.lantalin.emma_common.bean.classbean;

import java.util.List;

/**
 * Answer of system/dict/data/list/type/list: one dictionary (type) with its entries per row.
 */
public class DictListTypeBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;
        /**
         * Null until set; the entries keep the order in which they were set.
         */
        private List<DataTypeItem> dicDataList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<DataTypeItem> getDicDataList() {
            return dicDataList;
        }

        public void setDicDataList(List<DataTypeItem> dicDataList) {
            this.dicDataList = dicDataList;
        }
    }

    /**
     * Declared at the outer level rather than inside DataBean, so it can be used without a row.
     */
    public static class DataTypeItem {
        private String dictLabel;
        /**
         * Both label and value are text; the value is what is matched, the label what is shown.
         */
        private String dictValue;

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
    }
}
