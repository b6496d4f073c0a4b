/*
 * Holds the chapter response: a message, a code and a list of DataBean entries. Each DataBean
 * extends Node so the tree adapter can lay it out. The presenter copies getData() into its own
 * list, matches entries to tapped nodes by id, and reads primarKey, the name and the icon from
 * each one.
 */
package com.xx.yy.m.main.ex.chapters.chapters_1.bean;

import com.xx.yy.treelist.Node;

import java.util.List;

public class Chapter1Param {

    private String msg;
    private int code;
    /**
     * The presenter copies this list into its own datas list, so a new response replaces the
     * earlier chapters.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each chapter or section row. The id, name and icon that the presenter reads come from Node,
     * not from the fields declared here.
     */
    public static class DataBean extends Node {

        private int categoryId;
        private int cid;
        private int examId;
        /**
         * inPoint and deep are typed Object, so whatever the parser produces for them is kept
         * without a fixed type.
         */
        private Object inPoint;
        private int pointId;
        private String pointKnobble;
        private String points;
        private Object deep;
        private int sectionId;
        private String sectionKnobble;
        private String sectionName;
        /**
         * This is the value toAnswer sends as sectionId and passes to the answer screen; the
         * sectionId field is not the one used there.
         */
        private int primarKey;

        public int getPrimarKey() {
            return primarKey;
        }

        public void setPrimarKey(int primarKey) {
            this.primarKey = primarKey;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public Object getInPoint() {
            return inPoint;
        }

        public void setInPoint(Object inPoint) {
            this.inPoint = inPoint;
        }

        public int getPointId() {
            return pointId;
        }

        public void setPointId(int pointId) {
            this.pointId = pointId;
        }

        public String getPointKnobble() {
            return pointKnobble;
        }

        public void setPointKnobble(String pointKnobble) {
            this.pointKnobble = pointKnobble;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public Object getDeep() {
            return deep;
        }

        public void setDeep(Object deep) {
            this.deep = deep;
        }

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionKnobble() {
            return sectionKnobble;
        }

        public void setSectionKnobble(String sectionKnobble) {
            this.sectionKnobble = sectionKnobble;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

    }
}
