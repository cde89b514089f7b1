/*
 * Lists one book's text chapters in an expandable list, in one of two modes chosen by the
 * "downDetail" extra. In detail mode it rebuilds the list from locally saved offline records in
 * state 6, grouped by volume, and offers edit, select-all and delete. In download mode it loads
 * the full section list through a cache-first request, groups it in blocks of 50, and lets the
 * user pick chapters to download. When a selection includes a chapter with the low authority bit
 * set, it goes through a cost check, a purchase dialog, a book or chapter purchase and an optional
 * recharge before startDownload queues it. In download mode a DownloadObserver counts finished
 * tasks against downloadTotal and downloadRemaining to drive a progress dialog and a final state
 * refresh.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.txt.TxtOfflineAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetMoreDownChapterNeedCostBean;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.PurchaseChapterBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtOfflineBean;
import com.soltetia.cartoon.bean.TxtPurchaseChapterBean;
import com.soltetia.cartoon.common.dialog.AppDiversionDialog;
import com.soltetia.cartoon.common.dialog.DownloadPayDialog;
import com.soltetia.cartoon.common.dialog.LoadingDialog;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.entity.TxtOfflineEntity;
import com.soltetia.cartoon.entity.TxtOfflineGroupEntity;
import com.soltetia.cartoon.module.download.DownloadObservable;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.DownloadHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.recharge.RechargeHelper;
import com.soltetia.cartoon.module.save.TxtPayedSave;
import com.soltetia.cartoon.module.save.TxtOfflineSave;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.DownloadHistorySave;
import com.soltetia.cartoon.module.save.MangaPayedSave;
import com.soltetia.cartoon.module.txtread.PayManager;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class TxtOfflineActivity extends BaseActivity {
    private ImageView backView;
    private TextView titleView, rightButton, selectView, deleteView, downloadView;
    private LinearLayout editLayout;
    private ExpandableListView listView;

    /**
     * Holds the group list and a child map keyed by group position. This activity fills both
     * directly, so each child-map key must equal the index of its group in getGroups().
     */
    private TxtOfflineAdapter adapter;

    /**
     * Shows download progress and is created lazily by ensureProgressDialog. It is separate from
     * the loading dialog driven by showLoadingDialog and dismissLoadingDialog.
     */
    private LoadingDialog progressDialog;
    /**
     * Created on first need in checkDownloadCost and reused for every later cost check, so each
     * show call first overwrites its pay info and callback.
     */
    private DownloadPayDialog purchaseDialog;
    private boolean isEditing = false;
    /**
     * Picks the mode for the whole lifetime of the screen. initData reads it with a default of
     * true, so an intent without the extra opens detail mode.
     */
    private boolean isDownDetail = false;
    /**
     * Set to -1 when the intent carries no "bookId" extra.
     */
    int bookId;
    private String bookName;
    /**
     * Saved offline records keyed by section id, or null. Download mode uses them to overlay saved
     * states onto fetched chapters, and detail mode builds its whole list from them. Detail mode
     * reloads them on every onResume.
     */
    private HashMap<Long, TxtOfflineBean> offlineBeans;
    /**
     * 当前需要缓存的总数
     */
    private int downloadTotal = 0;
    /**
     * 当前正在缓存的数
     */
    private int downloadRemaining = 0;
    /**
     * 缓存未成功的章节id
     */
    private ArrayList<Long> completedSectionIds = new ArrayList<>();

    /**
     * A null context returns without starting anything. The extra keys must match the ones
     * initData reads back.
     */
    public static void start(Context context, boolean isDownDetail, int bookId, String bookName) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, TxtOfflineActivity.class)
                .putExtra("downDetail", isDownDetail)
                .putExtra("bookId", bookId)
                .putExtra("bookname", bookName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_offline;
    }

    @Override
    protected void initData(Bundle bsd) {
        Intent intent = getIntent();
        // The default of true means a missing extra opens the saved-downloads view rather than the
        // download picker.
        isDownDetail = intent.getBooleanExtra("downDetail", true);
        bookId = intent.getIntExtra("bookId", -1);
        bookName = intent.getStringExtra("bookname");
        // The adapter and offlineBeans are created here and used by initView and initListener.
        // Both need the adapter to exist before they run.
        offlineBeans = TxtOfflineSave.getOfflineBeans(bookId);
        adapter = new TxtOfflineAdapter(this, bookId);
        adapter.setDownDetail(isDownDetail);
    }

    @Override
    protected void initView() {
        backView = (ImageView) findViewById(R.id.iv_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightButton = (TextView) findViewById(R.id.tv_right);
        editLayout = (LinearLayout) findViewById(R.id.ll_edit);
        selectView = (TextView) findViewById(R.id.tv_select);
        deleteView = (TextView) findViewById(R.id.tv_delete);
        downloadView = (TextView) findViewById(R.id.tv_download);
        listView = (ExpandableListView) findViewById(R.id.lv_content);
        // The adapter is attached before any mode-specific setup, so the later data loads only
        // need to call notifyDataSetChanged.
        listView.setAdapter(adapter);
        backView.setImageResource(R.mipmap.icon_black_back);
        backView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(StringUtils.join(bookName,getString(R.string.str_download)));
        // Detail mode starts outside edit mode and shows an Edit toggle. Download mode hides that
        // toggle and the select and delete actions, and keeps the edit bar visible with only the
        // download button.
        if (isDownDetail) {
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
            rightButton.setText(R.string.str_edit);
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
            selectView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            downloadView.setVisibility(View.VISIBLE);
            downloadView.setText("");
            editLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.v_edit_line).setVisibility(View.VISIBLE);
        }
        // Picks the data source: the network section list in download mode, or the locally saved
        // records in detail mode.
        if (!isDownDetail) {
            loadSections();
        } else {
            refreshOfflineList();
        }
    }

    @Override
    protected void initListener() {
        // Each view gets its own listener instance, and every instance dispatches on the clicked
        // view's id.
        backView.setOnClickListener(createClickListener());
        rightButton.setOnClickListener(createClickListener());
        selectView.setOnClickListener(createClickListener());
        deleteView.setOnClickListener(createClickListener());
        downloadView.setOnClickListener(createClickListener());
        adapter.setOnSelectChangeListener(new TxtOfflineAdapter
                .OnSelectChangeListener() {
            @Override
            public void onSelectChanged(int selectSize) {
                // Only the color and background depend on whether anything is selected. The label
                // is rewritten after the branch in both cases, so the count is shown even when it
                // is zero.
                if (selectSize == 0) {
                    downloadView.setText("");
                    downloadView.setTextColor(getResources().getColor(R.color.color_front2));
                    downloadView.setBackgroundResource(R.drawable.btn_confirm_download_select);
                } else {
                    downloadView.setTextColor(getResources().getColor(R.color.color_white));
                    downloadView.setBackgroundResource(R.drawable.btn_confirm_download_normal);
                }
                downloadView.setText(getString(R.string.str_current_offline_size, selectSize + ""));
            }
        });
    }

    /**
     * 通过bookId ,由网络请求全部的章节列表
     */
    public void loadSections() {
        // Copied to a local so the anonymous callback below reads one fixed book id.
        int bookId = this.bookId;
        com.soltetia.cartoon.module.http.CommentApi.getTxtSections(bookId, new MHRCallbackListener<GetTxtSectionBean>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
                super.onPreExecute();
            }

            @Override
            public GetTxtSectionBean onAsyncPreRequest() {
                // Returns the section list cached for this book, which lets the request serve data
                // without the network.
                return TxtOfflineSave.getSectionCache(bookId);
            }

            @Override
            public void onAsyncPreOriginal(String original) {
                // Stores the raw response text so the next onAsyncPreRequest can return it.
                TxtOfflineSave.saveSectionCache(bookId, original);
            }

            @Override
            public Object onAsyncCustomData(GetTxtSectionBean getTxtSectionBean, boolean isOnline) {
                // A null bean or an empty word list yields null, which onCustomData treats as
                // nothing to show.
                if (getTxtSectionBean == null || StringUtils.isEmpty(getTxtSectionBean.getBookWords())) {
                    return null;
                }
                try {
                    ArrayList<TxtOfflineEntity> chapters = new ArrayList<>();
                    for (TxtBookWordBean section : getTxtSectionBean.getBookWords()) {
                        TxtOfflineEntity chapter = new TxtOfflineEntity(section);
                        // Copies the saved download state onto the fresh chapter, so chapters
                        // stored earlier keep their state after a new fetch.
                        if (offlineBeans != null && offlineBeans.get(section.getSectionId()) != null) {
                            TxtOfflineBean offlineBean = offlineBeans.get(section.getSectionId());
                            chapter.setDownloadState(offlineBean.getDownloadState());
                        }
                        chapters.add(chapter);
                    }
                    // Online results replace the saved paid list for this user and book. Offline
                    // results restore PayManager from that saved copy instead.
                    if (isOnline) {
                        PayManager.setPayedList(getTxtSectionBean.getPayedList(), bookId);
                        TxtPayedSave.save(UserSession.getUserId(), bookId, getTxtSectionBean.getPayedList());
                    } else {
                        PayManager.setPayedList(TxtPayedSave.get(UserSession.getUserId(), bookId), bookId);
                    }
                    return chapters;
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onCustomData(Object o, boolean isOnline) {
                // The loading dialog is dismissed before the null check, so it closes even when
                // there is nothing to show.
                dismissLoadingDialog();
                if (o == null) {
                    return;
                }
                ArrayList<TxtOfflineEntity> txtOfflineEntities = (ArrayList<TxtOfflineEntity>) o;
                // 追加分组
                ArrayList<TxtOfflineEntity> group = new ArrayList<>();
                // Splits chapters into blocks of 50. For example, with 120 chapters: at i=0 group
                // 0 is added; at i=50 chapters 0–49 are stored under key 0 and group 1 is added;
                // at i=100 chapters 50–99 are stored under key 1 and group 2 is added; chapters
                // 100–119 are stored after the loop.
                for (int i = 0; i < txtOfflineEntities.size(); i++) {
                    if (i % 50 == 0) {
                        if (i != 0) {
                            // This must run before the next group entity is added, because it
                            // writes its state to whichever group is currently last.
                            updateGroupDownloadState(group);
                            adapter.getChildMap().put(adapter.getGroups().size() - 1, group);
                            group = new ArrayList<>();
                        }
                        // 添加group
                        TxtOfflineGroupEntity groupEntity = new TxtOfflineGroupEntity();
                        // A block that starts fewer than 50 chapters before the end is formatted
                        // with the total count as its upper bound instead of i+50.
                        if (txtOfflineEntities.size() - i < 50) {
                            groupEntity.setTitle(String.format("", (i + 1), txtOfflineEntities.size()));
                        } else {
                            groupEntity.setTitle(String.format("", (i + 1), (i + 50)));
                        }
                        adapter.getGroups().add(groupEntity);
                    }
                    group.add(txtOfflineEntities.get(i));
                }
                // Stores the final, possibly short block under the last group's index, since the
                // loop only stores a block when the next one starts.
                if (!StringUtils.isEmpty(group)) {
                    adapter.getChildMap().put(adapter.getGroups().size() - 1, group);
                    updateGroupDownloadState(group);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(GetTxtSectionBean getTxtSectionBean, boolean isOnline) {
                dismissLoadingDialog();
                if (getTxtSectionBean == null) {
                    return;
                }
                if (isOnline) {
                    // Saves the manga-side read status from the online paid list, or from its
                    // saved copy when the data came from cache.
                    MangaSectionClickController.saveReadStatus(getTxtSectionBean.getPayedList(), bookId);
                    MangaPayedSave.save(UserSession.getUserId(), bookId, getTxtSectionBean.getPayedList());
                } else {
                    MangaSectionClickController.saveReadStatus(MangaPayedSave.get(UserSession.getUserId(), bookId), bookId);
                }
            }

            @Override
            public void onCustomException(String code, String message) {
                dismissLoadingDialog();
                com.soltetia.cartoon.common.utils.LogUtils.print(StringUtils.toString((Object) message));
            }

            @Override
            public void onFailure(HttpException error) {
                dismissLoadingDialog();
            }

            @Override
            public boolean onAsyncIsNetWork() {
                // Returns false to the request's network check.
                return false;
            }
        });

    }

    /**
     * 根据某组章节的缓存状态，更新最后一个组实体的缓存状态
     */
    private void updateGroupDownloadState(ArrayList<TxtOfflineEntity> list) {
        // 检测某组的缓存状态
        boolean groupState = true;
        // A group gets state 6 only when every chapter in it is in state 6; one other state makes
        // it -1. An empty list would leave groupState true and yield 6.
        for (TxtOfflineEntity entity : list) {
            if (entity.getDownloadState() != 6) {
                groupState = false;
                break;
            }
        }
        // Always writes to the last group, so callers must pass the children of the most recently
        // added group.
        adapter.getGroups().get(adapter.getGroups().size() - 1).setDownloadState(groupState ? 6 :
                -1);
    }

    /**
     * 注册缓存监听
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Detail mode reloads the saved records on each resume so the list reflects downloads made
        // elsewhere. Download mode registers the observer here.
        if (isDownDetail) {
            offlineBeans = TxtOfflineSave.getOfflineBeans(bookId);
            refreshOfflineList();
        } else {
            DownloadObservable.getInstance().addObserver(downloadObserver);
        }
    }

    /**
     * 反注册缓存监听
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only download mode registered the observer, so only that mode removes it.
        if (!isDownDetail) {
            DownloadObservable.getInstance().deleteObserver(downloadObserver);
        }
    }

    /**
     * 缓存监听
     */
    DownloadObserver downloadObserver = new DownloadObserver() {
        @Override
        public void onDownloadChanged(DownloadObservable.CacheTask cacheTask) {
            // Tasks for other books are ignored and do not count toward the batch.
            if (cacheTask == null || cacheTask.bookId != bookId) {
                return;
            }
            // Every task for this book counts as finished, whatever its state. Only the non-6 ones
            // are recorded for the final marking.
            downloadRemaining--;
            if (cacheTask.state != 6) {
                completedSectionIds.add(cacheTask.sectionId);
            }
            if (downloadRemaining > 0) {
                // The zero check avoids dividing by zero when no batch has been started. For
                // example, a total of 10 with 7 remaining gives 3*100/10 = 30; integer division
                // truncates the result.
                if (downloadTotal != 0) {
                    ensureProgressDialog();
                    int progress = (downloadTotal - downloadRemaining) * 100 / downloadTotal;
                    progressDialog.setProgressText(progress + "");
                    progressDialog.show();
                }
                return;
            }

            // Runs once the count reaches zero. Every selected chapter becomes state 6 unless its
            // id was recorded as a non-6 result, in which case it becomes -1.
            for (TxtOfflineEntity entity : adapter.getSelectedEntities()) {
                if (completedSectionIds.contains(entity.getSectionId())) {
                    entity.setDownloadState(-1);
                } else {
                    entity.setDownloadState(6);
                }
            }
            adapter.getSelectedEntities().clear();
            // Groups already in state 6 are kept as they are. Every other group is recomputed from
            // its children, using the same all-6 rule as updateGroupDownloadState.
            for (Integer groupPosition : adapter.getChildMap().keySet()) {
                TxtOfflineGroupEntity groupEntity = adapter.getGroups().get(groupPosition);
                if (groupEntity.getDownloadState() == 6) {
                    continue;
                }
                ArrayList<TxtOfflineEntity> group = adapter.getChildMap().get(groupPosition);
                boolean groupState = true;
                for (TxtOfflineEntity entity : group) {
                    if (entity.getDownloadState() != 6) {
                        groupState = false;
                        break;
                    }
                }
                groupEntity.setDownloadState(groupState ? 6 :
                        -1);
            }
            // Clearing the recorded ids prepares them for the next batch, which startDownload
            // sizes by resetting both counters.
            completedSectionIds.clear();
            adapter.notifyDataSetChanged();
            ensureProgressDialog();
            progressDialog.setProgressText("");
            progressDialog.dismiss();
        }
    };

    @NonNull
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_left) {
                    finish();
                } else if (id == R.id.tv_right) {
                    // The toggle decides which way to go by comparing the button text to the
                    // string resource, so the button text must always stay set from those same
                    // resources.
                    if (getString(R.string.str_edit).equals(rightButton.getText().toString())) {
                        rightButton.setText(R.string.str_complete);
                        adapter.setEditMode(true);
                        adapter.notifyDataSetChanged();
                        editLayout.setVisibility(View.VISIBLE);
                        findViewById(R.id.v_edit_line).setVisibility(View.VISIBLE);
                    } else {
                        exitEditMode();
                    }
                } else if (id == R.id.tv_select) {
                    // Select-all toggles in the same way, keyed on the current label text.
                    if (getString(R.string.str_select_all).equals(selectView.getText().toString())) {
                        selectView.setText(R.string.str_select_cancel_all);
                        adapter.setSelectAll(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        selectView.setText(R.string.str_select_all);
                        adapter.setSelectAll(false);
                        adapter.notifyDataSetChanged();
                    }
                } else if (id == R.id.tv_delete) {
                    adapter.deleteSelected();
                    // Leaves edit mode once deleting has removed every group, since there is
                    // nothing left to edit.
                    if (StringUtils.isEmpty(adapter.getGroups())) {
                        exitEditMode();
                    }

                } else if (id == R.id.tv_download) {
                    downloadSelected();
                }
            }
        };
    }

    private void downloadSelected() {
        // With nothing selected, the tap does nothing.
        if (StringUtils.isEmpty(adapter.getSelectedEntities())) {
            return;
        }

        // When only Wi-Fi is allowed, any DEFAULT_INDEX other than 1 or -1 blocks the download and
        // shows a toast.
        if (AppConfig.isOnlyWifi) {
            if (AppConfig.DEFAULT_INDEX != 1 && AppConfig.DEFAULT_INDEX != -1) {
                showToast(R.string.str_limit_wifi);
                return;
            }
        }
        boolean isNeedPay = false;
        ArrayList<Long> selectSections = new ArrayList<>();
        // Only entities whose isSelect is true are collected. A single one with the low authority
        // bit set sends the whole batch through the payment path.
        for (TxtOfflineEntity entity : adapter.getSelectedEntities()) {
            if (entity.isSelect()) {
                if ((entity.getAuthority() & 0x01) == 1) {
                    isNeedPay = true;
                }
                selectSections.add(entity.getSectionId());
            }
        }
        if (isNeedPay) {
            // A user id of -1 opens the login dialog, and no download starts.
            if (UserSession.getUserId() == -1) {
                MangaSectionClickController.showLoginDialog(this, null);
            } else {
                // The same section list feeds each outcome: onPaySuccess downloads it, onPayChoice
                // buys the whole book for payType 1 or these sections for any other value, and
                // showRecharge buys these sections after a successful recharge.
                checkDownloadCost(selectSections, new DownloadActivity.IPaySuccess() {
                    @Override
                    public void onPaySuccess() {
                        startDownload(selectSections);
                    }

                    @Override
                    public void onPayCancel() {
                        // Clears the flag that onRechargeCancel set just before calling
                        // onPayCancel.
                        if (rechargeCancelled) {
                            rechargeCancelled = false;
                        }
                    }

                    @Override
                    public void onPayChoice(int downloadCount, int payType) {
                        if (payType == 1) {
                            purchaseBook(bookId, this);
                        } else {
                            purchaseSections(bookId, selectSections, this);
                        }
                    }

                    @Override
                    public void showRecharge() {
                        // Captured because inside the nested recharge callback, this refers to
                        // that callback rather than the pay listener.
                        final DownloadActivity.IPaySuccess paySuccess = this;
                        RechargeHelper.startRecharge(TxtOfflineActivity.this, new RechargeHelper.RechargeCallback() {
                            @Override
                            public void onRechargeSuccess() {
                                RechargeHelper.release();
                                // After a successful recharge this buys only the selected
                                // sections, whichever pay choice the dialog offered.
                                purchaseSections(bookId, selectSections, paySuccess);
                            }

                            @Override
                            public void onRechargeCancel() {
                                RechargeHelper.release();
                                rechargeCancelled = true;
                                paySuccess.onPayCancel();
                            }
                        });
                    }

                    boolean rechargeCancelled = false;
                });
            }
        } else {
            // A selection with no chapter needing payment downloads immediately, with no cost
            // check.
            startDownload(selectSections);
        }
    }

    private void startDownload(ArrayList<Long> selectSections) {
        // Collects a new offline record for each selected chapter, keyed by section id, to be
        // saved before the download is queued.
        HashMap<Long, TxtOfflineBean> temp = new HashMap<>();
        for (TxtOfflineEntity entity : adapter.getSelectedEntities()) {
            if (entity.isSelect()) {
                // Chapters with the low authority bit set are marked paid in PayManager before
                // they are queued.
                if ((entity.getAuthority() & 0x01) == 1) {
                    PayManager.addPayedSection(bookId, entity.getSectionId());
                }
                // Each selected chapter is switched to state 4, and the record saved below copies
                // that state.
                entity.setDownloadState(4);
                TxtOfflineBean exitBean = new TxtOfflineBean(entity);
                temp.put(entity.getSectionId(), exitBean);
            }
        }
        // Both counters are reset to the batch size before the download is queued, so the observer
        // counts down from the batch size to zero.
        if (selectSections.size() > 0) {
            long[] sectionIds = new long[selectSections.size()];
            for (int i = 0; i < selectSections.size(); i++) {
                sectionIds[i] = selectSections.get(i);
            }
            TxtOfflineSave.saveOfflineBeans(bookId, temp, false);
            downloadTotal = sectionIds.length;
            downloadRemaining = sectionIds.length;
            DownloadHelper.getInstance(ManhuarenApplication.getInstance()).queueBookDownloads(bookId, sectionIds);
            adapter.notifyDataSetChanged();
            // Records the book in the download history.
            DownloadHistorySave.save(bookId,bookName,"");
        }
        // The button is reset to the inactive background after every attempt, including one where
        // nothing was queued.
        downloadView.setText("");
        downloadView.setBackgroundResource(R.drawable.btn_confirm_download_ash);
    }

    /**
     * 从已下载列表中刷新当前的列表。
     * 1添加分组
     */
    private void refreshOfflineList() {
        // Clearing first means repeated calls from onResume rebuild the list instead of adding
        // duplicate groups.
        adapter.clear();
        if (offlineBeans != null) {
            ArrayList<TxtOfflineEntity> chapters = new ArrayList<>();
            for (Long key : offlineBeans.keySet()) {
                TxtOfflineBean cache = offlineBeans.get(key);
                // Only records in state 6 are listed. Records that are null or in any other state
                // are skipped.
                if (cache != null && cache.getDownloadState() == 6) {
                    TxtOfflineEntity reader = new TxtOfflineEntity(cache);
                    chapters.add(reader);
                }
            }
            // 按照章节顺序排序
            Collections.sort(chapters, new Comparator<TxtOfflineEntity>() {
                @Override
                public int compare(TxtOfflineEntity prev, TxtOfflineEntity next) {
                    // Sorts ascending by section sort, so chapters of one volume end up next to
                    // each other before grouping.
                    return Integer.valueOf(prev.getSectionSort()).compareTo(next.getSectionSort());
                }
            });
            // 追加分组
            ArrayList<TxtOfflineEntity> group = new ArrayList<>();
            // The -1 start value forces a group to be created for the first chapter. A new group
            // starts whenever the volume id differs from the previous chapter's, so volumes A, A,
            // B give two groups.
            long volumeId = -1;
            for (TxtOfflineEntity cache : chapters) {
                if (volumeId != cache.getVolumeId()) {
                    if (volumeId != -1) {
                        // Stores the finished volume's chapters under the index of its group
                        // before the next volume's group is added.
                        adapter.getChildMap().put(adapter.getGroups().size() - 1, group);
                        group = new ArrayList<>();
                    }
                    // 添加卷
                    TxtOfflineGroupEntity groupEntity = new TxtOfflineGroupEntity();
                    groupEntity.setTitle(cache.getVolumeName());
                    adapter.getGroups().add(groupEntity);
                }
                volumeId = cache.getVolumeId();
                group.add(cache);
            }
            if (!StringUtils.isEmpty(group)) {
                adapter.getChildMap().put(adapter.getGroups().size() - 1, group);
            } else {
                TxtOfflineGroupEntity groupEntity = new TxtOfflineGroupEntity();
                groupEntity.setTitle("-1");
                adapter.getGroups().add(groupEntity);
            }
            adapter.notifyDataSetChanged();
        }
        // 当前列表全部展开，并同时屏蔽点击事件。
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * 退出编辑模式。
     */
    private void exitEditMode() {
        // Reverses what the Edit tap does: restores the Edit label, turns off the adapter's edit
        // mode and hides the edit bar and its divider line.
        rightButton.setText(R.string.str_edit);
        adapter.setEditMode(false);
        adapter.notifyDataSetChanged();
        editLayout.setVisibility(View.GONE);
        findViewById(R.id.v_edit_line).setVisibility(View.GONE);
    }

    /**
     * 确保ProgressDialog
     */
    private void ensureProgressDialog() {
        // Creates the dialog only once, so the observer's repeated calls reuse the same instance.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
    }

    private void purchaseBook(int bookId, DownloadActivity.IPaySuccess dialogBtnListener) {
        // The book purchase request always sends a volume id of 0.
        int volumeId = 0;
        showLoadingDialog();
        com.soltetia.cartoon.module.http.CommentApi.buyTxtBook(bookId, volumeId, new MHRCallbackListener<TxtPurchaseChapterBean>() {
            @Override
            public void onSuccess(TxtPurchaseChapterBean purchaseChapterBean) {
                if (purchaseChapterBean == null) {
                    return;
                }
                // Status 0 shows the no-coin toast, reports a cancel, and then starts recharge. A
                // successful recharge retries the whole book purchase with the same listener, and
                // a cancelled recharge reports a cancel again.
                if (purchaseChapterBean.getStatus() == 0) {
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
                    payCancel();
                    RechargeHelper.startRecharge(TxtOfflineActivity.this, new RechargeHelper.RechargeCallback() {
                        @Override
                        public void onRechargeSuccess() {
                            RechargeHelper.release();
                            purchaseBook(bookId, dialogBtnListener);
                        }

                        @Override
                        public void onRechargeCancel() {
                            RechargeHelper.release();
                            if (dialogBtnListener != null) {
                                dialogBtnListener.onPayCancel();
                            }
                        }
                    });
                } else if (purchaseChapterBean.getStatus() == 1) {
                    // Status 1 marks as paid every loaded chapter with the low authority bit set,
                    // across all groups, and then reports success. In downloadSelected that
                    // success starts the download.
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                    // 根据每个章节的权限进行设置
                    if (adapter != null) {
                        for (Integer key : adapter.getChildMap().keySet()) {
                            ArrayList<TxtOfflineEntity> entities = adapter.getChildMap().get(key);
                            for (TxtOfflineEntity entity : entities) {
                                if ((entity.getAuthority() & 0x01) == 1) {
                                    PayManager.addPayedSection(TxtOfflineActivity.this.bookId, entity
                                            .getSectionId());
                                }
                            }
                        }
                    }
                    if (dialogBtnListener != null) {
                        dialogBtnListener.onPaySuccess();
                    }
                } else if (purchaseChapterBean.getStatus() == 2) {
                    // Status 2 reports a cancel and shows the service-error toast. Any other
                    // status does nothing.
                    payCancel();
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                }
            }

            // 支付取消回调
            private void payCancel() {
                // Null-safe helper shared by the failure paths of this request.
                if (dialogBtnListener != null) {
                    dialogBtnListener.onPayCancel();
                }
            }

            @Override
            public void onCustomException(String code, String message) {
                // Both error paths close the loading dialog, show the failure toast and report a
                // cancel to the listener.
                dismissLoadingDialog();
                ToastUtils.showRes(R.string.str_dialog_pay_failure);
                payCancel();
            }

            @Override
            public void onFailure(HttpException error) {
                dismissLoadingDialog();
                ToastUtils.showRes(R.string.str_dialog_pay_failure);
                payCancel();
            }
        });
    }

    private void purchaseSections(int bookId, ArrayList<Long> sectionIds, DownloadActivity.IPaySuccess
            dialogBtnListener) {
        // The ids are copied into an array for the request. A retry after recharge rebuilds a
        // fresh list from that same array.
        final Long[] ids = new Long[sectionIds.size()];
        sectionIds.toArray(ids);
        showLoadingDialog();
        com.soltetia.cartoon.module.http.CommentApi.buyTxtChapters(bookId, ids, new MHRCallbackListener<PurchaseChapterBean>() {

            @Override
            public void onSuccess(PurchaseChapterBean purchaseChapterBean) {
                dismissLoadingDialog();
                // A null response is reported as a cancel, so the listener always gets a result.
                if (purchaseChapterBean == null) {
                    payCancel();
                    return;
                }
                // Status 0 reports a cancel, shows the no-coin toast and starts recharge. A
                // successful recharge repeats the purchase of the same sections.
                if (purchaseChapterBean.getStatus() == 0) {
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
                    payCancel();
                    RechargeHelper.startRecharge(TxtOfflineActivity.this, new RechargeHelper.RechargeCallback() {
                        @Override
                        public void onRechargeSuccess() {
                            RechargeHelper.release();
                            purchaseSections(bookId, new ArrayList<>(Arrays.asList(ids)),
                                    dialogBtnListener);
                        }

                        @Override
                        public void onRechargeCancel() {
                            RechargeHelper.release();
                            if (dialogBtnListener != null) {
                                dialogBtnListener.onPayCancel();
                            }
                        }
                    });
                } else if (purchaseChapterBean.getStatus() == 1) {
                    // 开始下载
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                    // Status 1 reports success to the listener, which in downloadSelected queues
                    // the download.
                    if (dialogBtnListener != null) {
                        dialogBtnListener.onPaySuccess();
                    }
                } else if (purchaseChapterBean.getStatus() == 2) {
                    // Status 2 shows the service-error toast and reports a cancel. Any other
                    // status does nothing.
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                    payCancel();
                }
            }

            // 支付取消回调
            private void payCancel() {
                if (dialogBtnListener != null) {
                    dialogBtnListener.onPayCancel();
                }
            }

            @Override
            public void onCustomException(String code, String message) {
                dismissLoadingDialog();
                ToastUtils.showRes(R.string.str_dialog_pay_failure);
                payCancel();
            }

            @Override
            public void onFailure(HttpException error) {
                dismissLoadingDialog();
                ToastUtils.showRes(R.string.str_dialog_pay_failure);
                payCancel();
            }

        });
    }

    private void checkDownloadCost(ArrayList<Long> sectionIds, final DownloadActivity
            .IPaySuccess dialogBtnListener) {
        // Sends the book id and the selected chapter ids to get the cost of downloading them.
        com.brinotor.http.core.RequestParams params = new com.brinotor.http.core.RequestParams();
        params.put("bookId", bookId);
        params.put("chapterIds", sectionIds);

        com.soltetia.cartoon.module.http.CommentApi.getMoreDownChapterNeedCost(params, new MHRCallbackListener<GetMoreDownChapterNeedCostBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(GetMoreDownChapterNeedCostBean model) {
                dismissLoadingDialog();
                // When a diversion is returned, only the diversion dialog is shown. No purchase
                // dialog appears and no download starts.
                if (model != null && model
                        .getAppDiversion() != null) { // 弹出分流对话框，不进行缓存
                    AppDiversionDialog diversionDialog = new AppDiversionDialog(TxtOfflineActivity.this);
                    diversionDialog.setAppDiversion(model.getAppDiversion());
                    diversionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dismissLoadingDialog();
                        }
                    });
                    diversionDialog.show();
                    return;
                }

                // Missing account info or missing pay-chapter data ends the check silently, with
                // no dialog and no callback.
                if (model == null || model.getUserAccountInfo() == null || model
                        .getDownpaychapter() == null) {//http返回数据有问题
                    return;
                }

                int promptType = model.getUserAccountInfo().getStatus();

                // Status 4 adds a success toast. Like statuses 0 and 1, it then calls onPaySuccess
                // directly and returns, skipping any dialog.
                if (4 == promptType) {
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                }
                if (1 == promptType || 4 == promptType || 0 == promptType) {
                    if (dialogBtnListener != null) {
                        dialogBtnListener.onPaySuccess();
                    }
                    return;
                } else if (2 == promptType) {
                    if (purchaseDialog == null) {
                        purchaseDialog = new DownloadPayDialog(TxtOfflineActivity.this);
                    }
                    purchaseDialog.setPayInfo(sectionIds.size(), model.getDownpaychapter().getChapterCount(), model
                                    .getDownpaychapter().getMangaCoin()
                            , model.getUserAccountInfo().getRemainingMangaCoin(), model.getUserAccountInfo()
                                    .getRemainingGiftCoin(), model.getChargeStrategy(), model
                                    .getShowPromotionTimeType(), model.getPromotionDescription(), model
                                    .getPromotionEndTime(), model.getDownpaychapter().getOriginalMangaCoin(),
                            model.getDownpaychapter().getReadingCouponMangaCoin());
                    purchaseDialog.setCouponInfo(true, model.getUserAccountInfo().getReadingCouponCount());
                    purchaseDialog.setPayCallback(dialogBtnListener);
                    purchaseDialog.show();

                } else if (3 == promptType) {
                    if (purchaseDialog == null) {
                        purchaseDialog = new DownloadPayDialog(TxtOfflineActivity.this);
                    }
                    purchaseDialog.setPayInfo(sectionIds.size(), model.getDownpaychapter().getChapterCount(), model
                                    .getDownpaychapter().getMangaCoin()
                            , model.getUserAccountInfo().getRemainingMangaCoin(), model.getUserAccountInfo()
                                    .getRemainingGiftCoin(), model.getChargeStrategy(), model
                                    .getShowPromotionTimeType(), model.getPromotionDescription(), model
                                    .getPromotionEndTime(), model.getDownpaychapter().getOriginalMangaCoin(),
                            model.getDownpaychapter().getReadingCouponMangaCoin());
                    purchaseDialog.setCouponInfo(false, model.getUserAccountInfo().getReadingCouponCount());
                    purchaseDialog.setPayCallback(dialogBtnListener);
                    purchaseDialog.show();
                } else if (-1 == promptType) {
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                }
                // 整本购买
                if (model.getBookPayType() == 1) {
                    if (purchaseDialog == null) {
                        purchaseDialog = new DownloadPayDialog(TxtOfflineActivity.this);
                    }
                    purchaseDialog.setBookPayType(model.getBookPayType());
                    purchaseDialog.setPayInfo(sectionIds.size(), model.getDownpaychapter().getChapterCount(), model
                                    .getDownpaychapter().getMangaCoin()
                            , model.getUserAccountInfo().getRemainingMangaCoin(), model.getUserAccountInfo()
                                    .getRemainingGiftCoin(), model.getChargeStrategy(), model
                                    .getShowPromotionTimeType(), model.getPromotionDescription(), model
                                    .getPromotionEndTime(), model.getDownpaychapter().getOriginalMangaCoin(),
                            model.getDownpaychapter().getReadingCouponMangaCoin());
                    purchaseDialog.setCouponInfo(false, model.getUserAccountInfo().getReadingCouponCount());
                    purchaseDialog.setPayCallback(dialogBtnListener);
                    purchaseDialog.show();
                }
            }

            @Override
            public void onCustomException(String code, String message) {
                dismissLoadingDialog();
                // Both error paths close the loading dialog and show the pay-info failure toast
                // without calling the listener.
                ToastUtils.showRes(R.string.str_dialog_pay_info_failure);
            }

            @Override
            public void onFailure(HttpException error) {
                dismissLoadingDialog();
                ToastUtils.showRes(R.string.str_dialog_pay_info_failure);
            }
        });
    }
}
