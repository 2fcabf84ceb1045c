/*
 * Maps DailyBriefInfo objects to rows of the DAILY_BRIEF_INFO SQLite table and back, as a greenDAO
 * AbstractDao keyed by a Long id. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's eleven fields into statement parameters 1 to 11. readKey and the two
 * readEntity overloads read the same columns back from a cursor, starting at a caller-given
 * offset. Column order is shared by the Properties ordinals, the CREATE TABLE list, the bind
 * indexes (ordinal plus one) and the cursor offsets (offset plus ordinal), so adding or moving a
 * column means changing all four in step. The four module fields are turned into TEXT and back by
 * per-column converters.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvaza.hjhvh.bean.DaoSession;
import com.renvaza.hjhvh.bean.fast.DailyBriefModuleInfo;
import com.renvaza.hjhvh.bean.greendaoConverter.DailyBriefModuleInfo_Converter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table DAILY_BRIEF_INFO.
 */
public class DailyBriefInfoDao extends AbstractDao<DailyBriefInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out instead of
     * using this constant.
     */
    public static final String TABLENAME = "DAILY_BRIEF_INFO";

    /**
     * Properties of entity DailyBriefInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which is both the cursor offset used in
         * readEntity and one less than the bind index, so Id is offset 0 and parameter 1. The true
         * flag marks the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StatTime = new Property(1, String.class, "statTime", false, "STAT_TIME");
        public final static Property Count = new Property(2, String.class, "count", false, "COUNT");
        public final static Property RentCount = new Property(3, String.class, "rentCount", false, "RENT_COUNT");
        public final static Property AddCount = new Property(4, String.class, "addCount", false, "ADD_COUNT");
        /**
         * The only Integer column besides the key; it is stored as INTEGER and read with getInt,
         * while the other count-like fields are kept as text.
         */
        public final static Property RentPercent = new Property(5, Integer.class, "rentPercent", false, "RENT_PERCENT");
        public final static Property CstCount = new Property(6, String.class, "cstCount", false, "CST_COUNT");
        /**
         * Declared as String because the column holds converter output; the entity itself carries
         * DailyBriefModuleInfo objects for this and the next three properties.
         */
        public final static Property TRent = new Property(7, String.class, "tRent", false, "T_RENT");
        public final static Property TBack = new Property(8, String.class, "tBack", false, "T_BACK");
        public final static Property TBroken = new Property(9, String.class, "tBroken", false, "T_BROKEN");
        public final static Property TWarning = new Property(10, String.class, "tWarning", false, "T_WARNING");
    }

    /**
     * One converter instance per module column, used in both directions: convertToDatabaseValue in
     * bindValues and convertToEntityProperty in readEntity.
     */
    private final DailyBriefModuleInfo_Converter tRentConverter = new DailyBriefModuleInfo_Converter();
    private final DailyBriefModuleInfo_Converter tBackConverter = new DailyBriefModuleInfo_Converter();
    private final DailyBriefModuleInfo_Converter tBrokenConverter = new DailyBriefModuleInfo_Converter();
    private final DailyBriefModuleInfo_Converter tWarningConverter = new DailyBriefModuleInfo_Converter();

    public DailyBriefInfoDao(DaoConfig config) {
        super(config);
    }

    public DailyBriefInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this builds CREATE TABLE IF NOT EXISTS "DAILY_BRIEF_INFO" (...),
        // so calling it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias, so inserting with no bound id
        // lets SQLite pick one, which updateKeyAfterInsert then copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"DAILY_BRIEF_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY UNIQUE ," + // 0: id
                "\"STAT_TIME\" TEXT," + // 1: statTime
                "\"COUNT\" TEXT," + // 2: count
                "\"RENT_COUNT\" TEXT," + // 3: rentCount
                "\"ADD_COUNT\" TEXT," + // 4: addCount
                "\"RENT_PERCENT\" INTEGER," + // 5: rentPercent
                "\"CST_COUNT\" TEXT," + // 6: cstCount
                "\"T_RENT\" TEXT," + // 7: tRent
                "\"T_BACK\" TEXT," + // 8: tBack
                "\"T_BROKEN\" TEXT," + // 9: tBroken
                "\"T_WARNING\" TEXT);"); // 10: tWarning
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAILY_BRIEF_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DailyBriefInfo entity) {
        // Statements are reused between entities, so clearing first is what makes an unbound
        // parameter NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Skipped for a new entity with a null id, leaving parameter 1 NULL so SQLite assigns
            // the rowid.
            stmt.bindLong(1, id);
        }
 
        String statTime = entity.getStatTime();
        if (statTime != null) {
            stmt.bindString(2, statTime);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(3, count);
        }
 
        String rentCount = entity.getRentCount();
        if (rentCount != null) {
            stmt.bindString(4, rentCount);
        }
 
        String addCount = entity.getAddCount();
        if (addCount != null) {
            stmt.bindString(5, addCount);
        }
 
        Integer rentPercent = entity.getRentPercent();
        if (rentPercent != null) {
            // The Integer is unboxed and widened to long; SQLite has a single integer storage
            // type, so nothing is lost.
            stmt.bindLong(6, rentPercent);
        }
 
        String cstCount = entity.getCstCount();
        if (cstCount != null) {
            stmt.bindString(7, cstCount);
        }
 
        DailyBriefModuleInfo tRent = entity.getTRent();
        if (tRent != null) {
            // The converter runs only for a non-null module, so it never sees null here; a null
            // module leaves the T_RENT parameter NULL.
            stmt.bindString(8, tRentConverter.convertToDatabaseValue(tRent));
        }
 
        DailyBriefModuleInfo tBack = entity.getTBack();
        if (tBack != null) {
            stmt.bindString(9, tBackConverter.convertToDatabaseValue(tBack));
        }
 
        DailyBriefModuleInfo tBroken = entity.getTBroken();
        if (tBroken != null) {
            stmt.bindString(10, tBrokenConverter.convertToDatabaseValue(tBroken));
        }
 
        DailyBriefModuleInfo tWarning = entity.getTWarning();
        if (tWarning != null) {
            stmt.bindString(11, tWarningConverter.convertToDatabaseValue(tWarning));
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DailyBriefInfo entity) {
        // Same bindings as the SQLiteStatement overload, but through greenDAO's DatabaseStatement
        // wrapper; both must stay identical or rows would differ depending on which path writes
        // them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String statTime = entity.getStatTime();
        if (statTime != null) {
            stmt.bindString(2, statTime);
        }
 
        String count = entity.getCount();
        if (count != null) {
            stmt.bindString(3, count);
        }
 
        String rentCount = entity.getRentCount();
        if (rentCount != null) {
            stmt.bindString(4, rentCount);
        }
 
        String addCount = entity.getAddCount();
        if (addCount != null) {
            stmt.bindString(5, addCount);
        }
 
        Integer rentPercent = entity.getRentPercent();
        if (rentPercent != null) {
            stmt.bindLong(6, rentPercent);
        }
 
        String cstCount = entity.getCstCount();
        if (cstCount != null) {
            stmt.bindString(7, cstCount);
        }
 
        DailyBriefModuleInfo tRent = entity.getTRent();
        if (tRent != null) {
            stmt.bindString(8, tRentConverter.convertToDatabaseValue(tRent));
        }
 
        DailyBriefModuleInfo tBack = entity.getTBack();
        if (tBack != null) {
            stmt.bindString(9, tBackConverter.convertToDatabaseValue(tBack));
        }
 
        DailyBriefModuleInfo tBroken = entity.getTBroken();
        if (tBroken != null) {
            stmt.bindString(10, tBrokenConverter.convertToDatabaseValue(tBroken));
        }
 
        DailyBriefModuleInfo tWarning = entity.getTWarning();
        if (tWarning != null) {
            stmt.bindString(11, tWarningConverter.convertToDatabaseValue(tWarning));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, so a null _id comes back as null instead
        // of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DailyBriefInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order and must match the DailyBriefInfo constructor's
        // parameter order; each NULL column becomes null, and a converter is called only when its
        // text column is non-NULL.
        DailyBriefInfo entity = new DailyBriefInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // statTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // count
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rentCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // addCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // rentPercent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cstCount
            cursor.isNull(offset + 7) ? null : tRentConverter.convertToEntityProperty(cursor.getString(offset + 7)), // tRent
            cursor.isNull(offset + 8) ? null : tBackConverter.convertToEntityProperty(cursor.getString(offset + 8)), // tBack
            cursor.isNull(offset + 9) ? null : tBrokenConverter.convertToEntityProperty(cursor.getString(offset + 9)), // tBroken
            cursor.isNull(offset + 10) ? null : tWarningConverter.convertToEntityProperty(cursor.getString(offset + 10)) // tWarning
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DailyBriefInfo entity, int offset) {
        // Fills an existing instance rather than creating one, overwriting every field, including
        // setting to null those whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRentCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddCount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRentPercent(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCstCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTRent(cursor.isNull(offset + 7) ? null : tRentConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setTBack(cursor.isNull(offset + 8) ? null : tBackConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setTBroken(cursor.isNull(offset + 9) ? null : tBrokenConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setTWarning(cursor.isNull(offset + 10) ? null : tWarningConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DailyBriefInfo entity, long rowId) {
        // Copies SQLite's new rowid into the entity, so an entity inserted with a null id and
        // given rowid 42 ends up with getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DailyBriefInfo entity) {
        // Null-safe: a null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DailyBriefInfo entity) {
        // Unlike getKey this calls getId directly, so the entity must not be null; a null id
        // reports false, marking the entity as not yet stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh against existing rows of this table.
        return true;
    }

}
