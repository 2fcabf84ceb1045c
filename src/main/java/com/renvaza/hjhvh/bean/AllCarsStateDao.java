/*
 * Maps AllCarsState objects to the ALL_CARS_STATE SQLite table for greenDAO. The static
 * createTable and dropTable methods build or remove the schema, bindValues writes an entity's
 * fields into a prepared statement, and readKey and readEntity rebuild them from a cursor row.
 * Column positions are fixed by Properties, so the bind indexes (1 to 3) and cursor offsets (0 to
 * 2) must keep the same order.
 */
package com.renvaza.hjhvh.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

public class AllCarsStateDao extends AbstractDao<AllCarsState, Long> {
    public static final String TABLENAME = "ALL_CARS_STATE";

    /**
     * Properties of entity AllCarsState.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * SPID is the primary key, stored in the _id column; its ordinal 0 matches cursor offset 0
         * and bind index 1.
         */
        public final static Property SPID = new Property(0, long.class, "SPID", true, "_id");
        public final static Property MBusy = new Property(1, double.class, "mBusy", false, "M_BUSY");
        public final static Property MFree = new Property(2, double.class, "mFree", false, "M_FREE");
    }


    public AllCarsStateDao(DaoConfig config) {
        super(config);
    }

    public AllCarsStateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The same constraint prefix guards both the table and the unique descending index on _id,
        // so a call with ifNotExists true can be repeated without failing.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_CARS_STATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: SPID
                "\"M_BUSY\" REAL NOT NULL ," + // 1: mBusy
                "\"M_FREE\" REAL NOT NULL );"); // 2: mFree
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ALL_CARS_STATE__id_DESC" +
                " ON \"ALL_CARS_STATE\"" +
                " (\"_id\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_CARS_STATE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AllCarsState entity) {
        // Bindings are cleared first so no value from a previous entity stays on the reused
        // statement; SQLite bind indexes start at 1, giving SPID 1, mBusy 2 and mFree 3.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSPID());
        stmt.bindDouble(2, entity.getMBusy());
        stmt.bindDouble(3, entity.getMFree());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AllCarsState entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSPID());
        stmt.bindDouble(2, entity.getMBusy());
        stmt.bindDouble(3, entity.getMFree());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key is the first of them.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AllCarsState readEntity(Cursor cursor, int offset) {
        AllCarsState entity = new AllCarsState( //
                cursor.getLong(offset + 0), // SPID
                cursor.getDouble(offset + 1), // mBusy
                cursor.getDouble(offset + 2) // mFree
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AllCarsState entity, int offset) {
        entity.setSPID(cursor.getLong(offset + 0));
        entity.setMBusy(cursor.getDouble(offset + 1));
        entity.setMFree(cursor.getDouble(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AllCarsState entity, long rowId) {
        // Writes the row id SQLite assigned back into SPID, so the object and its _id agree after
        // an insert.
        entity.setSPID(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AllCarsState entity) {
        if (entity != null) {
            return entity.getSPID();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AllCarsState entity) {
        // Every call throws, so callers must not rely on hasKey for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table, not only insert them.
        return true;
    }

}
