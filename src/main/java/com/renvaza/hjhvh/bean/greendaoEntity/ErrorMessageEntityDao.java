/*
 * Maps ErrorMessageEntity objects to rows of the ERROR_MESSAGE_ENTITY SQLite table, as a greenDAO
 * AbstractDao keyed by the String message id. bindValues writes seventeen fields into parameters 1
 * to 17, and readEntity reads them back from cursor columns offset plus 0 to 16, in the same order
 * as the Properties ordinals and the CREATE TABLE list. Primitive fields map to NOT NULL columns
 * and are always bound and read without null checks, while String and Date fields may be NULL.
 * Because the key is supplied by the entity rather than the rowid, an insert does not change the
 * entity's key.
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

import java.util.Date;

/**
 * DAO for table ERROR_MESSAGE_ENTITY.
 */
public class ErrorMessageEntityDao extends AbstractDao<ErrorMessageEntity, String> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ERROR_MESSAGE_ENTITY";

    /**
     * Properties of entity ErrorMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property: a String stored as TEXT, so the key comes from the entity and is never
         * derived from the rowid.
         */
        public final static Property MsgId = new Property(0, String.class, "MsgId", true, "MSG_ID");
        public final static Property VIN = new Property(1, String.class, "VIN", false, "VIN");
        public final static Property UserId = new Property(2, int.class, "UserId", false, "USER_ID");
        /**
         * The column name doubles each underscore of the property name, so Rent_SP_ID becomes
         * RENT__SP__ID; queries built from these Property objects pick up the right name.
         */
        public final static Property Rent_SP_ID = new Property(3, int.class, "Rent_SP_ID", false, "RENT__SP__ID");
        public final static Property Rent_CST_ID = new Property(4, int.class, "Rent_CST_ID", false, "RENT__CST__ID");
        public final static Property Rent_CST_Name = new Property(5, String.class, "Rent_CST_Name", false, "RENT__CST__NAME");
        /**
         * Tied to the entity's getIsShown and setIsShown, the accessor pair the DAO calls, not
         * isShown and setShown.
         */
        public final static Property IsShown = new Property(6, boolean.class, "isShown", false, "IS_SHOWN");
        public final static Property ErrCode = new Property(7, int.class, "ErrCode", false, "ERR_CODE");
        public final static Property Desc = new Property(8, String.class, "Desc", false, "DESC");
        public final static Property Solution = new Property(9, String.class, "Solution", false, "SOLUTION");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property High = new Property(11, int.class, "high", false, "HIGH");
        public final static Property Power = new Property(12, String.class, "power", false, "POWER");
        public final static Property Area = new Property(13, String.class, "area", false, "AREA");
        public final static Property Category = new Property(14, String.class, "category", false, "CATEGORY");
        public final static Property MsgType = new Property(15, int.class, "msgType", false, "MSG_TYPE");
        /**
         * Date values are stored in an INTEGER column as epoch milliseconds.
         */
        public final static Property Timestamp = new Property(16, Date.class, "timestamp", false, "TIMESTAMP");
    }


    public ErrorMessageEntityDao(DaoConfig config) {
        super(config);
    }

    public ErrorMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every int and boolean field gets a NOT NULL column because the entity cannot hold null
        // for them; the String and Date columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_MESSAGE_ENTITY\" (" + //
                "\"MSG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: MsgId
                "\"VIN\" TEXT," + // 1: VIN
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: UserId
                "\"RENT__SP__ID\" INTEGER NOT NULL ," + // 3: Rent_SP_ID
                "\"RENT__CST__ID\" INTEGER NOT NULL ," + // 4: Rent_CST_ID
                "\"RENT__CST__NAME\" TEXT," + // 5: Rent_CST_Name
                "\"IS_SHOWN\" INTEGER NOT NULL ," + // 6: IsShown
                "\"ERR_CODE\" INTEGER NOT NULL ," + // 7: ErrCode
                "\"DESC\" TEXT," + // 8: Desc
                "\"SOLUTION\" TEXT," + // 9: Solution
                "\"TYPE\" TEXT," + // 10: type
                "\"HIGH\" INTEGER NOT NULL ," + // 11: high
                "\"POWER\" TEXT," + // 12: power
                "\"AREA\" TEXT," + // 13: area
                "\"CATEGORY\" TEXT," + // 14: category
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 15: msgType
                "\"TIMESTAMP\" INTEGER);"); // 16: timestamp
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERROR_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ErrorMessageEntity entity) {
        // Clearing first keeps a null field from reusing the previous entity's binding, leaving
        // that parameter NULL.
        stmt.clearBindings();

        String MsgId = entity.getMsgId();
        if (MsgId != null) {
            // A null msgId leaves parameter 1 NULL, which the NOT NULL primary key column rejects,
            // so an entity needs its id set before insert.
            stmt.bindString(1, MsgId);
        }

        String VIN = entity.getVIN();
        if (VIN != null) {
            stmt.bindString(2, VIN);
        }
        // Primitive fields are bound unconditionally, since they have no null case; a
        // default-constructed entity stores 0 here.
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getRent_SP_ID());
        stmt.bindLong(5, entity.getRent_CST_ID());

        String RentCstName = entity.getRent_CST_Name();
        if (RentCstName != null) {
            stmt.bindString(6, RentCstName);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(7, entity.getIsShown() ? 1L : 0L);
        stmt.bindLong(8, entity.getErrCode());

        String Desc = entity.getDesc();
        if (Desc != null) {
            stmt.bindString(9, Desc);
        }

        String Solution = entity.getSolution();
        if (Solution != null) {
            stmt.bindString(10, Solution);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
        stmt.bindLong(12, entity.getHigh());

        String power = entity.getPower();
        if (power != null) {
            stmt.bindString(13, power);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(14, area);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(15, category);
        }
        stmt.bindLong(16, entity.getMsgType());

        Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // Stored as milliseconds since the epoch, e.g. a Date at 1.5 seconds after the epoch
            // is stored as 1500.
            stmt.bindLong(17, timestamp.getTime());
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ErrorMessageEntity entity) {
        // Must bind exactly what the SQLiteStatement overload binds, through greenDAO's
        // DatabaseStatement wrapper instead.
        stmt.clearBindings();

        String MsgId = entity.getMsgId();
        if (MsgId != null) {
            stmt.bindString(1, MsgId);
        }

        String VIN = entity.getVIN();
        if (VIN != null) {
            stmt.bindString(2, VIN);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getRent_SP_ID());
        stmt.bindLong(5, entity.getRent_CST_ID());

        String RentCstName = entity.getRent_CST_Name();
        if (RentCstName != null) {
            stmt.bindString(6, RentCstName);
        }
        stmt.bindLong(7, entity.getIsShown() ? 1L : 0L);
        stmt.bindLong(8, entity.getErrCode());

        String Desc = entity.getDesc();
        if (Desc != null) {
            stmt.bindString(9, Desc);
        }

        String Solution = entity.getSolution();
        if (Solution != null) {
            stmt.bindString(10, Solution);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
        stmt.bindLong(12, entity.getHigh());

        String power = entity.getPower();
        if (power != null) {
            stmt.bindString(13, power);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(14, area);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(15, category);
        }
        stmt.bindLong(16, entity.getMsgType());

        Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(17, timestamp.getTime());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in column offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ErrorMessageEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the ErrorMessageEntity constructor, whose parameter order matches these
        // column ordinals rather than the field order, with VIN second.
        ErrorMessageEntity entity = new ErrorMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MsgId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // VIN
            cursor.getInt(offset + 2), // UserId
            cursor.getInt(offset + 3), // Rent_SP_ID
            cursor.getInt(offset + 4), // Rent_CST_ID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Rent_CST_Name
            cursor.getShort(offset + 6) != 0, // IsShown
            cursor.getInt(offset + 7), // ErrCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Desc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Solution
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.getInt(offset + 11), // high
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // power
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // area
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // category
            cursor.getInt(offset + 15), // msgType
            cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ErrorMessageEntity entity, int offset) {
        // Fills an existing instance in place, setting every field, with NULL text columns
        // becoming null and int columns read as-is.
        entity.setMsgId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVIN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setRent_SP_ID(cursor.getInt(offset + 3));
        entity.setRent_CST_ID(cursor.getInt(offset + 4));
        entity.setRent_CST_Name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsShown(cursor.getShort(offset + 6) != 0);
        entity.setErrCode(cursor.getInt(offset + 7));
        entity.setDesc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSolution(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHigh(cursor.getInt(offset + 11));
        entity.setPower(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setArea(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCategory(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMsgType(cursor.getInt(offset + 15));
        entity.setTimestamp(cursor.isNull(offset + 16) ? null : new java.util.Date(cursor.getLong(offset + 16)));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ErrorMessageEntity entity, long rowId) {
        // The rowid is ignored because the key is the entity's own msgId, which the insert leaves
        // unchanged.
        return entity.getMsgId();
    }
    
    @Override
    public String getKey(ErrorMessageEntity entity) {
        if(entity != null) {
            // Null-safe: a null entity gives a null key.
            return entity.getMsgId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ErrorMessageEntity entity) {
        // Calls getMsgId directly, so the entity must not be null; an entity without a msgId
        // reports no key.
        return entity.getMsgId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh stored rows of this table.
        return true;
    }
    
}
