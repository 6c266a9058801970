/*
 * Maps AllMyBloodBean objects to rows of the ALL_MY_BLOOD_BEAN SQLite table for greenDAO. The
 * Property indexes 0 to 7, the column order in createTable, the bind positions (index + 1, because
 * SQLite parameters start at 1) and the cursor offsets in readEntity all describe the same layout,
 * so a change to one must be made in all four. greenDAO's AbstractDao calls bindValues on insert
 * and update, then updateKeyAfterInsert with the new row id, and reads rows back through readKey
 * and readEntity.
 */
package com.lantalin.emma_common.meiqi;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/***
 * 全部数据表
 * 增删改查
 */
public class AllMyBloodBeanDao extends AbstractDao<AllMyBloodBean, Long> {

    public static final String TABLENAME = "ALL_MY_BLOOD_BEAN";

    /**
     * Properties of entity AllMyBloodBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    //需要用到的列属性 表里面也加了注解
    public static class Properties {
        /**
         * Id is the only property flagged as primary key. It maps to "_id" and is a nullable Long,
         * so a bean saved without an id gets one from AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        //唯一性的值
        public final static Property TimeLong = new Property(1, long.class, "timeLong", false, "TIME_LONG");
        //包编号
        public final static Property PackageNumber = new Property(2, long.class, "PackageNumber", false, "PACKAGE_NUMBER");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property TimeDayDate = new Property(4, String.class, "timeDayDate", false, "TIME_DAY_DATE");
        public final static Property BloodSugarLevel = new Property(5, double.class, "bloodSugarLevel", false, "BLOOD_SUGAR_LEVEL");
        public final static Property UserId = new Property(6, String.class, "userId", false, "USER_ID");
        /**
         * Declared as boolean but stored as an INTEGER column holding 0 or 1.
         */
        public final static Property IsUpShow = new Property(7, boolean.class, "isUpShow", false, "IS_UP_SHOW");
    }


    public AllMyBloodBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this constructor and passes itself in, so the DAO is tied to that session.
     */
    public AllMyBloodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    //创建添加表字段
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME_LONG is NOT NULL UNIQUE, so a plain insert of a second row with the same timestamp
        // is rejected, while insertOrReplace replaces the old row. The primitive fields are NOT
        // NULL; the String columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_MY_BLOOD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME_LONG\" INTEGER NOT NULL UNIQUE ," + // 1: timeLong
                "\"PACKAGE_NUMBER\" INTEGER NOT NULL ," + // 2: PackageNumber
                "\"TIME\" TEXT," + // 3: time
                "\"TIME_DAY_DATE\" TEXT," + // 4: timeDayDate
                "\"BLOOD_SUGAR_LEVEL\" REAL NOT NULL ," + // 5: bloodSugarLevel
                "\"USER_ID\" TEXT," + // 6: userId
                "\"IS_UP_SHOW\" INTEGER NOT NULL );" // 7: isUpShow
        );
    }

    /**
     * Drops the underlying database table.
     */
    //删除表
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_MY_BLOOD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllMyBloodBean entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first makes a skipped parameter NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL and SQLite assigns the next AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimeLong());
        stmt.bindLong(3, entity.getPackageNumber());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String timeDayDate = entity.getTimeDayDate();
        if (timeDayDate != null) {
            stmt.bindString(5, timeDayDate);
        }
        stmt.bindDouble(6, entity.getBloodSugarLevel());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getIsUpShow() ? 1L : 0L);
    }

    /**
     * Same binding order as the DatabaseStatement overload above, for the Android SQLiteStatement
     * type; the two must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AllMyBloodBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimeLong());
        stmt.bindLong(3, entity.getPackageNumber());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String timeDayDate = entity.getTimeDayDate();
        if (timeDayDate != null) {
            stmt.bindString(5, timeDayDate);
        }
        stmt.bindDouble(6, entity.getBloodSugarLevel());

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(7, userId);
        }
        stmt.bindLong(8, entity.getIsUpShow() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0, "_id" is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AllMyBloodBean readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns come back as null. The NOT NULL numeric columns are read directly.
        AllMyBloodBean entity = new AllMyBloodBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // timeLong
                cursor.getLong(offset + 2), // PackageNumber
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // timeDayDate
                cursor.getDouble(offset + 5), // bloodSugarLevel
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userId
                cursor.getShort(offset + 7) != 0 // isUpShow
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AllMyBloodBean entity, int offset) {
        // Fills an existing bean in place instead of building a new one, using the same offsets as
        // the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimeLong(cursor.getLong(offset + 1));
        entity.setPackageNumber(cursor.getLong(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeDayDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBloodSugarLevel(cursor.getDouble(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsUpShow(cursor.getShort(offset + 7) != 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AllMyBloodBean entity, long rowId) {
        // The SQLite row id becomes the bean's id, so the same object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AllMyBloodBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AllMyBloodBean entity) {
        // A bean that has not been inserted yet has no id and returns false.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and updateInTx run, which MyDaoData relies on.
        return true;
    }

}
