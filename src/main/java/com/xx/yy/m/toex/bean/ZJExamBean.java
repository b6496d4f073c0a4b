package com.xx.yy.m.toex.bean;

/**
 * An exam category of the category query.
 */
public class ZJExamBean {
    private int examId;
    private String examName;
}
