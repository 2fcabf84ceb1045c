/*
 * Maps LeaseStateRatio objects to the LEASE_STATE_RATIO table. It creates six columns plus a
 * unique index over VIN and both dates, binds entity fields into statements and rebuilds entities
 * from cursor rows. The Properties ordinals, the bind indexes (ordinal plus one) and the cursor
 * offsets share one column order and must change together. Dates are kept as epoch milliseconds.
 * idLocal is the autoincrement key that is written back into the entity after an insert.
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

/**
 * DAO for table "LEASE_STATE_RATIO".
 */
public class LeaseStateRatioDao extends AbstractDao<LeaseStateRatio, Long> {

    public static final String TABLENAME = "LEASE_STATE_RATIO";

    /**
     * Properties of entity LeaseStateRatio.
     */
    public static class Properties {

        /**
         * The ordinal is the column position that readEntity relies on, and the last argument is
         * the column name used in queries. Only IdLocal is the primary key.
         */
        public final static Property IdLocal = new Property(0, Long.class, "idLocal", true, "_id");
        public final static Property VIN = new Property(1, String.class, "VIN", false, "VIN");
        public final static Property MStartDate= new Property(2, Date.class, "mStartDate", false, "M_START_DATE");
        public final static Property MEndDate = new Property(3, Date.class, "mEndDate", false, "M_END_DATE");
        /**
         * The column name has two underscores, VEH__STATE, which matches createTable. Conditions
         * on this property use that name.
         */
        public final static Property VEH_State = new Property(4, Integer.TYPE, "VEH_State", false, "VEH__STATE");
        public final static Property Days = new Property(5, Integer.TYPE, "days", false, "DAYS");
    }


    public LeaseStateRatioDao(DaoConfig config) {
        super(config);
    }

    public LeaseStateRatioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The reference fields get nullable columns. The int fields VEH_State and days are NOT
        // NULL because a primitive has a value to bind in every case.
        db.execSQL("CREATE TABLE " + constraint + "\"LEASE_STATE_RATIO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: idLocal
                "\"VIN\" TEXT," + // 1: VIN
                "\"M_START_DATE\" INTEGER," + // 2: mStartDate
                "\"M_END_DATE\" INTEGER," + // 3: mEndDate
                "\"VEH__STATE\" INTEGER NOT NULL ," + // 4: VEH_State
                "\"DAYS\" INTEGER NOT NULL );");      // 5: days
        // VEH_State and days are not part of this index. A second row with the same VIN and dates
        // but a different state therefore conflicts, and insertOrReplace replaces the old row.
        // SQLite treats NULLs as distinct, so rows with a null VIN or date are not checked by the
        // index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LEASE_STATE_RATIO_VIN_M_START_DATE_M_END_DATE " +
                "ON \"LEASE_STATE_RATIO\"" +
                " (\"VIN\" ASC,\"M_START_DATE\" ASC,\"M_END_DATE\" ASC" +
                ");");//联合键
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEASE_STATE_RATIO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LeaseStateRatio entity) {
        // The statement is reused and null fields are skipped below. Without this reset, a skipped
        // position would keep the previous entity's value.
        stmt.clearBindings();

        Long idLocal = entity.getIdLocal();
        // A null key stays unbound, so SQLite assigns the next row id on insert.
        if (idLocal != null) {
            stmt.bindLong(1, idLocal);
        }

        String vin = entity.getVIN();
        if (vin != null) {
            stmt.bindString(2, vin);
        }

        Date mStartDate = entity.getMStartDate();
        if (mStartDate != null) {
            // Milliseconds since the epoch: new Date(1000) is written as 1000, and readEntity
            // turns it back into new Date(1000).
            stmt.bindLong(3, mStartDate.getTime());
        }

        Date mEndDate = entity.getMEndDate();
        if (mEndDate != null) {
            stmt.bindLong(4, mEndDate.getTime());
        }

        stmt.bindLong(5, entity.getVEH_State());
        stmt.bindLong(6, entity.getDays());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LeaseStateRatio entity) {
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

        stmt.bindLong(5, entity.getVEH_State());
        stmt.bindLong(6, entity.getDays());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LeaseStateRatio readEntity(Cursor cursor, int offset) {
        LeaseStateRatio entity = new LeaseStateRatio( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idLocal
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // VIN
                cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // mStartDate
                cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // mEndDate
                cursor.getInt(offset + 4), // VEH_State
                cursor.getInt(offset + 5) // days
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LeaseStateRatio entity, int offset) {
        entity.setIdLocal(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVIN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMStartDate(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setMEndDate(cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)));
        entity.setVEH_State(cursor.getInt(offset + 4));
        entity.setDays(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(LeaseStateRatio entity, long rowId) {
        entity.setIdLocal(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LeaseStateRatio entity) {
        if(entity != null) {
            return entity.getIdLocal();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LeaseStateRatio entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null argument.
        return entity.getIdLocal() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
