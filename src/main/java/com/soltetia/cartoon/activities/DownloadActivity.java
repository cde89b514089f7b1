/*
 * Lists one manga's chapters in up to three category tabs and lets the user select chapters and
 * queue them for offline download, paying first when any selected chapter needs it. getSections
 * loads the section list, reusing the cached copy unless it is more than an hour old, and fills
 * one SectionAdapter per non-empty category inside a SectionLabelView tab. Taps go through
 * DownloadSectionClickListener, which sets an anchor and then selects a range, capped at 15
 * selected entries per adapter. The confirm button's tag holds the selected count, which several
 * handlers read and rewrite. beginRangDownload collects the selection and sends paid chapters
 * through a cost query, an optional batch-pay dialog, purchase and recharge, and
 * startDownMangaSection then queues the downloads. A DownQueueWatcher, registered from onResume
 * until onStop, pushes download progress back into the matching grid cells.
 */
package com.soltetia.cartoon.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.SectionAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetMoreDownChapterNeedCostBean;
import com.soltetia.cartoon.bean.GetSectionsBean;
import com.soltetia.cartoon.bean.PurchaseChapterBean;
import com.soltetia.cartoon.bean.event.CostEventBean;
import com.soltetia.cartoon.common.dialog.BatchPayDialog;
import com.soltetia.cartoon.common.dialog.MangaShieldDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.MustPayUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.ClassifyView;
import com.soltetia.cartoon.common.view.SectionDescriptor;
import com.soltetia.cartoon.common.view.SectionLabelView;
import com.soltetia.cartoon.common.view.SectionViewNew;
import com.soltetia.cartoon.entity.GetSectionsEntity;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.module.download.DownQueueWatcher;
import com.soltetia.cartoon.module.download.DownloadHelper;
import com.soltetia.cartoon.module.download.DownloadManager;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.DownloadPaths;
import com.soltetia.cartoon.module.manga.MangaSectionClickController;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.MangaSectionCache;
import com.soltetia.cartoon.module.save.OfflineMangaManager;
import com.soltetia.cartoon.module.save.SectionIdCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared screen state lives in fields here. labelAdapters maps a category key (1, 0 or 2, as
 * assigned in initSectionView) to its grid adapter. The confirm button's tag carries the running
 * selected count that the tab listener, the tap handlers and updateSectionCount all read or
 * overwrite.
 */
public class DownloadActivity extends BaseActivity {

    /**
     * Cache age limit in milliseconds; 3600000 ms is one hour, so getSections asks for a network
     * load only when the saved section list is older than that.
     */
    private static final long OFFSET_TIME = 3600000L;
    private TextView mTitleTv, mDownloadTv, mSectionCountTv;
    TextView mRightTv;
    private ImageView mLeftIv;
    private SectionLabelView mDownloadSlv;
    private GetSectionsEntity mSectionBean;
    private Button mConfirmDownloadBtn;
    /**
     * Stays true until the first getSections response or failure arrives. While it is true,
     * onResume does not start a second load, because initView has already started the first one.
     */
    private boolean isFirstResume = true;
    /**
     * Chooses between the two branches of onSectionClick; when true, taps build anchor-and-range
     * selections instead of single toggles.
     */
    private boolean isRangDownload = true;
    /**
     * Mirrors the server flag getIsDownloadSelectAll() == 1. When false, the right-hand select-all
     * text is hidden and its click handler returns early.
     */
    private boolean isAllSelect = false;
    int mangaId;
    private int mangaType;
    private String mangaCover;
    String mangaName;
    /**
     * Only categories with at least one chapter get an entry. The map stays null until the first
     * section data is shown, which is why most methods check it first.
     */
    private HashMap<Integer, SectionAdapter> labelAdapters;

    /**
     * Category keys in tab order, so index i of this list is the key of the tab at position i of
     * mDownloadSlv.
     */
    private ArrayList<Integer> sectionType;
    private SimpleDialog mIsCancelDailog;
    /**
     * The adapter whose selection cancelSelect clears. It is set by allSelect and by each chapter
     * tap, and reset to null once cleared.
     */
    private SectionAdapter currentSectionAdapter;
    BatchPayDialog batchPayDownloadDialog;//手动购买
    /**
     * Chapters picked by the last beginRangDownload. The payment callbacks and both report methods
     * read this field later, so it must still hold that batch when payment completes.
     */
    ArrayList<MangaSectionEntity> list;
    /**
     * Prices from the last cost query. The report methods send the coupon price when coupons were
     * spent and the coin price otherwise.
     */
    private int readingCouponMangaCoin;
    private int mangaCoin;


    /**
     * Receives queue progress for any manga but applies only updates for this mangaId. It finds
     * every entry with the same section id across all adapters and copies the total size, finished
     * count and state into it before refreshing that position. Events that arrive before the
     * adapters exist are dropped.
     */
    DownQueueWatcher downloadMangaWatcher = new DownQueueWatcher() {
        @Override
        public void onDownQueueBean(DownloadManager.DownQueueBean downTask) {
            if (downTask == null) {
                return;
            }
            int curMangaId = downTask.mangaId;
            if (mangaId == curMangaId) {
                if (labelAdapters == null) {
                    return;
                }
                int curSectionId = downTask.sectionId;
                int offlineState = downTask.downloadState;
                int downloadSize = downTask.downloadSize;
                int curCount = downTask.doneSize;
                for (Map.Entry<Integer, SectionAdapter> entry : labelAdapters.entrySet()) {
                    SectionAdapter adapter = entry.getValue();
                    if (adapter != null) {
                        for (int i = 0; i < adapter.getItems2().size(); i++) {
                            MangaSectionEntity bean = adapter.getItem(i);
                            int sectionId = bean.getSectionId();
                            if (curSectionId == sectionId) {
                                bean.setCount(downloadSize);
                                bean.setOfflineState(offlineState);
                                bean.setCurCount(curCount);
                                adapter.refreshSection(i, bean);
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void initListener() {
        // Switching tabs while something is selected drops the selection. The select-all label is
        // reset, the current adapter's selection is cleared 200 ms later on the view's queue, and
        // the button goes back to its disabled state at once. A tag of 0 means nothing is
        // selected, so the switch is then ignored.
        mDownloadSlv.setLabelListener(new ClassifyView.LabelListener() {
            @Override
            public void onLabelSelected(int position) {
                if (StringUtils.toIntOrZero(mConfirmDownloadBtn.getTag()) == 0) {
                    return;
                }

                if (isAllSelect) {
                    mRightTv.setText(getString(R.string.str_select_all));
                }
                mDownloadSlv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancelSelect();
                    }
                }, 200);
                enabledDownload();
            }
        });

        // All four clickable views share the same dispatch on view id, each with its own listener
        // instance.
        mLeftIv.setOnClickListener(getOnClickListener());

        mDownloadTv.setOnClickListener(getOnClickListener());

        mConfirmDownloadBtn.setOnClickListener(getOnClickListener());

        mRightTv.setOnClickListener(getOnClickListener());

    }

    /**
     * The back icon finishes the screen, the underlined link opens OfflineDetailActivity for this
     * manga, and the confirm button starts beginRangDownload. The right-hand text toggles between
     * select-all and cancel-all: its current text decides which action runs, and the count or the
     * disabled state is recomputed afterwards. Taps on it are ignored unless the server allowed
     * select-all.
     */
    @NonNull
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                    case R.id.tv_download:
                        Intent intent = new Intent(DownloadActivity.this, OfflineDetailActivity.class);
                        intent.putExtra("activityType", 1);
                        intent.putExtra("mangaId", mangaId);
                        intent.putExtra("mangaName", mangaName);
                        startActivity(intent);
                        break;
                    case R.id.tv_right:
                        if (!isAllSelect) {
                            return;
                        }
                        if (mRightTv.getText() == getString(R.string.str_select_all)) {
                            mRightTv.setText(getString(R.string.str_select_cancel_all));
                            allSelect();
                            updateSectionCount();
                        } else if (mRightTv.getText() == getString(R.string.str_select_cancel_all)) {
                            mRightTv.setText(getString(R.string.str_select_all));
                            cancelSelect();
                            enabledDownload();
                        }
                        break;
                    case R.id.btn_confirm_download:
                        beginRangDownload();
                        break;
                    default:
                        break;
                }
            }
        };
    }


    /**
     * Recounts from scratch over the word, roll and episode adapters (keys 1, 0, 2), counting only
     * selected entries in offline state 7. The total goes into the button tag so every handler
     * sees the same number. Example: two selected state-7 words and one selected roll give tag 3
     * and an enabled Download button; a total of zero falls back to enabledDownload().
     */
    private void updateSectionCount() {
        int selectCount = 0;
        selectCount = getSectionCount(selectCount, 1);
        selectCount = getSectionCount(selectCount, 0);
        selectCount = getSectionCount(selectCount, 2);
        mConfirmDownloadBtn.setTag(selectCount);
        mSectionCountTv.setText(selectCount + "");
        if (selectCount > 0) {
            mConfirmDownloadBtn.setEnabled(true);
            mConfirmDownloadBtn.setText(R.string.str_download);
            mConfirmDownloadBtn.setBackgroundResource(R.drawable.btn_confirm_download_normal);
            mConfirmDownloadBtn.setTextColor(getResources().getColor(R.color.color_front13));
        } else {
            enabledDownload();
        }
    }

    /**
     * Adds the selected state-7 entries of one category to the running total passed in. A missing
     * adapter adds nothing, so the chain in updateSectionCount works whichever categories exist.
     */
    private int getSectionCount(int selectCount, int adapterType) {
        SectionAdapter sectionViewAdapter = labelAdapters.get(adapterType);
        if (sectionViewAdapter != null) {
            for (MangaSectionEntity bean : sectionViewAdapter.getItems2()) {
                if (bean.getOfflineState() == 7 && bean.isSelect()) {
                    selectCount++;
                }
            }
        }
        return selectCount;
    }

    /**
     * Puts the confirm button into its disabled, nothing-selected look and sets both the shared
     * count in its tag and the counter text to zero.
     */
    final void enabledDownload() {
        mConfirmDownloadBtn.setTag(0);
        mSectionCountTv.setText("0");
        mConfirmDownloadBtn.setEnabled(false);
        mConfirmDownloadBtn.setText("请选择章节");
        mConfirmDownloadBtn.setBackgroundResource(R.drawable.btn_confirm_download_select);
        mConfirmDownloadBtn.setTextColor(getResources().getColor(R.color.color_front2));
    }

    /**
     * Selects every entry of the visible tab. The tab position indexes sectionType to find the
     * category key: with no word chapters, sectionType is [0, 2], so position 0 maps to the roll
     * adapter. Blocked chapters are forced unselected with a toast, and entries in states 4, 5 and
     * 6 are left as they are. No 15-entry cap applies here. The adapter becomes
     * currentSectionAdapter so a later cancel clears it, and any pending range anchor is dropped.
     */
    private void allSelect() {
        if (labelAdapters == null) {
            return;
        }
        if (StringUtils.isListEmpty(sectionType)) {
            return;
        }
        // A position beyond the recorded keys does nothing, which covers a label view with more
        // positions than built tabs.
        int groupPosition = mDownloadSlv.getPosition();
        if (groupPosition < sectionType.size()) {
            int curSectionType = sectionType.get(groupPosition);
            SectionAdapter adapter = labelAdapters.get(curSectionType);
            if (adapter == null) {
                return;
            }
            for (int i = 0; i < adapter.getCount(); i++) {
                MangaSectionEntity bean = adapter.getItem(i);
                if (isNoAllowDownload(bean)) {
                    // The toast fires once for each blocked entry met in the loop.
                    showToastNoDownload();
                    bean.setIsSelect(false);
                } else {
                    int offlineState = bean.getOfflineState();
                    if (offlineState != 6 && offlineState != 5 && offlineState != 4) {
                        bean.setIsSelect(true);
                    }
                }
            }
            currentSectionAdapter = adapter;
            adapter.setSelectedPosition(-1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes selections in currentSectionAdapter only, leaving entries in states 4, 5 and 6
     * untouched, and clears the range anchor. It then forgets the adapter, so a second call does
     * nothing until a tap or select-all sets it again. Selections in other tabs are not cleared
     * here.
     */
    final void cancelSelect() {
        if (currentSectionAdapter == null) {
            return;
        }
        for (int i = 0; i < currentSectionAdapter.getCount(); i++) {
            MangaSectionEntity info = currentSectionAdapter.getItem(i);
            boolean select = info.isSelect();
            if (select) {
                int offlineState = info.getOfflineState();
                if (offlineState != 6 && offlineState != 5 && offlineState != 4) {
                    info.setIsSelect(false);
                }
            }
        }
        currentSectionAdapter.setSelectedPosition(-1);
        currentSectionAdapter.notifyDataSetChanged();
        currentSectionAdapter = null;
    }

    /**
     * Looks up the views, reads the manga id, cover and title from the intent, and starts the
     * first section load with initUI true. isAllSelect is still false at this point, so the
     * right-hand text stays hidden until a response turns it on.
     */
    @Override
    protected void initView() {
        Resources resources = getResources();
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mRightTv = (TextView) findViewById(R.id.tv_right);
        mRightTv.setVisibility(View.VISIBLE);
        if (isAllSelect) {
            mRightTv.setText(getString(R.string.str_select_all));
        } else {
            mRightTv.setVisibility(View.GONE);
        }
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mSectionCountTv = (TextView) findViewById(R.id.tv_section_count);
        mConfirmDownloadBtn = (Button) findViewById(R.id.btn_confirm_download);
        // The tag starts at 0, so the tab listener and tap handlers read a zero count before any
        // selection.
        mConfirmDownloadBtn.setTag(0);
        mDownloadTv = (TextView) findViewById(R.id.tv_download);
        mDownloadTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        mDownloadSlv = (SectionLabelView) findViewById(R.id.slv_download);
        mTitleTv.setText(resources.getString(R.string.str_download));
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);

        // Becomes -1 when the intent carries no id; every later request and filter uses this value
        // as is.
        mangaId = getIntent().getIntExtra("mangaId", -1);
        mangaCover = StringUtils.toNonNullString(getIntent().getStringExtra("mangaCover"));
        mangaName = StringUtils.toNonNullString(getIntent().getStringExtra("mangaTitle"));
        mTitleTv.setText(R.string.str_download);
        getSections(mangaId, true);
    }

    /**
     * Decides whether a chapter is blocked from download; a null chapter is never blocked. A
     * chapter flagged getIsNoAllowDownload() == 1 is still allowed when the purchase map from
     * MangaSectionClickController holds 1 for this manga under the chapter id as a string key.
     * Example: chapter 42 flagged but mapped "42" -> 1 is allowed.
     */
    private boolean isNoAllowDownload(MangaSectionEntity mangaSectionEntity) {
        if (mangaSectionEntity == null) {
            return false;
        }
        if (MangaSectionClickController.getPurchasedSections() == null) {
            return mangaSectionEntity.getIsNoAllowDownload() == 1;
        }
        HashMap<String, Integer> temp = MangaSectionClickController.getPurchasedSections().get(mangaId);
        if (temp != null && temp.get(mangaSectionEntity.getSectionId() + "") != null && 1 == temp.get(mangaSectionEntity.getSectionId() + "")) {
            return false;
        }
        return mangaSectionEntity.getIsNoAllowDownload() == 1;
    }

    /**
     * Loads the section list through MangaApi with a local cache. onAsyncPreRequest supplies the
     * cached bean, onAsyncIsNetWork says whether the network is needed, and raw network JSON is
     * saved with a fresh timestamp. initUI true builds the tabs, while later calls from onResume
     * refresh the existing adapters in place. Both failure paths still clear isFirstResume, so a
     * later resume tries again.
     */
    private void getSections(final int mangaId, final boolean initUI) {
        MangaApi.getMangaSections(mangaId, new MHRCallbackListener<GetSectionsBean>() {

            @Override
            public boolean onAsyncIsNetWork() {
                long lastUpdateTime = UserSettings.getSectionLastUpdateTime(mangaId);
                // Math.abs also treats a clock moved back by more than an hour as stale, which
                // forces a fetch.
                return Math.abs(System.currentTimeMillis() - lastUpdateTime) > OFFSET_TIME;
            }

            @Override
            public void onAsyncPreOriginal(String result) {
                // Saves the raw response together with the fetch time; onAsyncIsNetWork compares
                // that time with OFFSET_TIME on the next load.
                MangaSectionCache.saveSectionsJson(mangaId, result);
                UserSettings.saveSectionLastUpdateTime(mangaId, System.currentTimeMillis());
            }

            @Override
            public void onCustomData(Object data, boolean isNetWork) {
                if (data == null) {
                    return;
                }
                mSectionBean = (GetSectionsEntity) data;
                // Takes the refresh path only when this is not the initial load, an earlier
                // response or failure has been handled, and the tabs exist. Otherwise, including
                // after a failed first load that never created adapters, the tabs are built from
                // scratch.
                if (!initUI && !isFirstResume && labelAdapters != null) {
                    if (isAllSelect != (mSectionBean.getIsDownloadSelectAll() == 1)) {
                        isAllSelect = mSectionBean.getIsDownloadSelectAll() == 1;
                        if (isAllSelect) {
                            mRightTv.setVisibility(View.VISIBLE);
                            mRightTv.setText(getString(R.string.str_select_all));
                        } else {
                            mRightTv.setVisibility(View.GONE);
                        }
                    }
                    // For each existing category, the steps are: remember the selected state-7
                    // entries, copy that selection onto the new list, replace the adapter
                    // contents, stamp the category key, and re-apply a reversed order if the user
                    // flipped it. Only categories that got an adapter when the tabs were built are
                    // refreshed here.
                    if (mSectionBean != null && labelAdapters != null) {
                        SectionAdapter wordAdapter = labelAdapters.get(1);
                        if (wordAdapter != null) {
                            ArrayList<MangaSectionEntity> caches = (ArrayList<MangaSectionEntity>) wordAdapter.getItems2();
                            updateSelectState(caches, mSectionBean.getMangaWords());
                            wordAdapter.clearAll();
                            setSectionType(mSectionBean.getMangaWords(), 1);
                            wordAdapter.addAll(mSectionBean.getMangaWords());
                            reverseSort(wordAdapter);
                        }

                        SectionAdapter rollAdapter = labelAdapters.get(0);
                        if (rollAdapter != null) {
                            ArrayList<MangaSectionEntity> caches = (ArrayList<MangaSectionEntity>) rollAdapter.getItems2();
                            updateSelectState(caches, mSectionBean.getMangaRolls());
                            rollAdapter.clearAll();
                            setSectionType(mSectionBean.getMangaRolls(), 0);
                            rollAdapter.addAll(mSectionBean.getMangaRolls());
                            reverseSort(rollAdapter);
                        }

                        SectionAdapter greEpisodeAdapter = labelAdapters.get(2);
                        if (greEpisodeAdapter != null) {
                            ArrayList<MangaSectionEntity> caches = (ArrayList<MangaSectionEntity>) greEpisodeAdapter.getItems2();
                            updateSelectState(caches, mSectionBean.getMangaEpisode());
                            greEpisodeAdapter.clearAll();
                            setSectionType(mSectionBean.getMangaEpisode(), 2);
                            greEpisodeAdapter.addAll(mSectionBean.getMangaEpisode());
                            reverseSort(greEpisodeAdapter);
                        }
                    }
                } else {
                    if (isAllSelect != (mSectionBean.getIsDownloadSelectAll() == 1)) {
                        isAllSelect = mSectionBean.getIsDownloadSelectAll() == 1;
                        if (isAllSelect) {
                            mRightTv.setVisibility(View.VISIBLE);
                            mRightTv.setText(getString(R.string.str_select_all));
                        } else {
                            mRightTv.setVisibility(View.GONE);
                        }
                    }
                    // Fresh adapters carry no counted selection, so the button starts disabled
                    // right after the tabs are built.
                    initSectionView(getResources());
                    enabledDownload();
                }
                // isFirstResume is cleared only once a result arrives, so the resume right after
                // creation does not start a second load.
                dismissCircularProgress();
                isFirstResume = false;
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public GetSectionsBean onAsyncPreRequest() {
                return MangaSectionCache.loadSectionsBean(mangaId);
            }

            // Turns the raw bean into the screen's entity and records the manga type that
            // startDownMangaSection later stores with the tasks. When the data came from the
            // network and lists paid chapters, their read status and the section ids for the
            // logged-in user are saved first.
            @Override
            public GetSectionsEntity onAsyncCustomData(GetSectionsBean original, boolean isNetWork) {
                if (original == null) {
                    return null;
                }
                mangaType = original.getMangaType();
                if (isNetWork && original.getPayedList() != null) {
                    MangaSectionClickController.saveReadStatus(original.getPayedList(), mangaId);
                    SectionIdCache.replaceSectionIds(UserSession.getLoginUserId(), mangaId, original.getPayedList());
                }
                return OfflineMangaManager.buildSections(mangaId, original);
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                isFirstResume = false;
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException error) {
                isFirstResume = false;
                dismissCircularProgress();
            }
        });
    }

    //保留刷新前已选中的章节
    private void updateSelectState(ArrayList<MangaSectionEntity> caches, ArrayList<MangaSectionEntity> sectionList) {
        // Carries selections over a refresh by matching section ids; only selected entries in
        // state 7 count. Example: old ids 10 and 11 selected in state 7 and id 12 selected in
        // state 5 mark only 10 and 11 as selected in the new list. Entries with no match keep
        // whatever selection they arrived with.
        HashMap<Integer, Boolean> selectMap = new HashMap<>();
        for (MangaSectionEntity bean : caches) {
            if (bean != null && bean.getOfflineState() == 7 && bean.isSelect()) {
                selectMap.put(bean.getSectionId(), true);
            }
        }
        if (selectMap.size() > 0) {
            for (MangaSectionEntity bean : sectionList) {
                if (selectMap.get(bean.getSectionId()) != null) {
                    bean.setIsSelect(selectMap.get(bean.getSectionId()));
                }
            }
        }
    }


    /**
     * Builds one tab per non-empty category in the fixed order words (key 1), rolls (0), episodes
     * (2). Each tab inflates a DownloadItemView and creates an adapter bound to its grid. It
     * stamps the chapters with the key, wires both sort toggles and shows the chapter count.
     * sectionType and the label list grow together, so a tab's index and its key stay aligned.
     * Calling this again replaces labelAdapters and sectionType with new instances.
     */
    private void initSectionView(Resources resources) {
        if(mSectionBean != null){
            DownloadItemView downloadItemView;
            labelAdapters = new HashMap<Integer, SectionAdapter>();
            sectionType = new ArrayList<Integer>();
            SectionDescriptor descriptor = mDownloadSlv.getDescriptor();

            ArrayList<String> sectionLabelList = new ArrayList<String>();
            ArrayList<View> viewList = new ArrayList<>();
            if (mSectionBean.getMangaWords() != null && mSectionBean.getMangaWords().size() > 0) {
                sectionLabelList.add(resources.getString(R.string.str_d_word));
                downloadItemView = new DownloadItemView(resources).inflate();
                GridView view = downloadItemView.getGridView();
                View rootView = downloadItemView.getRootView();
                SectionAdapter wordAdapter = new SectionAdapter(this, view, 1);
                wordAdapter.setMangaId(mangaId);
                sectionType.add(1);
                labelAdapters.put(1, wordAdapter);
                wordAdapter.setSectionClickListener(new DownloadSectionClickListener());
                setSectionType(mSectionBean.getMangaWords(), 1);
                wordAdapter.addAll(mSectionBean.getMangaWords());
                setSortClick(downloadItemView, wordAdapter);
                // Shows the category's chapter total after the entries are added; 12 entries give
                // 共12章.
                downloadItemView.getCountView().setText("共" + wordAdapter.getCount() + "章");
                view.setAdapter(wordAdapter);
                viewList.add(rootView);
            }

            if (mSectionBean.getMangaRolls() != null && mSectionBean.getMangaRolls().size() > 0) {
                sectionLabelList.add(resources.getString(R.string.str_d_roll));
                downloadItemView = new DownloadItemView(resources).inflate();
                GridView view = downloadItemView.getGridView();
                View rootView = downloadItemView.getRootView();
                SectionAdapter rollsAdapter = new SectionAdapter(this, view, 0);
                rollsAdapter.setMangaId(mangaId);
                rollsAdapter.setSectionClickListener(new DownloadSectionClickListener());
                setSectionType(mSectionBean.getMangaRolls(), 0);
                sectionType.add(0);
                labelAdapters.put(0, rollsAdapter);
                rollsAdapter.addAll(mSectionBean.getMangaRolls());
                setSortClick(downloadItemView, rollsAdapter);
                downloadItemView.getCountView().setText("共" + rollsAdapter.getCount() + "章");
                view.setAdapter(rollsAdapter);
                viewList.add(rootView);
            }

            if (mSectionBean.getMangaEpisode() != null && mSectionBean.getMangaEpisode().size() > 0) {
                sectionLabelList.add(resources.getString(R.string.str_d_episode));
                downloadItemView = new DownloadItemView(resources).inflate();
                GridView view = downloadItemView.getGridView();
                View rootView = downloadItemView.getRootView();
                SectionAdapter greEpisodeAdapter = new SectionAdapter(this, view, 2);
                greEpisodeAdapter.setMangaId(mangaId);
                greEpisodeAdapter.setSectionClickListener(new DownloadSectionClickListener());
                setSectionType(mSectionBean.getMangaEpisode(), 2);
                sectionType.add(2);
                labelAdapters.put(2, greEpisodeAdapter);
                greEpisodeAdapter.addAll(mSectionBean.getMangaEpisode());
                setSortClick(downloadItemView, greEpisodeAdapter);
                downloadItemView.getCountView().setText("共" + greEpisodeAdapter.getCount() + "章");
                view.setAdapter(greEpisodeAdapter);
                viewList.add(rootView);
            }
            // The label view's own descriptor is filled with labels and pages in the same order
            // and handed back before refreshViews redraws.
            descriptor.setLabels(sectionLabelList);
            descriptor.setViews(viewList);
            mDownloadSlv.setDescriptor(descriptor);
            mDownloadSlv.refreshViews();
        }
    }

    /**
     * After an adapter is refilled in server order, reverses it again if the user had flipped this
     * tab, so the display keeps the chosen direction.
     */
    private void reverseSort(SectionAdapter sectionAdapter) {
        if (sectionAdapter.isReverseSort()) {
            Collections.reverse(sectionAdapter.getItems2());
            sectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stamps every chapter with the category key used in labelAdapters; a null list is skipped.
     */
    private void setSectionType(ArrayList<MangaSectionEntity> mangaSectionBeanArr, int sectionType) {
        if (mangaSectionBeanArr != null) {
            for (MangaSectionEntity bean : mangaSectionBeanArr) {
                bean.setSectionType(sectionType);
            }
        }
    }

    /**
     * The sort label and its icon both flip the order of the same adapter.
     */
    private void setSortClick(final DownloadItemView downloadItemView, final SectionAdapter wordAdapter) {
        setSortClick(downloadItemView, downloadItemView.getSortView(), wordAdapter);
        setSortClick(downloadItemView, downloadItemView.getSortIconView(), wordAdapter);
    }

    /**
     * Each click reverses the list in place, flips the adapter's reverse flag that reverseSort
     * reads after a refresh, and swaps the label and the icon. The current label text decides the
     * swap: increase switches to decrease with the down icon, and anything else switches back to
     * increase with the up icon.
     */
    private void setSortClick(final DownloadItemView downloadItemView, View sortView, final SectionAdapter adapter) {
        sortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.reverse(adapter.getItems2());
                adapter.setReverseSort(!adapter.isReverseSort());
                adapter.notifyDataSetChanged();
                if (StringUtils.toNonNullString(downloadItemView.getSortView().getText()).equals(StringUtils.toNonNullString(getResources().getString(R.string.str_md_order_increase)))) {
                    downloadItemView.getSortView().setText(R.string.str_md_order_decrease);
                    downloadItemView.getSortIconView().setImageResource(R.mipmap.d_icon_order_down);
                } else {
                    downloadItemView.getSortView().setText(R.string.str_md_order_increase);
                    downloadItemView.getSortIconView().setImageResource(R.mipmap.d_icon_order_up);
                }
            }
        });
    }

    /**
     * Gathers every selected entry not in states 4, 5 or 6 from all categories into list, walking
     * each adapter from its last position to its first. The order across categories follows the
     * HashMap's iteration. If any entry needs payment, a logged-out user (id -1) gets the login
     * dialog; otherwise the cost query starts with a listener that drives the rest. With no paid
     * entries, the download starts at once.
     */
    private void beginRangDownload() {
        if (labelAdapters == null) {
            return;
        }
        list = new ArrayList<MangaSectionEntity>();
        Collection<SectionAdapter> adapters = labelAdapters.values();
        for (SectionAdapter adapter : adapters) {
            for (int i = adapter.getCount() - 1; i >= 0; i--) {
                MangaSectionEntity bean = adapter.getItem(i);
                int offlineState = bean.getOfflineState();
                if (offlineState != 6 && offlineState != 5 && offlineState != 4) {
                    if (bean.isSelect()) {
                        list.add(bean);
                    }
                }
            }
        }

        boolean isShowPay = false;
        ArrayList<Integer> sectionIds = new ArrayList<>();
        for (MangaSectionEntity mangaSection : list) {
            int authority = mangaSection.getAuthority();
            // A single chapter with bit 0 of its authority set sends the whole batch through the
            // payment path.
            if ((authority & 1) == 1) {
                isShowPay = true;
            }
            //下载章节id集合
            sectionIds.add(mangaSection.getSectionId());
        }

        if (isShowPay) {
            if (UserSession.getLoginUserId() == -1) {
                MangaSectionClickController.showLoginDialog(this, null);
                return;
            }
            // isFirstCharge becomes true only after a recharge started from onRechargeRequested
            // fails. onPayCancelled clears the selection only in that case, so other cancellations
            // leave the selection in place for another try.
            getMoreDownChapterNeedCost(mangaId, sectionIds, new PaySuccessListener() {
                boolean isFirstCharge = false;

                @Override
                public void onPayCancelled() {
                    if (isFirstCharge) {
                        isFirstCharge = false;
                        cancelSelect();
                        enabledDownload();
                    }
                }

                @Override
                public void onPaySucceeded() {
                    showToast("添加下载任务成功啦！");
                    // Passes true so chapters with the pay bit are recorded as purchased before
                    // queueing. It reads the list field at the moment payment succeeds.
                    startDownMangaSection(true, list);
                    if (mRightTv.getText() == getString(R.string.str_select_cancel_all)) {
                        mRightTv.setText(getString(R.string.str_select_all));
                    }
                    cancelSelect();
                    enabledDownload();
                }

                @Override
                public void onBatchPay(int chargeWay, int bookPayType) {
                    purchaseChapter(mangaId, sectionIds, this, chargeWay);
                }

                @Override
                public void onRechargeRequested() {
                    // Keeps this listener so the recharge callbacks report back into the same
                    // flow. A successful recharge retries the purchase with charge type 0, and a
                    // failed one marks isFirstCharge and cancels.
                    final PaySuccessListener paySuccessListener = this;
                    RechargeController.openRechargeActivity(DownloadActivity.this, 1, 3, mangaName, new RechargeController.RechargeBuyListener() {
                        @Override
                        public void onFailed() {
                            RechargeController.clearBuyListener();
                            isFirstCharge = true;
                            paySuccessListener.onPayCancelled();
                        }

                        @Override
                        public void onSuccess() {
                            RechargeController.clearBuyListener();
                            purchaseChapter(mangaId, sectionIds, paySuccessListener, 0);
                        }
                    });
                }
            });
        } else {
            // Free path: no payment step, so tasks are queued and the selection and button are
            // reset immediately.
            showToast("添加下载任务成功啦！");
            startDownMangaSection(false, list);
            if (mRightTv.getText() == getString(R.string.str_select_cancel_all)) {
                mRightTv.setText(getString(R.string.str_select_all));
            }
            cancelSelect();
            enabledDownload();
        }
    }

    private void showDownload() {
        Collection<SectionAdapter> adapters = labelAdapters.values();
        for (SectionAdapter adapter : adapters) {
            for (int i = 0; i < adapter.getCount(); i++) {
                MangaSectionEntity bean = adapter.getItem(i);
                int offlineState = bean.getOfflineState();
                if (offlineState != 6 && offlineState != 5 && offlineState != 4) {
                    if (bean.isSelect()) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * For each chapter, the steps are: record it as purchased when the batch was paid and bit 0 is
     * set, queue its download, unselect it and set state 5 so later selection passes skip it. The
     * batch is then stored with OfflineMangaManager under this manga's name and type before the
     * grids redraw. A null labelAdapters skips only the redraw.
     */
    final void startDownMangaSection(boolean isPaied, ArrayList<MangaSectionEntity> list) {
        for (MangaSectionEntity bean : list) {
            int authority = bean.getAuthority();
            if (isPaied && (authority & 1) == 1) {
                MangaSectionClickController.markSectionPaid(mangaId, bean.getSectionId());
            }
            DownloadHelper.getInstance(ManhuarenApplication.getInstance()).queueDownloads(mangaId, bean.getSectionId());
            bean.setIsSelect(false);
            bean.setOfflineState(5);
        }
        // The empty third argument is passed as is; mangaType comes from the last section load.
        OfflineMangaManager.addDownloadTasks(mangaId, mangaName, "", mangaType, list);
        if (labelAdapters == null) {
            return;
        }
        Collection<SectionAdapter> adapters = labelAdapters.values();
        for (SectionAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    //手动购买之前先获取需要支付的代金券/金额
    private void getMoreDownChapterNeedCost(int mangaId, final ArrayList<Integer> selectSectionId, final PaySuccessListener paySuccessListener) {
        // Asks the server what the selected chapters cost and dispatches on the account status. A
        // diversion payload short-circuits everything with a shield dialog. Status 4 shows the
        // pay-success message and reports an automatic purchase, and statuses 0, 1 and 4 all go on
        // to onPaySucceeded. Statuses 2 and 3 open the shared BatchPayDialog with the prices,
        // differing only in the coupon flag given to updateCouponState. Status -1 shows a service
        // error, and any other status does nothing.
        RequestParams params = new RequestParams();
        params.put("mangaId", mangaId);
        params.put("chapterIds", selectSectionId);
        MangaApi.getMoreDownChapterNeedCost(params, new MHRCallbackListener<GetMoreDownChapterNeedCostBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException error) {
                dismissCircularProgress();
            }

            @Override
            public void onSuccess(GetMoreDownChapterNeedCostBean result) {
                dismissCircularProgress();
                if (result != null && result.getAppDiversion() != null) {
                    MangaShieldDialog dialog = new MangaShieldDialog(DownloadActivity.this);
                    dialog.showDiversionShield(result.getAppDiversion());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dismissCircularProgress();
                        }
                    });
                    dialog.show();
                    return;
                }
                if (result != null && result.getUserAccountInfo() != null && result.getDownpaychapter() != null) {
                    int status = result.getUserAccountInfo().getStatus();
                    // Kept for reportPayDownload, which runs after the purchase call returns.
                    mangaCoin = result.getDownpaychapter().getMangaCoin();
                    readingCouponMangaCoin = result.getDownpaychapter().getReadingCouponMangaCoin();
                    if (4 == status) {
                        ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                        reportPayDownloadAuto(result, selectSectionId);
                    }
                    if (1 == status || 4 == status || 0 == status) {//开始下载
                        if (paySuccessListener != null) {
                            paySuccessListener.onPaySucceeded();
                        }
                    } else if (2 == status) {
                        // The dialog is created once and reused; its listener is set on every call
                        // so it reports into the current batch.
                        if (batchPayDownloadDialog == null) {
                            batchPayDownloadDialog = new BatchPayDialog(DownloadActivity.this);
                        }
                        batchPayDownloadDialog.showPriceInfo(selectSectionId.size(), result.getDownpaychapter().getChapterCount(), result.getDownpaychapter().getMangaCoin(), result.getUserAccountInfo().getRemainingMangaCoin(), result.getUserAccountInfo().getRemainingGiftCoin(), result.getChargeStrategy(), result.getShowPromotionTimeType(), result.getPromotionDescription(), result.getPromotionEndTime(), result.getDownpaychapter().getOriginalMangaCoin(), result.getDownpaychapter().getReadingCouponMangaCoin());
                        batchPayDownloadDialog.updateCouponState(true, result.getUserAccountInfo().getReadingCouponCount());
                        batchPayDownloadDialog.setPaySuccessListener(paySuccessListener);
                        batchPayDownloadDialog.show();
                    } else if (3 == status) {
                        if (batchPayDownloadDialog == null) {
                            batchPayDownloadDialog = new BatchPayDialog(DownloadActivity.this);
                        }
                        batchPayDownloadDialog.showPriceInfo(selectSectionId.size(), result.getDownpaychapter().getChapterCount(), result.getDownpaychapter().getMangaCoin(), result.getUserAccountInfo().getRemainingMangaCoin(), result.getUserAccountInfo().getRemainingGiftCoin(), result.getChargeStrategy(), result.getShowPromotionTimeType(), result.getPromotionDescription(), result.getPromotionEndTime(), result.getDownpaychapter().getOriginalMangaCoin(), result.getDownpaychapter().getReadingCouponMangaCoin());
                        batchPayDownloadDialog.updateCouponState(false, result.getUserAccountInfo().getReadingCouponCount());
                        batchPayDownloadDialog.setPaySuccessListener(paySuccessListener);
                        batchPayDownloadDialog.show();
                    } else if (-1 == status) {
                        ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                    }
                }
            }
        });
    }

    //手动购买
    public void purchaseChapter(final int mangaId, final ArrayList<Integer> arrayList, final PaySuccessListener paySuccessListener, final int type) {
        // Buys the given chapters with the chosen charge type and turns the result into listener
        // calls. Status 1 reports success and logs the purchase, and status 2 shows a service
        // error and cancels. Status 0 cancels, then opens the recharge screen; after a successful
        // recharge this method calls itself again with the same ids and type. A null result, a
        // network failure or a server error all cancel, and any other status calls nothing.
        final Integer[] selectSectionId = arrayList.toArray(new Integer[arrayList.size()]);
        MangaApi.purchaseMangaChapter(mangaId, selectSectionId, type, 0, new MHRCallbackListener<PurchaseChapterBean>() {

            //取消购买的时候执行的逻辑
            private void callbackCancelCharge() {
                if (paySuccessListener != null) {
                    paySuccessListener.onPayCancelled();
                }
            }

            @Override
            public void onFailure(HttpException error) {
                ToastUtils.show("购买失败");
                callbackCancelCharge();
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.show(StringUtils.defaultIfEmpty(errorMsg, "购买失败"));
                callbackCancelCharge();
            }

            @Override
            public void onSuccess(PurchaseChapterBean result) {
                if (result == null) {
                    callbackCancelCharge();
                    return;
                }

                // Cancellation runs before the recharge screen opens, so the activity's listener
                // still has isFirstCharge false here and keeps the selection.
                if (result.getStatus() == 0) {//漫币不足
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_no_coin));
                    callbackCancelCharge();
                    RechargeController.openRechargeActivity(DownloadActivity.this, 1, 3, mangaName, new RechargeController.RechargeBuyListener() {
                        @Override
                        public void onFailed() {
                            RechargeController.clearBuyListener();
                            if (paySuccessListener != null) {
                                paySuccessListener.onPayCancelled();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            RechargeController.clearBuyListener();
                            // Rebuilds a list from the array captured on the first call, so the
                            // retry sends the same ids.
                            ArrayList<Integer> asList = new ArrayList<>(Arrays.asList(selectSectionId));
                            purchaseChapter(mangaId, asList, paySuccessListener, type);
                        }
                    });
                } else if (result.getStatus() == 1) {
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                    if (paySuccessListener != null) {
                        paySuccessListener.onPaySucceeded();
                    }
                    reportPayDownload(result, arrayList);
                } else if (result.getStatus() == 2) {
                    ToastUtils.show(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                    callbackCancelCharge();
                }
            }
        });
    }

    /**
     * Logs a manual purchase. The title is the cached manga name plus the name of the first
     * chapter in list, or "first~last" for several: chapters A and D give name + "A~D". A single
     * id is sent as a number with 4, and several ids as one joined string with 5. The amount is
     * the coupon price when coupons were spent, and the coin price from the last cost query
     * otherwise.
     */
    final void reportPayDownload(PurchaseChapterBean mBean, ArrayList<Integer> selectSectionId) {
        String title = null;
        if (list != null) {
            if (list.size() == 1) {
                title = ChapterCacheStore.getMangaName(mangaId) + list.get(0).getSectionName();
            } else if (list.size() > 1) {
                title = ChapterCacheStore.getMangaName(mangaId) + list.get(0).getSectionName() + "~" + list.get(list.size() - 1).getSectionName();
            }
        }
        if (selectSectionId.size() == 1) {
            CostEventBean costEventBean = new CostEventBean(mBean.getPayOrderNo(), mangaId, Long.valueOf(selectSectionId.get(0)), null, 4, mBean.getPayReadingCoupons() > 0 ? readingCouponMangaCoin : mangaCoin, null, mBean.getPayReadingCoupons(), false, 3, title);
            BigDataTracker.trackEvent(132, costEventBean, true);
        } else {
            CostEventBean costEventBean = new CostEventBean(mBean.getPayOrderNo(), mangaId, null, StringUtils.joinIntegers(selectSectionId), 5, mBean.getPayReadingCoupons() > 0 ? readingCouponMangaCoin : mangaCoin, null, mBean.getPayReadingCoupons(), false, 3, title);
            BigDataTracker.trackEvent(132, costEventBean, true);
        }
    }

    /**
     * 自动购买
     */
    private void reportPayDownloadAuto(GetMoreDownChapterNeedCostBean mBean, ArrayList<Integer> selectSectionId) {
        // Uses the same title and amount rules as reportPayDownload, for the automatic purchase
        // reported from the cost query. It passes 3 in both the single and the multiple form and
        // takes the order number from that response.
        String title = null;
        if (list != null) {
            if (list.size() == 1) {
                title = ChapterCacheStore.getMangaName(mangaId) + list.get(0).getSectionName();
            } else if (list.size() > 1) {
                title = ChapterCacheStore.getMangaName(mangaId) + list.get(0).getSectionName() + "~" + list.get(list.size() - 1).getSectionName();
            }
        }
        if (selectSectionId.size() == 1) {
            CostEventBean costEventBean = new CostEventBean(mBean.getPayOrderNo(), mangaId, Long.valueOf(selectSectionId.get(0)), null, 3, mBean.getPayReadingCoupons() > 0 ? readingCouponMangaCoin : mangaCoin, null, mBean.getPayReadingCoupons(), false, 3, title);
            BigDataTracker.trackEvent(132, costEventBean, true);
        } else {
            CostEventBean costEventBean = new CostEventBean(mBean.getPayOrderNo(), mangaId, null, StringUtils.joinIntegers(selectSectionId), 3, mBean.getPayReadingCoupons() > 0 ? readingCouponMangaCoin : mangaCoin, null, mBean.getPayReadingCoupons(), false, 3, title);
            BigDataTracker.trackEvent(132, costEventBean, true);
        }
    }

    /**
     * Counts selected entries not in states 4, 5 or 6. Unlike updateSectionCount, which counts
     * only state 7, this is the count the 15-entry range cap checks.
     */
    private int getSelectCount(SectionAdapter adapter) {
        int selectCount = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            MangaSectionEntity bean = adapter.getItem(i);
            int offlineState = bean.getOfflineState();
            if (offlineState != 6 && offlineState != 5 && offlineState != 4) {
                if (bean.isSelect()) {
                    selectCount++;
                }
            }
        }
        return selectCount;
    }

    /**
     * Completes a range from the anchor to the tapped position in either direction, including both
     * ends. Blocked chapters are unselected with a toast and entries in states 4, 5 and 6 are
     * skipped. Example: anchor 3, tap 7, with 12 selected including the anchor: positions 3 to 6
     * bring the count to 15, and position 7 hits the cap, shows the toast and stops. The anchor is
     * then cleared and the range event is logged.
     */
    private void rangeSelect(SectionAdapter adapter, int selectedPosition) {
        if (adapter == null) {
            return;
        }
        if (adapter.getSelectedPosition() == -1) {
            return;
        }
        if (adapter.getSelectedPosition() == selectedPosition) {
            return;
        }
        if (adapter.getSelectedPosition() > selectedPosition) {
            for (int i = adapter.getSelectedPosition(); i >= selectedPosition; i--) {
                MangaSectionEntity bean = adapter.getItem(i);
                if (isNoAllowDownload(bean)) {
                    showToastNoDownload();
                    bean.setIsSelect(false);
                } else {
                    int offlineState = bean.getOfflineState();
                    if (offlineState != 6 && offlineState != 5 && offlineState != 4) {
                        // The cap is checked before each selection, even for an entry that is
                        // already selected, so the loop never leaves more than 15 selected.
                        if (getSelectCount(adapter) >= 15) {
                            ToastUtils.showWithContext(this, getString(R.string.str_d_rang_select_max));
                            break;
                        }
                        bean.setIsSelect(true);
                    }
                }
            }
        } else if (adapter.getSelectedPosition() < selectedPosition) {
            for (int i = adapter.getSelectedPosition(); i <= selectedPosition; i++) {
                MangaSectionEntity bean = adapter.getItem(i);
                if (isNoAllowDownload(bean)) {
                    showToastNoDownload();
                    bean.setIsSelect(false);
                } else {
                    int offlineState = bean.getOfflineState();
                    if (offlineState != 6 && offlineState != 5 && offlineState != 4) {
                        if (getSelectCount(adapter) >= 15) {
                            ToastUtils.showWithContext(this, getString(R.string.str_d_rang_select_max));
                            break;
                        }
                        bean.setIsSelect(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        adapter.setSelectedPosition(-1);
        AnalyticsEvents.trackDownloadSelectRangeButton(DownloadActivity.this);
    }

    /**
     * Shown for every chapter that isNoAllowDownload rejects.
     */
    private void showToastNoDownload() {
        showToast("作品限免中,不支持下载");
    }

    /**
     * Asks before removing a queued or running download. The dialog and its cancel button are made
     * once, but the confirm button is rebound on every call so it acts on the chapter passed now.
     * A successful delete puts the chapter back to state 7, so it can be selected again, and hands
     * it to OfflineMangaManager. A refused delete shows a toast. The dialog is not shown while the
     * activity is finishing.
     */
    private void cancelDownload(final SectionAdapter adapter, final MangaSectionEntity mangaSectionBean) {
        if (mIsCancelDailog == null) {
            mIsCancelDailog = new SimpleDialog(this);
            mIsCancelDailog.setCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsCancelDailog.dismiss();
                }
            });
        }
        // A count of 100 turns getProgress into a percentage for the message.
        float count = 100;
        mIsCancelDailog.setContent(Html.fromHtml(getString(R.string.str_download_cancel, getProgress(count, mangaSectionBean) + "%")));
        mIsCancelDailog.setConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCancelDailog.dismiss();
                boolean isOk = DownloadHelper.getInstance(ManhuarenApplication.getInstance()).deleteSections(mangaId, mangaSectionBean.getSectionId());
                if (isOk) {
                    mangaSectionBean.setOfflineState(7);
                    adapter.notifyDataSetChanged();
                    OfflineMangaManager.scheduleSectionTask(mangaId, mangaSectionBean.getSectionId());
                } else {
                    showToast(getString(R.string.str_download_often_click));
                }
            }
        });
        if (!DownloadActivity.this.isFinishing()) {
            mIsCancelDailog.show();
        }
    }

    /**
     * Finished parts over total parts, scaled by count and truncated: 3 of 8 with count 100 gives
     * 37.5, returned as 37. The division is in float, so a total of 0 gives NaN when nothing is
     * finished (cast to 0) and Infinity otherwise (cast to Integer.MAX_VALUE), rather than an
     * exception.
     */
    private int getProgress(float count, MangaSectionEntity mangaSectionBean) {
        int proWidth = (int) (mangaSectionBean.getCurCount() * count / mangaSectionBean.getCount());
        return proWidth;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * After the first response, each resume reloads sections and refreshes the adapters in place,
     * and the queue watcher is registered so progress reaches the grids.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstResume) {
            getSections(mangaId, false);
        }
        DownloadHelper.getInstance(ManhuarenApplication.getInstance()).addWatcher(downloadMangaWatcher);
    }

    /**
     * Stops progress updates while the screen is hidden; pairs with addWatcher in onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        DownloadHelper.getInstance(ManhuarenApplication.getInstance()).removeWatcher(downloadMangaWatcher);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    /**
     * Handles a tap on one chapter cell. The category key picks the adapter, which also becomes
     * currentSectionAdapter so a later cancel clears this tab. Null data, a missing key or a
     * missing adapter ignore the tap.
     */
    private class DownloadSectionClickListener implements SectionViewNew.SectionClickListener {

        @Override
        public void onSectionClick(final MangaSectionEntity bean, int selectedPosition, int sectionType) {
            if (labelAdapters == null) {
                return;
            }
            if (bean == null) {
                return;
            }
            if (!labelAdapters.containsKey(sectionType)) {
                return;
            }
            SectionAdapter adapter = labelAdapters.get(sectionType);
            if (adapter == null) {
                return;
            }
            currentSectionAdapter = adapter;
            // Single-tap mode: state 6 opens the reader only when the chapter's files are
            // readable, states 4 and 5 ask whether to cancel, and any other state toggles the
            // selection and adjusts the count.
            if (!isRangDownload) {
                int offlineState = bean.getOfflineState();
                if (offlineState == 6) {
                    if (!DownloadPaths.hasReadableChapter(mangaId, bean.getSectionId())) {
                        return;
                    }
                    Intent intent = new Intent(DownloadActivity.this, ReadActivity.class);
                    intent.putExtra("mangaId", mangaId);
                    intent.putExtra("sectionId", bean.getSectionId());
                    intent.putExtra("isMustPay", MustPayUtils.getMangaMustPay(mangaId));
                    startActivity(intent);
                } else if (offlineState == 4 || offlineState == 5) {
                    cancelDownload(adapter, bean);
                } else {
                    if (isNoAllowDownload(bean)) {
                        showToastNoDownload();
                        bean.setIsSelect(false);
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    if (offlineState == 7) {
                        int selectCount;
                        if (bean.isSelect()) {
                            // Adjusts the shared count by one instead of recounting: a tap that
                            // leaves the entry selected adds one, any other subtracts one, and the
                            // button enables above 0.
                            selectCount = StringUtils.toIntOrZero(mConfirmDownloadBtn.getTag()) + 1;
                        } else {
                            selectCount = StringUtils.toIntOrZero(mConfirmDownloadBtn.getTag()) - 1;
                        }
                        mConfirmDownloadBtn.setTag(selectCount);
                        mSectionCountTv.setText(selectCount + "");
                        if (StringUtils.toIntOrZero(mConfirmDownloadBtn.getTag()) > 0) {
                            mConfirmDownloadBtn.setEnabled(true);
                            mConfirmDownloadBtn.setText(R.string.str_download);
                            mConfirmDownloadBtn.setBackgroundResource(R.drawable.btn_confirm_download_normal);
                            mConfirmDownloadBtn.setTextColor(getResources().getColor(R.color.color_front13));
                        } else {
                            enabledDownload();
                        }
                    }
                }
            } else {
                // Range mode: blocked chapters are unselected and any anchor is dropped before
                // anything else.
                if (isNoAllowDownload(bean)) {
                    showToastNoDownload();
                    bean.setIsSelect(false);
                    adapter.setSelectedPosition(-1);
                    adapter.notifyDataSetChanged();
                    return;
                }

                // A tap that leaves the entry selected with no anchor makes it the anchor, unless
                // 15 are already selected, in which case only an analytics event is sent. A
                // selected tap while an anchor exists unselects this entry first, so it does not
                // count against the cap, and rangeSelect then selects from the anchor to here,
                // this entry included. A tap that leaves it unselected drops the anchor.
                if (bean.isSelect()) {
                    if (adapter.getSelectedPosition() == -1) {
                        if (getSelectCount(adapter) < 15) {
                            adapter.setSelectedPosition(selectedPosition);
                            adapter.notifyDataSetChanged();
                        }else{
                            AnalyticsEvents.trackDownloadSelectClick(DownloadActivity.this);
                        }
                    } else {
                        bean.setIsSelect(false);
                        rangeSelect(adapter, selectedPosition);
                    }
                } else {
                    adapter.setSelectedPosition(-1);
                    adapter.notifyDataSetChanged();
                }

                // Recounts after every range-mode tap so the tag, the counter and the button match
                // the grids.
                updateSectionCount();
            }

        }

        @Override
        public void onSectionLongClick(MangaSectionEntity bean, int selectedPosition, int sectionType) {
        }
    }

    /**
     * Holds the views of one category page inflated from ll_download_item. The getters return null
     * until inflate() has run, so callers chain new DownloadItemView(resources).inflate().
     */
    private class DownloadItemView {

        private View rootView;
        private GridView gridView;
        private TextView countView;
        private TextView sortView;
        private ImageView sortIconView;
        private Resources resources;

        public DownloadItemView(Resources resources) {
            this.resources = resources;
        }

        public GridView getGridView() {
            return gridView;
        }

        public View getRootView() {
            return rootView;
        }

        public TextView getCountView() {
            return countView;
        }

        public TextView getSortView() {
            return sortView;
        }

        public ImageView getSortIconView() {
            return sortIconView;
        }

        /**
         * Inflates with no parent and adds a top padding of the space_10 dimension. It then looks
         * up the count label, sort label, sort icon and grid that the getters return.
         */
        public DownloadItemView inflate() {
            rootView = RelativeLayout.inflate(DownloadActivity.this, R.layout.ll_download_item, null);
            rootView.setPadding(0, (int) resources.getDimension(R.dimen.space_10), 0, 0);
            countView = (TextView) rootView.findViewById(R.id.tv_section_count);
            sortView = (TextView) rootView.findViewById(R.id.tv_sort);
            sortIconView = (ImageView) rootView.findViewById(R.id.iv_sort_left);
            gridView = (GridView) rootView.findViewById(R.id.gv_download);
            return this;
        }
    }

    /**
     * Payment outcome callbacks for one download batch. In this class, onPaySucceeded and
     * onPayCancelled come from the cost query and purchase responses. The listener is also handed
     * to BatchPayDialog; the activity's own implementation answers onBatchPay with a purchase and
     * onRechargeRequested with the recharge screen.
     */
    public interface PaySuccessListener {
        void onPaySucceeded();

        void onPayCancelled();

        void onRechargeRequested();

        void onBatchPay(int chargeWay, int bookPayType);
    }

}
