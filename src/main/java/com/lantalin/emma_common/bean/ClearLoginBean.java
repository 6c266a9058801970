package com.lantalin.emma_common.bean;

/**
 * Posted when the server answers with a code that means the login is no longer valid; the
 * constructor takes the flag.
 */
public class ClearLoginBean {
    boolean clearshow;

    public ClearLoginBean(boolean clearshow) {
        this.clearshow = clearshow;
    }

    public boolean isClearshow() {
        return clearshow;
    }
}
