/*
 * Ties the greenDAO schema for two tables together. Static helpers create or drop both tables, and
 * the constructor registers both DAO classes so sessions can build them. newSession hands out
 * DaoSession objects over the shared database. OpenHelper passes SCHEMA_VERSION to
 * DatabaseOpenHelper, which picks between onCreate and onUpgrade.
 */
package com.lantalin.emma_common.meiqi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/***
 * Master of DAO (schema version 1): knows all DAOs of upblood.db.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number sends an existing database through onUpgrade, which GreDaoHelper handles
     * by dropping all tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AllMyBloodBeanDao.createTable(db, ifNotExists);
        UpBloodBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AllMyBloodBeanDao.dropTable(db, ifExists);
        UpBloodBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AllMyBloodBeanDao.class);
        registerDaoClass(UpBloodBeanDao.class);
    }

    /**
     * The Session identity scope keeps one object per key within the session, so repeated loads of
     * the same row return the same instance.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false means CREATE TABLE without IF NOT EXISTS, which works here because
            // onCreate runs only for a new database.
            createAllTables(db, false);
        }
    }
}
