/*
 * Opens the app database and, when the stored version is older than SCHEMA_VERSION, passes the
 * listed DAO tables to TableMigrator instead of dropping them. It also records that an upgrade
 * happened, which DbManager reports through isUpgraded.
 */
package com.renvaza.hjhvh.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renvaza.hjhvh.bean.DaoMaster;
import com.renvaza.hjhvh.bean.fast.HomeCountDataDao;
import com.renvaza.hjhvh.bean.greendaoEntity.AlarmMessageEntityDao;
import com.renvaza.hjhvh.bean.greendaoEntity.DailyBriefInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.ErrorMessageEntityDao;
import com.renvaza.hjhvh.bean.greendaoEntity.LocationMapInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.MachineListInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfoDao;
import com.renvaza.hjhvh.bean.greendaoEntity.VehiclesStateInfoDao;

public class DbOpenHelper extends DaoMaster.DevOpenHelper {
    private boolean upgraded = false;

    /**
     * Only these DAO classes are passed to TableMigrator during an upgrade.
     */
    private Class[] tableClasses = {
            VehiclesStateInfoDao.class,
            ErrorMessageEntityDao.class,
            AlarmMessageEntityDao.class,
            MyPhotoInfoDao.class,

            LocationMapInfoDao.class,
            MachineListInfoDao.class,
            DailyBriefInfoDao.class,
            HomeCountDataDao.class, //首页bean
    };

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        TableMigrator.debugEnabled = false;
    }

    public boolean isUpgraded() {
        return upgraded;
    }

    /**
     * This overrides the SQLiteDatabase variant and does not call super, so the drop-all path of
     * DevOpenHelper is not run from here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            // The flag lives only in this helper object, so it reports an upgrade made while
            // opening in this process, not one made earlier.
            upgraded = true;
        }
        // 执行表迁移
        if (tableClasses.length > 0) {
            TableMigrator.migrate(db, tableClasses);
        }
        Log.d("MySQLiteOpenHelper", "upgrade run success");
    }
}
