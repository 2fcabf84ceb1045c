/*
 * Maps CstInfo objects to and from the SQLite table CST_INFO through greenDAO's AbstractDao, keyed
 * by the long rentCstId stored in column _id. Properties fixes each field's ordinal and column
 * name; createTable and dropTable issue the DDL; the two bindValues overloads fill statement
 * parameters 1 to 13 from an entity for writes; and the readEntity and readKey methods rebuild an
 * entity or key from a cursor row starting at a given offset. Column order is the shared contract:
 * property ordinal, CREATE TABLE position, bind index minus one and cursor offset all name the
 * same field, so they must change together.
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
 * DAO for table "CST_INFO".
*/
public class CstInfoDao extends AbstractDao<CstInfo, Long> {

    /**
     * The DDL strings below spell this name out literally, so renaming the table means editing
     * them too.
     */
    public static final String TABLENAME = "CST_INFO";

    /**
     * Properties of entity CstInfo, with their column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal equals the cursor offset that readEntity reads.
         */
        public final static Property RentSpId = new Property(0, int.class, "rentSpId", false, "RENT_SP_ID");
        /**
         * The only property flagged as primary key; column _id holds rentCstId, which getKey,
         * readKey and updateKeyAfterInsert all rely on.
         */
        public final static Property RentCstId = new Property(1, long.class, "rentCstId", true, "_id");
        public final static Property RentCstName = new Property(2, String.class, "rentCstName", false, "RENT_CST_NAME");
        public final static Property RentCstCell = new Property(3, String.class, "rentCstCell", false, "RENT_CST_CELL");
        public final static Property RentCstCard = new Property(4, String.class, "rentCstCard", false, "RENT_CST_CARD");
        public final static Property RentCstType = new Property(5, int.class, "rentCstType", false, "RENT_CST_TYPE");
        public final static Property WeChat = new Property(6, String.class, "weChat", false, "WE_CHAT");
        public final static Property Company = new Property(7, String.class, "company", false, "COMPANY");
        public final static Property Title = new Property(8, String.class, "title", false, "TITLE");
        public final static Property Address = new Property(9, String.class, "address", false, "ADDRESS");
        public final static Property TelNum = new Property(10, String.class, "telNum", false, "TEL_NUM");
        public final static Property Email = new Property(11, String.class, "email", false, "EMAIL");
        public final static Property Detail = new Property(12, String.class, "detail", false, "DETAIL");
    }

    /**
     * Builds the DAO from a table configuration alone, giving AbstractDao no session.
     */
    public CstInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also hands the owning DaoSession to AbstractDao.
     */
    public CstInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statement become no-ops when they
        // already exist; with false, a second call fails with an SQL error on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; RENT_SP_ID and RENT_CST_TYPE are NOT NULL, matching
        // primitive int fields that cannot hold null, while every text column accepts NULL. A
        // unique descending index on _id follows, using the same prefix.
        db.execSQL("CREATE TABLE " + constraint + "\"CST_INFO\" (" + //
                "\"RENT_SP_ID\" INTEGER NOT NULL ," + // 0: rentSpId
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: rentCstId
                "\"RENT_CST_NAME\" TEXT," + // 2: rentCstName
                "\"RENT_CST_CELL\" TEXT," + // 3: rentCstCell
                "\"RENT_CST_CARD\" TEXT," + // 4: rentCstCard
                "\"RENT_CST_TYPE\" INTEGER NOT NULL ," + // 5: rentCstType
                "\"WE_CHAT\" TEXT," + // 6: weChat
                "\"COMPANY\" TEXT," + // 7: company
                "\"TITLE\" TEXT," + // 8: title
                "\"ADDRESS\" TEXT," + // 9: address
                "\"TEL_NUM\" TEXT," + // 10: telNum
                "\"EMAIL\" TEXT," + // 11: email
                "\"DETAIL\" TEXT);"); // 12: detail
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CST_INFO__id_DESC ON \"CST_INFO\"" +
                " (\"_id\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns a missing table into a no-op instead of an error; SQLite drops the
        // table's index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CST_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CstInfo entity) {
        // Resets every parameter to NULL; because null strings below are skipped rather than
        // bound, without this a null field would reuse the value bound for the previous entity.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so index n carries ordinal n-1; for example rentCstType,
        // ordinal 5, is bound at index 6.
        stmt.bindLong(1, entity.getRentSpId());
        // The key is bound as given, including 0 for an entity whose id was never set; SQLite
        // generates a row id only when the key is NULL, so such an entity is stored under id 0.
        stmt.bindLong(2, entity.getRentCstId());
 
        String rentCstName = entity.getRentCstName();
        // A null string is left unbound, which after clearBindings stores SQL NULL in the column.
        if (rentCstName != null) {
            stmt.bindString(3, rentCstName);
        }
 
        String rentCstCell = entity.getRentCstCell();
        if (rentCstCell != null) {
            stmt.bindString(4, rentCstCell);
        }
 
        String rentCstCard = entity.getRentCstCard();
        if (rentCstCard != null) {
            stmt.bindString(5, rentCstCard);
        }
        // A primitive int is bound unconditionally, so it always satisfies the column's NOT NULL
        // constraint.
        stmt.bindLong(6, entity.getRentCstType());
 
        String weChat = entity.getWeChat();
        if (weChat != null) {
            stmt.bindString(7, weChat);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String telNum = entity.getTelNum();
        if (telNum != null) {
            stmt.bindString(11, telNum);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(13, detail);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CstInfo entity) {
        // Same binding sequence as the SQLiteStatement overload, but through greenDAO's
        // DatabaseStatement wrapper; keep the two identical or writes would differ depending on
        // which statement type AbstractDao passes.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getRentSpId());
        stmt.bindLong(2, entity.getRentCstId());
 
        String rentCstName = entity.getRentCstName();
        if (rentCstName != null) {
            stmt.bindString(3, rentCstName);
        }
 
        String rentCstCell = entity.getRentCstCell();
        if (rentCstCell != null) {
            stmt.bindString(4, rentCstCell);
        }
 
        String rentCstCard = entity.getRentCstCard();
        if (rentCstCard != null) {
            stmt.bindString(5, rentCstCard);
        }
        stmt.bindLong(6, entity.getRentCstType());
 
        String weChat = entity.getWeChat();
        if (weChat != null) {
            stmt.bindString(7, weChat);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String telNum = entity.getTelNum();
        if (telNum != null) {
            stmt.bindString(11, telNum);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(12, email);
        }
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(13, detail);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CstInfo entity) {
        // The primitive id is boxed, so a non-null entity always yields a key, 0 for an unset one;
        // only a null entity yields null.
        if(entity != null) {
            return entity.getRentCstId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CstInfo entity) {
        // Always throws UnsupportedOperationException, so any caller asking whether an entity has
        // a key fails here; a primitive long has no null state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final Long updateKeyAfterInsert(CstInfo entity, long rowId) {
        // Copies the SQLite row id into the entity. Because _id is an INTEGER PRIMARY KEY it is
        // the row id itself, so an entity inserted with id 42 gets 42 back.
        entity.setRentCstId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for CstInfo rows.
        return true;
    }
    

    /** @inheritdoc */
    @Override
    public CstInfo readEntity(Cursor cursor, int offset) {
        // Reads offset+0 through offset+12 in ordinal order; the offset shifts every index, so
        // offset 3 reads rentCstId from cursor column 4. Text columns pass through isNull so SQL
        // NULL becomes Java null, while the NOT NULL numeric columns are read directly.
        CstInfo entity = new CstInfo( //
            cursor.getInt(offset + 0), // rentSpId
            cursor.getLong(offset + 1), // rentCstId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rentCstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rentCstCell
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rentCstCard
            cursor.getInt(offset + 5), // rentCstType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // weChat
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // company
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // telNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // email
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // detail
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CstInfo entity, int offset) {
        // Refreshes an existing entity in place from the same columns, assigning every field so no
        // stale value survives from its earlier state.
        entity.setRentSpId(cursor.getInt(offset + 0));
        entity.setRentCstId(cursor.getLong(offset + 1));
        entity.setRentCstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRentCstCell(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRentCstCard(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRentCstType(cursor.getInt(offset + 5));
        entity.setWeChat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTelNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEmail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDetail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only ordinal 1, so with offset 0 it takes cursor column 1, the _id key, not column
        // 0, which holds rentSpId.
        return cursor.getLong(offset + 1);
    }

}
