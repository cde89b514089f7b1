/*
 * Generic table operations for entity type M with key type K. It covers inserting, updating and
 * deleting single entities, lists or key sets, loading by key or loading all, raw queries, refresh
 * and transactions, and most calls return a boolean.
 */
package com.soltetia.cartoon.common.impl;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * greenDAO 表的通用增删改查（AbstractDaoCache 实现）。
 */
public interface DaoOperations<M, K> {

    QueryBuilder<M> createQueryBuilder();

    boolean insertList(List<M> mList);

    boolean insertOrReplaceEntity(M mOne);

    boolean updateList(List<M> mList);

    boolean updateEntityArray(M... mOne);

    boolean deleteEntityByKey(K mKey);

    boolean updateEntity(M mOne);

    boolean insertEntity(M mOne);

    boolean deleteAll();

    M loadByKey(K mKey);

    boolean deleteByKeys(K... mKeys);

    boolean deleteEntity(M mOne);

    /**
     * Takes a raw WHERE clause with string arguments; queryRawBuilder instead returns a greenDAO
     * Query that takes object arguments.
     */
    List<M> queryRawList(String where, String... selectionArg);

    boolean deleteList(List<M> mList);

    Query<M> queryRawBuilder(String where, Object... selectionArg);

    List<M> loadAllEntities();

    boolean insertOrReplaceList(List<M> mList);

    boolean refreshEntity(M mOne);

    void runInTransaction(Runnable mOne);
}
