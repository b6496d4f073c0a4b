/*
 * Holds one download record both as a greenDAO entity and as a Serializable object: every field
 * except the three marked @Transient is persisted, and the transient keyword further removes the
 * two view references from Java serialization. The full constructor sets every persisted field and
 * leaves the transient ones at their defaults; the empty constructor starts from defaults, and the
 * getters and setters do the rest.
 */
package com.xx.yy.down;

import android.widget.ProgressBar;
import android.widget.TextView;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;

/**
 * One lesson download of a user. status: 0 not loaded, 1 loaded, 2 loading, 3 failed, 4 paused,
 * 5 waiting. skewing is the length of the info header written before the video bytes.
 */
@Entity
public class DownClassEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until the entity is inserted; autoincrement means SQLite does not hand out the id of a
     * deleted row again.
     */
    @Id(autoincrement = true)
    private Long id;
    private String classId;
    private String className;
    private String userName;
    private String userId;
    private boolean isVid;
    private int status;
    private long skewing;
    private String url;
    private String filePath;
    /**
     * Both byte counts are int, so they hold at most Integer.MAX_VALUE, about 2 GiB.
     */
    private int soFarBytes;
    private int totalBytes;
    /**
     * Kept out of the database but, lacking the transient keyword, still serialized; a new or
     * loaded entity starts with false.
     */
    @Transient
    private boolean check;
    /**
     * Excluded from both the database and serialization, so after loading or deserializing, this
     * and text are null until something assigns them.
     */
    @Transient
    private transient ProgressBar progressBar;
    @Transient
    private transient TextView text;

    /**
     * Takes the persisted fields in declaration order; check, progressBar and text keep their
     * defaults of false, null and null.
     */
    public DownClassEntity(Long id, String classId, String className, String userName, String userId,
                           boolean isVid, int status, long skewing, String url, String filePath,
                           int soFarBytes, int totalBytes) {
        this.id = id;
        this.classId = classId;
        this.className = className;
        this.userName = userName;
        this.userId = userId;
        this.isVid = isVid;
        this.status = status;
        this.skewing = skewing;
        this.url = url;
        this.filePath = filePath;
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
    }

    public DownClassEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsVid() {
        return isVid;
    }

    public void setIsVid(boolean isVid) {
        this.isVid = isVid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSkewing() {
        return skewing;
    }

    public void setSkewing(long skewing) {
        this.skewing = skewing;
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

    public int getSoFarBytes() {
        return soFarBytes;
    }

    public void setSoFarBytes(int soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getText() {
        return text;
    }
}
