/*
 * Holds a list reply made of a code, a message and a list of papers. Each paper has an id, a name,
 * a link name, and date and time strings. code and msg have no getters, so callers can only reach
 * data.
 */
package com.xx.yy.m.main.ex.fzmk.bean;

import java.util.List;

/**
 * Reply of the timed exams list.
 */
public class FzmkResParam {
    private int code;
    private String msg;
    /**
     * Stays null when nothing sets it, so callers must check it before iterating.
     */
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
        private String paperLinkName;
        private String paperDate;
        private String paperTime;

        public int getPaperId() {
            return paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public String getPaperLinkName() {
            return paperLinkName;
        }

        public String getPaperDate() {
            return paperDate;
        }

        public String getPaperTime() {
            return paperTime;
        }
    }
}
