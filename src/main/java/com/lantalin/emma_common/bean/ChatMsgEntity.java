/*
 * One row of a multi-type chat list: an int row type, a text, and an optional list of Syptem
 * entries, each with name, channel name, suggestion and an int probability.
 */
package com.lantalin.emma_common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * A row of the AI triage chat; isComMeg is the row type (0 received text, 1 sent text,
 * 2 symptom labels, 3 diagnosis list in lastStr).
 */
public class ChatMsgEntity implements MultiItemEntity {
    /**
     * getItemType returns this value, so it alone picks the row layout in the multi-item adapter.
     */
    private int isComMeg;
    private String text;
    /**
     * Null until setLastStr is called, so rows built without it must not be read as lists.
     */
    private List<Syptem> lastStr;

    public int getIsComMeg() {
        return isComMeg;
    }

    public void setIsComMeg(int isComMeg) {
        this.isComMeg = isComMeg;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Syptem> getLastStr() {
        return lastStr;
    }

    public void setLastStr(List<Syptem> lastStr) {
        this.lastStr = lastStr;
    }

    @Override
    public int getItemType() {
        return isComMeg;
    }

    /**
     * A possible diagnosis: disease, department, advice and probability.
     */
    public static class Syptem {
        private String s_name;
        private String s_channelName;
        private String s_suggest;
        /**
         * An int; unset, it reads 0.
         */
        private int s_probability;

        public String getS_name() {
            return s_name;
        }

        public void setS_name(String s_name) {
            this.s_name = s_name;
        }

        public String getS_channelName() {
            return s_channelName;
        }

        public void setS_channelName(String s_channelName) {
            this.s_channelName = s_channelName;
        }

        public String getS_suggest() {
            return s_suggest;
        }

        public void setS_suggest(String s_suggest) {
            this.s_suggest = s_suggest;
        }

        public int getS_probability() {
            return s_probability;
        }

        public void setS_probability(int s_probability) {
            this.s_probability = s_probability;
        }
    }
}
