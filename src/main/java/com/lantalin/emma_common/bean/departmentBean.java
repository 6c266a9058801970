package com.lantalin.emma_common.bean;

/**
 * A department; show marks the selected one.
 */
public class departmentBean {
    public static class DataBean {
        private String department_name;
        private boolean show;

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
    }
}
