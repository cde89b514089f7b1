/*
 * Loads one manga chapter for the reader screen, first from local copies and then through the
 * network listener it extends, and feeds the result into whichever reader view is visible.
 * onAsyncPreRequest looks for an offline chapter in four places. onAsyncCustomData turns a chapter
 * into a result map with pay flags and page entities. onCustomData reads a map with the same keys
 * and hands it to continueRead, which handles payment, warnings or a view switch before notifying
 * the views. Fields such as isLocal, isAppend, isRefresh, version and isLoadFailure carry state
 * between these callbacks on one instance, and most results are written straight onto the shared
 * ReadActivity.
 */
package com.soltetia.cartoon.activities;

import android.view.View;
import android.widget.Toast;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CartoonDownloadBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.ReadChapterBean;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.read.ReadJumpHelper;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.DownloadPaths;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.OfflineMangaManager;
import com.soltetia.cartoon.module.save.MangaSectionCache;
import com.soltetia.cartoon.module.save.ReadProgressStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.services.ACGDownloadService;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The final fields hold the request's manga, section, direction, interstitial and network flags,
 * and saved page positions; the mutable fields change as the callbacks run.
 */
class ReadChapterCallback extends MHRCallbackListener<ReadChapterBean> {
    final ReadActivity readActivity;
    final boolean isNext;
    final int mangaId;
    final int sectionId;
    final boolean isHttpInterstitial;
    final boolean isNetWork;
    final int appReadPage;
    final int remoteReadPage;
    final int clipPage;
    /**
     * Set once entities have been built, so later calls to onAsyncCustomData on the same instance
     * do not append the chapter again.
     */
    boolean isAppend = false;
    /**
     * Becomes true once continueRead has refreshed a view, so the switch to top-down reading and
     * the entity notify each run at most once per instance.
     */
    boolean isRefresh = false;
    /**
     * True when the chapter came from a saved section or a local file; it suppresses error toasts
     * and the str_r_no_wifi toast, and keeps the image cache from being filled.
     */
    boolean isLocal = false;
    /**
     * Sent with the request and replaced in onAsyncCustomData by the version of the chapter seen
     * there, or by an empty string when that chapter was null.
     */
    String version = "";
    /**
     * Starts true and is cleared only when entities are built, a pay prompt is shown, or the
     * section type is 2 or 3; onOver reads it to pick the top-down load status.
     */
    boolean isLoadFailure = true;
    boolean needReportData = true;

    ReadChapterCallback(final ReadActivity readActivity, final boolean isNext, final int mangaId, final int sectionId, final boolean isHttpInterstitial, final boolean isNetWork, final int appReadPage, final int remoteReadPage, final int clipPage) {
        super();
        this.readActivity = readActivity;
        this.isNext = isNext;
        this.mangaId = mangaId;
        this.sectionId = sectionId;
        this.isHttpInterstitial = isHttpInterstitial;
        this.isNetWork = isNetWork;
        this.appReadPage = appReadPage;
        this.remoteReadPage = remoteReadPage;
        this.clipPage = clipPage;
    }

    @Override
    public Map<String, Object> onAsyncPreParams() {
        // Adds the current version to the parent's parameters; before any chapter has been seen
        // this is the empty string.
        Map<String, Object> params = super.onAsyncPreParams();
        params.put("version", version);
        return params;
    }

    @Override
    public ReadChapterBean onAsyncPreRequest() {
        // isLocal starts from the saved-section record, and only that value is copied to the
        // activity; the file checks below update only this callback's flag.
        isLocal = OfflineMangaManager.isSectionSaved(mangaId, sectionId);
        readActivity.isLoaclManga = isLocal;
        ReadChapterBean readBean = null;
        // A chapter cached within one day takes priority over any file on storage, and isLocal
        // then keeps the saved-section result.
        if (DownloadPaths.isCacheWithinOneDay(mangaId, sectionId)) {
            readBean = DownloadPaths.getOfflineChapter(mangaId, sectionId);
        }
        String dirPath = "";
        // Falls back in order to the mhr config file, the downloaded mhr file, and then the
        // download cache bean converted to a chapter; the first one found stops the search.
        if (readBean == null) {
            dirPath = DownloadPaths.getSdcardDownDir(mangaId, sectionId);
            String filePath = DownloadPaths.buildMhrConfigPath(dirPath, mangaId, sectionId);
            if (DownloadPaths.fileExists(filePath)) {
                readBean = DownloadPaths.readMhrChapter(filePath);
                isLocal = true;
            }
        }
        if (readBean == null) {
            // dirPath is always set here, because this branch runs only when the block above also
            // ran.
            String downPath = DownloadPaths.buildDownMhrPath(dirPath, mangaId, sectionId);
            if (DownloadPaths.fileExists(downPath)) {
                readBean = DownloadPaths.readCartoonChapter(downPath);
                isLocal = true;
            }
        }
        if (readBean == null) {
            String downPath = DownloadPaths.buildDownCachePath(dirPath, mangaId, sectionId);
            if (DownloadPaths.fileExists(downPath)) {
                CartoonDownloadBean downBean = DownloadPaths.readDownloadBean(downPath);
                if (downBean != null) {
                    readBean = downBean.toReadChapterBean();
                    isLocal = true;
                }
            }
        }
        if (readBean != null) {
            // An interstitial request leaves the activity's manga id as it was.
            if (readBean.getMangaId() > 0 && !isHttpInterstitial) {
                readActivity.mangaId = readBean.getMangaId();
            }
        } else {
            // Nothing was found locally, so the request counts as remote.
            isLocal = false;
        }
        return readBean;
    }

    @Override
    public void onAsyncPreSuccess(ReadChapterBean chapterBean) {
        if (chapterBean == null) {
            return;
        }
        if (chapterBean.getMangaId() > 0 && !isHttpInterstitial) {
            readActivity.mangaId = chapterBean.getMangaId();
        }
        // A request for section -1 also stores the chapter under -1, the id it was asked for, in
        // addition to the chapter's own ids below.
        if (sectionId == -1) {
            DownloadPaths.saveReadChapter(chapterBean, mangaId, -1);
        }
        if (chapterBean.getMangaId() > 0) {
            DownloadPaths.saveReadChapter(chapterBean, chapterBean.getMangaId(), chapterBean.getMangaSectionId());
        }
    }

    @Override
    public boolean onAsyncIsNetWork() {
        return isNetWork;
    }

    @Override
    public void onPreExecute() {
        // Re-armed for each execution so that the read report in onAsyncCustomData runs only once.
        needReportData = true;
        readActivity.isLoadMangaSection = true;
        // A visible recycler means the top-down reader is shown.
        if (readActivity.mTopDownRv != null && readActivity.mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
            readActivity.mTopDownRv.setLoadStatus(1, isNext);
        }
        // Tells the left-right view that a section is loading; continueRead and onOver clear this
        // again.
        readActivity.mLeftRightRv.setIsLoadMangaSection(readActivity.isLoadMangaSection);
        super.onPreExecute();
    }

    @Override
    public Object onAsyncCustomData(ReadChapterBean chapterBean, boolean isNetWork) {
        ArrayList<ReadMangaEntity> entities = null;
        boolean isNowPay = false;
        boolean isVipFrozen = false;
        // Taken before any entities are added: it is true when the reader already holds pages, and
        // it later decides whether a next or previous chapter toast may be shown.
        boolean isSection = readActivity.readMangaEntities != null && readActivity.readMangaEntities.size() > 0;
        if (chapterBean != null) {
            // Only the first chapter delivered while firstSectionId is still -1 sets the start id
            // and time.
            if (readActivity.firstSectionId == -1) {
                readActivity.firstSectionId = chapterBean.getMangaSectionId();
                readActivity.firstSectionTime = System.currentTimeMillis();
            }

            // Images and hosts are cached only for results that came neither from the network nor
            // from local files; continueRead compares later results against these strings.
            if (!isNetWork && !isLocal) {
                if (!StringUtils.isBlankObject(chapterBean.getMangaSectionImages()) && chapterBean.getMangaSectionImages().size() > 0) {
                    readActivity.cacheSections.put(chapterBean.getMangaSectionId(), StringUtils.toNonNullString(chapterBean.getMangaSectionImages()));
                    readActivity.cacheHosts.put(chapterBean.getMangaSectionId(), StringUtils.toNonNullString(chapterBean.getHostList()));
                }
            }

            //判断是否需要支付
            if (chapterBean.getHasPayed() == 0 && (chapterBean.getAuthority() & 1) == 1) {
                // The pay check runs when hasPayed is 0 and bit 0 of authority is set. For
                // example, authority 3 gives 3 & 1 = 1, while authority 2 gives 0 and moves on to
                // the append branch.
                HashMap<String, Integer> comicValue;
                // no pay prompt when this section is already recorded with value 1 for the manga
                if (MangaSectionClickController.getSectionClickMap() != null && (comicValue = MangaSectionClickController.getSectionClickMap().get(mangaId)) != null
                        && comicValue.get(sectionId + "") != null && 1 == comicValue.get(sectionId + "").intValue()) {
                    isNowPay = false;
                } else {
                    isNowPay = true;
                }
                // Frozen VIP means the chapter's VIP flag is 1 with status 2; it is set only on
                // the pay path.
                isVipFrozen = chapterBean.getVip() != null && chapterBean.getVip().getIsVip() == 1 && chapterBean.getVip().getVipStatus() == 2;
            } else if (!isAppend && chapterBean.getSectionType() != 2) {
                // Entities are built at most once per instance, never for section type 2, and only
                // when no pay prompt is due.
                isAppend = true;
                // Prefers the chapter's own manga id and falls back to the activity's when the
                // chapter has none.
                if (chapterBean.getMangaId() > 0) {
                    entities = readActivity.getReadMangaEntities(chapterBean.getMangaId(), chapterBean, isNext, isHttpInterstitial);
                } else {
                    entities = readActivity.getReadMangaEntities(readActivity.mangaId, chapterBean, isNext, isHttpInterstitial);
                }
                isLoadFailure = false;
                int userId = UserSession.getUserIdFromSession();
                //阅读记录
                ReadProgressStore.setReadSectionId(userId, chapterBean.getMangaId(), chapterBean.getMangaSectionId());
                //存储阅读纪录
                readActivity.saveReadHistory();
            }

            // Pay data is reported only for network results that need no prompt.
            if (!isNowPay && isNetWork) {
                readActivity.reportPaySectionData(chapterBean);
            }

            // When this is the chapter last sent to payment, its neighbour ids are kept on the
            // activity.
            if (readActivity.lastPaySectionId == chapterBean.getMangaSectionId()) {
                readActivity.lastPaySectionPreId = chapterBean.getPreviousId();
                readActivity.lastPaySectionNextId = chapterBean.getNextId();
            }

        }

        // A pay prompt suppresses the read report, and needReportData limits the report to one per
        // execution.
        if (!isNowPay && chapterBean != null && needReportData) {
            needReportData = false;
            readActivity.reportReadSectionData(chapterBean);
        }

        version = chapterBean != null ? StringUtils.toNonNullString(chapterBean.getVersion()) : "";
        HashMap<String, Object> result = new HashMap<>();
        result.put("key_chapterBean", chapterBean);
        result.put("key_isChargeVersion", 0);
        result.put("key_isNowPay", isNowPay ? 1 : 0);
        result.put("key_isVipFrozen", isVipFrozen ? 1 : 0);
        // The entity keys are written only when entities were built; without them continueRead
        // sees size 0 and null entities, so no view is notified.
        if (entities != null) {
            result.put("key_readMangaCache", entities);
            result.put("key_readMangaCacheSize", entities.size());
            result.put("key_isChapterAlert", isSection);
            if (chapterBean.getMangaId() > 0 && !isHttpInterstitial) {
                readActivity.mangaId = chapterBean.getMangaId();
            }
            // Records the requested sectionId, not the chapter's own id, against the manga.
            MangaSectionCache.updateReadHistory(readActivity.mangaId, sectionId);
        }
        return result;
    }

    @Override
    public void onSuccess(ReadChapterBean chapterBean) {
        if (chapterBean == null) {
            return;
        }
        // The read ad is shown once per distinct requested section; a repeated success for the
        // same id does nothing.
        if (readActivity.nextSectionId != sectionId) {
            readActivity.nextSectionId = sectionId;
            readActivity.showReadAd();
        }
    }

    @Override
    public void onSuccess(ReadChapterBean chapterBean, boolean isNetWork) {

    }

    @Override
    public void onCustomData(Object customDate, boolean isNetWork) {
        if (customDate == null) {
            return;
        }
        // The str_r_no_wifi toast appears once, for a non-local chapter while the network is
        // available and the default index is not 1; clearing isNetShow stops repeats.
        if (readActivity.isNetShow && !isLocal && AppConfig.DEFAULT_INDEX != 1 && AppUtils.isNetworkAvailable(ManhuarenApplication.getInstance())) {
            ToastUtils.showToastRes(R.string.str_r_no_wifi, Toast.LENGTH_LONG);
            readActivity.isNetShow = false;
        }
        // The keys match those written by onAsyncCustomData; missing keys fall back to false or 0.
        HashMap<String, Object> result = (HashMap<String, Object>) customDate;
        final boolean isChapterAlert = StringUtils.toBooleanOr(result.get("key_isChapterAlert"), false);
        final ReadChapterBean chapterBean = (ReadChapterBean) result.get("key_chapterBean");
        final int isChargeVersion = StringUtils.toIntOr(result.get("key_isChargeVersion"), 0);
        final int isNowPay = StringUtils.toIntOr(result.get("key_isNowPay"), 0);
        final int isVipFrozen = StringUtils.toIntOr(result.get("key_isVipFrozen"), 0);
        if (readActivity.mLeftRightRv != null && chapterBean != null) {
            readActivity.mLeftRightRv.setCG(chapterBean.getIsCG() == 1 ? true : false);
        }

        if (isChargeVersion == 1) {
            String tipStr = StringUtils.toNonNullString(chapterBean.getMangaSectionName()) + " " + StringUtils.toNonNullString(chapterBean.getMangaSectionTitle());
            readActivity.showChargeDialog(tipStr);
            return;
        }

        // A network chapter that carries another section url starts a download of that url in the
        // service.
        if (isNetWork && chapterBean != null && !StringUtils.isBlank(chapterBean.getOtherSectionUrl())) {
            ACGDownloadService.startSectionDownload(readActivity, chapterBean.getOtherSectionUrl());
        }

        continueRead(result, isChapterAlert, chapterBean, isNowPay, isNetWork);
    }

    private void continueRead(HashMap<String, Object> result, final boolean isChapterAlert, final ReadChapterBean chapterBean, final int isNowPay, boolean isNetWork) {
        // A pay prompt ends the load here, and clearing isLoadFailure keeps onOver from marking
        // the top-down view as failed.
        if (isNowPay == 1 && chapterBean != null) {
            readActivity.payMangaSection(sectionId, chapterBean.getAuthority(), chapterBean.getMangaSectionName(), chapterBean.getMangaSectionTitle(), isNext);
            isLoadFailure = false;
            return;
        }

        // Non-network results hide the begin-load indicator straight away.
        if (!isNetWork) {
            readActivity.goneBeginLoad();
        }
        boolean showAlert = false;
        int size = StringUtils.toIntOr(result.get("key_readMangaCacheSize"), 0);
        ArrayList<ReadMangaEntity> entities = (ArrayList<ReadMangaEntity>) result.get("key_readMangaCache");
        if (chapterBean != null) {
            if (readActivity.beginLoadListener != null)
                readActivity.beginLoadListener.run();
            // Pay status 4 shows the pay-success toast only when the global config enables the
            // auto pay prompt.
            if (chapterBean.getPayStatus() == 4) {
                GlobalConfigBean globalConfigBean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
                if (globalConfigBean != null && globalConfigBean.getMangaPayConfig() != null && globalConfigBean.getMangaPayConfig().getEnableAutoPayPrompt() == 1) {
                    readActivity.showToast(R.string.str_dialog_pay_success);
                }
            }

            // A pending ad refresh is consumed by the first chapter with bit 0 of authority set,
            // and it refreshes ads in whichever view is visible.
            if ((chapterBean.getAuthority() & 1) == 1 && AdConfig.isAdRefreshPending) {
                AdConfig.isAdRefreshPending = false;
                if (readActivity.mTopDownRv != null && readActivity.mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                    readActivity.mTopDownRv.refreshAdViews();
                } else if (readActivity.mLeftRightRv != null && readActivity.mLeftRightRv.getVisibility() == View.VISIBLE) {
                    readActivity.mLeftRightRv.onResumeRead();
                }
            }
            // isEmptyBean is true when the reader holds no pages, or when its first and last pages
            // both belong to this chapter, for example only section 12 pages with chapter 12.
            boolean isEmptyBean = false;
            if (readActivity.readMangaEntities == null || readActivity.readMangaEntities.size() == 0) {
                isEmptyBean = true;
            }
            if (!isEmptyBean) {
                isEmptyBean = readActivity.readMangaEntities.get(readActivity.readMangaEntities.size() - 1).getSectionId() == chapterBean.getMangaSectionId()
                        && readActivity.readMangaEntities.get(0).getSectionId() == chapterBean.getMangaSectionId();
            }

            // Shadows the mangaId field with the chapter's id, or with the activity's id when the
            // chapter has none.
            int mangaId = chapterBean.getMangaId() > 0 ? chapterBean.getMangaId() : readActivity.mangaId;

            // When no adult warning dialog is shown, section types 2 and 3 set up the neighbour
            // ids and count as loaded. handleSectionAccess then reports whether an alert was
            // shown, which later suppresses the chapter toast.
            if (!ReadJumpHelper.showAdultWarningDialog(readActivity, mangaId, chapterBean.getMangaIsVulgar(), chapterBean.getSectionType(),
                    chapterBean.getMangaHideReason(), chapterBean.getMangaName(),
                    chapterBean.getSectionUrl(),
                    true, chapterBean.getIsFrameApp() == 1 ? true : false,
                    chapterBean.getFrameAppUrl(), chapterBean.getMangaVulgarDescription(), chapterBean.getMangaVulgarImage(),
                    chapterBean.getMangaVulgarTitle(), chapterBean.getAppDiversion())) {

                if (chapterBean.getSectionType() == 2 || chapterBean.getSectionType() == 3) {
                    readActivity.initUpDownId(chapterBean, isNext, true);
                    isLoadFailure = false;
                }

                showAlert = ReadJumpHelper.handleSectionAccess(readActivity, chapterBean.getSectionType(),
                        chapterBean.getMangaHideReason(), chapterBean.getMangaName(),
                        chapterBean.getSectionUrl(),
                        isEmptyBean, chapterBean.getIsFrameApp() == 1 ? true : false,
                        chapterBean.getFrameAppUrl());
            }
        }
        // clipId is the page taken from the app and remote read positions; values of 0 or less
        // cause no jump below.
        int clipId = readActivity.getHistoryPage(entities, appReadPage, remoteReadPage);
        // A vertical chapter that arrives while the left-right reader is visible switches the
        // reader to top-down, but only before this instance has refreshed.
        if (!isRefresh && readActivity.mLeftRightRv.getVisibility() == View.VISIBLE && chapterBean != null && chapterBean.getIsVerticalMangaSection() == 1) {
            readActivity.mLeftRightRv.setVisibility(View.GONE);
            readActivity.mSliceReadView.setVisibility(View.GONE);
            readActivity.mTopDownRv.setRecyclerVisibility(0);
            readActivity.mReadBottomView.updateAutomaticButton(false, 1);
            // With clipId of 0 or more, the views are cleared and the notify below fills the
            // top-down view. Otherwise the current pages are reloaded, isRefresh skips that
            // notify, and the new entities are not added.
            if (clipId >= 0) {
                readActivity.removeAllViews();
            } else {
                int firstPos = 0;
                if (readActivity.readMangaEntities != null && readActivity.readMangaEntities.size() > 0) {
                    readActivity.showBeginLoad();
                    readActivity.removeAllViews();
                    // Keeps the reader at its current progress. When loading the previous chapter
                    // its pages come first, so the position moves by entities.size() - 1; for
                    // example, progress 5 with 20 new pages gives 24, and the runnable scrolls to
                    // 25.
                    firstPos = readActivity.mReadBottomView.getProgress();
                    if (!isNext && entities != null) {
                        firstPos += (entities.size() - 1);
                    }
                    readActivity.topDownNotify(null, true, firstPos <= 0);
                }
                if (-1 != firstPos)
                    readActivity.mTopDownRv.postAction(new ScrollToPageRunnable(this, firstPos));
                isRefresh = true;
            }

        }

        // Delivers the entities to the visible reader once, then clears the loading flag.
        if (!isRefresh && chapterBean != null && entities != null) {
            isRefresh = true;
            readActivity.isLoadMangaSection = false;
            readActivity.mLeftRightRv.setIsLoadMangaSection(readActivity.isLoadMangaSection);
            if (readActivity.mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
                // Read before the notify so that a view that was empty can jump to item 1
                // afterwards.
                boolean isNullCurrentStart = (readActivity.mTopDownRv.getEntityCount() == 0) ? true : false;
                readActivity.topDownNotify(entities, isNext, clipId <= 0);
                if (clipId > 0) {
                    readActivity.mTopDownRv.jumpToItem(clipId);
                } else if (isNullCurrentStart) {
                    readActivity.mTopDownRv.jumpToItem(1);
                }
            } else if (readActivity.mLeftRightRv.getVisibility() == View.VISIBLE) {
                readActivity.mLeftRightRv.getDescriptor().setReadMangaEntities(entities);
                readActivity.leftRightNotify(size, isNext, isHttpInterstitial);

                if (clipId > 0) {
                    readActivity.mLeftRightRv.setFirstCurrent(clipId);
                }
            } else if (readActivity.mSliceReadView.getVisibility() == View.VISIBLE) {
                readActivity.sliceNotify(entities, isNext);
                // The slice view uses clipId - 1; for example, clipId 3 sets slice 2 with
                // clipPage, while clipId 1 or less leaves the position alone.
                if (clipId - 1 > 0) {
                    readActivity.setSliceCurrent(clipId - 1, clipPage);
                }
            }

            // Only a chapter added to pages already on screen, with no alert shown and chapter
            // alerts enabled, gets the next or previous success toast; isRecordRead is set
            // whenever isChapterAlert is true.
            if (isChapterAlert) {
                readActivity.isRecordRead = true;
                if (!showAlert && ReadConfig.isChapterAlertEnabled()) {
                    if (isNext) {
                        readActivity.showToast(R.string.str_next_section_success);
                    } else {
                        readActivity.showToast(R.string.str_previous_section_success);
                    }
                }
            }
        }
        //检测图片是否不匹配
        if (chapterBean != null) {
            if ((readActivity.cacheSections.get(chapterBean.getMangaSectionId()) != null && !readActivity.cacheSections.get(chapterBean.getMangaSectionId()).equals(StringUtils.toNonNullString(chapterBean.getMangaSectionImages())))
                    || (readActivity.cacheHosts.get(chapterBean.getMangaSectionId()) != null && !readActivity.cacheHosts.get(chapterBean.getMangaSectionId()).equals(StringUtils.toNonNullString(chapterBean.getHostList())))) {
                // The cache is updated before the dialog so the same data does not prompt again;
                // confirming reloads the chapter through RedrawConfirmListener.
                readActivity.cacheSections.put(chapterBean.getMangaSectionId(), StringUtils.toNonNullString(chapterBean.getMangaSectionImages()));
                readActivity.cacheHosts.put(chapterBean.getMangaSectionId(), StringUtils.toNonNullString(chapterBean.getHostList()));
                SimpleDialog simpleDialog = new SimpleDialog(readActivity);
                simpleDialog.setTitleText(StringUtils.toNonNullString(chapterBean.getMangaName()));
                simpleDialog.setContentText(readActivity.getString(R.string.str_r_redraw, StringUtils.defaultIfEmpty(chapterBean.getMangaSectionName(), "")));
                simpleDialog.setRightButtonText(readActivity.getString(R.string.str_confirm), new RedrawConfirmListener(this, simpleDialog));
                if (!readActivity.isFinishing()) {
                    simpleDialog.show();
                }
            }
        }

    }

    @Override
    public void onOver() {
        // Clears the loading flag set in onPreExecute. The top-down view gets status 2 on failure,
        // or status 0 when a next id exists or loading went backwards, and otherwise keeps its
        // status.
        readActivity.isLoadMangaSection = false;
        readActivity.mLeftRightRv.setIsLoadMangaSection(readActivity.isLoadMangaSection);
        if (readActivity.mTopDownRv != null && readActivity.mTopDownRv.getRecyclerVisibility() == View.VISIBLE) {
            if (isLoadFailure) {
                readActivity.mTopDownRv.setLoadStatus(2, isNext);
            } else if (readActivity.nextId >= 0 || !isNext) {
                readActivity.mTopDownRv.setLoadStatus(0, isNext);
            }
        }
    }

    @Override
    public void onFailure(HttpException result) {
        // A null exception shows the generic error only when the network is up and the chapter is
        // not local; a real exception shows its message unless the chapter is local.
        if (result == null) {
            if (AppUtils.isNetworkAvailable(ManhuarenApplication.getInstance()) && !isLocal) {
                readActivity.showToast(R.string.str_apperr);
            }
        } else if (!isLocal) {
            readActivity.showToast(StringUtils.toNonNullString(result.getErrorMessage()));
        }
        // With no pages on screen there is nothing left to read, so the activity closes.
        if (readActivity.readMangaEntities == null || readActivity.readMangaEntities.size() == 0) {
            readActivity.finish();
        }
    }

    @Override
    public void onCustomException(String code, String message) {
        AppLogger.debug("onCustomException==============" + StringUtils.toNonNullString(message));
        // Code 00002 is ignored; any other code closes an empty reader and shows the message as a
        // toast.
        if (!"00002".equals(code)) {
            if (readActivity.readMangaEntities == null || readActivity.readMangaEntities.size() == 0) {
                readActivity.finish();
            }
            readActivity.showToast(StringUtils.toNonNullString(message));
        }
    }
}
