/*
 * Holds the triage talk answer as a list of rows, each tagged by type. Each row turns its tag into
 * a view type, so an adapter that takes MultiItemEntity items can pick a layout per row.
 * SymptomItemBean holds one entry of the result row's symptom list. Nothing in this class parses a
 * row's content into it.
 */
package com.lantalin.emma_common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Answer of inquiry/getInterrogationBySid: the rows of an AI triage talk. type "p" patient,
 * "d" the AI, "r" the result (content holds JSON with a symptomList).
 */
public class InquriyHistoryRespBean {
    private int code;
    private String msg;
    /**
     * Rows stay in the order of the received list. The field stays null unless set, so check it
     * before iterating.
     */
    private List<RowsItemBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RowsItemBean> getData() {
        return data;
    }

    public void setData(List<RowsItemBean> data) {
        this.data = data;
    }

    /**
     * One line of the talk. Its type tag decides how getItemType sorts it.
     */
    public static class RowsItemBean implements MultiItemEntity {
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int getItemType() {
            // Maps the tag to a view type: "d" gives 1, "r" gives 2, and "p", null or any other
            // value gives 0. An unknown tag therefore falls back to the patient layout. The
            // constant comes first in equals, so a null type cannot throw.
            if ("d".equals(type)) {
                return 1;
            }
            return "r".equals(type) ? 2 : 0;
        }
    }

    /**
     * probability in tenths of a percent.
     */
    public static class SymptomItemBean {
        private String name;
        private String channel;
        private String suggest;
        /**
         * Stored as an int in tenths, so 875 means 87.5%. Divide by 10.0, not 10, to keep the
         * decimal.
         */
        private int probability;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public int getProbability() {
            return probability;
        }

        public void setProbability(int probability) {
            this.probability = probability;
        }
    }
}
