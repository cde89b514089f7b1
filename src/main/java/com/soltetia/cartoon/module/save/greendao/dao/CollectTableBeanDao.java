/*
 * Maps collected-manga records between the MangaBean entity and the SQLite table collect_table for
 * greenDAO's AbstractDao base class. The Properties ordinals, the createTable column order, the
 * 1-based indexes in both bindValues overloads and the readEntity cursor offsets all describe one
 * 18-column layout and must move together. Inserts go through bindValues, then
 * updateKeyAfterInsert copies the generated id into the entity's rowId. Queries rebuild beans with
 * readEntity.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.MangaBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key is the nullable rowId that mirrors the _id column. It is null until the entity has
 * been inserted.
 */
public class CollectTableBeanDao extends AbstractDao<MangaBean, Long> {

    /**
     * This must match the table name written literally in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "collect_table";

    /**
     * Properties of entity MangaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position, so a Property with ordinal n is bound at index n
         * + 1 and read at offset + n.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Mangaid = new Property(2, int.class, "mangaid", false, "MANGAID");
        public final static Property Manganame = new Property(3, String.class, "manganame", false, "MANGANAME");
        public final static Property Isnewest = new Property(4, int.class, "isnewest", false, "ISNEWEST");
        public final static Property Mangapic = new Property(5, String.class, "mangapic", false, "MANGAPIC");
        public final static Property Section = new Property(6, String.class, "section", false, "SECTION");
        public final static Property Sectiontitle = new Property(7, String.class, "sectiontitle", false, "SECTIONTITLE");
        public final static Property IsSerialize = new Property(8, int.class, "isSerialize", false, "IS_SERIALIZE");
        public final static Property Chaptertype = new Property(9, int.class, "chaptertype", false, "CHAPTERTYPE");
        /**
         * Unlike collect_list_table, the two time fields here are primitive long values in INTEGER
         * NOT NULL columns, so they are bound and read without null checks.
         */
        public final static Property Sync_time = new Property(10, long.class, "sync_time", false, "SYNC_TIME");
        public final static Property Update_time = new Property(11, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Mangahidereason = new Property(12, String.class, "mangahidereason", false, "MANGAHIDEREASON");
        public final static Property Iscollect = new Property(13, int.class, "iscollect", false, "ISCOLLECT");
        public final static Property Iscache = new Property(14, int.class, "iscache", false, "ISCACHE");
        public final static Property Isshowmoment = new Property(15, int.class, "isshowmoment", false, "ISSHOWMOMENT");
        /**
         * SortTimestamp is also a primitive long, so it can never be null and is always bound.
         */
        public final static Property SortTimestamp = new Property(16, long.class, "sortTimestamp", false, "SORT_TIMESTAMP");
        public final static Property Isover = new Property(17, int.class, "isover", false, "ISOVER");
    }

    public CollectTableBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session-aware form lets the base class tie this DAO to its DaoSession.
     */
    public CollectTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Returning true allows the base class to refill existing MangaBean instances through the
     * three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this on a database that already has collect_table fails.
        // With true, the call is skipped silently.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the five String fields become nullable TEXT columns. Every numeric field, including
        // the three long time values, is INTEGER NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"collect_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"MANGAID\" INTEGER NOT NULL ," + // 2: mangaid
                "\"MANGANAME\" TEXT," + // 3: manganame
                "\"ISNEWEST\" INTEGER NOT NULL ," + // 4: isnewest
                "\"MANGAPIC\" TEXT," + // 5: mangapic
                "\"SECTION\" TEXT," + // 6: section
                "\"SECTIONTITLE\" TEXT," + // 7: sectiontitle
                "\"IS_SERIALIZE\" INTEGER NOT NULL ," + // 8: isSerialize
                "\"CHAPTERTYPE\" INTEGER NOT NULL ," + // 9: chaptertype
                "\"SYNC_TIME\" INTEGER NOT NULL ," + // 10: sync_time
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 11: update_time
                "\"MANGAHIDEREASON\" TEXT," + // 12: mangahidereason
                "\"ISCOLLECT\" INTEGER NOT NULL ," + // 13: iscollect
                "\"ISCACHE\" INTEGER NOT NULL ," + // 14: iscache
                "\"ISSHOWMOMENT\" INTEGER NOT NULL ," + // 15: isshowmoment
                "\"SORT_TIMESTAMP\" INTEGER NOT NULL ," + // 16: sortTimestamp
                "\"ISOVER\" INTEGER NOT NULL );"); // 17: isover
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not present raises an error.
        String sql = "DROP TABLE " + (ifExists? "IF EXISTS ": "") + "\"collect_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MangaBean entity) {
        // The statement is reused from one entity to the next. Clearing it keeps skipped null
        // strings from carrying over the previous entity's values.
        stmt.clearBindings();

        // A null rowId inserts NULL into the AUTOINCREMENT key, so SQLite assigns the id.
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMangaId());

        String mangaName = entity.getMangaName();
        if (mangaName != null) {
            stmt.bindString(4, mangaName);
        }
        stmt.bindLong(5, entity.getIsNewest());

        String mangaPic = entity.getMangaPic();
        if (mangaPic != null) {
            stmt.bindString(6, mangaPic);
        }

        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(7, section);
        }

        String sectionTitle = entity.getSectionTitle();
        if (sectionTitle != null) {
            stmt.bindString(8, sectionTitle);
        }
        stmt.bindLong(9, entity.getIsSerialize());
        stmt.bindLong(10, entity.getChapterType());
        // The sync and update times are bound unconditionally as longs, because their getters
        // return primitives for NOT NULL columns.
        stmt.bindLong(11, entity.getSyncTime());
        stmt.bindLong(12, entity.getUpdateTime());

        // The hide reason is the last nullable column. Leaving it unbound stores NULL.
        String mangaHideReason = entity.getMangaHideReason();
        if (mangaHideReason != null) {
            stmt.bindString(13, mangaHideReason);
        }
        stmt.bindLong(14, entity.getIsCollect());
        stmt.bindLong(15, entity.getIsCache());
        stmt.bindLong(16, entity.getIsShowMoment());
        stmt.bindLong(17, entity.getSortTimestamp());
        // Index 18 is the last parameter, matching Isover at ordinal 17.
        stmt.bindLong(18, entity.getIsOver());
    }

    /**
     * This is the same binding done through greenDAO's statement wrapper, and any change must be
     * repeated in the SQLiteStatement overload above.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MangaBean entity) {
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getMangaId());

        String mangaName = entity.getMangaName();
        if (mangaName != null) {
            stmt.bindString(4, mangaName);
        }
        stmt.bindLong(5, entity.getIsNewest());

        String mangaPic = entity.getMangaPic();
        if (mangaPic != null) {
            stmt.bindString(6, mangaPic);
        }

        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(7, section);
        }

        String sectionTitle = entity.getSectionTitle();
        if (sectionTitle != null) {
            stmt.bindString(8, sectionTitle);
        }
        stmt.bindLong(9, entity.getIsSerialize());
        stmt.bindLong(10, entity.getChapterType());
        stmt.bindLong(11, entity.getSyncTime());
        stmt.bindLong(12, entity.getUpdateTime());

        String mangaHideReason = entity.getMangaHideReason();
        if (mangaHideReason != null) {
            stmt.bindString(13, mangaHideReason);
        }
        stmt.bindLong(14, entity.getIsCollect());
        stmt.bindLong(15, entity.getIsCache());
        stmt.bindLong(16, entity.getIsShowMoment());
        stmt.bindLong(17, entity.getSortTimestamp());
        stmt.bindLong(18, entity.getIsOver());
    }

    @Override
    public Long getKey(MangaBean entity) {
        if (entity != null) {
            return entity.getRowId();
        }
        else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MangaBean entity) {
        return entity.getRowId() != null;
    }

    @Override
    public MangaBean readEntity(Cursor cursor, int offset) {
        MangaBean entity = new MangaBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
                cursor.getInt(offset + 1), // userId
                cursor.getInt(offset + 2), // mangaId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mangaName
                cursor.getInt(offset + 4), // isNewest
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mangaPic
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // section
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sectionTitle
                cursor.getInt(offset + 8), // isSerialize
                cursor.getInt(offset + 9), // chapterType
                cursor.getLong(offset + 10), // syncTime
                cursor.getLong(offset + 11), // updateTime
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mangaHideReason
                cursor.getInt(offset + 13), // isCollect
                cursor.getInt(offset + 14), // isCache
                cursor.getInt(offset + 15), // isShowMoment
                cursor.getLong(offset + 16), // sortTimestamp
                cursor.getInt(offset + 17) // isOver
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MangaBean entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setMangaId(cursor.getInt(offset + 2));
        entity.setMangaName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsNewest(cursor.getInt(offset + 4));
        entity.setMangaPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSectionTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSerialize(cursor.getInt(offset + 8));
        entity.setChapterType(cursor.getInt(offset + 9));
        entity.setSyncTime(cursor.getLong(offset + 10));
        entity.setUpdateTime(cursor.getLong(offset + 11));
        entity.setMangaHideReason(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsCollect(cursor.getInt(offset + 13));
        entity.setIsCache(cursor.getInt(offset + 14));
        entity.setIsShowMoment(cursor.getInt(offset + 15));
        entity.setSortTimestamp(cursor.getLong(offset + 16));
        entity.setIsOver(cursor.getInt(offset + 17));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    @Override
    protected final Long updateKeyAfterInsert(MangaBean entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

}
