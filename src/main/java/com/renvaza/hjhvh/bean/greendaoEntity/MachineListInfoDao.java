/*
 * Maps MachineListInfo objects to a two-column SQLite table: the long key in _id and the vehicle
 * list, turned into text by vehListConverter, in VEH_LIST. The static createTable and dropTable
 * run schema SQL without needing a DAO instance. The bindValues methods write an entity into a
 * statement, and the readEntity methods rebuild one from a cursor row starting at a given column
 * offset. Both directions use the same converter instance, so text written by one is read back by
 * the other. A null vehicle list is stored as SQL NULL and read back as null.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvaza.hjhvh.bean.DaoSession;
import com.renvaza.hjhvh.bean.greendaoConverter.LocationMapPointInfo_Converter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access object for MachineListInfo rows in MACHINE_LIST_INFO, keyed by the user id; the vehicle list is stored as
 * JSON text.
 */
public class MachineListInfoDao extends AbstractDao<MachineListInfo, Long> {
    public static final String TABLENAME = "MACHINE_LIST_INFO";

    /**
     * Property ordinals 0 and 1 match statement slots 1 and 2 and the cursor columns offset and
     * offset + 1, so the order must stay in step across all of them.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property VehList = new Property(1, String.class, "vehList", false, "VEH_LIST");
    }

    /**
     * The one converter used both for binding and for reading, so both go through the same object.
     */
    private final LocationMapPointInfo_Converter vehListConverter = new LocationMapPointInfo_Converter();

    public MachineListInfoDao(DaoConfig config) {
        super(config);
    }

    public MachineListInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is already there;
        // TableMigrator calls it that way.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MACHINE_LIST_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"VEH_LIST\" TEXT);"); // 1: vehList
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MACHINE_LIST_INFO\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MachineListInfo entity) {
        // Compiled statements can be reused, and SQLite keeps old bindings until they are cleared;
        // without this, a null vehList would leave the previous entity's text bound in slot 2.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        // A null list is simply not bound, so after clearBindings slot 2 is written as NULL.
        if (entity.getVehList() != null) {
            stmt.bindString(2, vehListConverter.convertToDatabaseValue(entity.getVehList()));
        }
    }

    /**
     * Same binding as above, for greenDAO's DatabaseStatement wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MachineListInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        if (entity.getVehList() != null) {
            stmt.bindString(2, vehListConverter.convertToDatabaseValue(entity.getVehList()));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public MachineListInfo readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 the key comes from column 3 and
        // VEH_LIST from column 4; a NULL VEH_LIST skips the converter and gives null.
        return new MachineListInfo(cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : vehListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    public void readEntity(Cursor cursor, MachineListInfo entity, int offset) {
        entity.setId(cursor.getLong(offset));
        entity.setVehList(cursor.isNull(offset + 1) ? null : vehListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final Long updateKeyAfterInsert(MachineListInfo entity, long rowId) {
        // For an INTEGER PRIMARY KEY column SQLite uses the value as the rowid, so the returned
        // rowId is the entity's _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MachineListInfo entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MachineListInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
