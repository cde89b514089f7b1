/*
 * Maps JsonCacheBean objects to rows of the SQLite table cache_table through greenDAO's
 * AbstractDao, keyed by a nullable Long row id. createTable and dropTable issue raw SQL, and
 * bindValues copies the six fields into statement parameters 1 to 6 for writes. readKey and the
 * two readEntity methods turn cursor columns back into a key or an entity, while
 * updateKeyAfterInsert, getKey and hasKey let the base class track which entities already have a
 * row. Column order in CREATE TABLE, the Property ordinals, the bind indices and the cursor
 * offsets must agree, so a column change touches all of them.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.JsonCacheBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "cache_table".
*/
public class CacheTableBeanDao extends AbstractDao<JsonCacheBean, Long> {

    public static final String TABLENAME = "cache_table";

    /**
     * Properties of entity JsonCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position, which readEntity adds to offset;
         * the true flag marks _id alone as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Jsontype = new Property(2, int.class, "jsontype", false, "JSONTYPE");
        public final static Property Jsonid = new Property(3, int.class, "jsonid", false, "JSONID");
        public final static Property Jsonsavetime = new Property(4, String.class, "jsonsavetime", false, "JSONSAVETIME");
        public final static Property Jsonvalue = new Property(5, String.class, "jsonvalue", false, "JSONVALUE");
    }


    public CacheTableBeanDao(DaoConfig config) {
        super(config);
    }
    public CacheTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite choose _id when NULL is inserted; the
        // three int columns are NOT NULL, while JSONSAVETIME and JSONVALUE may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"cache_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"JSONTYPE\" INTEGER NOT NULL ," + // 2: jsontype
                "\"JSONID\" INTEGER NOT NULL ," + // 3: jsonid
                "\"JSONSAVETIME\" TEXT," + // 4: jsonsavetime
                "\"JSONVALUE\" TEXT);"); // 5: jsonvalue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cache_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JsonCacheBean entity) {
        // The statement is reused across entities, so earlier bindings are cleared; without this a
        // null jsonValue would keep the previous entity's text in parameter 6 and store it in this
        // row.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        // Leaving parameter 1 unbound inserts NULL, so SQLite assigns a new _id: if 41 is the
        // largest id used so far, the row gets 42, which updateKeyAfterInsert then writes into the
        // entity.
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getJsonType());
        stmt.bindLong(4, entity.getJsonId());
 
        String jsonSaveTime = entity.getJsonSaveTime();
        if (jsonSaveTime != null) {
            stmt.bindString(5, jsonSaveTime);
        }
 
        String jsonValue = entity.getJsonValue();
        if (jsonValue != null) {
            stmt.bindString(6, jsonValue);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JsonCacheBean entity) {
        // Must bind exactly as the SQLiteStatement overload does, since either may be used
        // depending on the statement type the library passes.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getJsonType());
        stmt.bindLong(4, entity.getJsonId());
 
        String jsonSaveTime = entity.getJsonSaveTime();
        if (jsonSaveTime != null) {
            stmt.bindString(5, jsonSaveTime);
        }
 
        String jsonValue = entity.getJsonValue();
        if (jsonValue != null) {
            stmt.bindString(6, jsonValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JsonCacheBean readEntity(Cursor cursor, int offset) {
        // Each column sits at offset plus its ordinal, so the entity can be read from a cursor
        // whose columns start later; the int columns are NOT NULL and need no isNull check.
        JsonCacheBean entity = new JsonCacheBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // jsontype
            cursor.getInt(offset + 3), // jsonid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jsonsavetime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // jsonvalue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JsonCacheBean entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setJsonType(cursor.getInt(offset + 2));
        entity.setJsonId(cursor.getInt(offset + 3));
        entity.setJsonSaveTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJsonValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(JsonCacheBean entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JsonCacheBean entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(JsonCacheBean entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
