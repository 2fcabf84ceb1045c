package com.renvaza.hjhvh.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvaza.hjhvh.bean.fast.CstInfoDao;
import com.renvaza.hjhvh.bean.fast.HomeCountDataDao;
import com.renvaza.hjhvh.bean.fast.VehicleBindInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.AlarmMessageEntityDao;
import com.renvaza.hjhvh.bean.greendaoEntity.DailyBriefInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.ErrorMessageEntityDao;
import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.MachineListInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.VehiclesStateInfoDao;

import f.b.a.b_2;
import f.b.a.c.f_2;
import f.b.a.d.d_2;

public class DaoMaster extends b_2 {
    /**
     * Passed as the database version by both OpenHelper constructors and by the constructor below.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(f.b.a.c.a_2 db, boolean ifNotExists) {

        AllCarsStateDao.createTable(db, ifNotExists);
        LeaseStateRatioDao.createTable(db, ifNotExists);

        HomeCountDataDao.createTable(db, ifNotExists);

        CstInfoDao.createTable(db, ifNotExists);
        VehicleBindInfoDao.createTable(db, ifNotExists);

        LocationMapInfoDao.createTable(db, ifNotExists);
        MachineListInfoDao.createTable(db, ifNotExists);

        ErrorMessageEntityDao.createTable(db, ifNotExists);
        MyPhotoInfoDao.createTable(db, ifNotExists);
        VehiclesStateInfoDao.createTable(db, ifNotExists);
        AlarmMessageEntityDao.createTable(db, ifNotExists);
        DailyBriefInfoDao.createTable(db, ifNotExists);
        WorkStateCountDao.createTable(db, ifNotExists);
        ManHourInfoDao.createTable(db, ifNotExists); //工时量
        ErrorCodeCountDao.createTable(db, ifNotExists); //异常故障代码数量
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(f.b.a.c.a_2 db, boolean ifExists) {
        AllCarsStateDao.dropTable(db,ifExists);
        LeaseStateRatioDao.dropTable(db,ifExists);

        HomeCountDataDao.dropTable(db,ifExists);

        CstInfoDao.dropTable(db,ifExists);
        VehicleBindInfoDao.dropTable(db,ifExists);

        LocationMapInfoDao.dropTable(db,ifExists);
        MachineListInfoDao.dropTable(db,ifExists);

        ErrorMessageEntityDao.dropTable(db, ifExists);
        MyPhotoInfoDao.dropTable(db, ifExists);
        VehiclesStateInfoDao.dropTable(db,ifExists);
        AlarmMessageEntityDao.dropTable(db, ifExists);
        DailyBriefInfoDao.dropTable(db,ifExists);
        WorkStateCountDao.dropTable(db,ifExists);
        ManHourInfoDao.dropTable(db,ifExists); //工时量
        ErrorCodeCountDao.dropTable(db,ifExists); //异常故障代码数量

    }

    public static abstract class OpenHelper extends f.b.a.c.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(f.b.a.c.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs with ifNotExists false, so it expects an empty database; a leftover table makes
            // its CREATE statement fail.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(f.b.a.c.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping comes first because onCreate then recreates every table without IF NOT
            // EXISTS.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new f_2(db));
    }

    public DaoMaster(f.b.a.c.a_2 db) {
        super(db, SCHEMA_VERSION);



        // Every DAO created in createAllTables must also be registered here.
        a(AllCarsStateDao.class);
        a(LeaseStateRatioDao.class);
        a(HomeCountDataDao.class);
        a(CstInfoDao.class);
        a(VehicleBindInfoDao.class);
        a(LocationMapInfoDao.class);
        a(MachineListInfoDao.class);

        a(ErrorMessageEntityDao.class);
        a(MyPhotoInfoDao.class);
        a(VehiclesStateInfoDao.class);
        a(AlarmMessageEntityDao.class);
        a(DailyBriefInfoDao.class);

        a(WorkStateCountDao.class);
        a(ManHourInfoDao.class); //工时量
        a(ErrorCodeCountDao.class); //异常故障代码数量


    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(this.a, d_2.Session, this.c);
    }

    @Override
    public DaoSession newSession(d_2 type) {
        // Same as newSession() but uses the d_2 value the caller supplies.
        return new DaoSession(this.a, type, this.c);
    }

    /**
     * Opens through DevOpenHelper, so a change of schema version drops all tables along with their
     * data.
     */
    public static DaoSession newDevSession(Context context, String name) {
        OpenHelper helper = new DevOpenHelper(context, name);
        f.b.a.c.a_2 db = helper.getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
