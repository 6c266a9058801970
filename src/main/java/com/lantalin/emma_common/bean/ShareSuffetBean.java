package com.lantalin.emma_common.bean;

/**
 * Result of a WeChat share: issuffok is true when it succeeded.
 */
public class ShareSuffetBean {
    boolean issuffok;

    public ShareSuffetBean(boolean issuffok) {
        this.issuffok = issuffok;
    }

    public boolean isIssuffok() {
        return issuffok;
    }
}
