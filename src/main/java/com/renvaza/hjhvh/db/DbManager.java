/*
 * Process-wide holder for the hjhvh-db database: init opens it once through DbOpenHelper,
 * getSession hands out one shared DaoSession, and close releases everything so that a later init
 * can open it again.
 */
package com.renvaza.hjhvh.db;

import android.content.Context;

import com.renvaza.hjhvh.bean.DaoMaster;
import com.renvaza.hjhvh.bean.DaoSession;
import com.renvaza.hjhvh.bean.greendaoEntity.MyPhotoInfoDao;

import java.util.Collection;

public class DbManager {
    private static DbManager instance;
    private DaoMaster daoMaster;
    private DaoSession session;
    private DbOpenHelper helper;

    private DbManager(Context context) {
        helper = new DbOpenHelper(context, "hjhvh-db", null);
        org.greenrobot.greendao.database.Database writableDb = helper.getWritableDb();
        daoMaster = new DaoMaster(writableDb);
        TableMigrator.debugEnabled = false;

    }

    public static void init(Context context) {
        if (instance == null)
            instance = new DbManager(context);
    }

    public static DbManager getInstance() {
        // Returns null until init has run, and again after close.
        return instance;
    }

    /**
     * 删除所有数据表的数据（MyPhotoInfo 表除外）
     */
    public void deleteAllData() {
        Collection<org.greenrobot.greendao.AbstractDao<?, ?>> daos = getSession().getAllDaos();
        if(daos==null)
            return;

        for (org.greenrobot.greendao.AbstractDao<?, ?> dao : daos) {
            if(dao==null)
                continue;
            if(dao instanceof MyPhotoInfoDao)
                continue;

            // deleteAll removes rows only, so the tables and their schema remain.
            dao.deleteAll();
        }
    }

    /**
     * 获取数据库连接对象
     */
    public DaoSession getSession() {
        // Created on the first call and reused until close clears it.
        if (session == null) session = daoMaster.newSession();
        return session;
    }

    /**
     * 判断是否进行过升级
     */
    public boolean isUpgraded() {
        return helper.isUpgraded();
    }

    public void close() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        daoMaster = null;
        if (session != null) {
            session.clear();
            session = null;
        }
        // Resetting instance lets init build a new manager; getInstance returns null until then.
        instance = null;
    }
}
