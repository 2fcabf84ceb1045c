/*
 * Persists HomeCountData entities in the HOME_COUNT_DATA SQLite table through greenDAO's
 * AbstractDao, keyed by the entity's long id in the _id column. Four numeric fields and three
 * strings map straight to columns. The three list fields are turned into TEXT by converter objects
 * on write and parsed back on read. createTable, both bindValues methods, both readEntity methods
 * and the Properties ordinals must keep the same column positions, because each one reads or
 * writes by index. A null string or list is left unbound and stored as NULL, and a NULL column is
 * read back as null.
 */
package com.renvaza.hjhvh.bean.fast;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvaza.hjhvh.bean.DaoSession;
import com.renvaza.hjhvh.bean.greendaoConverter.MessageList_Converter;
import com.renvaza.hjhvh.bean.greendaoConverter.NavUrl_Converter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

public class HomeCountDataDao extends AbstractDao<HomeCountData, Long> {
    public static final String TABLENAME = "HOME_COUNT_DATA";
    /**
     * Turns the urlList field into one TEXT value and back. Each of the two message list columns
     * below has its own MessageList_Converter instance.
     */
    private final NavUrl_Converter navUrlConverter= new NavUrl_Converter();
    private final MessageList_Converter messageListConverter= new MessageList_Converter();
    private final MessageList_Converter subListConverter= new MessageList_Converter();

    public HomeCountDataDao(DaoConfig config) {
        super(config);
    }

    public HomeCountDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * This column order fixes the indexes that bindValues (1-based) and readEntity (0-based plus
     * offset) rely on. A new column must be appended in all of them together. Passing true adds IF
     * NOT EXISTS, so calling this against an existing table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HOME_COUNT_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TOTAL\" INTEGER NOT NULL ," + // 1: total
                "\"COUNT\" INTEGER NOT NULL ," + // 2: count
                "\"STARTUP\" INTEGER NOT NULL ," + // 3: startup
                "\"PIC_URL_LIST\" TEXT," + // 4: picUrlList
                "\"VIEW_MORE\" TEXT," + // 5: viewMore
                "\"URL_LIST\" TEXT," + // 6: urlList
                "\"MESSAGE_LIST\" TEXT," + // 7: messageList
                "\"SUB_LIST\" TEXT," + // 8: subList
                "\"REPORT\" TEXT);"); // 9: report
    }

    /**
     * With ifExists true the drop is skipped silently when the table is absent; otherwise SQLite
     * reports an error for the missing table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_COUNT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeCountData entity) {
        // The statement is reused, so its bindings must be cleared first. Otherwise a column
        // skipped because its value is null would keep the previous entity's binding instead of
        // becoming NULL.
        stmt.clearBindings();

        // The id is always bound, so a row is written with the entity's own id rather than one
        // chosen by SQLite.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTotal());
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getStartup());

        String picUrlList = entity.getPicUrlList();
        if (picUrlList != null) {
            stmt.bindString(5, picUrlList);
        }

        String viewMore = entity.getViewMore();
        if (viewMore != null) {
            stmt.bindString(6, viewMore);
        }

        List<HomeCountData.NavUrl> urlList = entity.getUrlList();
        if (urlList != null) {
            // Only a non-null list is serialized. An empty list still goes through the converter
            // and is stored as whatever text the converter returns.
            stmt.bindString(7, navUrlConverter.convertToDatabaseValue(urlList));
        }

        List<HomeCountData.MessageList> messageList = entity.getMessageList();
        if (messageList != null) {
            stmt.bindString(8, messageListConverter.convertToDatabaseValue(messageList));
        }

        List<HomeCountData.MessageList> subList = entity.getSubList();
        if (subList != null) {
            stmt.bindString(9, subListConverter.convertToDatabaseValue(subList));
        }

        String report = entity.getReport();
        if (report != null) {
            stmt.bindString(10, report);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeCountData entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTotal());
        stmt.bindLong(3, entity.getCount());
        stmt.bindLong(4, entity.getStartup());

        String picUrlList = entity.getPicUrlList();
        if (picUrlList != null) {
            stmt.bindString(5, picUrlList);
        }

        String viewMore = entity.getViewMore();
        if (viewMore != null) {
            stmt.bindString(6, viewMore);
        }

        List<HomeCountData.NavUrl> urlList = entity.getUrlList();
        if (urlList != null) {
            stmt.bindString(7, navUrlConverter.convertToDatabaseValue(urlList));
        }

        List<HomeCountData.MessageList> messageList = entity.getMessageList();
        if (messageList != null) {
            stmt.bindString(8, messageListConverter.convertToDatabaseValue(messageList));
        }

        List<HomeCountData.MessageList> subList = entity.getSubList();
        if (subList != null) {
            stmt.bindString(9, subListConverter.convertToDatabaseValue(subList));
        }

        String report = entity.getReport();
        if (report != null) {
            stmt.bindString(10, report);
        }
    }

    @Override
    public Long getKey(HomeCountData entity) {
        // Returns null only for a null entity; otherwise it returns the stored id, including 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeCountData entity) {
        // Always throws, whatever the entity, so callers cannot use this method to tell new
        // entities from stored ones.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the greenDAO base class that entities of this type can be updated.
        return true;
    }

    @Override
    public HomeCountData readEntity(Cursor cursor, int offset) {
        HomeCountData entity = new HomeCountData(
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // total
                cursor.getInt(offset + 2), // count
                cursor.getInt(offset + 3), // startup
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picUrlList
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // viewMore
                cursor.isNull(offset + 6) ? null : navUrlConverter.convertToEntityProperty(cursor.getString(offset + 6)), // urlList
                cursor.isNull(offset + 7) ? null : messageListConverter.convertToEntityProperty(cursor.getString(offset + 7)), // messageList
                cursor.isNull(offset + 8) ? null : subListConverter.convertToEntityProperty(cursor.getString(offset + 8)), // subList
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // report
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeCountData entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same column mapping
        // and null handling as the constructor-based readEntity.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTotal(cursor.getInt(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
        entity.setStartup(cursor.getInt(offset + 3));
        entity.setPicUrlList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setViewMore(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrlList(cursor.isNull(offset + 6) ? null : navUrlConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setMessageList(cursor.isNull(offset + 7) ? null : messageListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setSubList(cursor.isNull(offset + 8) ? null : subListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setReport(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeCountData entity, long rowId) {
        // Copies the row id SQLite assigned on insert into the entity. Because _id is the INTEGER
        // PRIMARY KEY, that row id equals the stored _id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key as a long from the first entity column; _id is declared NOT NULL, so this
        // column never holds NULL.
        return cursor.getLong(offset + 0);
    }

    /**
     * Query properties whose ordinals match the column indexes above. The three list properties
     * are typed String because their columns hold the converted text, so conditions on them
     * compare that text.
     */
    public static class Properties {
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property Total = new Property(1, int.class, "total", false, "TOTAL");
        public static final Property Count = new Property(2, int.class, "count", false, "COUNT");
        public static final Property Startup = new Property(3, int.class, "startup", false, "STARTUP");
        public static final Property PicUrlList = new Property(4, String.class, "picUrlList", false, "PIC_URL_LIST");
        public static final Property ViewMore = new Property(5, String.class, "viewMore", false, "VIEW_MORE");
        public static final Property UrlList = new Property(6, String.class, "urlList", false, "URL_LIST");
        public static final Property MessageList = new Property(7, String.class, "messageList", false, "MESSAGE_LIST");
        public static final Property SubList = new Property(8, String.class, "subList", false, "SUB_LIST");
        public static final Property Report = new Property(9, String.class, "report", false, "REPORT");
    }

}
