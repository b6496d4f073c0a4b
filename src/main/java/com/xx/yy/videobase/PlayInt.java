package com.xx.yy.videobase;

/**
 * One item to play: its url, title, start position (ms) and whether it is a local file.
 */
public class PlayInt {
    private long pro;
    private String title;
    private String url;
    private boolean offline;

    public long getPro() {
        return pro;
    }

    public void setPro(long pro) {
        this.pro = pro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
