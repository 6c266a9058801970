/*
 * Wraps a single flat row type, DataBean, where each row repeats its group's name and code beside
 * the disease it lists, instead of nesting rows under a group. The outer class has no fields of
 * its own.
 */
package com.lantalin.emma_common.bean;

/**
 * A sub-department with its group; suspend marks the first row of a group, which shows the group name.
 */
public class DepartRightBean {
    public static class DataBean {
        private String name;
        private String groupName;
        /**
         * A primitive boolean that defaults to false, so only a row given setSuspend(true) counts
         * as the first of its group.
         */
        private boolean suspend;
        private String disease_id;
        /**
         * Rows of one group carry the same groupCode and groupName values rather than pointing to
         * a shared parent object.
         */
        private String groupCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public boolean isSuspend() {
            return suspend;
        }

        public void setSuspend(boolean suspend) {
            this.suspend = suspend;
        }

        public String getDisease_id() {
            return disease_id;
        }

        public void setDisease_id(String disease_id) {
            this.disease_id = disease_id;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }
    }
}
