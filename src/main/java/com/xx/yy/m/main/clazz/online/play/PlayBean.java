/*
 * Plain Serializable holder for one lesson in a play list, carrying both a url and a filePath so
 * either source can be set; select is a flag kept with the item and changed through its setter.
 */
package com.xx.yy.m.main.clazz.online.play;

import java.io.Serializable;

/**
 * A lesson in the play list: online url or downloaded file.
 */
public class PlayBean implements Serializable {
    private String classId;
    private String name;
    private String url;
    private String filePath;
    /**
     * Defaults to false for a new instance and is serialized along with the other fields.
     */
    private boolean select;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
