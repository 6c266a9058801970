/*
 * Models one page of approval requests: code and msg report the call, total counts the matching
 * requests, and rows carries this page's entries. Each row pairs a type string with an Entity that
 * holds the request's ids, status, message text, creation time and the applicant's name and
 * avatar. The classes only store values; nothing here filters by status or type or checks that the
 * fields of a row agree with each other.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Paged answer of doctor/relationApply/list/approve/doctor: requests to become the doctor's
 * patient. statusFlag "0" waiting, "1" accepted.
 */
public class DocMessageBean {
    private int code;
    private String msg;
    /**
     * total is kept apart from rows because a page holds only part of the results; comparing total
     * with the rows loaded so far tells whether more pages remain, e.g. total 25 with 20 rows
     * loaded leaves 5.
     */
    private int total;
    /**
     * Null until setRows runs, so check it before reading its size.
     */
    private List<RowsBean> rows;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * The type string sits beside the entity and no method here reads or acts on it.
         */
        private String type;
        private Entity entity;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Entity getEntity() {
            return entity;
        }

        public void setEntity(Entity entity) {
            this.entity = entity;
        }

        public static class Entity {
            /**
             * Kept as a String, so compare it with "0" or "1" by equals, not as a number; it is
             * null when never set.
             */
            private String statusFlag;
            /**
             * applyId identifies the request itself, while applyUsersId and approveUsersId
             * identify the users on either side of it.
             */
            private String applyId;
            private String applyUsersId;
            private String approveUsersId;
            private String categoryImgUrl;
            private String messageTitle;
            private String messageContent;
            /**
             * Stored as text without parsing, so any ordering by time must parse it first.
             */
            private String createTime;
            private ApplyUserBean applyUser;

            public String getStatusFlag() {
                return statusFlag;
            }

            public void setStatusFlag(String statusFlag) {
                this.statusFlag = statusFlag;
            }

            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public String getApplyUsersId() {
                return applyUsersId;
            }

            public void setApplyUsersId(String applyUsersId) {
                this.applyUsersId = applyUsersId;
            }

            public String getApproveUsersId() {
                return approveUsersId;
            }

            public void setApproveUsersId(String approveUsersId) {
                this.approveUsersId = approveUsersId;
            }

            public String getCategoryImgUrl() {
                return categoryImgUrl;
            }

            public void setCategoryImgUrl(String categoryImgUrl) {
                this.categoryImgUrl = categoryImgUrl;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public void setMessageTitle(String messageTitle) {
                this.messageTitle = messageTitle;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public ApplyUserBean getApplyUser() {
                return applyUser;
            }

            public void setApplyUser(ApplyUserBean applyUser) {
                this.applyUser = applyUser;
            }

            /**
             * Holds just the applicant's name and avatar, both null until set.
             */
            public static class ApplyUserBean {
                private String name;
                private String avatar;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
