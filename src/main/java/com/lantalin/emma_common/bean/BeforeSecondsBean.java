/*
 * Data holder for one list row: a selection flag, a row type, and patient strings for name, sex,
 * birthday, age and id.
 */
package com.lantalin.emma_common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One patient record as edited in the record dialog: name, sex ("0" male, "1" female), birthday
 * and age, plus the patient id when an existing record is edited.
 */
public class BeforeSecondsBean implements MultiItemEntity {
    /**
     * Plain flag with no link to type; false until set.
     */
    private boolean selectios;
    private int type;
    /**
     * Age is kept as text, separate from birday; nothing here keeps the two in step.
     */
    private String age;
    private String birday;
    private String name;
    private String sex;
    private String patientId;

    public boolean isSelectios() {
        return selectios;
    }

    public void setSelectios(boolean selectios) {
        this.selectios = selectios;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirday() {
        return birday;
    }

    public void setBirday(String birday) {
        this.birday = birday;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * Returns type, so setType decides which layout the multi-item adapter uses for this row; an
     * unset type reads 0.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
