/*
 * Lists a book's text sections in one of two modes, chosen by the downDetail extra. The stored
 * view shows sections already offline, grouped by volume, with deletion in edit mode. The picker
 * shows every section in groups of fifty and queues downloads. If any picked section has the low
 * authority bit set, beginRangDownload fetches the cost, and the pay dialog and the callback
 * classes call purchaseChapter, txtPurchaseWholeChapter and startDownload. startDownload persists
 * the selection, sets the batch counters and queues the downloads, and downloadBookWatcher counts
 * the reports back down.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DownloadActivity;
import com.soltetia.cartoon.adapter.txt.TxtOfflineAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetMoreDownChapterNeedCostBean;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtOfflineBean;
import com.soltetia.cartoon.common.dialog.BatchPayDialog;
import com.soltetia.cartoon.common.dialog.MangaShieldDialog;
import com.soltetia.cartoon.common.dialog.OfflineProgressDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.AppConfig;
import com.soltetia.cartoon.entity.TxtOfflineEntity;
import com.soltetia.cartoon.entity.TxtOfflineGroupEntity;
import com.soltetia.cartoon.module.download.BookDownQueue;
import com.soltetia.cartoon.module.download.BookDownQueueWatcher;
import com.soltetia.cartoon.module.download.DownloadHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.save.DownloadManager;
import com.soltetia.cartoon.module.save.SectionIdCache;
import com.soltetia.cartoon.module.save.SectionStore;
import com.soltetia.cartoon.module.save.TxtOfflineStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class TxtOfflineActivity extends BaseActivity {
    /**
     * Sets how many sections go into each group in picker mode. With 120 sections the groups are
     * titled 1-50, 51-100 and 101-120.
     */
    private static final int MAX_OFFLINE_IMG = 50;
    private ImageView mLeftIv;
    private TextView mTitleTv, mRightTv, mSelectTv, mDelectTv, mDownloadTv;
    private ExpandableListView mContentLv;
    TxtOfflineAdapter offlineExpandableListAdapter;
    private LinearLayout mEditLl;
    private boolean isEdit = false;
    /**
     * True shows stored sections with an edit toggle; false shows every section for picking
     * downloads. The intent default is true, so a caller that omits the extra gets the stored
     * view.
     */
    private boolean downDetail = false;
    /**
     * This is package-visible because the pay and recharge callbacks read it. It is -1 when the
     * intent carries no bookId.
     */
    int mBookId;
    private String mBookName;
    private OfflineProgressDialog progressDialog;
    /**
     * Holds stored offline records keyed by section id. It is loaded in init and reloaded on each
     * resume in the stored view. The picker uses it to carry each section's saved download state.
     */
    private HashMap<Long, TxtOfflineBean> offlineBeanHashMap;
    /**
     * The dialog is created on first need and then reused, so settings such as the pay type stay
     * on the same instance between shows.
     */
    private BatchPayDialog batchPayDownloadDialog;

    /**
     * Starts this screen with the three extras that init reads back under the same keys. A null
     * context returns without doing anything.
     */
    public static void intoActivity(Context _context, boolean _downDetail, int _bookId, String
            _bookName) {
        if (_context == null) {
            return;
        }
        _context.startActivity(new Intent(_context, TxtOfflineActivity.class)
                .putExtra("downDetail", _downDetail)
                .putExtra("bookId", _bookId)
                .putExtra("bookname", _bookName));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_offline;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        downDetail = intent.getBooleanExtra("downDetail", true);
        mBookId = intent.getIntExtra("bookId", -1);
        mBookName = intent.getStringExtra("bookname");
        offlineBeanHashMap = TxtOfflineStore.loadOfflineSections(mBookId);
        offlineExpandableListAdapter = new TxtOfflineAdapter(this, mBookId);
        offlineExpandableListAdapter.setOfflineHead(downDetail);
    }

    @Override
    protected void initView() {
        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mRightTv = findViewById(R.id.tv_right);
        mEditLl = findViewById(R.id.ll_edit);
        mSelectTv = findViewById(R.id.tv_select);
        mDelectTv = findViewById(R.id.tv_delete);
        mDownloadTv = findViewById(R.id.tv_download);
        mContentLv = findViewById(R.id.lv_content);
        mContentLv.setAdapter(offlineExpandableListAdapter);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(StringUtils.defaultIfEmpty(mBookName, getString(R.string.str_download)));
        // The stored view starts out of edit mode, with an edit button. The picker hides the edit
        // controls except the download button, and shows that bar and its divider at once.
        if (downDetail) {
            offlineExpandableListAdapter.setEditMode(false);
            offlineExpandableListAdapter.notifyDataSetChanged();
            mRightTv.setText(R.string.str_edit);
            mRightTv.setVisibility(View.VISIBLE);
        } else {
            mRightTv.setVisibility(View.GONE);
            mSelectTv.setVisibility(View.GONE);
            mDelectTv.setVisibility(View.GONE);
            mDownloadTv.setVisibility(View.VISIBLE);
            mDownloadTv.setText("请选择章节");
            mEditLl.setVisibility(View.VISIBLE);
            findViewById(R.id.v_edit_line).setVisibility(View.VISIBLE);
        }
        // The picker loads the full section list, while the stored view rebuilds its list from
        // offlineBeanHashMap.
        if (!downDetail) {
            getTxtSection();
        } else {
            updateOffline();
        }
    }

    /**
     * Rebuilds the stored view from offlineBeanHashMap. Only records in state 6 are kept, sorted
     * by section order, and each run of equal volume ids becomes one group titled with its volume
     * name. For example, sorted volume ids 7, 7, 9 give a group for 7 with two children and a
     * group for 9 with one. A volume that reappears after another one starts a new group.
     */
    private void updateOffline() {
        offlineExpandableListAdapter.clear();
        if (offlineBeanHashMap != null) {
            ArrayList<TxtOfflineEntity> offlineEntityList = new ArrayList();
            Set<Long> sectionIdSet = offlineBeanHashMap.keySet();
            for (Long sectionId : sectionIdSet) {
                TxtOfflineBean offlineBean = offlineBeanHashMap.get(sectionId);
                if (offlineBean != null && offlineBean.getDownloadState() == 6) {
                    offlineEntityList.add(new TxtOfflineEntity(offlineBean));
                }
            }
            Collections.sort(offlineEntityList, (o1, o2) -> Integer.valueOf(o1.getSectionSort()).compareTo(o2.getSectionSort()));
            ArrayList<TxtOfflineEntity> children = new ArrayList<>();
            // A value of -1 means no group is open yet, so the first entity opens one. The close
            // step is skipped for it because there is no earlier group to store.
            long lastVolumeId = -1L;
            for (TxtOfflineEntity offlineEntity : offlineEntityList) {
                if (lastVolumeId != offlineEntity.getVolumeId()) {
                    if (lastVolumeId != -1L) {
                        // Children are keyed by the index of the group being closed, which at this
                        // point is the last entry in the group list.
                        offlineExpandableListAdapter.getChildrenMap().put(offlineExpandableListAdapter.getGroupList().size() - 1,
                                children);
                        children = new ArrayList<>();
                    }
                    TxtOfflineGroupEntity offlineGroupEntity = new TxtOfflineGroupEntity();
                    offlineGroupEntity.setTitle(offlineEntity.getVolumeName());
                    offlineExpandableListAdapter.getGroupList().add(offlineGroupEntity);
                }
                lastVolumeId = offlineEntity.getVolumeId();
                children.add(offlineEntity);
            }
            // The loop never stores the final run, so it is stored here. With no kept records, a
            // lone group titled "-1" is added instead. With a null map, only the clear above takes
            // effect.
            if (!StringUtils.isListEmpty(children)) {
                offlineExpandableListAdapter.getChildrenMap().put(offlineExpandableListAdapter.getGroupList().size() - 1,
                        children);
            } else {
                TxtOfflineGroupEntity offlineGroupEntity = new TxtOfflineGroupEntity();
                offlineGroupEntity.setTitle("-1");
                offlineExpandableListAdapter.getGroupList().add(offlineGroupEntity);
            }
            offlineExpandableListAdapter.notifyDataSetChanged();

        }
        // Every group is expanded, and the group click handler returns true. That consumes the
        // click, so groups cannot be collapsed.
        for (int i = 0; i < offlineExpandableListAdapter.getGroupCount(); i++) {
            mContentLv.expandGroup(i);
        }
        mContentLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
    }

    /**
     * Creates the progress dialog on first use; callers then set its text and show or dismiss it.
     */
    private void getDialog() {
        if (progressDialog == null) {
            progressDialog = new OfflineProgressDialog(this);
        }
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(getOnClickListener());
        mRightTv.setOnClickListener(getOnClickListener());
        mSelectTv.setOnClickListener(getOnClickListener());
        mDelectTv.setOnClickListener(getOnClickListener());
        mDownloadTv.setOnClickListener(getOnClickListener());
        // The adapter reports the selection size. Zero sets the grey text and background, and any
        // other count sets the enabled look. The label is then replaced with the count text in
        // both cases.
        offlineExpandableListAdapter.setOnSelectItemListener(new TxtOfflineAdapter.OnSelectItemListener() {

            @Override
            public void onSelectCountChanged(int selectCount) {
                if (selectCount == 0) {
                    mDownloadTv.setText("请选择章节");
                    mDownloadTv.setTextColor(getResources().getColor(R.color.color_front2));
                    mDownloadTv.setBackgroundResource(R.drawable.btn_confirm_download_select);
                } else {
                    mDownloadTv.setTextColor(getResources().getColor(R.color.color_white));
                    mDownloadTv.setBackgroundResource(R.drawable.btn_confirm_download_normal);
                }
                mDownloadTv.setText(getString(R.string.str_current_offline_size, "" + selectCount));
            }
        });
    }

    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_left) {
                    finish();
                } else if (viewId == R.id.tv_right) {
                    // The button's current label works as the edit-state flag: the edit text
                    // enters edit mode, and any other text leaves it.
                    if (getString(R.string.str_edit).equals(mRightTv.getText().toString())) {
                        mRightTv.setText(R.string.str_complete);
                        offlineExpandableListAdapter.setEditMode(true);
                        offlineExpandableListAdapter.notifyDataSetChanged();
                        mEditLl.setVisibility(View.VISIBLE);
                        findViewById(R.id.v_edit_line).setVisibility(View.VISIBLE);
                    } else {
                        resetEdit();
                    }
                } else if (viewId == R.id.tv_select) {
                    // Likewise, the select button's label decides whether this click selects or
                    // clears every section.
                    if (getString(R.string.str_select_all).equals(mSelectTv.getText().toString())) {
                        mSelectTv.setText(R.string.str_select_cancel_all);
                        offlineExpandableListAdapter.selectAll(true);
                        offlineExpandableListAdapter.notifyDataSetChanged();
                    } else {
                        mSelectTv.setText(R.string.str_select_all);
                        offlineExpandableListAdapter.selectAll(false);
                        offlineExpandableListAdapter.notifyDataSetChanged();
                    }
                } else if (viewId == R.id.tv_delete) {
                    // When deleting empties the group list, edit mode is reset as well.
                    offlineExpandableListAdapter.deleteSelected();

                    if (StringUtils.isListEmpty(offlineExpandableListAdapter.getGroupList())) {
                        resetEdit();
                    }
                } else if (viewId == R.id.tv_download) {
                    beginRangDownload();
                }
            }
        };
    }

    private void resetEdit() {
        mRightTv.setText(R.string.str_edit);
        offlineExpandableListAdapter.setEditMode(false);
        offlineExpandableListAdapter.notifyDataSetChanged();
        mEditLl.setVisibility(View.GONE);
        findViewById(R.id.v_edit_line).setVisibility(View.GONE);
    }

    /**
     * Queues the selected sections, or first sends them through the pay flow. Nothing happens when
     * the selection is empty. When the AppConfig check below fails, only a toast is shown.
     */
    private void beginRangDownload() {
        if (StringUtils.isListEmpty(offlineExpandableListAdapter.getSelectedList())) {
            return;
        }
        // Downloading proceeds only when ENABLED_DEFAULT is off, or DEFAULT_INDEX is 1 or -1.
        if (AppConfig.ENABLED_DEFAULT && AppConfig.DEFAULT_INDEX != 1 && AppConfig.DEFAULT_INDEX != -1) {
            showToast(R.string.str_limit_wifi);
            return;
        }
        boolean needPaySection = false;
        final ArrayList<Long> sectionIds = new ArrayList<>();
        // Only entries still flagged as selected are collected. If any one of them has the low
        // authority bit set, the whole batch goes to the cost check.
        for (TxtOfflineEntity selected : offlineExpandableListAdapter.getSelectedList()) {
            if (selected.isSelect()) {
                if ((selected.getAuthority() & 1) == 1) {
                    needPaySection = true;
                }
                sectionIds.add(selected.getSectionId());
            }
        }
        if (needPaySection) {
            // A login id of -1 shows the login dialog and stops here, leaving the selection as it
            // is.
            if (UserSession.getLoginUserId() == -1) {
                MangaSectionClickController.showLoginDialog(this, null);
                return;
            }
            // The pay callback holds this same list, so the ids it later buys or downloads are
            // exactly the ones collected here.
            getMoreDownChapterNeedCost(sectionIds, new BookDownloadPayCallback(this, sectionIds));
            return;
        }
        startDownload(sectionIds);
    }

    /**
     * Asks the server what the chosen sections cost and picks the next step from the reply.
     * Network and custom errors only show a toast, so the listener hears nothing. A reply with a
     * diversion object shows that dialog and stops. A reply missing the account info or the price
     * block stops silently. Statuses 0, 1 and 4 go straight to onPaySucceeded, and status 4 shows
     * a success toast first.
     */
    private void getMoreDownChapterNeedCost(final ArrayList<Long> sectionIds, final DownloadActivity.PaySuccessListener paySuccessListener) {
        RequestParams params = new RequestParams();
        params.put("bookId", mBookId);
        params.put("chapterIds", sectionIds);

        MangaApi.getMoreDownBookChapterNeedCost(params, new MHRCallbackListener<GetMoreDownChapterNeedCostBean>() {
                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                        showCircularProgress();
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        dismissCircularProgress();
                        ToastUtils.showToast(R.string.str_dialog_pay_info_failure);
                    }

                    @Override
                    public void onCustomException(String errorCode, String des) {
                        dismissCircularProgress();
                        ToastUtils.showToast(R.string.str_dialog_pay_info_failure);
                    }

                    @Override
                    public void onSuccess(GetMoreDownChapterNeedCostBean getMoreDownChapterNeedCostBean) {
                        dismissCircularProgress();

                        if (getMoreDownChapterNeedCostBean != null
                                && getMoreDownChapterNeedCostBean.getAppDiversion() != null) {
                            // The progress indicator is dismissed again when this dialog closes.
                            MangaShieldDialog mangaShieldDialog = new MangaShieldDialog(TxtOfflineActivity.this);
                            mangaShieldDialog.showDiversionShield(getMoreDownChapterNeedCostBean.getAppDiversion());
                            mangaShieldDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dismissCircularProgress();
                                }
                            });
                            mangaShieldDialog.show();
                            return;
                        }
                        if (getMoreDownChapterNeedCostBean == null
                                || getMoreDownChapterNeedCostBean.getUserAccountInfo() == null
                                || getMoreDownChapterNeedCostBean.getDownpaychapter() == null) {
                            return;
                        }
                        int status = getMoreDownChapterNeedCostBean.getUserAccountInfo().getStatus();
                        if (4 == status) {
                            ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                        }

                        // Any other status ends at the return below without calling the listener.
                        // A BatchPayDialog shown here reports back later through
                        // paySuccessListener.
                        if (1 != status && 4 != status && 0 != status) {
                            // Statuses 2 and 3 show the same price details. They differ only in
                            // the coupon flag passed to updateCouponState: true for 2, false for
                            // 3.
                            if (2 == status) {
                                //章节打包价格
                                if (null == batchPayDownloadDialog) {
                                    batchPayDownloadDialog = new BatchPayDialog(TxtOfflineActivity.this);
                                }
                                batchPayDownloadDialog.showPriceInfo(sectionIds.size(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getChapterCount(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getMangaCoin(),
                                        getMoreDownChapterNeedCostBean.getUserAccountInfo().getRemainingMangaCoin(),
                                        getMoreDownChapterNeedCostBean.getUserAccountInfo().getRemainingGiftCoin(),
                                        getMoreDownChapterNeedCostBean.getChargeStrategy(),
                                        getMoreDownChapterNeedCostBean.getShowPromotionTimeType(),
                                        getMoreDownChapterNeedCostBean.getPromotionDescription(),
                                        getMoreDownChapterNeedCostBean.getPromotionEndTime(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getOriginalMangaCoin(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getReadingCouponMangaCoin());
                                batchPayDownloadDialog.updateCouponState(true,
                                        getMoreDownChapterNeedCostBean.getUserAccountInfo().getReadingCouponCount());
                                batchPayDownloadDialog.setPaySuccessListener(paySuccessListener);
                                batchPayDownloadDialog.show();
                            } else if (3 == status) {
                                if (null == batchPayDownloadDialog) {
                                    batchPayDownloadDialog = new BatchPayDialog(TxtOfflineActivity.this);
                                }
                                batchPayDownloadDialog.showPriceInfo(sectionIds.size(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getChapterCount(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getMangaCoin(),
                                        getMoreDownChapterNeedCostBean.getUserAccountInfo().getRemainingMangaCoin(),
                                        getMoreDownChapterNeedCostBean.getUserAccountInfo().getRemainingGiftCoin(),
                                        getMoreDownChapterNeedCostBean.getChargeStrategy(),
                                        getMoreDownChapterNeedCostBean.getShowPromotionTimeType(),
                                        getMoreDownChapterNeedCostBean.getPromotionDescription(),
                                        getMoreDownChapterNeedCostBean.getPromotionEndTime(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getOriginalMangaCoin(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getReadingCouponMangaCoin());
                                batchPayDownloadDialog.updateCouponState(false,
                                        getMoreDownChapterNeedCostBean.getUserAccountInfo().getReadingCouponCount());
                                batchPayDownloadDialog.setPaySuccessListener(paySuccessListener);
                                batchPayDownloadDialog.show();
                            } else if (-1 == status) {
                                ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                            }

                            // This is checked after the status chain for every non-success status.
                            // With pay type 1, the shared dialog is set to that type, refilled and
                            // shown again, even if status 2 or 3 already showed it.
                            if (getMoreDownChapterNeedCostBean.getBookPayType() == 1) {
                                //章节打包价格
                                if (null == batchPayDownloadDialog) {
                                    batchPayDownloadDialog = new BatchPayDialog(TxtOfflineActivity.this);
                                }
                                batchPayDownloadDialog.setPayType(getMoreDownChapterNeedCostBean.getBookPayType());
                                batchPayDownloadDialog.showPriceInfo(sectionIds.size(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getChapterCount(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getMangaCoin(),
                                        getMoreDownChapterNeedCostBean.getUserAccountInfo().getRemainingMangaCoin(),
                                        getMoreDownChapterNeedCostBean.getUserAccountInfo().getRemainingGiftCoin(),
                                        getMoreDownChapterNeedCostBean.getChargeStrategy(),
                                        getMoreDownChapterNeedCostBean.getShowPromotionTimeType(),
                                        getMoreDownChapterNeedCostBean.getPromotionDescription(),
                                        getMoreDownChapterNeedCostBean.getPromotionEndTime(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getOriginalMangaCoin(),
                                        getMoreDownChapterNeedCostBean.getDownpaychapter().getReadingCouponMangaCoin());
                                batchPayDownloadDialog.updateCouponState(false,
                                        getMoreDownChapterNeedCostBean.getUserAccountInfo().getReadingCouponCount());
                                batchPayDownloadDialog.setPaySuccessListener(paySuccessListener);
                                batchPayDownloadDialog.show();
                            }
                            return;
                        }
                        // This is reached only for statuses 0, 1 and 4.
                        if (null != paySuccessListener) {
                            paySuccessListener.onPaySucceeded();
                        }
                    }
                }
        );
    }

    /**
     * Buys specific sections. The array built here is both sent and kept by
     * ChapterPurchaseCallback, which turns it back into a list to retry after a recharge. That
     * callback also dismisses the progress indicator shown here.
     */
    final void purchaseChapter(final int bookId, ArrayList<Long> sectionIds, final DownloadActivity.PaySuccessListener paySuccessListener) {
        Long[] purchaseArray = sectionIds.toArray(new Long[sectionIds.size()]);
        showCircularProgress();
        MangaApi.purchaseBookChapter(bookId, purchaseArray, new ChapterPurchaseCallback(this, bookId, purchaseArray, paySuccessListener));
    }

    /**
     * Buys the whole book. WholeChapterPayCallback dismisses the progress indicator and reports
     * the outcome to paySuccessListener.
     */
    final void txtPurchaseWholeChapter(final int bookId, final DownloadActivity.PaySuccessListener paySuccessListener) {
        showCircularProgress();
        MangaApi.purchaseWholeBookChapter(bookId, 0, new WholeChapterPayCallback(this, bookId, paySuccessListener));
    }

    /**
     * Marks and saves the selection, then queues the given ids. The entities come from the
     * adapter's selection and the queued ids come from the argument. beginRangDownload and the pay
     * flow both pass ids collected from that same selection.
     */
    final void startDownload(ArrayList<Long> bookSectionIdArray) {
        HashMap<Long, TxtOfflineBean> offlineIdsMap = new HashMap<>();
        for (TxtOfflineEntity selected : offlineExpandableListAdapter.getSelectedList()) {
            if (selected.isSelect()) {
                // Sections with the low authority bit set are recorded as paid for this book
                // before they download.
                if ((selected.getAuthority() & 1) == 1) {
                    BookSectionClickController.recordPaidSection(mBookId, selected.getSectionId());
                }
                // State 4 is set on the entity before the stored bean is built from it, so the
                // saved record carries that state too.
                selected.setDownloadState(4);
                TxtOfflineBean offlineBean = new TxtOfflineBean(selected);
                offlineIdsMap.put(selected.getSectionId(), offlineBean);
            }
        }

        // With an empty id list nothing is saved or queued, but the button is still reset below.
        if (bookSectionIdArray.size() > 0) {
            //开始下载
            long[] sectionIds = new long[bookSectionIdArray.size()];
            // Unboxes the ids into the primitive array the download queue takes, keeping the list
            // order.
            for (int i = 0; i < bookSectionIdArray.size(); i++) {
                sectionIds[i] = bookSectionIdArray.get(i);
            }

            TxtOfflineStore.saveOfflineSections(mBookId, offlineIdsMap, false);
            // offlineCount is the batch size used for the percentage, and offlineCurCount is the
            // number of reports still expected. Both are set before queuing, so the watcher counts
            // every report for the batch.
            offlineCount = bookSectionIdArray.size();
            offlineCurCount = offlineCount;
            DownloadHelper.getInstance(ManhuarenApplication.getInstance()).queueBookDownloads(mBookId, sectionIds);
            offlineExpandableListAdapter.notifyDataSetChanged();
            DownloadManager.saveBookInfo(mBookId, mBookName, "");
        }
        // The button returns to the prompt text and the grey background whether or not anything
        // was queued.
        mDownloadTv.setText("请选择章节");
        mDownloadTv.setBackgroundResource(R.drawable.btn_confirm_download_ash);
    }

    private int offlineCount = 0;
    private int offlineCurCount = 0;
    /**
     * Holds the section ids whose report in the current batch was not state 6. It is cleared once
     * the batch settles.
     */
    private ArrayList<Long> offlineError = new ArrayList<>();
    /**
     * While a batch is outstanding, each report for this book counts one section done, whichever
     * section it is. When the count reaches zero, the selection is settled and group states are
     * recomputed.
     */
    BookDownQueueWatcher downloadBookWatcher = new BookDownQueueWatcher() {
        @Override
        public void onBookQueueBean(BookDownQueue.BookQueueBean bean) {
            // Ignores reports for other books, and any report that arrives after the count has
            // reached zero.
            if (bean != null && bean.bookId == mBookId && offlineCurCount > 0) {
                offlineCurCount--;
                // A report in any state other than 6 still counts as done, but its section is
                // remembered as failed.
                if (bean.downloadState != 6) {
                    offlineError.add(bean.sectionId);
                }
                if (offlineCurCount <= 0) {
                    // On the last report, every selected entity becomes 6, or -1 if its id failed,
                    // and the selection is then emptied.
                    for (TxtOfflineEntity mangaOfflineEntity : offlineExpandableListAdapter
                            .getSelectedList()) {
                        if (offlineError.contains(mangaOfflineEntity.getSectionId())) {
                            mangaOfflineEntity.setDownloadState(-1);
                        } else {
                            mangaOfflineEntity.setDownloadState(6);
                        }
                    }
                    offlineExpandableListAdapter.getSelectedList().clear();
                    // The child map keys are group indexes. Groups already at 6 are kept as they
                    // are. Any other group becomes 6 only when all its children are 6, and -1
                    // otherwise.
                    for (Integer parentId : offlineExpandableListAdapter.getChildrenMap().keySet()) {
                        TxtOfflineGroupEntity groupEntity = offlineExpandableListAdapter.getGroupList().get(parentId);
                        if (groupEntity.getDownloadState() == 6) {
                            continue;
                        }
                        ArrayList<TxtOfflineEntity> childrenList = offlineExpandableListAdapter.getChildrenMap().get(parentId);
                        boolean isAllOffline = true;
                        for (TxtOfflineEntity offlineEntity : childrenList) {
                            if (offlineEntity.getDownloadState() != 6) {
                                isAllOffline = false;
                                break;
                            }
                        }
                        groupEntity.setDownloadState(isAllOffline ? 6 : -1);
                    }
                    offlineError.clear();
                    offlineExpandableListAdapter.notifyDataSetChanged();
                    // The completion text is set and the dialog dismissed, so the dialog closes at
                    // the end of the batch.
                    getDialog();
                    progressDialog.setContent("下载完成");
                    progressDialog.dismiss();
                } else if (offlineCount != 0) {
                    getDialog();
                    // Intermediate progress uses integer division. With 4 queued and 3 still
                    // expected it shows 1 * 100 / 4 = 25. A one-section batch skips this branch
                    // and goes straight to completion.
                    progressDialog.setContent("下载了" + ((offlineCount - offlineCurCount) * 100 / offlineCount) + "%");
                    progressDialog.show();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (downDetail) {
            offlineBeanHashMap = TxtOfflineStore.loadOfflineSections(mBookId);
            updateOffline();
        } else {
            BookDownQueue.getInstance().addObserver(downloadBookWatcher);
        }
    }

    /**
     * Loads the book's section list for the picker. onAsyncPreRequest supplies the stored section
     * detail, and onAsyncPreOriginal saves the raw reply. onAsyncCustomData turns the result into
     * entities, and onCustomData groups them for the adapter.
     */
    public void getTxtSection() {
        MangaApi.getBookSections(mBookId, new MHRCallbackListener<GetTxtSectionBean>() {
            @Override
            public GetTxtSectionBean onAsyncPreRequest() {
                return TxtOfflineStore.loadSectionDetail(mBookId);
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public boolean onAsyncIsNetWork() {
                return false;
            }

            @Override
            public void onAsyncPreOriginal(String originJson) {
                TxtOfflineStore.saveSectionDetailJson(mBookId, originJson);
            }

            // Builds one entity per section, copying the download state from the stored record
            // when one exists. It refreshes paid-section status from the reply's paid list for
            // network data, and from SectionStore otherwise. onCustomData casts the returned
            // object back to ArrayList<TxtOfflineEntity>, so the two methods must stay in step.
            @Override
            public Object onAsyncCustomData(GetTxtSectionBean result, boolean isNetWorkData) {
                try {
                    // A null result or an empty section list returns null, which onCustomData
                    // treats as nothing to show.
                    if (null == result || StringUtils.isListEmpty(result.getBookWords())) {
                        return null;
                    }

                    ArrayList<TxtOfflineEntity> loopEntityList = new ArrayList<>();
                    for (TxtBookWordBean txtBookWordBean : result.getBookWords()) {
                        TxtOfflineEntity txtOfflineEntity = new TxtOfflineEntity(txtBookWordBean);
                        if (null != offlineBeanHashMap && offlineBeanHashMap.get(txtBookWordBean
                                .getSectionId()) != null) {
                            txtOfflineEntity.setDownloadState(offlineBeanHashMap.get(txtBookWordBean.getSectionId()).getDownloadState());
                        }
                        loopEntityList.add(txtOfflineEntity);
                    }
                    if (isNetWorkData) {
                        BookSectionClickController.replaceSectionStatus(result.getPayedList(),
                                mBookId);
                        SectionStore.replaceSectionIds(UserSession.getLoginUserId(),
                                mBookId, result.getPayedList());
                    } else {
                        BookSectionClickController.replaceSectionStatus(
                                SectionStore.loadSectionIds(UserSession.getLoginUserId(), mBookId),
                                mBookId);
                    }
                    return loopEntityList;
                } catch (Exception ex) {
                    return null;
                }
            }

            @Override
            public void onCustomData(Object customObject, boolean isNetWorkData) {
                dismissCircularProgress();
                if (null == customObject) {
                    return;
                }
                ArrayList<TxtOfflineEntity> selectedSectionIds = (ArrayList<TxtOfflineEntity>) customObject;

                int index = 0;
                ArrayList<TxtOfflineEntity> txtOfflineEntityArrayList = new ArrayList<>();
                // Opens a new group every fifty entities, storing the previous group first. For
                // 120 entities, i=0 opens 1-50. At i=50 the first fifty are stored and 51-100
                // opens. At i=100 the next fifty are stored and, with only 20 left, 101-120 opens.
                // The last twenty are stored after the loop.
                for (int i = 0; i < selectedSectionIds.size(); i++) {
                    if (i % MAX_OFFLINE_IMG == 0) {
                        // index counts the groups opened so far; zero means there is no earlier
                        // group to store.
                        if (index != 0) {
                            // This must run before the next group is added, because
                            // updateLastGroupState marks the last group in the list.
                            updateLastGroupState(txtOfflineEntityArrayList);
                            offlineExpandableListAdapter.getChildrenMap().put(offlineExpandableListAdapter.getGroupList().size() - 1,
                                    txtOfflineEntityArrayList);

                            txtOfflineEntityArrayList = new ArrayList<>();
                        }

                        TxtOfflineGroupEntity groupEntity = new TxtOfflineGroupEntity();
                        // When fewer than fifty sections remain, the range ends at the total
                        // count. With exactly fifty remaining, the title still uses i + 50.
                        if (selectedSectionIds.size() - i < MAX_OFFLINE_IMG) {
                            groupEntity.setTitle(String.format("第%1$s章-第%2$s章", "" + (i + 1), "" + (selectedSectionIds.size())));
                        } else {
                            groupEntity.setTitle(String.format("第%1$s章-第%2$s章", "" + (i + 1), "" + (i + MAX_OFFLINE_IMG)));
                        }
                        offlineExpandableListAdapter.getGroupList().add(groupEntity);
                        index++;
                    }
                    txtOfflineEntityArrayList.add(selectedSectionIds.get(i));
                }
                // Stores the final group after the loop. It is already the last group, so its
                // state can be set after the put.
                if (!StringUtils.isListEmpty(txtOfflineEntityArrayList)) {
                    offlineExpandableListAdapter.getChildrenMap().put(offlineExpandableListAdapter.getGroupList().size() - 1,
                            txtOfflineEntityArrayList);
                    updateLastGroupState(txtOfflineEntityArrayList);
                }
                offlineExpandableListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(GetTxtSectionBean result, boolean isNetWorkData) {
                dismissCircularProgress();
                if (result == null) {
                    return;
                }
                if (isNetWorkData) {
                    MangaSectionClickController.saveReadStatus(result.getPayedList(),
                            mBookId);
                    SectionIdCache.replaceSectionIds(UserSession.getLoginUserId(),
                            mBookId, result.getPayedList());
                } else {
                    MangaSectionClickController.saveReadStatus(
                            SectionIdCache.loadSectionIds(UserSession.getLoginUserId(), mBookId),
                            mBookId);
                }
            }

            @Override
            public void onCustomException(String errorCode, String des) {
                dismissCircularProgress();
                AppLogger.debug(StringUtils.toNonNullString(des));
            }


            @Override
            public void onFailure(com.brinotor.http.exception.HttpException e) {
                dismissCircularProgress();
            }
        });
    }

    /**
     * Sets the last group in the adapter's list to 6 when every given section is 6, and to -1
     * otherwise. An empty list counts as all 6. For example, sections in states 6, 6, 4 give -1.
     */
    private void updateLastGroupState(final ArrayList<TxtOfflineEntity> groupSections) {
        boolean isAllOffline = true;
        for (TxtOfflineEntity offlineEntity : groupSections) {
            if (offlineEntity.getDownloadState() != 6) {
                isAllOffline = false;
                break;
            }
        }
        offlineExpandableListAdapter.getGroupList().get(offlineExpandableListAdapter.getGroupList()
                .size() - 1).setDownloadState(isAllOffline ? 6 : -1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!downDetail) {
            BookDownQueue.getInstance().deleteObserver(downloadBookWatcher);
        }
    }
}
