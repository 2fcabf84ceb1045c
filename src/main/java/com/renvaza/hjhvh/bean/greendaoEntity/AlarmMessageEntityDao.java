/*
 * Persists AlarmMessageEntity rows in the ALARM_MESSAGE_ENTITY table through greenDAO's
 * AbstractDao, keyed by the string msgId. createTable and dropTable manage the schema; bindValues
 * copies an entity into statement parameters 1 to 15, and the readEntity methods copy cursor
 * columns offset+0 to offset+14 back. Properties ordinals, column order, bind indices and
 * constructor argument order all follow one sequence, so a change to one must be made in all of
 * them. The key is taken from the entity itself, never from the SQLite row id.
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
 * DAO for table "ALARM_MESSAGE_ENTITY".
 */
public class AlarmMessageEntityDao extends AbstractDao<AlarmMessageEntity, String> {

    public static final String TABLENAME = "ALARM_MESSAGE_ENTITY";

    /**
     * Properties of entity AlarmMessageEntity.
     */
    public static class Properties {
        /**
         * Ordinal equals cursor offset and bind index minus one; the fourth argument true marks
         * MsgId as the primary key.
         */
        public final static Property MsgId = new Property(0, String.class, "MsgId", true, "MSG_ID");
        public final static Property UserId = new Property(1, int.class, "UserId", false, "USER_ID");
        /**
         * Column names double the underscores of property names, so Rent_SP_ID becomes
         * RENT__SP__ID; queries must use these exact names.
         */
        public final static Property Rent_SP_ID = new Property(2, int.class, "Rent_SP_ID", false, "RENT__SP__ID");
        public final static Property Rent_CST_ID = new Property(3, int.class, "Rent_CST_ID", false, "RENT__CST__ID");
        public final static Property Rent_CST_Name = new Property(4, String.class, "Rent_CST_Name", false, "RENT__CST__NAME");
        /**
         * Stored as INTEGER 0 or 1; bindValues writes it from getIsShown.
         */
        public final static Property IsShown = new Property(5, boolean.class, "isShown", false, "IS_SHOWN");
        public final static Property AreaA = new Property(6, String.class, "areaA", false, "AREA_A");
        public final static Property CountA = new Property(7, int.class, "countA", false, "COUNT_A");
        public final static Property AreaB = new Property(8, String.class, "areaB", false, "AREA_B");
        public final static Property CountB = new Property(9, int.class, "countB", false, "COUNT_B");
        public final static Property CountJianCha = new Property(10, int.class, "countJianCha", false, "COUNT_JIAN_CHA");
        public final static Property CountZhiBi = new Property(11, int.class, "countZhiBi", false, "COUNT_ZHI_BI");
        public final static Property CountQuBi = new Property(12, int.class, "countQuBi", false, "COUNT_QU_BI");
        public final static Property MsgType = new Property(13, int.class, "msgType", false, "MSG_TYPE");
        /**
         * Held as a Date in the entity and as epoch milliseconds in an INTEGER column.
         */
        public final static Property Timestamp = new Property(14, java.util.Date.class, "timestamp", false, "TIMESTAMP");
    }


    public AlarmMessageEntityDao(DaoConfig config) {
        super(config);
    }

    public AlarmMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns; the strings and TIMESTAMP allow NULL, matching
        // the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_MESSAGE_ENTITY\" (" + //
                "\"MSG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: MsgId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: UserId
                "\"RENT__SP__ID\" INTEGER NOT NULL ," + // 2: Rent_SP_ID
                "\"RENT__CST__ID\" INTEGER NOT NULL ," + // 3: Rent_CST_ID
                "\"RENT__CST__NAME\" TEXT," + // 4: Rent_CST_Name
                "\"IS_SHOWN\" INTEGER NOT NULL ," + // 5: isShown
                "\"AREA_A\" TEXT," + // 6: areaA
                "\"COUNT_A\" INTEGER NOT NULL ," + // 7: countA
                "\"AREA_B\" TEXT," + // 8: areaB
                "\"COUNT_B\" INTEGER NOT NULL ," + // 9: countB
                "\"COUNT_JIAN_CHA\" INTEGER NOT NULL ," + // 10: countJianCha
                "\"COUNT_ZHI_BI\" INTEGER NOT NULL ," + // 11: countZhiBi
                "\"COUNT_QU_BI\" INTEGER NOT NULL ," + // 12: countQuBi
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 13: msgType
                "\"TIMESTAMP\" INTEGER);"); // 14: timestamp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmMessageEntity entity) {
        // Clearing first matters because null fields are skipped, not bound; without it a reused
        // statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        String MsgId = entity.getMsgId();
        // A null MsgId leaves parameter 1 as NULL, which the NOT NULL primary key rejects on
        // insert.
        if (MsgId != null) {
            stmt.bindString(1, MsgId);
        }
        // Bind indices are 1-based, one above each property ordinal: UserId, ordinal 1, goes to
        // index 2.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getRent_SP_ID());
        stmt.bindLong(4, entity.getRent_CST_ID());
 
        String Rent_CST_Name = entity.getRent_CST_Name();
        // Null strings stay unbound, which SQLite stores as NULL.
        if (Rent_CST_Name != null) {
            stmt.bindString(5, Rent_CST_Name);
        }
        // Boolean stored as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getIsShown() ? 1L: 0L);
 
        String areaA = entity.getAreaA();
        if (areaA != null) {
            stmt.bindString(7, areaA);
        }
        stmt.bindLong(8, entity.getCountA());
 
        String areaB = entity.getAreaB();
        if (areaB != null) {
            stmt.bindString(9, areaB);
        }
        stmt.bindLong(10, entity.getCountB());
        stmt.bindLong(11, entity.getCountJianCha());
        stmt.bindLong(12, entity.getCountZhiBi());
        stmt.bindLong(13, entity.getCountQuBi());
        stmt.bindLong(14, entity.getMsgType());
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // Stored as epoch milliseconds from Date.getTime; a null timestamp leaves the column
            // NULL.
            stmt.bindLong(15, timestamp.getTime());
        }
    }

    /**
     * Same binding for greenDAO's Database wrapper statement; keep it identical to the
     * SQLiteStatement version above.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmMessageEntity entity) {
        stmt.clearBindings();
 
        String MsgId = entity.getMsgId();
        if (MsgId != null) {
            stmt.bindString(1, MsgId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getRent_SP_ID());
        stmt.bindLong(4, entity.getRent_CST_ID());
 
        String Rent_CST_Name = entity.getRent_CST_Name();
        if (Rent_CST_Name != null) {
            stmt.bindString(5, Rent_CST_Name);
        }
        stmt.bindLong(6, entity.getIsShown() ? 1L: 0L);
 
        String areaA = entity.getAreaA();
        if (areaA != null) {
            stmt.bindString(7, areaA);
        }
        stmt.bindLong(8, entity.getCountA());
 
        String areaB = entity.getAreaB();
        if (areaB != null) {
            stmt.bindString(9, areaB);
        }
        stmt.bindLong(10, entity.getCountB());
        stmt.bindLong(11, entity.getCountJianCha());
        stmt.bindLong(12, entity.getCountZhiBi());
        stmt.bindLong(13, entity.getCountQuBi());
        stmt.bindLong(14, entity.getMsgType());
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(15, timestamp.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlarmMessageEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset to offset+14, where offset lets the row start
        // partway into a wider cursor. Arguments follow the constructor's positional order, so
        // cursor index and parameter position must agree.
        AlarmMessageEntity entity = new AlarmMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MsgId
            cursor.getInt(offset + 1), // UserId
            cursor.getInt(offset + 2), // Rent_SP_ID
            cursor.getInt(offset + 3), // Rent_CST_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Rent_CST_Name
            cursor.getShort(offset + 5) != 0, // isShown
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // areaA
            cursor.getInt(offset + 7), // countA
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // areaB
            cursor.getInt(offset + 9), // countB
            cursor.getInt(offset + 10), // countJianCha
            cursor.getInt(offset + 11), // countZhiBi
            cursor.getInt(offset + 12), // countQuBi
            cursor.getInt(offset + 13), // msgType
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmMessageEntity entity, int offset) {
        // Overwrites all fifteen fields of the given entity from the same columns as the
        // constructor path.
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setRent_SP_ID(cursor.getInt(offset + 2));
        entity.setRent_CST_ID(cursor.getInt(offset + 3));
        entity.setRent_CST_Name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsShown(cursor.getShort(offset + 5) != 0);
        entity.setAreaA(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCountA(cursor.getInt(offset + 7));
        entity.setAreaB(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCountB(cursor.getInt(offset + 9));
        entity.setCountJianCha(cursor.getInt(offset + 10));
        entity.setCountZhiBi(cursor.getInt(offset + 11));
        entity.setCountQuBi(cursor.getInt(offset + 12));
        entity.setMsgType(cursor.getInt(offset + 13));
        entity.setTimestamp(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AlarmMessageEntity entity, long rowId) {
        // The row id SQLite assigns is ignored; the entity keeps its own msgId as key.
        return entity.getMsgId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AlarmMessageEntity entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getMsgId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AlarmMessageEntity entity) {
        // Unlike getKey, this reads the entity directly, so the entity must not be null; an entity
        // with a null msgId counts as having no key.
        return entity.getMsgId() != null;
    }

}
