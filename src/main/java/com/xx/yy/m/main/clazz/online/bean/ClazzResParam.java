package com.xx.yy.m.main.clazz.online.bean;

import com.xx.yy.treelist.Node;

/**
 * A node of the course tree: a class header (type "class") or a lesson with its video.
 */
public class ClazzResParam extends Node {
    private String type;
    private String primarKey;
    private String videoUrl;
    private int status;

    public String getType() {
        return type;
    }

    public String getPrimarKey() {
        return primarKey;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
