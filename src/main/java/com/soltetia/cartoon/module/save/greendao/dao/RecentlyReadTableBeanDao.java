/*
 * Stores reading-history records (ReadHistoryBean) in recently_read_table through greenDAO's
 * AbstractDao, supplying the schema and the column-by-column conversion between bean and row.
 * Inserts and updates go through bindValues, which fills 18 statement parameters in Properties
 * order. Queries go through readEntity, which builds a new bean or overwrites an existing one from
 * 18 consecutive cursor columns. The auto-incremented _id is the key and is copied back onto the
 * bean by updateKeyAfterInsert. Several accessor names differ from column names, so the mapping
 * below, not the names, decides which field lands in which column.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.ReadHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "recently_read_table".
*/
public class RecentlyReadTableBeanDao extends AbstractDao<ReadHistoryBean, Long> {

    /**
     * Must match the quoted name that createTable and dropTable repeat as literal text.
     */
    public static final String TABLENAME = "recently_read_table";

    /**
     * Properties of entity ReadHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal fixes both the statement index (ordinal+1) and the cursor column
         * (offset+ordinal); all 18 must stay in the same order in createTable, bindValues and
         * readEntity.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Cartoonid = new Property(2, int.class, "cartoonid", false, "CARTOONID");
        public final static Property Sectionid = new Property(3, int.class, "sectionid", false, "SECTIONID");
        public final static Property Cartoonname = new Property(4, String.class, "cartoonname", false, "CARTOONNAME");
        public final static Property Hadsaw = new Property(5, String.class, "hadsaw", false, "HADSAW");
        public final static Property Sectiontitle = new Property(6, String.class, "sectiontitle", false, "SECTIONTITLE");
        public final static Property Newsection = new Property(7, String.class, "newsection", false, "NEWSECTION");
        public final static Property Newsectionid = new Property(8, int.class, "newsectionid", false, "NEWSECTIONID");
        /**
         * NEWSECTIONTITLE holds an int filled from getNewSectionTitleId, while the string title is
         * kept in NEWSECTIONTITLE2 at ordinal 14 via getNewSectionTitle.
         */
        public final static Property Newsectiontitle = new Property(9, int.class, "newsectiontitle", false, "NEWSECTIONTITLE");
        public final static Property Time = new Property(10, String.class, "time", false, "TIME");
        public final static Property Cartoonpic = new Property(11, String.class, "cartoonpic", false, "CARTOONPIC");
        public final static Property Readsectionpage = new Property(12, int.class, "readsectionpage", false, "READSECTIONPAGE");
        public final static Property Readsectionapppage = new Property(13, int.class, "readsectionapppage", false, "READSECTIONAPPPAGE");
        public final static Property Newsectiontitle2 = new Property(14, String.class, "newsectiontitle2", false, "NEWSECTIONTITLE2");
        public final static Property Sync_time = new Property(15, String.class, "sync_time", false, "SYNC_TIME");
        /**
         * Property name isSerialize maps to column IS_SERIALIZE; on the bean it is read and
         * written through getSerialized and setSerialized.
         */
        public final static Property IsSerialize = new Property(16, int.class, "isSerialize", false, "IS_SERIALIZE");
        public final static Property Clip_page = new Property(17, int.class, "clip_page", false, "CLIP_PAGE");
    };


    /**
     * Builds the DAO from the config alone, without a session.
     */
    public RecentlyReadTableBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to the base class.
     */
    public RecentlyReadTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // int fields become INTEGER NOT NULL and String fields nullable TEXT; AUTOINCREMENT stops
        // ids of deleted rows being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"recently_read_table\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"CARTOONID\" INTEGER NOT NULL ," + // 2: cartoonid
                "\"SECTIONID\" INTEGER NOT NULL ," + // 3: sectionid
                "\"CARTOONNAME\" TEXT," + // 4: cartoonname
                "\"HADSAW\" TEXT," + // 5: hadsaw
                "\"SECTIONTITLE\" TEXT," + // 6: sectiontitle
                "\"NEWSECTION\" TEXT," + // 7: newsection
                "\"NEWSECTIONID\" INTEGER NOT NULL ," + // 8: newsectionid
                "\"NEWSECTIONTITLE\" INTEGER NOT NULL ," + // 9: newsectiontitle
                "\"TIME\" TEXT," + // 10: time
                "\"CARTOONPIC\" TEXT," + // 11: cartoonpic
                "\"READSECTIONPAGE\" INTEGER NOT NULL ," + // 12: readsectionpage
                "\"READSECTIONAPPPAGE\" INTEGER NOT NULL ," + // 13: readsectionapppage
                "\"NEWSECTIONTITLE2\" TEXT," + // 14: newsectiontitle2
                "\"SYNC_TIME\" TEXT," + // 15: sync_time
                "\"IS_SERIALIZE\" INTEGER NOT NULL ," + // 16: isSerialize
                "\"CLIP_PAGE\" INTEGER NOT NULL );"); // 17: clip_page
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"recently_read_table\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadHistoryBean entity) {
        // The statement is reused, so clearing resets every parameter to NULL; values skipped
        // below for being null would otherwise keep the previous entity's data.
        stmt.clearBindings();
 
        // A null row id leaves parameter 1 NULL and SQLite assigns a fresh id on insert, e.g. 6
        // after ids 1 to 5.
        Long _id = entity.getRowId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Indexes are ordinal plus one: userid (ordinal 1) at 2, cartoonid at 3, sectionid at 4.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());
        stmt.bindLong(4, entity.getSectionId());
 
        // Null strings are left unbound so the TEXT column stores NULL.
        String cartoonname = entity.getCartoonName();
        if (cartoonname != null) {
            stmt.bindString(5, cartoonname);
        }
 
        String hadsaw = entity.getHadSaw();
        if (hadsaw != null) {
            stmt.bindString(6, hadsaw);
        }
 
        String sectiontitle = entity.getSectionTitle();
        if (sectiontitle != null) {
            stmt.bindString(7, sectiontitle);
        }
 
        String newsection = entity.getNewSection();
        if (newsection != null) {
            stmt.bindString(8, newsection);
        }
        // Index 10 receives getNewSectionTitleId, the int column NEWSECTIONTITLE, not a string
        // title.
        stmt.bindLong(9, entity.getNewSectionId());
        stmt.bindLong(10, entity.getNewSectionTitleId());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(11, time);
        }
 
        String cartoonpic = entity.getCartoonPic();
        if (cartoonpic != null) {
            stmt.bindString(12, cartoonpic);
        }
        stmt.bindLong(13, entity.getReadSectionPage());
        stmt.bindLong(14, entity.getReadSectionAppPage());
 
        // getNewSectionTitle feeds index 15, column NEWSECTIONTITLE2.
        String newsectiontitle2 = entity.getNewSectionTitle();
        if (newsectiontitle2 != null) {
            stmt.bindString(15, newsectiontitle2);
        }
 
        String sync_time = entity.getSyncTime();
        if (sync_time != null) {
            stmt.bindString(16, sync_time);
        }
        // getSerialized goes to IS_SERIALIZE at index 17; CLIP_PAGE at 18 is the last of the 18
        // columns.
        stmt.bindLong(17, entity.getSerialized());
        stmt.bindLong(18, entity.getClipPage());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadHistoryBean entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement; both must change
        // together or the two write paths store different values.
        stmt.clearBindings();
 
        Long _id = entity.getRowId();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());
        stmt.bindLong(4, entity.getSectionId());
 
        String cartoonname = entity.getCartoonName();
        if (cartoonname != null) {
            stmt.bindString(5, cartoonname);
        }
 
        String hadsaw = entity.getHadSaw();
        if (hadsaw != null) {
            stmt.bindString(6, hadsaw);
        }
 
        String sectiontitle = entity.getSectionTitle();
        if (sectiontitle != null) {
            stmt.bindString(7, sectiontitle);
        }
 
        String newsection = entity.getNewSection();
        if (newsection != null) {
            stmt.bindString(8, newsection);
        }
        stmt.bindLong(9, entity.getNewSectionId());
        stmt.bindLong(10, entity.getNewSectionTitleId());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(11, time);
        }
 
        String cartoonpic = entity.getCartoonPic();
        if (cartoonpic != null) {
            stmt.bindString(12, cartoonpic);
        }
        stmt.bindLong(13, entity.getReadSectionPage());
        stmt.bindLong(14, entity.getReadSectionAppPage());
 
        String newsectiontitle2 = entity.getNewSectionTitle();
        if (newsectiontitle2 != null) {
            stmt.bindString(15, newsectiontitle2);
        }
 
        String sync_time = entity.getSyncTime();
        if (sync_time != null) {
            stmt.bindString(16, sync_time);
        }
        stmt.bindLong(17, entity.getSerialized());
        stmt.bindLong(18, entity.getClipPage());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ReadHistoryBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ReadHistoryBean entity) {
        // True once a row id is set, either after insert, after loading or by hand.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh an existing bean in place with the
        // three-argument readEntity.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public ReadHistoryBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of _id: offset 0 reads columns 0 to 17, offset 3 reads _id at
        // 3 and clip_page at 20. TEXT columns are checked with isNull so NULL maps to null; int
        // columns are NOT NULL and read directly, in the bean constructor's argument order.
        ReadHistoryBean entity = new ReadHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // cartoonid
            cursor.getInt(offset + 3), // sectionid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cartoonname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hadsaw
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sectiontitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // newsection
            cursor.getInt(offset + 8), // newsectionid
            cursor.getInt(offset + 9), // newsectiontitle
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cartoonpic
            cursor.getInt(offset + 12), // readsectionpage
            cursor.getInt(offset + 13), // readsectionapppage
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // newsectiontitle2
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sync_time
            cursor.getInt(offset + 16), // isSerialize
            cursor.getInt(offset + 17) // clip_page
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReadHistoryBean entity, int offset) {
        // Overwrites every field, row id included, from the same 18 columns as the constructor
        // path.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setCartoonId(cursor.getInt(offset + 2));
        entity.setSectionId(cursor.getInt(offset + 3));
        entity.setCartoonName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHadSaw(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSectionTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNewSection(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNewSectionId(cursor.getInt(offset + 8));
        // The int column at offset+9 goes to setNewSectionTitleId; the string title comes from
        // offset+14 into setNewSectionTitle.
        entity.setNewSectionTitleId(cursor.getInt(offset + 9));
        entity.setTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCartoonPic(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReadSectionPage(cursor.getInt(offset + 12));
        entity.setReadSectionAppPage(cursor.getInt(offset + 13));
        entity.setNewSectionTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSyncTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSerialized(cursor.getInt(offset + 16));
        entity.setClipPage(cursor.getInt(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReadHistoryBean entity, long rowId) {
        // Receives SQLite's new row id after insert; setting it on the bean makes later updates
        // and deletes target that row.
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
