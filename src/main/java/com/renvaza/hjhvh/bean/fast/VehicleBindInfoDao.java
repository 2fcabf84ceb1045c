/*
 * Maps VehicleBindInfo entities to the VEHICLE_BIND_INFO table through greenDAO, keyed by the
 * String remoteId rather than a numeric row id. Four layouts must agree column for column: the
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind positions (ordinal + 1) in
 * both bindValues overloads, and the cursor offsets (offset + ordinal) in readEntity and readKey.
 * Writes go through bindValues and reads through readEntity. The key methods read remoteId from
 * the entity or from column 4. Reordering or adding a column in one place without the others
 * shifts every later value into the wrong field.
 */
package com.renvaza.hjhvh.bean.fast;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvaza.hjhvh.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VEHICLE_BIND_INFO".
*/
public class VehicleBindInfoDao extends AbstractDao<VehicleBindInfo, String> {

    public static final String TABLENAME = "VEHICLE_BIND_INFO";

    /**
     * Properties of entity VehicleBindInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, so readEntity reads this field at offset + 0
         * and bindValues binds it at position 1.
         */
        public final static Property OemId = new Property(0, int.class, "oemId", false, "OEM_ID");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property MVehicleStateInfo = new Property(2, int.class, "mVehicleStateInfo", false, "M_VEHICLE_STATE_INFO");
        public final static Property Vin = new Property(3, String.class, "vin", false, "VIN");
        /**
         * RemoteId is the only property whose primary-key flag is true, which is why the DAO's key
         * type is String.
         */
        public final static Property RemoteId = new Property(4, String.class, "remoteId", true, "REMOTE_ID");
        public final static Property CellNum = new Property(5, String.class, "cellNum", false, "CELL_NUM");
        public final static Property SimNum = new Property(6, String.class, "simNum", false, "SIM_NUM");
        public final static Property Oem = new Property(7, String.class, "oem", false, "OEM");
        public final static Property VehType = new Property(8, String.class, "vehType", false, "VEH_TYPE");
        public final static Property VehSpec = new Property(9, String.class, "vehSpec", false, "VEH_SPEC");
        public final static Property VehSysType = new Property(10, String.class, "vehSysType", false, "VEH_SYS_TYPE");
        public final static Property VehState = new Property(11, int.class, "vehState", false, "VEH_STATE");
    }


    public VehicleBindInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passing the DaoSession gives the base class access to the session the DAO belongs to.
     */
    public VehicleBindInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, running the statement against a database that already has the
        // table does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four int fields are NOT NULL because Java primitives always carry a value. String
        // columns accept NULL, except REMOTE_ID, which as primary key is also NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLE_BIND_INFO\" (" + //
                "\"OEM_ID\" INTEGER NOT NULL ," + // 0: oemId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"M_VEHICLE_STATE_INFO\" INTEGER NOT NULL ," + // 2: mVehicleStateInfo
                "\"VIN\" TEXT," + // 3: vin
                "\"REMOTE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 4: remoteId
                "\"CELL_NUM\" TEXT," + // 5: cellNum
                "\"SIM_NUM\" TEXT," + // 6: simNum
                "\"OEM\" TEXT," + // 7: oem
                "\"VEH_TYPE\" TEXT," + // 8: vehType
                "\"VEH_SPEC\" TEXT," + // 9: vehSpec
                "\"VEH_SYS_TYPE\" TEXT," + // 10: vehSysType
                "\"VEH_STATE\" INTEGER NOT NULL );"); // 11: vehState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLE_BIND_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binding skips null strings, so a skipped position holds NULL only because clearBindings ran
     * first. Without that call, a reused statement would keep the previous entity's value there.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VehicleBindInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOemId());
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMVehicleStateInfo());
 
        // vin has ordinal 3, so it binds at position 4. A null vin is left unbound and stored as
        // NULL.
        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(4, vin);
        }
 
        // A null remoteId leaves the key column NULL, which the NOT NULL constraint on REMOTE_ID
        // rejects at insert.
        String remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindString(5, remoteId);
        }
 
        String cellNum = entity.getCellNum();
        if (cellNum != null) {
            stmt.bindString(6, cellNum);
        }
 
        String simNum = entity.getSimNum();
        if (simNum != null) {
            stmt.bindString(7, simNum);
        }
 
        String oem = entity.getOem();
        if (oem != null) {
            stmt.bindString(8, oem);
        }
 
        String vehType = entity.getVehType();
        if (vehType != null) {
            stmt.bindString(9, vehType);
        }
 
        String vehSpec = entity.getVehSpec();
        if (vehSpec != null) {
            stmt.bindString(10, vehSpec);
        }
 
        String vehSysType = entity.getVehSysType();
        if (vehSysType != null) {
            stmt.bindString(11, vehSysType);
        }
        // vehState is primitive, so it is always bound, at the last position 12.
        stmt.bindLong(12, entity.getVehState());
    }

    /**
     * Same layout as the SQLiteStatement overload, but for greenDAO's own Database statement type;
     * the two must be kept in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VehicleBindInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOemId());
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMVehicleStateInfo());
 
        String vin = entity.getVin();
        if (vin != null) {
            stmt.bindString(4, vin);
        }
 
        String remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindString(5, remoteId);
        }
 
        String cellNum = entity.getCellNum();
        if (cellNum != null) {
            stmt.bindString(6, cellNum);
        }
 
        String simNum = entity.getSimNum();
        if (simNum != null) {
            stmt.bindString(7, simNum);
        }
 
        String oem = entity.getOem();
        if (oem != null) {
            stmt.bindString(8, oem);
        }
 
        String vehType = entity.getVehType();
        if (vehType != null) {
            stmt.bindString(9, vehType);
        }
 
        String vehSpec = entity.getVehSpec();
        if (vehSpec != null) {
            stmt.bindString(10, vehSpec);
        }
 
        String vehSysType = entity.getVehSysType();
        if (vehSysType != null) {
            stmt.bindString(11, vehSysType);
        }
        stmt.bindLong(12, entity.getVehState());
    }

    /**
     * The key is the entity's own remoteId, so the SQLite rowId returned by the insert is ignored.
     */
    @Override
    protected final String updateKeyAfterInsert(VehicleBindInfo entity, long rowId) {
        return entity.getRemoteId();
    }
    
    /**
     * The arguments must follow the VehicleBindInfo constructor's parameter order exactly. offset
     * lets the columns start partway through a row; with offset 12, vin is read from column 15.
     */
    @Override
    public VehicleBindInfo readEntity(Cursor cursor, int offset) {
        // Text columns go through isNull so SQL NULL becomes Java null. The int columns are read
        // directly because the schema declares them NOT NULL.
        VehicleBindInfo entity = new VehicleBindInfo( //
            cursor.getInt(offset + 0), // oemId
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // mVehicleStateInfo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vin
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remoteId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cellNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // simNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // oem
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vehType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // vehSpec
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // vehSysType
            cursor.getInt(offset + 11) // vehState
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place with the same column layout as the constructing
     * readEntity, overwriting every field including the key.
     */
    @Override
    public void readEntity(Cursor cursor, VehicleBindInfo entity, int offset) {
        entity.setOemId(cursor.getInt(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setMVehicleStateInfo(cursor.getInt(offset + 2));
        entity.setVin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemoteId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCellNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSimNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOem(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVehType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVehSpec(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVehSysType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVehState(cursor.getInt(offset + 11));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset + 4 is REMOTE_ID, matching the ordinal of the RemoteId property.
        return cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }    

    /** @inheritdoc */
    @Override
    public String getKey(VehicleBindInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getRemoteId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(VehicleBindInfo entity) {
        // An entity whose remoteId is null counts as having no key.
        return entity.getRemoteId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO.
        return true;
    }
    
}
