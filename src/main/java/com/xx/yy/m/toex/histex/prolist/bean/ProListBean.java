package com.xx.yy.m.toex.histex.prolist.bean;

/**
 * Saved progress: a chapter section (type 10) or a paper.
 */
public class ProListBean {
    private int paperId;
    private String paperName;
    private String endTime;
    private int type;

    public int getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }
}
