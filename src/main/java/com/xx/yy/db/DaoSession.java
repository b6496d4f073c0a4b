/*
 * Gives one database session its own DAO instances. Each DaoConfig from DaoMaster is cloned, given
 * an identity scope of the requested type, and passed to a new DAO, which is then registered under
 * its entity class. Because the configs are copies, entity caches are not shared between sessions.
 * clear() empties this session's caches without touching the database. DaoMaster.newSession
 * creates sessions and passes in its registered config map.
 */
package com.xx.yy.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.m.ask.serach.HistoryBean;
import com.xx.yy.m.record.bean.PlayRecord;
import com.xx.yy.http.UserLoginInfo;

/**
 * Session of the DAOs of this schema; entities are cached per session.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies, kept as fields so clear() can reach their identity scopes.
     */
    private final DaoConfig chooseClassEntityDaoConfig;
    private final DaoConfig downClassEntityDaoConfig;
    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig playRecordDaoConfig;
    private final DaoConfig userLoginInfoDaoConfig;

    private final ChooseClassEntityDao chooseClassEntityDao;
    private final DownClassEntityDao downClassEntityDao;
    private final HistoryBeanDao historyBeanDao;
    private final PlayRecordDao playRecordDao;
    private final UserLoginInfoDao userLoginInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the cache off the master's shared config. For a
        // DAO class that DaoMaster did not register, get returns null and clone throws.
        chooseClassEntityDaoConfig = daoConfigMap.get(ChooseClassEntityDao.class).clone();
        chooseClassEntityDaoConfig.initIdentityScope(type);

        downClassEntityDaoConfig = daoConfigMap.get(DownClassEntityDao.class).clone();
        downClassEntityDaoConfig.initIdentityScope(type);

        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        playRecordDaoConfig = daoConfigMap.get(PlayRecordDao.class).clone();
        playRecordDaoConfig.initIdentityScope(type);

        userLoginInfoDaoConfig = daoConfigMap.get(UserLoginInfoDao.class).clone();
        userLoginInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs are ready, because each DAO takes its config
        // at construction.
        chooseClassEntityDao = new ChooseClassEntityDao(chooseClassEntityDaoConfig, this);
        downClassEntityDao = new DownClassEntityDao(downClassEntityDaoConfig, this);
        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        playRecordDao = new PlayRecordDao(playRecordDaoConfig, this);
        userLoginInfoDao = new UserLoginInfoDao(userLoginInfoDaoConfig, this);

        // Registering by entity class lets generic session calls such as insert(entity) find the
        // right DAO.
        registerDao(ChooseClassEntity.class, chooseClassEntityDao);
        registerDao(DownClassEntity.class, downClassEntityDao);
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(PlayRecord.class, playRecordDao);
        registerDao(UserLoginInfo.class, userLoginInfoDao);
    }

    /**
     * Only drops cached objects. Later loads read fresh rows, and objects already held elsewhere
     * are left unchanged.
     */
    public void clear() {
        chooseClassEntityDaoConfig.clearIdentityScope();
        downClassEntityDaoConfig.clearIdentityScope();
        historyBeanDaoConfig.clearIdentityScope();
        playRecordDaoConfig.clearIdentityScope();
        userLoginInfoDaoConfig.clearIdentityScope();
    }

    public ChooseClassEntityDao getChooseClassEntityDao() {
        return chooseClassEntityDao;
    }

    public DownClassEntityDao getDownClassEntityDao() {
        return downClassEntityDao;
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public PlayRecordDao getPlayRecordDao() {
        return playRecordDao;
    }

    public UserLoginInfoDao getUserLoginInfoDao() {
        return userLoginInfoDao;
    }

}
