/*
 * Holds one subject choice: an id, a display name and a selected flag. It is Serializable, so a
 * list of them can travel in an Intent bundle.
 */
package com.xx.yy.m.main.ex.bean;

import java.io.Serializable;

/**
 * A subject of the chosen exam category.
 */
public class ExKmParam implements Serializable {
    private int examId;
    private String examName;
    /**
     * ExSelectView sets this flag so that only the last tapped subject stays true.
     */
    private boolean select;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
