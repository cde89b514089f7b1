/*
 * Maps JsonDataBean objects to rows of the SQLite table json_table through greenDAO's AbstractDao,
 * using the same scheme as HistoryTableBeanDao. Each of the five fields has a Property ordinal, a
 * CREATE TABLE column, a 1-based bind index (the ordinal plus one) and a cursor column (offset
 * plus the ordinal), and these must stay aligned. The nullable Long rowId lives in the
 * autoincrement _id column and is copied back onto the bean after insert.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.JsonDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "json_table".
 */
public class JsonTableBeanDao extends AbstractDao<JsonDataBean, Long> {

    /**
     * createTable and dropTable repeat this name as string literals, so they must change with it.
     */
    public static final String TABLENAME = "json_table";

    /**
     * Properties of entity JsonDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Jsonkey = new Property(1, int.class, "jsonkey", false, "JSONKEY");
        public final static Property Jsonid = new Property(2, int.class, "jsonid", false, "JSONID");
        public final static Property Jsonsavetime = new Property(3, String.class, "jsonsavetime", false, "JSONSAVETIME");
        /**
         * Jsonsavetime and Jsonvalue are the only String fields and, apart from _id, the only
         * columns that allow NULL; jsonkey and jsonid are NOT NULL integers.
         */
        public final static Property Jsonvalue = new Property(4, String.class, "jsonvalue", false, "JSONVALUE");
    }


    public JsonTableBeanDao(DaoConfig config) {
        super(config);
    }

    public JsonTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "json_table" and
        // does nothing if the table exists. The NOT NULL integer columns match readEntity reading
        // them without isNull checks.
        db.execSQL("CREATE TABLE " + constraint + "\"json_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"JSONKEY\" INTEGER NOT NULL ," + // 1: jsonkey
                "\"JSONID\" INTEGER NOT NULL ," + // 2: jsonid
                "\"JSONSAVETIME\" TEXT," + // 3: jsonsavetime
                "\"JSONVALUE\" TEXT);"); // 4: jsonvalue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"json_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JsonDataBean entity) {
        // Clearing resets every parameter to NULL. Skipping a null rowId therefore lets SQLite
        // assign _id, and skipping a null string stores NULL.
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // Bind indexes are the ordinal plus one: jsonkey (ordinal 1) binds at index 2, and
        // jsonvalue (ordinal 4) binds at index 5.
        stmt.bindLong(2, entity.getJsonKey());
        stmt.bindLong(3, entity.getJsonId());

        String jsonsavetime = entity.getJsonSaveTime();
        if (jsonsavetime != null) {
            stmt.bindString(4, jsonsavetime);
        }

        String jsonvalue = entity.getJsonValue();
        if (jsonvalue != null) {
            stmt.bindString(5, jsonvalue);
        }
    }

    /**
     * Binds the same values at the same indexes as the DatabaseStatement overload, for a raw
     * SQLiteStatement, so the two overloads must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JsonDataBean entity) {
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getJsonKey());
        stmt.bindLong(3, entity.getJsonId());

        String jsonsavetime = entity.getJsonSaveTime();
        if (jsonsavetime != null) {
            stmt.bindString(4, jsonsavetime);
        }

        String jsonvalue = entity.getJsonValue();
        if (jsonvalue != null) {
            stmt.bindString(5, jsonvalue);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final Long updateKeyAfterInsert(JsonDataBean entity, long rowId) {
        // Writes the generated id onto the bean so that later updates and deletes by key reach the
        // inserted row.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(JsonDataBean entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JsonDataBean entity) {
        // Expects a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getRowId() != null;
    }

    @Override
    public JsonDataBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward; offset 0 reads a cursor whose first five columns
        // are this table's, in order. The isNull checks turn SQL NULL into null for rowId and the
        // two strings.
        JsonDataBean entity = new JsonDataBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
                cursor.getInt(offset + 1), // jsonkey
                cursor.getInt(offset + 2), // jsonid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // jsonsavetime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // jsonvalue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JsonDataBean entity, int offset) {
        // Overwrites every field of an existing bean, rowId included, using the same mapping as
        // the constructor form.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJsonKey(cursor.getInt(offset + 1));
        entity.setJsonId(cursor.getInt(offset + 2));
        entity.setJsonSaveTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJsonValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
