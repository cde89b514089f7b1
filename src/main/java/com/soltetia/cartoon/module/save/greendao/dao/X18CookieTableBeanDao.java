/*
 * Stores CartoonVulgarBean records (user id, cartoon id, an int vulgar value and a long time) as
 * rows of x18_cookie_table through greenDAO's AbstractDao, keyed by a Long row id. greenDAO calls
 * bindValues to fill prepared insert and update statements, readKey and readEntity to turn cursor
 * rows back into beans, and updateKeyAfterInsert to write the generated id back into the bean.
 * Column position ties these together: Properties ordinal n is cursor column offset+n and
 * statement bind index n+1.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.CartoonVulgarBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps CartoonVulgarBean to x18_cookie_table, with the entity's rowId holding the _id column. The
 * Properties ordinals, the CREATE TABLE order and the bind and cursor indexes must stay aligned.
 */
public class X18CookieTableBeanDao extends AbstractDao<CartoonVulgarBean, Long> {

    /**
     * Used both in the DDL below and as the table greenDAO targets, so renaming it means migrating
     * existing databases.
     */
    public static final String TABLENAME = "x18_cookie_table";

    /**
     * Properties of entity CartoonVulgarBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make _id the greenDAO key; the bean field behind it
         * is rowId, reached through getRowId and setRowId.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * The int columns are stored as SQLite INTEGER and bound with bindLong, which widens the
         * int without loss.
         */
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Cartoonid = new Property(2, int.class, "cartoonid", false, "CARTOONID");
        public final static Property Vulgar = new Property(3, int.class, "vulgar", false, "VULGAR");
        /**
         * The only column read back with getLong, so time keeps full long range.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }


    public X18CookieTableBeanDao(DaoConfig config) {
        super(config);
    }
    
    public X18CookieTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "x18_cookie_table" (...), so calling it on an existing schema does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"x18_cookie_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"CARTOONID\" INTEGER NOT NULL ," + // 2: cartoonid
                "\"VULGAR\" INTEGER NOT NULL ," + // 3: vulgar
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"x18_cookie_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartoonVulgarBean entity) {
        // Compiled statements are reused across entities, so clearing first stops an earlier
        // entity's id from staying bound when this one has no id.
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        // A null rowId leaves parameter 1 unbound, which SQLite treats as NULL, so the
        // AUTOINCREMENT primary key assigns a fresh id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());
        stmt.bindLong(4, entity.getVulgar());
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CartoonVulgarBean entity) {
        // Same binding as the DatabaseStatement overload; both must change together or one insert
        // path will write different columns.
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());
        stmt.bindLong(4, entity.getVulgar());
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the row start mid-cursor, e.g. with offset 3 the key is read from column 3
        // and time from column 7.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CartoonVulgarBean readEntity(Cursor cursor, int offset) {
        CartoonVulgarBean entity = new CartoonVulgarBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // cartoonid
            cursor.getInt(offset + 3), // vulgar
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CartoonVulgarBean entity, int offset) {
        // Fills an existing instance in place, field by field in the same column order as the
        // constructor path above.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setCartoonId(cursor.getInt(offset + 2));
        entity.setVulgar(cursor.getInt(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CartoonVulgarBean entity, long rowId) {
        // Copies the id SQLite generated into the bean, so a later update or delete of the same
        // object finds its row.
        entity.setRowId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CartoonVulgarBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartoonVulgarBean entity) {
        return entity.getRowId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True because the bean exposes a setter for every column, which the in-place readEntity
        // depends on.
        return true;
    }
    
}
