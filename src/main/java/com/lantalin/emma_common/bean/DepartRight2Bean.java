/*
 * Holds a department and disease answer as plain fields: an int code and a text msg beside a list
 * of departments, each with its own list of diseases. No method checks or changes a value, so each
 * getter returns what the matching setter last stored, or the Java default when it was never
 * called.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of emma/nocode/disease/department/v2: a department's groups and their diseases.
 */
public class DepartRight2Bean {
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so a caller walking the departments must check it before
     * iterating; an empty list simply means no departments.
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

    /**
     * One department: department_code and department_name describe it, and diseaseList nests its
     * diseases, so the data is two levels deep.
     */
    public static class DataBean {
        private String department_code;
        private String department_name;
        /**
         * Holds ChildenBean items and is null until set, independently of the department's own
         * fields.
         */
        private List<ChildenBean> diseaseList;

        public String getDepartment_code() {
            return department_code;
        }

        public void setDepartment_code(String department_code) {
            this.department_code = department_code;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public List<ChildenBean> getDiseaseList() {
            return diseaseList;
        }

        public void setDiseaseList(List<ChildenBean> diseaseList) {
            this.diseaseList = diseaseList;
        }
    }

    /**
     * One disease inside a department, identified by disease_id and shown by name; both stay null
     * until set.
     */
    public static class ChildenBean {
        private String disease_id;
        private String name;

        public String getDisease_id() {
            return disease_id;
        }

        public void setDisease_id(String disease_id) {
            this.disease_id = disease_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
