/*
 * Reads and writes UserLoginInfo rows in the USER_LOGIN_INFO table on behalf of greenDAO's
 * AbstractDao, which prepares statements and cursors and calls these methods. The bindValues pair
 * writes the seven fields into parameters 1 to 7, readKey and the readEntity pair read them back
 * from columns counted from a cursor offset, and updateKeyAfterInsert gives a newly inserted
 * entity its row id. Property ordinal, CREATE TABLE position, bind index minus one and cursor
 * column minus offset must all name the same field.
 */
package com.xx.yy.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.xx.yy.http.UserLoginInfo;

/**
 * DAO for table "USER_LOGIN_INFO".
 */
public class UserLoginInfoDao extends AbstractDao<UserLoginInfo, Long> {

    public static final String TABLENAME = "USER_LOGIN_INFO";

    /**
     * Properties of entity UserLoginInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the boxed primary key on _id, null for a login row not yet stored.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property UserPass = new Property(2, String.class, "userPass", false, "USER_PASS");
        /**
         * IsLogin is the only primitive property, so IS_LOGIN is the only column declared NOT
         * NULL.
         */
        public final static Property IsLogin = new Property(3, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property AgencyId = new Property(4, String.class, "agencyId", false, "AGENCY_ID");
        public final static Property RandUserId = new Property(5, String.class, "randUserId", false, "RAND_USER_ID");
        public final static Property RealName = new Property(6, String.class, "realName", false, "REAL_NAME");
    }


    public UserLoginInfoDao(DaoConfig config) {
        super(config);
    }

    public UserLoginInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes a repeated create a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_LOGIN_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_NAME\" TEXT ," + // 1: userName
                "\"USER_PASS\" TEXT ," + // 2: userPass
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 3: isLogin
                "\"AGENCY_ID\" TEXT ," + // 4: agencyId
                "\"RAND_USER_ID\" TEXT ," + // 5: randUserId
                "\"REAL_NAME\" TEXT" + // 6: realName
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true lets this run on a database that never had the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_LOGIN_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLoginInfo entity) {
        // Cleared first because the statement is reused: every null string below is skipped and
        // must come out as NULL, which an unbound SQLite parameter is, not as the previous row's
        // value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String userPass = entity.getUserPass();
        if (userPass != null) {
            stmt.bindString(3, userPass);
        }
        // Always bound: true as 1L and false as 0L, at index 4 for ordinal 3.
        stmt.bindLong(4, entity.getIsLogin() ? 1L: 0L);
        String agencyId = entity.getAgencyId();
        if (agencyId != null) {
            stmt.bindString(5, agencyId);
        }
        String randUserId = entity.getRandUserId();
        if (randUserId != null) {
            stmt.bindString(6, randUserId);
        }
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(7, realName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLoginInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
        String userPass = entity.getUserPass();
        if (userPass != null) {
            stmt.bindString(3, userPass);
        }
        stmt.bindLong(4, entity.getIsLogin() ? 1L: 0L);
        String agencyId = entity.getAgencyId();
        if (agencyId != null) {
            stmt.bindString(5, agencyId);
        }
        String randUserId = entity.getRandUserId();
        if (randUserId != null) {
            stmt.bindString(6, randUserId);
        }
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(7, realName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Example: offset 0 reads the key from column 0, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserLoginInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; with offset 0, isLogin comes from column 3 and counts as
        // true for any nonzero value.
        UserLoginInfo entity = new UserLoginInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userPass
            cursor.getShort(offset + 3) != 0, // isLogin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // agencyId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // randUserId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // realName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserLoginInfo entity, int offset) {
        // Overwrites all seven fields of the given instance from the current cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserPass(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsLogin(cursor.getShort(offset + 3) != 0);
        entity.setAgencyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRandUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRealName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserLoginInfo entity, long rowId) {
        // Example: an entity stored as row 3 gets id 3, so a later update targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserLoginInfo entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLoginInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao update these rows and reload them into existing entities.
        return true;
    }

}
