package com.lantalin.emma_common.bean;

import android.content.Context;

/**
 * Sticky event posted before a WeChat payment starts; carries the context that started it.
 */
public class PayEvent {
    Context context;

    public PayEvent(Context context) {
        this.context = context;
    }
}
