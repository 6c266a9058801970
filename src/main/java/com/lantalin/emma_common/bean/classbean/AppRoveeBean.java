/*
 * Carries one page of relative requests, each row holding its status, its own id and the
 * applicant's basic profile. Callers read rows, check statusFlag per row and use id to act on that
 * request.
 */
package com.lantalin.emma_common.bean.classbean;

import java.util.List;

/**
 * Paged answer of system/kinApply/list/approveUser: requests to become a relative;
 * statusFlag 0 waiting, 1 accepted.
 */
public class AppRoveeBean {
    private int code;
    private String msg;
    /**
     * Null until set; getRows returns this list, not a copy.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * An int, so an unset flag reads as 0, the same as waiting; other values pass through
         * unchecked.
         */
        private int statusFlag;
        /**
         * Identifies the request itself, not the applicant, whose id sits in applyUser.
         */
        private String id;
        /**
         * Null until set; read its fields only after a null check.
         */
        private ApplyUserBean applyUser;

        public int getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(int statusFlag) {
            this.statusFlag = statusFlag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ApplyUserBean getApplyUser() {
            return applyUser;
        }

        public void setApplyUser(ApplyUserBean applyUser) {
            this.applyUser = applyUser;
        }

        public static class ApplyUserBean {
            private String userId;
            private String name;
            private String avatar;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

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
