package com.lantalin.emma_common.event;

/**
 * Carries the code WeChat returns after authorisation. type 1 is a login, 2 a binding.
 */
public class SendWxCodeEvent {
    int type;
    String code;

    public SendWxCodeEvent(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
