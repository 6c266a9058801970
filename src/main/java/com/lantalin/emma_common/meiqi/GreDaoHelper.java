/*
 * Opens the database with DaoMaster's schema. On an upgrade it drops both tables and recreates
 * them, so every stored row is lost.
 */
package com.lantalin.emma_common.meiqi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

/***
 * upblood.db 的打开帮助类：版本升级时删表重建
 */
public class GreDaoHelper extends DaoMaster.OpenHelper {

    public GreDaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        // This must follow the drop so the tables exist again before use.
        onCreate(db);
    }
}
