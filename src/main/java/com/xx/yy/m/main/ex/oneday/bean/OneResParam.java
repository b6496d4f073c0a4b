/*
 * Holds the daily list reply: a code, a message and papers with an id and a name. Only data has a
 * getter, and it stays null if the reply has none.
 */
package com.xx.yy.m.main.ex.oneday.bean;

import java.util.List;

/**
 * Reply of the daily practice list.
 */
public class OneResParam {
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
