/*
 * Stores ListCacheBean objects in the SQLite table classify_list_table via greenDAO's AbstractDao,
 * with _id as a nullable Long key. Writes go through bindValues, which fills parameters 1 to 5
 * from the entity. Reads go through readKey and the readEntity pair, which pull the same five
 * columns from a cursor at a given offset, and updateKeyAfterInsert, getKey and hasKey tie the row
 * id back to the entity. LISTLABEL, LISTLABELID and LISTSORT are NOT NULL integers and LISTJSON is
 * nullable text, and all positions must line up across the SQL, Properties, binds and cursor
 * reads.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.ListCacheBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "classify_list_table".
*/
public class ClassifyListTableBeanDao extends AbstractDao<ListCacheBean, Long> {

    public static final String TABLENAME = "classify_list_table";

    /**
     * Properties of entity ListCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 equal the column positions used by readEntity, and only _id is flagged
         * as the key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Listlabel = new Property(1, int.class, "listlabel", false, "LISTLABEL");
        public final static Property Listlabelid = new Property(2, int.class, "listlabelid", false, "LISTLABELID");
        public final static Property Listsort = new Property(3, int.class, "listsort", false, "LISTSORT");
        public final static Property Listjson = new Property(4, String.class, "listjson", false, "LISTJSON");
    }


    public ClassifyListTableBeanDao(DaoConfig config) {
        super(config);
    }
    public ClassifyListTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"classify_list_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"LISTLABEL\" INTEGER NOT NULL ," + // 1: listlabel
                "\"LISTLABELID\" INTEGER NOT NULL ," + // 2: listlabelid
                "\"LISTSORT\" INTEGER NOT NULL ," + // 3: listsort
                "\"LISTJSON\" TEXT);"); // 4: listjson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"classify_list_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListCacheBean entity) {
        // Clearing first keeps a value from the previous entity out of this one: a null listJson
        // would otherwise reuse the last bound text in parameter 5.
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        // A null rowId binds nothing, so NULL goes into _id and SQLite picks the key; a set rowId
        // writes that exact _id.
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // The int getters widen to long for bindLong, so every int value round-trips unchanged
        // through getInt.
        stmt.bindLong(2, entity.getListLabel());
        stmt.bindLong(3, entity.getListLabelId());
        stmt.bindLong(4, entity.getListSort());
 
        String listJson = entity.getListJson();
        if (listJson != null) {
            stmt.bindString(5, listJson);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListCacheBean entity) {
        stmt.clearBindings();
 
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getListLabel());
        stmt.bindLong(3, entity.getListLabelId());
        stmt.bindLong(4, entity.getListSort());
 
        String listJson = entity.getListJson();
        if (listJson != null) {
            stmt.bindString(5, listJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ListCacheBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor order _id, listlabel, listlabelid, listsort,
        // listjson; with offset 3 the key is read from column 3 and listjson from column 7.
        ListCacheBean entity = new ListCacheBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // listlabel
            cursor.getInt(offset + 2), // listlabelid
            cursor.getInt(offset + 3), // listsort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // listjson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ListCacheBean entity, int offset) {
        // Overwrites every field of an existing entity, including rowId, so a reused object keeps
        // nothing from its earlier row.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setListLabel(cursor.getInt(offset + 1));
        entity.setListLabelId(cursor.getInt(offset + 2));
        entity.setListSort(cursor.getInt(offset + 3));
        entity.setListJson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ListCacheBean entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ListCacheBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ListCacheBean entity) {
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
