/*
 * Mutable data holder for one selectable entry: an id, a display name, a selection flag and a set
 * of id and URL strings, all reached through plain getters and setters with no validation. The
 * no-argument constructor leaves every field null except the flag, which starts false, while the
 * full constructor fills all eleven fields by position.
 */
package com.xx.yy.m;

public class ChooseBean {
    private Long id;
    private String name;
    /**
     * Defaults to false, so a bean built with the no-argument constructor starts unselected; its
     * accessors are named getIsChoose and setIsChoose rather than the usual boolean isX form.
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




    public ChooseBean() {
    }

    /**
     * Arguments are assigned in declaration order, and since nine of them are Strings, swapping
     * two still compiles and silently stores values in the wrong fields.
     */
    public ChooseBean(Long id, String name, boolean isChoose, String examId, String enroll_url, String examGuide_url, String examTime_url, String cet_url, String mswk_url, String classId,String St_url) {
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

    public boolean getIsChoose() {
        return this.isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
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

    public String getCet_url() {
        return cet_url;
    }

    public void setCet_url(String cet_url) {
        this.cet_url = cet_url;
    }

    public String getMswk_url() {
        return mswk_url;
    }

    public void setMswk_url(String mswk_url) {
        this.mswk_url = mswk_url;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSt_url() {
        return St_url;
    }

    /**
     * The parameter differs from the field only in case, so the bare name on the left still refers
     * to the field St_url.
     */
    public void setSt_url(String st_url) {
        St_url = st_url;
    }
}
