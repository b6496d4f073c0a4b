package com.xx.yy.m.main.home.bean;

/**
 * A news item in the news lists.
 */
public class ZXParam {
    private String newId;
    private String newTitle;

    public String getNewId() {
        return newId;
    }

    public String getNewTitle() {
        return newTitle;
    }
}
