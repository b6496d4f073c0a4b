/*
 * Holds one article's title, time string and body. newId has no getter, so only the other three
 * fields can be read.
 */
package com.xx.yy.m.main.home.zxlist.zxdetail.bean;

/**
 * A news article; newContent is HTML.
 */
public class ZxDetailParam {
    private String newId;
    private String newTitle;
    private String addTime;
    private String newContent;

    public String getNewTitle() {
        return newTitle;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getNewContent() {
        return newContent;
    }
}
