/*
 * Offers a cleanup panel that finds favourites, reading-history entries and downloads not read for
 * more than 90 days, and deletes the categories the user ticks. show() queries the stores through
 * getCollects, getHistorys and getDownloads, keeps the results in the three ToClean lists and
 * displays their counts next to unticked selectors. Tapping a row toggles its selector's selected
 * state. The clean button deletes each ticked, non-empty list through the matching delete method,
 * then switches the rows to a cleared summary and calls OnCleanerListener.onSuccess. The button
 * reads the lists that show() fills, so show() has to run first.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coorchice.library.SuperTextView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.MangaDownloadBean;
import com.soltetia.cartoon.common.utils.SpanUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.ChangedCollectEntity;
import com.soltetia.cartoon.entity.ChangedReadhistoryEntity;
import com.soltetia.cartoon.module.download.DownloadHelper;
import com.soltetia.cartoon.module.save.CollectManager;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.DownloadManager;
import com.soltetia.cartoon.module.save.OfflineMangaManager;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.ReadhistoryFacade;
import com.soltetia.cartoon.module.save.ReadhistoryManager;
import com.soltetia.cartoon.module.save.SomanCollectStore;
import com.soltetia.cartoon.module.save.SomanHistoryStore;
import com.soltetia.cartoon.module.save.TxtCollectStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;

import java.util.ArrayList;

public class CleanerView extends FrameLayout
{
    /**
     * 90 days in milliseconds, 7,776,000,000; the final 1000L makes the product a long. Example:
     * an entry last read 100 days ago is 8,640,000,000 ms old and qualifies.
     */
    private static final long THREE_MONTHS_MS = 90 * 24 * 60 * 60 * 1000L;

    private OnCleanerListener     onCleanerListener;
    private ImageView             cleanCompleteView;
    private LinearLayout          collectLayout;
    private LinearLayout          historyLayout;
    private LinearLayout          downloadLayout;
    private ImageView             collectSelect;
    private ImageView             historySelect;
    private ImageView             downloadSelect;
    private TextView              collectDesc;
    private TextView              historyDesc;
    private TextView              downloadDesc;
    private SuperTextView         cleanerButton;
    /**
     * Candidate lists filled by bindCleanStats; they are null until show() runs and are not
     * refreshed after a clean.
     */
    private ArrayList<ChangedCollectEntity> collectsToClean;
    private ArrayList<ChangedReadhistoryEntity> historiesToClean;
    private ArrayList<MangaDownloadBean>    downloadsToClean;

    public CleanerView(@NonNull Context context)
    {
        this(context, null);
    }

    public CleanerView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // The layout is inflated into this frame first, because initViews looks up its ids among
        // this view's children and bindClickListeners needs the views it finds.
        LayoutInflater.from(context).inflate(R.layout.layout_cleaner, this);
        initViews();
        bindClickListeners();
    }

    /**
     * Picks the current user's favourites whose last read time is more than 90 days ago. Manga
     * info is checked first and soman info only when there is no manga info; entries with neither,
     * such as book-only entries, are never picked.
     */
    private ArrayList<ChangedCollectEntity> getCollects()
    {
        ArrayList<ChangedCollectEntity> sources     = CollectManager.getChangedCollects(UserSession.getUserId());
        ArrayList<ChangedCollectEntity> collectEntities = new ArrayList<>();

        if (!StringUtils.isEmpty(sources)) {
            for (ChangedCollectEntity collectEntity:sources) {
                if (collectEntity.getMangaCollectInfo() != null) {
                    long mangaLastReadTime = StringUtils.toLong(collectEntity.getMangaCollectInfo().getMangaLastReadTime());

                    if (mangaLastReadTime > 0) {
                        if (System.currentTimeMillis() - mangaLastReadTime > THREE_MONTHS_MS) {
                            collectEntities.add(collectEntity);
                        }
                    } else {
                        //使用上次更新时间
                        long lastUpdatetime = StringUtils.toLong(collectEntity.getMangaCollectInfo().getLastUpdatetime());
                        // Without a positive read time the last update time decides. An update
                        // time of 0 makes the difference exceed 90 days, so such an entry counts
                        // as stale.
                        if (System.currentTimeMillis() - lastUpdatetime > THREE_MONTHS_MS) {
                            collectEntities.add(collectEntity);
                        }
                    }
                } else if (collectEntity.getSomanCollectInfo() != null) {
                    long mangaLastReadTime = StringUtils.toLong(collectEntity.getSomanCollectInfo().getMangaLastReadTime());

                    if (mangaLastReadTime > 0) {
                        if (System.currentTimeMillis() - mangaLastReadTime > THREE_MONTHS_MS) {
                            collectEntities.add(collectEntity);
                        }
                    } else {
                        //使用上次更新时间
                        long lastUpdatetime = StringUtils.toLong(collectEntity.getSomanCollectInfo().getLastUpdatetime());
                        if (System.currentTimeMillis() - lastUpdatetime > THREE_MONTHS_MS) {
                            collectEntities.add(collectEntity);
                        }
                    }
                }
            }
        }

        return collectEntities;
    }

    /**
     * Only downloads with a positive read time can qualify. Unlike favourites there is no fallback
     * to an update time, so downloads never read are not listed.
     */
    private ArrayList<MangaDownloadBean> getDownloads()
    {
        ArrayList<MangaDownloadBean> sources       = DownloadManager.getDownloads();
        ArrayList<MangaDownloadBean> downloadBeans = new ArrayList<>();

        if (!StringUtils.isEmpty(sources)) {
            for (MangaDownloadBean down:sources) {
                long mangaLastReadTime = StringUtils.toLong(down.getMangaLastReadTime());
                if (mangaLastReadTime > 0) {
                    if (System.currentTimeMillis() - mangaLastReadTime > THREE_MONTHS_MS) {
                        downloadBeans.add(down);
                    }
                }
            }
        }

        return downloadBeans;
    }

    /**
     * Judges history entries by their last update time alone. Entries whose time is not positive
     * are skipped, and entries holding only book history are never picked.
     */
    private ArrayList<ChangedReadhistoryEntity> getHistorys()
    {
        ArrayList<ChangedReadhistoryEntity> sources = ReadhistoryManager.getChangedReadhistories(UserSession.getUserId());
        ArrayList<ChangedReadhistoryEntity> changedReadhistoryEntities   = new ArrayList<>();

        if (!StringUtils.isEmpty(sources)) {
            for (ChangedReadhistoryEntity changedReadhistoryEntity : sources) {
                if (changedReadhistoryEntity.getMangaReadhistory() != null) {
                    long readTime = StringUtils.toLong(changedReadhistoryEntity.getMangaReadhistory().getLastUpdatetime());
                    if (readTime > 0) {
                        if (System.currentTimeMillis() - readTime > THREE_MONTHS_MS) {
                            changedReadhistoryEntities.add(changedReadhistoryEntity);
                        }
                    }
                } else if (changedReadhistoryEntity.getSomanHistory() != null) {
                    long readTime = StringUtils.toLong(changedReadhistoryEntity.getSomanHistory().getLastUpdatetime());
                    if (readTime > 0) {
                        if (System.currentTimeMillis() - readTime > THREE_MONTHS_MS) {
                            changedReadhistoryEntities.add(changedReadhistoryEntity);
                        }
                    }
                }
            }
        }

        return changedReadhistoryEntities;
    }


    /**
     * Sorts the entries by kind, trying manga info, then book info, then soman info, so each entry
     * lands in a single list. All three stores are called even when their lists are empty, and
     * JobSchedulerHelper is then told that the favourites changed.
     */
    private void deleteCollects(ArrayList<ChangedCollectEntity> delEntityArr){
        ArrayList<Integer> mangaCollectList = new ArrayList<>();// 删除集合
        ArrayList<String> somanCollectList = new ArrayList<>();// 删除漫画南集合
        ArrayList<Integer> txtCollectList = new ArrayList<>();// 删除txt集合

        for (ChangedCollectEntity info : delEntityArr) {
            if (info.getMangaCollectInfo() != null) {
                mangaCollectList.add(info.getMangaCollectInfo().getMangaId());//漫画
            } else if (info.getBookCollectInfo() != null) {
                txtCollectList.add(info.getBookCollectInfo().getBookId());//TXT
            } else if(info.getSomanCollectInfo() != null){
                somanCollectList.add(info.getSomanCollectInfo().getMangaId()); //漫画南
            }
        }

        //漫画删除
        CollectManager2.updateCollectStates(UserSession.getUserId(), mangaCollectList);
        //Txt删除
        TxtCollectStore.deleteCollects(UserSession.getUserId(), txtCollectList);
        //漫画南删除
        SomanCollectStore.updateCollectIds(UserSession.getUserId(), somanCollectList);
        JobSchedulerHelper.onCollectsChanged(getContext());
    }

    /**
     * offlineType 0 marks manga: its files are removed through DownloadHelper at once and its id
     * is collected. Type 1 collects a book id, and other types and null items are skipped.
     */
    private void deleteDownloads(ArrayList<MangaDownloadBean> delEntityArr){
        ArrayList<Integer> downloadMangaList = new ArrayList<>();// 删除漫画集合
        ArrayList<Integer> downloadBookList = new ArrayList<>();// 删除txt集合

        for (int i = delEntityArr.size() - 1; i >= 0; i--) {
            MangaDownloadBean item = delEntityArr.get(i);
            if (item  != null){
                if (item.getOfflineType() == 0){
                    downloadMangaList.add(item.getMangaId());//漫画
                    DownloadHelper.getInstance(ManhuarenApplication.getInstance()).deleteManga(item.getMangaId());
                } else if (item.getOfflineType() == 1){
                    downloadBookList.add(item.getMangaId());//TXT
                }
            }
        }

        // The stores are touched only when at least one id was collected, and then both calls are
        // made, one possibly with an empty list.
        if (downloadMangaList.size() > 0 || downloadBookList.size() > 0) {
            OfflineMangaManager.deleteMangas(downloadMangaList);
            DownloadManager.deleteDownloads(downloadBookList);
        }
    }

    /**
     * Sorts the entries the same way as deleteCollects, manga then book then soman, then deletes
     * them from the three history stores and sends a history-changed notice to JobSchedulerHelper.
     */
    private void deleteHistories(ArrayList<ChangedReadhistoryEntity> delEntityArr){
        ArrayList<Integer> mangaHistoryList = new ArrayList<>();// 删除集合
        ArrayList<String> somanHistoryList = new ArrayList<>();// 删除漫画南集合
        ArrayList<Integer> txtHistoryList = new ArrayList<>();// 删除txt集合

        for (ChangedReadhistoryEntity info : delEntityArr) {
            if (info.getMangaReadhistory() != null) {
                mangaHistoryList.add(info.getMangaReadhistory().getMangaId());//漫画
            } else if (info.getBookReadhistory() != null) {
                txtHistoryList.add(info.getBookReadhistory().getBookId());//TXT
            } else if(info.getSomanHistory() != null){
                somanHistoryList.add(info.getSomanHistory().getMangaId()); //漫画南
            }
        }

        //漫画删除
        ReadHistoryStore.deleteHistories(UserSession.getUserId(), mangaHistoryList);
        //漫画南删除
        SomanHistoryStore.deleteHistoryIds(UserSession.getUserId(), somanHistoryList);
        //TXT删除
        ReadhistoryFacade.deleteHistories(UserSession.getUserId(),txtHistoryList);
        JobSchedulerHelper.onHistoriesChanged(getContext());
    }

    /**
     * Re-queries all three stores on every call, so each show() reflects current data. It also
     * resets the panel to its selection state: no completion image, every selector visible and
     * unticked, the clean button visible.
     */
    private void bindCleanStats()
    {
        collectsToClean = getCollects();
        historiesToClean = getHistorys();
        downloadsToClean = getDownloads();

        cleanCompleteView.setVisibility(GONE);

        collectSelect.setVisibility(VISIBLE);
        collectSelect.setSelected(false);
        historySelect.setVisibility(VISIBLE);
        historySelect.setSelected(false);
        downloadSelect.setVisibility(VISIBLE);
        downloadSelect.setSelected(false);

        // Each row shows its candidate count in bold color_front70 between two fixed text parts.
        SpanUtils.with(collectDesc)
                .append("已有 ")
                .append(String.valueOf(collectsToClean.size()))
                .setForegroundColor(getResources().getColor(R.color.color_front70))
                .setBold()
                .append(" 本漫画超过3个月没有阅读")
                .create();

        SpanUtils.with(historyDesc)
                .append("已有 ")
                .append(String.valueOf(historiesToClean.size()))
                .setForegroundColor(getResources().getColor(R.color.color_front70))
                .setBold()
                .append(" 本漫画超过3个月没有阅读")
                .create();

        SpanUtils.with(downloadDesc)
                .append("已有 ")
                .append(String.valueOf(downloadsToClean.size()))
                .setForegroundColor(getResources().getColor(R.color.color_front70))
                .setBold()
                .append(" 本漫画超过3个月没有阅读")
                .create();

        cleanerButton.setVisibility(VISIBLE);
    }

    private void bindClickListeners()
    {
        // The selector's selected flag serves as the row's checkbox state; the clean button reads
        // this flag, not a separate field.
        collectLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                collectSelect.setSelected(!collectSelect.isSelected());
            }
        });

        historyLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                historySelect.setSelected(!historySelect.isSelected());
            }
        });

        downloadLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                downloadSelect.setSelected(!downloadSelect.isSelected());
            }
        });

        cleanerButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // success becomes true only when a ticked category has something to delete;
                // ticking only empty categories counts as nothing to clean.
                boolean success = false;

                if (collectSelect.isSelected()) {
                    if (!collectsToClean.isEmpty()) {
                        success = true;
                        deleteCollects(collectsToClean);
                    }
                }
                if (historySelect.isSelected()) {
                    if (!historiesToClean.isEmpty()) {
                        success = true;
                        deleteHistories(historiesToClean);
                    }
                }
                if (downloadSelect.isSelected()) {
                    if (!downloadsToClean.isEmpty()) {
                        success = true;
                        deleteDownloads(downloadsToClean);
                    }
                }

                if (!success) {
                   // The panel keeps its selection state here, so the user can change the ticks
                   // and press again.
                   ToastUtils.show("\u6c92\u6709\u53ef\u4ee5\u6e05\u9664\u7684\u6570\u636e");
                } else {
                    // Hiding the selectors leaves their selected flags intact, and the cleared
                    // counts below rely on those flags.
                    cleanCompleteView.setVisibility(VISIBLE);
                    collectSelect.setVisibility(GONE);
                    historySelect.setVisibility(GONE);
                    downloadSelect.setVisibility(GONE);

                    // An unticked category reports 0 cleared, and a ticked one reports its full
                    // candidate count. Example: 5 stale favourites ticked and 3 stale histories
                    // unticked show 5 and 0.
                    SpanUtils.with(collectDesc)
                            .append("已清理  ")
                            .append(String.valueOf(collectSelect.isSelected() ? collectsToClean.size() : 0))
                            .setForegroundColor(getResources().getColor(R.color.color_front70))
                            .setBold()
                            .append(" 本超过3个月没有阅读的漫画")
                            .create();

                    SpanUtils.with(historyDesc)
                            .append("已清理  ")
                            .append(String.valueOf(historySelect.isSelected() ? historiesToClean.size() : 0))
                            .setForegroundColor(getResources().getColor(R.color.color_front70))
                            .setBold()
                            .append(" 本超过3个月没有阅读的漫画")
                            .create();

                    SpanUtils.with(downloadDesc)
                            .append("已清理  ")
                            .append(String.valueOf(downloadSelect.isSelected() ? downloadsToClean.size() : 0))
                            .setForegroundColor(getResources().getColor(R.color.color_front70))
                            .setBold()
                            .append(" 本超过3个月没有阅读的漫画")
                            .create();

                    // Stays hidden until the next show(), which recomputes the lists and shows the
                    // button again.
                    cleanerButton.setVisibility(GONE);

                    // Called only after at least one category had entries deleted.
                    if (onCleanerListener != null) {
                        onCleanerListener.onSuccess();
                    }
                }
            }
        });
    }

    private void initViews()
    {
        cleanCompleteView = findViewById(R.id.iv_clean_complete);
        collectLayout = findViewById(R.id.ll_collect);
        historyLayout = findViewById(R.id.ll_history);
        downloadLayout = findViewById(R.id.ll_download);
        collectSelect = findViewById(R.id.iv_collect_select);
        historySelect = findViewById(R.id.iv_history_select);
        downloadSelect = findViewById(R.id.iv_download_select);
        collectDesc = findViewById(R.id.tv_collect_des);
        historyDesc = findViewById(R.id.tv_history_des);
        downloadDesc = findViewById(R.id.tv_download_des);
        cleanerButton = findViewById(R.id.tv_cleaner);
    }

    public OnCleanerListener getOnCleanerListener()
    {
        return onCleanerListener;
    }

    public void setOnCleanerListener(OnCleanerListener onCleanerListener)
    {
        this.onCleanerListener = onCleanerListener;
    }

    /**
     * The panel becomes visible and then bindCleanStats fills the lists that the clean button
     * works on.
     */
    public void show()
    {
        setVisibility(VISIBLE);
        bindCleanStats();
    }

    public interface OnCleanerListener
    {
        void onSuccess();
    }
}
