/*
 * A greenDAO entity, so each instance maps to one row in a local table. greenDAO rebuilds loaded
 * rows through the all-fields constructor. The no-argument constructor lets code build a new
 * record and fill it through setters. Field names set the stored column names, so renaming a field
 * changes the schema.
 */
package com.xx.yy.m.record.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Play record of one lesson: when it was last played (playTime), where it stopped (endTime, ms)
 * and the study time counted so far (studyTime, ms).
 */
@Entity
public class PlayRecord {
    /**
     * On a new record, leave id null so the database assigns the next key on insert. An id that is
     * already set is used as the row key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String clazzId;
    private String clazzName;
    private String clazzUrl;
    private String filePath;
    private long endTime;
    private long playTime;
    private long studyTime;
    /**
     * Its accessors are getIsSend and setIsSend, named after the field itself, so renaming the
     * field changes both the accessors and the stored column.
     */
    private boolean isSend;

    /**
     * Each argument is copied straight into the field of the same name, so a call with its
     * arguments in the wrong order stores values in the wrong columns.
     */
    public PlayRecord(Long id, String clazzId, String clazzName, String clazzUrl, String filePath,
                      long endTime, long playTime, long studyTime, boolean isSend) {
        this.id = id;
        this.clazzId = clazzId;
        this.clazzName = clazzName;
        this.clazzUrl = clazzUrl;
        this.filePath = filePath;
        this.endTime = endTime;
        this.playTime = playTime;
        this.studyTime = studyTime;
        this.isSend = isSend;
    }

    public PlayRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getClazzUrl() {
        return clazzUrl;
    }

    public void setClazzUrl(String clazzUrl) {
        this.clazzUrl = clazzUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public boolean getIsSend() {
        return isSend;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }
}
