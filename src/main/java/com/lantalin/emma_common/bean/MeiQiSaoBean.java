package com.lantalin.emma_common.bean;

/**
 * A glucose meter found by a scan.
 */
public class MeiQiSaoBean {
    public static class ResultBean {
        private String bleId;

        public String getBleId() {
            return bleId;
        }

        public void setBleId(String bleId) {
            this.bleId = bleId;
        }
    }
}
