/*
 * Plain greenDAO entity for one search-history entry, persisted through HistoryBeanDao: the full
 * constructor receives every column value in column order, and the no-arg one starts with a null
 * id.
 */
package com.xx.yy.m.ask.serach;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One search-history entry; userId holds the login name.
 */
@Entity
public class HistoryBean {
    /**
     * Null until inserted; the DAO then writes the new row id back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private long time;
    private String userId;

    public HistoryBean(Long id, String name, long time, String userId) {
        this.id = id;
        this.name = name;
        this.time = time;
        this.userId = userId;
    }

    public HistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
