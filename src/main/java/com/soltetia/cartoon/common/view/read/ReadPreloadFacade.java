/*
 * Static pass-through to ReadPreloadManager. stopPreload maps to cancel, which only sets a flag
 * that is checked when a running walk's prefetch completes.
 */
package com.soltetia.cartoon.common.view.read;

import com.soltetia.cartoon.entity.ReadMangaEntity;

import java.util.ArrayList;

public class ReadPreloadFacade {

    public static int getPreloadIndex() {
        return ReadPreloadManager.getPreloadIndex();
    }

    public static int getCurrentSectionId() {
        return ReadPreloadManager.getCurrentSectionId();
    }

    public static void setPreloadListener(ReadPreloadManager.ImageReadyListener preloadListener) {
        ReadPreloadManager.setPreloadListener(preloadListener);
    }

    public static void startPreload(ArrayList<ReadMangaEntity> readUrl, int position) {
        ReadPreloadManager.startPreload(readUrl, position);
    }

    public static void stopPreload() {
        ReadPreloadManager.cancel();
    }
}
