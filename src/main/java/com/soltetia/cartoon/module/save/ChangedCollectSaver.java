/*
 * Returns the user's collection changes that are still waiting to sync, read straight from
 * CollectManager with no filtering or caching here.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.entity.ChangedCollectEntity;

import java.util.ArrayList;

/**
 * 待同步的收藏变更（底层实现在 {@link CollectManager}）。
 */
public class ChangedCollectSaver {

    public static ArrayList<ChangedCollectEntity> getChangedCollects(int userId) {
        return CollectManager.getPendingCollects(userId);
    }
}
