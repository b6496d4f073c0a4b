package com.xx.yy.bean;

/**
 * Reply of the update check: s == 1 means the check worked; version is the latest version code.
 */
public class CheckResult {
    private int s;
    private String version;
    private String url;
    private String content;
    private String apkSize;

    public int getS() {
        return s;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getApkSize() {
        return apkSize;
    }
}
