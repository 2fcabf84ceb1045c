/*
 * Maps ErrorCodeCount objects to the ERROR_CODE_COUNT table. It creates the six columns and a
 * unique index over VIN, both dates and ErrCode, binds entity fields into statements and rebuilds
 * entities from cursor rows. The Properties ordinals, the bind indexes (ordinal plus one) and the
 * cursor offsets all describe the same column order, so they must change together. Dates are
 * stored as epoch milliseconds, and idLocal is the autoincrement key that is copied back into the
 * entity after an insert.
 */
package com.renvaza.hjhvh.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

public class ErrorCodeCountDao extends AbstractDao<ErrorCodeCount, Long> {

    public static final String TABLENAME = "ERROR_CODE_COUNT";

    /**
     * The ordinal is the column position that readEntity relies on. The last argument is the SQL
     * column name that query conditions use. Only IdLocal is flagged as the primary key.
     */
    public static class Properties {

        public final static Property IdLocal = new Property(0, Long.class, "idLocal", true, "_id");
        public final static Property VIN = new Property(1, String.class, "VIN", false, "VIN");
        public final static Property MStartDate= new Property(2, Date.class, "mStartDate", false, "M_START_DATE");
        public final static Property MEndDate = new Property(3, Date.class, "mEndDate", false, "M_END_DATE");
        public final static Property ErrCode= new Property(4, Integer.TYPE, "ErrCode", false, "ERR_CODE");
        public final static Property Count = new Property(5, Integer.TYPE, "Count", false, "COUNT");
    }


    public ErrorCodeCountDao(DaoConfig config) {
        super(config);
    }

    public ErrorCodeCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Nullable Long, String and Date fields get plain columns. The int fields ErrCode and
        // Count are NOT NULL because a primitive has a value to bind in every case.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_CODE_COUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: idLocal
                "\"VIN\" TEXT," + // 1: VIN
                "\"M_START_DATE\" INTEGER," + // 2: mStartDate
                "\"M_END_DATE\" INTEGER," + // 3: mEndDate
                "\"ERR_CODE\" INTEGER NOT NULL ," + // 4: ErrCode
                "\"COUNT\" INTEGER NOT NULL );"); // 5: Count
        // The unique index rejects a second row with the same VIN, start, end and ErrCode, so
        // inserting that combination twice fails unless insertOrReplace is used. SQLite treats
        // NULLs as distinct, so rows with a null VIN or date are not blocked by the index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ERROR_CODE_COUNT_VIN_M_START_DATE_M_END_DATE_ERR_CODE " +
                "ON \"ERROR_CODE_COUNT\"" +
                " (\"VIN\" ASC,\"M_START_DATE\" ASC,\"M_END_DATE\" ASC" +
                ",\"ERR_CODE\" ASC" +
                ");");//联合键
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_CODE_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorCodeCount entity) {
        // The statement is reused, and null fields are skipped below. Without this reset, a
        // skipped position would keep the previous entity's value.
        stmt.clearBindings();

        Long idLocal = entity.getIdLocal();
        // A null key stays unbound, so the insert writes NULL into the INTEGER PRIMARY KEY and
        // SQLite assigns the next row id.
        if (idLocal != null) {
            stmt.bindLong(1, idLocal);
        }

        String vin = entity.getVIN();
        if (vin != null) {
            stmt.bindString(2, vin);
        }

        Date mStartDate = entity.getMStartDate();
        if (mStartDate != null) {
            // Stored as milliseconds since the epoch: new Date(0) is written as 0, and readEntity
            // turns it back into new Date(0).
            stmt.bindLong(3, mStartDate.getTime());
        }

        Date mEndDate = entity.getMEndDate();
        if (mEndDate != null) {
            stmt.bindLong(4, mEndDate.getTime());
        }

        stmt.bindLong(5, entity.getErrCode());
        stmt.bindLong(6, entity.getCount());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorCodeCount entity) {
        stmt.clearBindings();

        Long idLocal = entity.getIdLocal();
        if (idLocal != null) {
            stmt.bindLong(1, idLocal);
        }

        String vin = entity.getVIN();
        if (vin != null) {
            stmt.bindString(2, vin);
        }

        Date mStartDate = entity.getMStartDate();
        if (mStartDate != null) {
            stmt.bindLong(3, mStartDate.getTime());
        }

        Date mEndDate = entity.getMEndDate();
        if (mEndDate != null) {
            stmt.bindLong(4, mEndDate.getTime());
        }

        stmt.bindLong(5, entity.getErrCode());
        stmt.bindLong(6, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ErrorCodeCount readEntity(Cursor cursor, int offset) {
        ErrorCodeCount entity = new ErrorCodeCount( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idLocal
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // VIN
                cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // mStartDate
                cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // mEndDate
                cursor.getInt(offset + 4), // ErrCode
                cursor.getInt(offset + 5) // Count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ErrorCodeCount entity, int offset) {
        entity.setIdLocal(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVIN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMStartDate(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setMEndDate(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setErrCode(cursor.getInt(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ErrorCodeCount entity, long rowId) {
        entity.setIdLocal(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorCodeCount entity) {
        if(entity != null) {
            return entity.getIdLocal();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorCodeCount entity) {
        return entity.getIdLocal() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
