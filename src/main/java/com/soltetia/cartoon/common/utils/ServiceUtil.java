/*
 * Uploads locally saved favorites and reading history to the server in batches and merges the
 * server's changes back. syncCollect and syncReadHistory each hand MangaApi an MHRCallbackListener
 * whose hooks share state through fields. onAsyncPreRequest loads up to MAX_SYNC_ITEMS entries per
 * content type and sets isNewWork, and onAsyncPrePostParams puts those lists into the request.
 * onAsyncPreSuccess writes the uploaded lists and the server's changed items to the local stores,
 * and onOver signals the optional JobCallback. isScreenOn is a separate helper over PowerManager.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.os.PowerManager;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.SaveCollectBean;
import com.soltetia.cartoon.bean.SaveCollectParentBean;
import com.soltetia.cartoon.bean.SaveReadhistoryBean;
import com.soltetia.cartoon.bean.SaveReadhistoryParentBean;
import com.soltetia.cartoon.bean.TxtSaveCollectBean;
import com.soltetia.cartoon.bean.TxtSaveReadhistoryBean;
import com.soltetia.cartoon.bean.UpSomanCollectInfo;
import com.soltetia.cartoon.bean.UpSomanHistoryInfo;
import com.soltetia.cartoon.bean.event.CartoonCollectEventBean;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.ReadhistoryFacade;
import com.soltetia.cartoon.module.save.SaveFacade;
import com.soltetia.cartoon.module.save.SomanCollectStore;
import com.soltetia.cartoon.module.save.SomanHistoryStore;
import com.soltetia.cartoon.module.save.TxtCollectStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.services.JobSchedulerService;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.Map;

public class ServiceUtil {
    /** 一次最大同步数据条数 **/
    public static final int MAX_SYNC_ITEMS = 20;
    /**
     * 5 minutes in milliseconds (5 × 60 × 1000 = 300000).
     */
    public static final long COLLECT_SYNC_INTERVAL_MS = 5 * 60 * 1000;
    public static final long HISTORY_SYNC_INTERVAL_MS = 5 * 60 * 1000;
    /**
     * 10 minutes in milliseconds (600000).
     */
    public static final long LONG_SYNC_INTERVAL_MS = 10 * 60 * 1000;

    public static boolean isScreenOn(Context context) {
        // A null context or a missing PowerManager is reported as screen off.
        if (context == null) {
            return false;
        }
        PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            return powerManager.isScreenOn();
        } else {
            return false;
        }
    }

    public static void syncCollect(final JobSchedulerService.JobCallback callback) {
        MangaApi.saveCollect(new MHRCallbackListener<SaveCollectParentBean>() {
            @Override
            public void onCustomException(String exceptionCode, String exceptionDetail) {
            }

            // Starts true and is recomputed in onAsyncPreRequest; read back through
            // onAsyncIsNetWork.
            boolean isNewWork = true;
            ArrayList<TxtSaveCollectBean> bookList;
            ArrayList<SaveCollectBean> mangaList;
            ArrayList<UpSomanCollectInfo> somanList;

            @Override
            public boolean onAsyncIsNetWork() {
                return isNewWork;
            }

            @Override
            public Map<String, Object> onAsyncPrePostParams() {
                Map<String, Object> map = super.onAsyncPrePostParams();
                // The lists are null until onAsyncPreRequest fills them, so these params carry
                // whatever that hook last loaded.
                map.put("mangaCollectInfo", mangaList);
                map.put("bookCollectInfo", bookList);
                map.put("somanCollectInfo", somanList);
                return map;
            }

            @Override
            public SaveCollectParentBean onAsyncPreRequest() {
                somanList = SomanCollectStore.getSomanCollectsLimited(UserSession.getUserIdFromSession(), MAX_SYNC_ITEMS);
                // 从SaveFacade获取漫画收藏数据
                mangaList = SaveFacade.loadCollects(UserSession.getUserIdFromSession(), MAX_SYNC_ITEMS);
                // Manga favorites come from SaveFacade first and are topped up from
                // CollectManager2; e.g. 15 from SaveFacade gives a limit of 5, so at most 20 go
                // up. An empty first result takes up to 20 from CollectManager2 instead.
                if (StringUtils.isListEmpty(mangaList)) {
                    mangaList = CollectManager2.getCollects(UserSession.getUserIdFromSession(), MAX_SYNC_ITEMS);
                }else{
                    int limit = MAX_SYNC_ITEMS - mangaList.size();
                    if (limit > 0) {
                        mangaList.addAll(CollectManager2.getCollects(UserSession.getUserIdFromSession(), limit));
                    }
                }
                // 获取文字书收藏数据
                bookList = TxtCollectStore.getTxtCollects(UserSession.getUserIdFromSession(), MAX_SYNC_ITEMS);
                AppLogger.error("somanRead size " + somanList.size());
                // With all three lists empty there is nothing to upload: isNewWork becomes false
                // and an empty SaveCollectParentBean is returned; with any data, null is returned.
                isNewWork = !(StringUtils.isListEmpty(mangaList) && StringUtils.isListEmpty(bookList) && StringUtils.isListEmpty(somanList));
                return isNewWork ? null : new SaveCollectParentBean();
            }

            @Override
            public void onAsyncPreSuccess(SaveCollectParentBean data) {
                if (data == null) {
                    return;
                }
                // gui is read back from the request params, falling back to -1, and keys every
                // store write below.
                int gui = StringUtils.toIntOr(params.getString("gui"), -1);
                // 同步SaveFacade中的漫画数据到CollectManager2
                SaveFacade.saveCollects(gui, mangaList);
                // The same manga list is saved to both SaveFacade and CollectManager2, and the
                // server's changed items are applied to the soman, manga and text stores.
                CollectManager2.saveCollects(gui, mangaList);
                SomanCollectStore.uploadChangedCollects(gui, data.getChangedCollectInfo());
                SomanCollectStore.saveSomanCollects(gui, somanList);
                CollectManager2.syncChangedCollects(gui, data.getChangedCollectInfo());
                TxtCollectStore.uploadChangedTxtCollects(gui, data.getChangedCollectInfo());
                TxtCollectStore.saveTxtCollects(gui, bookList);
            }

            @Override
            public void onFailure(HttpException result) {
                // On failure a tracking event with state 2 is sent for each manga in the batch;
                // book and soman entries are not tracked.
                trackCollectEvent(false);
            }

            private void trackCollectEvent(boolean success) {
                if (mangaList != null && mangaList.size() > 0) {
                    for (SaveCollectBean bean : mangaList) {
                        // State is 1 on success and 2 on failure; the third value is 1 when
                        // updateType is 0 and 2 otherwise.
                        int state = 1;// 成功
                        if (!success) {
                            state = 2;
                        }
                        BigDataTracker.trackEvent(138,
                                new CartoonCollectEventBean(bean.getMangaName(), bean.getMangaId(),
                                        bean.getUpdateType() == 0 ? 1 : 2, state));
                    }
                }
            }

            @Override
            public void onSuccess(SaveCollectParentBean data, boolean isNetWork) {
                // Tracking and the next upload schedule happen only for a non-null result flagged
                // as a network result.
                if (data == null || !isNetWork) {
                    return;
                }
                trackCollectEvent(true);

                JobSchedulerHelper.scheduleUploadDataEnabled(ManhuarenApplication.getInstance());
            }

            @Override
            public void onOver() {
                // The job callback is signalled here, not in onSuccess, so it does not depend on
                // whether tracking or scheduling ran.
                super.onOver();

                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }

    public static void syncReadHistory(final JobSchedulerService.JobCallback callback) {
        MangaApi.saveReadHistory(new MHRCallbackListener<SaveReadhistoryParentBean>() {

            @Override
            public void onFailure(HttpException result) {
            }

            @Override
            public void onCustomException(String exceptionCode, String exceptionDetail) {
            }

            // Same flag protocol as syncCollect: set from the three lists in onAsyncPreRequest and
            // read back by onAsyncIsNetWork.
            boolean isNewWork = true;
            ArrayList<TxtSaveReadhistoryBean> bookList;
            ArrayList<SaveReadhistoryBean> mangaList;
            ArrayList<UpSomanHistoryInfo> somanList;

            @Override
            public boolean onAsyncIsNetWork() {
                return isNewWork;
            }

            @Override
            public Map<String, Object> onAsyncPrePostParams() {
                Map<String, Object> map = super.onAsyncPrePostParams();
                map.put("mangaReadhistoryInfo", mangaList);
                map.put("bookReadhistoryInfo", bookList);
                map.put("somanReadhistoryInfo", somanList);
                return map;
            }

            @Override
            public SaveReadhistoryParentBean onAsyncPreRequest() {
                // 从SaveFacade获取漫画历史记录数据
                mangaList = SaveFacade.loadReadHistories(UserSession.getUserIdFromSession(), ServiceUtil.MAX_SYNC_ITEMS);
                somanList = SomanHistoryStore.getSomanHistories(UserSession.getUserIdFromSession(), MAX_SYNC_ITEMS);
                // Same top-up as favorites: SaveFacade first, then ReadHistoryStore fills the
                // remaining slots up to MAX_SYNC_ITEMS.
                if (StringUtils.isListEmpty(mangaList)) {
                    mangaList = ReadHistoryStore.getRecentReadhistory(UserSession.getUserIdFromSession(), ServiceUtil.MAX_SYNC_ITEMS);
                }else{
                    int limit = MAX_SYNC_ITEMS - mangaList.size();
                    if (limit > 0) {
                        mangaList.addAll(ReadHistoryStore.getRecentReadhistory(UserSession.getUserIdFromSession(), limit));
                    }
                }
                AppLogger.error("somanRead size " + somanList.size());
                bookList = ReadhistoryFacade.loadTxtReadhistories(UserSession.getUserIdFromSession(), ServiceUtil.MAX_SYNC_ITEMS);
                isNewWork = !(StringUtils.isListEmpty(mangaList) && StringUtils.isListEmpty(bookList) && StringUtils.isListEmpty(somanList));
                return isNewWork ? null : new SaveReadhistoryParentBean();
            }

            @Override
            public void onAsyncPreSuccess(SaveReadhistoryParentBean data) {
                if (data == null) {
                    return;
                }
                // gui is parsed from the request params with -1 as fallback; the manga list goes
                // to both SaveFacade and ReadHistoryStore, and the server's changed items go to
                // the soman, manga and text stores.
                int gui = StringUtils.toIntOr(params.getString("gui"), -1);
                // 同步SaveFacade中的漫画阅读记录到ReadHistoryStore中
                SaveFacade.saveReadHistories(gui, mangaList);
                SomanHistoryStore.uploadChangedHistory(gui, data.getChangedReadhistoryInfo());
                SomanHistoryStore.saveSomanHistories(gui, somanList);
                ReadHistoryStore.saveReadhistory(gui, mangaList);
                ReadHistoryStore.saveChangedReadhistory(gui, data.getChangedReadhistoryInfo());
                ReadhistoryFacade.saveTxtReadhistories(gui, bookList);
                ReadhistoryFacade.saveChangedReadhistory(gui, data.getChangedReadhistoryInfo());
            }

            @Override
            public void onSuccess(SaveReadhistoryParentBean data, boolean isNetWork) {
                if (data == null || !isNetWork) {
                    return;
                }
                // A successful history sync schedules through scheduleUploadDataDisabled, while a
                // favorites sync uses scheduleUploadDataEnabled.
                JobSchedulerHelper.scheduleUploadDataDisabled(ManhuarenApplication.getInstance());
            }

            @Override
            public void onOver() {
                super.onOver();

                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
    }
}
