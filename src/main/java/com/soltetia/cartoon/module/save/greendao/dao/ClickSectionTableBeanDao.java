/*
 * Persists SectionClickBean objects as rows of the SQLite table click_section_table through
 * greenDAO's AbstractDao, keyed by a nullable Long _id. Each row holds two NOT NULL integer ids
 * and a nullable SECTIONCLICKTIME text column. bindValues writes the fields to parameters 1 to 4,
 * and readKey and both readEntity methods read them back from a cursor at an offset.
 * updateKeyAfterInsert returns the SQLite-assigned id to the entity, so hasKey changes from false
 * to true after the first insert.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.SectionClickBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "click_section_table".
*/
public class ClickSectionTableBeanDao extends AbstractDao<SectionClickBean, Long> {

    public static final String TABLENAME = "click_section_table";

    /**
     * Properties of entity SectionClickBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property positions 0 to 3 must match the CREATE TABLE order, and each bind index is the
         * ordinal plus one.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Mangaid = new Property(1, int.class, "mangaid", false, "MANGAID");
        public final static Property Sectionid = new Property(2, int.class, "sectionid", false, "SECTIONID");
        public final static Property Sectionclicktime = new Property(3, String.class, "sectionclicktime", false, "SECTIONCLICKTIME");
    }


    public ClickSectionTableBeanDao(DaoConfig config) {
        super(config);
    }
    public ClickSectionTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The click time is stored as TEXT, so it is compared as a string in any SQL ordering.
        db.execSQL("CREATE TABLE " + constraint + "\"click_section_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MANGAID\" INTEGER NOT NULL ," + // 1: mangaid
                "\"SECTIONID\" INTEGER NOT NULL ," + // 2: sectionid
                "\"SECTIONCLICKTIME\" TEXT);"); // 3: sectionclicktime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"click_section_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SectionClickBean entity) {
        // Clearing is needed because the statement is shared: a null sectionClickTime would
        // otherwise leave the previous row's time bound to parameter 4.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // mangaId and sectionId are bound unconditionally because they are primitives and their
        // columns are NOT NULL.
        stmt.bindLong(2, entity.getMangaId());
        stmt.bindLong(3, entity.getSectionId());
 
        String sectionClickTime = entity.getSectionClickTime();
        if (sectionClickTime != null) {
            stmt.bindString(4, sectionClickTime);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SectionClickBean entity) {
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getMangaId());
        stmt.bindLong(3, entity.getSectionId());
 
        String sectionClickTime = entity.getSectionClickTime();
        if (sectionClickTime != null) {
            stmt.bindString(4, sectionClickTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL there is returned as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SectionClickBean readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 3 give _id, mangaid, sectionid and sectionclicktime; with
        // offset 2 the same fields come from columns 2 to 5.
        SectionClickBean entity = new SectionClickBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // mangaid
            cursor.getInt(offset + 2), // sectionid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // sectionclicktime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SectionClickBean entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMangaId(cursor.getInt(offset + 1));
        entity.setSectionId(cursor.getInt(offset + 2));
        entity.setSectionClickTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SectionClickBean entity, long rowId) {
        // The rowId argument is the id SQLite gave the new row; storing it lets later updates and
        // deletes find this entity's row.
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SectionClickBean entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SectionClickBean entity) {
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows from these entities as well as insert
        // them.
        return true;
    }
    
}
