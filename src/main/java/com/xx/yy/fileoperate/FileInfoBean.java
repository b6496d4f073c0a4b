/*
 * Carries the metadata of one downloaded file as plain fields with accessors. Most fields have
 * both a getter and a setter, but downUrl is only readable and isFinal and infoLength are only
 * writable, so code using this class cannot read those two back through it.
 */
package com.xx.yy.fileoperate;

/**
 * Info header written before the video bytes of a downloaded file; infoLength is the header size.
 */
public class FileInfoBean {
    private String classId;
    private String downUrl;
    private String fileName;
    private String filePath;
    private String userId;
    private String userName;
    private boolean isFinal;
    private int infoLength;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Records the byte length of the header as given, with no range check, so zero or negative
     * values are stored too.
     */
    public void setInfoLength(int infoLength) {
        this.infoLength = infoLength;
    }

    public void setFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }
}
