/*
 * Holds the past-paper list reply: a code, a message and papers with an id and a name. Only data
 * has a getter, and it stays null when the reply has none.
 */
package com.xx.yy.m.main.ex.yearisex.bean;

import java.util.List;

/**
 * Reply of the past papers list.
 */
public class YearisResParam {
    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One item.
     */
    public static class DataBean {
        private int paperId;
        private String paperName;

        public int getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return paperName;
        }
    }
}
