/*
 * Chooses, from a list backing a scrolling view, the items whose details still need loading, given
 * the first and last visible positions. The three methods run the same algorithm on three item
 * types. They take qualifying items in the visible range first, then walk forward past
 * lastVisible, then backward before firstVisible. Each picked item is flagged as loaded when it is
 * selected, so a repeated call only returns items not picked before. Each method returns null for
 * an empty list or a negative firstVisible.
 */
package com.soltetia.cartoon.common.utils;

import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.ChangedReadhistoryEntity;

import java.util.ArrayList;

/**
 * 详情加载批量选择工具
 * - 根据滚动位置批量挑选可待加载详情的条目
 * - 以 pageSize=20 规划批次大小，并就近补齐
 */
public class DetailLoadBatcher {

    /**
     * Limits only the forward and backward walks; the visible pass can return more than this many
     * items.
     */
    private static final int BATCH_SIZE = 20;

    /**
     * For reading history, an item qualifies only if it is not yet flagged and its title view text
     * is blank.
     */
    public static ArrayList<ChangedReadhistoryEntity> pickUnloadedHistories(
            ArrayList<ChangedReadhistoryEntity> list, int firstVisible, int lastVisible) {

        if (StringUtils.isListEmpty(list) || firstVisible < 0) {
            return null;
        }

        // Clamps lastVisible to the last index, so with size 10 and lastVisible 15 the scan stops
        // at 9.
        int maxIndex = lastVisible >= list.size() ? list.size() - 1 : lastVisible;
        ArrayList<ChangedReadhistoryEntity> result = new ArrayList<>();

        for (int i = firstVisible; i <= maxIndex; i++) {
            ChangedReadhistoryEntity item = list.get(i);
            if (!item.isDetailLoadSuccess() && StringUtils.isBlank(item.getTitleView())) {
                result.add(item);
                // The flag is set when the item is picked, before any loading happens, which keeps
                // it out of later batches.
                item.setDetailLoadSuccess(true);
            }
        }

        // If the visible range alone yields 20 or more items, they are returned without looking
        // beyond it.
        if (result.size() >= BATCH_SIZE) {
            return result;
        }

        // The forward walk takes consecutive qualifying items after lastVisible and stops at the
        // first item that does not qualify, at the list end, or at 20. For example, 5 visible
        // picks plus three qualifying items after them, then one already flagged, makes 8 before
        // the backward walk.
        boolean tryForward = true;
        int forwardIndex = lastVisible;
        while (tryForward) {
            forwardIndex++;
            tryForward = false;
            if (forwardIndex < list.size()) {
                ChangedReadhistoryEntity item = list.get(forwardIndex);
                if (!item.isDetailLoadSuccess() && StringUtils.isBlank(item.getTitleView())) {
                    result.add(item);
                    item.setDetailLoadSuccess(true);
                    if (result.size() < BATCH_SIZE) {
                        tryForward = true;
                    }
                }
            }
        }

        // The backward walk applies the same stop rules, moving from firstVisible - 1 toward index
        // 0.
        boolean tryBackward = true;
        int backwardIndex = firstVisible;
        while (tryBackward) {
            backwardIndex--;
            tryBackward = false;
            if (backwardIndex >= 0) {
                ChangedReadhistoryEntity item = list.get(backwardIndex);
                if (!item.isDetailLoadSuccess() && StringUtils.isBlank(item.getTitleView())) {
                    result.add(item);
                    item.setDetailLoadSuccess(true);
                    if (result.size() < BATCH_SIZE) {
                        tryBackward = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Downloads qualify on the loaded flag alone, with no title check; otherwise the steps match
     * pickUnloadedHistories.
     */
    public static ArrayList<MangaDownloadBean> pickUnloadedDownloads(
            ArrayList<MangaDownloadBean> list, int firstVisible, int lastVisible) {

        if (StringUtils.isListEmpty(list) || firstVisible < 0) {
            return null;
        }

        int maxIndex = lastVisible >= list.size() ? list.size() - 1 : lastVisible;
        ArrayList<MangaDownloadBean> result = new ArrayList<>();

        for (int i = firstVisible; i <= maxIndex; i++) {
            MangaDownloadBean item = list.get(i);
            if (!item.isDetailLoadSuccess()) {
                result.add(item);
                item.setIsDetailLoadSuccess(true);
            }
        }

        if (result.size() >= BATCH_SIZE) {
            return result;
        }

        boolean tryForward = true;
        int forwardIndex = lastVisible;
        while (tryForward) {
            forwardIndex++;
            tryForward = false;
            if (forwardIndex < list.size()) {
                MangaDownloadBean item = list.get(forwardIndex);
                if (!item.isDetailLoadSuccess()) {
                    result.add(item);
                    item.setIsDetailLoadSuccess(true);
                    if (result.size() < BATCH_SIZE) {
                        tryForward = true;
                    }
                }
            }
        }

        boolean tryBackward = true;
        int backwardIndex = firstVisible;
        while (tryBackward) {
            backwardIndex--;
            tryBackward = false;
            if (backwardIndex >= 0) {
                MangaDownloadBean item = list.get(backwardIndex);
                if (!item.isDetailLoadSuccess()) {
                    result.add(item);
                    item.setIsDetailLoadSuccess(true);
                    if (result.size() < BATCH_SIZE) {
                        tryBackward = true;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Collected items also qualify on the flag alone, using the same visible, forward and backward
     * order.
     */
    public static ArrayList<ChangedCollectEntity> pickUnloadedCollects(
            ArrayList<ChangedCollectEntity> list, int firstVisible, int lastVisible) {

        if (StringUtils.isListEmpty(list) || firstVisible < 0) {
            return null;
        }

        int maxIndex = lastVisible >= list.size() ? list.size() - 1 : lastVisible;
        ArrayList<ChangedCollectEntity> result = new ArrayList<>();

        for (int i = firstVisible; i <= maxIndex; i++) {
            ChangedCollectEntity item = list.get(i);
            if (!item.isDetailLoadSuccess()) {
                result.add(item);
                item.setDetailLoadSuccess(true);
            }
        }

        if (result.size() >= BATCH_SIZE) {
            return result;
        }

        boolean tryForward = true;
        int forwardIndex = lastVisible;
        while (tryForward) {
            forwardIndex++;
            tryForward = false;
            if (forwardIndex < list.size()) {
                ChangedCollectEntity item = list.get(forwardIndex);
                if (!item.isDetailLoadSuccess()) {
                    result.add(item);
                    item.setDetailLoadSuccess(true);
                    if (result.size() < BATCH_SIZE) {
                        tryForward = true;
                    }
                }
            }
        }

        boolean tryBackward = true;
        int backwardIndex = firstVisible;
        while (tryBackward) {
            backwardIndex--;
            tryBackward = false;
            if (backwardIndex >= 0) {
                ChangedCollectEntity item = list.get(backwardIndex);
                if (!item.isDetailLoadSuccess()) {
                    result.add(item);
                    item.setDetailLoadSuccess(true);
                    if (result.size() < BATCH_SIZE) {
                        tryBackward = true;
                    }
                }
            }
        }

        return result;
    }
}
