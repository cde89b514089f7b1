/*
 * Maps the DaoOperations contract onto a greenDAO AbstractDao that each subclass supplies through
 * getDao, so a subclass only names its table's DAO and adds its own queries. Most write, delete
 * and load methods wrap the DAO call in a catch-all and report failure as false or null instead of
 * throwing. queryRawList, queryRawBuilder and loadAllEntities let exceptions reach the caller.
 * List methods use the DAO's InTx variants, so a batch is written as one transaction.
 */
package com.soltetia.cartoon.module.save.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.impl.DaoOperations;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 *  greenDao 数据表操作的通用基类。
 */

public abstract class AbstractDaoCache<M, K> implements DaoOperations<M, K> {

    public static final int TYPE_NONE = 0;

    public static final int TYPE_READY = 1;

    /**
     * Implementations return their table's DAO from the application's DaoSession. It is fetched
     * again on every call, and being package-private it can only be overridden inside this
     * package.
     */
    abstract AbstractDao<M, K> getDao();

    @Override
    public QueryBuilder<M> createQueryBuilder() {
        // Stays null if obtaining the DAO or its builder throws, so callers must check for null
        // before chaining conditions.
        QueryBuilder<M> queryBuilder = null;
        try {
            queryBuilder = getDao().queryBuilder();
        } catch (Exception e) {

        }
        return queryBuilder;
    }

    @Override
    public boolean insertList(@NonNull List<M> mList) {
        // True only when the list is non-empty and insertInTx returns. A null or empty list
        // returns false without touching the database. A failure anywhere in the batch is
        // swallowed and also yields false. @NonNull is not enforced at runtime, hence the explicit
        // null check.
        boolean isInsert = false;
        try {
            if (null != mList && mList.size() != 0) {
                getDao().insertInTx(mList);
                isInsert = true;
            }
        } catch (Exception e) {

        }
        return isInsert;
    }

    @Override
    public boolean insertOrReplaceEntity(@NonNull M mOne) {
        boolean isInsert = false;
        if (null == mOne) {
            return false;
        }
        try {
            getDao().insertOrReplace(mOne);
            isInsert = true;
        } catch (Exception e) {

        }

        return isInsert;
    }

    @Override
    public boolean updateList(List<M> mList) {
        boolean isUpdate = false;
        try {
            if (null != mList && mList.size() != 0) {
                getDao().updateInTx(mList);
                isUpdate = true;
            }
        } catch (Exception e) {

        }
        return isUpdate;
    }

    @Override
    public boolean updateEntityArray(M... mOne) {
        boolean isUpdate = false;
        // Only a null array is rejected; an empty varargs call still reaches updateInTx and
        // returns true.
        if (null == mOne) {
            return false;
        }
        try {
            getDao().updateInTx(mOne);
            isUpdate = true;
        } catch (Exception e) {

        }

        return isUpdate;
    }

    @Override
    public boolean deleteEntityByKey(K mKey) {
        boolean isDelete = false;
        try {
            // The key is screened through its toString, so a Long key of 0 gives "0" and proceeds.
            // A null key throws here inside the try, and the method returns false.
            if (StringUtils.isBlank(mKey.toString())) {
                return false;
            }
            getDao().deleteByKey(mKey);
            isDelete = true;
        } catch (Exception e) {

        }

        return isDelete;
    }

    @Override
    public boolean updateEntity(@NonNull M mOne) {
        boolean isInsert = false;
        if (null == mOne) {
            return false;
        }
        try {
            getDao().update(mOne);
            isInsert = true;
        } catch (Exception e) {

        }
        return isInsert;
    }

    @Override
    public boolean insertEntity(@NonNull M mOne) {
        boolean isInsert = false;
        if (null == mOne) {
            return false;
        }
        try {
            getDao().insert(mOne);
            isInsert = true;
        } catch (Exception e) {

        }
        return isInsert;
    }

    @Override
    public boolean deleteAll() {
        boolean isDelete = false;
        try {
            getDao().deleteAll();
            isDelete = true;
        } catch (Exception e) {

        }

        return isDelete;
    }

    @Override
    public M loadByKey(@NonNull K mKey) {
        // Null both when no row has the key and when loading throws, so callers cannot tell a miss
        // from a failure.
        M mOne = null;
        try {
            mOne = getDao().load(mKey);
        } catch (Exception e) {

        }
        return mOne;
    }

    @Override
    public boolean deleteByKeys(K... mKeys) {
        boolean isDelete = false;
        try {
            // No null or empty check on the keys; true means only that deleteByKeyInTx returned
            // without an exception.
            getDao().deleteByKeyInTx(mKeys);
            isDelete = true;
        } catch (Exception e) {

        }
        return isDelete;
    }

    @Override
    public boolean deleteEntity(@NonNull M mOne) {
        boolean isDelete = false;
        if (null == mOne) {
            return false;
        }
        try {
            getDao().delete(mOne);
            isDelete = true;
        } catch (Exception e) {

        }
        return isDelete;
    }

    @Override
    public List<M> queryRawList(String where, String... selectionArg) {
        // greenDAO appends this text to its own SELECT of all columns, so it must begin with a
        // clause such as WHERE. Each selectionArg binds to the next ? in order.
        return getDao().queryRaw(where, selectionArg);
    }

    @Override
    public boolean deleteList(List<M> mList) {
        boolean isDelete = false;
        try {
            if (null != mList && mList.size() != 0) {
                getDao().deleteInTx(mList);
                isDelete = true;
            }
        } catch (Exception e) {

        }

        return isDelete;
    }

    @Override
    public Query<M> queryRawBuilder(String where, Object... selectionArg) {
        // Like queryRawList but returns a Query that is run later with list(), as X18CookieCache
        // does; errors while building it are not caught.
        return getDao().queryRawCreate(where, selectionArg);
    }

    @Override
    public List<M> loadAllEntities() {
        return getDao().loadAll();
    }

    @Override
    public boolean insertOrReplaceList(@NonNull List<M> mList) {
        boolean isInsert = false;
        try {
            if (null != mList && mList.size() != 0) {
                getDao().insertOrReplaceInTx(mList);
                isInsert = true;
            }
        } catch (Exception e) {

        }
        return isInsert;
    }

    @Override
    public boolean refreshEntity(@NonNull M mOne) {
        boolean isInsert = false;
        if (null == mOne) {
            return false;
        }
        try {
            getDao().refresh(mOne);
            isInsert = true;
        } catch (Exception e) {

        }

        return isInsert;
    }

    @Override
    public void runInTransaction(Runnable mOne) {
        try {
            // Uses the application-wide DaoSession instead of getDao, so the runnable may write to
            // any table. An exception thrown by the runnable is swallowed here, so callers get no
            // signal that the work was not committed.
            ManhuarenApplication.getInstance().getDaoSession().runInTx(mOne);
        } catch (Exception e) {

        }
    }

    //------------------------------- utilities for sql operations -------------------------------------//

    //关闭Cursor Close Cursor
    public void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public void closeDatabase(SQLiteDatabase db) {
        if (db != null) {
            db.close();
        }
    }

    public SQLiteDatabase getWritableSQLiteDatabase() {
        return ManhuarenApplication.getInstance().getHelper().getWritableDatabase();
    }

    /**
     * Returns the same helper's writable database wrapped as greenDAO's Database type, the form
     * its DAOs and statements accept.
     */
    public Database getWritableDaoDatabase() {
        return ManhuarenApplication.getInstance().getHelper().getWritableDb();
    }

}
