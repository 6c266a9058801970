/*
 * Maps UpBloodBean to the UP_BLOOD_BEAN table for greenDAO. Column 0 is the autoincrement id,
 * followed by the seconds timestamp and the blood sugar level. The Properties ordinals, the
 * createTable column order, the 1-based bind indexes and the cursor offsets all follow this same
 * order, so adding or moving a field means changing every one of them together.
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
 * 待上传数据表
 * 增删改查
 */
public class UpBloodBeanDao extends AbstractDao<UpBloodBean, Long> {

    public static final String TABLENAME = "UP_BLOOD_BEAN";

    public static class Properties {
        /**
         * The true flag marks the primary key. _id is the column name that Android cursor adapters
         * expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TimeLong = new Property(1, long.class, "timeLong", false, "TIME_LONG");
        public final static Property BloodSugarLevel = new Property(2, double.class, "bloodSugarLevel", false, "BLOOD_SUGAR_LEVEL");
    }

    public UpBloodBeanDao(DaoConfig config) {
        super(config);
    }

    public UpBloodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    //创建添加表字段
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both columns after the id are NOT NULL, matching the primitive long and double in the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"UP_BLOOD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME_LONG\" INTEGER NOT NULL ," + // 1: timeLong
                "\"BLOOD_SUGAR_LEVEL\" REAL NOT NULL );" // 2: bloodSugarLevel
        );
    }

    //删除表
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_BLOOD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UpBloodBean entity) {
        // Clearing first matters because the statement is reused. Without it, an id bound for an
        // earlier entity would stay in slot 1 when this entity has none.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so SQLite inserts NULL and assigns the next autoincrement
        // key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimeLong());
        stmt.bindDouble(3, entity.getBloodSugarLevel());
    }

    /**
     * Does the same binding for a raw SQLiteStatement, so both overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpBloodBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimeLong());
        stmt.bindDouble(3, entity.getBloodSugarLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A null id column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UpBloodBean readEntity(Cursor cursor, int offset) {
        return new UpBloodBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // timeLong
                cursor.getDouble(offset + 2) // bloodSugarLevel
        );
    }

    @Override
    public void readEntity(Cursor cursor, UpBloodBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimeLong(cursor.getLong(offset + 1));
        entity.setBloodSugarLevel(cursor.getDouble(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(UpBloodBean entity, long rowId) {
        // After an insert, the generated row id is copied into the entity, so it has a key for
        // later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UpBloodBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UpBloodBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
