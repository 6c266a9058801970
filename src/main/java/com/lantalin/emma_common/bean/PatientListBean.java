/*
 * Holds the patient record answer: a status code, a message, and a list of rows. Each row has an
 * id, name, sex and birthday, all as strings.
 */
package com.lantalin.emma_common.bean;

import java.util.List;

/**
 * Answer of chunyu/patient/list/user: the user's patient records for consultations.
 */
public class PatientListBean {
    private int code;
    private String msg;
    /**
     * Held under rows, like the paged answers, but no total field is kept.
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
        private String patientId;
        private String patientName;
        /**
         * The sex is a string code as sent. Nothing here maps it to a label.
         */
        private String patientSex;
        /**
         * The birthday is text and is not parsed. Any age must be worked out by parsing it first.
         */
        private String patientBirthday;

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public String getPatientBirthday() {
            return patientBirthday;
        }

        public void setPatientBirthday(String patientBirthday) {
            this.patientBirthday = patientBirthday;
        }
    }
}
