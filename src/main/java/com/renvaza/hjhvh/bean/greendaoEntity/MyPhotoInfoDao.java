/*
 * Maps MyPhotoInfo objects to MY_PHOTO_INFO, with the int user id as the INTEGER primary key _id
 * and the photo path in nullable M_PHOTO_PATH. The bind and read methods use the same order, slot
 * 1 or column offset for the id and the next one for the path. The key always comes from the
 * entity, so updateKeyAfterInsert returns the entity's own id and does not take it from the
 * database. The int key is widened to the Long that greenDAO expects whenever it is returned.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvaza.hjhvh.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access object for MyPhotoInfo rows in MY_PHOTO_INFO, keyed by the user id, so saving a
 * new photo replaces the user's old one.
 */
public class MyPhotoInfoDao extends AbstractDao<MyPhotoInfo, Long> {
    public static final String TABLENAME = "MY_PHOTO_INFO";

    public static class Properties {
        /**
         * An int field used as the primary key; it is stored as a 64-bit INTEGER and read back
         * with getInt.
         */
        public final static Property MUserId = new Property(0, int.class, "mUserId", true, "_id");
        public final static Property MPhotoPath = new Property(1, String.class, "mPhotoPath", false, "M_PHOTO_PATH");
    }

    public MyPhotoInfoDao(DaoConfig config) {
        super(config);
    }

    public MyPhotoInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MY_PHOTO_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: mUserId
                "\"M_PHOTO_PATH\" TEXT);"); // 1: mPhotoPath
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_PHOTO_INFO\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyPhotoInfo entity) {
        stmt.clearBindings();
        // The int id is widened to long for binding; slot 2 stays NULL after clearBindings when
        // the path is null.
        stmt.bindLong(1, entity.getMUserId());
        if (entity.getMPhotoPath() != null) {
            stmt.bindString(2, entity.getMPhotoPath());
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyPhotoInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMUserId());
        if (entity.getMPhotoPath() != null) {
            stmt.bindString(2, entity.getMPhotoPath());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public MyPhotoInfo readEntity(Cursor cursor, int offset) {
        // getInt narrows the stored INTEGER back to the int field; a NULL path column gives a null
        // path.
        return new MyPhotoInfo(cursor.getInt(offset), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, MyPhotoInfo entity, int offset) {
        entity.setMUserId(cursor.getInt(offset));
        entity.setMPhotoPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(MyPhotoInfo entity, long rowId) {
        // rowId is ignored because the bound user id is already the row's key; inserting user 42
        // gives row 42, and 42 is returned.
        return (long) entity.getMUserId();
    }

    @Override
    public Long getKey(MyPhotoInfo entity) {
        // The cast to long comes before boxing, so the result is a Long; a null entity gives null.
        return entity != null ? (long) entity.getMUserId() : null;
    }

    @Override
    public boolean hasKey(MyPhotoInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
