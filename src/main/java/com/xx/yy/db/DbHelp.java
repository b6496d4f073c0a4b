/*
 * Holds one process-wide DaoSession over the yy.db database and wraps the queries used elsewhere.
 * These queries cover the current or latest login, the logged-in user's video downloads split into
 * finished and unfinished, and finding or creating a lesson's play record. init must run once,
 * with a Context, before any other method, because every query goes through daoSession.
 */
package com.xx.yy.db;

import android.content.Context;

import com.xx.yy.Constant;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.clazz.online.play.PlayBean;
import com.xx.yy.m.record.bean.PlayRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the app database and the queries the screens share.
 */
public class DbHelp {
    /**
     * Created on the first getIntance call; later calls return the same instance.
     */
    private static DbHelp mInstance;
    private DaoSession daoSession;

    public static DbHelp getIntance() {
        if (mInstance == null) {
            synchronized (DbHelp.class) {
                if (mInstance == null) {
                    mInstance = new DbHelp();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // DevOpenHelper drops and recreates all tables when the schema version rises.
        // getWritableDb creates the file and its tables on first use.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "yy.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The user now logged in, or null.
     */
    public UserLoginInfo getLogin() {
        // If several rows are marked as logged in, the first row the query returns is used.
        List<UserLoginInfo> list = daoSession.getUserLoginInfoDao().queryBuilder()
                .where(UserLoginInfoDao.Properties.IsLogin.eq(true)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The last stored login, logged out or not, or null.
     */
    public UserLoginInfo getLastLogin() {
        // Sorts by Id in descending order and keeps one row, the one with the highest Id.
        List<UserLoginInfo> list = daoSession.getUserLoginInfoDao().queryBuilder()
                .orderDesc(UserLoginInfoDao.Properties.Id).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Video downloads of the logged-in user; none without a login.
     */
    public List<DownClassEntity> getAllVidDown() {
        UserLoginInfo login = getLogin();
        if (login == null) {
            return new ArrayList<>();
        }
        // Rows match when USER_ID equals the login's agency id and IS_VID is 1, which is how
        // bindValues stores true.
        return daoSession.getDownClassEntityDao().queryBuilder()
                .where(DownClassEntityDao.Properties.UserId.eq(login.getAgencyId()))
                .where(DownClassEntityDao.Properties.IsVid.eq(1))
                .list();
    }

    /**
     * Keeps downloads whose status equals STATUS_LOADED; getAllVidDowning keeps the rest, so each
     * video download lands in exactly one of the two lists. Each call runs the query again.
     */
    public List<DownClassEntity> getAllVidDowned() {
        List<DownClassEntity> list = new ArrayList<>();
        for (DownClassEntity entity : getAllVidDown()) {
            if (entity.getStatus() == Constant.STATUS_LOADED) {
                list.add(entity);
            }
        }
        return list;
    }

    public List<DownClassEntity> getAllVidDowning() {
        List<DownClassEntity> list = new ArrayList<>();
        for (DownClassEntity entity : getAllVidDown()) {
            if (entity.getStatus() != Constant.STATUS_LOADED) {
                list.add(entity);
            }
        }
        return list;
    }

    public void updateDownClassEntity(DownClassEntity entity) {
        // update writes by the entity's id, so the entity must come from a load or an insert.
        daoSession.getDownClassEntityDao().update(entity);
    }

    /**
     * The play record of the lesson, created on its first play; playTime is set to now and the
     * lesson's online address and downloaded file are kept up to date.
     */
    public PlayRecord getRecord(PlayBean playBean) {
        PlayRecordDao dao = daoSession.getPlayRecordDao();
        // limit(1) keeps unique() from failing when a class id has several records; in that case
        // one of them is returned.
        PlayRecord record = dao.queryBuilder()
                .where(PlayRecordDao.Properties.ClazzId.eq(playBean.getClassId())).limit(1).unique();
        if (record == null) {
            record = new PlayRecord(null, playBean.getClassId(), playBean.getName(), playBean.getUrl(),
                    playBean.getFilePath(), 0, System.currentTimeMillis(), 0, true);
            dao.insert(record);
        } else {
            // A null address or path keeps the stored value. For example, a play from a local file
            // with no URL leaves the saved online address as it was.
            if (playBean.getUrl() != null) {
                record.setClazzUrl(playBean.getUrl());
            }
            if (playBean.getFilePath() != null) {
                record.setFilePath(playBean.getFilePath());
            }
            record.setPlayTime(System.currentTimeMillis());
            dao.update(record);
        }
        return record;
    }
}
