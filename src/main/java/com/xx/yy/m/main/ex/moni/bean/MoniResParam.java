/*
 * Holds a result made of a message, a total, a code and a list of DataBean records; every field is
 * reached only through a plain getter and setter that neither validates nor converts. DataBean is
 * a static nested record of paper fields. Many of its fields are typed Object, so the class keeps
 * whatever value is assigned and leaves type checks to the caller. Nothing ties the fields
 * together, so total and the size of data can disagree.
 */
package com.xx.yy.m.main.ex.moni.bean;

import java.util.List;

public class MoniResParam {

    /**
     * Stays null until setMsg is called.
     */
    private String msg;
    /**
     * An int, so an object that was never given a total reports 0, the same as an explicit zero.
     */
    private int total;
    /**
     * Also defaults to 0 when unset, so this class alone cannot tell a zero code from a missing
     * one.
     */
    private int code;
    /**
     * Null until setData runs; there is no empty-list default, so callers must check for null
     * before iterating.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later edits to that list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so instances need no enclosing MoniResParam and can be built on their own.
     */
    public static class DataBean {

        private String encodeId;
        /**
         * Object-typed fields accept any value, including null. A caller reading one must cast or
         * test its type, and a wrong cast fails only at that point with ClassCastException.
         */
        private Object examRules;
        private Object id;
        private Object ifFree;
        private String paperAddTime;
        private Object paperClickNum;
        private Object paperDate;
        private Object paperDeep;
        private Object paperEGCheaterId;
        private Object paperEGradeId;
        private Object paperEditor;
        /**
         * The int fields default to 0 rather than null, so an absent value reads as 0.
         */
        private int paperExamId;
        private int paperId;
        private Object paperIsChecked;
        private Object paperLinkName;
        /**
         * One of the few String fields; it is null until set.
         */
        private String paperName;
        private Object paperScore;
        private Object paperTime;
        private int paperType;
        private Object point;
        private Object section;
        private int tfType;
        /**
         * Independent of paperType and tfType; no field here is derived from another.
         */
        private String type;

        public String getEncodeId() {
            return encodeId;
        }

        public void setEncodeId(String encodeId) {
            this.encodeId = encodeId;
        }

        public Object getExamRules() {
            return examRules;
        }

        public void setExamRules(Object examRules) {
            this.examRules = examRules;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getIfFree() {
            return ifFree;
        }

        public void setIfFree(Object ifFree) {
            this.ifFree = ifFree;
        }

        public String getPaperAddTime() {
            return paperAddTime;
        }

        public void setPaperAddTime(String paperAddTime) {
            this.paperAddTime = paperAddTime;
        }

        public Object getPaperClickNum() {
            return paperClickNum;
        }

        public void setPaperClickNum(Object paperClickNum) {
            this.paperClickNum = paperClickNum;
        }

        public Object getPaperDate() {
            return paperDate;
        }

        public void setPaperDate(Object paperDate) {
            this.paperDate = paperDate;
        }

        public Object getPaperDeep() {
            return paperDeep;
        }

        public void setPaperDeep(Object paperDeep) {
            this.paperDeep = paperDeep;
        }

        public Object getPaperEGCheaterId() {
            return paperEGCheaterId;
        }

        public void setPaperEGCheaterId(Object paperEGCheaterId) {
            this.paperEGCheaterId = paperEGCheaterId;
        }

        public Object getPaperEGradeId() {
            return paperEGradeId;
        }

        public void setPaperEGradeId(Object paperEGradeId) {
            this.paperEGradeId = paperEGradeId;
        }

        public Object getPaperEditor() {
            return paperEditor;
        }

        public void setPaperEditor(Object paperEditor) {
            this.paperEditor = paperEditor;
        }

        public int getPaperExamId() {
            return paperExamId;
        }

        public void setPaperExamId(int paperExamId) {
            this.paperExamId = paperExamId;
        }

        public int getPaperId() {
            return paperId;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public Object getPaperIsChecked() {
            return paperIsChecked;
        }

        public void setPaperIsChecked(Object paperIsChecked) {
            this.paperIsChecked = paperIsChecked;
        }

        public Object getPaperLinkName() {
            return paperLinkName;
        }

        public void setPaperLinkName(Object paperLinkName) {
            this.paperLinkName = paperLinkName;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public Object getPaperScore() {
            return paperScore;
        }

        public void setPaperScore(Object paperScore) {
            this.paperScore = paperScore;
        }

        public Object getPaperTime() {
            return paperTime;
        }

        public void setPaperTime(Object paperTime) {
            this.paperTime = paperTime;
        }

        public int getPaperType() {
            return paperType;
        }

        public void setPaperType(int paperType) {
            this.paperType = paperType;
        }

        public Object getPoint() {
            return point;
        }

        public void setPoint(Object point) {
            this.point = point;
        }

        public Object getSection() {
            return section;
        }

        public void setSection(Object section) {
            this.section = section;
        }

        public int getTfType() {
            return tfType;
        }

        public void setTfType(int tfType) {
            this.tfType = tfType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
