/*
 * Maps DownClassEntity objects to rows of the DOWN_CLASS_ENTITY table for greenDAO. DbHelp queries
 * it through Properties to list each user's video downloads. The Properties ordinals, createTable,
 * both bindValues methods and readEntity share one column order, so a new field has to be added at
 * the same position in each of them. String fields are nullable and bound only when set, while the
 * boolean and number fields are NOT NULL and always bound. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity.
 */
package com.xx.yy.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.xx.yy.down.DownClassEntity;

/**
 * DAO for table "DOWN_CLASS_ENTITY".
 */
public class DownClassEntityDao extends AbstractDao<DownClassEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWN_CLASS_ENTITY";

    /**
     * Properties of entity DownClassEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. A cursor reads each property at offset plus its ordinal,
         * and bindValues binds it at the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassId = new Property(1, String.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(2, String.class, "className", false, "CLASS_NAME");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        /**
         * DbHelp.getAllVidDown filters on this column using the logged-in user's agency id.
         */
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        /**
         * A boolean stored as 0 or 1; DbHelp compares it with eq(1).
         */
        public final static Property IsVid = new Property(5, boolean.class, "isVid", false, "IS_VID");
        /**
         * DbHelp compares this with Constant.STATUS_LOADED to split finished downloads from
         * unfinished ones.
         */
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        /**
         * A primitive long, so it maps to a NOT NULL INTEGER and is always written, as 0 when
         * unset.
         */
        public final static Property Skewing = new Property(7, long.class, "skewing", false, "SKEWING");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property FilePath = new Property(9, String.class, "filePath", false, "FILE_PATH");
        /**
         * Both byte counts are Java ints, so their values go up to Integer.MAX_VALUE (2147483647),
         * even though the SQLite INTEGER column could hold more.
         */
        public final static Property SoFarBytes = new Property(10, int.class, "soFarBytes", false, "SO_FAR_BYTES");
        public final static Property TotalBytes = new Property(11, int.class, "totalBytes", false, "TOTAL_BYTES");
    }


    public DownClassEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor to tie the DAO to its cloned config and identity scope.
     */
    public DownClassEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, CREATE fails on an existing table. OpenHelper passes false because it runs
        // only on a new database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_CLASS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASS_ID\" TEXT ," + // 1: classId
                "\"CLASS_NAME\" TEXT ," + // 2: className
                "\"USER_NAME\" TEXT ," + // 3: userName
                "\"USER_ID\" TEXT ," + // 4: userId
                "\"IS_VID\" INTEGER NOT NULL ," + // 5: isVid
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"SKEWING\" INTEGER NOT NULL ," + // 7: skewing
                "\"URL\" TEXT ," + // 8: url
                "\"FILE_PATH\" TEXT ," + // 9: filePath
                "\"SO_FAR_BYTES\" INTEGER NOT NULL ," + // 10: soFarBytes
                "\"TOTAL_BYTES\" INTEGER NOT NULL" + // 11: totalBytes
                ");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets DevOpenHelper drop tables that may not exist yet.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_CLASS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownClassEntity entity) {
        // Statements are reused, so old values are cleared first. A null string then goes in as
        // SQL NULL instead of the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Left unbound when null so SQLite assigns the next _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        // Primitive fields are always bound, matching their NOT NULL columns; true becomes 1 and
        // false becomes 0.
        stmt.bindLong(6, entity.getIsVid() ? 1L: 0L);
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getSkewing());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
        // Index 11 is ordinal 10; the int value widens to long for binding.
        stmt.bindLong(11, entity.getSoFarBytes());
        stmt.bindLong(12, entity.getTotalBytes());
    }

    /**
     * Same bindings as above, applied to a raw SQLiteStatement. The two methods must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownClassEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(2, classId);
        }
        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(3, className);
        }
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
        stmt.bindLong(6, entity.getIsVid() ? 1L: 0L);
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getSkewing());
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(9, url);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(10, filePath);
        }
        stmt.bindLong(11, entity.getSoFarBytes());
        stmt.bindLong(12, entity.getTotalBytes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, which is the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownClassEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin: with offset 0 the fields come from columns
        // 0 to 11, with offset 5 from columns 5 to 16. isVid is true for any non-zero value, and
        // NOT NULL columns are read without isNull checks.
        DownClassEntity entity = new DownClassEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // className
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.getShort(offset + 5) != 0, // isVid
            cursor.getInt(offset + 6), // status
            cursor.getLong(offset + 7), // skewing
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // filePath
            cursor.getInt(offset + 10), // soFarBytes
            cursor.getInt(offset + 11) // totalBytes
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownClassEntity entity, int offset) {
        // Fills an existing object instead of creating one, so the cached instance keeps its
        // identity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsVid(cursor.getShort(offset + 5) != 0);
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setSkewing(cursor.getLong(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFilePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSoFarBytes(cursor.getInt(offset + 10));
        entity.setTotalBytes(cursor.getInt(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(DownClassEntity entity, long rowId) {
        // Copies SQLite's new row id into the entity; without it, a later update by id would not
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownClassEntity entity) {
        // Null-safe; hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownClassEntity entity) {
        // False while the id is null, as for an object not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refresh existing objects through the three-argument readEntity.
        return true;
    }

}
