package com.xx.yy.adpter;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of a grouped list: its header title, its paper (question type) and its children.
 */
public class GroupEntity<T> {
    private String headerTitle;
    private int paper;
    private List<T> children = new ArrayList<>();

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public int getPaper() {
        return paper;
    }

    public void setPaper(int paper) {
        this.paper = paper;
    }

    public List<T> getChildren() {
        return children;
    }
}
