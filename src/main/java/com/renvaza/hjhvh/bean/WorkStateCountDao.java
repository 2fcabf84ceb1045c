/*
 * Maps WorkStateCount objects to rows of the WORK_STATE_COUNT SQLite table for greenDAO.
 * createTable and dropTable manage the schema, bindValues writes an entity's seven fields as
 * statement parameters, and readEntity and readKey rebuild objects from a cursor row.
 * updateKeyAfterInsert stores the new row id in the entity. Every method relies on one column
 * order: _id, VIN, M_START_DATE, M_END_DATE, TOTAL_DAYS, GOOD_DAYS, WORK_DAYS. That is 0 to 6 in
 * Properties and cursor offsets, and 1 to 7 as bind positions.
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
 * DAO for table "WORK_STATE_COUNT".
*/
public class WorkStateCountDao extends AbstractDao<WorkStateCount, Long> {

    public static final String TABLENAME = "WORK_STATE_COUNT";

    /**
     * Properties of entity WorkStateCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property names here, such as TotalDays, are the entity-side names given to greenDAO; the
         * last argument is the SQL column name used in queries.
         */
        public final static Property IdLocal = new Property(0, Long.class, "idLocal", true, "_id");
        public final static Property VIN = new Property(1, String.class, "VIN", false, "VIN");
        public final static Property MStartDate = new Property(2, java.util.Date.class, "mStartDate", false, "M_START_DATE");
        public final static Property MEndDate = new Property(3, java.util.Date.class, "mEndDate", false, "M_END_DATE");
        public final static Property TotalDays = new Property(4, int.class, "TotalDays", false, "TOTAL_DAYS");
        public final static Property GoodDays = new Property(5, float.class, "GoodDays", false, "GOOD_DAYS");
        public final static Property WorkDays = new Property(6, float.class, "WorkDays", false, "WORK_DAYS");
    }


    public WorkStateCountDao(DaoConfig config) {
        super(config);
    }
    
    public WorkStateCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on VIN, M_START_DATE and M_END_DATE allows one row per vin and date
        // range; a second insert with the same three values fails, while rows where any of them is
        // NULL do not collide in SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_STATE_COUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: idLocal
                "\"VIN\" TEXT," + // 1: VIN
                "\"M_START_DATE\" INTEGER," + // 2: mStartDate
                "\"M_END_DATE\" INTEGER," + // 3: mEndDate
                "\"TOTAL_DAYS\" INTEGER NOT NULL ," + // 4: TotalDays
                "\"GOOD_DAYS\" REAL NOT NULL ," + // 5: GoodDays
                "\"WORK_DAYS\" REAL NOT NULL );"); // 6: WorkDays
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORK_STATE_COUNT_VIN_M_START_DATE_M_END_DATE" +
                " ON \"WORK_STATE_COUNT\"" +
                " (\"VIN\" ASC,\"M_START_DATE\" ASC,\"M_END_DATE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_STATE_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkStateCount entity) {
        // Clearing is needed because nullable fields are skipped when null; otherwise a reused
        // statement could still hold the prior entity's value for that slot.
        stmt.clearBindings();
 
        Long idLocal = entity.getIdLocal();
        if (idLocal != null) {
            // A null idLocal leaves _id NULL so AUTOINCREMENT picks the key.
            stmt.bindLong(1, idLocal);
        }
 
        String vIN = entity.getVIN();
        if (vIN != null) {
            stmt.bindString(2, vIN);
        }
 
        java.util.Date mStartDate = entity.getMStartDate();
        if (mStartDate != null) {
            // Dates go in as epoch milliseconds; a range with no end date stores NULL in
            // M_END_DATE.
            stmt.bindLong(3, mStartDate.getTime());
        }
 
        java.util.Date mEndDate = entity.getMEndDate();
        if (mEndDate != null) {
            stmt.bindLong(4, mEndDate.getTime());
        }
        // The three counts are primitives, so they are always bound, matching the NOT NULL
        // columns; the floats widen to double for binding.
        stmt.bindLong(5, entity.getTotalDays());
        stmt.bindDouble(6, entity.getGoodDays());
        stmt.bindDouble(7, entity.getWorkDays());
    }

    /**
     * Same binding as above, for greenDAO's DatabaseStatement wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkStateCount entity) {
        stmt.clearBindings();
 
        Long idLocal = entity.getIdLocal();
        if (idLocal != null) {
            stmt.bindLong(1, idLocal);
        }
 
        String vIN = entity.getVIN();
        if (vIN != null) {
            stmt.bindString(2, vIN);
        }
 
        java.util.Date mStartDate = entity.getMStartDate();
        if (mStartDate != null) {
            stmt.bindLong(3, mStartDate.getTime());
        }
 
        java.util.Date mEndDate = entity.getMEndDate();
        if (mEndDate != null) {
            stmt.bindLong(4, mEndDate.getTime());
        }
        stmt.bindLong(5, entity.getTotalDays());
        stmt.bindDouble(6, entity.getGoodDays());
        stmt.bindDouble(7, entity.getWorkDays());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkStateCount readEntity(Cursor cursor, int offset) {
        // Only the first four columns are null-checked, since the counts are NOT NULL; with offset
        // 3 the key is read from cursor column 3 and WorkDays from column 9.
        WorkStateCount entity = new WorkStateCount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idLocal
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // VIN
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // mStartDate
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // mEndDate
            cursor.getInt(offset + 4), // TotalDays
            cursor.getFloat(offset + 5), // GoodDays
            cursor.getFloat(offset + 6) // WorkDays
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkStateCount entity, int offset) {
        // Overwrites every field of an existing object using the same conversions as the
        // constructing readEntity.
        entity.setIdLocal(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVIN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMStartDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setMEndDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setTotalDays(cursor.getInt(offset + 4));
        entity.setGoodDays(cursor.getFloat(offset + 5));
        entity.setWorkDays(cursor.getFloat(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkStateCount entity, long rowId) {
        // Stores the database row id in the entity so it has a key for later calls.
        entity.setIdLocal(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkStateCount entity) {
        if(entity != null) {
            return entity.getIdLocal();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkStateCount entity) {
        // Unlike getKey, expects a non-null entity.
        return entity.getIdLocal() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
