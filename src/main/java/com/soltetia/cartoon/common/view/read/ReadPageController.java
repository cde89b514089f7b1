/*
 * Runs a vertically scrolling manga reader on a RecyclerView. It keeps a list of page rows, wraps
 * each loaded batch with loading-status rows and optional ad rows, and turns scroll and touch
 * events into listener callbacks. Batches arrive through appendEntities, prependEntities or
 * reloadFromCache. Each one passes through insertAds, goes to the adapter, and is then copied back
 * into the local entities list by syncEntities, so that position lookups match adapter positions.
 * Ad state is split between instance fields and static AdConfig flags that are shared
 * process-wide. Recharge and ad-enable changes either redraw the adapter or rebuild the whole list
 * through refreshCurrent.
 */
package com.soltetia.cartoon.common.view.read;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.CollectInfoBean;
import com.soltetia.cartoon.bean.GetAditemBean;
import com.soltetia.cartoon.bean.InterstitialMangaBean;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.bean.ReadingAdBean;
import com.soltetia.cartoon.bean.ad.MultiAdBean;
import com.soltetia.cartoon.bean.ad.MultiRecAdBean;
import com.soltetia.cartoon.bean.ad.RecVendorBean;
import com.soltetia.cartoon.bean.ad.StrategyReadAd;
import com.soltetia.cartoon.bean.ad.VendorBean;
import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.image.VoidCallback;
import com.soltetia.cartoon.common.impl.IReadMangaTouchListener;
import com.soltetia.cartoon.common.impl.IReadRecommendListener;
import com.soltetia.cartoon.common.impl.MangaCurrentListener;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.utils.AdParamsUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.read.custom.CustomLinearLayoutManager;
import com.soltetia.cartoon.common.view.read.custom.VerticalImageView;
import com.soltetia.cartoon.common.view.read.custom.VerticalRecyclerView;
import com.soltetia.cartoon.config.AdConfig;
import com.soltetia.cartoon.entity.GetRecommendEntity;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.CollectManager2;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ReadPageController {

    /**
     * Receives tap-zone and long-press events. Every call site checks it for null, so leaving it
     * unset just drops those events.
     */
    private IReadMangaTouchListener touchListener;

    /**
     * Receives the current-entity report and the top and bottom reached events. When it is null,
     * reportCurrentEntity also stops updating lastEntity.
     */
    private MangaCurrentListener mangaCurrentListener;
    private ReadActivity activity;
    protected StrategyReadAd readAd;
    /**
     * The last non-null entity reported as current. refreshCurrent uses it to restore the reading
     * position after the list is rebuilt.
     */
    private ReadMangaEntity lastEntity;
    /**
     * Mirror of the adapter's rows, refreshed by syncEntities after each batch. It includes status
     * rows (loadType 1 and 2) and ad rows (loadType 3), so its indexes are adapter positions.
     */
    private ArrayList<ReadMangaEntity> entities = new ArrayList<>();
    /**
     * Must be set through setCurrentInterstitial before bindInterstitial runs, which reads its
     * image size and URL without a null check.
     */
    private InterstitialMangaBean currentInterstitial;

    /**
     * Pixel sizes computed once in initViews from dimension resources and the screen size. They
     * are not recalculated on rotation.
     */
    private int toolbarHeight;
    private int gridItemWidth;
    private int gridItemHeight;
    private int gridSpacing;

    private int loadingTextHeight;
    private int screenSideLength;
    private int itemSideLength;
    private boolean horizontalScreen = false;
    /**
     * Set to false while a batch is being inserted. finishLoading restores it to true and
     * schedules beginLoadListener once per batch.
     */
    private boolean loadEnabled = true;
    private boolean readyForAd = false;
    /**
     * A 0/1 switch stored by setAdRecommendOpen.
     */
    protected int adRecommendIsOpen = 0;
    /**
     * 是否已插入广告
     */
    private boolean adInserted = false;
    /**
     * 章节末尾底部添加广告 打开状态0关闭 1打开
     */
    private int adAfterLastPageIsOpen = 0;
    /**
     * 章节末尾底部添加广告 1只在漫画最后一话后添加
     */
    private int adAfterLastPageOnlyInLastSection = 0;
    private String extraText = "";
    private String extraTextAlt = "";
    private ArrayList<ImageView> adImageViews = new ArrayList<>();

    private ArrayList<Integer> adPositions = new ArrayList<>();
    /**
     * 存放广告的map
     */
    protected HashMap<Integer, GetAditemBean> adMap;
    /**
     * Stored and returned as is by setVerticalManga and getVerticalManga.
     */
    protected int verticalManga = 0;

    private ImageView interstitialImage;
    private View contentView;
    private int horizontalScreenWidth = 0;

    protected VerticalRecyclerView recyclerView;
    private VerticalRecyclerViewAdapter adapter;

    /**
     * 上一话id
     */
    protected int previousId = -6;
    /**
     * 下一话id
     */
    protected int nextId = -6;
    private ImagePipeline imagePipeline;

    /**
     * 推荐阅读
     */
    protected GetRecommendEntity recommendEntity;
    private IReadRecommendListener recommendListener;

    /**
     * fullImageOptions uses ImageScaleType.NONE, so images are decoded without downsampling.
     * defaultImageOptions keeps the library's default scale type. Both reset the view and cache on
     * disk.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions fullImageOptions;
    private com.nostra13.universalimageloader.core.DisplayImageOptions defaultImageOptions;

    /**
     * pendingImages is a concurrent queue and is emptied by clearAll. imageViewMap maps positions
     * to image views.
     */
    private ConcurrentLinkedQueue<VerticalImageView> pendingImages;
    private HashMap<Integer, VerticalImageView> imageViewMap;
    private VoidCallback beginLoadListener;
    /**
     * Copied from the ad strategy in setAdStrategy. A value of 1 means a VIP purchase removes the
     * after-last-page ad or the recommend ad respectively.
     */
    protected int vipRemoveAdAfterLastPage, vipRemoveAdRecommend;
    private ReadActivity.ReadActivityListener readActivityListener;

    /**
     * Performs all setup in initViews. The view must be a VerticalRecyclerView, otherwise the cast
     * there throws ClassCastException.
     */
    public ReadPageController(ReadActivity activity, View view) {
        initViews(activity, view);
    }

    /**
     * Becomes true once insertAds adds any ad row. Only resetToEntity clears it.
     */
    public boolean isAdInserted() {
        return adInserted;
    }

    public void setReadActivityListener(ReadActivity.ReadActivityListener readActivityListener) {
        this.readActivityListener = readActivityListener;
    }

    /**
     * Computes the layout sizes, builds the image options, and then attaches the layout manager,
     * the adapter and the listeners. The adapter is handed the local entities list and this
     * controller.
     */
    private void initViews(final ReadActivity activity, View view) {
        this.activity = activity;
        adMap = new HashMap<>();
        imagePipeline = Fresco.getImagePipeline();

        toolbarHeight = (int) activity.getResources().getDimension(R.dimen.space_60);
        gridSpacing = (int) activity.getResources().getDimension(R.dimen.space_10);
        // Three grid columns with four gaps between and around them. For example, a 1080 px width
        // with 30 px spacing gives (1080 - 120) / 3 = 320 px wide. The height is 320 / 0.75 = 426
        // px after truncation, which is a 3:4 cell.
        gridItemWidth = (ManhuarenApplication.getScreenWidth() - gridSpacing * 4) / 3;
        gridItemHeight = (int) (gridItemWidth / 0.75F);
        loadingTextHeight = (int) activity.getResources().getDimension(R.dimen.space_35);
        // Uses the longer screen side, so the value does not depend on orientation. For example, a
        // 1920 px long side with space_40 at 120 px gives (1920 - 600) / 4 = 330, and
        // itemSideLength is then 440.
        screenSideLength = (int) ((Math.max(ManhuarenApplication.getScreenWidth(), ManhuarenApplication.getScreenHeight()) - (activity.getResources().getDimension(R.dimen
                .space_40) * 5)) / 4);
        itemSideLength = (int) (screenSideLength / 0.75F);

        pendingImages = new ConcurrentLinkedQueue<>();
        imageViewMap = new HashMap<>();

        fullImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE).build();
        defaultImageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisk(true)
                .build();

        recyclerView = (VerticalRecyclerView) view;
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(activity, LinearLayoutManager
                .VERTICAL, false));
        adapter = new VerticalRecyclerViewAdapter(activity, this);
        adapter.addReadMangaEntities(entities);
        recyclerView.setAdapter(adapter);

        // topHandled lives in this anonymous listener, so the top debounce state belongs to this
        // single registration.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean topHandled = false;
            boolean touchHandled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Prefers the first fully visible item. If none is fully visible (-1), for example
                // when a page is taller than the screen, it falls back to the first partly visible
                // one.
                int firstVisibleItem = ReadPageController.this.recyclerView.getCustomLinearLayoutManager().findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItem < 0) {
                    firstVisibleItem = ReadPageController.this.recyclerView.getCustomLinearLayoutManager().findFirstVisibleItemPosition();
                }
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        reportCurrentEntity(firstVisibleItem);
                        // Fires onReachTop only at position 0, and at most once per second. The
                        // flag is cleared by a post delayed by 1000 ms, so repeated idle states at
                        // the top inside that window are ignored.
                        if (firstVisibleItem == 0) {
                            if (!topHandled) {
                                topHandled = true;
                                if (mangaCurrentListener != null) {
                                    mangaCurrentListener.onReachTop(getEntityAt(0));
                                }
                                ReadPageController.this.recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        topHandled = false;
                                    }
                                }, 1000);
                            }

                        }

                        // Runs on every idle state. requestNextPage has its own one-second
                        // debounce.
                        checkAtLastItem();
                        break;
                    // Reports the current entity as soon as a drag starts, before the scroll
                    // settles.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        reportCurrentEntity(firstVisibleItem);

                        break;
                }
            }
        });
        recyclerView.setOnTouchLocationListener(new VerticalRecyclerView.OnTouchLocationListener() {
            @Override
            public void onItemLongPress(int position) {
                // Acts only while the scrawl overlay is visible and the position is valid. Only
                // page rows (loadType 0) reach the listener; status and ad rows are ignored.
                if (ReadConfig.isScrawlVisible() && StringUtils.isIndexInRange(position, entities.size())) {
                    ReadMangaEntity readMangaEntity = entities.get(position);
                    if (readMangaEntity != null && readMangaEntity.getLoadType() == 0) {
                        if (touchListener != null) {
                            touchListener.onLongPress(readMangaEntity);
                        }
                    }
                }
            }

            @Override
            public void onTouchLocation(TOUCH_MODE mode) {
                switch (mode) {
                    case TOUCH:
                        if (touchListener != null) {
                            touchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH);
                        }
                        break;
                    case TOUCH_LEFT:
                        if (touchListener != null) {
                            touchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_LEFT);
                        }
                        // A left tap also re-reports the first visible entity. The other tap zones
                        // only forward the touch.
                        int firstVisibleItemPosition = recyclerView.getCustomLinearLayoutManager().findFirstVisibleItemPosition();
                        reportCurrentEntity(firstVisibleItemPosition);
                        break;
                    case TOUCH_RIGHT:
                        if (touchListener != null) {
                            touchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_RIGHT);
                        }
                        break;
                    case TOUCH_CENTER:
                        if (touchListener != null) {
                            touchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_CENTER);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Only turns the VIP label on when the flag is 1. Any other value leaves the label's current
     * visibility unchanged.
     */
    private void setVipRemoveAdVisibility(final View viewItem, int isVipRemoveAd) {
        if (isVipRemoveAd == 1) {
            viewItem.findViewById(R.id.tv_vip_removead).setVisibility(View.VISIBLE);
        }
    }

    private boolean isCollected(int mangaId) {
        return CollectManager2.isCollected(UserSession.getUserIdFromSession(), mangaId);
    }

    /**
     * Skips out-of-range positions and does nothing when no listener is set. A null entity at a
     * valid index is still forwarded, but it does not replace lastEntity.
     */
    private void reportCurrentEntity(int firstVisiblePosition) {
        if (StringUtils.isIndexInRange(firstVisiblePosition, entities.size())) {
            if (mangaCurrentListener != null) {
                ReadMangaEntity readMangaEntity = getEntityAt(firstVisiblePosition);
                if (readMangaEntity != null) {
                    lastEntity = readMangaEntity;
                }
                mangaCurrentListener.onCurrentEntity(readMangaEntity);
            }
        }
    }

    /**
     * 滚动到最后一项时触发到底回调
     */
    private void checkAtLastItem() {
        int lastItemPoistion = recyclerView.getCustomLinearLayoutManager().findLastVisibleItemPosition();
        int itemCount = recyclerView.getCustomLinearLayoutManager().getItemCount();
        if (lastItemPoistion >= itemCount - 1) {
            requestNextPage();
        }
    }

    /**
     * Does something only after a load has set loadEnabled to false. A second call before the next
     * load is a no-op, so beginLoadListener runs once per batch, 800 ms after the batch is
     * inserted.
     */
    private void finishLoading() {
        if (!loadEnabled) {
            loadEnabled = true;
            // 延迟通知开始加载
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (beginLoadListener != null) {
                        beginLoadListener.run();
                    }

                }
            }, 800);
        }
    }

    /**
     * Builds the rows for one batch. addState 0 builds a full list with a head status row
     * (loadType 1) and a tail status row (loadType 2). addState 1 is a prepend with only a head
     * row, and addState 2 is an append with only a tail row. Ad rows are clones with loadType 3.
     * In per-section mode the datas list and its entities' seeReadLen values are modified in
     * place. An empty batch returns an empty list.
     */
    private ArrayList<ReadMangaEntity> insertAds(ArrayList<ReadMangaEntity> datas, int addState) {
        ArrayList<ReadMangaEntity> entities2 = new ArrayList<>();

        if (datas.size() > 0) {
            ReadMangaEntity readMangaEntity = null;
            // Per-section ad mode needs portrait, AdConfig.insertAfterReadAd, open == 1 and
            // onlyInLastSection == 0.
            if (!isHorizontalScreen() && AdConfig.insertAfterReadAd &&
                    adAfterLastPageIsOpen == 1 && adAfterLastPageOnlyInLastSection == 0) {
                if (addState == 0) {
                    ArrayList<ReadMangaEntity> entities1_a = new ArrayList<>();
                    boolean sectionIsChange_a = false;
                    int start_a = 0;
                    for (int i = 0; i < datas.size(); i++) {
                        sectionIsChange_a = false;
                        // Example for state 0 with pages A1, A2 of section A and B1 of section B.
                        // When B1 is reached, a clone of A2 is added as an ad, giving [A1, A2,
                        // adA]. start_a becomes 3 and B1's seeReadLen is set to 3. B1 is added,
                        // and a closing ad cloned from B1 follows: [A1, A2, adA, B1, adB].
                        if (readMangaEntity != null && readMangaEntity.getSectionId() != (datas.get(i).getSectionId())) {
                            sectionIsChange_a = true;
                            adInserted = true;
                            ReadMangaEntity adEntity = (ReadMangaEntity) readMangaEntity.clone();
                            adEntity.setLoadType(3);
                            entities1_a.add(adEntity);
                        }
                        readMangaEntity = datas.get(i);
                        if (sectionIsChange_a) {
                            start_a = entities1_a.size();
                        }
                        // start_a stays 0 until the first section change, so entities of the first
                        // section keep their seeReadLen. Later entities get their section's start
                        // index within this interleaved list, which does not yet include the head
                        // status row.
                        if (start_a > 0) {
                            // The pre-ad seeReadLen is saved only once, the first time, so
                            // rebuilding the same entities does not overwrite the saved value.
                            if (readMangaEntity.getSeeOriginalReadLen() == 0) {
                                readMangaEntity.setSeeOriginalReadLen(readMangaEntity.getSeeReadLen());
                            }
                            readMangaEntity.setSeeReadLen(start_a);
                        }
                        entities1_a.add(readMangaEntity);
                    }
                    ReadMangaEntity adEntity_end = (ReadMangaEntity) entities1_a.get(entities1_a.size() - 1).clone();
                    if (adEntity_end != null) {
                        adInserted = true;
                        adEntity_end.setLoadType(3);
                        entities1_a.add(adEntity_end);
                    }
                    datas = entities1_a;
                }
                // 在末尾添加广告项
                else {
                    ReadMangaEntity adEntity_end = (ReadMangaEntity) datas.get(datas.size() - 1).clone();
                    if (adEntity_end != null) {
                        adInserted = true;
                        adEntity_end.setLoadType(3);
                        datas.add(adEntity_end);
                    }
                }
            }
            // 开头添加加载状态项
            if (addState == 0 || addState == 1) {
                // The head status row is a clone of the first row of the batch, so it carries that
                // row's section data.
                ReadMangaEntity firstItem = (ReadMangaEntity) datas.get(0).clone();
                if (firstItem != null) {
                    firstItem.setLoadType(1);
                }
                entities2.add(firstItem);

                // 添加了广告后 修改之前的数据
                if (addState == 1 && adInserted) {
                    for (ReadMangaEntity readMangaEntity1 : adapter.getReadMangaEntities()) {
                        readMangaEntity1.setSeeOriginalReadLen(readMangaEntity1.getSeeReadLen());
                        readMangaEntity1.setSeeReadLen(readMangaEntity1.getSeeReadLen() + 1);
                    }
                }
            }
            entities2.addAll(datas);
            // Last-section-only mode adds one trailing ad, and only when nextId is -2.
            if (!isHorizontalScreen() && nextId == -2 &&
                    AdConfig.insertAfterReadAd && adAfterLastPageIsOpen == 1 &&
                    adAfterLastPageOnlyInLastSection == 1) {
                // 添加最后一话后面的广告
                ReadMangaEntity lastItem = (ReadMangaEntity) datas.get(datas.size() - 1).clone();
                if (lastItem != null) {
                    adInserted = true;
                    lastItem.setLoadType(3);
                    entities2.add(lastItem);
                }
            }

            // 末尾添加加载状态项
            if (addState == 0 || addState == 2) {
                // Cloned from the final row of datas. In per-section mode that row is itself the
                // trailing ad clone, and setLoadType(2) turns the copy into the status row.
                ReadMangaEntity lastItem = (ReadMangaEntity) datas.get(datas.size() - 1).clone();
                if (lastItem != null) {
                    if (nextId == -2) {
                        lastItem.setIsCurrentInterstitial(true);
                    }
                    lastItem.setLoadType(2);
                }
                entities2.add(lastItem);
                // 添加了广告 修改之前的数据
                int len = adapter.getReadMangaEntities().size() - 1;
                if (addState == 2 && adInserted) {
                    for (ReadMangaEntity readMangaEntity1 : entities2) {
                        readMangaEntity1.setSeeOriginalReadLen(readMangaEntity1.getSeeReadLen());
                        readMangaEntity1.setSeeReadLen(len);
                    }
                }
            }
        }
        return entities2;
    }

    /**
     * 释放图片占用内存
     */
    private void releaseImage(VerticalImageView image) {
        image.setLoad(false);
        if (image.getTag() != null) {
            DataSource dataSource = (DataSource) image.getTag();
            if (dataSource != null)
                dataSource.close();
        }
        image.loadImage(false);
    }

    /**
     * Clamps instead of failing. A negative position returns the first entity, a position past the
     * end returns the last one, and an empty list returns null. requestNextPage relies on this by
     * passing entities.size().
     */
    private ReadMangaEntity getEntityAt(int position) {
        ReadMangaEntity entity = null;
        if (entities == null) {
            return entity;
        }
        if (position < entities.size() && position >= 0) {
            entity = entities.get(position);
        } else if (position < 0 && entities.size() > 0) {
            entity = entities.get(0);
        } else if (position >= entities.size() && entities.size() > 0) {
            entity = entities.get(entities.size() - 1);
        }
        return entity;
    }

    /**
     * Tags the row with the interstitial and scales its image to the full screen width. A width of
     * 0 or less falls back to the screen width, while a height falls back to the screen height
     * only when negative. For example, 720x1280 on a 1080 px screen gives 1080 / 720 * 1280 = 1920
     * px tall.
     */
    private void bindInterstitial(View itemVi, TextView loadingSection) {
        itemVi.setTag(R.id.tag_last_read_view, currentInterstitial);
        loadingSection.setText(R.string.str_last_interstitial);
        ImageView interstitialView = (ImageView) itemVi.findViewById(R.id.iv_interstitial);
        interstitialView.setVisibility(View.VISIBLE);
        int width = currentInterstitial.getPropagandaImageWidth() > 0 ? currentInterstitial.getPropagandaImageWidth() : ManhuarenApplication.getScreenWidth();
        int height = currentInterstitial.getPropagandaImageHeight() >= 0 ? currentInterstitial.getPropagandaImageHeight() : ManhuarenApplication.getScreenHeight();
        int contentWidth = ManhuarenApplication.getScreenWidth();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) interstitialView.getLayoutParams();
        params.width = contentWidth;
        params.height = (int) ((contentWidth / (float) width) * height);
        interstitialView.setLayoutParams(params);

        ManhuarenApplication.getInstance().imageLoader.displayImage(StringUtils.toNonNullString(currentInterstitial.getPropagandaImageUrl()),
                interstitialView, fullImageOptions);
    }

    /**
     * Writes the static AdConfig flags, so the change affects every reader of them. Turning ads
     * off when vipRemoveAdAfterLastPage is nonzero rebuilds the list to drop the ad rows.
     * Otherwise a redraw lets bound views re-read the flags.
     */
    public void setAdEnabled(boolean ad_enable) {
        AdConfig.readPageAdsEnabled = ad_enable;
        AdConfig.insertAfterReadAd = ad_enable;
        if (adapter != null) {
            if (!ad_enable && vipRemoveAdAfterLastPage != 0) {
                refreshCurrent();
            } else {
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setRecyclerVisibility(int visibility) {
        recyclerView.setVisibility(visibility);
    }

    /**
     * 重新绑定列表项，广告项随之重新请求广告
     */
    public void refreshAdViews() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Non-manga clicks pass -1 as the id.
     */
    protected void onShareClick() {
        if (recommendListener != null) {
            recommendListener.onClick(IReadRecommendListener.ClickType.SHARE, -1);
        }
        AnalyticsEvents.trackReadAdShareButton(activity);
    }

    public boolean isAutoRead() {
        return recyclerView.isAuto();
    }

    /**
     * Must follow every adapter change; otherwise position-based lookups here read stale rows.
     */
    public void syncEntities() {
        entities.clear();
        entities.addAll(adapter.getReadMangaEntities());
    }

    /**
     * Uses the manga of the last row. An empty list passes -1 as the manga id.
     */
    protected boolean isLastCollected() {
        int mangaId = -1;
        if (entities != null) {
            if (StringUtils.isIndexInRange(entities.size() - 1, entities.size())) {
                mangaId = entities.get(entities.size() - 1).getMangaId();
            } else if (StringUtils.isIndexInRange(0, entities.size())) {
                mangaId = entities.get(0).getMangaId();
            }
        }
        return CollectManager2.isCollected(UserSession.getUserIdFromSession(), mangaId);
    }

    public boolean isHorizontalScreen() {
        return horizontalScreen;
    }

    /**
     * Any exception from the layout manager lookup is swallowed, so callers carry on without a
     * report.
     */
    protected void scrollToVisibleEntity() {
        try {
            int firstVisibleItem = recyclerView.getCustomLinearLayoutManager().findFirstCompletelyVisibleItemPosition();
            firstVisibleItem = firstVisibleItem < 0 ? recyclerView.getCustomLinearLayoutManager().findFirstVisibleItemPosition() : firstVisibleItem;
            reportCurrentEntity(firstVisibleItem);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the VIP purchase with source 0. onSuccess uses adapter without a null check, so this
     * needs a fully built controller.
     */
    protected void onRechargeClick() {
        RechargeController.openVipWithListener(activity, 0,
                new RechargeController.RechargeBuyListener() {
                    @Override
                    public void onFailed() {
                        RechargeController.clearBuyListener();
                    }

                    @Override
                    public void onSuccess() {
                        // The buy listener is cleared first on both outcomes. A rebuild runs only
                        // when the after-last-page value is 1; otherwise a redraw is enough for
                        // AdConfig.readPageAdsEnabled.
                        RechargeController.clearBuyListener();
                        if (vipRemoveAdRecommend == 1) {
                            AdConfig.readPageAdsEnabled = false;
                            if (vipRemoveAdAfterLastPage == 0) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        if (vipRemoveAdAfterLastPage == 1) {
                        	refreshCurrent();
                        }
                        if (activity != null) {
                            // Marks the activity as VIP after the ad flags and the list have been
                            // updated.
                            activity.setVip(true);
                        }
                    }
                });
    }

    /**
     * The current-entity report follows the programmatic page scroll.
     */
    public void pageUpScroll() {
        recyclerView.pageUp();
        scrollToVisibleEntity();
    }

    protected void loadEntityImage(int position) {
        if (!StringUtils.isIndexInRange(position, entities.size())) {
            return;
        }
        ReadMangaEntity readMangaEntity = entities.get(position);
        if (readMangaEntity == null || readMangaEntity.getLoadType() != 0) {
            return;
        }

        String url = ReadImageLoader.getFallbackImageUrl(readMangaEntity, true);
        if (StringUtils.isBlank(url)) {
            return;
        }

        if (url.startsWith("file://") || (ManhuarenApplication.getInstance().imageLoader
                .getDiskCache().get(url) != null && ManhuarenApplication
                .getInstance().imageLoader
                .getDiskCache().get(url)
                .exists())) {
            com.nostra13.universalimageloader.core.download.a_2.n(readMangaEntity.getReferer());
            com.nostra13.universalimageloader.core.assist.c_2 imageSize = new com.nostra13.universalimageloader.core.assist.c_2(readMangaEntity.getWidth(), readMangaEntity.getHeight());
            // The picture location picks the scale type. TOP also passes the page's topY and
            // bottomY, and any other location fits the image inside the size.
            if (readMangaEntity.getPicLocation() == ReadLocationType.LEFT) {
                ManhuarenApplication.getInstance().imageLoader
                        .displayImage(url, new com.nostra13.universalimageloader.core.imageaware.NonViewAware(url, imageSize, ViewScaleType.LEFT_INTERCEPT),
                                fullImageOptions, imageSize, null, null);
            } else if (readMangaEntity.getPicLocation() == ReadLocationType.RIGHT) {
                ManhuarenApplication.getInstance().imageLoader
                        .displayImage(url, new com.nostra13.universalimageloader.core.imageaware.NonViewAware(url, imageSize, ViewScaleType.RIGHT_INTERCEPT),
                                fullImageOptions, imageSize, null, null);
            } else if (readMangaEntity.getPicLocation() == ReadLocationType.TOP) {
                com.nostra13.universalimageloader.core.assist.c_2 temp = new com.nostra13.universalimageloader.core.assist.c_2(readMangaEntity.getWidth(), readMangaEntity.getHeight(), readMangaEntity.getTopY(), readMangaEntity.getBottomY());
                ManhuarenApplication.getInstance().imageLoader
                        .displayImage(url, new com.nostra13.universalimageloader.core.imageaware.NonViewAware(url, temp, ViewScaleType.ANY_INTERCEPT),
                                fullImageOptions, temp, null, null);
            } else {
                ManhuarenApplication.getInstance().imageLoader
                        .displayImage(url, new com.nostra13.universalimageloader.core.imageaware.NonViewAware(url, imageSize, ViewScaleType.FIT_INSIDE),
                                fullImageOptions, imageSize, null, null);
            }
        }
    }

    /**
     * The view tag is read as a manga id, with -1 when it yields none. For an id, the listener is
     * notified and true is returned. Otherwise only an analytics event is sent and false is
     * returned.
     */
    protected boolean onRecommendClick(View mangaVi) {
        int tag = StringUtils.toIntOr(mangaVi.getTag(), -1);
        if (tag != -1) {
            if (recommendListener != null) {
                recommendListener.onClick(IReadRecommendListener.ClickType.MANGA, tag);
            }
        } else {
            AnalyticsEvents.trackReadAdMangaClickButton(activity);
            return false;
        }
        return true;
    }

    /**
     * Drops the old tail status row first, so start is the count after that removal. An empty
     * adapter gets a full build (state 0) with both status rows. The current entity is reported
     * right away only when the adapter is not delaying its ad load.
     */
    public void appendEntities(ArrayList<ReadMangaEntity> append) {
        loadEnabled = false;
        adapter.removeLastReadManga();
        int start = adapter.getItemCount();
        ArrayList<ReadMangaEntity> readMangaEntities = insertAds(append, adapter.getReadMangaEntities().size() != 0 ? 2 : 0);
        adapter.setDelayedLoadAd();
        adapter.addReadMangaEntitiesNotifyDataSetChanged(start, readMangaEntities);
        if (!adapter.isDelayedLoadAd()) {
            scrollToVisibleEntity();
        }
        finishLoading();
        syncEntities();
    }

    /**
     * The local entities variable shadows the field. Scrolling to its size keeps the reader in
     * place. For example, a 10-page batch plus its head row is 11 rows, which moves the old first
     * page to index 11.
     */
    public void prependEntities(ArrayList<ReadMangaEntity> prepend) {
        loadEnabled = false;
        adapter.removeFirstReadManga();
        ArrayList<ReadMangaEntity> entities = insertAds(prepend, 1);
        adapter.addReadMangaEntities(0, entities);
        finishLoading();
        syncEntities();
        scrollToPosition(entities.size());
    }

    public void onAdUpdate(ReadingAdBean readingAdBean) {
    }

    /**
     * Rebuilds the whole list from the descriptor with state 0. If there is no descriptor or no
     * entity list, it returns false and leaves loadEnabled false.
     */
    public boolean reloadFromCache() {
        boolean loaded = false;
        loadEnabled = false;
        ReadMangaEntityStore descriptor = this.descriptor;
        if (descriptor != null) {
            ArrayList<ReadMangaEntity> datas = descriptor.getEntities();
            if (datas != null) {
                adapter.clearReadMangaEntities();
                ArrayList<ReadMangaEntity> entities = insertAds(datas, 0);
                adapter.addReadMangaEntities(entities);
                syncEntities();
                finishLoading();
                loaded = true;
            }
        }
        return loaded;
    }

    protected void onBackClick() {
        if (recommendListener != null) {
            recommendListener.onClick(IReadRecommendListener.ClickType.BACK, -1);
        }
        AnalyticsEvents.trackReadAdBackButton(activity);
    }

    /**
     * Toggles the favourite for the manga of the last row. It does nothing for an empty list or a
     * negative id. The icon changes before the store is updated, with landscape icons in
     * horizontal mode.
     */
    protected void toggleCollect(ImageButton top_collect) {
        ReadMangaEntity mangaEntity = null;
        if (entities != null && StringUtils.isIndexInRange(entities.size() - 1, entities.size())) {
            mangaEntity = entities.get(entities.size() - 1);
        }
        if (mangaEntity == null) {
            return;
        }
        int mangaId = mangaEntity.getMangaId();
        if (mangaId < 0) {
            return;
        }

        boolean isCollected = isCollected(mangaId);
        if (!isCollected) {
            if (isHorizontalScreen()) {
                top_collect.setImageResource(R.mipmap.icon_collect_h_read);
            } else {
                top_collect.setImageResource(R.mipmap.icon_collect_read);
            }

            CollectInfoBean collectInfoBean = new CollectInfoBean();
            collectInfoBean.setMangaId(StringUtils.toIntOrZero(mangaEntity.getMangaId()));
            collectInfoBean.setMangaName(StringUtils.toNonNullString(mangaEntity.getMangaName()));
            // The timestamp comes from the server-synced clock, not the device clock.
            collectInfoBean.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));
            // 保存收藏
            CollectManager2.saveCollectInfo(UserSession.getUserIdFromSession(), collectInfoBean);

        } else {
            if (isHorizontalScreen()) {
                top_collect.setImageResource(R.mipmap.icon_collect_no_h_read);
            } else {
                top_collect.setImageResource(R.mipmap.icon_collect_no_read);
            }
            // 取消收藏
            CollectManager2.updateCollectState(UserSession.getUserIdFromSession(), mangaId, false);
        }

        // Both add and remove schedule a data upload and send the analytics event.
        JobSchedulerHelper.scheduleUploadDataEnabled(activity);
        AnalyticsEvents.trackReadAdCollectButton(activity);
    }

    protected void onCommentClick() {
        if (recommendListener != null) {
            recommendListener.onClick(IReadRecommendListener.ClickType.COMMENT, -1);
        }
        AnalyticsEvents.trackReadAdCommentButton(activity);
    }

    public void onHeightChanged(int adHeight) {
    }

    public void onRefresh() {
    }

    /**
     * Only attached children are visited. Ad and recommend holders among them get onDestroy;
     * recycled, off-screen holders are not reached.
     */
    public void destroyHolders() {
        if (recyclerView == null || recyclerView.getCustomLinearLayoutManager() == null) {
            return;
        }
        CustomLinearLayoutManager linearLayoutManager = recyclerView.getCustomLinearLayoutManager();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        int childCount = linearLayoutManager.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View v = linearLayoutManager.getChildAt(index);
            if (recyclerView.getChildViewHolder(v) != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(v);
                if (viewHolder instanceof AdLastPageViewHolder) {
                    AdLastPageViewHolder adViewHolder = (AdLastPageViewHolder) viewHolder;
                    adViewHolder.onDestroy();
                } else if (viewHolder instanceof LastRecommendPageViewHolder) {
                    LastRecommendPageViewHolder recommendViewHolder = (LastRecommendPageViewHolder) viewHolder;
                    recommendViewHolder.onDestroy();
                }

            }
        }
        AppLogger.warn("childCount==" + childCount);
        AppLogger.warn("firstPos==" + firstVisibleItem + " LastPos==" + lastVisibleItem);
    }

    /**
     * Debounce flag for requestNextPage, cleared one second after it is set.
     */
    boolean bottomTriggered = false;

    protected void requestNextPage() {
        if (bottomTriggered) {
            return;
        }
        bottomTriggered = true;
        if (mangaCurrentListener != null) {
            // entities.size() is clamped by getEntityAt to the last entity, so the listener
            // receives the final row.
            mangaCurrentListener.onReachBottom(getEntityAt(entities.size()));
        }
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomTriggered = false;
            }
        }, 1000);

    }

    public void postAction(Runnable action) {
        recyclerView.post(action);
    }

    /**
     * Rebuilds without ads and returns to lastEntity. If no entity has been reported yet, only the
     * rebuild happens.
     */
    public void refreshCurrent() {
        resetToEntity(lastEntity);
    }

    /**
     * Clearing adInserted and AdConfig.insertAfterReadAd before reloadFromCache makes insertAds
     * skip every ad branch, so the list is rebuilt from the store with no ad items.
     */
    public void resetToEntity(ReadMangaEntity target) {
        //恢复状态
        adInserted = false;
        AdConfig.insertAfterReadAd = false;
        reloadFromCache();
        if (target == null)
            return;
        // Prefers the saved pre-ad index, because insertAds overwrote seeReadLen when it inserted
        // ads. For example, original 0, seeReadLen 12 and appCurRead 3 give 12 + 3 - 1 = 14.
        // AdConfig.insertAfterReadAd stays false until setAdEnabled sets it again.
        int lastSeeOriginalReadLen = target.getSeeOriginalReadLen();
        int lastSeeReadLen = target.getSeeReadLen();
        int lastAppCurRead = target.getAppCurRead();
        int seekIndex = (lastSeeOriginalReadLen > 0) ? lastSeeOriginalReadLen : lastSeeReadLen;
        seekIndex += (lastAppCurRead - 1);
        jumpToItem(seekIndex);

    }

    /**
     * Stops auto-scroll before emptying the local list, the pending queue and the adapter.
     */
    public void clearAll() {
        setAutoRead(false);
        entities.clear();
        pendingImages.clear();
        adapter.clearReadMangaEntities();
    }

    public void pageDownScroll() {
        recyclerView.pageDown();
        scrollToVisibleEntity();
        // Paging down runs the bottom check directly, in addition to the idle-state check.
        checkAtLastItem();
    }

    public void setActivity(ReadActivity activity) {
        this.activity = activity;
    }

    /**
     * isOpen 1 enables after-last-page ads. isJustLastOnly 1 limits them to the end of the final
     * section (nextId -2), while 0 places one after every section.
     */
    public void setAdAfterLastPageConfig(int isOpen, int isJustLastOnly) {
        adAfterLastPageIsOpen = isOpen;
        adAfterLastPageOnlyInLastSection = isJustLastOnly;
    }

    public void setAdRecommendOpen(int adRecommendIsOpen) {
        this.adRecommendIsOpen = adRecommendIsOpen;
    }

    public void setAutoRead(boolean auto) {
        recyclerView.setAuto(auto);
        if (auto) {
            // Enabling auto-read starts it at speed 5. setAutoProgress can change the speed later.
            recyclerView.autoRead(5);
        }
    }

    public void setAutoProgress(int speed) {
        recyclerView.autoRead(speed);
    }

    public void setBeginLoadListener(VoidCallback beginLoadListener) {
        this.beginLoadListener = beginLoadListener;
    }


    public void setCurrentInterstitial(InterstitialMangaBean currentInterstitial) {
        this.currentInterstitial = currentInterstitial;
    }

    /**
     * An offset of 0 puts the item's top at the top of the list. Nothing happens without a layout
     * manager.
     */
    public void scrollToPosition(int position) {
        LinearLayoutManager manager = recyclerView.getCustomLinearLayoutManager();
        if (manager != null)
            manager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Negative indexes are ignored. The entity at the index is reported immediately, without
     * waiting for the scroll to settle.
     */
    public void jumpToItem(final int index) {
        if (index < 0)
            return;
        scrollToPosition(index);
        reportCurrentEntity(index);
    }

    /**
     * A later put at the same index replaces the earlier ad.
     */
    public void putAdItem(int ad_index, GetAditemBean mAdBean, int flag) {
        adMap.put(ad_index, mAdBean);
    }

    /**
     * The base index is the seeReadLen of the first row in the target section, or 0 if the section
     * is absent. For example, a section starting at 20 with a target of 5 scrolls to 25.
     */
    public void seekToSection(int targetSectionId, int targetSeeReadLen) {
        int baseIndex = 0;
        for (ReadMangaEntity item : entities) {
            if (targetSectionId == item.getSectionId()) {
                baseIndex = item.getSeeReadLen();
                break;
            }
        }
        scrollAndLoadItem(baseIndex + targetSeeReadLen);
    }

    private ReadMangaEntityStore descriptor;

    /**
     * Null is ignored, so an existing descriptor cannot be cleared through this method.
     */
    public void setDescriptor(ReadMangaEntityStore descriptor) {
        if (descriptor != null) {
            this.descriptor = descriptor;
        }
    }

    /**
     * Finishes the reader only when the action URL equals the detail activity's class name and a
     * listener is set.
     */
    protected void handleAdRoute(String actionUrl) {
        if (readActivityListener != null && !StringUtils.isBlank(actionUrl)) {
            if ("com.soltetia.cartoon.activities.DetailActivity".equals(actionUrl)) {
                readActivityListener.onFinish();
            }
        }
    }

    /**
     * Same steps as jumpToItem: negative indexes are ignored, then it scrolls and reports.
     */
    public void scrollAndLoadItem(final int index) {
        if (index < 0)
            return;
        scrollToPosition(index);
        reportCurrentEntity(index);
    }

    /**
     * Looks only at the first vendor and expects at least one, since an empty list throws
     * IndexOutOfBoundsException. A null bean returns null, and a non-integrated vendor gives an
     * empty list.
     */
    public ArrayList<HashMap<String, Object>> buildAdMaps(MultiAdBean detailBean) {
        if (detailBean == null) {
            return null;
        }
        ArrayList<HashMap<String, Object>> paramsList = new ArrayList<HashMap<String, Object>>();
        VendorBean vendor = detailBean.getVendors().get(0);
        if (vendor.getIsIntergrated() == 1) {
            HashMap<String, Object> map = AdParamsUtils.adParams(vendor.getVendor(),
                    vendor.getVendorPid(), detailBean.getWidth(), detailBean.getHeight());
            if (map != null) {
                paramsList.add(map);
            }
        }
        return paramsList;
    }

    public void setHorizontalScreen(boolean horizontalScreen) {
        this.horizontalScreen = horizontalScreen;
    }

    public InterstitialMangaBean getCurrentInterstitial() {
        return currentInterstitial;
    }

    public void setHorizontalScreenWidth(int horizontalScreenWidth) {
        this.horizontalScreenWidth = horizontalScreenWidth;
    }

    /**
     * 阅读区域的屏幕高度（沉浸模式下刘海屏取整屏高度）
     */
    private int screenHeight = 0;

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenHeight() {
        // Falls back to the application's screen height while no positive height has been set.
        return screenHeight > 0 ? screenHeight : ManhuarenApplication.getScreenHeight();
    }

    /**
     * The fallback store is new and not saved, so changes to it are not kept.
     */
    public ReadMangaEntityStore getDescriptorOrDefault() {
        return descriptor != null ? descriptor : new ReadMangaEntityStore();
    }

    public void setVerticalManga(int verticalManga) {
        this.verticalManga = verticalManga;
    }

    /**
     * Returns the index as a string, or, for vendor ads, the vendor pid passed through
     * toNonNullString.
     */
    public String buildAdKey(int index, String vendorPid, boolean isVendor) {
        String key = "" + index;
        if (isVendor) {
            key = StringUtils.toNonNullString(vendorPid);
        }
        return key;
    }


    /**
     * status 0 gives down_load for weight 1, up_load for weight 0 and no_load otherwise. status 1
     * gives no_load for weight -1 and load otherwise. status 2 gives apperr, and any other status
     * gives down_load.
     */
    private int getLoadStatusText(int status, int weight) {
        int loadRes = R.string.str_section_no_load;
        switch (status) {
            case 0:
                loadRes = weight == 1 ? R.string.str_section_down_load : R.string.str_section_no_load;
                if (weight == 0) {
                    loadRes = R.string.str_section_up_load;
                }
                break;
            case 1:
                loadRes = weight == -1 ? R.string.str_section_no_load : R.string.str_section_load;

                break;
            case 2:
                loadRes = R.string.str_apperr;
                break;
            default:
                loadRes = R.string.str_section_down_load;
                break;
        }
        return loadRes;
    }

    /**
     * Maps the direction to weight 1 or 0 and sets the text of the tail or head status row.
     */
    public void setLoadStatus(int status, boolean isDownLoad) {
        int resLoad = getLoadStatusText(status, isDownLoad ? 1 : 0);
        if (isDownLoad) {
            adapter.setLastLoadTxtResId(resLoad);
        } else {
            adapter.setFirstLoadTxtResId(resLoad);
        }
    }

    public int getVerticalManga() {
        return verticalManga;
    }

    public void setMangaCurrentListener(MangaCurrentListener mangaCurrentListener) {
        this.mangaCurrentListener = mangaCurrentListener;
    }

    public void setTouchListener(IReadMangaTouchListener mangeTouchListener) {
        this.touchListener = mangeTouchListener;
    }


    /**
     * -2 marks the current section as the last one for insertAds.
     */
    public void setNextId(int i) {
        nextId = i;
    }

    /**
     * Counts adapter rows, including the status and ad rows.
     */
    public int getEntityCount() {
        return adapter.getItemCount();
    }

    public void setPreviousId(int previousId) {
        this.previousId = previousId;
    }

    public IReadRecommendListener getRecommendListener() {
        return recommendListener;
    }

    public void setRecommendListener(IReadRecommendListener readRecommendListener) {
        this.recommendListener = readRecommendListener;
    }

    public ReadMangaEntityStore getDescriptor() {
        return descriptor;
    }

    /**
     * Same rules as buildAdMaps, for the recommend ad's first vendor.
     */
    public ArrayList<HashMap<String, Object>> buildRecAdMaps(MultiRecAdBean detailBean) {
        if (detailBean == null) {
            return null;
        }
        ArrayList<HashMap<String, Object>> paramsList = new ArrayList<HashMap<String, Object>>();

        RecVendorBean vendor = detailBean.getVendors().get(0);
        int vendorPi = detailBean.getVendors().get(0).getVendor();
        if (vendor.getIsIntergrated() == 1) {
            HashMap<String, Object> map = AdParamsUtils.adParams(vendorPi, vendor.getVendorPid(), detailBean.getWidth(), detailBean.getHeight());
            if (map != null) {
                paramsList.add(map);
            }
        }
        return paramsList;
    }

    public GetRecommendEntity getRecommendEntity() {
        return recommendEntity;
    }

    public void setRecommendEntity(GetRecommendEntity recommendEntity) {
        this.recommendEntity = recommendEntity;
    }

    /**
     * The VIP flags are copied only when the strategy has an ads block. The list is rebuilt only
     * while no ad row has been inserted; after that, a new strategy takes effect only on the next
     * build.
     */
    public void setAdStrategy(StrategyReadAd readAd) {
        this.readAd = readAd;
        if (readAd != null && readAd.getAds() != null) {
            vipRemoveAdAfterLastPage = readAd.getAds().getIsVipRemoveAdAfterLastPage();
            vipRemoveAdRecommend = readAd.getAds().getIsVipRemoveAdRecommend();
        }
        if (!adInserted) {
            reloadFromCache();
        }
    }

    public int getRecyclerVisibility() {
        return recyclerView.getVisibility();
    }
}
