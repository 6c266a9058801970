/*
 * Wraps the version check answer: a status code, a message and a data object with three flags and
 * five strings. haveNewVersion and needUpdate are separate booleans, so every combination of the
 * two can be set and nothing here keeps them consistent. appMarket and downloadUrl are two
 * separate places to fetch the version from, each kept as plain text.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of the latest-version check: whether a newer version exists and must be installed,
 * where to get it, and showFlag (the patients tab is labelled "患者" when set).
 */
public class UpdateVersonBean {
    private int code;
    private String msg;
    /**
     * Null until setData; read the flags only after checking it.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three flags are false when absent, so a missing answer looks like no new version.
         */
        private boolean showFlag;
        private boolean haveNewVersion;
        /**
         * Not tied to haveNewVersion here, so needUpdate can be true while haveNewVersion is
         * false.
         */
        private boolean needUpdate;
        private String appMarket;
        private String downloadUrl;
        private String explainInfo;
        /**
         * Both version strings are text, and as strings "1.10" sorts before "1.9", so split them
         * on the dots and compare the parts as numbers.
         */
        private String latest;
        private String version;

        public boolean isShowFlag() {
            return showFlag;
        }

        public void setShowFlag(boolean showFlag) {
            this.showFlag = showFlag;
        }

        public boolean isHaveNewVersion() {
            return haveNewVersion;
        }

        public void setHaveNewVersion(boolean haveNewVersion) {
            this.haveNewVersion = haveNewVersion;
        }

        public boolean isNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(boolean needUpdate) {
            this.needUpdate = needUpdate;
        }

        public String getAppMarket() {
            return appMarket;
        }

        public void setAppMarket(String appMarket) {
            this.appMarket = appMarket;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getExplainInfo() {
            return explainInfo;
        }

        public void setExplainInfo(String explainInfo) {
            this.explainInfo = explainInfo;
        }

        public String getLatest() {
            return latest;
        }

        public void setLatest(String latest) {
            this.latest = latest;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
