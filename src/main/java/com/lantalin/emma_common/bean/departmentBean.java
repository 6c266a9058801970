/*
 * Holds a list of departments, each with a name, a code and a show flag. Name and code come with
 * the reply, while show is state the app can set to mark one selection. Nothing here stops more
 * than one entry from being marked.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/nocode/department/list: the departments; show marks the selected one.
 */
public class departmentBean {
    private int code;
    private String msg;
    /**
     * Null until set; getData returns the list itself, so setting show through it changes the
     * bean.
     */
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
        /**
         * Snake-case names kept as they are; renaming them would stop them matching the reply's
         * keys.
         */
        private String department_name;
        /**
         * Starts false; setShow changes only this entry, so clearing the others is up to the
         * caller.
         */
        private boolean show;
        /**
         * The code identifies the department; the name is for display.
         */
        private String department_code;

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getDepartment_code() {
            return department_code;
        }

        public void setDepartment_code(String department_code) {
            this.department_code = department_code;
        }
    }
}
