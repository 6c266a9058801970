/*
 * Models the answer to a first consultation request in two layers: an outer code and message for
 * the call, and a DataBean holding an error number, its message and the new problem id.
 */
package com.lantalin.emma_common.bean;

/**
 * Answer of chunyu/first: error 0 when the question was taken, and the new problem's id.
 */
public class wzFirstBean {
    private int code;
    private String msg;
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

    /**
     * Inner result. The request's own outcome is in error, not in the outer code, so both need
     * checking.
     */
    public static class DataBean {
        private int error;
        private String error_msg;
        /**
         * The id is a string, so it is passed on as text rather than as a number.
         */
        private String problem_id;

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public String getError_msg() {
            return error_msg;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public String getProblem_id() {
            return problem_id;
        }

        public void setProblem_id(String problem_id) {
            this.problem_id = problem_id;
        }
    }
}
