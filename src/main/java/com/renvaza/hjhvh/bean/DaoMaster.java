/*
 * Entry point for the greenDAO database: it lists every table's DAO in one place, creates or drops
 * them all together, and registers each DAO class so that sessions built from it can reach them.
 * An OpenHelper opens the file at SCHEMA_VERSION and creates all tables on first open, while
 * DevOpenHelper handles a version change by dropping and recreating everything. newSession shares
 * the database and the registered DAO configs with each DaoSession it returns.
 */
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

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes an existing database go through onUpgrade the next time it is
     * opened.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {

        // Each DAO creates its own table; with ifNotExists false, a table that already exists
        // makes the statement fail, so false suits only a fresh database.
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
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops the same tables that createAllTables makes; a DAO added there must also be added
        // here and in the constructor, or its table survives an upgrade or its DAO is absent from
        // sessions.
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

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Called only when the database file has no schema yet, so every table is created
            // without IF NOT EXISTS.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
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
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // All rows in every listed table are lost here; the tables then come back empty
            // through onCreate at the new version.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database interface so both constructors
        // share one setup.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);



        // Each registered class gets a DAO config in daoConfigMap, which newSession hands to
        // DaoSession; a DAO not registered here has no config in any session.
        registerDaoClass(AllCarsStateDao.class);
        registerDaoClass(LeaseStateRatioDao.class);
        registerDaoClass(HomeCountDataDao.class);
        registerDaoClass(CstInfoDao.class);
        registerDaoClass(VehicleBindInfoDao.class);
        registerDaoClass(LocationMapInfoDao.class);
        registerDaoClass(MachineListInfoDao.class);

        registerDaoClass(ErrorMessageEntityDao.class);
        registerDaoClass(MyPhotoInfoDao.class);
        registerDaoClass(VehiclesStateInfoDao.class);
        registerDaoClass(AlarmMessageEntityDao.class);
        registerDaoClass(DailyBriefInfoDao.class);

        registerDaoClass(WorkStateCountDao.class);
        registerDaoClass(ManHourInfoDao.class); //工时量
        registerDaoClass(ErrorCodeCountDao.class); //异常故障代码数量


    }

    @Override
    public DaoSession newSession() {
        // Session scope keeps one object per key for the life of this session, so repeated loads
        // of the same row return the same instance.
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Same as newSession() but uses the IdentityScopeType value the caller supplies.
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database through DevOpenHelper, so a schema change drops all data
        // before the session is made.
        OpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        return new DaoMaster(db).newSession();
    }
}
