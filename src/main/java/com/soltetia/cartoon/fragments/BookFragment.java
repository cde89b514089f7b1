/*
 * Drives the bookshelf screen of the home activity, where three tabs built in initBook hold
 * collected titles, reading history and downloads, each with its own adapter, empty-state view and
 * edit bar. Collections and history are fetched from the server in versioned pages: getCollect and
 * getReadhistory keep requesting until isAll is 1, write each response to local stores, then read
 * the stores back into the adapters. getBatchDetail then fills in names, covers and update data
 * for the rows on screen. Downloads come from local managers; their sizes are computed on an io
 * thread and refreshed when the DownQueueWatcher reports a finished task. Edit mode is toggled per
 * tab through edit(int) and subEdit, and tab, visibility and lifecycle callbacks reset the
 * fetched-all flags and edit state so each return to the screen starts clean.
 */
package com.soltetia.cartoon.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.coorchice.library.SuperTextView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.activities.OfflineDetailActivity;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.activities.txt.TxtOfflineActivity;
import com.soltetia.cartoon.activities.txt.TxtReadActivity;
import com.soltetia.cartoon.adapter.CommonViewHolder;
import com.soltetia.cartoon.adapter.DownloadAdapter;
import com.soltetia.cartoon.adapter.ReadHistoryAdapter;
import com.soltetia.cartoon.adapter.book.BookCollectAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.BookGetShelfActivityBean;
import com.soltetia.cartoon.bean.GetBatchDetailBean;
import com.soltetia.cartoon.bean.GetCollectBean;
import com.soltetia.cartoon.bean.GetReadhistoryBean;
import com.soltetia.cartoon.bean.MangaDetailBean;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.bean.SaveSomanReadQue;
import com.soltetia.cartoon.bean.SomanDetailBean;
import com.soltetia.cartoon.bean.SomanIdBean;
import com.soltetia.cartoon.bean.TxtDetailBean;
import com.soltetia.cartoon.bean.TxtOfflineBean;
import com.soltetia.cartoon.common.dialog.MangaShieldDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.DataMigrator;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.DetailLoadBatcher;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.MustPayUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.BookClassifyView2;
import com.soltetia.cartoon.common.view.CleanerView;
import com.soltetia.cartoon.common.view.ClassifyDescriptor;
import com.soltetia.cartoon.common.view.PinnedSectionListView;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.ChangedReadhistoryEntity;
import com.soltetia.cartoon.entity.SomanHistoryInfoEntity;
import com.soltetia.cartoon.module.download.BookDownQueue;
import com.soltetia.cartoon.module.download.DownQueueWatcher;
import com.soltetia.cartoon.module.download.DownloadHelper;
// DownQueueBean is module.download.DownloadManager.DownQueueBean (named in full below: module.save.DownloadManager is imported)
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.DownloadPaths;
import com.soltetia.cartoon.module.save.CollectManager;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.DownloadManager;
import com.soltetia.cartoon.module.save.JsonCacheManager;
import com.soltetia.cartoon.module.save.OfflineMangaManager;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.ReadhistoryFacade;
import com.soltetia.cartoon.module.save.ReadhistoryManager;
import com.soltetia.cartoon.module.save.SomanCollectStore;
import com.soltetia.cartoon.module.save.SomanHistoryStore;
import com.soltetia.cartoon.module.save.TxtCollectStore;
import com.soltetia.cartoon.module.save.TxtOfflineStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fragment for the book tab of HomeActivity. getAty casts the host activity to HomeActivity, so
 * this fragment must only be attached to that activity.
 */
public class BookFragment extends BaseFragment {
    /**
     * Millisecond spans used by the history date groups. 7 × 24 × 60 × 60 × 1000 = 604,800,000,
     * which still fits in an int before it widens to long. TWODAY is 172,800,000 and ONEDAY is
     * 86,400,000.
     */
    private final static long SEVENDAY = 7 * 24 * 60 * 60 * 1000;
    private final static long TWODAY = 2 * 24 * 60 * 60 * 1000;
    private final static long ONEDAY = 24 * 60 * 60 * 1000;
    /**
     * Collection filter codes passed to getCollectListByType and kept in selectCollectPosition.
     * COLLECT_ALL (-1) is also that field's starting value, so the unfiltered list shows first.
     */
    private static final int COLLECT_NEW = 0;
    private static final int COLLECT_LIKE = 1;
    private static final int COLLECT_END = 2;
    private static final int COLLECT_ALL = -1;
    /**
     * Tab indexes. initBook adds titles and views in this same order, so these values are also
     * positions inside BookClassifyView2 and the value saved as restoreIndex.
     */
    private final static int PAGE_COLLECT = 0;
    private final static int PAGE_HISTORY = 1;
    private final static int PAGE_DOWNLOAD = 2;
    private BookClassifyView2 mBookView;
    private ImageView mIvStyle;
    private ReadHistoryAdapter historyAdapter;//阅读记录适配器
    private DownloadAdapter downloadAdapter;
    private BookCollectAdapter mCollectAdapter;
    private RelativeLayout mHistoryDelRl, mHistoryCleanerRl, mHistorySelectAllRl;//阅读记录
    private TextView mHistorySelectAllTv, mHistoryDelTv, mHistoryCleanerTv;
    private CleanerView mHistoryCleanerView;
    private View mHistoryEditView;
    private View mNoCollectVi, mNoHistoryVi, mNoDownloadVi;
    private SuperTextView mRightTv;
    private TextView mContextTv;
    private RadioGroup mRadioGroup;
    /**
     * Set once a server fetch reports isAll == 1. While set, getHttpCollect and getHttpHistory
     * skip the request; onResume and onScreenEveryVisiable clear both flags so that coming back to
     * the screen fetches again.
     */
    private boolean collectIsAll = false;//是否拿到收藏记录终止符
    private boolean readHistoryIsAll = false;//是否拿到历史记录终止符
    /**
     * Snapshot read back from ReadhistoryManager after each history response. onSuccess groups it
     * into date sections before handing it to the adapter.
     */
    private ArrayList<ChangedReadhistoryEntity> mReadHistory;//阅读记录
    /**
     * Collection list currently behind the adapter. getCollectData creates it, and getCollectList
     * only replaces it once it exists.
     */
    private ArrayList<ChangedCollectEntity> mReadCollect;//收藏记录
    /**
     * Selected collection filter, one of the COLLECT_ codes. It is reused to rebuild the list
     * after a server response, a cleaner run or a super-like change.
     */
    private int selectCollectPosition = -1;//表示选中的收藏的类型
    /**
     * Tab index restored from saved state; 0 when nothing was saved.
     */
    private int mRestoreIndex;
    private RelativeLayout mCollectDelRl, mCollectCleanerRl, mCollectSelectAllRl, mDownloadDelRl, mDownloadCleanerRl, mDownloadSelectAllRl;//收藏与下载
    private TextView mCollectSelectAllTv, mCollectDelTv, mCollectCleanerTv, mDownloadSelectAllTv, mDownloadDelTv, mDownloadCleanerTv;
    private CleanerView mCollectCleanerView, mDownloadCleanerView;
    private View mCollectEditView;
    private View mDownloadEditView;
    /**
     * Host activity, cached the first time getAty runs.
     */
    private HomeActivity mHomeActivity;
    /**
     * Created on the first tap on a shielded manga and reused for later taps, each time with a new
     * manga id.
     */
    private MangaShieldDialog mangaShieldDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_book;
    }

    @Override
    protected void init() {

    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The saved tab is read before the base class builds the view, so that initBook can reopen
        // that tab later.
        if (savedInstanceState != null) {
            mRestoreIndex = savedInstanceState.getInt("restoreIndex", 0);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // The toolbar here only reserves room for the status bar: its height is set to the status
        // bar height.
        RelativeLayout toolbar = view.findViewById(R.id.toolbar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        toolbar.setLayoutParams(layoutParams);
        mBookView = view.findViewById(R.id.cfv_book);
        // Prepares the login prompt, activity banner, system notice and video entry areas, which
        // getShelfActivity and onResume later fill or hide.
        mBookView.initAnonymousLoginViews();
        mBookView.initActivityViews();
        mBookView.initSystemNoticeViews();
        mBookView.initVideoAccessViews();
        mRightTv = view.findViewById(R.id.tv_right);
        mIvStyle = view.findViewById(R.id.iv_style);
        initBook();
    }

    @Override
    protected void initListeners() {
        // The right-hand text button goes through the shared onClickListener(), where tv_right
        // toggles edit mode on the current tab.
        mRightTv.setOnClickListener(onClickListener());
        mBookView.setLabelListener(new BookClassifyView2.LabelListener() {
            @Override
            public void onLabelSelected(int position) {
                //选择位置
                if (position == PAGE_DOWNLOAD) {
                    // Both branches register the download watcher. On the download tab the list is
                    // also reloaded after 800 ms, and only if that tab is still selected when the
                    // delay ends, so quickly passing over the tab costs no reload.
                    DownloadHelper.getInstance(ManhuarenApplication.getInstance()).addWatcher(downloadMangaWatcher);
                    mBookView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mBookView.getPosition() == PAGE_DOWNLOAD) {
                                getOfflineMange();
                            }
                        }
                    }, 800);
                } else {
                    DownloadHelper.getInstance(ManhuarenApplication.getInstance()).addWatcher(downloadMangaWatcher);
                }
            }
        });
        mBookView.setOnPageSelectedListener(new BookClassifyView2.PageSelectedListener() {
            @Override
            public void onPageChanged(int lastPosition, int position) {
                // When leaving a tab that is still in edit mode, edit(lastPosition) toggles that
                // tab out of it, which restores the bottom bar and clears its selections.
                if (lastPosition == PAGE_HISTORY) {
                    if (historyAdapter.getEditMode()) {
                        edit(lastPosition);
                    }
                } else if (lastPosition == PAGE_COLLECT) {
                    if (mCollectAdapter.isEdit()) {
                        edit(lastPosition);
                    }
                } else if (lastPosition == PAGE_DOWNLOAD) {
                    if (downloadAdapter.isEditMode()) {
                        edit(lastPosition);
                    }
                }
                // When entering a tab, edit() toggles the current tab if its adapter still reports
                // edit mode and subEdit(false) clears the right button. The data is then fetched,
                // and the right button shows only when the list has rows.
                if (position == PAGE_HISTORY) {
                    //阅读记录
                    BigDataTracker.trackClick(19);
                    if (historyAdapter == null) {
                        return;
                    }
                    if (historyAdapter.getEditMode()) {
                        edit();
                    }
                    subEdit(false);
                    // Sends no request if the whole history was already fetched since the last
                    // resume or visibility change.
                    getHttpHistory();
                    mRightTv.setVisibility(historyAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                    // The grid/list switch only applies to collections, so it is hidden here and
                    // shown again on the collect tab.
                    mIvStyle.setVisibility(View.GONE);
                } else if (position == PAGE_COLLECT) {
                    //我的收藏
                    BigDataTracker.trackClick(18);
                    if (mCollectAdapter == null) {
                        return;
                    }
                    if (mCollectAdapter.isEdit()) {
                        edit();
                    }
                    subEdit(false);
                    getHttpCollect();
                    mRightTv.setVisibility(mCollectAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    mIvStyle.setVisibility(View.VISIBLE);
                } else if (position == PAGE_DOWNLOAD) {
                    //下载管理
                    BigDataTracker.trackClick(20);
                    // Opening the download tab clears its red dot and also the stored flag that
                    // onScreenEveryVisiable reads to turn the dot back on.
                    mBookView.setRedPointVisible(PAGE_DOWNLOAD, false);
                    PreferenceFacade.putBoolean("downloaded_manga_section", false);
                    getAty().setRedPointVisibility(HomeActivity.FRAGMENT_BOOK, true);
                    if (downloadAdapter == null) {
                        noContentVi(downloadAdapter.getCount(), mNoDownloadVi);
                        return;
                    }
                    if (downloadAdapter.isEditMode()) {
                        edit();
                    }
                    subEdit(false);
                    mRightTv.setVisibility(downloadAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                    mIvStyle.setVisibility(View.GONE);
                }
            }
        });

        //重新更新收藏
        mCollectAdapter.setSuperLikeListener(() -> getCollectListByType(selectCollectPosition));

        // Each radio child gets its own click listener rather than a checked-change listener, so a
        // tap on the category that is already checked can be detected and undone.
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            // Before Lollipop the default radio indicator is replaced with an empty
            // BitmapDrawable, leaving only the button's own styling.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                RadioButton radiobtn = (RadioButton) mRadioGroup.getChildAt(i); //获得每个RadioButton
                Drawable drawable = new BitmapDrawable();
                radiobtn.setButtonDrawable(drawable);
            }

            // The child index is compared with selectCollectPosition, which holds COLLECT_ codes.
            // The children must therefore be ordered new, like, end to match COLLECT_NEW,
            // COLLECT_LIKE and COLLECT_END (0, 1, 2).
            final int finalI = i;
            mRadioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with "like" selected (selectCollectPosition 1), tapping it again
                    // clears the check and shows everything through COLLECT_ALL; tapping "end"
                    // instead filters to titles whose isOver is non-zero.
                    final int id = v.getId();
                    // 再次点击已选中的分类时取消选择，显示全部收藏
                    if (finalI == selectCollectPosition) {
                        mRadioGroup.clearCheck();
                        getCollectListByType(COLLECT_ALL);
                        updateEdit(COLLECT_ALL);
                    } else if (id == R.id.rb_collect_new) {
                        getCollectListByType(COLLECT_NEW);
                        updateEdit(COLLECT_NEW);
                    } else if (id == R.id.rb_collect_like) {
                        getCollectListByType(COLLECT_LIKE);
                        updateEdit(COLLECT_LIKE);
                    } else if (id == R.id.rb_collect_end) {
                        getCollectListByType(COLLECT_END);
                        updateEdit(COLLECT_END);
                    }
                }
            });
        }

        mIvStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the collect adapter between grid and list. The icon shows the mode the
                // next tap switches to, and the span lookup in initBook gives list rows all 3
                // columns.
                if (mCollectAdapter.getType() == BookCollectAdapter.TYPE_GIRD) {
                    mCollectAdapter.setType(BookCollectAdapter.TYPE_LIST);
                    mIvStyle.setImageResource(R.mipmap.collect_gird);
                } else {
                    mCollectAdapter.setType(BookCollectAdapter.TYPE_GIRD);
                    mIvStyle.setImageResource(R.mipmap.collect_list);
                }
                mCollectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Creates the three adapters and their pages, wires each page's edit bar and cleaner view to
     * the shared listeners, and hands the pages to BookClassifyView2 in PAGE_ order.
     */
    private void initBook() {
        downloadAdapter = new DownloadAdapter();
        historyAdapter = new ReadHistoryAdapter();
        mCollectAdapter = new BookCollectAdapter(getAty());
        // Taps on history rows and collection covers go through the same onClickListener(), which
        // branches on the clicked view id and reads the entity from the view's tag.
        historyAdapter.setItemClickListener(onClickListener());
        mCollectAdapter.setmOnClickListener(onClickListener());
        ClassifyDescriptor descriptor = mBookView.getDescriptor();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<View> views = new ArrayList<>();
        Resources resources = getResources();
        titles.add(resources.getString(R.string.str_collect));
        titles.add(resources.getString(R.string.str_history));
        titles.add(resources.getString(R.string.str_download));

        View currentView = null;
        // The loop index doubles as the page constant, so views.add keeps the views list aligned
        // with titles.
        for (int indexPage = 0; indexPage < titles.size(); indexPage++){
            if (indexPage == PAGE_COLLECT) {
                //收藏记录
                currentView = RelativeLayout.inflate(activity, R.layout.view_collect_gridlist, null);
                mNoCollectVi = currentView.findViewById(R.id.iv_no_collect);
                SwipeToLoadLayout swipeLayout = currentView.findViewById(R.id.swipeToLoadLayout);
                // Pull to refresh loads nothing: the listener stops the refresh animation at once.
                swipeLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swipeLayout.setRefreshing(false);
                    }
                });
                RecyclerView swipeTarget = currentView.findViewById(R.id.swipe_target);
                // Three-column grid. getSpanSize gives a list-type row all 3 spans and a grid cell
                // 1 span, so grid mode shows 3 covers per row and list mode shows one item per
                // row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getAty(), 3);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (mCollectAdapter.getItemViewType(position) == BookCollectAdapter.TYPE_LIST) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                });
                swipeTarget.setLayoutManager(gridLayoutManager);
                mContextTv = currentView.findViewById(R.id.tv_hint);
                swipeTarget.setAdapter(mCollectAdapter);
                mRadioGroup = currentView.findViewById(R.id.radio_group);
                mCollectEditView = currentView.findViewById(R.id.view_edit);
                mCollectSelectAllRl = mCollectEditView.findViewById(R.id.rl_select_all);
                mCollectDelRl = mCollectEditView.findViewById(R.id.rl_delete);
                mCollectCleanerRl = mCollectEditView.findViewById(R.id.rl_cleaner);
                mCollectSelectAllTv = mCollectEditView.findViewById(R.id.tv_select_all);
                mCollectDelTv = mCollectEditView.findViewById(R.id.tv_delete);
                mCollectCleanerTv = mCollectEditView.findViewById(R.id.tv_cleaner);
                mCollectCleanerView = currentView.findViewById(R.id.cleaner_view);
                // When the cleaner view finishes, the list is rebuilt from the local store for the
                // current filter.
                mCollectCleanerView.setOnCleanerListener(() -> {
                    getCollectListByType(selectCollectPosition);
                });
                mCollectSelectAllRl.setOnClickListener(onClickListener(PAGE_COLLECT));
                mCollectDelRl.setOnClickListener(onClickListener(PAGE_COLLECT));
                mCollectCleanerRl.setOnClickListener(onClickListener(PAGE_COLLECT));

            }else if (indexPage == PAGE_DOWNLOAD) {
                //下载管理
                currentView = RelativeLayout.inflate(activity, R.layout.view_b_download_list, null);
                mNoDownloadVi = currentView.findViewById(R.id.iv_no_download);
                ListView downloadListView = currentView.findViewById(R.id.lv_content);
                // The download list is loaded before its adapter is attached. getOfflineMange also
                // starts the size calculation on an io thread.
                getOfflineMange();
                downloadListView.setAdapter(downloadAdapter);
                downloadListView.setOnItemClickListener(downloadOnItemListener());
                // Each time scrolling stops, details are requested for the download rows that are
                // visible.
                downloadListView.setOnScrollListener(new DownloadScrollListener());
                mDownloadEditView = currentView.findViewById(R.id.view_edit);
                mDownloadSelectAllRl = mDownloadEditView.findViewById(R.id.rl_select_all);
                mDownloadDelRl = mDownloadEditView.findViewById(R.id.rl_delete);
                mDownloadCleanerRl = mDownloadEditView.findViewById(R.id.rl_cleaner);
                mDownloadSelectAllTv = mDownloadEditView.findViewById(R.id.tv_select_all);
                mDownloadDelTv = mDownloadEditView.findViewById(R.id.tv_delete);
                mDownloadCleanerTv = mDownloadEditView.findViewById(R.id.tv_cleaner);
                mDownloadCleanerView = currentView.findViewById(R.id.cleaner_view);
                // After the cleaner finishes, the download list is reloaded from DownloadManager
                // 800 ms later and the empty view is updated.
                mDownloadCleanerView.setOnCleanerListener(() -> {
                    mBookView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            downloadAdapter.replaceAll(DownloadManager.getDownloadList());
                            noContentVi(downloadAdapter.getCount(), mNoDownloadVi);
                        }
                    }, 800);
                });
                mDownloadSelectAllRl.setOnClickListener(onClickListener(PAGE_DOWNLOAD));
                mDownloadDelRl.setOnClickListener(onClickListener(PAGE_DOWNLOAD));
                mDownloadCleanerRl.setOnClickListener(onClickListener(PAGE_DOWNLOAD));
            }else if (indexPage == PAGE_HISTORY) {
                //阅读记录
                currentView = RelativeLayout.inflate(activity, R.layout.view_pinned_list, null);
                mNoHistoryVi = currentView.findViewById(R.id.iv_no_history);
                mHistoryEditView = currentView.findViewById(R.id.view_edit);
                mHistorySelectAllRl = mHistoryEditView.findViewById(R.id.rl_select_all);
                mHistoryDelRl = mHistoryEditView.findViewById(R.id.rl_delete);
                mHistoryCleanerRl = mHistoryEditView.findViewById(R.id.rl_cleaner);
                mHistorySelectAllTv = mHistoryEditView.findViewById(R.id.tv_select_all);
                mHistoryDelTv = mHistoryEditView.findViewById(R.id.tv_delete);
                mHistoryCleanerTv = mHistoryEditView.findViewById(R.id.tv_cleaner);
                mHistoryCleanerView = currentView.findViewById(R.id.cleaner_view);
                // After the cleaner finishes, history is requested again from the version stored
                // under key 12, the same key that getReadhistory saves to.
                mHistoryCleanerView.setOnCleanerListener(() -> {
                    String version = JsonCacheManager.getJsonById(12, UserSession.getUserIdFromSession());
                    getReadhistory(version);
                });
                PinnedSectionListView historyListView = currentView.findViewById(R.id.lv_content);
                // HistoryItemClickListener handles row taps. HistoryScrollListener loads details
                // for the rows left on screen once scrolling stops.
                historyListView.setOnItemClickListener(new HistoryItemClickListener());
                historyListView.setOnScrollListener(new HistoryScrollListener());
                historyListView.setAdapter(historyAdapter);
                mHistorySelectAllRl.setOnClickListener(onClickListener(PAGE_HISTORY));
                mHistoryDelRl.setOnClickListener(onClickListener(PAGE_HISTORY));
                mHistoryCleanerRl.setOnClickListener(onClickListener(PAGE_HISTORY));

            }

            views.add(currentView);
        }

        // Titles and views are handed over together, and refreshView then builds the tabs from the
        // descriptor.
        descriptor.setViews(views);
        descriptor.setTitles(titles);
        mBookView.setDescriptor(descriptor);
        mBookView.refreshView();
        // PAGE_COLLECT is 0, so this opens the restored tab, which is the collect tab when nothing
        // was saved.
        final int label = mRestoreIndex == 0 ? PAGE_COLLECT : mRestoreIndex;
        mBookView.setLabel(label);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.error("book...");
        // Only the download tab listens to the download queue while resumed; onPause removes the
        // same watcher.
        if (mBookView!=null&& mBookView.getPosition() == PAGE_DOWNLOAD) {
            DownloadHelper.getInstance(ManhuarenApplication.getInstance()).addWatcher(downloadMangaWatcher);
            getOfflineMange();
        }
        // Clearing both flags lets the fetch below reach the server again, even if an earlier pass
        // had fetched everything.
        collectIsAll = false;
        readHistoryIsAll = false;
        // Server fetches run only while the fragment is not hidden. The adapter refresh and shelf
        // activity below run either way, except when the fragment is visible and mBookView is
        // still null, which ends the method here.
        if (!isHide()) {
            if (null == mBookView) {
                return;
            } else {
                if (mBookView.getPosition() == PAGE_HISTORY) {
                    getHttpHistory();
                } else if (mBookView.getPosition() == PAGE_COLLECT) {
                    getHttpCollect();
                }
            }

        }
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
        if (downloadAdapter != null) {
            downloadAdapter.notifyDataSetChanged();
        }
        if (mBookView != null) {
            mBookView.updateAnonymousLoginVisibility();
        }
        // Shelf activities are only requested when UserSession.getUserType() is not 0.
        if (UserSession.getUserType() != 0){
            getShelfActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadHelper.getInstance(ManhuarenApplication.getInstance()).removeWatcher(downloadMangaWatcher);
    }

    /**
     * Remembers the visible window while scrolling and, once idle, asks getReadHistoryDetail for
     * the rows in it. lastVisible is one past the last visible row: first 5 with 8 visible gives
     * the range 5 to 13.
     */
    private class HistoryScrollListener implements AbsListView.OnScrollListener {
        int firstVisible = 0;
        int lastVisible = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            firstVisible = firstVisibleItem;
            lastVisible = firstVisibleItem + visibleItemCount;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (SCROLL_STATE_IDLE == scrollState) {
                getReadHistoryDetail(firstVisible, lastVisible);
            }
        }
    }

    /**
     * Same window tracking as HistoryScrollListener, but it feeds getCollectDetail.
     */
    private class CollectScrollListener implements AbsListView.OnScrollListener {
        int firstVisible = 0;
        int lastVisible = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            firstVisible = firstVisibleItem;
            lastVisible = firstVisibleItem + visibleItemCount;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (SCROLL_STATE_IDLE == scrollState) {
                getCollectDetail(firstVisible, lastVisible);
            }
        }
    }

    /**
     * Same window tracking, but it feeds getDownloadDetail for the download list.
     */
    private class DownloadScrollListener implements AbsListView.OnScrollListener {
        int firstVisible = 0;
        int lastVisible = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            firstVisible = firstVisibleItem;
            lastVisible = firstVisibleItem + visibleItemCount;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (SCROLL_STATE_IDLE == scrollState) {
                getDownloadDetail(firstVisible, lastVisible);
            }
        }
    }

    /**
     * Only rows whose tag is a ReadHistoryItemHolder react; any other row in the pinned list is
     * ignored.
     */
    private class HistoryItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (null == historyAdapter) {
                return;
            }
            if (view.getTag() instanceof ReadHistoryAdapter.ReadHistoryItemHolder) {
                ReadHistoryAdapter.ReadHistoryItemHolder tag;
                // In edit mode a tap flips the row's selection, updates its check button in place,
                // and moves the delete count by +1 or -1 instead of recounting every row.
                if (historyAdapter.getEditMode()) {
                    //编辑状态
                    if (historyAdapter.getCount() > position) {
                        // The position check ignores a tap on an index the adapter no longer
                        // holds.
                        historyAdapter.getItem(position)
                                .setSelect(!historyAdapter.getItem(position).isSelect());
                        tag = (ReadHistoryAdapter.ReadHistoryItemHolder) view.getTag();
                        if (tag != null) {
                            tag.selectButton.setSelected(historyAdapter.getItem(position).isSelect());
                        }
                        historyDelCount(historyAdapter.getItem(position).isSelect() ? 1 : -1, false);
                    }

                } else {
                    //非编辑状态
                    if (historyAdapter.getCount() > position) {
                        // readhistoryType picks the target: 0 is the manga detail page, 1 the text
                        // book detail page, and 2 a web page opened from the stored URL. A type
                        // without its matching payload opens nothing, but the analytics event
                        // below is still sent.
                        ChangedReadhistoryEntity entity = historyAdapter.getItem(position);
                        int readhistoryType = entity.getReadhistoryType();
                        Intent intent;
                        if (readhistoryType == 0 && entity.getMangaReadhistory() != null) {
                            //进入漫画详情
                            if (entity.getMangaReadhistory().getMangaSectionType() == 2 || entity.getMangaReadhistory().getMangaSectionType() == 3) {
                                //当日屏蔽和永久屏蔽弹窗
                                if (mangaShieldDialog == null) {
                                    // Section types 2 and 3 open the shield dialog instead of the
                                    // detail page. The dialog is created once and reloaded with
                                    // the new manga id on each tap.
                                    mangaShieldDialog = new MangaShieldDialog(getAty());
                                }
                                mangaShieldDialog.setMangaId(StringUtils.toNonNullString(entity.getMangaReadhistory().getMangaId()));
                                mangaShieldDialog.reload();
                            } else {
                                intoDetailActivity(entity.getMangaReadhistory().getMangaId());
                            }
                        } else if (readhistoryType == 1 && entity.getBookReadhistory() != null) {
                            intoTxtDetailActivity(entity.getBookReadhistory().getBookId());
                        } else if ((readhistoryType == 2)
                                && entity.getSomanHistory() != null) {
                            intent = new Intent(getAty(), MHRWebActivity.class);
                            intent.putExtra("webType", MHRWebActivity.AD);
                            intent.putExtra("webAdUrl", StringUtils.toNonNullString(entity.getSomanHistory().getSomanUrl()));
                            getAty().startActivity(intent);
                        }

                        AnalyticsEvents.trackBookHistoryListButton(getAty());
                    }
                }
            }
        }
    }

    /**
     * 保存当前页签位置
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved tab index is read back in onCreateView into mRestoreIndex.
        outState.putInt("restoreIndex", mBookView.getPosition());
    }

    @Override
    public void onScreenEveryVisiable() {
        super.onScreenEveryVisiable();
        // Each time the screen becomes visible, the fetched-all flags are reset so the current tab
        // fetches again from its stored version.
        collectIsAll = false;
        readHistoryIsAll = false;
        getAty().dismissCircularProgress();
        if (null == mBookView) {
            return;
        }
        if (mBookView.getPosition() == PAGE_HISTORY) {
            getHttpHistory();
        } else if (mBookView.getPosition() == PAGE_COLLECT) {
            getHttpCollect();
        }
        initCancelEdit();//每次切换到当前fragment时，都要重置成初始状态
        // On the download tab the red dot stays as the page-change handler set it. On the other
        // tabs it shows only when the host's red-dot config allows downloads and the stored flag
        // is still true.
        if (mBookView.getPosition() == PAGE_DOWNLOAD) {
        } else {
            boolean showRedPoint = false;
            if (null != getAty().getRedDotTipConfigBean() && getAty().getRedDotTipConfigBean().isDownloadShow()) {
                showRedPoint = PreferenceFacade.getBoolean("downloaded_manga_section");
            }
            mBookView.setRedPointVisible(PAGE_DOWNLOAD, showRedPoint);
        }
        // Tells the classify view it is visible and reports the activity banner as shown;
        // onScreenHide sets the visibility back to false when hidden.
        mBookView.setLifeCycleVisible(true);
        mBookView.reportActivityShown();
    }

    @Override
    public void onScreenHide(boolean hide) {
        super.onScreenHide(hide);
        if (null != mBookView) {
            if (hide) {
                mBookView.setLifeCycleVisible(false);
            }
        }
    }

    /**
     * Forces all three tabs out of edit mode without toggling. It clears selections, resets the
     * select-all labels, returns the delete labels to zero and hides the edit bars; subEdit(false)
     * then restores the right button and the host's bottom bar.
     */
    private void initCancelEdit() {
        historyAdapter.setEditMode(false);
        selectHistoryAll(false);
        historyAdapter.notifyDataSetChanged();
        mHistorySelectAllTv.setSelected(false);
        mHistorySelectAllTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_select_all));
        delTextViewShow(0, mHistoryDelTv);
        mHistoryEditView.setVisibility(View.GONE);

        mCollectAdapter.setEdit(false);
        selectCollectAll(false);
        mCollectAdapter.notifyDataSetChanged();
        mCollectSelectAllTv.setSelected(false);
        mCollectSelectAllTv.setText(ManhuarenApplication.getInstance().getString(R.string.str_select_all));
        delTextViewShow(0, mCollectDelTv);
        mCollectEditView.setVisibility(View.GONE);

        downloadAdapter.setEditMode(false);
        downloadAdapter.setAllItemsSelected(false);
        downloadAdapter.notifyDataSetChanged();
        subEdit(false);
    }

    /**
     * Toggle form: the new state is the opposite of the button's current selected state.
     */
    private void historySelectAll(View rlSelectAll) {
        historySelectAll(rlSelectAll, !rlSelectAll.isSelected());
    }

    /**
     * Sets the button, its label and every non-header history entry to isSelect, then refreshes
     * the list and the empty view.
     */
    private void historySelectAll(View rlSelectAll, boolean isSelect) {
        rlSelectAll.setSelected(isSelect);
        mHistorySelectAllTv.setText(ManhuarenApplication.getInstance().getString(isSelect ? R.string.str_select_cancel_all : R.string.str_select_all));
        selectHistoryAll(isSelect);
        if (null != historyAdapter) {
            historyNotify();
        }
        AnalyticsEvents.trackBookHistorySelectAllButton(getAty());
    }

    /**
     * Deletes the selected history rows locally, regroups the remaining rows, and removes the ids
     * from the three stores according to each row's type.
     */
    private void historyDel() {
        if (null == historyAdapter || StringUtils.isListEmpty(historyAdapter.getItems2())) {
            return;
        }
        ArrayList<ChangedReadhistoryEntity> delEntityArr = new ArrayList<>();
        for (ChangedReadhistoryEntity entity : historyAdapter.getItems2()) {
            if (entity.isSelect()) {
                delEntityArr.add(entity);
            }
        }
        //清除
        AppLogger.error("somanRead historyDel size " + delEntityArr.size());
        ArrayList<Integer> mangaIds = new ArrayList<>();
        ArrayList<String> somanIds = new ArrayList<>();
        ArrayList<Integer> bookIds = new ArrayList<>();
        // A row with manga history goes to mangaIds, otherwise one with book history to bookIds,
        // otherwise one with web history to somanIds. Rows are removed from getItems2 while
        // looping over the separate delEntityArr, so the removal does not disturb the loop.
        for (ChangedReadhistoryEntity entity : delEntityArr) {
            if (null != entity.getMangaReadhistory()) {
                mangaIds.add(entity.getMangaReadhistory().getMangaId());
            } else if (null != entity.getBookReadhistory()) {
                bookIds.add(entity.getBookReadhistory().getBookId());
            } else if (null != entity.getSomanHistory()) {
                AppLogger.error("somanRead historyDel " + entity.getSomanHistory().getMangaId());
                somanIds.add(entity.getSomanHistory().getMangaId());
            }
            historyAdapter.getItems2().remove(entity);
        }
        // The adapter list still holds the old date headers, so readhistoryInfoEntityFlag is told
        // to strip them and rebuild the groups. For example, removing the only "yesterday" entry
        // also drops the yesterday header.
        historyAdapter.replaceAll(readhistoryInfoEntityFlag((ArrayList) historyAdapter.getItems2(), true));
        noContentVi(historyAdapter.getCount(), mNoHistoryVi);
        AppLogger.error("somanRead somanIds size " + somanIds.size());
        ReadHistoryStore.deleteReadhistoryIds(UserSession.getUserIdFromSession(), mangaIds);
        SomanHistoryStore.deleteHistoryIds(UserSession.getUserIdFromSession(), somanIds);
        ReadhistoryFacade.removeReadhistoryIds(UserSession.getUserIdFromSession(), bookIds);
        // JobSchedulerHelper is asked to schedule the upload job after the local deletions.
        JobSchedulerHelper.scheduleUploadDataDisabled(getAty());
        // With no rows left, edit() toggles the current tab out of edit mode.
        if (historyAdapter.getCount() <= 0) {
            edit();
        }
        AnalyticsEvents.trackBookHistoryDelButton(getAty());
    }

    private void historyNotify() {
        if (null != historyAdapter) {
            historyAdapter.notifyDataSetChanged();
        }
        noContentVi(historyAdapter.getCount(), mNoHistoryVi);
    }

    /**
     * With cal true, it recounts the selected entries and shows that number. Otherwise it adds
     * diff to the count kept in the delete label's tag: tag 2 with diff -1 shows the delete text
     * with (1), and with no tag yet diff alone is shown.
     */
    private void historyDelCount(int diff, boolean cal) {
        if (cal) {
            int count = 0;
            if (null == historyAdapter || historyAdapter.getCount() <= 0) {
                delTextViewShow(0, mHistoryDelTv);
                return;
            }
            for (ChangedReadhistoryEntity entity : historyAdapter.getItems2()) {
                if (entity.isSelect()) {
                    count++;
                }
            }
            delTextViewShow(count, mHistoryDelTv);
            return;
        }
        if (mHistoryDelTv.getTag() == null) {
            delTextViewShow(diff, mHistoryDelTv);
        } else {
            delTextViewShow((int) mHistoryDelTv.getTag() + diff, mHistoryDelTv);
        }
    }

    /**
     * Header entries have a non-blank titleView and are skipped, so select-all only marks real
     * history rows.
     */
    private void selectHistoryAll(boolean select) {
        if (null == historyAdapter) {
            return;
        }
        for (ChangedReadhistoryEntity entity : historyAdapter.getItems2()) {
            if (StringUtils.isBlank(entity.getTitleView())) {
                entity.setSelect(select);
            }
        }
    }

    private void downloadSelectAll(View mDownloadSelectAllBtn) {
        downloadSelectAll(mDownloadSelectAllBtn, !mDownloadSelectAllBtn.isSelected());
    }

    /**
     * Same steps as historySelectAll, applied to downloads; the adapter marks every item through
     * setAllItemsSelected.
     */
    private void downloadSelectAll(View mDownloadSelectAllBtn, boolean isSelect) {
        mDownloadSelectAllBtn.setSelected(isSelect);
        mDownloadSelectAllTv.setText(ManhuarenApplication.getInstance().getString(isSelect ? R.string.str_select_cancel_all : R.string.str_select_all));
        downloadAdapter.setAllItemsSelected(isSelect);
        if (null != downloadAdapter) {
            downloadNotify();
        }
        AnalyticsEvents.trackBookDownloadSelectAllButton(getAty());
    }

    /**
     * Deletes the selected downloads by type and leaves edit mode when at least one was removed.
     */
    private void downloadDel() {
        if (null == downloadAdapter) {
            return;
        }

        ArrayList<Integer> mangaIds = new ArrayList<>();
        ArrayList<Integer> bookIds = new ArrayList<>();
        // Walks backwards so that remove(i) only shifts items already visited. With selected items
        // at 0 and 2, index 2 is removed first and index 0 still points at the right item.
        for (int i = downloadAdapter.getItems2().size() - 1; i >= 0; i--) {
            MangaDownloadBean bean = downloadAdapter.getItems2().get(i);
            if (bean != null && bean.isSelectDelect()) {
                // offlineType 0 is a manga: its files are deleted through DownloadHelper and its
                // id goes to OfflineMangaManager.scheduleMangaTasks. Type 1 is a text book whose
                // id goes to DownloadManager.deleteMangas. Items of other types stay in the list.
                if (bean.getOfflineType() == 0) {
                    mangaIds.add(bean.getMangaId());
                    DownloadHelper.getInstance(ManhuarenApplication.getInstance()).deleteManga(bean.getMangaId());
                    downloadAdapter.getItems2().remove(i);
                } else if (bean.getOfflineType() == 1) {
                    bookIds.add(bean.getMangaId());
                    downloadAdapter.getItems2().remove(i);
                }

            }
        }
        // Only when something was removed does the tab refresh, show the success toast, leave edit
        // mode and hide its edit bar.
        if (mangaIds.size() > 0 || bookIds.size() > 0) {
            downloadNotify();
            activity.showToast("删除成功");
            subEdit(false);
            if (downloadAdapter != null) {
                downloadAdapter.setEditMode(false);
                downloadAdapter.notifyDataSetChanged();
                mRightTv.setVisibility(downloadAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            }
            mDownloadEditView.setVisibility(View.GONE);
            OfflineMangaManager.scheduleMangaTasks(mangaIds);
            DownloadManager.deleteMangas(bookIds);
        }

        AnalyticsEvents.trackBookDownloadDelButton(getAty());
    }

    /**
     * Same counting rules as historyDelCount, applied to downloads and counting isSelectDelect.
     */
    private void downloadDelCount(int diff, boolean cal) {
        if (cal) {
            int count = 0;
            if (null == downloadAdapter || downloadAdapter.getCount() <= 0) {
                delTextViewShow(0, mDownloadDelTv);
                return;
            }
            for (MangaDownloadBean bean : downloadAdapter.getItems2()) {
                if (bean.isSelectDelect()) {
                    count++;
                }
            }
            delTextViewShow(count, mDownloadDelTv);
            return;
        }
        if (mDownloadDelTv.getTag() == null) {
            delTextViewShow(diff, mDownloadDelTv);
        } else {
            delTextViewShow((int) mDownloadDelTv.getTag() + diff, mDownloadDelTv);
        }
    }

    /**
     * Refreshes the download list and shows the empty view when it has no items.
     */
    private void downloadNotify() {
        if (null != downloadAdapter) {
            downloadAdapter.notifyDataSetChanged();
        }
        noContentVi(downloadAdapter.getCount(), mNoDownloadVi);
    }


    private void collectSelectAll(View mCollectSelectAllBtn) {
        collectSelectAll(mCollectSelectAllBtn, !mCollectSelectAllBtn.isSelected());
    }

    /**
     * Same steps as historySelectAll, applied to collections.
     */
    private void collectSelectAll(View mCollectSelectAllBtn, boolean isSelect) {
        mCollectSelectAllBtn.setSelected(isSelect);
        mCollectSelectAllTv.setText(ManhuarenApplication.getInstance().getString(isSelect ? R.string.str_select_cancel_all : R.string.str_select_all));
        selectCollectAll(isSelect);
        if (null != mCollectAdapter) {
            collectNotify();
        }
        AnalyticsEvents.trackBookCollectSelectAllButton(getAty());
    }

    /**
     * Gathers the selected collection entries and passes them to collectDelDownloadDialog, which
     * decides whether to ask about local files.
     */
    private void collectDel() {
        if (null == mCollectAdapter || StringUtils.isListEmpty(mCollectAdapter.getList())) {
            return;
        }
        ArrayList<ChangedCollectEntity> delEntityArr = new ArrayList<>();
        for (ChangedCollectEntity entity : mCollectAdapter.getList()) {
            if (entity.isSelect()) {
                delEntityArr.add(entity);
            }
        }
        collectDelDownloadDialog(delEntityArr);
        AnalyticsEvents.trackBookCollectDelButton(getAty());
    }

    /**
     * Does nothing when the activity is gone or finishing, or when nothing is selected.
     */
    private void collectDelDownloadDialog(final ArrayList<ChangedCollectEntity> delEntityArr) {
        if (getAty() == null || getAty().isFinishing()) {
            return;
        }
        if (StringUtils.isListEmpty(delEntityArr)) {
            return;
        }
        ArrayList<Integer> mangaIds = new ArrayList<>();
        ArrayList<String> mangaIds2 = new ArrayList<>();
        ArrayList<Integer> bookIds = new ArrayList<>();
        ArrayList<Integer> ids = new ArrayList<>();
        for (ChangedCollectEntity entity : delEntityArr) {
            if (null != entity.getMangaCollectInfo()) {
                mangaIds.add(entity.getMangaCollectInfo().getMangaId());
            } else if (null != entity.getBookCollectInfo()) {
                bookIds.add(entity.getBookCollectInfo().getBookId());
            } else if (null != entity.getSomanCollectInfo()) {
                mangaIds2.add(entity.getSomanCollectInfo().getMangaId());
            }
        }
        // Only manga and book ids are checked for local downloads, so web entries never trigger
        // the dialog.
        ids.addAll(mangaIds);
        ids.addAll(bookIds);
        boolean somanRead = DownloadManager.isAnyDownloaded(ids);
        AppLogger.error("somanRead isShowDownDelDialog " + somanRead);
        // When any selected title is downloaded, the dialog's right button only removes the
        // collection entries. The left button also passes the manga ids to OfflineMangaManager,
        // deletes the books and the manga files, then removes the collection entries.
        if (somanRead) {
            SimpleDialog dialog = new SimpleDialog(getAty());
            dialog.setContentText(StringUtils.toNonNullString(getResources().getString(R.string.str_delete_collect_down_tip)));
            dialog.setRightButtonText(getString(R.string.str_delete_collect_down_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //仅取消收藏
                    onlyDelCollect(delEntityArr);
                    dialog.dismiss();
                }
            });
            dialog.setLeftButtonText(getString(R.string.str_delete_collect_down_ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除收藏与删除本地书籍
                    OfflineMangaManager.scheduleMangaTasks(mangaIds);
                    DownloadManager.deleteMangas(bookIds);
                    for (int id : mangaIds) {
                        DownloadHelper.getInstance(ManhuarenApplication.getInstance()).deleteManga(id);
                    }
                    onlyDelCollect(delEntityArr);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            onlyDelCollect(delEntityArr);
        }
    }

    /**
     * Removes the entries from the adapter and from the three collect stores by type, schedules
     * the upload job, then refreshes the total and resets every tab's edit state.
     */
    private void onlyDelCollect(final ArrayList<ChangedCollectEntity> delEntityArr) {
        //清除
        ArrayList<Integer> mangaIds = new ArrayList<>();
        ArrayList<String> somanIds = new ArrayList<>();
        ArrayList<Integer> bookIds = new ArrayList<>();
        AppLogger.warn("somanRead onlyDelCollect size " + delEntityArr.size());
        for (ChangedCollectEntity entity : delEntityArr) {
            if (null != entity.getMangaCollectInfo()) {
                mangaIds.add(entity.getMangaCollectInfo().getMangaId());
            } else if (null != entity.getBookCollectInfo()) {
                bookIds.add(entity.getBookCollectInfo().getBookId());
            } else if (null != entity.getSomanCollectInfo()) {
                AppLogger.warn("somanRead onlyDelCollect " + entity.getSomanCollectInfo().getMangaId());
                somanIds.add(entity.getSomanCollectInfo().getMangaId());
            }
            mCollectAdapter.getList().remove(entity);
        }
        mCollectAdapter.notifyDataSetChanged();
        noContentVi(mCollectAdapter.getItemCount(), mNoCollectVi);
        AppLogger.error("somanRead somanIds size " + somanIds.size());
        CollectManager2.updateCollectStates(UserSession.getUserIdFromSession(), mangaIds);
        TxtCollectStore.deleteTxtCollects(UserSession.getUserIdFromSession(), bookIds);
        SomanCollectStore.updateCollectIds(UserSession.getUserIdFromSession(), somanIds);
        JobSchedulerHelper.scheduleUploadDataEnabled(getAty());
        // edit() toggles the current tab out of edit mode when the list becomes empty;
        // initCancelEdit below resets all tabs in any case.
        if (mCollectAdapter.getItemCount() <= 0) {
            edit();
        }
        collectCount();
        initCancelEdit();
    }

    private void collectNotify() {
        if (null != mCollectAdapter) {
            mCollectAdapter.notifyDataSetChanged();
        }
        noContentVi(mCollectAdapter.getItemCount(), mNoCollectVi);
    }

    /**
     * Fills the total line from str_b_total_collect with the adapter's item count. With a filter
     * active, it therefore counts only the filtered rows.
     */
    private void collectCount() {
        if (null == mContextTv) {
            return;
        }
        if (null == mCollectAdapter) {
            mContextTv.setText(String.format(getString(R.string.str_b_total_collect), 0));
            return;
        }
        mContextTv.setText(String.format(getString(R.string.str_b_total_collect), mCollectAdapter.getItemCount()));
    }

    /**
     * Same counting rules as historyDelCount, applied to collection entries.
     */
    private void collectDelCount(int diff, boolean cal) {
        if (cal) {
            int count = 0;
            if (null == mCollectAdapter || mCollectAdapter.getItemCount() <= 0) {
                delTextViewShow(0, mCollectDelTv);
                return;
            }
            for (ChangedCollectEntity entity : mCollectAdapter.getList()) {
                if (entity.isSelect()) {
                    count++;
                }
            }
            delTextViewShow(count, mCollectDelTv);
            return;
        }
        if (mCollectDelTv.getTag() == null) {
            delTextViewShow(diff, mCollectDelTv);
        } else {
            delTextViewShow((int) mCollectDelTv.getTag() + diff, mCollectDelTv);
        }
    }

    /**
     * Collections have no header rows, so every entry is marked.
     */
    private void selectCollectAll(boolean select) {
        if (null == mCollectAdapter) {
            return;
        }
        for (ChangedCollectEntity entity : mCollectAdapter.getList()) {
            entity.setSelect(select);
        }
    }

    /**
     * Shared listener for one tab's edit bar: type picks the tab and the clicked view id picks the
     * action.
     */
    private View.OnClickListener onClickListener(final int type) {
        final View.OnClickListener onClickListener;
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int id = v.getId();
                // Select-all toggles every row and then recounts, so the delete label matches; the
                // cleaner label's selected state is cleared as well.
                if (id == R.id.rl_select_all) {
                    if (type == PAGE_HISTORY) {
                        historySelectAll(v);
                        historyDelCount(0, true);
                        mHistoryCleanerTv.setSelected(false);
                    } else if (type == PAGE_COLLECT) {
                        collectSelectAll(v);
                        collectDelCount(0, true);
                        mCollectCleanerTv.setSelected(false);
                    } else if (type == PAGE_DOWNLOAD) {
                        downloadSelectAll(v);
                        downloadDelCount(0, true);
                        mDownloadCleanerTv.setSelected(false);
                    }
                } else if (id == R.id.rl_delete) {
                    // History deletes at once and then leaves edit mode, collections may first
                    // show a dialog, and downloads reset the delete label to zero after deleting.
                    if (type == PAGE_HISTORY) {
                        historyDel();
                        initCancelEdit();
                        mHistoryCleanerTv.setSelected(false);
                    } else if (type == PAGE_COLLECT) {
                        collectDel();
                        mCollectCleanerTv.setSelected(false);
                    } else if (type == PAGE_DOWNLOAD) {
                        downloadDel();
                        delTextViewShow(0, mDownloadDelTv);
                        mDownloadCleanerTv.setSelected(false);
                    }
                } else if (id == R.id.rl_cleaner) {
                    // A second tap on an active cleaner clicks the right button, which toggles
                    // edit mode off; edit(int) then hides the cleaner view.
                    if (v.isSelected()) {
                        mRightTv.performClick();
                        return;
                    }
                    // On the first tap, selections are cleared and select-all and delete are
                    // disabled while the cleaner view shows. edit(int) makes them clickable again
                    // when edit mode ends.
                    v.setSelected(true);
                    if (type == PAGE_HISTORY) {
                        historySelectAll(mHistorySelectAllTv, false);
                        historyDelCount(0, true);

                        mHistorySelectAllRl.setClickable(false);
                        mHistoryDelRl.setClickable(false);
                        mHistoryCleanerView.show();
                    } else if (type == PAGE_COLLECT) {
                        collectSelectAll(mCollectSelectAllTv, false);
                        collectDelCount(0, true);

                        mCollectSelectAllRl.setClickable(false);
                        mCollectDelRl.setClickable(false);
                        mCollectCleanerView.show();
                    } else if (type == PAGE_DOWNLOAD) {
                        downloadSelectAll(mDownloadSelectAllTv, false);
                        downloadDelCount(0, true);

                        mDownloadSelectAllRl.setClickable(false);
                        mDownloadDelRl.setClickable(false);
                        mDownloadCleanerView.show();
                    }
                }
            }
        };
        return onClickListener;
    }

    /**
     * Toggles edit mode on the tab that BookClassifyView2 reports as current; -1 means no tab and
     * is ignored.
     */
    private void edit() {
        if (null == mBookView) {
            return;
        }
        final int curSelect = mBookView.getCurSelect();
        if (curSelect == -1) {
            return;
        }
        edit(curSelect);
    }

    /**
     * Toggles edit mode on one tab. Entering shows the tab's edit bar and hides the host's bottom
     * bar. Leaving makes the bar buttons clickable again, hides the cleaner, shows the bottom bar
     * and clears selections.
     */
    private void edit(int curSelect) {
        if (curSelect == PAGE_HISTORY) {
            //阅读记录
            if (historyAdapter == null) {
                return;
            }
            historyAdapter.setEditMode(!historyAdapter.getEditMode());
            historyAdapter.notifyDataSetChanged();
            subEdit(historyAdapter.getEditMode());
            if (!historyAdapter.getEditMode()) {
                //非编辑状态
                mHistoryEditView.setVisibility(View.GONE);
                mHistorySelectAllRl.setClickable(true);
                mHistoryDelRl.setClickable(true);
                mHistoryCleanerRl.setClickable(true);
                mHistoryCleanerRl.setSelected(false);
                mHistoryCleanerView.setVisibility(View.GONE);
                getAty().showBottom();
                delTextViewShow(0, mHistoryDelTv);
                historySelectAll(mHistorySelectAllRl, false);
            } else {
                //编辑状态
                mHistoryEditView.setVisibility(View.VISIBLE);
                getAty().dismissBottom();
            }
            AnalyticsEvents.trackBookHistoryEditButton(getAty());
        } else if (curSelect == PAGE_COLLECT) {
            if (null == mCollectAdapter) {
                return;
            }
            //收藏记录
            mCollectAdapter.setEdit(!mCollectAdapter.isEdit());
            mCollectAdapter.notifyDataSetChanged();
            subEdit(mCollectAdapter.isEdit());
            if (!mCollectAdapter.isEdit()) {
                //非编辑状态
                mCollectEditView.setVisibility(View.GONE);
                mCollectSelectAllRl.setClickable(true);
                mCollectDelRl.setClickable(true);
                mCollectCleanerRl.setClickable(true);
                mCollectCleanerRl.setSelected(false);
                mCollectCleanerView.setVisibility(View.GONE);
                getAty().showBottom();
                delTextViewShow(0, mCollectDelTv);
                collectSelectAll(mCollectDelRl, false);
            } else {
                //编辑状态
                mCollectEditView.setVisibility(View.VISIBLE);
                getAty().dismissBottom();
            }
            AnalyticsEvents.trackBookCollectEditButton(getAty());
        } else if (curSelect == PAGE_DOWNLOAD) {
            //下载管理
            if (downloadAdapter == null) {
                return;
            }
            // While DataMigrator.isMigrated() returns true, the download tab shows the
            // data_is_migrating toast and its edit mode does not change.
            if (DataMigrator.isMigrated()) {
                ToastUtils.showToast(R.string.data_is_migrating);
                return;
            }
            downloadAdapter.setEditMode(!downloadAdapter.isEditMode());
            downloadAdapter.notifyDataSetChanged();
            // The select-all button is reset on every toggle, in either direction.
            mDownloadSelectAllRl.setSelected(false);
            subEdit(downloadAdapter.isEditMode());
            if (!downloadAdapter.isEditMode()) {
                //非编辑状态
                downloadAdapter.setAllItemsSelected(false);
                mDownloadEditView.setVisibility(View.GONE);
                mDownloadSelectAllRl.setClickable(true);
                mDownloadDelRl.setClickable(true);
                mDownloadCleanerRl.setClickable(true);
                mDownloadCleanerRl.setSelected(false);
                mDownloadCleanerView.setVisibility(View.GONE);
                getAty().showBottom();
                delTextViewShow(0, mDownloadDelTv);
            } else {
                //编辑状态
                mDownloadEditView.setVisibility(View.VISIBLE);
                getAty().dismissBottom();
            }
            AnalyticsEvents.trackBookDownloadEditButton(getAty());
        }

    }

    /**
     * Builds the grouped list. Each entry goes into the today, yesterday or older group by its
     * update time, a header entity is placed before the first entry of a group, and setLast marks
     * the entry just before the next header. Returns null for a null or empty list.
     */
    private ArrayList<ChangedReadhistoryEntity> readhistoryInfoEntityFlag(ArrayList<ChangedReadhistoryEntity> arr, boolean isRemoveAllTit) {
        if (StringUtils.isListEmpty(arr)) {
            return null;
        }
        long timeDiff;
        ChangedReadhistoryEntity entity;
        // Header entities have a non-blank titleView. With isRemoveAllTit they are collected first
        // and then removed from arr itself, so the caller's list changes too.
        if (isRemoveAllTit) {
            ArrayList<ChangedReadhistoryEntity> arr1 = new ArrayList<>();
            for (ChangedReadhistoryEntity temp : arr) {
                if (!StringUtils.isBlank(temp.getTitleView())) {
                    arr1.add(temp);
                }
            }
            if (!StringUtils.isListEmpty(arr1)) {
                for (ChangedReadhistoryEntity temp : arr1) {
                    arr.remove(temp);
                }
            }
        }

        ArrayList<ChangedReadhistoryEntity> result = new ArrayList<>();
        final long nowTime = System.currentTimeMillis();
        // The hour offset from ServerTimeSync converted to milliseconds: 8 gives 28,800,000.
        final long deltaTime = ServerTimeSync.getSavedStz() * 60 * 60 * 1000;
        // isSeven and isTwo stay true until their group has received a header, so each of those
        // headers is added at most once.
        boolean isSeven = true;
        boolean isTwo = true;
        for (int i = 0; i < arr.size(); i++) {
            entity = arr.get(i);
            // Entries with neither manga nor book history keep recordTime 0, which makes timeDiff
            // very large and puts them in the oldest group.
            long recordTime = 0;
            if (null != entity.getMangaReadhistory()) {
                recordTime = StringUtils.toLong(entity.getMangaReadhistory().getLastUpdatetime());
            } else if (null != entity.getBookReadhistory()) {
                recordTime = StringUtils.toLong(entity.getBookReadhistory().getLastUpdateTimestamp());
            }
            // timeDiff = now - recordTime + deltaTime. With an offset of 8 hours, a record made 17
            // hours ago gives 25 hours, which is more than ONEDAY, so it is grouped as yesterday.
            timeDiff = nowTime - (recordTime - deltaTime);
            // The today header is added only when the first entry is within a day; later entries
            // in this range go under that same header.
            if (timeDiff <= ONEDAY) {
                //一天内
                if (i == 0) {
                    ChangedReadhistoryEntity headEntity = new ChangedReadhistoryEntity();
                    headEntity.setTitleView("今天");
                    headEntity.setShowTitleSpace(true);
                    result.add(headEntity);
                }
                entity.setLast(false);
            } else if (timeDiff <= TWODAY) {
                //两天内
                if (isTwo || i == 0) {
                    // Before a new header is added, the entry added just before it is marked last.
                    // Trace with ages 1h, 30h, 50h and 3d: today header, e0, yesterday header (e0
                    // now last), e1, older header (e1 now last), e2, then e3 marked last as the
                    // final entry.
                    if (i > 0) {
                        result.get(result.size() - 1).setLast(true);
                    }
                    ChangedReadhistoryEntity headEntity = new ChangedReadhistoryEntity();
                    headEntity.setTitleView("昨天");
                    // Only a header at the very top of the list gets the extra title space.
                    if (i == 0) {
                        headEntity.setShowTitleSpace(true);
                    }
                    result.add(headEntity);
                }
                if (i == arr.size() - 1) {
                    entity.setLast(true);
                } else {
                    entity.setLast(false);
                }
                isTwo = false;
            } else {
                //两天以前
                if (isSeven || i == 0) {
                    if (i > 0) {
                        result.get(result.size() - 1).setLast(true);
                    }
                    ChangedReadhistoryEntity headEntity = new ChangedReadhistoryEntity();
                    // The text of the older group's header comes from str_seven_day_after.
                    headEntity.setTitleView(getString(R.string.str_seven_day_after));
                    if (i == 0) {
                        headEntity.setShowTitleSpace(true);
                    }
                    result.add(headEntity);
                }
                if (i == arr.size() - 1) {
                    entity.setLast(true);
                } else {
                    entity.setLast(false);
                }
                isSeven = false;
            }
            result.add(entity);
        }
        return result;
    }


    /**
     * Starts the versioned collect fetch from the version stored under key 11. The progress
     * spinner shows only when the list is empty, so a refresh over existing rows stays quiet.
     */
    private void getHttpCollect() {
        if (collectIsAll) {
            return;
        }
        if (null != mCollectAdapter && mCollectAdapter.getItemCount() <= 0) {
            getAty().showCircularProgress();
        }
        String version = JsonCacheManager.getJsonById(11, UserSession.getUserIdFromSession());
        getCollect(version);
    }

    /**
     * History counterpart of getHttpCollect, reading the version stored under key 12.
     */
    private void getHttpHistory() {
        if (readHistoryIsAll) {
            return;
        }
        if (null != historyAdapter && historyAdapter.getCount() <= 0) {
            getAty().showCircularProgress();
        }
        //获取阅读记录
        String version = JsonCacheManager.getJsonById(12, UserSession.getUserIdFromSession());
        getReadhistory(version);
    }


    /**
     * 获取阅读记录数据
     *
     * @param oldVersion
     */
    private void getReadhistory(String oldVersion) {
        // Requests history changes since oldVersion. On either error the spinner is dismissed and
        // the list is refreshed with whatever it already holds.
        MangaApi.getReadHistory(oldVersion, new MHRCallbackListener<GetReadhistoryBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                getAty().dismissCircularProgress();
                historyNotify();
            }

            @Override
            public void onFailure(HttpException e) {
                getAty().dismissCircularProgress();
                historyNotify();
            }

            @Override
            public void onAsyncPreSuccess(GetReadhistoryBean result) {
                // Runs before onSuccess. The response is written to the local store and
                // mReadHistory is then read back from the store, so the screen shows stored data
                // rather than the raw response.
                super.onAsyncPreSuccess(result);
                if (result != null) {
                    // updateType 0 merges the changes and stores the new version under key 12 for
                    // the next request. updateType 1 clears the reader's local history before
                    // saving the full set.
                    if (result.getUpdateType() == 0) {
                        //增量
                        ReadhistoryManager.saveReadhistory(result, result.getReaderId());
                        result.getChangedReadhistoryInfo();
                        result.getReadhistoryInfoEntityArr();

                        JsonCacheManager.saveJsonById(StringUtils.toNonNullString(result.getVersion()),
                                12, result.getReaderId());
                    }else if (result.getUpdateType()==1){
                        //全量，直接清空本地后写入
                        ReadhistoryManager.clearAll(result.getReaderId());
                        ReadhistoryManager.saveReadhistory(result, result.getReaderId());
                    }
                }
                if (mReadHistory==null){
                    mReadHistory = new ArrayList<>();
                }
                mReadHistory.clear();
                mReadHistory = ReadhistoryManager.getChangedReadhistories(UserSession.getUserIdFromSession());
            }

            @Override
            public void onSuccess(GetReadhistoryBean result, boolean isNetWork) {
                getAty().dismissCircularProgress();
                if (null == result) {
                    return;
                }

                // A non-empty snapshot is grouped by readhistoryInfoEntityFlag without stripping
                // headers, because it comes straight from the store; an empty snapshot clears the
                // list.
                if (null != historyAdapter) {
                    if (mReadHistory != null) {
                        if (mReadHistory.size() > 0) {
                            ArrayList<ChangedReadhistoryEntity> flagged = readhistoryInfoEntityFlag(mReadHistory, false);
                            historyAdapter.clearAll();
                            historyAdapter.replaceAll(flagged);
                        } else {
                            historyAdapter.clearAll();
                            historyAdapter.notifyDataSetChanged();
                        }

                    }

                } else {
                    noContentVi(historyAdapter.getCount(), mNoHistoryVi);
                    return;
                }

                // The chain of requests continues with each returned version until the server
                // sends isAll 1. Only then is the flag set, the empty view updated and details
                // loaded for the first 20 rows.
                if (result.getIsAll() == 0) {
                    //isAll为0表示数据还没拿完，继续请求
                    getReadhistory(StringUtils.toNonNullString(result.getVersion()));

                } else if (result.getIsAll() == 1) {
                    readHistoryIsAll = true;
                    //拿完数据
                    noContentVi(historyAdapter.getCount(), mNoHistoryVi);
                    getReadHistoryDetail(0, 20);
                }
                mRightTv.setVisibility(historyAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Shows the given empty-state view when count is 0 or less and hides it otherwise.
     */
    private void noContentVi(int count, View view) {
        if (count <= 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Asks DetailLoadBatcher for the entries between first and last that still need details and
     * sends them as one history batch. The method is synchronized on the fragment, like
     * getBatchDetail.
     */
    private synchronized void getReadHistoryDetail(int first, int last) {
        if (null == historyAdapter || StringUtils.isListEmpty(historyAdapter.getItems2())) {
            return;
        }

        final ArrayList<ChangedReadhistoryEntity> readhistoryArr =
                DetailLoadBatcher.pickUnloadedHistories((ArrayList) historyAdapter.getItems2(), first, last);
        if (!StringUtils.isListEmpty(readhistoryArr)){
            getBatchDetail(readhistoryArr,null);
        }
    }

    /**
     * 获取收藏数据
     *
     * @param oldVersion
     */
    private void getCollect(String oldVersion) {
        // Collect counterpart of getReadhistory, using version key 11. onCustomException,
        // onFailure and onSuccess return first when the fragment is no longer added, so they do
        // not touch its UI.
        MangaApi.getCollect(oldVersion,
                new MHRCallbackListener<GetCollectBean>() {
                    @Override
                    public void onCustomException(String errorCode, String errorMsg) {
                        if (!isAdded()) {
                            return;
                        }
                        //刷新ui
                        getAty().dismissCircularProgress();
                        // On an error the list is still rebuilt from the local store for the
                        // current filter, so collections synced earlier stay visible.
                        getCollectListByType(selectCollectPosition);
                        collectNotify();
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        if (!isAdded()) {
                            return;
                        }
                        //刷新ui
                        getAty().dismissCircularProgress();
                        getCollectListByType(selectCollectPosition);
                        collectNotify();
                    }

                    @Override
                    public void onAsyncPreSuccess(GetCollectBean result) {
                        super.onAsyncPreSuccess(result);
                        // updateType 0 saves the changes and the new version; updateType 1 clears
                        // the collector's local data and saves the full set. The adapter list is
                        // not read here; getCollectListByType does that in onSuccess.
                        if (result != null) {
                            if (result.getUpdateType() == 0) {
                                //增量
                                CollectManager.saveCollect(result,result.getCollectorId());
                                result.getChangedCollectEntityArr();
                                result.getChangedCollectInfo();
                                JsonCacheManager.saveJsonById(StringUtils.toNonNullString(result.getVersion()),
                                        11, result.getCollectorId());
                            } else if (result.getUpdateType() == 1) {
                                //全量，直接清空本地后写入
                                CollectManager.clearAll(result.getCollectorId());
                                CollectManager.saveCollect(result,result.getCollectorId());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetCollectBean result, boolean isNetWork) {
                        if (!isAdded()) {
                            return;
                        }
                        getAty().dismissCircularProgress();
                        if (null == result) {
                            if (null != mCollectAdapter) {
                                noContentVi(mCollectAdapter.getItemCount(), mNoCollectVi);
                            }
                            return;
                        }
                        // A null result only updates the empty view. isAll 1 marks the fetch
                        // complete, rebuilds the list for the current filter and loads details for
                        // the first 20 rows. collectCount and the right button run after every
                        // page.
                        if (result.getIsAll() == 0) {
                            //收藏请求没拿完，继续去服务器拿 终止符为 1表示拿完 0表示还没拿完
                            getCollect(StringUtils.toNonNullString(result.getVersion()));
                        } else if (result.getIsAll() == 1) {
                            collectIsAll = true;
                            getCollectListByType(selectCollectPosition);
                            noContentVi(mCollectAdapter.getItemCount(), mNoCollectVi);
                            getCollectDetail(0, 20);
                        }
                        collectCount();
                        mRightTv.setVisibility(mCollectAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

                    }
                });
    }

    /**
     * Picks the rows between first and last that still need details. An IndexOutOfBoundsException
     * from the batcher is logged and no request is sent.
     */
    private void getCollectDetail(int first, int last) {
        if (null == mCollectAdapter || StringUtils.isListEmpty(mCollectAdapter.getList())) {
            return;
        }
        try {
            final ArrayList<ChangedCollectEntity> collectArr = DetailLoadBatcher.pickUnloadedCollects((ArrayList) mCollectAdapter.getList(), first, last);
            if (!StringUtils.isListEmpty(collectArr)) {
                getBatchDetail(null, collectArr);
            }
        } catch (IndexOutOfBoundsException e) {
            AppLogger.errorException(e);
        }
    }

    /***
     * 获取 当前分类下的收藏数据
     */
    private void getCollectListByType(int selectType) {
        // Closes any super-like panel by setting its position to -1, then rebuilds the list from
        // CollectManager.getPendingCollects for the chosen filter and sets the matching tag style.
        // Codes other than the four COLLECT_ values change only the panel.
        mCollectAdapter.setSuperLikePanelPosition(-1);
        switch (selectType) {
            case COLLECT_NEW:
                mCollectAdapter.setTagType(BookCollectAdapter.TagType.NEW);
                getCollectList(getCollectListNew(CollectManager.getPendingCollects(UserSession.getUserIdFromSession())));
                break;
            case COLLECT_LIKE:
                mCollectAdapter.setTagType(BookCollectAdapter.TagType.MIX);
                getCollectList(getCollectListSuperLike(CollectManager.getPendingCollects(UserSession.getUserIdFromSession())));
                break;
            case COLLECT_END:
                mCollectAdapter.setTagType(BookCollectAdapter.TagType.END);
                getCollectList(getCollectListEnd(CollectManager.getPendingCollects(UserSession.getUserIdFromSession())));
                break;
            case COLLECT_ALL:
                mCollectAdapter.setTagType(BookCollectAdapter.TagType.MIX);
                getCollectData();
                break;
            default:
                break;
        }
    }

    /**
     * Unfiltered path: always replaces mReadCollect from the store and refills the adapter. It
     * does not update the total line or the empty view itself.
     */
    private void getCollectData() {
        if (mReadCollect == null) {
            mReadCollect = new ArrayList<>();
        }
        mReadCollect.clear();
        mReadCollect = CollectManager.getPendingCollects(UserSession.getUserIdFromSession());
        mCollectAdapter.getList().clear();
        mCollectAdapter.append(mReadCollect);
    }

    /**
     * Filtered path: ignored while mReadCollect is still null, so a filter only applies after
     * getCollectData has run once. Otherwise it replaces the adapter contents and updates the
     * total and the empty view.
     */
    private void getCollectList(ArrayList<ChangedCollectEntity> collect) {
        if (mReadCollect == null) {
            return;
        }
        mReadCollect.clear();
        mReadCollect = collect;
        mCollectAdapter.getList().clear();
        mCollectAdapter.append(mReadCollect);
        collectCount();
        noContentVi(mCollectAdapter.getItemCount(), mNoCollectVi);
    }

    /**
     * Keeps manga and web collections whose isNewest flag is 1 and whose newest update is newer
     * than the last read time by DateUtils2.isUpdateNewer. Text books have neither kind of info
     * and are skipped.
     */
    private ArrayList<ChangedCollectEntity> getCollectListNew(ArrayList<ChangedCollectEntity> data) {
        if (data == null) {
            return null;
        }
        ArrayList<ChangedCollectEntity> newData = new ArrayList<>();
        for (ChangedCollectEntity entity : data) {
            String mangaNewestTime;
            String mangaLastReadTime;
            int mangaIsNewest;
            if (entity.getMangaCollectInfo() != null) {
                mangaNewestTime = entity.getMangaCollectInfo().getMangaLastUpdatetime();
                mangaLastReadTime = entity.getMangaCollectInfo().getMangaLastReadTime();
                mangaIsNewest = entity.getMangaCollectInfo().getMangaIsNewest();
            } else {
                if (entity.getSomanCollectInfo() == null) {
                    continue;
                }
                mangaNewestTime = entity.getSomanCollectInfo().getMangaLastUpdatetime();
                mangaLastReadTime = entity.getSomanCollectInfo().getMangaLastReadTime();
                mangaIsNewest = entity.getSomanCollectInfo().getMangaIsNewest();
            }
            boolean isNew = DateUtils2.isUpdateNewer(mangaNewestTime, mangaLastReadTime);
            if (mangaIsNewest == 1 && isNew) {
                newData.add(entity);
            }
        }
        return newData;
    }

    /**
     * Keeps manga and web collections with isFav 1; text book entries are never included.
     */
    private ArrayList<ChangedCollectEntity> getCollectListSuperLike(ArrayList<ChangedCollectEntity> data) {
        if (data == null) {
            return null;
        }
        ArrayList<ChangedCollectEntity> newData = new ArrayList<>();
        for (ChangedCollectEntity entity : data) {
            if (entity.getMangaCollectInfo() != null) {
                if (entity.getMangaCollectInfo().getIsFav() == 1) {
                    newData.add(entity);
                }
            } else if (entity.getSomanCollectInfo() != null) {
                if (entity.getSomanCollectInfo().getIsFav() == 1) {
                    newData.add(entity);
                }
            }
        }
        return newData;
    }

    /**
     * Keeps manga and web collections whose isOver value is anything other than 0; text books are
     * skipped.
     */
    private ArrayList<ChangedCollectEntity> getCollectListEnd(ArrayList<ChangedCollectEntity> data) {
        if (data == null) {
            return null;
        }
        ArrayList<ChangedCollectEntity> newData = new ArrayList<>();
        for (ChangedCollectEntity entity : data) {
            int isOver;
            if (entity.getMangaCollectInfo() == null) {
                if (entity.getSomanCollectInfo() == null) {
                    continue;
                }
                isOver = entity.getSomanCollectInfo().getMangaIsOver();
            } else {
                isOver = entity.getMangaCollectInfo().getMangaIsOver();
            }
            if (isOver != 0) {
                newData.add(entity);
            }
        }
        return newData;
    }


    /**
     * Reloads the download list synchronously, then computes each item's progress and size on an
     * io thread and refreshes the list on the main thread.
     */
    private void getOfflineMange() {
        if (null == downloadAdapter) {
            return;
        }
        downloadAdapter.replaceAll(DownloadManager.getDownloadList());
        noContentVi(downloadAdapter.getCount(), mNoDownloadVi);

        // A one-element array lets the inner class set a flag. It ends true when at least one
        // non-null item was processed.
        final boolean[] bts = new boolean[1];
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                bts[0] = false;
                for (MangaDownloadBean bean : downloadAdapter.getItems2()) {
                    if (bean == null) {
                        continue;
                    }
                    // Text books (offlineType 1) count their sections in download state 6 as
                    // complete and take the size of the book folder. Every other type sums its
                    // section folders through getLocalFileSize.
                    if (bean.getOfflineType() == 1) {
                        bts[0] = true;
                        HashMap<Long, TxtOfflineBean> txtCaches = TxtOfflineStore.loadOfflineSections(bean.getMangaId());
                        if (txtCaches != null) {
                            int complete = 0;
                            TxtOfflineBean txtOfflinebean;
                            for (Long mangaId : txtCaches.keySet()) {
                                txtOfflinebean = txtCaches.get(mangaId);
                                if (null != txtOfflinebean && txtOfflinebean.getDownloadState() == 6) {
                                    complete++;
                                }
                            }
                            bean.setDownComplete(complete);

                            String bookPath = BookDownQueue.getInstance().getBookPath(getAty(), bean.getMangaId());
                            bean.setDownFileSize(FileUtils.getPathSizeText(bookPath));
                        }
                    } else {
                        getLocalFileSize(bean);
                        bts[0] = true;
                    }
                }
                subscriber.onNext(bts[0]);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Any processed item triggers a refresh and a detail load for the first 20 rows.
                // onCompleted is never sent here, so this subscriber only handles the single
                // onNext.
                if (aBoolean) {
                    downloadNotify();
                    getDownloadDetail(0, 20);
                }
            }
        });
        // Uses the count from the synchronous reload above, not from the io pass.
        mRightTv.setVisibility(downloadAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    private void intoDetailActivity(int mangaId) {
        Intent intent = new Intent(getAty(), DetailActivity.class);
        intent.putExtra("mangaId", mangaId);
        startActivity(intent);
    }

    private void intoTxtDetailActivity(int bookId){
        Intent intent = new Intent(getAty(), TxtDetailActivity.class);
        intent.putExtra("bookId", bookId);
        startActivity(intent);
    }

    /**
     * Shared listener for the right button and for views inside collection and history rows; each
     * branch reads its entity from the view's tag.
     */
    @NonNull
    private View.OnClickListener onClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent;
                final int id = v.getId();
                // tv_right toggles edit mode on the current tab.
                if (id == R.id.tv_right) {
                    edit();
                } else if (id == R.id.iv_pic) {
                    // 跳转到漫画详情
                    if (null == v.getTag() || mCollectAdapter == null) {
                        return;
                    }
                    ChangedCollectEntity entity = (ChangedCollectEntity) v.getTag();
                    if (null == entity) {
                        return;
                    }
                    // In edit mode a cover tap toggles the entity's selection and moves the delete
                    // count by one. Otherwise it opens the page for the collectType: 0 the manga
                    // detail or the shield dialog, 1 the text detail, 2 the web page.
                    if (mCollectAdapter.isEdit()) {
                        //编辑状态
                        entity.setSelect(!entity.isSelect());
                        mCollectAdapter.notifyDataSetChanged();
                        collectDelCount(entity.isSelect() ? 1 : -1, false);
                    } else {
                        //非编辑状态
                        if (entity.getCollectType() == 0 && entity.getMangaCollectInfo() != null) {
                            //进入漫画详情
                            if (entity.getMangaCollectInfo().getMangaSectionType() == 2 || entity.getMangaCollectInfo().getMangaSectionType() == 3) {
                                //当日屏蔽和永久屏蔽弹窗
                                if (mangaShieldDialog == null) {
                                    mangaShieldDialog = new MangaShieldDialog(getAty());
                                }
                                mangaShieldDialog.setMangaId(StringUtils.toNonNullString(entity.getMangaCollectInfo().getMangaId()));
                                mangaShieldDialog.reload();
                            } else {
                                intoDetailActivity(entity.getMangaCollectInfo().getMangaId());
                            }
                        } else if (entity.getCollectType() == 1 && entity.getBookCollectInfo() != null) {
                            intoTxtDetailActivity(entity.getBookCollectInfo().getBookId());
                        } else if (entity.getCollectType() == 2 && entity.getSomanCollectInfo() != null) {
                            intent = new Intent(getAty(), MHRWebActivity.class);
                            intent.putExtra("webType", MHRWebActivity.AD);
                            intent.putExtra("webAdUrl", StringUtils.toNonNullString(entity.getSomanCollectInfo().getSomanUrl()));
                            getAty().startActivity(intent);
                        }
                    }
                }else if(id == R.id.tv_goon_read || id == R.id.rl_list_item || id == R.id.iv_manga_cover) {
                    //跳到阅读页
                    if (null == v.getTag()) {
                        return;
                    }
                    // Continue reading from a collection. Manga open ReadActivity at the saved
                    // section and pages, with -1 and 0 as the fallbacks passed to toIntOr; books
                    // open their detail page instead.
                    if (v.getTag() instanceof ChangedCollectEntity) {
                        ChangedCollectEntity entity = (ChangedCollectEntity) v.getTag();
                        int collectType = entity.getCollectType();
                        if (collectType == 0 && entity.getMangaCollectInfo() != null) {
                            if (entity.getMangaCollectInfo().getMangaSectionType() == 2 || entity.getMangaCollectInfo().getMangaSectionType() == 3) {
                                //当日屏蔽和永久屏蔽弹窗
                                if (mangaShieldDialog == null) {
                                    mangaShieldDialog = new MangaShieldDialog(getAty());
                                }
                                mangaShieldDialog.setMangaId(StringUtils.toNonNullString(entity.getMangaCollectInfo().getMangaId()));
                                mangaShieldDialog.reload();
                            } else {
                                intent = new Intent(getAty(), ReadActivity.class);
                                intent.putExtra("mangaId", entity.getMangaCollectInfo().getMangaId());
                                intent.putExtra("mangaType", entity.getMangaCollectInfo().getMangaType());
                                intent.putExtra("mangaName", StringUtils.toNonNullString(entity.getMangaCollectInfo().getMangaName()));
                                intent.putExtra("sectionId", StringUtils.toIntOr(entity.getMangaCollectInfo().getReadHistorySectionId(), -1));
                                intent.putExtra("appReadPage", StringUtils.toIntOr(entity.getMangaCollectInfo().getReadHistorySectionAppPage(), 0));
                                intent.putExtra("remoteReadPage", StringUtils.toIntOr(entity.getMangaCollectInfo().getReadHistorySectionPage(), 0));
                                intent.putExtra("isMustPay", MustPayUtils.getMangaMustPay(entity.getMangaCollectInfo().getMangaId()));
                                startActivity(intent);
                            }
                        } else if (collectType == 1 && entity.getBookCollectInfo() != null) {
                            intoTxtDetailActivity(entity.getBookCollectInfo().getBookId());
                        } else if (collectType == 2 && entity.getSomanCollectInfo() != null) {
                            intent = new Intent(getAty(), MHRWebActivity.class);
                            intent.putExtra("webType", MHRWebActivity.AD);
                            intent.putExtra("webAdUrl", StringUtils.toNonNullString(entity.getSomanCollectInfo().getSomanUrl()));
                            getAty().startActivity(intent);
                        }
                    } else if (v.getTag() instanceof ChangedReadhistoryEntity) {
                        ChangedReadhistoryEntity tag = (ChangedReadhistoryEntity) v.getTag();
                        int readhistoryType = tag.getReadhistoryType();
                        AppLogger.warn("somanRead onClickListener getTitleView " + tag.getTitleView() + " getReadhistoryType " + readhistoryType);
                        if (readhistoryType == 0 && tag.getMangaReadhistory() != null) {
                            intent = new Intent(getAty(), ReadActivity.class);
                            intent.putExtra("mangaId", tag.getMangaReadhistory().getMangaId());
                            intent.putExtra("mangaType", tag.getMangaReadhistory().getMangaType());
                            intent.putExtra("mangaName", StringUtils.toNonNullString(tag.getMangaReadhistory().getMangaName()));
                            intent.putExtra("sectionId", StringUtils.toIntOr(tag.getMangaReadhistory().getSectionId() , -1));
                            intent.putExtra("appReadPage", StringUtils.toIntOr(tag.getMangaReadhistory().getSectionApppage() , 0));
                            intent.putExtra("remoteReadPage", StringUtils.toIntOr(tag.getMangaReadhistory().getSectionPage() , 0));
                            intent.putExtra("clipPage", StringUtils.toIntOr(tag.getMangaReadhistory().getClippage() , 0));
                            intent.putExtra("isMustPay", MustPayUtils.getMangaMustPay(tag.getMangaReadhistory().getMangaId()));
                            startActivity(intent);
                        } else if (readhistoryType == 1 && tag.getBookReadhistory() != null) {
                            TxtReadActivity.intoActivity(getAty(), tag.getBookReadhistory().getBookId(), tag.getBookReadhistory().getSectionId());
                        } else if (readhistoryType == 2 && tag.getSomanHistory() != null) {
                            intent = new Intent(getAty(), MHRWebActivity.class);
                            intent.putExtra("webType", MHRWebActivity.AD);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("web_soman", getSoman(tag.getSomanHistory()));
                            intent.putExtras(bundle);
                            getAty().startActivity(intent);
                        }
                    }
                    // The history continue event is sent for taps from both collection and history
                    // entries.
                    AnalyticsEvents.trackBookHistoryGoOnButton(getAty());
                }
            }
        };
    }

    /**
     * 切换编辑状态下右上角按钮的文字，退出编辑时显示底部导航条
     *
     * @param show
     */
    private void subEdit(boolean show) {
        // While editing, the right button shows the complete text. On leaving edit mode its text
        // is cleared and the host's bottom bar shows again.
        if (show) {
            mRightTv.setText(R.string.str_complete);
            mRightTv.u0(false);
        } else {
            mRightTv.setText("");
            mRightTv.u0(true);
            getAty().showBottom();
        }
    }

    /**
     * Casts and caches the host on first use; it returns null until the fragment has an activity.
     */
    private HomeActivity getAty() {
        if (null == mHomeActivity) {
            mHomeActivity = (HomeActivity) getActivity();
        }
        return mHomeActivity;
    }

    /**
     * Stores the chosen filter. setEdit(true) followed by the toggle in collectEditListener always
     * leaves the collect tab out of edit mode, hiding the edit bar and clearing selections after a
     * filter change.
     */
    private void updateEdit(int selectType) {
        this.selectCollectPosition = selectType;
        mCollectAdapter.setEdit(true);
        collectEditListener();
    }

    /**
     * Toggles edit mode like edit(PAGE_COLLECT), but without resetting the edit bar buttons or the
     * cleaner view.
     */
    private void collectEditListener() {
        if (null == mCollectAdapter) {
            return;
        }
        //收藏记录
        mCollectAdapter.setEdit(!mCollectAdapter.isEdit());
        mCollectAdapter.notifyDataSetChanged();
        subEdit(mCollectAdapter.isEdit());
        if (!mCollectAdapter.isEdit()) {
            //非编辑状态
            mCollectEditView.setVisibility(View.GONE);
            getAty().showBottom();
            delTextViewShow(0, mCollectDelTv);
            collectSelectAll(mCollectDelRl, false);
        } else {
            //编辑状态
            mCollectEditView.setVisibility(View.VISIBLE);
            getAty().dismissBottom();
        }
        AnalyticsEvents.trackBookCollectEditButton(getAty());
    }

    /**
     * Writes the delete label and keeps the count in its tag, which the DelCount methods add to. A
     * count of 0 or less shows the plain label, stores 0 and uses the unselected icon, colored for
     * night or day mode. A count of 3 shows the delete text with (3) and the selected icon.
     */
    private void delTextViewShow(int count, TextView textview) {
        Drawable drawable;
        if (count > 0) {
            textview.setText(ManhuarenApplication.getInstance().getString(R.string.str_delete) + "(" + count + ")");
            textview.setTag(count);
            textview.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front69));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.icon_book_editview_delete_select, getAty().getTheme());
            } else {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.icon_book_editview_delete_select);
            }
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            textview.setText(ManhuarenApplication.getInstance().getString(R.string.str_delete));
            textview.setTag(0);
            if (AppUtils.isNightMode(getAty())) {
                textview.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front11));
            } else {
                textview.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_4));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.icon_book_editview_delete_unselect, getAty().getTheme());
            } else {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.icon_book_editview_delete_unselect);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        textview.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * In normal mode a tap opens the offline page for the item's type. In edit mode it toggles
     * isSelectDelect and updates the row's check image in place.
     */
    @NonNull
    private AdapterView.OnItemClickListener downloadOnItemListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null == downloadAdapter || position < 0 || position > downloadAdapter.getCount()) {
                    return;
                }
                if (!downloadAdapter.isEditMode()) {
                    //非编辑状态
                    MangaDownloadBean mangaDownloadBean = downloadAdapter.getItem(position);
                    if (mangaDownloadBean != null) {
                        // offlineType 0 opens OfflineDetailActivity with the manga id, type and
                        // name. Type 1 opens TxtOfflineActivity with downDetail set to true. A
                        // null item shows the download failure toast.
                        if (mangaDownloadBean.getOfflineType() == 0) {
                            Intent intent = new Intent(activity, OfflineDetailActivity.class);
                            intent.putExtra("mangaId", mangaDownloadBean.getMangaId());
                            intent.putExtra("mangaType", mangaDownloadBean.getMangaType());
                            intent.putExtra("mangaName", mangaDownloadBean.getMangaName());
                            activity.startActivity(intent);
                        } else if (mangaDownloadBean.getOfflineType() == 1) {
                            Intent intent = new Intent(activity, TxtOfflineActivity.class);
                            intent.putExtra("downDetail", true);
                            intent.putExtra("bookId", mangaDownloadBean.getMangaId());
                            intent.putExtra("bookname", mangaDownloadBean.getMangaName());
                            activity.startActivity(intent);
                        }

                    } else {
                        activity.showToast(getString(R.string.str_n_download_failure));
                    }

                    AnalyticsEvents.trackBookDownloadListButton(getAty());
                } else {
                    //编辑状态
                    MangaDownloadBean mangaDownloadBean = downloadAdapter.getItem(position);
                    if (null == mangaDownloadBean) {
                        return;
                    }
                    // Without a CommonViewHolder tag the row cannot be updated in place, so the
                    // whole list is refreshed and the selection stays unchanged.
                    if (view.getTag() == null || !(view.getTag() instanceof CommonViewHolder)) {
                        downloadNotify();
                        return;
                    }
                    mangaDownloadBean.setSelectDelect(!mangaDownloadBean.isSelectDelect());
                    ImageView imageView = (ImageView) ((CommonViewHolder) view.getTag()).findView(R.id.iv_select_item);
                    // The selection has already flipped at this point; a missing check image falls
                    // back to refreshing the whole list.
                    if (null == imageView) {
                        downloadNotify();
                        return;
                    }
                    imageView.setSelected(mangaDownloadBean.isSelectDelect());
                    downloadDelCount(mangaDownloadBean.isSelectDelect() ? 1 : -1, false);
                }
            }
        };
    }

    /**
     * Adds up the sizes of the section folders built from the manga's section URLs, passing 3 to
     * FileUtils.getFileSize; a section that throws adds nothing. The total is shown with one
     * decimal and an M suffix: 1.2 plus 3.4 shows 4.6M.
     */
    private void getLocalFileSize(MangaDownloadBean item) {
        double size = 0;
        for (String url : OfflineMangaManager.getSectionUrls(item.getMangaId())) {
            try {
                size += FileUtils.getFileSize(DownloadPaths.buildCartoonFolder(url, item.getMangaId()), 3);
            } catch (Exception e) {
            }
        }
        item.setDownFileSize(FileUtils.formatOneDecimal(size) + "M");
    }

    /**
     * Registered while the download tab is active; only tasks in state 6 update the list.
     */
    DownQueueWatcher downloadMangaWatcher = new DownQueueWatcher() {
        @Override
        public void onDownQueueBean(com.soltetia.cartoon.module.download.DownloadManager.DownQueueBean bean) {
            if (bean != null) {
                // 只处理下载完成的任务
                if (bean.downloadState != 6) {
                    return;
                }
                int mangaId= bean.mangaId;
                notifyMangaDownlad(mangaId);
            }
        }
    };

    /**
     * Finds the first list item with mangaId on an io thread, replaces its download info and
     * recomputes its size. onNext fires before the size is recomputed and onCompleted after, so
     * the row is refreshed twice, the second time with the new size. With no match, nothing is
     * emitted.
     */
    private void notifyMangaDownlad(final int mangaId) {
        final boolean[] bts = new boolean[1];
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                bts[0]=false;
                for (MangaDownloadBean beans : downloadAdapter.getItems2()) {
                    if (beans == null) {
                        continue;
                    }
                    if (mangaId== beans.getMangaId()) {
                        bts[0]=true;
                        final MangaDownloadBean mangaDownloadBean = OfflineMangaManager.getDownloadInfo(mangaId);
                        beans.setMangaDownladBean(mangaDownloadBean);
                        subscriber.onNext(bts[0]);
                        getLocalFileSize(beans);
                        subscriber.onCompleted();
                        break;
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                downloadNotify();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    downloadNotify();
                }
            }
        });
    }

    /**
     * Requests names, covers and update data for one batch, either history or collections: when
     * readhistoryArr has items, collectArr is ignored. Results are saved to the matching stores
     * and copied by id onto the adapter's entities.
     */
    private synchronized void getBatchDetail(final ArrayList<ChangedReadhistoryEntity> readhistoryArr, final ArrayList<ChangedCollectEntity> collectArr) {
        if (StringUtils.isListEmpty(readhistoryArr) && StringUtils.isListEmpty(collectArr)) {
            return;
        }
        ArrayList<Integer> mangaIds = new ArrayList<>();
        ArrayList<Integer> bookIds = new ArrayList<>();
        ArrayList<SomanIdBean> somanIds = new ArrayList<>();
        if (!StringUtils.isListEmpty(readhistoryArr)) {
            for (ChangedReadhistoryEntity entity : readhistoryArr) {
                if (null != entity.getMangaReadhistory()) {
                    mangaIds.add(entity.getMangaReadhistory().getMangaId());
                } else if (null != entity.getBookReadhistory()) {
                    bookIds.add(entity.getBookReadhistory().getBookId());
                } else if (null != entity.getSomanHistory()) {
                    SomanIdBean somanIdBean = new SomanIdBean();
                    somanIdBean.setSomanId(entity.getSomanHistory().getMangaId());
                    somanIdBean.setSomanMangaId(entity.getSomanHistory().getSomanMangaId());
                    somanIdBean.setSomanMangaType(entity.getSomanHistory().getMangaType());
                    somanIds.add(somanIdBean);
                }
            }
        } else if (!StringUtils.isListEmpty(collectArr)) {
            for (ChangedCollectEntity entity : collectArr) {
                if (null != entity.getMangaCollectInfo()) {
                    mangaIds.add(entity.getMangaCollectInfo().getMangaId());
                } else if (null != entity.getBookCollectInfo()) {
                    bookIds.add(entity.getBookCollectInfo().getBookId());
                } else if (null != entity.getSomanCollectInfo()) {
                    SomanIdBean somanIdBean = new SomanIdBean();
                    somanIdBean.setSomanId(entity.getSomanCollectInfo().getMangaId());
                    somanIdBean.setSomanMangaId(entity.getSomanCollectInfo().getSomanMangaId());
                    somanIdBean.setSomanMangaType(entity.getSomanCollectInfo().getMangaType());
                    somanIds.add(somanIdBean);
                }
            }
        }
        // Each id list is sent as is, even when empty, and mangaCoverimageType is always 1.
        RequestParams requestParams = new RequestParams();
        requestParams.put("mangaIds", mangaIds);
        requestParams.put("bookIds", bookIds);
        requestParams.put("somanIds", somanIds);
        requestParams.put("mangaCoverimageType", 1);
        MangaApi.getBatchDetail(requestParams, new MHRCallbackListener<GetBatchDetailBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                //详情加载失败
                if (!StringUtils.isListEmpty(readhistoryArr)) {
                    // Both error paths mark the batch entries with setDetailLoadSuccess(false);
                    // nothing is shown to the user.
                    for (ChangedReadhistoryEntity readhistoryEntity : readhistoryArr) {
                        readhistoryEntity.setDetailLoadSuccess(false);
                    }
                } else if (!StringUtils.isListEmpty(collectArr)) {
                    for (ChangedCollectEntity collectEntity : collectArr){
                        collectEntity.setDetailLoadSuccess(false);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (!StringUtils.isListEmpty(readhistoryArr)) {
                    for (ChangedReadhistoryEntity readhistoryEntity : readhistoryArr) {
                        readhistoryEntity.setDetailLoadSuccess(false);
                    }
                } else if (!StringUtils.isListEmpty(collectArr)) {
                    for (ChangedCollectEntity collectEntity : collectArr) {
                        collectEntity.setDetailLoadSuccess(false);
                    }
                }
            }

            @Override
            public void onAsyncPreSuccess(GetBatchDetailBean result) {
                // The stores are updated first. Each detail is then copied onto the first adapter
                // entry with the same id, and because of the inner break a duplicate id in the
                // list updates only its first occurrence.
                if (null == result) {
                    return;
                }
                if (!StringUtils.isListEmpty(readhistoryArr)) {
                    ReadHistoryStore.saveMangaDetailHistory(result.getMangas(), UserSession.getUserIdFromSession());
                    ReadhistoryFacade.saveTxtDetails(result.getBooks(), UserSession.getUserIdFromSession());
                    SomanHistoryStore.saveSomanHistoryDetails(result.getSomans(), UserSession.getUserIdFromSession());
                    if (null != historyAdapter) {
                        MangaDetailBean bean;
                        if (!StringUtils.isListEmpty(result.getMangas())) {
                            for (int i = 0; i < result.getMangas().size(); i++) {
                                bean = result.getMangas().get(i);
                                for (ChangedReadhistoryEntity entity : historyAdapter.getItems2()) {
                                    if (null != entity.getMangaReadhistory() && entity.getMangaReadhistory().getMangaId() == bean.getMangaId()) {
                                        entity.getMangaReadhistory().setMangaName(StringUtils.toNonNullString(bean.getMangaName()));
                                        entity.getMangaReadhistory().setMangaCoverimageUrl(StringUtils.toNonNullString(bean.getMangaCoverimageUrl()));
                                        entity.getMangaReadhistory().setMangaNewsectionName(StringUtils.toNonNullString(bean.getMangaNewsectionName()));
                                        entity.getMangaReadhistory().setMangaNewsectionTitle(StringUtils.toNonNullString(bean.getMangaNewsectionTitle()));
                                        // The newest time is converted by
                                        // DateUtils2.parseTimeMillis and stored as a string, the
                                        // form readhistoryInfoEntityFlag later reads with
                                        // StringUtils.toLong.
                                        entity.getMangaReadhistory().setMangaLastUpdatetime("" + DateUtils2.parseTimeMillis(bean.getMangaNewestTime()));
                                        entity.getMangaReadhistory().setMangaIsNewest(bean.getMangaIsNewest());
                                        entity.getMangaReadhistory().setMangaHideReason(bean.getMangaHideReason());
                                        entity.getMangaReadhistory().setMangaSectionType(bean.getMangaSectionType());
                                        entity.getMangaReadhistory().setMangaIsOver(bean.getMangaIsOver());
                                        entity.getMangaReadhistory().setMangaAuthor(bean.getMangaAuthor());
                                        entity.getMangaReadhistory().setMangaType(bean.getMangaType());
                                        break;
                                    }
                                }
                            }
                        }
                        TxtDetailBean txtbean;
                        if (!StringUtils.isListEmpty(result.getBooks())) {
                            for (int i = 0; i < result.getBooks().size(); i++) {
                                txtbean = result.getBooks().get(i);
                                for (ChangedReadhistoryEntity entity : historyAdapter.getItems2()) {
                                    if (null != entity.getBookReadhistory() && entity.getBookReadhistory().getBookId() == txtbean.getBookId()) {
                                        entity.getBookReadhistory().setBookName(StringUtils.toNonNullString(txtbean.getBookName()));
                                        entity.getBookReadhistory().setBookCoverimageUrl(StringUtils.toNonNullString(txtbean.getBookCoverimageUrl()));
                                        entity.getBookReadhistory().setBookNewsectionName(StringUtils.toNonNullString(txtbean.getBookNewsectionName()));
                                        entity.getBookReadhistory().setBookNewsectionTitle(StringUtils.toNonNullString(txtbean.getBookNewsectionTitle()));
                                        entity.getBookReadhistory().setBookLastUpdateTime("" + DateUtils2.parseTimeMillis(txtbean.getBookNewestTime()));
                                        entity.getBookReadhistory().setBookIsNewest(txtbean.getBookIsNewest());
                                        entity.getBookReadhistory().setBookHideReason(txtbean.getBookHideReason());
                                        entity.getBookReadhistory().setBookSectionType(txtbean.getBookSectionType());
                                        entity.getBookReadhistory().setBookIsOver(txtbean.getBookIsOver());
                                        entity.getBookReadhistory().setBookAuthor(txtbean.getBookAuthor());
                                        break;
                                    }
                                }
                            }
                        }
                        final ArrayList<SomanDetailBean> somans = result.getSomans();
                        if (!StringUtils.isListEmpty(somans)) {
                            for (SomanDetailBean bean2 : somans) {
                                for (ChangedReadhistoryEntity entity : historyAdapter.getItems2()) {
                                    // Web entries are matched by string id with equals, while
                                    // manga and book entries compare int ids.
                                    if (null != entity.getSomanHistory() && entity.getSomanHistory().getMangaId().equals(bean2.getSomanId())) {
                                        entity.getSomanHistory().setMangaId(StringUtils.toNonNullString(bean2.getSomanId()));
                                        entity.getSomanHistory().setMangaName(StringUtils.toNonNullString(bean2.getSomanName()));
                                        entity.getSomanHistory().setSomanMangaId(bean2.getSomanMangaId());
                                        entity.getSomanHistory().setMangaCoverimageUrl(StringUtils.toNonNullString(bean2.getSomanCoverimageUrl()));
                                        entity.getSomanHistory().setMangaNewsectionName(StringUtils.toNonNullString(bean2.getSomanNewsectionName()));
                                        entity.getSomanHistory().setMangaLastUpdatetime("" + DateUtils2.parseTimeMillis(bean2.getSomanNewestTime()));
                                        entity.getSomanHistory().setMangaType(bean2.getSomanMangaType());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else if (!StringUtils.isListEmpty(collectArr)) {
                    CollectManager2.saveMangaDetails(result.getMangas(), UserSession.getUserIdFromSession());
                    TxtCollectStore.saveTxtCollectDetails(result.getBooks(), UserSession.getUserIdFromSession());
                    SomanCollectStore.saveSomanDetails(result.getSomans(), UserSession.getUserIdFromSession());
                    if (null != mCollectAdapter) {
                        MangaDetailBean bean;
                        if (!StringUtils.isListEmpty(result.getMangas())) {
                            for (int i = 0; i < result.getMangas().size(); i++) {
                                bean = result.getMangas().get(i);
                                for (ChangedCollectEntity entity : mCollectAdapter.getList()) {
                                    if (null != entity.getMangaCollectInfo() && entity.getMangaCollectInfo().getMangaId() == bean.getMangaId()) {
                                        entity.getMangaCollectInfo().setMangaName(StringUtils.toNonNullString(bean.getMangaName()));
                                        entity.getMangaCollectInfo().setMangaCoverimageUrl(StringUtils.toNonNullString(bean.getMangaCoverimageUrl()));
                                        entity.getMangaCollectInfo().setMangaNewsectionName(StringUtils.toNonNullString(bean.getMangaNewsectionName()));
                                        entity.getMangaCollectInfo().setMangaNewsectionTitle(StringUtils.toNonNullString(bean.getMangaNewsectionTitle()));
                                        entity.getMangaCollectInfo().setMangaLastUpdatetime("" + DateUtils2.parseTimeMillis(bean.getMangaNewestTime()));
                                        entity.getMangaCollectInfo().setMangaIsNewest(bean.getMangaIsNewest());
                                        entity.getMangaCollectInfo().setMangaHideReason(bean.getMangaHideReason());
                                        entity.getMangaCollectInfo().setMangaSectionType(bean.getMangaSectionType());
                                        entity.getMangaCollectInfo().setMangaType(bean.getMangaType());
                                        break;
                                    }
                                }
                            }
                        }
                        TxtDetailBean txtbean;
                        if (!StringUtils.isListEmpty(result.getBooks())) {
                            for (int i = 0; i < result.getBooks().size(); i++) {
                                txtbean = result.getBooks().get(i);
                                for (ChangedCollectEntity entity : mCollectAdapter.getList()) {
                                    if (null != entity.getBookCollectInfo() && entity.getBookCollectInfo().getBookId() == txtbean.getBookId()) {
                                        entity.getBookCollectInfo().setBookName(StringUtils.toNonNullString(txtbean.getBookName()));
                                        entity.getBookCollectInfo().setBookCoverimageUrl(StringUtils.toNonNullString(txtbean.getBookCoverimageUrl()));
                                        entity.getBookCollectInfo().setBookNewsectionName(StringUtils.toNonNullString(txtbean.getBookNewsectionName()));
                                        entity.getBookCollectInfo().setBookNewsectionTitle(StringUtils.toNonNullString(txtbean.getBookNewsectionTitle()));
                                        entity.getBookCollectInfo().setBookLastUpdateTime("" + DateUtils2.parseTimeMillis(txtbean.getBookNewestTime()));
                                        entity.getBookCollectInfo().setBookIsNewest(txtbean.getBookIsNewest());
                                        entity.getBookCollectInfo().setBookHideReason(txtbean.getBookHideReason());
                                        entity.getBookCollectInfo().setBookSectionType(txtbean.getBookSectionType());
                                        break;
                                    }
                                }
                            }
                        }
                        final ArrayList<SomanDetailBean> somans = result.getSomans();
                        if (!StringUtils.isListEmpty(somans)) {
                            for (SomanDetailBean bean2 : somans) {
                                for (ChangedCollectEntity entity : mCollectAdapter.getList()) {
                                    if (null != entity.getSomanCollectInfo() && entity.getSomanCollectInfo().getMangaId().equals(bean2.getSomanId())) {
                                        entity.getSomanCollectInfo().setMangaId(StringUtils.toNonNullString(bean2.getSomanId()));
                                        entity.getSomanCollectInfo().setMangaName(StringUtils.toNonNullString(bean2.getSomanName()));
                                        entity.getSomanCollectInfo().setSomanMangaId(bean2.getSomanMangaId());
                                        entity.getSomanCollectInfo().setMangaCoverimageUrl(StringUtils.toNonNullString(bean2.getSomanCoverimageUrl()));
                                        entity.getSomanCollectInfo().setMangaNewsectionName(StringUtils.toNonNullString(bean2.getSomanNewsectionName()));
                                        entity.getSomanCollectInfo().setMangaLastUpdatetime("" + DateUtils2.parseTimeMillis(bean2.getSomanNewestTime()));
                                        entity.getSomanCollectInfo().setMangaType(bean2.getSomanMangaType());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // The base class is called last, after the entities have been updated.
                super.onAsyncPreSuccess(result);
            }


            @Override
            public void onSuccess(GetBatchDetailBean result, boolean isNetwork) {
                // The list is refreshed only for a network result that contains at least one manga
                // detail. Cached results, and results holding only books or web entries, leave the
                // rows as they are.
                if (result != null && isNetwork) {
                    if (StringUtils.isListEmpty(result.getMangas())) {
                        return;
                    }
                    if (!StringUtils.isListEmpty(readhistoryArr)) {
                        if (null != historyAdapter) {
                            historyAdapter.notifyDataSetChanged();
                        }
                    } else if (!StringUtils.isListEmpty(collectArr)) {
                        if (null != mCollectAdapter) {
                            mCollectAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the download items between first and last that still need details and sends them
     * through the download form of getBatchDetail.
     */
    private void getDownloadDetail(int first, int last) {
        if (null == downloadAdapter || StringUtils.isListEmpty(downloadAdapter.getItems2())) {
            return;
        }
        final ArrayList<MangaDownloadBean> downArr = DetailLoadBatcher.pickUnloadedDownloads((ArrayList) downloadAdapter.getItems2(), first, last);
        if (!StringUtils.isListEmpty(downArr)){
            getBatchDetail(downArr);
        }

    }

    /**
     * Copies the web history fields into a SaveSomanReadQue for MHRWebActivity; isAdd becomes its
     * updateType.
     */
    private SaveSomanReadQue getSoman(SomanHistoryInfoEntity entity) {
        SaveSomanReadQue bean = new SaveSomanReadQue();
        bean.setSomanSectionUrl(entity.getSomanSectionUrl());
        bean.setLastUpdateTimestamp(entity.getMangaLastUpdatetime());
        bean.setUpdateType(entity.getIsAdd());
        bean.setSomanUrl(entity.getSomanUrl());
        bean.setSomanId(entity.getMangaId());
        return bean;
    }

    /**
     * Download form of the batch request: type 0 items are sent as manga ids and type 1 items as
     * book ids.
     */
    private void getBatchDetail(final ArrayList<MangaDownloadBean> downArr) {
        if (StringUtils.isListEmpty(downArr)) {
            return;
        }
        ArrayList<Integer> mangaIds = new ArrayList<>();
        ArrayList<Integer> bookIds = new ArrayList<>();
        ArrayList<SomanIdBean> somanIds = new ArrayList<>();
        for (MangaDownloadBean bean : downArr) {
            if (bean.getOfflineType() == 0) {
                mangaIds.add(bean.getMangaId());
            } else if (bean.getOfflineType() == 1) {
                bookIds.add(bean.getMangaId());
            } else if (bean.getOfflineType() == 1) {
                SomanIdBean bean2 = new SomanIdBean();
                bean2.setSomanId(StringUtils.toNonNullString(bean.getMangaId()));
                bean2.setSomanMangaType(bean.getMangaType());
                somanIds.add(bean2);
            }
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("mangaIds", mangaIds);
        requestParams.put("bookIds", bookIds);
        requestParams.put("somanIds", somanIds);
        requestParams.put("mangaCoverimageType", 1);
        MangaApi.getBatchDetail(requestParams, new MHRCallbackListener<GetBatchDetailBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                //详情加载失败
                if (!StringUtils.isListEmpty(downArr)) {
                    for (MangaDownloadBean bean : downArr) {
                        bean.setIsDetailLoadSuccess(false);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (!StringUtils.isListEmpty(downArr)) {
                    for (MangaDownloadBean bean : downArr) {
                        bean.setIsDetailLoadSuccess(false);
                    }
                }
            }

            @Override
            public void onAsyncPreSuccess(GetBatchDetailBean result) {
                if (null == result) {
                    return;
                }
                // Details are saved through OfflineMangaManager and DownloadManager, then copied
                // onto the first item with the same id and type. Name and cover are replaced only
                // when the server value is not blank, so a blank value keeps the local one.
                if (!StringUtils.isListEmpty(downArr)) {
                    OfflineMangaManager.updateMangaDetails(result.getMangas());
                    DownloadManager.saveTxtDetails(result.getBooks());
                    if (null != downloadAdapter) {
                        MangaDetailBean bean;
                        if (!StringUtils.isListEmpty(result.getMangas())) {
                            for (int i = 0; i < result.getMangas().size(); i++) {
                                bean = result.getMangas().get(i);
                                for (MangaDownloadBean bean2 : downloadAdapter.getItems2()) {
                                    if (bean.getMangaId() == bean2.getMangaId() && bean2.getOfflineType() == 0) {
                                        if (!StringUtils.isBlank(bean.getMangaName())) {
                                            bean2.setMangaName(StringUtils.toNonNullString(bean.getMangaName()));
                                        }
                                        if (!StringUtils.isBlank(bean.getMangaCoverimageUrl())) {
                                            bean2.setMangaPic(bean.getMangaCoverimageUrl());
                                        }
                                        bean2.setMangaIsOver(bean.getMangaIsOver());
                                        bean2.setMangaType(bean.getMangaType());
                                        break;
                                    }
                                }
                            }
                        }
                        TxtDetailBean txtbean;
                        if (!StringUtils.isListEmpty(result.getBooks())) {
                            for (int i = 0; i < result.getBooks().size(); i++) {
                                txtbean = result.getBooks().get(i);
                                for (MangaDownloadBean bean2 : downloadAdapter.getItems2()) {
                                    if (txtbean.getBookId() == bean2.getMangaId() && bean2.getOfflineType() == 1) {
                                        if (!StringUtils.isBlank(txtbean.getBookName())) {
                                            bean2.setMangaName(StringUtils.toNonNullString(txtbean.getBookName()));
                                        }
                                        if (!StringUtils.isBlank(txtbean.getBookCoverimageUrl())) {
                                            bean2.setMangaPic(txtbean.getBookCoverimageUrl());
                                        }
                                        bean2.setMangaIsOver(txtbean.getBookIsOver());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onSuccess(GetBatchDetailBean result, boolean isNetwork) {
                // Same refresh rule as the history and collect batch: only a network result with
                // at least one manga detail refreshes the list.
                if (result != null && isNetwork) {
                    if (StringUtils.isListEmpty(result.getMangas())) {
                        return;
                    }
                    if (null != downloadAdapter) {
                        downloadAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Decides what the banner area shows. A null result or an empty list hides the video and
     * activity entries and shows the system notice; otherwise only the first activity is used.
     * Errors leave the area unchanged.
     */
    private void getShelfActivity(){
        MangaApi.getShelfActivity(new MHRCallbackListener<BookGetShelfActivityBean>() {
            @Override
            public void onSuccess(BookGetShelfActivityBean result) {
                if (result == null) {
                    if (mBookView != null) mBookView.setVideoAccessActivity(null, View.GONE);
                    if (mBookView != null) mBookView.showActivity(null, View.GONE, false);
                    if (mBookView != null) mBookView.setSystemNoticeData(View.VISIBLE);
                    return;
                }
                if (result.getShelfActivitys() != null && result.getShelfActivitys().size() > 0){
                    if (mBookView != null) {
                        BookGetShelfActivityBean.ShelfActivity activity = result.getShelfActivitys().get(0);
                        if (activity == null) return;
                        // No image means a text activity. With an image, a route containing
                        // VideoPlayActivity goes to the video entry and any other route to the
                        // image activity, while a blank route returns with no change. The system
                        // notice shows only when the chosen entry ended up hidden.
                        if (StringUtils.isBlank(activity.getImageUrl())){
                            //活动文字
                            mBookView.showActivity(activity, View.VISIBLE, true);
                            mBookView.setVideoAccessActivity(null, View.GONE);
                            if (!mBookView.isActivityVisible()){
                                mBookView.setSystemNoticeData(View.VISIBLE);
                            } else {
                                mBookView.setSystemNoticeData(View.GONE);
                            }
                        } else {
                            //活动图片
                            String routeUrl = activity.getRouteUrl();
                            if (StringUtils.isBlank(routeUrl)) return;
                            if (routeUrl.contains("VideoPlayActivity")) {
                                mBookView.setVideoAccessActivity(activity, View.VISIBLE);
                                mBookView.showActivity(null, View.GONE, false);
                                if (!mBookView.isVideoAccessVisible()){
                                    mBookView.setSystemNoticeData(View.VISIBLE);
                                } else {
                                    mBookView.setSystemNoticeData(View.GONE);
                                }
                            } else {
                                mBookView.showActivity(activity, View.VISIBLE, false);
                                mBookView.setVideoAccessActivity(null, View.GONE);
                                if (!mBookView.isActivityVisible()){
                                    mBookView.setSystemNoticeData(View.VISIBLE);
                                } else {
                                    mBookView.setSystemNoticeData(View.GONE);
                                }
                            }
                        }
                    }
                }else {
                    if (mBookView != null) mBookView.setVideoAccessActivity(null, View.GONE);
                    if (mBookView != null) mBookView.showActivity(null, View.GONE, false);
                    if (mBookView != null) mBookView.setSystemNoticeData(View.VISIBLE);
                }


            }

            @Override
            public void onCustomException(String code, String msg) {

            }

            @Override
            public void onFailure(HttpException error) {

            }
        });
    }

    /**
     * Lets the host switch to the history tab; the call is ignored before the view exists.
     */
    public void setHistoryLabel() {
        if (null != mBookView) {
            mBookView.setLabel(PAGE_HISTORY);
        }
    }

    /**
     * Lets the host switch to the collect tab; the call is ignored before the view exists.
     */
    public void setCollectLabel() {
        if (null != mBookView) {
            mBookView.setLabel(PAGE_COLLECT);
        }
    }

    /**
     * Lets the host switch to the download tab; the call is ignored before the view exists.
     */
    public void setDownloadLabel() {
        if (null != mBookView) {
            mBookView.setLabel(PAGE_DOWNLOAD);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The classify view's countdown is cancelled only if the view was created.
        if (null != mBookView) {
            mBookView.cancelCountDown();
        }
    }

}
