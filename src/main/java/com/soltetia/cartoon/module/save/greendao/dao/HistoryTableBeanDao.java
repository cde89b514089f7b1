/*
 * Maps MangaDetailBean2 objects to rows of the SQLite table history_table through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, loads or deletes. Each of the 25
 * fields has one position that four places must agree on: its Property ordinal, its column in
 * createTable, its 1-based statement index in bindValues (the ordinal plus one) and its cursor
 * column (offset plus the ordinal). The key is the nullable Long rowId in the _id column. An
 * insert binds the entity's fields, updateKeyAfterInsert copies the generated id back onto the
 * object, and the read methods build or refill objects from a cursor.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.MangaDetailBean2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "history_table".
 */
public class HistoryTableBeanDao extends AbstractDao<MangaDetailBean2, Long> {

    /**
     * Table name for this entity; createTable and dropTable repeat it as string literals instead
     * of reading this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "history_table";

    /**
     * Properties of entity MangaDetailBean2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true argument. The third argument is the
         * Java property name and the last is the column name as it appears in the SQL.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Mangaid = new Property(2, int.class, "mangaid", false, "MANGAID");
        public final static Property Manganame = new Property(3, String.class, "manganame", false, "MANGANAME");
        public final static Property Mangacover = new Property(4, String.class, "mangacover", false, "MANGACOVER");
        public final static Property Sectionname = new Property(5, String.class, "sectionname", false, "SECTIONNAME");
        public final static Property Sectiontitle = new Property(6, String.class, "sectiontitle", false, "SECTIONTITLE");
        public final static Property Readsection = new Property(7, String.class, "readsection", false, "READSECTION");
        public final static Property Readsectionid = new Property(8, int.class, "readsectionid", false, "READSECTIONID");
        public final static Property Readsectiontitle = new Property(9, String.class, "readsectiontitle", false, "READSECTIONTITLE");
        public final static Property Readsectionpage = new Property(10, int.class, "readsectionpage", false, "READSECTIONPAGE");
        public final static Property Readsectionapppage = new Property(11, int.class, "readsectionapppage", false, "READSECTIONAPPPAGE");
        public final static Property Isnewest = new Property(12, int.class, "isnewest", false, "ISNEWEST");
        public final static Property Isserialize = new Property(13, int.class, "isserialize", false, "ISSERIALIZE");
        /**
         * One of only two long-typed fields, the other being Synctime at ordinal 17. Both are read
         * with getLong, while every other numeric field here is an int read with getInt.
         */
        public final static Property MangaLastUpdateTime = new Property(14, long.class, "mangaLastUpdateTime", false, "MANGA_LAST_UPDATE_TIME");
        public final static Property ChapterType = new Property(15, int.class, "chapterType", false, "CHAPTER_TYPE");
        public final static Property MangaHideReason = new Property(16, String.class, "mangaHideReason", false, "MANGA_HIDE_REASON");
        public final static Property Synctime = new Property(17, long.class, "synctime", false, "SYNCTIME");
        public final static Property Clip_page = new Property(18, int.class, "clip_page", false, "CLIP_PAGE");
        public final static Property Isadd = new Property(19, int.class, "isadd", false, "ISADD");
        public final static Property Iscache = new Property(20, int.class, "iscache", false, "ISCACHE");
        public final static Property Isshowmoment = new Property(21, int.class, "isshowmoment", false, "ISSHOWMOMENT");
        public final static Property Isover = new Property(22, int.class, "isover", false, "ISOVER");
        public final static Property MangaAuthor = new Property(23, String.class, "mangaAuthor", false, "MANGA_AUTHOR");
        /**
         * Ordinal 24 is the last. A new column needs ordinal 25, an entry in CREATE TABLE, a bind
         * at index 26 in both bindValues overloads and a read at offset plus 25 in both readEntity
         * methods.
         */
        public final static Property MangaType = new Property(24, int.class, "mangaType", false, "MANGA_TYPE");
    }


    /**
     * Builds the DAO from the table configuration alone; the overload below also passes the owning
     * DaoSession to AbstractDao.
     */
    public HistoryTableBeanDao(DaoConfig config) {
        super(config);
    }

    public HistoryTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "history_table",
        // so running it when the table already exists does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow the Property ordinals. Every int and long field is NOT
        // NULL, which matches readEntity reading those columns without an isNull check, while the
        // TEXT columns allow NULL. AUTOINCREMENT keeps SQLite from reusing the ids of deleted
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"history_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: rowId
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"MANGAID\" INTEGER NOT NULL ," + // 2: mangaid
                "\"MANGANAME\" TEXT," + // 3: manganame
                "\"MANGACOVER\" TEXT," + // 4: mangacover
                "\"SECTIONNAME\" TEXT," + // 5: sectionname
                "\"SECTIONTITLE\" TEXT," + // 6: sectiontitle
                "\"READSECTION\" TEXT," + // 7: readsection
                "\"READSECTIONID\" INTEGER NOT NULL ," + // 8: readsectionid
                "\"READSECTIONTITLE\" TEXT," + // 9: readsectiontitle
                "\"READSECTIONPAGE\" INTEGER NOT NULL ," + // 10: readsectionpage
                "\"READSECTIONAPPPAGE\" INTEGER NOT NULL ," + // 11: readsectionapppage
                "\"ISNEWEST\" INTEGER NOT NULL ," + // 12: isnewest
                "\"ISSERIALIZE\" INTEGER NOT NULL ," + // 13: isserialize
                "\"MANGA_LAST_UPDATE_TIME\" INTEGER NOT NULL ," + // 14: mangaLastUpdateTime
                "\"CHAPTER_TYPE\" INTEGER NOT NULL ," + // 15: chapterType
                "\"MANGA_HIDE_REASON\" TEXT," + // 16: mangaHideReason
                "\"SYNCTIME\" INTEGER NOT NULL ," + // 17: synctime
                "\"CLIP_PAGE\" INTEGER NOT NULL ," + // 18: clip_page
                "\"ISADD\" INTEGER NOT NULL ," + // 19: isadd
                "\"ISCACHE\" INTEGER NOT NULL ," + // 20: iscache
                "\"ISSHOWMOMENT\" INTEGER NOT NULL ," + // 21: isshowmoment
                "\"ISOVER\" INTEGER NOT NULL ," + // 22: isover
                "\"MANGA_AUTHOR\" TEXT," + // 23: mangaAuthor
                "\"MANGA_TYPE\" INTEGER NOT NULL );"); // 24: mangaType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, for example, the statement is DROP TABLE "history_table", which
        // fails when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"history_table\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's DatabaseStatement
     * wrapper. The SQLiteStatement overload below binds the same values at the same indexes, so a
     * change to one must be made to both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MangaDetailBean2 entity) {
        // Clearing first resets every parameter to NULL, so the null checks below can simply skip
        // a binding. A null string then stays NULL in its column, and no value from an earlier use
        // of the statement carries over.
        stmt.clearBindings();

        // A null rowId leaves parameter 1 NULL, so SQLite generates a new _id on insert; a rowId
        // that is set is written as given.
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // Statement indexes are 1-based, one above the Property ordinal, so userid (ordinal 1)
        // binds at index 2. Int getters widen to long for bindLong.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMangaId());

        String manganame = entity.getMangaName();
        if (manganame != null) {
            stmt.bindString(4, manganame);
        }

        String mangacover = entity.getMangaCover();
        if (mangacover != null) {
            stmt.bindString(5, mangacover);
        }

        String sectionname = entity.getSectionName();
        if (sectionname != null) {
            stmt.bindString(6, sectionname);
        }

        String sectiontitle = entity.getSectionTitle();
        if (sectiontitle != null) {
            stmt.bindString(7, sectiontitle);
        }

        String readsection = entity.getReadSection();
        if (readsection != null) {
            stmt.bindString(8, readsection);
        }
        stmt.bindLong(9, entity.getReadSectionId());

        String readsectiontitle = entity.getReadSectionTitle();
        if (readsectiontitle != null) {
            stmt.bindString(10, readsectiontitle);
        }
        stmt.bindLong(11, entity.getReadSectionPage());
        stmt.bindLong(12, entity.getReadSectionAppPage());
        stmt.bindLong(13, entity.getIsNewest());
        stmt.bindLong(14, entity.getIsSerialize());
        stmt.bindLong(15, entity.getMangaLastUpdateTime());
        stmt.bindLong(16, entity.getChapterType());

        String mangaHideReason = entity.getMangaHideReason();
        if (mangaHideReason != null) {
            stmt.bindString(17, mangaHideReason);
        }
        stmt.bindLong(18, entity.getSyncTime());
        stmt.bindLong(19, entity.getClipPage());
        stmt.bindLong(20, entity.getIsAdd());
        stmt.bindLong(21, entity.getIsCache());
        stmt.bindLong(22, entity.getIsShowMoment());
        stmt.bindLong(23, entity.getIsOver());

        // mangaAuthor has ordinal 23, so it binds at index 24 and readEntity reads it back from
        // offset plus 23.
        String mangaAuthor = entity.getMangaAuthor();
        if (mangaAuthor != null) {
            stmt.bindString(24, mangaAuthor);
        }
        stmt.bindLong(25, entity.getMangaType());
    }

    /**
     * Binds the same values at the same indexes as the DatabaseStatement overload, for a plain
     * Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MangaDetailBean2 entity) {
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMangaId());

        String manganame = entity.getMangaName();
        if (manganame != null) {
            stmt.bindString(4, manganame);
        }

        String mangacover = entity.getMangaCover();
        if (mangacover != null) {
            stmt.bindString(5, mangacover);
        }

        String sectionname = entity.getSectionName();
        if (sectionname != null) {
            stmt.bindString(6, sectionname);
        }

        String sectiontitle = entity.getSectionTitle();
        if (sectiontitle != null) {
            stmt.bindString(7, sectiontitle);
        }

        String readsection = entity.getReadSection();
        if (readsection != null) {
            stmt.bindString(8, readsection);
        }
        stmt.bindLong(9, entity.getReadSectionId());

        String readsectiontitle = entity.getReadSectionTitle();
        if (readsectiontitle != null) {
            stmt.bindString(10, readsectiontitle);
        }
        stmt.bindLong(11, entity.getReadSectionPage());
        stmt.bindLong(12, entity.getReadSectionAppPage());
        stmt.bindLong(13, entity.getIsNewest());
        stmt.bindLong(14, entity.getIsSerialize());
        stmt.bindLong(15, entity.getMangaLastUpdateTime());
        stmt.bindLong(16, entity.getChapterType());

        String mangaHideReason = entity.getMangaHideReason();
        if (mangaHideReason != null) {
            stmt.bindString(17, mangaHideReason);
        }
        stmt.bindLong(18, entity.getSyncTime());
        stmt.bindLong(19, entity.getClipPage());
        stmt.bindLong(20, entity.getIsAdd());
        stmt.bindLong(21, entity.getIsCache());
        stmt.bindLong(22, entity.getIsShowMoment());
        stmt.bindLong(23, entity.getIsOver());

        String mangaAuthor = entity.getMangaAuthor();
        if (mangaAuthor != null) {
            stmt.bindString(24, mangaAuthor);
        }
        stmt.bindLong(25, entity.getMangaType());
    }

    /**
     * Returning true declares that entities of this type can be modified in place.
     * updateKeyAfterInsert and the refill form of readEntity both do this by calling setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Receives the row id that SQLite assigned on insert. Storing it on the entity lets later
     * update or delete calls for the same object find its row through getKey.
     */
    @Override
    protected final Long updateKeyAfterInsert(MangaDetailBean2 entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(MangaDetailBean2 entity) {
        if (entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads rowId without a null check, so it expects a non-null entity. It
     * returns true once the object has a database id.
     */
    @Override
    public boolean hasKey(MangaDetailBean2 entity) {
        return entity.getRowId() != null;
    }

    /**
     * Builds a new bean from the cursor's current row. Offset is the index of the row's _id
     * column, so the same code can read a row whose columns start later in a wider cursor. rowId
     * and the text columns go through isNull so that SQL NULL becomes Java null; the NOT NULL int
     * and long columns are read directly.
     */
    @Override
    public MangaDetailBean2 readEntity(Cursor cursor, int offset) {
        MangaDetailBean2 entity = new MangaDetailBean2(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
                cursor.getInt(offset + 1), // userid
                cursor.getInt(offset + 2), // mangaid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // manganame
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mangacover
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sectionname
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sectiontitle
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // readsection
                cursor.getInt(offset + 8), // readsectionid
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // readsectiontitle
                cursor.getInt(offset + 10), // readsectionpage
                cursor.getInt(offset + 11), // readsectionapppage
                cursor.getInt(offset + 12), // isnewest
                cursor.getInt(offset + 13), // isserialize
                cursor.getLong(offset + 14), // mangaLastUpdateTime
                cursor.getInt(offset + 15), // chapterType
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mangaHideReason
                cursor.getLong(offset + 17), // synctime
                cursor.getInt(offset + 18), // clip_page
                cursor.getInt(offset + 19), // isadd
                cursor.getInt(offset + 20), // iscache
                cursor.getInt(offset + 21), // isshowmoment
                cursor.getInt(offset + 22), // isover
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // mangaAuthor
                cursor.getInt(offset + 24) // mangaType
        );
        return entity;
    }

    /**
     * Refills an existing bean with the same column mapping as the constructor form above. Every
     * field is overwritten, rowId included, so nothing from the object's previous state remains.
     */
    @Override
    public void readEntity(Cursor cursor, MangaDetailBean2 entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setMangaId(cursor.getInt(offset + 2));
        entity.setMangaName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMangaCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSectionName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSectionTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReadSection(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReadSectionId(cursor.getInt(offset + 8));
        entity.setReadSectionTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReadSectionPage(cursor.getInt(offset + 10));
        entity.setReadSectionAppPage(cursor.getInt(offset + 11));
        entity.setIsNewest(cursor.getInt(offset + 12));
        entity.setIsSerialize(cursor.getInt(offset + 13));
        entity.setMangaLastUpdateTime(cursor.getLong(offset + 14));
        entity.setChapterType(cursor.getInt(offset + 15));
        entity.setMangaHideReason(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSyncTime(cursor.getLong(offset + 17));
        entity.setClipPage(cursor.getInt(offset + 18));
        entity.setIsAdd(cursor.getInt(offset + 19));
        entity.setIsCache(cursor.getInt(offset + 20));
        entity.setIsShowMoment(cursor.getInt(offset + 21));
        entity.setIsOver(cursor.getInt(offset + 22));
        entity.setMangaAuthor(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMangaType(cursor.getInt(offset + 24));
    }

    /**
     * Reads only the _id column at offset, returning null when it is NULL, so the key can be read
     * without building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
