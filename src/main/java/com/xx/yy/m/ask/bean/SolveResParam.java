package com.xx.yy.m.ask.bean;

/**
 * One question topic in the Q&A lists; id is the topic id.
 */
public class SolveResParam {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
