/*
 * One row of a chat list, holding in one object every field any row kind may use: an int row type,
 * text, date, image and voice addresses, a status string and a nested DocterBean card. It is not a
 * MultiItemEntity, so whatever displays it reads isComMeg itself. It has only getters and setters
 * and keeps no rule linking the type to which fields are filled.
 */
package com.lantalin.emma_common.bean;

/**
 * A row of the paid consultation chat; isComMeg is the row type (0 doctor text, 1 patient text,
 * 2 patient image, 3 doctor voice, 4 doctor card, 5 doctor image, 6 closed notice, 7 time,
 * 8 patient voice).
 */
public class ChatWenZhenEntity {
    /**
     * Unset, it reads 0, the same as an explicit type of 0.
     */
    private int isComMeg;
    private String text;
    /**
     * The date is plain text; no format is checked.
     */
    private String date;
    private String leftHeadImg;
    /**
     * The left and right image fields are separate, so each row reads its own side; the side it
     * does not use stays null unless set.
     */
    private String leftSendImg;
    private String rightSendImg;
    private String voiceUrl;
    private String status;
    /**
     * Null until setDocterBean is called; check it before reading card fields.
     */
    private DocterBean docterBean;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLeftHeadImg() {
        return leftHeadImg;
    }

    public void setLeftHeadImg(String leftHeadImg) {
        this.leftHeadImg = leftHeadImg;
    }

    public String getLeftSendImg() {
        return leftSendImg;
    }

    public void setLeftSendImg(String leftSendImg) {
        this.leftSendImg = leftSendImg;
    }

    public String getRightSendImg() {
        return rightSendImg;
    }

    public void setRightSendImg(String rightSendImg) {
        this.rightSendImg = rightSendImg;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DocterBean getDocterBean() {
        return docterBean;
    }

    public void setDocterBean(DocterBean docterBean) {
        this.docterBean = docterBean;
    }

    /**
     * The answering doctor shown on the card.
     */
    public static class DocterBean {
        /**
         * The card keeps only strings; any field left unset is null.
         */
        private String doctorId;
        private String image;
        private String name;
        private String clinic;
        private String title;

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClinic() {
            return clinic;
        }

        public void setClinic(String clinic) {
            this.clinic = clinic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
