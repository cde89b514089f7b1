/*
 * Maps GameDownloadBean objects to rows of the SQLite table game_download_table through greenDAO's
 * AbstractDao, keyed by a Long row id. The same 26-column sequence runs through five places: the
 * Properties ordinals, the column order in createTable, the 1-based parameter indexes in both
 * bindValues methods, and the cursor positions in both readEntity methods. A column that is added
 * or moved must change in all of them together. On insert, bindValues fills the statement, SQLite
 * picks the row id when _id is left NULL, and updateKeyAfterInsert copies that id back into the
 * entity. String fields may be stored as NULL, while int, long and boolean fields go into NOT NULL
 * integer columns, with booleans as 1 or 0.
 */
package com.soltetia.cartoon.module.save.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GameDownloadBeanDao extends AbstractDao<GameDownloadBean, Long> {

    /**
     * The table name is also written out literally in createTable and dropTable, so renaming the
     * table means editing those strings as well as this constant.
     */
    public static final String TABLENAME = "game_download_table";

    /**
     * Properties of entity GameDownloadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, as the true flag marks. Each ordinal is the column
         * position relative to the cursor offset and is one less than the statement parameter
         * index. For example, JumpType has ordinal 7, is bound at parameter 8 and is read from
         * offset + 7.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property GameId = new Property(1, String.class, "gameId", false, "GAME_ID");
        public final static Property GameName = new Property(2, String.class, "gameName", false, "GAME_NAME");
        public final static Property GameIcon = new Property(3, String.class, "gameIcon", false, "GAME_ICON");
        public final static Property GameIntroduction = new Property(4, String.class, "gameIntroduction", false, "GAME_INTRODUCTION");
        public final static Property GameType = new Property(5, String.class, "gameType", false, "GAME_TYPE");
        public final static Property PackName = new Property(6, String.class, "packName", false, "PACK_NAME");
        /**
         * An int field, so its column is INTEGER NOT NULL and it is bound without a null check.
         */
        public final static Property JumpType = new Property(7, int.class, "jumpType", false, "JUMP_TYPE");
        public final static Property JumpUrl = new Property(8, String.class, "jumpUrl", false, "JUMP_URL");
        public final static Property GamePlayingNum = new Property(9, int.class, "gamePlayingNum", false, "GAME_PLAYING_NUM");
        public final static Property Label = new Property(10, String.class, "label", false, "LABEL");
        public final static Property DownloadUrl = new Property(11, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property FileName = new Property(12, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(13, String.class, "filePath", false, "FILE_PATH");
        /**
         * Progress and the three length fields below are long values, stored as NOT NULL integers
         * and read back with getLong.
         */
        public final static Property Progress = new Property(14, long.class, "progress", false, "PROGRESS");
        public final static Property FileLength = new Property(15, long.class, "fileLength", false, "FILE_LENGTH");
        public final static Property DownloadFileLength = new Property(16, long.class, "downloadFileLength", false, "DOWNLOAD_FILE_LENGTH");
        public final static Property FileLengthBalance = new Property(17, long.class, "fileLengthBalance", false, "FILE_LENGTH_BALANCE");
        /**
         * Boolean properties are stored in INTEGER NOT NULL columns holding 1 or 0.
         */
        public final static Property IsDownloadStop = new Property(18, boolean.class, "isDownloadStop", false, "IS_DOWNLOAD_STOP");
        public final static Property IsDownload = new Property(19, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        /**
         * ApkIsInstalled is a String, so it is a nullable TEXT column, unlike the boolean flags on
         * either side of it.
         */
        public final static Property ApkIsInstalled = new Property(20, String.class, "apkIsInstalled", false, "APK_IS_INSTALLED");
        public final static Property IsInstalledRefresh = new Property(21, boolean.class, "isInstalledRefresh", false, "IS_INSTALLED_REFRESH");
        public final static Property IsInstalledNoteClean = new Property(22, boolean.class, "isInstalledNoteClean", false, "IS_INSTALLED_NOTE_CLEAN");
        public final static Property Time = new Property(23, long.class, "time", false, "TIME");
        public final static Property Type = new Property(24, String.class, "type", false, "TYPE");
        public final static Property IsDownloadDone = new Property(25, boolean.class, "isDownloadDone", false, "IS_DOWNLOAD_DONE");
    }


    public GameDownloadBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the owning DaoSession as well as the config; the single-argument constructor above
     * passes only the config.
     */
    public GameDownloadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a schema that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, a row inserted with _id NULL gets a new id that SQLite does not reuse
        // from deleted rows. Columns for primitive fields are NOT NULL, while TEXT columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"game_download_table\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"GAME_ID\" TEXT," + // 1: gameId
                "\"GAME_NAME\" TEXT," + // 2: gameName
                "\"GAME_ICON\" TEXT," + // 3: gameIcon
                "\"GAME_INTRODUCTION\" TEXT," + // 4: gameIntroduction
                "\"GAME_TYPE\" TEXT," + // 5: gameType
                "\"PACK_NAME\" TEXT," + // 6: packName
                "\"JUMP_TYPE\" INTEGER NOT NULL ," + // 7: jumpType
                "\"JUMP_URL\" TEXT," + // 8: jumpUrl
                "\"GAME_PLAYING_NUM\" INTEGER NOT NULL ," + // 9: gamePlayingNum
                "\"LABEL\" TEXT," + // 10: label
                "\"DOWNLOAD_URL\" TEXT," + // 11: downloadUrl
                "\"FILE_NAME\" TEXT," + // 12: fileName
                "\"FILE_PATH\" TEXT," + // 13: filePath
                "\"PROGRESS\" INTEGER NOT NULL ," + // 14: progress
                "\"FILE_LENGTH\" INTEGER NOT NULL ," + // 15: fileLength
                "\"DOWNLOAD_FILE_LENGTH\" INTEGER NOT NULL ," + // 16: downloadFileLength
                "\"FILE_LENGTH_BALANCE\" INTEGER NOT NULL ," + // 17: fileLengthBalance
                "\"IS_DOWNLOAD_STOP\" INTEGER NOT NULL ," + // 18: isDownloadStop
                "\"IS_DOWNLOAD\" INTEGER NOT NULL ," + // 19: isDownload
                "\"APK_IS_INSTALLED\" TEXT," + // 20: apkIsInstalled
                "\"IS_INSTALLED_REFRESH\" INTEGER NOT NULL ," + // 21: isInstalledRefresh
                "\"IS_INSTALLED_NOTE_CLEAN\" INTEGER NOT NULL ," + // 22: isInstalledNoteClean
                "\"TIME\" INTEGER NOT NULL ," + // 23: time
                "\"TYPE\" TEXT," + // 24: type
                "\"IS_DOWNLOAD_DONE\" INTEGER NOT NULL );"); // 25: isDownloadDone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added, so dropping a table that is not there is not an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"game_download_table\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameDownloadBean entity) {
        // Clearing first resets every parameter to NULL. The statement can be reused across
        // entities, and a parameter skipped below for a null value would otherwise keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 as NULL, which makes SQLite allocate a new row id on
        // insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Null strings are skipped rather than bound, so their columns receive NULL from the
        // cleared binding.
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }
 
        String gameIcon = entity.getGameIcon();
        if (gameIcon != null) {
            stmt.bindString(4, gameIcon);
        }
 
        String gameIntroduction = entity.getGameIntroduction();
        if (gameIntroduction != null) {
            stmt.bindString(5, gameIntroduction);
        }
 
        String gameType = entity.getGameType();
        if (gameType != null) {
            stmt.bindString(6, gameType);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(7, packName);
        }
        // Primitive fields cannot be null, so they are bound unconditionally, which suits their
        // NOT NULL columns.
        stmt.bindLong(8, entity.getJumpType());
 
        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(9, jumpUrl);
        }
        stmt.bindLong(10, entity.getGamePlayingNum());
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(11, label);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(12, downloadUrl);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(13, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(14, filePath);
        }
        // The long fields are bound as they are; parameters 15 to 18 correspond to ordinals 14 to
        // 17.
        stmt.bindLong(15, entity.getProgress());
        stmt.bindLong(16, entity.getFileLength());
        stmt.bindLong(17, entity.getDownloadFileLength());
        stmt.bindLong(18, entity.getFileLengthBalance());
        // Booleans become 1L or 0L; for example, a stopped download stores 1 in IS_DOWNLOAD_STOP.
        stmt.bindLong(19, entity.getIsDownloadStop() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsDownload() ? 1L: 0L);
 
        String apkIsInstalled = entity.getApkIsInstalled();
        if (apkIsInstalled != null) {
            stmt.bindString(21, apkIsInstalled);
        }
        stmt.bindLong(22, entity.getIsInstalledRefresh() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsInstalledNoteClean() ? 1L: 0L);
        stmt.bindLong(24, entity.getTime());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(25, type);
        }
        // Parameter 26 is the last one and corresponds to ordinal 25, the final column in
        // createTable.
        stmt.bindLong(26, entity.getIsDownloadDone() ? 1L: 0L);
    }

    /**
     * Performs the same binding as the DatabaseStatement version above, but on a plain Android
     * SQLiteStatement. The two methods must be edited together, or the two statement paths will
     * write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GameDownloadBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }
 
        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(3, gameName);
        }
 
        String gameIcon = entity.getGameIcon();
        if (gameIcon != null) {
            stmt.bindString(4, gameIcon);
        }
 
        String gameIntroduction = entity.getGameIntroduction();
        if (gameIntroduction != null) {
            stmt.bindString(5, gameIntroduction);
        }
 
        String gameType = entity.getGameType();
        if (gameType != null) {
            stmt.bindString(6, gameType);
        }
 
        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(7, packName);
        }
        stmt.bindLong(8, entity.getJumpType());
 
        String jumpUrl = entity.getJumpUrl();
        if (jumpUrl != null) {
            stmt.bindString(9, jumpUrl);
        }
        stmt.bindLong(10, entity.getGamePlayingNum());
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(11, label);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(12, downloadUrl);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(13, fileName);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(14, filePath);
        }
        stmt.bindLong(15, entity.getProgress());
        stmt.bindLong(16, entity.getFileLength());
        stmt.bindLong(17, entity.getDownloadFileLength());
        stmt.bindLong(18, entity.getFileLengthBalance());
        stmt.bindLong(19, entity.getIsDownloadStop() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsDownload() ? 1L: 0L);
 
        String apkIsInstalled = entity.getApkIsInstalled();
        if (apkIsInstalled != null) {
            stmt.bindString(21, apkIsInstalled);
        }
        stmt.bindLong(22, entity.getIsInstalledRefresh() ? 1L: 0L);
        stmt.bindLong(23, entity.getIsInstalledNoteClean() ? 1L: 0L);
        stmt.bindLong(24, entity.getTime());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(25, type);
        }
        stmt.bindLong(26, entity.getIsDownloadDone() ? 1L: 0L);
    }

    /**
     * Reads only the key column. offset is the index where this entity's columns begin in the
     * cursor row, so with offset 3 the key comes from column 3 and gameId from column 4.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GameDownloadBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through a constructor whose argument order must follow the column
        // order. Nullable columns are checked with isNull so that NULL becomes null rather than 0
        // or a default. NOT NULL columns are read directly, and booleans count any non-zero short
        // as true, so 1 gives true and 0 gives false.
        GameDownloadBean entity = new GameDownloadBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gameId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gameName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gameIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gameIntroduction
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gameType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // packName
            cursor.getInt(offset + 7), // jumpType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // jumpUrl
            cursor.getInt(offset + 9), // gamePlayingNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // label
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // downloadUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fileName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // filePath
            cursor.getLong(offset + 14), // progress
            cursor.getLong(offset + 15), // fileLength
            cursor.getLong(offset + 16), // downloadFileLength
            cursor.getLong(offset + 17), // fileLengthBalance
            cursor.getShort(offset + 18) != 0, // isDownloadStop
            cursor.getShort(offset + 19) != 0, // isDownload
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // apkIsInstalled
            cursor.getShort(offset + 21) != 0, // isInstalledRefresh
            cursor.getShort(offset + 22) != 0, // isInstalledNoteClean
            cursor.getLong(offset + 23), // time
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // type
            cursor.getShort(offset + 25) != 0 // isDownloadDone
        );
        // The returned entity is new and separate from any instance already loaded for the same
        // row.
        return entity;
    }
     
    /**
     * Refills an existing entity in place through its setters instead of allocating a new one,
     * using the same offset mapping as the constructor-based readEntity. Every field is
     * overwritten, including _id.
     */
    @Override
    public void readEntity(Cursor cursor, GameDownloadBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGameIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGameIntroduction(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGameType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPackName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJumpType(cursor.getInt(offset + 7));
        entity.setJumpUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGamePlayingNum(cursor.getInt(offset + 9));
        entity.setLabel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDownloadUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFileName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFilePath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProgress(cursor.getLong(offset + 14));
        entity.setFileLength(cursor.getLong(offset + 15));
        entity.setDownloadFileLength(cursor.getLong(offset + 16));
        entity.setFileLengthBalance(cursor.getLong(offset + 17));
        // A stored 0 sets the flag to false and any other value sets it to true.
        entity.setIsDownloadStop(cursor.getShort(offset + 18) != 0);
        entity.setIsDownload(cursor.getShort(offset + 19) != 0);
        entity.setApkIsInstalled(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsInstalledRefresh(cursor.getShort(offset + 21) != 0);
        entity.setIsInstalledNoteClean(cursor.getShort(offset + 22) != 0);
        entity.setTime(cursor.getLong(offset + 23));
        entity.setType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsDownloadDone(cursor.getShort(offset + 25) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GameDownloadBean entity, long rowId) {
        // Receives the row id SQLite returned for the insert. Storing it in the entity lets later
        // updates and deletes find the row by key, and hasKey then reports true.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GameDownloadBean entity) {
        // Returns null both for a null entity and for one not yet inserted, whose _id is still
        // null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameDownloadBean entity) {
        // A null _id means the entity has no row yet.
        return entity.get_id() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
