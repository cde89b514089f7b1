/*
 * Wraps one game's watcher data for the views that show it. Nothing here checks currentIndex
 * against getCount.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.WatchersEntity;

/**
 * The players of a game that PlayingGameView and LookingDetailView show, and the index of the
 * first one shown. getData and getWatcherInfo return the same entity.
 */
public class PlayingGameDescriptor implements ViewDescriptor {

    private WatchersEntity watchersEntity;
    private int currentIndex;

    public void setWatchersEntity(WatchersEntity watchersEntity) {
        this.watchersEntity = watchersEntity;
    }

    public WatchersEntity getData() {
        return watchersEntity;
    }

    public WatchersEntity getWatcherInfo() {
        return watchersEntity;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Number of players, 0 without data.
     */
    public int getCount() {
        if (watchersEntity == null || watchersEntity.getWatchers() == null) {
            return 0;
        }
        // getWatchers is called twice, so the count reflects the list held at that moment.
        return watchersEntity.getWatchers().size();
    }
}
