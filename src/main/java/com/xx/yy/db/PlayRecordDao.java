/*
 * Maps PlayRecord objects to rows of the PLAY_RECORD table for greenDAO's AbstractDao, which
 * creates statements and cursors and calls into this class. Writes go through a bindValues
 * overload that copies fields into parameters 1 to 9; reads go through readKey or a readEntity
 * method, which take columns starting at a given cursor offset; after an insert,
 * updateKeyAfterInsert stores the new row id on the entity. Property ordinals, CREATE TABLE column
 * order, bind index (ordinal plus one) and cursor column (offset plus ordinal) must stay aligned,
 * or values land in the wrong fields.
 */
package com.xx.yy.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.xx.yy.m.record.bean.PlayRecord;

/**
 * DAO for table "PLAY_RECORD".
 */
public class PlayRecordDao extends AbstractDao<PlayRecord, Long> {

    public static final String TABLENAME = "PLAY_RECORD";

    /**
     * Properties of entity PlayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id primary key, held as a boxed Long so an unsaved record can carry
         * null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClazzId = new Property(1, String.class, "clazzId", false, "CLAZZ_ID");
        public final static Property ClazzName = new Property(2, String.class, "clazzName", false, "CLAZZ_NAME");
        public final static Property ClazzUrl = new Property(3, String.class, "clazzUrl", false, "CLAZZ_URL");
        public final static Property FilePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
        /**
         * EndTime, PlayTime, StudyTime and IsSend are primitives, so their columns are declared
         * NOT NULL and they are bound and read without null checks.
         */
        public final static Property EndTime = new Property(5, long.class, "endTime", false, "END_TIME");
        public final static Property PlayTime = new Property(6, long.class, "playTime", false, "PLAY_TIME");
        public final static Property StudyTime = new Property(7, long.class, "studyTime", false, "STUDY_TIME");
        /**
         * A boolean kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsSend = new Property(8, boolean.class, "isSend", false, "IS_SEND");
    }


    public PlayRecordDao(DaoConfig config) {
        super(config);
    }

    public PlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating a table that
        // already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLAZZ_ID\" TEXT ," + // 1: clazzId
                "\"CLAZZ_NAME\" TEXT ," + // 2: clazzName
                "\"CLAZZ_URL\" TEXT ," + // 3: clazzUrl
                "\"FILE_PATH\" TEXT ," + // 4: filePath
                "\"END_TIME\" INTEGER NOT NULL ," + // 5: endTime
                "\"PLAY_TIME\" INTEGER NOT NULL ," + // 6: playTime
                "\"STUDY_TIME\" INTEGER NOT NULL ," + // 7: studyTime
                "\"IS_SEND\" INTEGER NOT NULL" + // 8: isSend
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayRecord entity) {
        // The statement may still hold the previous entity's values; clearing first means a null
        // string field below ends up as NULL, since SQLite treats an unbound parameter as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // Left unbound when null, so an insert lets SQLite assign the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(2, clazzId);
        }
        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(3, clazzName);
        }
        String clazzUrl = entity.getClazzUrl();
        if (clazzUrl != null) {
            stmt.bindString(4, clazzUrl);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getPlayTime());
        stmt.bindLong(8, entity.getStudyTime());
        // Example: isSend true binds 1 at index 9, which readEntity later turns back into true.
        stmt.bindLong(9, entity.getIsSend() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayRecord entity) {
        // Same steps as the DatabaseStatement overload, for the platform statement type; an edit
        // to one must be repeated in the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String clazzId = entity.getClazzId();
        if (clazzId != null) {
            stmt.bindString(2, clazzId);
        }
        String clazzName = entity.getClazzName();
        if (clazzName != null) {
            stmt.bindString(3, clazzName);
        }
        String clazzUrl = entity.getClazzUrl();
        if (clazzUrl != null) {
            stmt.bindString(4, clazzUrl);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }
        stmt.bindLong(6, entity.getEndTime());
        stmt.bindLong(7, entity.getPlayTime());
        stmt.bindLong(8, entity.getStudyTime());
        stmt.bindLong(9, entity.getIsSend() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key, found at the entity's first column offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlayRecord readEntity(Cursor cursor, int offset) {
        // With offset 0, clazzId comes from column 1, the three times from columns 5 to 7 and
        // isSend from column 8, where any nonzero stored value reads as true.
        PlayRecord entity = new PlayRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // clazzId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // clazzName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // clazzUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filePath
            cursor.getLong(offset + 5), // endTime
            cursor.getLong(offset + 6), // playTime
            cursor.getLong(offset + 7), // studyTime
            cursor.getShort(offset + 8) != 0 // isSend
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlayRecord entity, int offset) {
        // Refreshes an existing instance in place from the current row, using the same column
        // positions as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClazzId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClazzName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClazzUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndTime(cursor.getLong(offset + 5));
        entity.setPlayTime(cursor.getLong(offset + 6));
        entity.setStudyTime(cursor.getLong(offset + 7));
        entity.setIsSend(cursor.getShort(offset + 8) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(PlayRecord entity, long rowId) {
        // Example: a record inserted with a null id and stored as row 12 leaves getId() returning
        // 12, so later update and delete calls can locate it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayRecord entity) {
        // True whenever an id is set, as it is after an insert or a load.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
