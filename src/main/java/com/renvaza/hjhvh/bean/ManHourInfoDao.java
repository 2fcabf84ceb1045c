/*
 * Maps ManHourInfo objects to rows of the MAN_HOUR_INFO SQLite table for greenDAO. createTable and
 * dropTable manage the schema, bindValues turns an entity into statement parameters, and
 * readEntity and readKey turn a cursor row back into one. updateKeyAfterInsert copies the new row
 * id into the entity. Every method uses one column order, _id, VIN, M_DATE, M_HOUR: indexes 0 to 3
 * in Properties and cursor offsets, and positions 1 to 4 when binding.
 */
package com.renvaza.hjhvh.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MAN_HOUR_INFO".
*/
public class ManHourInfoDao extends AbstractDao<ManHourInfo, Long> {

    public static final String TABLENAME = "MAN_HOUR_INFO";

    /**
     * Properties of entity ManHourInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position matching the cursor offsets below; true marks
         * _id as the primary key.
         */
        public final static Property IdLocal = new Property(0, Long.class, "idLocal", true, "_id");
        public final static Property VIN = new Property(1, String.class, "VIN", false, "VIN");
        public final static Property MDate = new Property(2, java.util.Date.class, "mDate", false, "M_DATE");
        public final static Property MHour = new Property(3, float.class, "mHour", false, "M_HOUR");
    }


    public ManHourInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ManHourInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on VIN plus M_DATE rejects a second row with the same vin and date;
        // SQLite treats NULLs as distinct in unique indexes, so rows with a null VIN or date do
        // not collide.
        db.execSQL("CREATE TABLE " + constraint + "\"MAN_HOUR_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: idLocal
                "\"VIN\" TEXT," + // 1: VIN
                "\"M_DATE\" INTEGER," + // 2: mDate
                "\"M_HOUR\" REAL NOT NULL );"); // 3: mHour
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MAN_HOUR_INFO_VIN_M_DATE" +
                " ON \"MAN_HOUR_INFO\"" +
                " (\"VIN\" ASC,\"M_DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAN_HOUR_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ManHourInfo entity) {
        // Clearing first matters because null fields are skipped below: without it a reused
        // statement would keep the previous entity's value, and with it those parameters go in as
        // NULL.
        stmt.clearBindings();
 
        Long idLocal = entity.getIdLocal();
        if (idLocal != null) {
            // A null key binds NULL, letting AUTOINCREMENT assign the row id.
            stmt.bindLong(1, idLocal);
        }
 
        String vIN = entity.getVIN();
        if (vIN != null) {
            stmt.bindString(2, vIN);
        }
 
        java.util.Date mDate = entity.getMDate();
        if (mDate != null) {
            // Dates are stored as epoch milliseconds, e.g. a Date at 1500 ms becomes the integer
            // 1500.
            stmt.bindLong(3, mDate.getTime());
        }
        // Always bound, since a primitive float cannot be null, matching the NOT NULL column.
        stmt.bindDouble(4, entity.getMHour());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ManHourInfo entity) {
        stmt.clearBindings();
 
        Long idLocal = entity.getIdLocal();
        if (idLocal != null) {
            stmt.bindLong(1, idLocal);
        }
 
        String vIN = entity.getVIN();
        if (vIN != null) {
            stmt.bindString(2, vIN);
        }
 
        java.util.Date mDate = entity.getMDate();
        if (mDate != null) {
            stmt.bindLong(3, mDate.getTime());
        }
        stmt.bindDouble(4, entity.getMHour());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ManHourInfo readEntity(Cursor cursor, int offset) {
        // mHour is read without a null check because M_HOUR is NOT NULL; with offset 2 the key
        // comes from cursor column 2 and mHour from column 5.
        ManHourInfo entity = new ManHourInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idLocal
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // VIN
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // mDate
            cursor.getFloat(offset + 3) // mHour
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ManHourInfo entity, int offset) {
        // Refreshes an existing object in place with the same conversions as the constructing
        // readEntity.
        entity.setIdLocal(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVIN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setMHour(cursor.getFloat(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ManHourInfo entity, long rowId) {
        // Stores the database row id in the entity so it has a key for later calls.
        entity.setIdLocal(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ManHourInfo entity) {
        if(entity != null) {
            return entity.getIdLocal();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ManHourInfo entity) {
        // Unlike getKey, expects a non-null entity.
        return entity.getIdLocal() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
