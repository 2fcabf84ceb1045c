/*
 * Rebuilds tables for a list of greenDAO DAO classes while keeping their rows. It wraps the SQLite
 * handle, gets each DAO's table name and column list from a DaoConfig, then works in three passes
 * in a fixed order. First every existing table is renamed to <name>_TEMP. Then each table is
 * created again by calling the DAO's static createTable. Last, the columns found both in the temp
 * table and in the new column list are copied over and the temp table is dropped. New columns get
 * NULL or their default, and old columns that are gone lose their data.
 */
package com.renvaza.hjhvh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级时的表迁移：旧表数据暂存，按新结构重建表，再把两者共有的列拷回
 */
public class TableMigrator {
    /**
     * Only decides whether each migrated table and its kept columns are logged.
     */
    public static boolean debugEnabled;

    public static void migrate(SQLiteDatabase sqliteDb, Class[] daoClasses) {
        Database db = new StandardDatabase(sqliteDb);
        List<DaoConfig> configs = new ArrayList<>();
        for (Class daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            if (tableExists(db, config.tablename)) {
                // Removes a _TEMP table left behind by an earlier run; SQLite refuses to rename
                // onto an existing name.
                db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" RENAME TO \"" + config.tablename + "_TEMP\"");
            }
        }
        for (Class daoClass : daoClasses) {
            // Each class must declare a public static createTable(Database, boolean), or
            // callStatic throws IllegalStateException.
            callStatic(daoClass, "createTable", db);
        }
        for (DaoConfig config : configs) {
            String temp = config.tablename + "_TEMP";
            if (!tableExists(db, temp)) {
                continue;
            }
            // Old columns _id, A, B and new columns _id, B, C give kept = _id, B; order follows
            // the old table.
            List<String> kept = new ArrayList<>(columns(db, temp));
            kept.retainAll(Arrays.asList(config.allColumns));
            // With no shared column nothing is copied, but the temp table is still dropped.
            if (!kept.isEmpty()) {
                String cols = "\"" + String.join("\",\"", kept) + "\"";
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + cols + ") SELECT " + cols + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
            if (debugEnabled) {
                Log.d("TableMigrator", "migrated " + config.tablename + " " + kept);
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows, but the cursor still reports the table's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    private static void callStatic(Class daoClass, String method, Database db) {
        try {
            // The receiver is null because the method is static; true is passed as ifNotExists.
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, true);
        } catch (Exception e) {
            throw new IllegalStateException(daoClass.getName() + "." + method, e);
        }
    }
}
