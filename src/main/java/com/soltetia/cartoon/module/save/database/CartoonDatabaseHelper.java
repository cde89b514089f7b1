/*
 * Defines and migrates the app's local SQLite database "cartoon.db" at schema version 26, built on
 * Android's SQLiteOpenHelper. A fresh database gets its tables from createTables, where every
 * statement is CREATE TABLE IF NOT EXISTS, so it only ever adds tables that are missing. An older
 * database goes through onUpgrade, a switch on the stored version whose cases have no break, so
 * the step for the stored version and every later step run in order up to version 26. Later steps
 * guard most ALTER TABLE statements with columnExists, because tables created in earlier steps may
 * already hold those columns. The only shared state is the static instance that getInstance
 * creates lazily from the application object.
 */
package com.soltetia.cartoon.module.save.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.basis.common.util.OnePaidClient;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.module.save.SaveDataHelper;
import com.soltetia.cartoon.module.save.greendao.dao.DaoSession;

import java.io.File;

/**
 * The first time a readable or writable database is requested from this helper, Android opens the
 * file, compares its stored version with DB_VERSION, and calls onCreate, onUpgrade or onDowngrade
 * inside one transaction.
 */
public class CartoonDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Created lazily by getInstance and then reused for the life of the process; the public
     * constructor can still build further, independent helpers for the same file.
     */
    private static CartoonDatabaseHelper instance;
    private static final String DB_NAME = "cartoon.db";
    /**
     * Android calls onUpgrade when the stored version is lower than this and onDowngrade when it
     * is higher. Raising it means adding a matching case at the end of the onUpgrade switch,
     * labelled with the previous version, and putting the same columns in createTables, since a
     * fresh install never runs onUpgrade.
     */
    private static final int DB_VERSION = 26;//数据库版本

    /**
     * Passing a null CursorFactory makes queries return the default cursor type; the file name and
     * version come from the constants above.
     */
    public CartoonDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that two threads calling it for the first time together still share one
     * helper. It passes ManhuarenApplication.getInstance() as the context, so it relies on that
     * static returning the live application object.
     */
    public static synchronized CartoonDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new CartoonDatabaseHelper(ManhuarenApplication.getInstance());
        }
        return instance;
    }

    /**
     * Runs only when the file has no schema yet, and onUpgrade is then not called, so createTables
     * alone must produce the full version 26 layout.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * oldVersion is the version stored in the file and newVersion is DB_VERSION. If this method
     * throws, the transaction Android opened around it is not committed, so the stored version
     * stays old and the whole upgrade runs again on the next open.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {
        OnePaidClient.log("DbHelper onUpgrade:" + "oldVersion=" + oldVersion + ",newVersion=" + newVersion);
        // Example: a file at version 23 enters at case 23 and falls into 24 and 25, adding is_top
        // columns, the m3u8 table and isFav columns; a file at version 1 runs every case. Any new
        // case must also omit break, or older files would stop short of the current schema.
        switch (oldVersion) {
            case 1:
                // No default is given, so existing rows get NULL in localurl.
                db.execSQL("ALTER TABLE " + "offline_cartoon_table" + " ADD COLUMN localurl TEXT");
            case 2:
                // Same definition as in createTables; IF NOT EXISTS keeps the step harmless when
                // the table is already present.
                String CREATE_OPERATE_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS operate_history_table (_id INTEGER PRIMARY KEY,"
                        + "userid INTEGER,operatetype INTEGER,operateid INTEGER,operatevalue TEXT)";
                db.execSQL(CREATE_OPERATE_HISTORY_TABLE);
            case 3:
                // The loop below calls update with a null where clause, so each call writes sort =
                // 0 to every row of collect_list_table; the cursor only sets how many times that
                // repeats, and an empty table gets no update at all.
                db.execSQL("ALTER TABLE " + "collect_list_table" + " ADD COLUMN sort INTEGER");
                Cursor cur3 = db.rawQuery("select * from " + "collect_list_table", null);
                while (cur3.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int sort = 0;
                    cv.put("sort", sort);
                    db.update("collect_list_table", cv, null, null);
                }
                cur3.close();
            case 4:
                // These ten columns are added without defaults, so the two loops that follow are
                // what turn all five new collect_list_table columns and four of the five
                // recently_read_table columns from NULL into 0; newsectiontitle2 stays NULL.
                db.execSQL("ALTER TABLE " + "collect_list_table" + " ADD COLUMN chaptertype INTEGER");
                db.execSQL("ALTER TABLE " + "collect_list_table" + " ADD COLUMN sync_time INTEGER");
                db.execSQL("ALTER TABLE " + "collect_list_table" + " ADD COLUMN readsectionapppage INTEGER");
                db.execSQL("ALTER TABLE " + "collect_list_table" + " ADD COLUMN update_time INTEGER");
                db.execSQL("ALTER TABLE " + "collect_list_table" + " ADD COLUMN ordersort INTEGER");
                db.execSQL("ALTER TABLE " + "recently_read_table" + " ADD COLUMN readsectionpage INTEGER");
                db.execSQL("ALTER TABLE " + "recently_read_table" + " ADD COLUMN readsectionapppage INTEGER");
                db.execSQL("ALTER TABLE " + "recently_read_table" + " ADD COLUMN sync_time INTEGER");
                db.execSQL("ALTER TABLE " + "recently_read_table" + " ADD COLUMN isSerialize INTEGER");
                db.execSQL("ALTER TABLE " + "recently_read_table" + " ADD COLUMN newsectiontitle2 TEXT");
                // Same whole-table update per row as in the version 3 step; chaptertype,
                // sync_time, readsectionapppage, update_time and ordersort end up 0 on every row.
                Cursor cur4 = db.rawQuery("select * from " + "collect_list_table", null);
                while (cur4.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int chaptertype = 0;
                    cv.put("chaptertype", chaptertype);
                    int sync_time = 0;
                    cv.put("sync_time", sync_time);
                    int readsectionapppage = 0;
                    cv.put("readsectionapppage", readsectionapppage);
                    int update_time = 0;
                    cv.put("update_time", update_time);
                    int ordersort = 0;
                    cv.put("ordersort", ordersort);
                    db.update("collect_list_table", cv, null, null);
                }
                cur4.close();
                // The version 10 copy later reads readsectionpage, readsectionapppage and
                // sync_time from this table, so these are the values history_table starts with.
                Cursor cur5 = db.rawQuery("select * from " + "recently_read_table", null);
                while (cur5.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int readsectionpage = 0;
                    cv.put("readsectionpage", readsectionpage);
                    int readsectionapppage = 0;
                    cv.put("readsectionapppage", readsectionapppage);
                    int sync_time = 0;
                    cv.put("sync_time", sync_time);
                    int isSerialize = 0;
                    cv.put("isSerialize", isSerialize);
                    db.update("recently_read_table", cv, null, null);
                }
                cur5.close();
            case 5:
                // clip_page becomes 0 on every row through the loop below and is carried into
                // history_table by the version 10 copy.
                db.execSQL("ALTER TABLE " + "recently_read_table" + " ADD COLUMN clip_page INTEGER");
                Cursor cur6 = db.rawQuery("select * from " + "recently_read_table", null);
                while (cur6.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int clip_page = 0;
                    cv.put("clip_page", clip_page);
                    db.update("recently_read_table", cv, null, null);
                }
                cur6.close();
            case 6:
                String CREATE_X18_COOKIE_TABLE = "CREATE TABLE IF NOT EXISTS x18_cookie_table (_id INTEGER PRIMARY KEY,"
                        + "userid INTEGER,cartoonid INTEGER,vulgar INTEGER,time INTEGER)";
                db.execSQL(CREATE_X18_COOKIE_TABLE);
            case 7:
                // The loop stores an empty string rather than NULL in finishsectionids on every
                // row of offline_cartoon_table.
                db.execSQL("ALTER TABLE " + "offline_cartoon_table" + " ADD COLUMN finishsectionids TEXT");
                Cursor cur7 = db.rawQuery("select * from " + "offline_cartoon_table", null);
                while (cur7.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    String finishsectionids = "";
                    cv.put("finishsectionids", finishsectionids);
                    db.update("offline_cartoon_table", cv, null, null);
                }
                cur7.close();
            case 8:
                // 不用数据迁移
            case 9:
                // The version 10 copy reads this column into history_table.mangaLastUpdateTime, so
                // this step has to stay before it; the recently_read_table definition in
                // createTables has no update_time column.
                db.execSQL("ALTER TABLE " + "recently_read_table" + " ADD COLUMN update_time INTEGER");
                Cursor cur10 = db.rawQuery("select * from " + "recently_read_table", null);
                while (cur10.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int update_time = 0;
                    cv.put("update_time", update_time);
                    db.update("recently_read_table", cv, null, null);
                }
                cur10.close();
            case 10:
                // Created with the full current column list, including sortTimestamp, isover,
                // collecttype and the later columns, so the column-adding steps from version 12 on
                // find them present and skip their ALTER through columnExists.
                String CREATE_COLLECT_TABLE_11 = "CREATE TABLE IF NOT EXISTS collect_table (_id INTEGER PRIMARY KEY,"
                        + "userid INTEGER,mangaid INTEGER,manganame TEXT,isnewest INTEGER,mangapic TEXT,section TEXT,"
                        + "sectiontitle TEXT,isSerialize INTEGER,chaptertype INTEGER,sync_time INTEGER,"
                        + "update_time INTEGER,mangahidereason TEXT,iscollect INTEGER," +
                        "iscache INTEGER,isshowmoment INTEGER,sortTimestamp INTEGER,isover INTEGER,collecttype INTEGER,mangatype INTEGER," +
                        "mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                        "somanSectionName TEXT,is_top INTEGER,isFav INTEGER)";
                db.execSQL(CREATE_COLLECT_TABLE_11);
                // Likewise created with every current history_table column, so the later ADD
                // COLUMN steps for this table are skipped by their columnExists checks.
                String CREATE_HISTORY_TABLE_11 = "CREATE TABLE IF NOT EXISTS history_table (_id INTEGER PRIMARY KEY,"
                        + "userid INTEGER,mangaid INTEGER,manganame TEXT,mangacover TEXT,sectionname TEXT,sectiontitle TEXT,"
                        + "readsection TEXT,readsectionid INTEGER,readsectiontitle TEXT,readsectionpage INTEGER,readsectionapppage INTEGER,"
                        + "isnewest INTEGER,isserialize INTEGER,mangaLastUpdateTime INTEGER,chapterType INTEGER,"
                        + "mangaHideReason TEXT,synctime INTEGER,clip_page INTEGER,isadd INTEGER,iscache INTEGER," +
                        "isshowmoment INTEGER,isover INTEGER,mangaauthor TEXT,txtreadsectionlocation TEXT,historytype INTEGER,mangatype INTEGER" +
                        ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                        "somanSectionUrl TEXT,is_top INTEGER)";
                db.execSQL(CREATE_HISTORY_TABLE_11);
                // The INSERT and the DROP share one try block, so collect_list_table is dropped
                // only after its rows were copied; if the copy throws, the old table stays and the
                // exception is only printed to standard output.
                try {
                    StringBuilder copyCollect = new StringBuilder();
                    // Fifteen target columns pair with fifteen select expressions. The first
                    // eleven go in order, so cartoonid, cartoonname and cartoonpic feed mangaid,
                    // manganame and mangapic. Appending a null String writes the text null, so
                    // mangahidereason gets SQL NULL, and iscollect, iscache and isshowmoment get
                    // 0. Unlisted columns such as sortTimestamp start as NULL.
                    copyCollect.append("INSERT INTO collect_table ( ")
                            .append("userid,")
                            .append("mangaid,")
                            .append("manganame,")
                            .append("mangapic,")
                            .append("section,")
                            .append("sectiontitle,")
                            .append("isnewest,")
                            .append("isSerialize,")
                            .append("chaptertype,")
                            .append("sync_time,")
                            .append("update_time,")
                            .append("mangahidereason,")
                            .append("iscollect,")
                            .append("iscache,")
                            .append("isshowmoment ")
                            .append(" ) ")
                            .append(" SELECT ")
                            .append("userid,")
                            .append("cartoonid,")
                            .append("cartoonname,")
                            .append("cartoonpic,")
                            .append("section,")
                            .append("sectiontitle,")
                            .append("isnewest,")
                            .append("isSerialize,")
                            .append("chaptertype,")
                            .append("sync_time,")
                            .append("update_time,")
                            .append((String) null)
                            .append(",0,0,0")
                            .append(" FROM ")
                            .append("collect_list_table");

                    // One INSERT ... SELECT statement, so the rows of collect_list_table are
                    // copied together or not at all.
                    db.execSQL(copyCollect.toString());
                    db.execSQL("DROP TABLE IF EXISTS " + "collect_list_table");
                } catch (Exception e) {
                    // The message goes to standard output, not through OnePaidClient.log as at the
                    // start of onUpgrade.
                    System.out.println("eeee=" + e.toString());
                }

                // Same copy-then-drop pattern for reading history, but the catch below is empty,
                // so a failed copy leaves recently_read_table in place with no trace.
                try {
                    StringBuilder copyHistroy = new StringBuilder();
                    // Twenty-one targets pair with twenty-one expressions. Renamed sources:
                    // newsection to sectionname, newsectiontitle2 to sectiontitle, hadsaw to
                    // readsection, sectionid to readsectionid, sectiontitle to readsectiontitle,
                    // update_time to mangaLastUpdateTime, sync_time to synctime. isnewest,
                    // chapterType, isadd, iscache and isshowmoment get 0, and mangaHideReason gets
                    // NULL from the appended null String.
                    copyHistroy.append("INSERT INTO history_table ( ")
                            .append("userid,")
                            .append("mangaid,")
                            .append("manganame,")
                            .append("mangacover,")
                            .append("sectionname,")
                            .append("sectiontitle,")
                            .append("readsection,")
                            .append("readsectionid,")
                            .append("readsectiontitle,")
                            .append("readsectionpage,")
                            .append("readsectionapppage,")
                            .append("isnewest,")
                            .append("isserialize,")
                            .append("mangaLastUpdateTime,")
                            .append("chapterType,")
                            .append("mangaHideReason,")
                            .append("synctime,")
                            .append("clip_page,")
                            .append("isadd,")
                            .append("iscache,")
                            .append("isshowmoment ")
                            .append(" ) ")
                            .append(" SELECT ")
                            .append("userid,")
                            .append("cartoonid,")
                            .append("cartoonname,")
                            .append("cartoonpic,")
                            .append("newsection,")
                            .append("newsectiontitle2,")
                            .append("hadsaw,")
                            .append("sectionid,")
                            .append("sectiontitle,")
                            .append("readsectionpage,")
                            .append("readsectionapppage,")
                            .append("0,")
                            .append("isSerialize,")
                            .append("update_time,")
                            .append("0,")
                            .append((String) null)
                            .append(",")
                            .append("sync_time")
                            .append(",")
                            .append("clip_page")
                            .append(",0,0,0")
                            .append(" FROM ")
                            .append("recently_read_table");
                    db.execSQL(copyHistroy.toString());
                    // Reached only when the INSERT above completed without an exception.
                    db.execSQL("DROP TABLE IF EXISTS " + "recently_read_table");
                } catch (Exception e) {
                }

                // offline_cartoon_table may already have these columns, as its definition in
                // createTables does; an unguarded ALTER would then fail with a duplicate column
                // error and, outside any try, abort the whole upgrade.
                if (!columnExists(db, "offline_cartoon_table", "chaptertype")) {
                    db.execSQL("ALTER TABLE " + "offline_cartoon_table" + " ADD COLUMN chaptertype INTEGER");
                }
                if (!columnExists(db, "offline_cartoon_table", "sectionnametitle")) {
                    db.execSQL("ALTER TABLE " + "offline_cartoon_table" + " ADD COLUMN sectionnametitle TEXT");
                }

                // Sets chaptertype to 0 and sectionnametitle to the empty string on every row,
                // again once per row through a null where clause.
                Cursor cur11 = db.rawQuery("select * from " + "offline_cartoon_table", null);
                while (cur11.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int chaptertype = 0;
                    String sectionnametitle = "";
                    cv.put("chaptertype", chaptertype);
                    cv.put("sectionnametitle", sectionnametitle);
                    db.update("offline_cartoon_table", cv, null, null);
                }
                cur11.close();
            case 11:
                String CREATE_CLICK_SECTION_TABLE_12 = "CREATE TABLE IF NOT EXISTS click_section_table (_id INTEGER PRIMARY KEY,"
                        + "mangaid INTEGER,sectionid INTEGER,sectionclicktime TEXT)";
                db.execSQL(CREATE_CLICK_SECTION_TABLE_12);
            case 12:
                // Guarded like the version 10 columns; the loop after it still resets sectionsort
                // to 0 on every offline row, even when the column already existed with values.
                if (!columnExists(db, "offline_cartoon_table", "sectionsort")) {
                    db.execSQL("ALTER TABLE " + "offline_cartoon_table" + " ADD COLUMN sectionsort INTEGER");
                }
                Cursor cur_offline_13 = db.rawQuery("select * from " + "offline_cartoon_table", null);
                while (cur_offline_13.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int sectionsort = 0;
                    cv.put("sectionsort", sectionsort);
                    db.update("offline_cartoon_table", cv, null, null);
                }
                cur_offline_13.close();

                try {
                    // The try matters only for the ALTER, since columnExists catches its own
                    // errors and returns false.
                    if (!columnExists(db, "collect_table", "sortTimestamp")) {
                        db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN sortTimestamp INTEGER");
                    }
                } catch (Exception e) {

                }
                // Copies each row's own update_time into sortTimestamp, finding the row again by
                // userid and mangaid. Example: a row with userid 5, mangaid 42 and update_time
                // 1700 gets sortTimestamp 1700. Rows sharing both ids all receive the update_time
                // of whichever one the cursor visits last. getColumnIndexOrThrow throws if one of
                // the three columns is missing, which ends the upgrade.
                Cursor cur_collect_13 = db.rawQuery("select userid,mangaid,update_time from " + "collect_table", null);
                while (cur_collect_13.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    long update_time = cur_collect_13.getLong(cur_collect_13
                            .getColumnIndexOrThrow("update_time"));
                    cv.put("sortTimestamp", update_time);
                    db.update("collect_table", cv, "userid = ? AND mangaid =? ", new String[]{String.valueOf(cur_collect_13.getInt(cur_collect_13
                            .getColumnIndexOrThrow("userid"))), String.valueOf(cur_collect_13.getInt(cur_collect_13
                            .getColumnIndexOrThrow("mangaid")))});
                }
                cur_collect_13.close();
            case 13:
                String CREATE_SECTION_READ_COUNT_TABLE_14 = "CREATE TABLE IF NOT EXISTS section_read_count_table (_id INTEGER PRIMARY KEY,"
                        + "userid INTEGER,mangaid INTEGER,sectionid INTEGER)";
                db.execSQL(CREATE_SECTION_READ_COUNT_TABLE_14);
            case 14:
                //更新是否完结
                try {
                    // The three loops in this step overwrite isover with 0 on every row of
                    // collect_table, history_table and offline_cartoon_table, including values
                    // already stored when the column came from the table definition rather than
                    // from this ALTER.
                    if (!columnExists(db, "collect_table", "isover")) {
                        db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN isover INTEGER");
                    }
                } catch (Exception e) {

                }
                Cursor cur14 = db.rawQuery("select * from " + "collect_table", null);
                while (cur14.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int isover = 0;
                    cv.put("isover", isover);
                    db.update("collect_table", cv, null, null);
                }
                cur14.close();


                //更新是否完结
                try {
                    if (!columnExists(db, "history_table", "isover")) {
                        db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN isover INTEGER");
                    }
                } catch (Exception e) {

                }
                // Only the ALTER sits inside a try, so if history_table is missing this rawQuery
                // throws and ends the upgrade.
                Cursor cur142 = db.rawQuery("select * from " + "history_table", null);
                while (cur142.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int isover = 0;
                    cv.put("isover", isover);
                    db.update("history_table", cv, null, null);
                }
                cur142.close();

                //更新是否完结
                try {
                    if (!columnExists(db, "offline_cartoon_table", "isover")) {
                        db.execSQL("ALTER TABLE " + "offline_cartoon_table" + " ADD COLUMN isover INTEGER");
                    }
                } catch (Exception e) {

                }
                Cursor cur143 = db.rawQuery("select * from " + "offline_cartoon_table", null);
                while (cur143.moveToNext()) {
                    ContentValues cv = new ContentValues();
                    int isover = 0;
                    cv.put("isover", isover);
                    db.update("offline_cartoon_table", cv, null, null);
                }
                cur143.close();
            case 15:
                //从15或更低版本升级时跳过16的步骤
            case 16:
                // Only a file whose stored version is exactly 16 runs this block; files coming
                // from 15 or lower reach this label by falling through and skip it. createTables
                // here adds any table missing from the file and leaves existing tables unchanged.
                if (oldVersion == 16) {
                    createTables(db);
                    //在子线程中处理缓存目录并执行数据库操作
                    new Thread(new Runnable() {
                        // The thread starts while onUpgrade is still running, outside its
                        // transaction, and may finish after the upgrade has committed; nothing
                        // later in the switch waits for it.
                        @Override
                        public void run() {
                            // FileUtils.processDirectory is applied first to
                            // AppConfig.SHUIYIN_PATH itself and then to each direct subdirectory
                            // found in it.
                            FileUtils.processDirectory(AppConfig.SHUIYIN_PATH);
                            File shuiyinFile = new File(AppConfig.SHUIYIN_PATH);
                            File[] fileList = shuiyinFile.listFiles();
                            // listFiles returns null when the path is not a directory or cannot be
                            // read, so the empty array lets the loop run zero times instead of
                            // throwing.
                            if (fileList == null) {
                                fileList = new File[0];
                            }
                            for (File file1 : fileList) {
                                if (file1.isDirectory()) {
                                    FileUtils.processDirectory(file1.getAbsolutePath());
                                }
                            }
                            // Restoring needs the app's greenDAO session; when getDaoSession
                            // returns null the helper is still built but restoreOfflineCartoons is
                            // not called.
                            DaoSession daoSession = ManhuarenApplication.getInstance().getDaoSession();
                            SaveDataHelper saveDataHelper = new SaveDataHelper(SqliteDatabaseManager.getInstance().acquireDatabase());
                            if (daoSession != null) {
                                saveDataHelper.restoreOfflineCartoons(daoSession);
                            }
                        }
                    }).start();
                }
            case 17:
                //新增历史作者字段
                try {
                    // The try absorbs an ALTER failure, so the upgrade goes on without mangaauthor
                    // if it cannot be added.
                    if (!columnExists(db, "history_table", "mangaauthor")) {
                        db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN mangaauthor TEXT");
                    }
                } catch (Exception e) {
                }
            case 18:
                // Both creates share one try, so if the first throws the second is skipped and the
                // upgrade continues.
                try {
                    db.execSQL("CREATE TABLE IF NOT EXISTS str_table (_id INTEGER PRIMARY KEY," +
                            "key INTEGER,strid TEXT,time TEXT,value TEXT)");
                    db.execSQL("CREATE TABLE IF NOT EXISTS pay_section_table (_id INTEGER PRIMARY KEY,"
                            + "userid INTEGER,mangaid INTEGER,sectionid INTEGER)");
                } catch (Exception e) {
                }

            case 19:
                // Everything up to the empty catch shares one try: the first statement that throws
                // skips all later statements of this step, and the upgrade carries on at case 20
                // as if the step had succeeded.
                try {
                    String CREATE_TXTCOLLECT_TABLE_20 = "CREATE TABLE IF NOT EXISTS txtcollect_table (_id INTEGER PRIMARY KEY," +
                            "txtuserid INTEGER,txtbookid INTEGER,txtbookname TEXT,txtisnewest INTEGER," +
                            "txtbookpic TEXT,txtsection TEXT," +
                            "txtsectiontitle TEXT,txtisSerialize INTEGER,txtchaptertype INTEGER,txtsync_time INTEGER," +
                            "txtupdate_time INTEGER,txtbookhidereason TEXT,txtiscollect INTEGER," +
                            "txtiscache INTEGER,txtisshowmoment INTEGER,txtsortTimestamp INTEGER," +
                            "txtisover INTEGER,collecttype INTEGER,mangatype INTEGER" +
                            ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                            "somanSectionName TEXT,is_top INTEGER,isFav INTEGER)";
                    db.execSQL(CREATE_TXTCOLLECT_TABLE_20);
                    String CREATE_TXTHISTORY_TABLE_20 = "CREATE TABLE IF NOT EXISTS txthistory_table (_id INTEGER PRIMARY KEY," +
                            "txtuserid INTEGER,txtbookid INTEGER,txtbookname TEXT,txtbookcover TEXT,txtsectionname TEXT,txtsectiontitle TEXT," +
                            "txtreadsection TEXT," +
                            "txtreadsectionid INTEGER,txtreadsectiontitle TEXT,txtreadsectionpage INTEGER," +
                            "txtreadsectionapppage INTEGER,txtisnewest INTEGER,txtisserialize INTEGER,txtbookLastUpdateTime INTEGER," +
                            "txtchapterType INTEGER," +
                            "txtbookHideReason TEXT,txtsynctime INTEGER,clip_page INTEGER,txtisadd INTEGER," +
                            "txtiscache INTEGER,txtisshowmoment INTEGER,txtisover INTEGER,txtbookauthor TEXT,txtreadsectionlocation TEXT,historytype INTEGER,mangatype INTEGER" +
                            ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                            "somanSectionUrl TEXT,is_top INTEGER)";
                    db.execSQL(CREATE_TXTHISTORY_TABLE_20);

                    if (!columnExists(db, "history_table", "historytype")) {
                        // The DEFAULT clause makes SQLite report 0 for rows that already exist, so
                        // unlike the older steps no per-row update loop is needed.
                        db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN historytype INTEGER DEFAULT 0");
                    }

                    if (!columnExists(db, "history_table", "txtreadsectionlocation")) {
                        // DEFAULT '' gives existing rows an empty string rather than NULL.
                        db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN txtreadsectionlocation TEXT DEFAULT ''");
                    }
                    if (!columnExists(db, "collect_table", "collecttype")) {
                        db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN collecttype INTEGER  DEFAULT 0");
                    }
                    if (!columnExists(db, "offline_cartoon_table", "offlinetype")) {
                        db.execSQL("ALTER TABLE " + "offline_cartoon_table" + " ADD COLUMN offlinetype INTEGER  DEFAULT 0");
                    }
                    String CREATE_CLICK_SECTION_TABLE_20 = "CREATE TABLE IF NOT EXISTS txt_click_section_table (_id INTEGER PRIMARY KEY,"
                            + "bookid INTEGER,sectionid INTEGER,sectionclicktime TEXT)";
                    db.execSQL(CREATE_CLICK_SECTION_TABLE_20);
                    String CREATE_SECTION_PAY_TABLE_20 = "CREATE TABLE IF NOT EXISTS txt_pay_section_table (_id INTEGER PRIMARY KEY,"
                            + "userid INTEGER,bookid INTEGER,sectionid INTEGER)";
                    db.execSQL(CREATE_SECTION_PAY_TABLE_20);
                } catch (Exception e) {

                }
            case 20:
                // From here on the checks sit outside any try, so an ALTER that throws, for
                // instance because txthistory_table was not created in the version 19 step and
                // columnExists returned false, propagates out of onUpgrade and the upgrade is not
                // committed.
                if (!columnExists(db, "history_table", "mangatype")) {
                    db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN mangatype INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "collect_table", "mangatype")) {
                    db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN mangatype INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "txthistory_table", "mangatype")) {
                    db.execSQL("ALTER TABLE " + "txthistory_table" + " ADD COLUMN mangatype INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "txtcollect_table", "mangatype")) {
                    db.execSQL("ALTER TABLE " + "txtcollect_table" + " ADD COLUMN mangatype INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "offline_cartoon_table", "mangatype")) {
                    db.execSQL("ALTER TABLE " + "offline_cartoon_table" + " ADD COLUMN mangatype INTEGER DEFAULT 0");
                }
            case 21:
                // Same guarded pattern over the same five tables; DEFAULT 0 fills existing rows.
                if (!columnExists(db, "history_table", "mangaIsHaveOtherSource")) {
                    db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN mangaIsHaveOtherSource INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "collect_table", "mangaIsHaveOtherSource")) {
                    db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN mangaIsHaveOtherSource INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "txthistory_table", "mangaIsHaveOtherSource")) {
                    db.execSQL("ALTER TABLE " + "txthistory_table" + " ADD COLUMN mangaIsHaveOtherSource INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "txtcollect_table", "mangaIsHaveOtherSource")) {
                    db.execSQL("ALTER TABLE " + "txtcollect_table" + " ADD COLUMN mangaIsHaveOtherSource INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "offline_cartoon_table", "mangaIsHaveOtherSource")) {
                    db.execSQL("ALTER TABLE " + "offline_cartoon_table" + " ADD COLUMN mangaIsHaveOtherSource INTEGER DEFAULT 0");
                }
            case 22:
                // Repeats the columns of collect_table, but stores mangaid as TEXT rather than
                // INTEGER.
                String CREATE_SOMAN_COLLECT_TABLE_23 = "CREATE TABLE IF NOT EXISTS soman_collect_table (_id INTEGER PRIMARY KEY,"
                        + "userid INTEGER,mangaid TEXT,manganame TEXT,isnewest INTEGER,mangapic TEXT,section TEXT,"
                        + "sectiontitle TEXT,isSerialize INTEGER,chaptertype INTEGER,sync_time INTEGER,"
                        + "update_time INTEGER,mangahidereason TEXT,iscollect INTEGER," +
                        "iscache INTEGER,isshowmoment INTEGER,sortTimestamp INTEGER,isover INTEGER,collecttype INTEGER,mangatype INTEGER," +
                        "mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                        "somanSectionName TEXT,is_top INTEGER,isFav INTEGER)";
                db.execSQL(CREATE_SOMAN_COLLECT_TABLE_23);
                // Repeats the columns of history_table, again with mangaid as TEXT.
                String CREATE_SOMAN_HISTORY_TABLE_23 = "CREATE TABLE IF NOT EXISTS soman_history_table (_id INTEGER PRIMARY KEY,"
                        + "userid INTEGER,mangaid TEXT,manganame TEXT,mangacover TEXT,sectionname TEXT,sectiontitle TEXT,"
                        + "readsection TEXT,readsectionid INTEGER,readsectiontitle TEXT,readsectionpage INTEGER,readsectionapppage INTEGER,"
                        + "isnewest INTEGER,isserialize INTEGER,mangaLastUpdateTime INTEGER,chapterType INTEGER,"
                        + "mangaHideReason TEXT,synctime INTEGER,clip_page INTEGER,isadd INTEGER,iscache INTEGER," +
                        "isshowmoment INTEGER,isover INTEGER,mangaauthor TEXT,txtreadsectionlocation TEXT,historytype INTEGER,mangatype INTEGER" +
                        ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                        "somanSectionUrl TEXT,is_top INTEGER)";
                db.execSQL(CREATE_SOMAN_HISTORY_TABLE_23);

                // The collect tables receive somanSectionName while the history tables below
                // receive somanSectionUrl, matching their definitions in createTables.
                if (!columnExists(db, "txtcollect_table", "somanMangaId")) {
                    db.execSQL("ALTER TABLE " + "txtcollect_table" + " ADD COLUMN somanMangaId INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "txtcollect_table", "somanUrl")) {
                    db.execSQL("ALTER TABLE " + "txtcollect_table" + " ADD COLUMN somanUrl TEXT DEFAULT ''");
                }
                if (!columnExists(db, "txtcollect_table", "somanSectionName")) {
                    db.execSQL("ALTER TABLE " + "txtcollect_table" + " ADD COLUMN somanSectionName TEXT DEFAULT ''");
                }

                if (!columnExists(db, "collect_table", "somanMangaId")) {
                    db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN somanMangaId INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "collect_table", "somanUrl")) {
                    db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN somanUrl TEXT DEFAULT ''");
                }
                if (!columnExists(db, "collect_table", "somanSectionName")) {
                    db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN somanSectionName TEXT DEFAULT ''");
                }

                if (!columnExists(db, "txthistory_table", "somanMangaId")) {
                    db.execSQL("ALTER TABLE " + "txthistory_table" + " ADD COLUMN somanMangaId INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "txthistory_table", "somanUrl")) {
                    db.execSQL("ALTER TABLE " + "txthistory_table" + " ADD COLUMN somanUrl TEXT DEFAULT ''");
                }
                if (!columnExists(db, "txthistory_table", "somanSectionUrl")) {
                    db.execSQL("ALTER TABLE " + "txthistory_table" + " ADD COLUMN somanSectionUrl TEXT DEFAULT ''");
                }

                if (!columnExists(db, "history_table", "somanMangaId")) {
                    db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN somanMangaId INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "history_table", "somanUrl")) {
                    db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN somanUrl TEXT DEFAULT ''");
                }
                if (!columnExists(db, "history_table", "somanSectionUrl")) {
                    db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN somanSectionUrl TEXT DEFAULT ''");
                }
            // Covers all six collect and history tables, including the two soman tables created in
            // the version 22 step.
            case 23:
                //新增置顶字段
                if (!columnExists(db, "history_table", "is_top")) {
                    db.execSQL("ALTER TABLE " + "history_table" + " ADD COLUMN is_top INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "collect_table", "is_top")) {
                    db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN is_top INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "txthistory_table", "is_top")) {
                    db.execSQL("ALTER TABLE " + "txthistory_table" + " ADD COLUMN is_top INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "txtcollect_table", "is_top")) {
                    db.execSQL("ALTER TABLE " + "txtcollect_table" + " ADD COLUMN is_top INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "soman_history_table", "is_top")) {
                    db.execSQL("ALTER TABLE " + "soman_history_table" + " ADD COLUMN is_top INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "soman_collect_table", "is_top")) {
                    db.execSQL("ALTER TABLE " + "soman_collect_table" + " ADD COLUMN is_top INTEGER DEFAULT 0");
                }
            case 24:
                // Under SQLite's affinity rules a declared type such as LONG, containing none of
                // INT, CHAR, CLOB, TEXT, BLOB, REAL, FLOA or DOUB, gets NUMERIC affinity, which
                // still stores whole numbers as integers.
                String CREATE_M3U8_VIDEO_TABLE_25 = "CREATE TABLE IF NOT EXISTS m3u8_video_table (_id INTEGER PRIMARY KEY,"
                        + "complete_progress LONG,total_size LONG,download_size LONG,state INTEGER,"
                        + "speed LONG,url TEXT,native_url TEXT,is_show INTEGER,download_path TEXT)";
                db.execSQL(CREATE_M3U8_VIDEO_TABLE_25);
            // Last step, reached by every upgrade from versions 1 to 25; a version 27 step would
            // go below it as case 26.
            case 25:
                //新增收藏夹字段是否取消收藏
                if (!columnExists(db, "collect_table", "isFav")) {
                    db.execSQL("ALTER TABLE " + "collect_table" + " ADD COLUMN isFav INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "txtcollect_table", "isFav")) {
                    db.execSQL("ALTER TABLE " + "txtcollect_table" + " ADD COLUMN isFav INTEGER DEFAULT 0");
                }
                if (!columnExists(db, "soman_collect_table", "isFav")) {
                    db.execSQL("ALTER TABLE " + "soman_collect_table" + " ADD COLUMN isFav INTEGER DEFAULT 0");
                }
        }
    }

    /**
     * This empty override replaces the default, which throws on downgrade, so opening the file
     * with a lower DB_VERSION succeeds, keeps the newer tables and columns, and Android records
     * the lower version.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reports whether tableName currently has columnName. LIMIT 0 returns no rows but still gives
     * the cursor the table's column names, which getColumnIndex searches, returning -1 when
     * absent. Any exception, such as a missing table, yields false, so the caller's ALTER then
     * runs and fails by itself. tableName goes into the SQL text unquoted; each caller here passes
     * a literal.
     */
    private boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {

        } finally {
            // Closed in finally so the cursor is released whether the query succeeded or threw.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Each statement is CREATE TABLE IF NOT EXISTS, so on an existing file, as in the version 16
     * step, it only creates tables that are missing and never adds columns to tables already
     * present; any column change needs both an edit here and an upgrade case.
     */
    private void createTables(SQLiteDatabase db) {
        String CREATE_CLASSIFYLIST_TABLE = "CREATE TABLE IF NOT EXISTS classify_list_table (_id INTEGER PRIMARY KEY,"
                + "listlabel INTEGER,listlabelid INTEGER,listsort INTEGER,listjson TEXT)";
        db.execSQL(CREATE_CLASSIFYLIST_TABLE);

        String CREATE_JSON_TABLE = "CREATE TABLE IF NOT EXISTS json_table (_id INTEGER PRIMARY KEY,"
                + "jsonkey INTEGER,jsonid INTEGER,jsonsavetime TEXT,jsonvalue TEXT)";
        db.execSQL(CREATE_JSON_TABLE);
        // recently_read_table and collect_list_table keep their older layouts here; the version 10
        // step moves their rows into history_table and collect_table and drops them, but a
        // database created by onCreate keeps both tables.
        String CREATE_RECENTLY_READ_TABLE = "CREATE TABLE IF NOT EXISTS recently_read_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,cartoonid INTEGER,sectionid INTEGER,cartoonname TEXT,hadsaw TEXT,sectiontitle TEXT,"
                + "newsection TEXT,newsectionid INTEGER,newsectiontitle INTEGER,time TEXT,cartoonpic TEXT,readsectionpage INTEGER,"
                + "readsectionapppage INTEGER,newsectiontitle2 TEXT,sync_time INTEGER,isSerialize INTEGER,clip_page INTEGER)";

        db.execSQL(CREATE_RECENTLY_READ_TABLE);
        String CREATE_COLLECT_LIST_TABLE = "CREATE TABLE IF NOT EXISTS collect_list_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,cartoonid INTEGER,cartoonname TEXT,isnewest INTEGER,readsection TEXT,readsectionid INTEGER,"
                + "readsectiontitle TEXT,readsectionpage INTEGER,readsectionapppage INTEGER,cartoonpic TEXT,section TEXT,"
                + "sectiontitle TEXT,isSerialize INTEGER,time TEXT,hot INTEGER,sort INTEGER,chaptertype INTEGER,sync_time INTEGER,"
                + "update_time INTEGER,ordersort INTEGER)";
        db.execSQL(CREATE_COLLECT_LIST_TABLE);
        /*
         * 离线数据
		 */
        String CREATE_OFFLINE_CARTOON_TABLE = "CREATE TABLE IF NOT EXISTS offline_cartoon_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,cartoonid INTEGER,cartoonname TEXT,cartoonpic TEXT,sectionname TEXT,sectionnametitle TEXT,sectionid INTEGER,count INTEGER,"
                + "curcount INTEGER,sectiontype INTEGER,chaptertype INTEGER,offlinestate INTEGER,localurl TEXT,finishsectionids TEXT,"
                + "sectionsort INTEGER,isover INTEGER,offlinetype INTEGER,mangatype INTEGER,mangaIsHaveOtherSource INTEGER)";
        // Already lists every column the upgrade steps add to offline_cartoon_table, from localurl
        // through mangaIsHaveOtherSource, so a fresh file has the same columns as an upgraded one.
        db.execSQL(CREATE_OFFLINE_CARTOON_TABLE);
        /*
         * 已读章节表
		 */
        String CREATE_HAD_READ_TABLE = "CREATE TABLE IF NOT EXISTS had_read_table (_id INTEGER PRIMARY KEY,userid INTEGER,"
                + "cartoonid INTEGER,sectionid INTEGER,appreadpage INTEGER,remotereadpage INTEGER,isread INTEGER)";
        db.execSQL(CREATE_HAD_READ_TABLE);
		/*
		 * 搜索记录数据
		 */
        String CREATE_SEARCH_TABLE = "CREATE TABLE IF NOT EXISTS search_record_table (_id INTEGER PRIMARY KEY,"
                + "searchrecord TEXT)";
        db.execSQL(CREATE_SEARCH_TABLE);
		/*
		 * 缓存json表
		 */
        String CREATE_CACHE_TABLE = "CREATE TABLE IF NOT EXISTS cache_table (_id INTEGER PRIMARY KEY,userid INTEGER,"
                + "jsontype INTEGER,jsonid INTEGER,jsonsavetime TEXT,jsonvalue TEXT)";
        db.execSQL(CREATE_CACHE_TABLE);
		/*
		 * 操作历史表
		 */
        String CREATE_OPERATE_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS operate_history_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,operatetype INTEGER,operateid INTEGER,operatevalue TEXT)";
        db.execSQL(CREATE_OPERATE_HISTORY_TABLE);
		/*
		 * x18已确认的漫画
		 */
        String CREATE_X18_COOKIE_TABLE = "CREATE TABLE IF NOT EXISTS x18_cookie_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,cartoonid INTEGER,vulgar INTEGER,time INTEGER)";
        db.execSQL(CREATE_X18_COOKIE_TABLE);
		/*
                 * 收藏--数据库
		 */
        String CREATE_COLLECT_TABLE = "CREATE TABLE IF NOT EXISTS collect_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,mangaid INTEGER,manganame TEXT,isnewest INTEGER,mangapic TEXT,section TEXT,"
                + "sectiontitle TEXT,isSerialize INTEGER,chaptertype INTEGER,sync_time INTEGER,"
                + "update_time INTEGER,mangahidereason TEXT,iscollect INTEGER," +
                "iscache INTEGER,isshowmoment INTEGER,sortTimestamp INTEGER,isover INTEGER,collecttype INTEGER,mangatype INTEGER" +
                ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                "somanSectionName TEXT,is_top INTEGER,isFav INTEGER)";
        // Same definition as the version 10 step creates; the two copies have to be kept alike
        // when columns change.
        db.execSQL(CREATE_COLLECT_TABLE);
        /*
         * 历史---数据库
		 */
        String CREATE_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS history_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,mangaid INTEGER,manganame TEXT,mangacover TEXT,sectionname TEXT,sectiontitle TEXT,"
                + "readsection TEXT,readsectionid INTEGER,readsectiontitle TEXT,readsectionpage INTEGER,readsectionapppage INTEGER,"
                + "isnewest INTEGER,isserialize INTEGER,mangaLastUpdateTime INTEGER,chapterType INTEGER,"
                + "mangaHideReason TEXT,synctime INTEGER,clip_page INTEGER,isadd INTEGER,iscache INTEGER," +
                "isshowmoment INTEGER,isover INTEGER,mangaauthor TEXT,txtreadsectionlocation TEXT,historytype INTEGER,mangatype INTEGER" +
                ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                "somanSectionUrl TEXT,is_top INTEGER)";
        // Same definition as the version 10 step creates for history_table, with every column
        // later steps add.
        db.execSQL(CREATE_HISTORY_TABLE);
		/*
		 * 记录当前点击的章节
		 */
        String CREATE_CLICK_SECTION_TABLE = "CREATE TABLE IF NOT EXISTS click_section_table (_id INTEGER PRIMARY KEY,"
                + "mangaid INTEGER,sectionid INTEGER,sectionclicktime TEXT)";
        db.execSQL(CREATE_CLICK_SECTION_TABLE);
        /*
         * 章节阅读次数
		 */
        String CREATE_SECTION_READ_COUNT_TABLE_14 = "CREATE TABLE IF NOT EXISTS section_read_count_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,mangaid INTEGER,sectionid INTEGER)";
        db.execSQL(CREATE_SECTION_READ_COUNT_TABLE_14);
        String CREATE_STR_TABLE = "CREATE TABLE IF NOT EXISTS str_table (_id INTEGER PRIMARY KEY," +
                "key INTEGER,strid TEXT,time TEXT,value TEXT)";
        db.execSQL(CREATE_STR_TABLE);
        String CREATE_SECTION_PAY_TABLE = "CREATE TABLE IF NOT EXISTS pay_section_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,mangaid INTEGER,sectionid INTEGER)";
        db.execSQL(CREATE_SECTION_PAY_TABLE);

        String CREATE_TXTHISTORY_TABLE = "CREATE TABLE IF NOT EXISTS txthistory_table (_id INTEGER PRIMARY KEY," +
                "txtuserid INTEGER,txtbookid INTEGER,txtbookname TEXT,txtbookcover TEXT,txtsectionname TEXT,txtsectiontitle TEXT," +
                "txtreadsection TEXT," +
                "txtreadsectionid INTEGER,txtreadsectiontitle TEXT,txtreadsectionpage INTEGER," +
                "txtreadsectionapppage INTEGER,txtisnewest INTEGER,txtisserialize INTEGER,txtbookLastUpdateTime INTEGER," +
                "txtchapterType INTEGER," +
                "txtbookHideReason TEXT,txtsynctime INTEGER,clip_page INTEGER,txtisadd INTEGER," +
                "txtiscache INTEGER,txtisshowmoment INTEGER,txtisover INTEGER,txtbookauthor TEXT,txtreadsectionlocation TEXT,historytype INTEGER,mangatype INTEGER" +
                ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                "somanSectionUrl TEXT,is_top INTEGER)";
        // Most columns carry a txt prefix, but clip_page, historytype, mangatype,
        // mangaIsHaveOtherSource, the soman columns and is_top keep the unprefixed names that the
        // upgrade steps add to this table.
        db.execSQL(CREATE_TXTHISTORY_TABLE);
		/*
		 * 收藏--数据库
		 */
        String CREATE_TXTCOLLECT_TABLE = "CREATE TABLE IF NOT EXISTS txtcollect_table (_id INTEGER PRIMARY KEY," +
                "txtuserid INTEGER,txtbookid INTEGER,txtbookname TEXT,txtisnewest INTEGER," +
                "txtbookpic TEXT,txtsection TEXT," +
                "txtsectiontitle TEXT,txtisSerialize INTEGER,txtchaptertype INTEGER,txtsync_time INTEGER," +
                "txtupdate_time INTEGER,txtbookhidereason TEXT,txtiscollect INTEGER," +
                "txtiscache INTEGER,txtisshowmoment INTEGER,txtsortTimestamp INTEGER," +
                "txtisover INTEGER,collecttype INTEGER,mangatype INTEGER" +
                ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                "somanSectionName TEXT,is_top INTEGER,isFav INTEGER)";
        // Prefixed like txthistory_table; collecttype, mangatype, the soman columns, is_top and
        // isFav stay unprefixed, matching the upgrade steps.
        db.execSQL(CREATE_TXTCOLLECT_TABLE);
        /**
         * 小说记录当前点击的章节
         */
        String CREATE_CLICK_SECTION_TABLE_20 = "CREATE TABLE IF NOT EXISTS txt_click_section_table (_id INTEGER PRIMARY KEY,"
                + "bookid INTEGER,sectionid INTEGER,sectionclicktime TEXT)";
        // Keys rows by bookid, where click_section_table uses mangaid.
        db.execSQL(CREATE_CLICK_SECTION_TABLE_20);
        String CREATE_SECTION_PAY_TABLE_23 = "CREATE TABLE IF NOT EXISTS txt_pay_section_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,bookid INTEGER,sectionid INTEGER)";
        db.execSQL(CREATE_SECTION_PAY_TABLE_23);

        String CREATE_SOMAN_COLLECT_TABLE_23 = "CREATE TABLE IF NOT EXISTS soman_collect_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,mangaid TEXT,manganame TEXT,isnewest INTEGER,mangapic TEXT,section TEXT,"
                + "sectiontitle TEXT,isSerialize INTEGER,chaptertype INTEGER,sync_time INTEGER,"
                + "update_time INTEGER,mangahidereason TEXT,iscollect INTEGER," +
                "iscache INTEGER,isshowmoment INTEGER,sortTimestamp INTEGER,isover INTEGER,collecttype INTEGER,mangatype INTEGER" +
                ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                "somanSectionName TEXT,is_top INTEGER,isFav INTEGER)";
        // Same definitions as the version 22 step, with is_top and isFav already present, so the
        // version 23 and 25 checks skip these tables.
        db.execSQL(CREATE_SOMAN_COLLECT_TABLE_23);
        String CREATE_SOMAN_HISTORY_TABLE_23 = "CREATE TABLE IF NOT EXISTS soman_history_table (_id INTEGER PRIMARY KEY,"
                + "userid INTEGER,mangaid TEXT,manganame TEXT,mangacover TEXT,sectionname TEXT,sectiontitle TEXT,"
                + "readsection TEXT,readsectionid INTEGER,readsectiontitle TEXT,readsectionpage INTEGER,readsectionapppage INTEGER,"
                + "isnewest INTEGER,isserialize INTEGER,mangaLastUpdateTime INTEGER,chapterType INTEGER,"
                + "mangaHideReason TEXT,synctime INTEGER,clip_page INTEGER,isadd INTEGER,iscache INTEGER," +
                "isshowmoment INTEGER,isover INTEGER,mangaauthor TEXT,txtreadsectionlocation TEXT,historytype INTEGER,mangatype INTEGER" +
                ",mangaIsHaveOtherSource INTEGER,somanMangaId INTEGER,somanUrl TEXT," +
                "somanSectionUrl TEXT,is_top INTEGER)";
        db.execSQL(CREATE_SOMAN_HISTORY_TABLE_23);
        String CREATE_M3U8_VIDEO_TABLE_25 = "CREATE TABLE IF NOT EXISTS m3u8_video_table (_id INTEGER PRIMARY KEY,"
                + "complete_progress LONG,total_size LONG,download_size LONG,state INTEGER,"
                + "speed LONG,url TEXT,native_url TEXT,is_show INTEGER,download_path TEXT)";
        // Same definition as the version 24 step creates.
        db.execSQL(CREATE_M3U8_VIDEO_TABLE_25);
    }
}
