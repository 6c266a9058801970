package com.lantalin.emma_common.bean;

/**
 * What to share for a health report: the same card as any share (ShareUrlBean).
 */
public class SharePeopleBean extends ShareUrlBean {
}
