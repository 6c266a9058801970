/*
 * Holds a two-level department tree: a parent with an int code and a label, and a list of children
 * whose codes are strings.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * A department for the consultation (numeric code) and its sub-departments.
 */
public class KeShiDataBean {
    /**
     * The parent code is an int while the child codes are strings, so comparing codes across the
     * two levels needs a conversion first.
     */
    private int code;
    private String val;
    /**
     * Stays null when no children were set, so callers must allow for that before iterating.
     */
    private List<RightDataItem> children;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public List<RightDataItem> getChildren() {
        return children;
    }

    public void setChildren(List<RightDataItem> children) {
        this.children = children;
    }

    public static class RightDataItem {
        private String code;
        private String val;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
