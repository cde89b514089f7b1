/*
 * Shares one writable SQLite connection among callers by reference counting: initialize stores the
 * helper once, acquireDatabase opens the database for the first holder, and release closes it when
 * the last holder gives it back. Each acquire must be matched by one release.
 */
package com.soltetia.cartoon.module.save.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class SqliteDatabaseManager {

    private static SqliteDatabaseManager instance;
    private static SQLiteOpenHelper openHelper;

    // Number of callers currently holding the database open
    private AtomicInteger refCount = new AtomicInteger();
    private SQLiteDatabase database;

    public static synchronized SqliteDatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(SqliteDatabaseManager.class.getSimpleName()
                    + " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    /**
     * Later calls are ignored, so the first helper passed stays in use.
     */
    public static synchronized void initialize(SQLiteOpenHelper sqLiteOpenHelper) {
        if (instance == null) {
            instance = new SqliteDatabaseManager();
            openHelper = sqLiteOpenHelper;
        }
    }


    public synchronized void release() {
        // Closing only when the count reaches zero lets other holders keep using the shared
        // connection.
        if (refCount.decrementAndGet() == 0) {
            database.close();
        }
    }


    public synchronized SQLiteDatabase acquireDatabase() {
        if (refCount.incrementAndGet() == 1) {

            database = openHelper.getWritableDatabase();
        }
        return database;
    }
}
