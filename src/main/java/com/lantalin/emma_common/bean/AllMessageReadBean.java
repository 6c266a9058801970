/*
 * Holds one boolean flag, set by the constructor and replaceable through its setter.
 */
package com.lantalin.emma_common.bean;

public class AllMessageReadBean {
    boolean isReadshow;

    public boolean isReadshow() {
        return isReadshow;
    }

    public void setReadshow(boolean readshow) {
        isReadshow = readshow;
    }

    public AllMessageReadBean(boolean isReadshow) {
        this.isReadshow = isReadshow;
    }
}
