/*
 * Builds and shows the novel channel's home feed. When the screen first becomes visible, it
 * requests the home bean through MangaApi, optionally starting from the copy in CartoonCache, and
 * turns it into a flat list of typed rows for HomeModularAdapter. getHomeBaseEntities walks the
 * bean in a fixed order (banner, menus, VIP header, then each section), inserts spacing rows
 * between blocks and hands grid splitting to splitMangaLimit and splitBookListLimit. The request
 * callbacks switch the loading, no-data and retry views depending on whether the adapter already
 * holds rows. Banner auto-scrolling follows the fragment's pause and resume.
 */
package com.soltetia.cartoon.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.NewSearchActivity;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.bean.GetHomeV2Bean;
import com.soltetia.cartoon.bean.ModularBookListSectionBean;
import com.soltetia.cartoon.bean.ModularBookSectionBean;
import com.soltetia.cartoon.bean.ModularTopicSectionBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.MyRecyclerView;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.entity.HomeBaseEntity;
import com.soltetia.cartoon.entity.HomeHeadEntity;
import com.soltetia.cartoon.entity.ModularBannerEntity;
import com.soltetia.cartoon.entity.ModularMangaEntity;
import com.soltetia.cartoon.entity.ModularMangaSectionEntity;
import com.soltetia.cartoon.fragments.home.HomeModularAdapter;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

/**
 * 小说频道
 */
@Deprecated
public class TxtBookFragment extends BaseFragment {
    /**
     * Search button; its click opens NewSearchActivity with mode 3.
     */
    private ImageView mSearchIv;
    /**
     * Pull-to-refresh container; its refresh reloads with the cache bypassed, and onOver always
     * ends its spinner.
     */
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Feed list, the swipe target of swipeToLoadLayout, using a vertical linear layout.
     */
    private MyRecyclerView mContentRv;
    /**
     * Shared by every request callback. Its item count decides whether a failure shows the no-data
     * view or leaves the old rows on screen.
     */
    private HomeModularAdapter homeModularAdapter;

    /**
     * Overlay that holds the progress and no-data views. It is hidden only once the adapter has
     * rows.
     */
    private View mLoadDataVi;
    private View mProgress;
    private View mNoData;
    /**
     * Retry control inside the no-data view; noData attaches its click listener.
     */
    private View mErrorRefresh;


    @Override
    protected int getLayoutId() {
        // Layout must contain the toolbar, iv_search, the four load-state views, swipeToLoadLayout
        // and swipe_target, because initView and initListeners look them up without null checks.
        return R.layout.frg_txtbook;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        // Resizes the toolbar to the height ScreenUtils computes for the host activity, replacing
        // the layout's own height.
        layoutParams.height = ScreenUtils.getToolbarHeight(getActivity());
        toolbar.setLayoutParams(layoutParams);
        mSearchIv = view.findViewById(R.id.iv_search);
        mLoadDataVi = view.findViewById(R.id.ll_load_data);
        mProgress = view.findViewById(R.id.ll_progress);
        mNoData = view.findViewById(R.id.ll_no_data);
        mErrorRefresh = view.findViewById(R.id.iv_error_refresh);
        //加载提示
        mNoData.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        mContentRv = (MyRecyclerView) view.findViewById(R.id.swipe_target);
        mContentRv.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is created only once and survives view re-creation, so rows already loaded
        // are reattached to the new RecyclerView.
        if (homeModularAdapter == null) {
            FragmentActivity currAct=getActivity();
            if(null==currAct){
                return;
            }
            homeModularAdapter = new HomeModularAdapter(currAct);
        }
        // Banner scrolling starts enabled. onPause and onResume toggle it afterwards.
        homeModularAdapter.setBannerRoll(true);
        mContentRv.setAdapter(homeModularAdapter);
    }

    @Override
    protected void initListeners() {
        mSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewSearchActivity.intoActivity(view.getContext(),3);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing true skips the cached bean, so a pull always goes to the network.
                initGetBookHome(true);
            }
        });
    }

    /**
     * Shows the empty state with a retry button. Callers invoke it only when the adapter has no
     * rows, so an existing feed is never covered.
     */
    public void noData() {
        mLoadDataVi.setVisibility(View.VISIBLE);
        mNoData.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        // A tap retries without the cache and switches the overlay back to its loading state
        // straight away. The callbacks hide or re-show it later.
        mErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initGetBookHome(true);
                mNoData.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);

            }
        });
    }

    @NonNull
    private ArrayList<HomeBaseEntity> getHomeBaseEntities(GetHomeV2Bean getHomeV2Bean) {
        // True once a block that needs separation has been emitted. Each later section checks it
        // to decide whether to add a spacing row first. The banner does not set it.
        boolean isNeedSpace = false;//是否需要插入空格
        ArrayList<HomeBaseEntity> tempEntities = new ArrayList<>();

        //banner
        if (!StringUtils.isListEmpty(getHomeV2Bean.getBanners())) {
            ModularBannerEntity mangaBannerEntity = new ModularBannerEntity();
            ArrayList<ModularBannerEntity.BannerEntry> bannerEntries = new ArrayList<>();
            for (int i = 0; i < getHomeV2Bean.getBanners().size(); i++) {//banner数据
                GetHomeV2Bean.Banner banner = getHomeV2Bean.getBanners().get(i);
                if (banner == null) {
                    continue;
                }
                // Null banners are skipped, so bannerEntries can be shorter than the server list.
                bannerEntries.add(mangaBannerEntity.new BannerEntry(banner));
            }
            ArrayList<ModularBannerEntity.BannerEntry> bannerEntriesSurplus = null;
            // Ad positions are 1-based and ads are matched to positions by the same array index.
            // Each in-range insert pushes the last banner out into bannerEntriesSurplus, which
            // keeps the visible count unchanged.
            if (getHomeV2Bean.getNewBannerAd() != null && getHomeV2Bean.getNewBannerAd().getAdIndexPosition() != null) {//广告数据
                bannerEntriesSurplus = new ArrayList<>();
                for (int i = 0; i < getHomeV2Bean.getNewBannerAd().getAdIndexPosition().length; i++) {
                    int adIndex = getHomeV2Bean.getNewBannerAd().getAdIndexPosition()[i];
                    // Converts to a 0-based list index. Example: banners A,B,C and positions [2]
                    // with ad X: adIndex 1 gives A,X,B,C, then C moves to surplus, leaving A,X,B
                    // and surplus C.
                    adIndex--;
                    if (StringUtils.isIndexInRange(adIndex, bannerEntries.size())) {
                        bannerEntries.add(adIndex,
                                mangaBannerEntity.new BannerEntry(getHomeV2Bean.getNewBannerAd().getAds().get(i)));
                        if (!StringUtils.isListEmpty(bannerEntries)) {
                            // Inserting at index 0 keeps surplus entries in their original
                            // relative order when several ads push banners out.
                            bannerEntriesSurplus.add(0,
                                    bannerEntries.get(bannerEntries.size() - 1));
                            bannerEntries.remove(bannerEntries.size() - 1);
                        }
                    }
                }
            }
            mangaBannerEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_BANNER);
            mangaBannerEntity.setBanner(true);
            mangaBannerEntity.setNovel(true);
            mangaBannerEntity.setBannerEntities(bannerEntries);
            // Surplus stays null when there is no ad data, and empty when no ad position passed
            // the range check.
            mangaBannerEntity.setBannerEntitiesSurplus(bannerEntriesSurplus);
            //添加banner数据模块到队列中
            tempEntities.add(mangaBannerEntity);
        }

        //menus
        if (!StringUtils.isListEmpty(getHomeV2Bean.getMenus())) {
            HomeHeadEntity headEntity = new HomeHeadEntity(getHomeV2Bean.getMenus());
            headEntity.setNovel(true);
            headEntity.setNotices(getHomeV2Bean.getNotices());
            headEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_HEAD);
            //添加图标数据队列
            tempEntities.add(headEntity);
            isNeedSpace = true;
        }

        //vip
        if (getHomeV2Bean.getLayoutType() == 1) {
            HomeHeadEntity headEntity = new HomeHeadEntity(getHomeV2Bean.getVipMenus());
            headEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_VIP_LOGIN);
            headEntity.setHead(true);
            headEntity.setNovel(true);
            //添加图标数据队列
            tempEntities.add(headEntity);
            isNeedSpace = true;
        }

        if (!StringUtils.isListEmpty(getHomeV2Bean.getSections())) {
            for (GetHomeV2Bean.Sections sections : getHomeV2Bean.getSections()) {
                if (sections == null) {
                    continue;
                }
                // Book section. Sections that are null or have no items are skipped entirely and
                // do not change isNeedSpace.
                if (sections.getType() == 5) {//书籍组件
                    ModularBookSectionBean modularMangaSectionBean = sections.getBookSection();
                    if (modularMangaSectionBean == null || StringUtils.isListEmpty(modularMangaSectionBean.getItems())) {
                        continue;
                    }
                    //分割层
                    if (isNeedSpace) {//需要插入空格
                        HomeBaseEntity homeEntity = new HomeBaseEntity();
                        homeEntity.setNovel(true);
                        homeEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_SPACING);
                        tempEntities.add(homeEntity);
                    }
                    // A title row is added only if an icon or title is present. When show-more is
                    // on, the row also gets the jump data (skip type 1, section id, title, more
                    // type), so tapping the header opens the same page as the footer.
                    if (!StringUtils.isBlank(modularMangaSectionBean.getIcon())
                            || !StringUtils.isBlank(modularMangaSectionBean.getTitle())) {
                        HomeBaseEntity homeEntity = new HomeBaseEntity();
                        homeEntity.setImageUrl(modularMangaSectionBean.getIcon());
                        homeEntity.setContentTv(modularMangaSectionBean.getTitle());
                        homeEntity.setNovel(true);
                        homeEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TABLE);
                        // Text-style sections (show type 4) mark their title and footer rows to
                        // drop spacing.
                        homeEntity.setGoneSpace(modularMangaSectionBean.getShowType()==4 ? 1 : 0);
                        if (modularMangaSectionBean.getShowMore() == 1) {
                            homeEntity.setSkipType(1);
                            homeEntity.setId(sections.getId());
                            homeEntity.setTitle(modularMangaSectionBean.getTitle());
                            homeEntity.setBookType(modularMangaSectionBean.getShowMoreType());
                        }
                        tempEntities.add(homeEntity);
                    }
                    //拆分视图布局
                    if (modularMangaSectionBean.getShowType() == 0) {//三图
                        splitMangaLimit(tempEntities, modularMangaSectionBean.getItems(), 3);
                    } else if (modularMangaSectionBean.getShowType() == 1) {//两图
                        splitMangaLimit(tempEntities, modularMangaSectionBean.getItems(), 2);
                    } else if (modularMangaSectionBean.getShowType() == 2) {//大图和小图
                        ArrayList<ModularBookSectionBean.BookSectionItem> tempItems =
                                modularMangaSectionBean.getItems();
                        //大图
                        ModularBookSectionBean.BookSectionItem sectionItem = tempItems.get(0);
                        //第一个款式
                        ModularMangaEntity firstEntities = new ModularMangaEntity();
                        firstEntities.setNovel(true);
                        ModularMangaSectionEntity firstSectionEntities = new ModularMangaSectionEntity(sectionItem, true);
                        ArrayList<ModularMangaSectionEntity> firstSectionEntityList = new ArrayList<>();
                        firstSectionEntityList.add(firstSectionEntities);
                        firstEntities.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_ONE_MANGA_VIEW);
                        firstEntities.setMangaSectionEntities(firstSectionEntityList);
                        firstEntities.setSkipType(5);
                        tempEntities.add(firstEntities);
                        //移除第一个
                        tempItems.remove(0);
                        //添加3图模块
                        if (!StringUtils.isListEmpty(tempItems)) {
                            splitMangaLimit(tempEntities, tempItems, 3);
                        }
                    } else if (modularMangaSectionBean.getShowType() == 3) {//大图
                        splitMangaLimit(tempEntities, modularMangaSectionBean.getItems(), 1);
                    } else if (modularMangaSectionBean.getShowType() == 4) {//文本样式
                        splitMangaLimit(tempEntities, modularMangaSectionBean.getItems(), -1);
                    }
                    // Footer row with the more text. It carries the same jump data as the header
                    // and is marked as the more-page entry.
                    if (modularMangaSectionBean.getShowMore() == 1) {//是否显示更多
                        HomeBaseEntity homeEntity = new HomeBaseEntity();
                        homeEntity.setSkipType(1);
                        homeEntity.setId(sections.getId());
                        homeEntity.setTitle(modularMangaSectionBean.getTitle());
                        homeEntity.setContentTv(modularMangaSectionBean.getMoreTitle());
                        homeEntity.setNovel(true);
                        homeEntity.setBookType(modularMangaSectionBean.getShowMoreType());
                        homeEntity.setGoneSpace(modularMangaSectionBean.getShowType()==4 ? 1 : 0);
                        homeEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TABLE);
                        homeEntity.setSkipMorePage(true);
                        tempEntities.add(homeEntity);
                    }
                    isNeedSpace = true;
                } else if (sections.getType() == 2) {//专题
                    ModularTopicSectionBean modularTopicSectionBean = sections.getTopicSection();
                    if (modularTopicSectionBean == null || StringUtils.isListEmpty(modularTopicSectionBean.getItems())) {
                        continue;
                    }
                    //分割层
                    if (isNeedSpace) {//需要插入空格
                        HomeBaseEntity homeEntity = new HomeBaseEntity();
                        homeEntity.setNovel(true);
                        homeEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_SPACING);
                        tempEntities.add(homeEntity);
                    }
                    ModularBannerEntity topicBannerEntity = new ModularBannerEntity();
                    ArrayList<ModularBannerEntity.BannerEntry> bannerEntries = new ArrayList<>();
                    for (ModularTopicSectionBean.TopicSectionItem banner : modularTopicSectionBean.getItems()) {//添加每一个item
                        if (banner == null) {
                            continue;
                        }
                        bannerEntries.add(topicBannerEntity.new BannerEntry(banner));
                    }
                    topicBannerEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_DISSERTATION);
                    topicBannerEntity.setBanner(false);
                    topicBannerEntity.setNovel(true);
                    topicBannerEntity.setBannerEntities(bannerEntries);
                    tempEntities.add(topicBannerEntity);
                    isNeedSpace = true;
                } else if (sections.getType() == 3) {//跳过，不影响空格

                } else if (sections.getType() == 4) {//书单
                    ModularBookListSectionBean modularBookListSectionBean = sections.getBooklistSection();
                    if (modularBookListSectionBean == null || StringUtils.isListEmpty(modularBookListSectionBean.getItems())) {
                        continue;
                    }
                    //分割层
                    if (isNeedSpace) {//需要插入空格
                        HomeBaseEntity homeEntity = new HomeBaseEntity();
                        homeEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_SPACING);
                        homeEntity.setNovel(true);
                        tempEntities.add(homeEntity);
                    }
                    if (!StringUtils.isBlank(modularBookListSectionBean.getIcon())
                            || !StringUtils.isBlank(modularBookListSectionBean.getTitle())) {
                        HomeBaseEntity homeEntity = new HomeBaseEntity();
                        homeEntity.setImageUrl(modularBookListSectionBean.getIcon());
                        homeEntity.setContentTv(modularBookListSectionBean.getTitle());
                        homeEntity.setNovel(true);
                        homeEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TABLE);
                        if (modularBookListSectionBean.getShowMore() == 1) {
                            homeEntity.setSkipType(4);
                            homeEntity.setId(sections.getId());
                            homeEntity.setTitle(modularBookListSectionBean.getTitle());
                        }
                        tempEntities.add(homeEntity);
                    }
                    //拆分视图布局
                    splitBookListLimit(tempEntities, sections.getBooklistSection().getItems(), 2);
                    if (modularBookListSectionBean.getShowMore() == 1) {//是否显示更多
                        HomeBaseEntity homeEntity = new HomeBaseEntity();
                        homeEntity.setSkipType(4);
                        homeEntity.setId(sections.getId());
                        homeEntity.setTitle(modularBookListSectionBean.getTitle());
                        homeEntity.setContentTv(modularBookListSectionBean.getMoreTitle());
                        homeEntity.setNovel(true);
                        homeEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TABLE);
                        homeEntity.setSkipMorePage(true);
                        tempEntities.add(homeEntity);
                    }
                    isNeedSpace = true;
                } else {//其他类型
                    isNeedSpace = true;
                }
            }
        }

        //分割填充底部
        HomeBaseEntity homeEntity = new HomeBaseEntity();
        homeEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_SPACING);
        homeEntity.setNovel(true);
        tempEntities.add(homeEntity);
        return tempEntities;
    }

    /**
     * Splits book-list items into rows of limit items, with the last row holding the remainder.
     * Example: 5 items with limit 2 gives 3 rows: [0,1], [2,3], [4]. A limit other than 1, 2 or 3
     * leaves the row without a view type.
     */
    private void splitBookListLimit(ArrayList<HomeBaseEntity> tempEntities,
                                    ArrayList<ModularBookListSectionBean.BookListSectionItem> items, int limit) {
        int totalSize = items.size();
        // Ceiling division: add one extra group when the items do not divide evenly.
        int add = totalSize % limit == 0 ? 0 : 1;
        int bookGroup = totalSize / limit + add;
        for (int group = 0; group < bookGroup; group++) {//分成n组
            ModularMangaEntity mangaEntity = new ModularMangaEntity();
            ArrayList<ModularMangaSectionEntity> sectionEntities = new ArrayList<>();
            for (int position = 0; position < limit; position++) {
                int index = group * limit + position;//当前下标
                // Stops filling the final, partial group once the index passes the end of the
                // list.
                if (!StringUtils.isIndexInRange(index, totalSize)) {//不存在下标，跳出循环
                    break;
                }
                sectionEntities.add(new ModularMangaSectionEntity(items.get(index)));
            }

            if (limit == 3) {
                mangaEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_THREE_MANGA_VIEW);
            } else if (limit == 2) {
                mangaEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TWO_MANGA_VIEW);
            } else if (limit == 1) {
                mangaEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_ONE_MANGA_VIEW);
            }
            // Book-list rows always use skip type 6, while book rows use 5.
            mangaEntity.setSkipType(6);
            mangaEntity.setMangaSectionEntities(sectionEntities);
            //添加到队列
            tempEntities.add(mangaEntity);
        }
    }

    /**
     * 拆分漫画：1图，2图，3图
     *
     * @param limit        方式 3(3个一组),2(2个一组),1(1个一组),-1(1个一组，文本样式)
     */
    private void splitMangaLimit(ArrayList<HomeBaseEntity> tempEntities,
                                 ArrayList<ModularBookSectionBean.BookSectionItem> items, int limit) {
        // Limit -1 means one item per row in text style, so grouping uses a size of 1 while the
        // view-type choice below still sees -1.
        int groupSize = limit == -1 ? 1 : limit;
        int totalSize = items.size();
        int add = totalSize % groupSize == 0 ? 0 : 1;
        // Example: 7 items with limit 3 give 7/3 = 2 full groups plus 1, so rows [0,1,2], [3,4,5],
        // [6].
        int mangaGroup = totalSize / groupSize + add;
        //分组
        for (int group = 0; group < mangaGroup; group++) {//分成n组
            ModularMangaEntity mangaEntity = new ModularMangaEntity();
            ArrayList<ModularMangaSectionEntity> sectionEntities = new ArrayList<>();
            for (int position = 0; position < groupSize; position++) {
                int index = group * groupSize + position;//当前下标
                if (!StringUtils.isIndexInRange(index, totalSize)) {//不存在下标，跳出循环
                    break;
                }
                // The flag is true for every layout except three-up, so single, two-up and text
                // items are built with it set and three-up items are not.
                sectionEntities.add(new ModularMangaSectionEntity(items.get(index), groupSize != 3));
            }

            if (limit == 3) {
                mangaEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_THREE_MANGA_VIEW);
            } else if (limit == 2) {
                mangaEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TWO_MANGA_VIEW);
            } else if (limit == 1) {
                mangaEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_ONE_MANGA_VIEW);
            } else if (limit == -1) {
                mangaEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TXT_READ);
            }
            mangaEntity.setMangaSectionEntities(sectionEntities);
            mangaEntity.setSkipType(5);
            //添加到队列
            tempEntities.add(mangaEntity);
        }
    }

    /**
     * 读取首页
     */
    private void initGetBookHome(final boolean isUpData) {
        // 获取数据
        MangaApi.getBookHomeV2(new MHRCallbackListener<GetHomeV2Bean>() {
            @Override
            public void onCustomData(Object data, boolean isNetWork) {
                // Null means nothing could be converted. Only an empty adapter shows the no-data
                // view, so a failed refresh keeps the rows already on screen.
                if (data == null) {
                    if (homeModularAdapter.getItemCount() == 0) {
                        noData();
                    }
                    return;
                }
                @SuppressWarnings("unchecked")
                ArrayList<HomeBaseEntity> homeBaseEntity = (ArrayList<HomeBaseEntity>) data;
                // Replaces rather than appends, so a cached feed followed by a network feed shows
                // only the newer rows.
                homeModularAdapter.clear();
                homeModularAdapter.append(homeBaseEntity);
                homeModularAdapter.notifyDataSetChanged();
                if (mLoadDataVi != null && homeModularAdapter.getItemCount() != 0) {
                    mLoadDataVi.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCustomException(String code, String message) {
                // Server-side errors follow the same rule as empty data: show no-data only when
                // there is nothing to keep.
                if (homeModularAdapter.getItemCount() == 0) {
                    noData();
                }
            }

            @Override
            public void onFailure(HttpException error) {
                if (homeModularAdapter.getItemCount() == 0) {
                    noData();
                }
            }

            @Override
            public void onOver() {
                // Ends the pull-to-refresh spinner however the request finished.
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public Object onAsyncCustomData(GetHomeV2Bean result, boolean isNetWork) {
                if (result == null) {
                    return null;
                }
                // Only network results are written back. A bean that came from the cache is
                // converted but not saved again.
                if (isNetWork) {
                    // 保存首页缓存
                    CartoonCache.saveHomeV2Book(result);
                }
                return getHomeBaseEntities(result);
            }

            @Override
            public GetHomeV2Bean onAsyncPreRequest() {
                if (isUpData) {
                    return null;
                }
                return CartoonCache.getHomeV2Book();
            }
        });
    }

    @Override
    public boolean onScreenFirstVisiable() {
        // When the base class reports true, nothing is loaded here. Otherwise the empty-state
        // overlay is reset to loading and a cache-first load starts.
        if (super.onScreenFirstVisiable()) {
            return true;
        }
        //UI
        if (mLoadDataVi != null && homeModularAdapter != null
                && homeModularAdapter.getItemCount() == 0) {
            mLoadDataVi.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            mProgress.setVisibility(View.VISIBLE);
        }
        // 刷新数据
        initGetBookHome(false);
        // False tells the caller this call went on to load the feed.
        return false;
    }

    /**
     * Forwards to the adapter when it exists. Calls made before initView creates it are ignored.
     */
    public void setBannerRoll(boolean isBannerRoll) {
        if (homeModularAdapter != null) {
            homeModularAdapter.setBannerRoll(isBannerRoll);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops banner auto-scrolling while the fragment is paused. onResume starts it again.
        setBannerRoll(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBannerRoll(true);
    }
}
