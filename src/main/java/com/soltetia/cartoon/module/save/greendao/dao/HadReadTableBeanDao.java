/*
 * Stores ReadProgressBean objects in the SQLite table had_read_table via greenDAO's AbstractDao,
 * keyed by a Long row id. The bean exposes that key as getRowId and setRowId, while the Property
 * and column are named _id. Every other field is an int kept in a NOT NULL INTEGER column, so
 * bindValues binds these without null checks and readEntity reads them with getInt. The Properties
 * ordinals, createTable's column order, the bind indexes (ordinal plus one) and the cursor
 * positions (offset plus ordinal) must stay aligned. After an insert, updateKeyAfterInsert writes
 * the new row id back into the bean.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.ReadProgressBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HadReadTableBeanDao extends AbstractDao<ReadProgressBean, Long> {

    public static final String TABLENAME = "had_read_table";

    /**
     * Properties of entity ReadProgressBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the primary key and the only nullable column. For example, Appreadpage has
         * ordinal 4, is bound at parameter 5 and is read from offset + 4.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Cartoonid = new Property(2, int.class, "cartoonid", false, "CARTOONID");
        public final static Property Sectionid = new Property(3, int.class, "sectionid", false, "SECTIONID");
        public final static Property Appreadpage = new Property(4, int.class, "appreadpage", false, "APPREADPAGE");
        public final static Property Remotereadpage = new Property(5, int.class, "remotereadpage", false, "REMOTEREADPAGE");
        public final static Property Isread = new Property(6, int.class, "isread", false, "ISREAD");
    }


    public HadReadTableBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HadReadTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means a row inserted with _id NULL gets a fresh id. The six data columns
        // are NOT NULL because their fields are ints.
        db.execSQL("CREATE TABLE " + constraint + "\"had_read_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"CARTOONID\" INTEGER NOT NULL ," + // 2: cartoonid
                "\"SECTIONID\" INTEGER NOT NULL ," + // 3: sectionid
                "\"APPREADPAGE\" INTEGER NOT NULL ," + // 4: appreadpage
                "\"REMOTEREADPAGE\" INTEGER NOT NULL ," + // 5: remotereadpage
                "\"ISREAD\" INTEGER NOT NULL );"); // 6: isread
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"had_read_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadProgressBean entity) {
        // Clearing first matters for _id: when the row id is null, parameter 1 must be NULL rather
        // than keep a previous bean's value, so that SQLite assigns a new id.
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The int fields widen to long for bindLong, and readEntity narrows them back with getInt,
        // so stored values stay within int range.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());
        stmt.bindLong(4, entity.getSectionId());
        stmt.bindLong(5, entity.getAppReadPage());
        stmt.bindLong(6, entity.getRemoteReadPage());
        stmt.bindLong(7, entity.getIsRead());
    }

    /**
     * Mirrors the DatabaseStatement binding above for a plain SQLiteStatement, and the two must be
     * kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadProgressBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());
        stmt.bindLong(4, entity.getSectionId());
        stmt.bindLong(5, entity.getAppReadPage());
        stmt.bindLong(6, entity.getRemoteReadPage());
        stmt.bindLong(7, entity.getIsRead());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReadProgressBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments are read in column order. A NULL _id becomes null, and the int
        // columns are read directly because they are NOT NULL.
        ReadProgressBean entity = new ReadProgressBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // cartoonid
            cursor.getInt(offset + 3), // sectionid
            cursor.getInt(offset + 4), // appreadpage
            cursor.getInt(offset + 5), // remotereadpage
            cursor.getInt(offset + 6) // isread
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReadProgressBean entity, int offset) {
        // Overwrites an existing bean's fields in place from the cursor row, using the same offset
        // mapping as the constructor-based readEntity.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setCartoonId(cursor.getInt(offset + 2));
        entity.setSectionId(cursor.getInt(offset + 3));
        entity.setAppReadPage(cursor.getInt(offset + 4));
        entity.setRemoteReadPage(cursor.getInt(offset + 5));
        entity.setIsRead(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReadProgressBean entity, long rowId) {
        // Copies the id SQLite assigned on insert into the bean, so it can later be updated or
        // deleted by key.
        entity.setRowId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReadProgressBean entity) {
        // Returns null for a null bean and also for one never inserted, whose row id is still
        // null.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadProgressBean entity) {
        return entity.getRowId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
