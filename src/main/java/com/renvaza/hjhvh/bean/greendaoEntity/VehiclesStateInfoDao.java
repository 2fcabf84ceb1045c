/*
 * Maps VehiclesStateInfo objects to and from one SQLite table of 61 columns through greenDAO's
 * AbstractDao, keyed by the text column REMOTE_ID. The Properties ordinals, the column order in
 * createTable, the 1-based parameter indexes in both bindValues overloads and the cursor offsets
 * in both readEntity overloads all follow one numbering: ordinal n is parameter n + 1 and cursor
 * column offset + n. Writes go from an entity through bindValues into a prepared statement
 * supplied by the base class. Reads go from a Cursor through readEntity into a new or an existing
 * entity. createTable must run before any insert or query, and dropTable removes the table with
 * all its rows.
 */
package com.renvaza.hjhvh.bean.greendaoEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvaza.hjhvh.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * The String key type matches the REMOTE_ID TEXT PRIMARY KEY column, and every key-related
 * override below reads only that one field.
 */
public class VehiclesStateInfoDao extends AbstractDao<VehiclesStateInfo, String> {
    /**
     * The same name appears as a quoted literal inside createTable and dropTable, so renaming the
     * table means changing all three places together.
     */
    public static final String TABLENAME = "VEHICLES_STATE_INFO";

    /**
     * Holds query metadata for each column. The constructor arguments are the ordinal, the Java
     * type, the entity property name, whether the column is the primary key, and the column name.
     * The ordinal also serves as the cursor offset and as the bind index minus one. Only RemoteID
     * passes true for the primary key. Reordering these entries without reordering createTable,
     * bindValues and readEntity in the same way would shift every later column.
     */
    public static class Properties {
        /**
         * Date properties such as this one are stored as INTEGER epoch milliseconds and, unlike
         * the primitive columns, may be NULL.
         */
        public static final Property Log_time = new Property(0, Date.class, "log_time", false, "LOG_TIME");
        public static final Property VIN = new Property(1, String.class, "VIN", false, "VIN");
        /**
         * Integer.TYPE marks a primitive int, which is why its column is declared NOT NULL and
         * bindValues binds it without a null check.
         */
        public static final Property Rent_SP_ID = new Property(2, Integer.TYPE, "Rent_SP_ID", false, "RENT__SP__ID");
        public static final Property Rent_SP_VEH_State = new Property(3, Integer.TYPE, "Rent_SP_VEH_State", false, "RENT__SP__VEH__STATE");
        public static final Property Rent_SP_VEH_Num = new Property(4, String.class, "Rent_SP_VEH_Num", false, "RENT__SP__VEH__NUM");
        public static final Property Rent_SP_Field1 = new Property(5, String.class, "Rent_SP_Field1", false, "RENT__SP__FIELD1");
        public static final Property Rent_SP_Field2 = new Property(6, String.class, "Rent_SP_Field2", false, "RENT__SP__FIELD2");
        public static final Property Rent_SP_Field3 = new Property(7, String.class, "Rent_SP_Field3", false, "RENT__SP__FIELD3");
        public static final Property Rent_SP_Field4 = new Property(8, String.class, "Rent_SP_Field4", false, "RENT__SP__FIELD4");
        public static final Property Rent_SP_Field5 = new Property(9, String.class, "Rent_SP_Field5", false, "RENT__SP__FIELD5");
        public static final Property Rent_SV_Num = new Property(10, Integer.TYPE, "Rent_SV_Num", false, "RENT__SV__NUM");
        public static final Property Rent_CST_ID = new Property(11, Integer.TYPE, "Rent_CST_ID", false, "RENT__CST__ID");
        public static final Property Rent_CST_Name = new Property(12, String.class, "Rent_CST_Name", false, "RENT__CST__NAME");
        public static final Property Rent_Date_Act = new Property(13, Date.class, "Rent_Date_Act", false, "RENT__DATE__ACT");
        public static final Property Rent_Days = new Property(14, Integer.TYPE, "Rent_Days", false, "RENT__DAYS");
        public static final Property AlarmDays = new Property(15, Integer.TYPE, "AlarmDays", false, "ALARM_DAYS");
        public static final Property Uses_address = new Property(16, String.class, "uses_address", false, "USES_ADDRESS");
        public static final Property G_time = new Property(17, Date.class, "g_time", false, "G_TIME");
        public static final Property G_state = new Property(18, Integer.TYPE, "g_state", false, "G_STATE");
        public static final Property G_counts = new Property(19, Integer.TYPE, "g_counts", false, "G_COUNTS");
        public static final Property G_SN = new Property(20, Integer.TYPE, "g_SN", false, "G__SN");
        /**
         * Float properties map to REAL columns. They are widened to double when written and
         * narrowed back to float when read.
         */
        public static final Property G_Lat = new Property(21, Float.TYPE, "g_Lat", false, "G__LAT");
        public static final Property G_EW = new Property(22, Integer.TYPE, "g_EW", false, "G__EW");
        public static final Property G_Lon = new Property(23, Float.TYPE, "g_Lon", false, "G__LON");
        public static final Property G_Direction = new Property(24, Integer.TYPE, "g_Direction", false, "G__DIRECTION");
        public static final Property G_Speed = new Property(25, Float.TYPE, "g_Speed", false, "G__SPEED");
        /**
         * This is the only property flagged as the primary key. Its ordinal 26 gives bind index 27
         * and cursor column offset + 26, which readKey and both readEntity overloads hard-code.
         */
        public static final Property RemoteID = new Property(26, String.class, "RemoteID", true, "REMOTE_ID");
        public static final Property SIMNum = new Property(27, String.class, "SIMNum", false, "SIMNUM");
        public static final Property OEM = new Property(28, String.class, "OEM", false, "OEM");
        public static final Property VEH_Type = new Property(29, String.class, "VEH_Type", false, "VEH__TYPE");
        public static final Property VEH_Spec = new Property(30, String.class, "VEH_Spec", false, "VEH__SPEC");
        public static final Property VEH_SysType = new Property(31, String.class, "VEH_SysType", false, "VEH__SYS_TYPE");
        public static final Property S_OM = new Property(32, Integer.TYPE, "s_OM", false, "S__OM");
        public static final Property S_ErrCode = new Property(33, Integer.TYPE, "s_ErrCode", false, "S__ERR_CODE");
        public static final Property S_battery = new Property(34, Integer.TYPE, "s_battery", false, "S_BATTERY");
        public static final Property S_voltage = new Property(35, Integer.TYPE, "s_voltage", false, "S_VOLTAGE");
        public static final Property S_x = new Property(36, Float.TYPE, "s_x", false, "S_X");
        public static final Property S_y = new Property(37, Float.TYPE, "s_y", false, "S_Y");
        public static final Property S_di_xy = new Property(38, Integer.TYPE, "s_di_xy", false, "S_DI_XY");
        public static final Property S_weight = new Property(39, Integer.TYPE, "s_weight", false, "S_WEIGHT");
        public static final Property S_Height = new Property(40, Integer.TYPE, "s_Height", false, "S__HEIGHT");
        public static final Property S_Overload = new Property(41, Integer.TYPE, "s_Overload", false, "S__OVERLOAD");
        public static final Property S_limit_turn = new Property(42, Integer.TYPE, "s_limit_turn", false, "S_LIMIT_TURN");
        public static final Property S_limit_up = new Property(43, Integer.TYPE, "s_limit_up", false, "S_LIMIT_UP");
        public static final Property S_limit_down = new Property(44, Integer.TYPE, "s_limit_down", false, "S_LIMIT_DOWN");
        public static final Property S_limit_forward = new Property(45, Integer.TYPE, "s_limit_forward", false, "S_LIMIT_FORWARD");
        public static final Property S_limit_back = new Property(46, Integer.TYPE, "s_limit_back", false, "S_LIMIT_BACK");
        public static final Property S_limit_spd = new Property(47, Integer.TYPE, "s_limit_spd", false, "S_LIMIT_SPD");
        public static final Property S_DI = new Property(48, Integer.TYPE, "s_DI", false, "S__DI");
        public static final Property S_DO = new Property(49, Integer.TYPE, "s_DO", false, "S__DO");
        public static final Property S_AI1 = new Property(50, Integer.TYPE, "s_AI1", false, "S__AI1");
        public static final Property S_AI2 = new Property(51, Integer.TYPE, "s_AI2", false, "S__AI2");
        public static final Property S_PWM1 = new Property(52, Integer.TYPE, "s_PWM1", false, "S__PWM1");
        public static final Property S_PWM2 = new Property(53, Integer.TYPE, "s_PWM2", false, "S__PWM2");
        /**
         * Byte-typed properties are stored in INTEGER columns and are read back through getShort
         * followed by a cast to byte.
         */
        public static final Property S_AO1 = new Property(54, Byte.TYPE, "s_AO1", false, "S__AO1");
        public static final Property S_AO2 = new Property(55, Byte.TYPE, "s_AO2", false, "S__AO2");
        public static final Property S_smallint_field7 = new Property(56, Integer.TYPE, "s_smallint_field7", false, "S_SMALLINT_FIELD7");
        public static final Property S_smallint_field8 = new Property(57, Integer.TYPE, "s_smallint_field8", false, "S_SMALLINT_FIELD8");
        public static final Property C_Lat = new Property(58, Float.TYPE, "c_Lat", false, "C__LAT");
        public static final Property C_Lon = new Property(59, Float.TYPE, "c_Lon", false, "C__LON");
        public static final Property Radius = new Property(60, Float.TYPE, "radius", false, "RADIUS");
    }

    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public VehiclesStateInfoDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    /**
     * Session variant: the base class receives the session together with the config.
     */
    public VehiclesStateInfoDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * Creates the table with its 61 columns in ordinal order. When ifNotExists is true, the
     * statement becomes CREATE TABLE IF NOT EXISTS and leaves an existing table untouched. When it
     * is false, running the method a second time makes SQLite raise an error because the table
     * already exists.
     */
    public static void createTable(Database database, boolean ifNotExists) {
        // Columns for primitive Java fields are declared NOT NULL, while String and Date columns
        // allow NULL. REMOTE_ID is TEXT PRIMARY KEY NOT NULL, so SQLite refuses any row that has
        // no remote ID.
        database.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"VEHICLES_STATE_INFO\" (\"LOG_TIME\" INTEGER,\"VIN\" TEXT,\"RENT__SP__ID\" INTEGER NOT NULL ,\"RENT__SP__VEH__STATE\" INTEGER NOT NULL ,\"RENT__SP__VEH__NUM\" TEXT,\"RENT__SP__FIELD1\" TEXT,\"RENT__SP__FIELD2\" TEXT,\"RENT__SP__FIELD3\" TEXT,\"RENT__SP__FIELD4\" TEXT,\"RENT__SP__FIELD5\" TEXT,\"RENT__SV__NUM\" INTEGER NOT NULL ,\"RENT__CST__ID\" INTEGER NOT NULL ,\"RENT__CST__NAME\" TEXT,\"RENT__DATE__ACT\" INTEGER,\"RENT__DAYS\" INTEGER NOT NULL ,\"ALARM_DAYS\" INTEGER NOT NULL ,\"USES_ADDRESS\" TEXT,\"G_TIME\" INTEGER,\"G_STATE\" INTEGER NOT NULL ,\"G_COUNTS\" INTEGER NOT NULL ,\"G__SN\" INTEGER NOT NULL ,\"G__LAT\" REAL NOT NULL ,\"G__EW\" INTEGER NOT NULL ,\"G__LON\" REAL NOT NULL ,\"G__DIRECTION\" INTEGER NOT NULL ,\"G__SPEED\" REAL NOT NULL ,\"REMOTE_ID\" TEXT PRIMARY KEY NOT NULL ,\"SIMNUM\" TEXT,\"OEM\" TEXT,\"VEH__TYPE\" TEXT,\"VEH__SPEC\" TEXT,\"VEH__SYS_TYPE\" TEXT,\"S__OM\" INTEGER NOT NULL ,\"S__ERR_CODE\" INTEGER NOT NULL ,\"S_BATTERY\" INTEGER NOT NULL ,\"S_VOLTAGE\" INTEGER NOT NULL ,\"S_X\" REAL NOT NULL ,\"S_Y\" REAL NOT NULL ,\"S_DI_XY\" INTEGER NOT NULL ,\"S_WEIGHT\" INTEGER NOT NULL ,\"S__HEIGHT\" INTEGER NOT NULL ,\"S__OVERLOAD\" INTEGER NOT NULL ,\"S_LIMIT_TURN\" INTEGER NOT NULL ,\"S_LIMIT_UP\" INTEGER NOT NULL ,\"S_LIMIT_DOWN\" INTEGER NOT NULL ,\"S_LIMIT_FORWARD\" INTEGER NOT NULL ,\"S_LIMIT_BACK\" INTEGER NOT NULL ,\"S_LIMIT_SPD\" INTEGER NOT NULL ,\"S__DI\" INTEGER NOT NULL ,\"S__DO\" INTEGER NOT NULL ,\"S__AI1\" INTEGER NOT NULL ,\"S__AI2\" INTEGER NOT NULL ,\"S__PWM1\" INTEGER NOT NULL ,\"S__PWM2\" INTEGER NOT NULL ,\"S__AO1\" INTEGER NOT NULL ,\"S__AO2\" INTEGER NOT NULL ,\"S_SMALLINT_FIELD7\" INTEGER NOT NULL ,\"S_SMALLINT_FIELD8\" INTEGER NOT NULL ,\"C__LAT\" REAL NOT NULL ,\"C__LON\" REAL NOT NULL ,\"RADIUS\" REAL NOT NULL );");
    }

    /**
     * With ifExists false, dropping a table that is absent raises an SQLite error. With true, the
     * call does nothing in that case. Either way, every stored row is lost.
     */
    public static void dropTable(Database database, boolean ifExists) {
        database.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLES_STATE_INFO\"");
    }

    /**
     * Fills the 61 parameters of a prepared statement from one entity, in ordinal order. Each
     * index is ordinal + 1 because SQLite parameters are 1-based; for example, Rent_SP_ID has
     * ordinal 2 and binds at index 3.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VehiclesStateInfo entity) {
        // The clear is needed because the statement is reused. A nullable field that is null is
        // skipped below and left unbound, and an unbound parameter reads as NULL in SQLite.
        // Without this call, a value bound for the previous entity would carry over into that
        // column.
        stmt.clearBindings();
        // Dates are written as their getTime() milliseconds; for example, a Date 1500 ms after the
        // epoch binds the long 1500. A null Date is not bound and so is stored as NULL.
        Date log_time = entity.getLog_time();
        if (log_time != null) {
            stmt.bindLong(1, log_time.getTime());
        }
        String vIN = entity.getVIN();
        if (vIN != null) {
            stmt.bindString(2, vIN);
        }
        // Primitive int fields are bound unconditionally with bindLong, which widens int to long.
        // They have no null case.
        stmt.bindLong(3, entity.getRent_SP_ID());
        stmt.bindLong(4, entity.getRent_SP_VEH_State());
        String rent_SP_VEH_Num = entity.getRent_SP_VEH_Num();
        if (rent_SP_VEH_Num != null) {
            stmt.bindString(5, rent_SP_VEH_Num);
        }
        String rent_SP_Field1 = entity.getRent_SP_Field1();
        if (rent_SP_Field1 != null) {
            stmt.bindString(6, rent_SP_Field1);
        }
        String rent_SP_Field2 = entity.getRent_SP_Field2();
        if (rent_SP_Field2 != null) {
            stmt.bindString(7, rent_SP_Field2);
        }
        String rent_SP_Field3 = entity.getRent_SP_Field3();
        if (rent_SP_Field3 != null) {
            stmt.bindString(8, rent_SP_Field3);
        }
        String rent_SP_Field4 = entity.getRent_SP_Field4();
        if (rent_SP_Field4 != null) {
            stmt.bindString(9, rent_SP_Field4);
        }
        String rent_SP_Field5 = entity.getRent_SP_Field5();
        if (rent_SP_Field5 != null) {
            stmt.bindString(10, rent_SP_Field5);
        }
        stmt.bindLong(11, entity.getRent_SV_Num());
        stmt.bindLong(12, entity.getRent_CST_ID());
        String rent_CST_Name = entity.getRent_CST_Name();
        if (rent_CST_Name != null) {
            stmt.bindString(13, rent_CST_Name);
        }
        Date rent_Date_Act = entity.getRent_Date_Act();
        if (rent_Date_Act != null) {
            stmt.bindLong(14, rent_Date_Act.getTime());
        }
        stmt.bindLong(15, entity.getRent_Days());
        stmt.bindLong(16, entity.getAlarmDays());
        String uses_address = entity.getUses_address();
        if (uses_address != null) {
            stmt.bindString(17, uses_address);
        }
        Date g_time = entity.getG_time();
        if (g_time != null) {
            stmt.bindLong(18, g_time.getTime());
        }
        stmt.bindLong(19, entity.getG_state());
        stmt.bindLong(20, entity.getG_counts());
        stmt.bindLong(21, entity.getG_SN());
        // Float fields are widened to double for bindDouble. For example, 0.1f becomes
        // 0.10000000149011612, and readEntity's getFloat narrows it back to exactly 0.1f.
        stmt.bindDouble(22, entity.getG_Lat());
        stmt.bindLong(23, entity.getG_EW());
        stmt.bindDouble(24, entity.getG_Lon());
        stmt.bindLong(25, entity.getG_Direction());
        stmt.bindDouble(26, entity.getG_Speed());
        // The primary key is bound only when it is non-null. A null RemoteID leaves parameter 27
        // as NULL, which the NOT NULL primary key constraint rejects on insert.
        String remoteID = entity.getRemoteID();
        if (remoteID != null) {
            stmt.bindString(27, remoteID);
        }
        String sIMNum = entity.getSIMNum();
        if (sIMNum != null) {
            stmt.bindString(28, sIMNum);
        }
        String oem = entity.getOEM();
        if (oem != null) {
            stmt.bindString(29, oem);
        }
        String veh_Type = entity.getVEH_Type();
        if (veh_Type != null) {
            stmt.bindString(30, veh_Type);
        }
        String veh_Spec = entity.getVEH_Spec();
        if (veh_Spec != null) {
            stmt.bindString(31, veh_Spec);
        }
        String veh_SysType = entity.getVEH_SysType();
        if (veh_SysType != null) {
            stmt.bindString(32, veh_SysType);
        }
        stmt.bindLong(33, entity.getS_OM());
        stmt.bindLong(34, entity.getS_ErrCode());
        stmt.bindLong(35, entity.getS_battery());
        stmt.bindLong(36, entity.getS_voltage());
        stmt.bindDouble(37, entity.getS_x());
        stmt.bindDouble(38, entity.getS_y());
        stmt.bindLong(39, entity.getS_di_xy());
        stmt.bindLong(40, entity.getS_weight());
        stmt.bindLong(41, entity.getS_Height());
        stmt.bindLong(42, entity.getS_Overload());
        stmt.bindLong(43, entity.getS_limit_turn());
        stmt.bindLong(44, entity.getS_limit_up());
        stmt.bindLong(45, entity.getS_limit_down());
        stmt.bindLong(46, entity.getS_limit_forward());
        stmt.bindLong(47, entity.getS_limit_back());
        stmt.bindLong(48, entity.getS_limit_spd());
        stmt.bindLong(49, entity.getS_DI());
        stmt.bindLong(50, entity.getS_DO());
        stmt.bindLong(51, entity.getS_AI1());
        stmt.bindLong(52, entity.getS_AI2());
        stmt.bindLong(53, entity.getS_PWM1());
        stmt.bindLong(54, entity.getS_PWM2());
        // The byte value widens to long and keeps its sign, so a value of -5 is stored as the
        // integer -5.
        stmt.bindLong(55, entity.getS_AO1());
        stmt.bindLong(56, entity.getS_AO2());
        stmt.bindLong(57, entity.getS_smallint_field7());
        stmt.bindLong(58, entity.getS_smallint_field8());
        stmt.bindDouble(59, entity.getC_Lat());
        stmt.bindDouble(60, entity.getC_Lon());
        // Index 61 is the last parameter, matching the 61 columns. Any new column needs a new
        // index here and the same index in the other overload.
        stmt.bindDouble(61, entity.getRadius());
    }

    /**
     * Applies the same mapping as the SQLiteStatement overload, but against greenDAO's
     * DatabaseStatement abstraction. The two bodies must keep the same index order, or rows
     * written through one path would land in different columns from rows written through the
     * other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VehiclesStateInfo entity) {
        // Needed for the same reason as in the other overload: skipped nullable fields depend on
        // each parameter starting out cleared, which means NULL.
        stmt.clearBindings();
        Date log_time = entity.getLog_time();
        if (log_time != null) {
            stmt.bindLong(1, log_time.getTime());
        }
        String vIN = entity.getVIN();
        if (vIN != null) {
            stmt.bindString(2, vIN);
        }
        stmt.bindLong(3, entity.getRent_SP_ID());
        stmt.bindLong(4, entity.getRent_SP_VEH_State());
        String rent_SP_VEH_Num = entity.getRent_SP_VEH_Num();
        if (rent_SP_VEH_Num != null) {
            stmt.bindString(5, rent_SP_VEH_Num);
        }
        String rent_SP_Field1 = entity.getRent_SP_Field1();
        if (rent_SP_Field1 != null) {
            stmt.bindString(6, rent_SP_Field1);
        }
        String rent_SP_Field2 = entity.getRent_SP_Field2();
        if (rent_SP_Field2 != null) {
            stmt.bindString(7, rent_SP_Field2);
        }
        String rent_SP_Field3 = entity.getRent_SP_Field3();
        if (rent_SP_Field3 != null) {
            stmt.bindString(8, rent_SP_Field3);
        }
        String rent_SP_Field4 = entity.getRent_SP_Field4();
        if (rent_SP_Field4 != null) {
            stmt.bindString(9, rent_SP_Field4);
        }
        String rent_SP_Field5 = entity.getRent_SP_Field5();
        if (rent_SP_Field5 != null) {
            stmt.bindString(10, rent_SP_Field5);
        }
        stmt.bindLong(11, entity.getRent_SV_Num());
        stmt.bindLong(12, entity.getRent_CST_ID());
        String rent_CST_Name = entity.getRent_CST_Name();
        if (rent_CST_Name != null) {
            stmt.bindString(13, rent_CST_Name);
        }
        Date rent_Date_Act = entity.getRent_Date_Act();
        if (rent_Date_Act != null) {
            stmt.bindLong(14, rent_Date_Act.getTime());
        }
        stmt.bindLong(15, entity.getRent_Days());
        stmt.bindLong(16, entity.getAlarmDays());
        String uses_address = entity.getUses_address();
        if (uses_address != null) {
            stmt.bindString(17, uses_address);
        }
        Date g_time = entity.getG_time();
        if (g_time != null) {
            stmt.bindLong(18, g_time.getTime());
        }
        stmt.bindLong(19, entity.getG_state());
        stmt.bindLong(20, entity.getG_counts());
        stmt.bindLong(21, entity.getG_SN());
        stmt.bindDouble(22, entity.getG_Lat());
        stmt.bindLong(23, entity.getG_EW());
        stmt.bindDouble(24, entity.getG_Lon());
        stmt.bindLong(25, entity.getG_Direction());
        stmt.bindDouble(26, entity.getG_Speed());
        String remoteID = entity.getRemoteID();
        if (remoteID != null) {
            stmt.bindString(27, remoteID);
        }
        String sIMNum = entity.getSIMNum();
        if (sIMNum != null) {
            stmt.bindString(28, sIMNum);
        }
        String oem = entity.getOEM();
        if (oem != null) {
            stmt.bindString(29, oem);
        }
        String veh_Type = entity.getVEH_Type();
        if (veh_Type != null) {
            stmt.bindString(30, veh_Type);
        }
        String veh_Spec = entity.getVEH_Spec();
        if (veh_Spec != null) {
            stmt.bindString(31, veh_Spec);
        }
        String veh_SysType = entity.getVEH_SysType();
        if (veh_SysType != null) {
            stmt.bindString(32, veh_SysType);
        }
        stmt.bindLong(33, entity.getS_OM());
        stmt.bindLong(34, entity.getS_ErrCode());
        stmt.bindLong(35, entity.getS_battery());
        stmt.bindLong(36, entity.getS_voltage());
        stmt.bindDouble(37, entity.getS_x());
        stmt.bindDouble(38, entity.getS_y());
        stmt.bindLong(39, entity.getS_di_xy());
        stmt.bindLong(40, entity.getS_weight());
        stmt.bindLong(41, entity.getS_Height());
        stmt.bindLong(42, entity.getS_Overload());
        stmt.bindLong(43, entity.getS_limit_turn());
        stmt.bindLong(44, entity.getS_limit_up());
        stmt.bindLong(45, entity.getS_limit_down());
        stmt.bindLong(46, entity.getS_limit_forward());
        stmt.bindLong(47, entity.getS_limit_back());
        stmt.bindLong(48, entity.getS_limit_spd());
        stmt.bindLong(49, entity.getS_DI());
        stmt.bindLong(50, entity.getS_DO());
        stmt.bindLong(51, entity.getS_AI1());
        stmt.bindLong(52, entity.getS_AI2());
        stmt.bindLong(53, entity.getS_PWM1());
        stmt.bindLong(54, entity.getS_PWM2());
        stmt.bindLong(55, entity.getS_AO1());
        stmt.bindLong(56, entity.getS_AO2());
        stmt.bindLong(57, entity.getS_smallint_field7());
        stmt.bindLong(58, entity.getS_smallint_field8());
        stmt.bindDouble(59, entity.getC_Lat());
        stmt.bindDouble(60, entity.getC_Lon());
        stmt.bindDouble(61, entity.getRadius());
    }

    /**
     * Returns the entity's RemoteID as its key, and returns null for a null entity rather than
     * dereferencing it.
     */
    @Override
    public String getKey(VehiclesStateInfo entity) {
        if (entity != null) {
            return entity.getRemoteID();
        }
        return null;
    }

    /**
     * An entity counts as keyed as soon as its RemoteID is non-null. The value is not checked
     * against the table.
     */
    @Override
    public boolean hasKey(VehiclesStateInfo entity) {
        return entity.getRemoteID() != null;
    }

    /**
     * Returning true tells AbstractDao that existing entity instances may be written into. The
     * setter-based readEntity overload does exactly that, field by field.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the cursor row. The offset is added to every ordinal, so the same
     * code works when this entity's 61 columns start later in the row; for example, with offset 5,
     * RemoteID is read from column 31.
     */
    @Override
    public VehiclesStateInfo readEntity(Cursor cursor, int offset) {
        Date rentDateAct;
        // Named indexes are kept here only for nullable columns, each of which is checked with
        // isNull before it is read. NOT NULL columns are read directly at offset plus their
        // ordinal.
        int logTimeIndex = offset + 0;
        int vinIndex = offset + 1;
        int rentSpIdIndex = offset + 2;
        int rentSpVehStateIndex = offset + 3;
        int rentSpVehNumIndex = offset + 4;
        int field1Index = offset + 5;
        int field2Index = offset + 6;
        int field3Index = offset + 7;
        int field4Index = offset + 8;
        int field5Index = offset + 9;
        int rentCstNameIndex = offset + 12;
        int rentDateActIndex = offset + 13;
        int usesAddressIndex = offset + 16;
        int gTimeIndex = offset + 17;
        int remoteIdIndex = offset + 26;
        int simNumIndex = offset + 27;
        int oemIndex = offset + 28;
        int vehTypeIndex = offset + 29;
        int vehSpecIndex = offset + 30;
        int vehSysTypeIndex = offset + 31;
        // A NULL column yields a null Date. Otherwise the stored milliseconds become a Date,
        // reversing bindValues: for example, 1500 gives a Date 1500 ms after the epoch.
        Date logTime = cursor.isNull(logTimeIndex) ? null : new Date(cursor.getLong(logTimeIndex));
        String vin = cursor.isNull(vinIndex) ? null : cursor.getString(vinIndex);
        int rentSpId = cursor.getInt(rentSpIdIndex);
        int rentSpVehState = cursor.getInt(rentSpVehStateIndex);
        String rentSpVehNum = cursor.isNull(rentSpVehNumIndex) ? null : cursor.getString(rentSpVehNumIndex);
        String rentSpField1 = cursor.isNull(field1Index) ? null : cursor.getString(field1Index);
        String rentSpField2 = cursor.isNull(field2Index) ? null : cursor.getString(field2Index);
        String rentSpField3 = cursor.isNull(field3Index) ? null : cursor.getString(field3Index);
        String rentSpField4 = cursor.isNull(field4Index) ? null : cursor.getString(field4Index);
        String rentSpField5 = cursor.isNull(field5Index) ? null : cursor.getString(field5Index);
        // Ordinals 10 and 11 are NOT NULL integer columns, so they are read without an isNull
        // check.
        int rentSvNum = cursor.getInt(offset + 10);
        int rentCstId = cursor.getInt(offset + 11);
        String rentCstName = cursor.isNull(rentCstNameIndex) ? null : cursor.getString(rentCstNameIndex);
        // Applies the same null-or-milliseconds rule as logTime, written as an if/else instead of
        // a conditional expression.
        if (cursor.isNull(rentDateActIndex)) {
            rentDateAct = null;
        } else {
            rentDateAct = new Date(cursor.getLong(rentDateActIndex));
        }
        int rentDays = cursor.getInt(offset + 14);
        int alarmDays = cursor.getInt(offset + 15);
        // The constructor arguments run through ordinals 0 to 60 in order, and the remaining 45
        // values, ordinals 16 to 60, are read inline. Floats come back through getFloat. Ordinals
        // 54 and 55 are read as short and then cast to byte, so a stored -5 returns as (byte) -5.
        return new VehiclesStateInfo(logTime, vin, rentSpId, rentSpVehState, rentSpVehNum, rentSpField1, rentSpField2, rentSpField3, rentSpField4, rentSpField5, rentSvNum, rentCstId, rentCstName, rentDateAct, rentDays, alarmDays, cursor.isNull(usesAddressIndex) ? null : cursor.getString(usesAddressIndex), cursor.isNull(gTimeIndex) ? null : new Date(cursor.getLong(gTimeIndex)), cursor.getInt(offset + 18), cursor.getInt(offset + 19), cursor.getInt(offset + 20), cursor.getFloat(offset + 21), cursor.getInt(offset + 22), cursor.getFloat(offset + 23), cursor.getInt(offset + 24), cursor.getFloat(offset + 25), cursor.isNull(remoteIdIndex) ? null : cursor.getString(remoteIdIndex), cursor.isNull(simNumIndex) ? null : cursor.getString(simNumIndex), cursor.isNull(oemIndex) ? null : cursor.getString(oemIndex), cursor.isNull(vehTypeIndex) ? null : cursor.getString(vehTypeIndex), cursor.isNull(vehSpecIndex) ? null : cursor.getString(vehSpecIndex), cursor.isNull(vehSysTypeIndex) ? null : cursor.getString(vehSysTypeIndex), cursor.getInt(offset + 32), cursor.getInt(offset + 33), cursor.getInt(offset + 34), cursor.getInt(offset + 35), cursor.getFloat(offset + 36), cursor.getFloat(offset + 37), cursor.getInt(offset + 38), cursor.getInt(offset + 39), cursor.getInt(offset + 40), cursor.getInt(offset + 41), cursor.getInt(offset + 42), cursor.getInt(offset + 43), cursor.getInt(offset + 44), cursor.getInt(offset + 45), cursor.getInt(offset + 46), cursor.getInt(offset + 47), cursor.getInt(offset + 48), cursor.getInt(offset + 49), cursor.getInt(offset + 50), cursor.getInt(offset + 51), cursor.getInt(offset + 52), cursor.getInt(offset + 53), (byte) cursor.getShort(offset + 54), (byte) cursor.getShort(offset + 55), cursor.getInt(offset + 56), cursor.getInt(offset + 57), cursor.getFloat(offset + 58), cursor.getFloat(offset + 59), cursor.getFloat(offset + 60));
    }

    /**
     * Overwrites every field of an existing entity from the row at the given offset, using the
     * same ordinal-to-column map as the constructing overload. No field keeps its previous value.
     */
    @Override
    public void readEntity(Cursor cursor, VehiclesStateInfo entity, int offset) {
        int logTimeIndex = offset + 0;
        // Nullable columns are checked with isNull, so a NULL column sets the field to null
        // instead of converting a missing value.
        entity.setLog_time(cursor.isNull(logTimeIndex) ? null : new Date(cursor.getLong(logTimeIndex)));
        int vinIndex = offset + 1;
        entity.setVIN(cursor.isNull(vinIndex) ? null : cursor.getString(vinIndex));
        // Primitive columns are NOT NULL in the schema, so they are read directly.
        entity.setRent_SP_ID(cursor.getInt(offset + 2));
        entity.setRent_SP_VEH_State(cursor.getInt(offset + 3));
        int rentSpVehNumIndex = offset + 4;
        entity.setRent_SP_VEH_Num(cursor.isNull(rentSpVehNumIndex) ? null : cursor.getString(rentSpVehNumIndex));
        int field1Index = offset + 5;
        entity.setRent_SP_Field1(cursor.isNull(field1Index) ? null : cursor.getString(field1Index));
        int field2Index = offset + 6;
        entity.setRent_SP_Field2(cursor.isNull(field2Index) ? null : cursor.getString(field2Index));
        int field3Index = offset + 7;
        entity.setRent_SP_Field3(cursor.isNull(field3Index) ? null : cursor.getString(field3Index));
        int field4Index = offset + 8;
        entity.setRent_SP_Field4(cursor.isNull(field4Index) ? null : cursor.getString(field4Index));
        int field5Index = offset + 9;
        entity.setRent_SP_Field5(cursor.isNull(field5Index) ? null : cursor.getString(field5Index));
        entity.setRent_SV_Num(cursor.getInt(offset + 10));
        entity.setRent_CST_ID(cursor.getInt(offset + 11));
        int rentCstNameIndex = offset + 12;
        entity.setRent_CST_Name(cursor.isNull(rentCstNameIndex) ? null : cursor.getString(rentCstNameIndex));
        int rentDateActIndex = offset + 13;
        entity.setRent_Date_Act(cursor.isNull(rentDateActIndex) ? null : new Date(cursor.getLong(rentDateActIndex)));
        entity.setRent_Days(cursor.getInt(offset + 14));
        entity.setAlarmDays(cursor.getInt(offset + 15));
        int usesAddressIndex = offset + 16;
        entity.setUses_address(cursor.isNull(usesAddressIndex) ? null : cursor.getString(usesAddressIndex));
        int gTimeIndex = offset + 17;
        entity.setG_time(cursor.isNull(gTimeIndex) ? null : new Date(cursor.getLong(gTimeIndex)));
        entity.setG_state(cursor.getInt(offset + 18));
        entity.setG_counts(cursor.getInt(offset + 19));
        entity.setG_SN(cursor.getInt(offset + 20));
        entity.setG_Lat(cursor.getFloat(offset + 21));
        entity.setG_EW(cursor.getInt(offset + 22));
        entity.setG_Lon(cursor.getFloat(offset + 23));
        entity.setG_Direction(cursor.getInt(offset + 24));
        entity.setG_Speed(cursor.getFloat(offset + 25));
        int remoteIdIndex = offset + 26;
        // The key is overwritten too, so the entity takes on the row's RemoteID even if it held a
        // different one before.
        entity.setRemoteID(cursor.isNull(remoteIdIndex) ? null : cursor.getString(remoteIdIndex));
        int simNumIndex = offset + 27;
        entity.setSIMNum(cursor.isNull(simNumIndex) ? null : cursor.getString(simNumIndex));
        int oemIndex = offset + 28;
        entity.setOEM(cursor.isNull(oemIndex) ? null : cursor.getString(oemIndex));
        int vehTypeIndex = offset + 29;
        entity.setVEH_Type(cursor.isNull(vehTypeIndex) ? null : cursor.getString(vehTypeIndex));
        int vehSpecIndex = offset + 30;
        entity.setVEH_Spec(cursor.isNull(vehSpecIndex) ? null : cursor.getString(vehSpecIndex));
        int vehSysTypeIndex = offset + 31;
        entity.setVEH_SysType(cursor.isNull(vehSysTypeIndex) ? null : cursor.getString(vehSysTypeIndex));
        entity.setS_OM(cursor.getInt(offset + 32));
        entity.setS_ErrCode(cursor.getInt(offset + 33));
        entity.setS_battery(cursor.getInt(offset + 34));
        entity.setS_voltage(cursor.getInt(offset + 35));
        entity.setS_x(cursor.getFloat(offset + 36));
        entity.setS_y(cursor.getFloat(offset + 37));
        entity.setS_di_xy(cursor.getInt(offset + 38));
        entity.setS_weight(cursor.getInt(offset + 39));
        entity.setS_Height(cursor.getInt(offset + 40));
        entity.setS_Overload(cursor.getInt(offset + 41));
        entity.setS_limit_turn(cursor.getInt(offset + 42));
        entity.setS_limit_up(cursor.getInt(offset + 43));
        entity.setS_limit_down(cursor.getInt(offset + 44));
        entity.setS_limit_forward(cursor.getInt(offset + 45));
        entity.setS_limit_back(cursor.getInt(offset + 46));
        entity.setS_limit_spd(cursor.getInt(offset + 47));
        entity.setS_DI(cursor.getInt(offset + 48));
        entity.setS_DO(cursor.getInt(offset + 49));
        entity.setS_AI1(cursor.getInt(offset + 50));
        entity.setS_AI2(cursor.getInt(offset + 51));
        entity.setS_PWM1(cursor.getInt(offset + 52));
        entity.setS_PWM2(cursor.getInt(offset + 53));
        // The getShort-then-byte cast mirrors the widening in bindValues: a stored -5 returns as
        // -5. A stored 200, which bindValues cannot produce from a byte, would come back as -56.
        entity.setS_AO1((byte) cursor.getShort(offset + 54));
        entity.setS_AO2((byte) cursor.getShort(offset + 55));
        entity.setS_smallint_field7(cursor.getInt(offset + 56));
        entity.setS_smallint_field8(cursor.getInt(offset + 57));
        entity.setC_Lat(cursor.getFloat(offset + 58));
        entity.setC_Lon(cursor.getFloat(offset + 59));
        // Ordinal 60 is the final column, matching bind index 61 in bindValues.
        entity.setRadius(cursor.getFloat(offset + 60));
    }

    /**
     * Reads only the key column at offset + 26 and returns null when it is NULL, without building
     * the entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        int remoteIdIndex = offset + 26;
        if (cursor.isNull(remoteIdIndex)) {
            return null;
        }
        return cursor.getString(remoteIdIndex);
    }

    /**
     * The rowId that SQLite reports after an insert is not used, because the key is the text
     * RemoteID rather than the row id. The entity's own RemoteID is returned unchanged as its key.
     */
    @Override
    protected final String updateKeyAfterInsert(VehiclesStateInfo entity, long rowId) {
        return entity.getRemoteID();
    }
}
