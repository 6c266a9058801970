package com.lantalin.emma_common.selecttext;

/**
 * Message between text-selection holders. The type names the action, e.g. "dismissAllPop".
 */
public class SelectTextEvent {
    private final String type;

    public SelectTextEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
