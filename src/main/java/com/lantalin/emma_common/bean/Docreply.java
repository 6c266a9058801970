package com.lantalin.emma_common.bean;

/**
 * A doctor's reply pushed to the consultation chat: ishsow marks a reply, docContent is its JSON text.
 */
public class Docreply {
    boolean ishsow;
    String docContent;

    public Docreply(boolean ishsow, String docContent) {
        this.ishsow = ishsow;
        this.docContent = docContent;
    }

    public boolean isIshsow() {
        return ishsow;
    }

    public String getDocContent() {
        return docContent;
    }
}
