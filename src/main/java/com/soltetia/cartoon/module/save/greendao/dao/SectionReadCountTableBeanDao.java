/*
 * greenDAO data access object for per-section read records; each MangaReadBean row holds a user
 * id, a manga id and a section id, keyed by an autoincrement _id. greenDAO binds entities into
 * statements through bindValues, rebuilds them from cursor rows through readEntity and readKey,
 * and writes the generated id back through updateKeyAfterInsert. createTable and dropTable run
 * directly on a Database.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.MangaReadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MangaReadBean to section_read_count_table, with the entity's rowId holding the _id column. The
 * Properties ordinals, the CREATE TABLE order and the bind and cursor indexes must stay aligned.
 */
public class SectionReadCountTableBeanDao extends AbstractDao<MangaReadBean, Long> {

    public static final String TABLENAME = "section_read_count_table";

    /**
     * Properties of entity MangaReadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Mangaid = new Property(2, int.class, "mangaid", false, "MANGAID");
        public final static Property Sectionid = new Property(3, int.class, "sectionid", false, "SECTIONID");
    }


    public SectionReadCountTableBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SectionReadCountTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, creation fails if the table already exists; with true, a
        // repeated call does nothing.
        db.execSQL("CREATE TABLE " + constraint + "\"section_read_count_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"MANGAID\" INTEGER NOT NULL ," + // 2: mangaid
                "\"SECTIONID\" INTEGER NOT NULL );"); // 3: sectionid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"section_read_count_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MangaReadBean entity) {
        // Clearing matters because the statement may be reused; otherwise an unbound _id would
        // keep the previous row's value.
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        // A null rowId leaves slot 1 unbound, so AUTOINCREMENT picks the id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // The three ids are ints widened to long for binding and are always bound, matching their
        // NOT NULL columns; slot n carries Properties ordinal n - 1, so SECTIONID, ordinal 3,
        // binds at 4.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMangaId());
        stmt.bindLong(4, entity.getSectionId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MangaReadBean entity) {
        // Must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMangaId());
        stmt.bindLong(4, entity.getSectionId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MangaReadBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; the id columns use getInt because the bean
        // holds ints, and the stored values were bound from ints, so nothing is cut off.
        MangaReadBean entity = new MangaReadBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // mangaid
            cursor.getInt(offset + 3) // sectionid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MangaReadBean entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the constructor form.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setMangaId(cursor.getInt(offset + 2));
        entity.setSectionId(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MangaReadBean entity, long rowId) {
        // Stores SQLite's generated row id in the entity, so later updates and deletes of that
        // object reach its row.
        entity.setRowId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MangaReadBean entity) {
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MangaReadBean entity) {
        // entity must not be null here, although getKey accepts null.
        return entity.getRowId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
