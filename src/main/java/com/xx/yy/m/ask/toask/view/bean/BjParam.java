package com.xx.yy.m.ask.toask.view.bean;

/**
 * A class of a subject, picked when asking a question.
 */
public class BjParam {
    private int gradeId;
    private String gradeName;
    private boolean select;

    public int getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
