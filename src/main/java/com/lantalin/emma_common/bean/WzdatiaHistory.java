/*
 * Wraps one consultation: a status code and a message, then a data object with the message list,
 * the doctor, an int for the questions left and a status string. Each message has a sender type, a
 * millisecond time and a list of parts, so one message can mix text, image and audio parts.
 * DoctorBean adds nothing to ChatWenZhenEntity.DocterBean, so the doctor here carries the same
 * fields as a chat's doctor.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of chunyu/problem/one: a consultation's messages, its doctor, the questions left and its
 * status (e.g. "c5" closed).
 */
public class WzdatiaHistory {
    private int code;
    private String msg;
    /**
     * Null until setData; check it before reading messages or status.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; messages stay in the order of the list given, because nothing here sorts
         * them.
         */
        private List<ContentListBean> contentList;
        private DoctorBean doctor;
        /**
         * 0 when absent, which reads the same as no questions left.
         */
        private int interaction;
        /**
         * A String, so compare it with equals, not ==.
         */
        private String status;

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public void setContentList(List<ContentListBean> contentList) {
            this.contentList = contentList;
        }

        public DoctorBean getDoctor() {
            return doctor;
        }

        public void setDoctor(DoctorBean doctor) {
            this.doctor = doctor;
        }

        public int getInteraction() {
            return interaction;
        }

        public void setInteraction(int interaction) {
            this.interaction = interaction;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /** The doctor who answered: the same fields as a chat's doctor. */
        public static class DoctorBean extends ChatWenZhenEntity.DocterBean {
        }

        /**
         * type "p" patient, "d" doctor; contentJson holds the parts of the message.
         */
        public static class ContentListBean {
            private String type;
            /**
             * Milliseconds as a long and 0 when absent; two messages 60000 apart were sent one
             * minute apart.
             */
            private long createdTimeMs;
            /**
             * A message can hold several parts; the list is null until set.
             */
            private List<ContentJsonBean> contentJson;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public long getCreatedTimeMs() {
                return createdTimeMs;
            }

            public void setCreatedTimeMs(long createdTimeMs) {
                this.createdTimeMs = createdTimeMs;
            }

            public List<ContentJsonBean> getContentJson() {
                return contentJson;
            }

            public void setContentJson(List<ContentJsonBean> contentJson) {
                this.contentJson = contentJson;
            }

            /**
             * type "text", "image" or "audio": text, or the file's address.
             */
            public static class ContentJsonBean {
                private String type;
                /**
                 * For a text part read text, and for an image or audio part read file; nothing
                 * here clears the field that is not used.
                 */
                private String text;
                private String file;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getFile() {
                    return file;
                }

                public void setFile(String file) {
                    this.file = file;
                }
            }
        }
    }
}
