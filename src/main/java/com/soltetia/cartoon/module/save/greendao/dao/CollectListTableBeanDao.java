/*
 * Maps collected-cartoon reading records between the CartoonInfoBean entity and the SQLite table
 * collect_list_table for greenDAO's AbstractDao base class. The nested Properties ordinals, the
 * column order in createTable, the 1-based bind indexes in both bindValues overloads and the
 * cursor offsets in readEntity all describe the same 21-column layout, so they must stay aligned.
 * When saving, the base class calls bindValues and then updateKeyAfterInsert. When loading, it
 * calls readEntity or readKey. The _id primary key lives in the entity's rowId, which stays null
 * until SQLite assigns one on insert.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.CartoonInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the nullable _id column, so a null key marks an entity that has not
 * been inserted yet.
 */
public class CollectListTableBeanDao extends AbstractDao<CartoonInfoBean, Long> {

    /**
     * This value must equal the table name written literally in the createTable and dropTable SQL
     * below; renaming one without the others leaves queries and schema pointing at different
     * tables.
     */
    public static final String TABLENAME = "collect_list_table";

    /**
     * Properties of entity CartoonInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position used by the cursor reads, so _id at 0
         * is read from offset + 0 and bound at index 1. Only _id passes true for the primary-key
         * flag.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Cartoonid = new Property(2, int.class, "cartoonid", false, "CARTOONID");
        public final static Property Cartoonname = new Property(3, String.class, "cartoonname", false, "CARTOONNAME");
        public final static Property Isnewest = new Property(4, int.class, "isnewest", false, "ISNEWEST");
        public final static Property Readsection = new Property(5, String.class, "readsection", false, "READSECTION");
        public final static Property Readsectionid = new Property(6, int.class, "readsectionid", false, "READSECTIONID");
        public final static Property Readsectiontitle = new Property(7, String.class, "readsectiontitle", false, "READSECTIONTITLE");
        public final static Property Readsectionpage = new Property(8, int.class, "readsectionpage", false, "READSECTIONPAGE");
        public final static Property Readsectionapppage = new Property(9, int.class, "readsectionapppage", false, "READSECTIONAPPPAGE");
        public final static Property Cartoonpic = new Property(10, String.class, "cartoonpic", false, "CARTOONPIC");
        public final static Property Section = new Property(11, String.class, "section", false, "SECTION");
        public final static Property Sectiontitle = new Property(12, String.class, "sectiontitle", false, "SECTIONTITLE");
        public final static Property IsSerialize = new Property(13, int.class, "isSerialize", false, "IS_SERIALIZE");
        /**
         * In this table the time-like fields are String/TEXT and may be null, unlike
         * collect_table, which stores its sync and update times as NOT NULL integers.
         */
        public final static Property Time = new Property(14, String.class, "time", false, "TIME");
        public final static Property Hot = new Property(15, int.class, "hot", false, "HOT");
        public final static Property Sort = new Property(16, int.class, "sort", false, "SORT");
        public final static Property Chaptertype = new Property(17, int.class, "chaptertype", false, "CHAPTERTYPE");
        public final static Property Sync_time = new Property(18, String.class, "sync_time", false, "SYNC_TIME");
        public final static Property Update_time = new Property(19, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Ordersort = new Property(20, int.class, "ordersort", false, "ORDERSORT");
    }

    public CollectListTableBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passing the DaoSession lets the base class associate this DAO with a session; the
     * single-argument form gives it only the table configuration.
     */
    public CollectListTableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Returning true tells the base class that an existing entity may be refilled in place, which
     * is what the three-argument readEntity below does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins "CREATE TABLE IF NOT EXISTS "collect_list_table"",
        // so repeated calls do not fail. With false, a second call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every int field becomes an INTEGER NOT NULL column and every String field becomes a
        // nullable TEXT column. This is why the bind and read code null-checks only the strings
        // and the key.
        db.execSQL("CREATE TABLE " + constraint + "\"collect_list_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"CARTOONID\" INTEGER NOT NULL ," + // 2: cartoonid
                "\"CARTOONNAME\" TEXT," + // 3: cartoonname
                "\"ISNEWEST\" INTEGER NOT NULL ," + // 4: isnewest
                "\"READSECTION\" TEXT," + // 5: readsection
                "\"READSECTIONID\" INTEGER NOT NULL ," + // 6: readsectionid
                "\"READSECTIONTITLE\" TEXT," + // 7: readsectiontitle
                "\"READSECTIONPAGE\" INTEGER NOT NULL ," + // 8: readsectionpage
                "\"READSECTIONAPPPAGE\" INTEGER NOT NULL ," + // 9: readsectionapppage
                "\"CARTOONPIC\" TEXT," + // 10: cartoonpic
                "\"SECTION\" TEXT," + // 11: section
                "\"SECTIONTITLE\" TEXT," + // 12: sectiontitle
                "\"IS_SERIALIZE\" INTEGER NOT NULL ," + // 13: isSerialize
                "\"TIME\" TEXT," + // 14: time
                "\"HOT\" INTEGER NOT NULL ," + // 15: hot
                "\"SORT\" INTEGER NOT NULL ," + // 16: sort
                "\"CHAPTERTYPE\" INTEGER NOT NULL ," + // 17: chaptertype
                "\"SYNC_TIME\" TEXT," + // 18: sync_time
                "\"UPDATE_TIME\" TEXT," + // 19: update_time
                "\"ORDERSORT\" INTEGER NOT NULL );"); // 20: ordersort
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "collect_list_table", which does
        // nothing when the table is absent instead of failing.
        String sql = "DROP TABLE " + (ifExists? "IF EXISTS ": "") + "\"collect_list_table\"";
        db.execSQL(sql);
    }

    /**
     * This overload fills the Android framework statement. The DatabaseStatement overload below
     * must bind exactly the same indexes, so change the two together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartoonInfoBean entity) {
        // The compiled statement is reused across entities. Clearing first keeps a null field from
        // inheriting the previous entity's value, because the null branches below skip binding and
        // rely on the slot defaulting to NULL.
        stmt.clearBindings();

        // A null rowId leaves parameter 1 unbound, so NULL is inserted into the AUTOINCREMENT
        // primary key and SQLite picks the next id.
        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        // Bind index is the Property ordinal plus one, for example Userid ordinal 1 at index 2.
        // The int getters widen to long for bindLong.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());

        // A null name is simply not bound, so the nullable TEXT column stores NULL, and readEntity
        // later turns that NULL back into null.
        String cartoonName = entity.getCartoonName();
        if (cartoonName != null) {
            stmt.bindString(4, cartoonName);
        }
        stmt.bindLong(5, entity.getIsNewest());

        String readSection = entity.getReadSection();
        if (readSection != null) {
            stmt.bindString(6, readSection);
        }
        stmt.bindLong(7, entity.getReadSectionId());

        String readSectionTitle = entity.getReadSectionTitle();
        if (readSectionTitle != null) {
            stmt.bindString(8, readSectionTitle);
        }
        stmt.bindLong(9, entity.getReadSectionPage());
        stmt.bindLong(10, entity.getReadSectionAppPage());

        String cartoonPic = entity.getCartoonPic();
        if (cartoonPic != null) {
            stmt.bindString(11, cartoonPic);
        }

        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(12, section);
        }

        String sectionTitle = entity.getSectionTitle();
        if (sectionTitle != null) {
            stmt.bindString(13, sectionTitle);
        }
        stmt.bindLong(14, entity.getIsSerialize());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(15, time);
        }
        stmt.bindLong(16, entity.getHot());
        stmt.bindLong(17, entity.getSort());
        stmt.bindLong(18, entity.getChapterType());

        String syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindString(19, syncTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(20, updateTime);
        }
        // Index 21 is the last parameter, matching Ordersort at ordinal 20 and the final column in
        // createTable.
        stmt.bindLong(21, entity.getOrderSort());
    }

    /**
     * This mirrors the SQLiteStatement overload through greenDAO's statement abstraction, with the
     * same indexes and the same null handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CartoonInfoBean entity) {
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            stmt.bindLong(1, rowId);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getCartoonId());

        String cartoonName = entity.getCartoonName();
        if (cartoonName != null) {
            stmt.bindString(4, cartoonName);
        }
        stmt.bindLong(5, entity.getIsNewest());

        String readSection = entity.getReadSection();
        if (readSection != null) {
            stmt.bindString(6, readSection);
        }
        stmt.bindLong(7, entity.getReadSectionId());

        String readSectionTitle = entity.getReadSectionTitle();
        if (readSectionTitle != null) {
            stmt.bindString(8, readSectionTitle);
        }
        stmt.bindLong(9, entity.getReadSectionPage());
        stmt.bindLong(10, entity.getReadSectionAppPage());

        String cartoonPic = entity.getCartoonPic();
        if (cartoonPic != null) {
            stmt.bindString(11, cartoonPic);
        }

        String section = entity.getSection();
        if (section != null) {
            stmt.bindString(12, section);
        }

        String sectionTitle = entity.getSectionTitle();
        if (sectionTitle != null) {
            stmt.bindString(13, sectionTitle);
        }
        stmt.bindLong(14, entity.getIsSerialize());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(15, time);
        }
        stmt.bindLong(16, entity.getHot());
        stmt.bindLong(17, entity.getSort());
        stmt.bindLong(18, entity.getChapterType());

        String syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindString(19, syncTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(20, updateTime);
        }
        stmt.bindLong(21, entity.getOrderSort());
    }

    @Override
    public Long getKey(CartoonInfoBean entity) {
        if (entity != null) {
            return entity.getRowId();
        }
        else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartoonInfoBean entity) {
        return entity.getRowId() != null;
    }

    @Override
    public CartoonInfoBean readEntity(Cursor cursor, int offset) {
        CartoonInfoBean entity = new CartoonInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rowId
                cursor.getInt(offset + 1), // userId
                cursor.getInt(offset + 2), // cartoonId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cartoonName
                cursor.getInt(offset + 4), // isNewest
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // readSection
                cursor.getInt(offset + 6), // readSectionId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // readSectionTitle
                cursor.getInt(offset + 8), // readSectionPage
                cursor.getInt(offset + 9), // readSectionAppPage
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cartoonPic
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // section
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sectionTitle
                cursor.getInt(offset + 13), // isSerialize
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // time
                cursor.getInt(offset + 15), // hot
                cursor.getInt(offset + 16), // sort
                cursor.getInt(offset + 17), // chapterType
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // syncTime
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // updateTime
                cursor.getInt(offset + 20) // orderSort
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CartoonInfoBean entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setCartoonId(cursor.getInt(offset + 2));
        entity.setCartoonName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsNewest(cursor.getInt(offset + 4));
        entity.setReadSection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReadSectionId(cursor.getInt(offset + 6));
        entity.setReadSectionTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReadSectionPage(cursor.getInt(offset + 8));
        entity.setReadSectionAppPage(cursor.getInt(offset + 9));
        entity.setCartoonPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSection(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSectionTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsSerialize(cursor.getInt(offset + 13));
        entity.setTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHot(cursor.getInt(offset + 15));
        entity.setSort(cursor.getInt(offset + 16));
        entity.setChapterType(cursor.getInt(offset + 17));
        entity.setSyncTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUpdateTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOrderSort(cursor.getInt(offset + 20));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    @Override
    protected final Long updateKeyAfterInsert(CartoonInfoBean entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

}
