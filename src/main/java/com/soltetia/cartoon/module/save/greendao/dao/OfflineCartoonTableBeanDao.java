/*
 * Maps download-section records (DownloadSectionBean) to the SQLite table offline_cartoon_table
 * for greenDAO's AbstractDao base class, which runs all reads and writes through the hooks
 * overridden here. Writes go from entity to bindValues, which fills a prepared statement's 17
 * parameters in column order. Reads go from cursor to readEntity, which builds or refreshes a bean
 * from 17 consecutive columns starting at an offset. The _id row id is the key: a new bean gets it
 * back through updateKeyAfterInsert, and getKey and readKey let the base class match rows to
 * beans. The column order in Properties, createTable, bindValues and readEntity must stay
 * identical.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.DownloadSectionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "offline_cartoon_table".
*/
public class OfflineCartoonTableBeanDao extends AbstractDao<DownloadSectionBean, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable repeat as literal text.
     */
    public static final String TABLENAME = "offline_cartoon_table";

    /**
     * Properties of entity DownloadSectionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: column i is bound at statement index i+1 and read at
         * cursor offset+i, so reordering here without changing bindValues and readEntity shifts
         * every field. Only _id is flagged as primary key (fourth argument true).
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * int properties map to INTEGER NOT NULL columns and String properties to nullable TEXT
         * columns.
         */
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Cartoonid = new Property(2, int.class, "cartoonid", false, "CARTOONID");
        public final static Property Cartoonname = new Property(3, String.class, "cartoonname", false, "CARTOONNAME");
        public final static Property Cartoonpic = new Property(4, String.class, "cartoonpic", false, "CARTOONPIC");
        public final static Property Sectionname = new Property(5, String.class, "sectionname", false, "SECTIONNAME");
        public final static Property Sectionnametitle = new Property(6, String.class, "sectionnametitle", false, "SECTIONNAMETITLE");
        public final static Property Sectionid = new Property(7, int.class, "sectionid", false, "SECTIONID");
        public final static Property Count = new Property(8, int.class, "count", false, "COUNT");
        public final static Property Curcount = new Property(9, int.class, "curcount", false, "CURCOUNT");
        public final static Property Sectiontype = new Property(10, int.class, "sectiontype", false, "SECTIONTYPE");
        public final static Property Chaptertype = new Property(11, int.class, "chaptertype", false, "CHAPTERTYPE");
        public final static Property Offlinestate = new Property(12, int.class, "offlinestate", false, "OFFLINESTATE");
        public final static Property Localurl = new Property(13, String.class, "localurl", false, "LOCALURL");
        public final static Property Finishsectionids = new Property(14, String.class, "finishsectionids", false, "FINISHSECTIONIDS");
        public final static Property Sectionsort = new Property(15, int.class, "sectionsort", false, "SECTIONSORT");
        public final static Property Isover = new Property(16, int.class, "isover", false, "ISOVER");
    };


    /**
     * Builds the DAO from the config alone, without a session.
     */
    public OfflineCartoonTableBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class.
     */
    public OfflineCartoonTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; primitive int fields get
        // NOT NULL because they cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"offline_cartoon_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"CARTOONID\" INTEGER NOT NULL ," + // 2: cartoonid
                "\"CARTOONNAME\" TEXT," + // 3: cartoonname
                "\"CARTOONPIC\" TEXT," + // 4: cartoonpic
                "\"SECTIONNAME\" TEXT," + // 5: sectionname
                "\"SECTIONNAMETITLE\" TEXT," + // 6: sectionnametitle
                "\"SECTIONID\" INTEGER NOT NULL ," + // 7: sectionid
                "\"COUNT\" INTEGER NOT NULL ," + // 8: count
                "\"CURCOUNT\" INTEGER NOT NULL ," + // 9: curcount
                "\"SECTIONTYPE\" INTEGER NOT NULL ," + // 10: sectiontype
                "\"CHAPTERTYPE\" INTEGER NOT NULL ," + // 11: chaptertype
                "\"OFFLINESTATE\" INTEGER NOT NULL ," + // 12: offlinestate
                "\"LOCALURL\" TEXT," + // 13: localurl
                "\"FINISHSECTIONIDS\" TEXT," + // 14: finishsectionids
                "\"SECTIONSORT\" INTEGER NOT NULL ," + // 15: sectionsort
                "\"ISOVER\" INTEGER NOT NULL );"); // 16: isover
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"offline_cartoon_table\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadSectionBean entity) {
        // Clearing first matters because statements are reused: any parameter left unbound below
        // must be NULL, not the previous entity's value.
        stmt.clearBindings();
 
        // A null row id leaves parameter 1 NULL, so on insert SQLite picks a new id larger than
        // any issued before, e.g. 6 after ids 1 to 5.
        Long _id = entity.getRowId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Statement indexes are 1-based, one above the Property ordinal: userid has ordinal 1 and
        // goes to index 2.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());
 
        // Null strings are skipped and stay NULL from clearBindings, matching the nullable TEXT
        // column.
        String cartoonname = entity.getCartoonName();
        if (cartoonname != null) {
            stmt.bindString(4, cartoonname);
        }
 
        String cartoonpic = entity.getCartoonPic();
        if (cartoonpic != null) {
            stmt.bindString(5, cartoonpic);
        }
 
        String sectionname = entity.getSectionName();
        if (sectionname != null) {
            stmt.bindString(6, sectionname);
        }
 
        String sectionnametitle = entity.getSectionNameTitle();
        if (sectionnametitle != null) {
            stmt.bindString(7, sectionnametitle);
        }
        // int getters widen to long for bindLong; sectionid, ordinal 7, goes to index 8.
        stmt.bindLong(8, entity.getSectionId());
        stmt.bindLong(9, entity.getCount());
        stmt.bindLong(10, entity.getCurCount());
        stmt.bindLong(11, entity.getSectionType());
        stmt.bindLong(12, entity.getChapterType());
        stmt.bindLong(13, entity.getOfflineState());
 
        String localurl = entity.getLocalUrl();
        if (localurl != null) {
            stmt.bindString(14, localurl);
        }
 
        String finishsectionids = entity.getFinishSectionIds();
        if (finishsectionids != null) {
            stmt.bindString(15, finishsectionids);
        }
        // The last two indexes, 16 and 17, close the 17 columns; adding a column means a new index
        // here and in the other overload.
        stmt.bindLong(16, entity.getSectionSort());
        stmt.bindLong(17, entity.getIsOver());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadSectionBean entity) {
        // Same binding as the SQLiteStatement overload but on greenDAO's DatabaseStatement; change
        // both together or the two write paths store different values.
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());
 
        String cartoonname = entity.getCartoonName();
        if (cartoonname != null) {
            stmt.bindString(4, cartoonname);
        }
 
        String cartoonpic = entity.getCartoonPic();
        if (cartoonpic != null) {
            stmt.bindString(5, cartoonpic);
        }
 
        String sectionname = entity.getSectionName();
        if (sectionname != null) {
            stmt.bindString(6, sectionname);
        }
 
        String sectionnametitle = entity.getSectionNameTitle();
        if (sectionnametitle != null) {
            stmt.bindString(7, sectionnametitle);
        }
        stmt.bindLong(8, entity.getSectionId());
        stmt.bindLong(9, entity.getCount());
        stmt.bindLong(10, entity.getCurCount());
        stmt.bindLong(11, entity.getSectionType());
        stmt.bindLong(12, entity.getChapterType());
        stmt.bindLong(13, entity.getOfflineState());
 
        String localurl = entity.getLocalUrl();
        if (localurl != null) {
            stmt.bindString(14, localurl);
        }
 
        String finishsectionids = entity.getFinishSectionIds();
        if (finishsectionids != null) {
            stmt.bindString(15, finishsectionids);
        }
        stmt.bindLong(16, entity.getSectionSort());
        stmt.bindLong(17, entity.getIsOver());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DownloadSectionBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DownloadSectionBean entity) {
        // True once a row id is set, either from updateKeyAfterInsert, from readEntity or by hand.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh an existing bean in place through the
        // three-argument readEntity.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public DownloadSectionBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of _id, non-zero when these columns follow others in a joined
        // query, e.g. offset 5 reads _id at column 5 and isover at 21. TEXT columns are checked
        // with isNull so NULL comes back as null; argument order must follow the bean constructor.
        DownloadSectionBean entity = new DownloadSectionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // cartoonid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cartoonname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cartoonpic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sectionname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sectionnametitle
            cursor.getInt(offset + 7), // sectionid
            cursor.getInt(offset + 8), // count
            cursor.getInt(offset + 9), // curcount
            cursor.getInt(offset + 10), // sectiontype
            cursor.getInt(offset + 11), // chaptertype
            cursor.getInt(offset + 12), // offlinestate
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // localurl
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // finishsectionids
            cursor.getInt(offset + 15), // sectionsort
            cursor.getInt(offset + 16) // isover
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadSectionBean entity, int offset) {
        // Overwrites every field, row id included, from the same 17 columns used by the
        // constructor path.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setCartoonId(cursor.getInt(offset + 2));
        entity.setCartoonName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCartoonPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSectionName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSectionNameTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSectionId(cursor.getInt(offset + 7));
        entity.setCount(cursor.getInt(offset + 8));
        entity.setCurCount(cursor.getInt(offset + 9));
        entity.setSectionType(cursor.getInt(offset + 10));
        entity.setChapterType(cursor.getInt(offset + 11));
        entity.setOfflineState(cursor.getInt(offset + 12));
        entity.setLocalUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFinishSectionIds(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSectionSort(cursor.getInt(offset + 15));
        entity.setIsOver(cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DownloadSectionBean entity, long rowId) {
        // The base class passes SQLite's new row id here after an insert; storing it on the bean
        // makes later updates and deletes hit that row.
        entity.setRowId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column so the base class can look for an already loaded bean before
        // building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }  
    
}
