package com.lantalin.emma_common.bean;

/**
 * Posted when the doctor's name or avatar changed; showis asks the Mine tab to redraw its header.
 */
public class ChaneMineNameImgBean {
    boolean showis;

    public ChaneMineNameImgBean(boolean showis) {
        this.showis = showis;
    }

    public boolean isShowis() {
        return showis;
    }
}
