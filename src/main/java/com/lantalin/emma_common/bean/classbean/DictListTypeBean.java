package com.lantalin.emma_common.bean.classbean;

/**
 * One entry of a dictionary list.
 */
public class DictListTypeBean {
    public static class DataTypeItem {
        private String dictLabel;

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }
    }
}
