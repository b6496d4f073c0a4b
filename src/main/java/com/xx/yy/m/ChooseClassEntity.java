/*
 * Mutable data holder with the same eleven fields, defaults and constructor shape as ChooseBean:
 * an id, a name, a selection flag and a group of id and URL strings. All of them are read and
 * written through getters and setters that check nothing.
 */
package com.xx.yy.m;

public class ChooseClassEntity {
    private Long id;
    private String name;
    /**
     * Starts false, so an entity made with the no-argument constructor stays unselected until
     * setIsChoose(true) is called.
     */
    private boolean isChoose = false;
    private String examId;
    private String enroll_url;
    private String examGuide_url;
    private String examTime_url;
    private String cet_url;
    private String mswk_url;
    private String classId;
    private String St_url;


    public ChooseClassEntity() {
    }

    /**
     * Positional constructor; because nine String parameters sit in a row, a misordered call still
     * compiles, so callers must match the field order above.
     */
    public ChooseClassEntity(Long id, String name, boolean isChoose, String examId, String enroll_url, String examGuide_url, String examTime_url, String cet_url, String mswk_url, String classId,String St_url) {
        this.id = id;
        this.name = name;
        this.isChoose = isChoose;
        this.examId = examId;
        this.enroll_url = enroll_url;
        this.examGuide_url = examGuide_url;
        this.examTime_url = examTime_url;
        this.cet_url = cet_url;
        this.mswk_url = mswk_url;
        this.classId = classId;
        this.St_url = St_url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getEnroll_url() {
        return enroll_url;
    }

    public void setEnroll_url(String enroll_url) {
        this.enroll_url = enroll_url;
    }

    public String getExamGuide_url() {
        return examGuide_url;
    }

    public void setExamGuide_url(String examGuide_url) {
        this.examGuide_url = examGuide_url;
    }

    public String getExamTime_url() {
        return examTime_url;
    }

    public void setExamTime_url(String examTime_url) {
        this.examTime_url = examTime_url;
    }

    /**
     * The boolean accessor pair uses getIsChoose and setIsChoose naming, as ChooseBean does,
     * rather than the isX convention.
     */
    public boolean getIsChoose() {
        return this.isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public String getCet_url() {
        return cet_url;
    }

    public void setCet_url(String cet_url) {
        this.cet_url = cet_url;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getMswk_url() {
        return mswk_url;
    }

    public void setMswk_url(String mswk_url) {
        this.mswk_url = mswk_url;
    }

    public String getSt_url() {
        return St_url;
    }

    /**
     * The parameter name differs from the field only by case, so the unqualified assignment target
     * is the field.
     */
    public void setSt_url(String st_url) {
        St_url = st_url;
    }
}
