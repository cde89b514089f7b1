/*
 * greenDAO data access object for search history rows, each holding a time and a search string
 * keyed by an autoincrement _id. greenDAO fills insert and update statements through bindValues,
 * builds entities from cursor rows through readEntity and readKey, and passes the new row id back
 * through updateKeyAfterInsert. createTable and dropTable run directly on a Database.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.SearchRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SearchRecordBean to search_record_table, with the entity's rowId holding the _id column. The
 * Properties ordinals, the CREATE TABLE order and the bind and cursor indexes must stay aligned.
 */
public class SearchRecordTableBeanDao extends AbstractDao<SearchRecordBean, Long> {

    public static final String TABLENAME = "search_record_table";

    /**
     * Properties of entity SearchRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Searchrecord = new Property(2, String.class, "searchrecord", false, "SEARCHRECORD");
    }


    public SearchRecordTableBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SearchRecordTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing.
        db.execSQL("CREATE TABLE " + constraint + "\"search_record_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"SEARCHRECORD\" TEXT );"); // 2: searchrecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_record_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchRecordBean entity) {
        // The statement can be reused for many rows; clearing it first makes a skipped null field
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        // A null rowId leaves slot 1 unbound, so SQLite sees _id as NULL on insert and
        // AUTOINCREMENT assigns the next id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // time is a primitive long and is always bound, matching its NOT NULL column; bind slots
        // are 1-based, one above the Properties ordinal.
        stmt.bindLong(2, entity.getTime());

        String searchrecord = entity.getSearchRecord();
        if (searchrecord != null) {
            stmt.bindString(3, searchrecord);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchRecordBean entity) {
        // Must bind exactly as the DatabaseStatement overload does; change the two together.
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getTime());

        String searchrecord = entity.getSearchRecord();
        if (searchrecord != null) {
            stmt.bindString(3, searchrecord);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so _id sits at offset +
        // 0; with offset 3, the key comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchRecordBean readEntity(Cursor cursor, int offset) {
        SearchRecordBean entity = new SearchRecordBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // searchrecord
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchRecordBean entity, int offset) {
        // Refills an existing entity in place, using the same column offsets as the constructor
        // form above.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setSearchRecord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchRecordBean entity, long rowId) {
        // Writes SQLite's new row id back into the entity, so a later update or delete of the same
        // object finds its row.
        entity.setRowId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchRecordBean entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchRecordBean entity) {
        // entity must not be null here, unlike getKey, which returns null for a null entity.
        return entity.getRowId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
