/*
 * Shows one home-page tab as a vertical list of modules and keeps it in step with login and VIP
 * state. Data comes first from HomeEntityBuilder.sectionCache. If that is empty,
 * MangaApi.getHomeV3 is called: it may start from disk-cached text, saves each raw response,
 * converts the bean into entities and stores them in sectionCache, and setHomeBaseEntities then
 * fills the adapter. Scroll and refresh state go to the parent HomeFragment through
 * OffsetCallback. Setup order matters: onCreateView restores type, then onViewCreated runs
 * initView before initListeners, because the listeners use the views that initView finds.
 */
package com.soltetia.cartoon.fragments.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brinotor.http.util.FastJsonTools;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.control.AdControl;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetHomeV2Bean;
import com.soltetia.cartoon.bean.ad.MultiBannerAdBean;
import com.soltetia.cartoon.bean.ad.MultiBannerAds;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ExposureTracker;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.HRefreshHeaderView;
import com.soltetia.cartoon.common.view.MyRecyclerView;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.entity.HomeBaseEntity;
import com.soltetia.cartoon.entity.ScrollInfo;
import com.soltetia.cartoon.fragments.HomeFragment;
import com.soltetia.cartoon.fragments.home.viewholder.HomeDissertationViewHolder;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.utils.AppContextUtils;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 首页模块化框架
 */
public class HomeModularFragment extends Fragment {
	
	/**
	 * Static, so it is shared by every instance. initView and setHomeBaseEntities set it to true,
	 * and refreshLoginType rebuilds the adapter list once and then resets it to false for all
	 * instances.
	 */
	public static boolean IS_VIP_REFRESH = false;
    //模块首页的类型
    private int type;
    
    //初始化时是否显示无数据布局
    private boolean isNoData = false;
    
    //是否自动轮训头部轮播广告
    private boolean isBannerRoll;
    
    //数据为空时展示的布局
    private View mLoadDataVi;

    /**
     * These three views sit inside mLoadDataVi. noData switches from the progress view to the
     * no-data view, and mErrorRefresh is the retry button.
     */
    private View mProgress;
    private View mNoData;
    private View mErrorRefresh;
    private HRefreshHeaderView mRefershHeadView;
    private MyRecyclerView mContentRv;
    /**
     * Kept so that initListeners can attach it to swipeToLoadLayout. initView sets it before
     * initListeners runs.
     */
    private OnRefreshListener onRefreshListener;

    /**
     * True when the last scroll delta dy was zero or positive. It is sent with every scroll-state
     * change.
     */
    private boolean mScrollUp = true;
    
    //列表滚动与刷新状态回调
    private OffsetCallback mOffsetCallback;
    private SwipeToLoadLayout swipeToLoadLayout;

    /**
     * The list last passed to setHomeBaseEntities. refreshLoginType rebuilds the adapter from it.
     */
    private ArrayList<HomeBaseEntity> mHomeBaseEntities;
    private HomeModularAdapter homeModularAdapter;
    
    /**
     * The touch listener in initView returns this value, so while it is true every touch on the
     * list is consumed.
     */
    private boolean mIsRefreshing; //刷新中为true，此时拦截列表触摸
    /**
     * Lock that covers both the rank-ad removal and the posted adapter notifications that later
     * clear mIsRefreshing.
     */
    private final Object objectSyn = new Object();

    private ExternalViewPager mContainerVp;
    
    /**
     * homeFragment and mContainerVp are held only in fields. Only type and isBannerRoll are
     * carried through onSaveInstanceState, and type must be set separately with setType.
     */
    public static HomeModularFragment newInstance(ExternalViewPager container, HomeFragment homeFragment) {
        HomeModularFragment f = new HomeModularFragment();
        f.homeFragment= homeFragment;
        f.mContainerVp = container;
        return f;
    }

    /**
     * Used only in onAsyncCustomData, to show the first-novel tip while it is visible.
     */
    private HomeFragment homeFragment;
    /**
     * 根据列表数据显示或隐藏加载布局
     */
    private void loadDataView() {
        // A missing adapter (no data has arrived yet) and an empty list both count as no data.
        if (homeModularAdapter == null || StringUtils.isListEmpty(homeModularAdapter.getList())) {
            mLoadDataVi.setVisibility(View.VISIBLE);
            noData();
        } else {
            mLoadDataVi.setVisibility(View.GONE);
        }
    }
    
    /**
     * 首页刷新
     *
     * @param isUpData 为true时跳过本地缓存
     */
    public void initGetHome(final int type, final boolean isUpData) {
        // Hooks in the order the code uses them: onAsyncPreRequest may supply a cached bean,
        // onAsyncPreOriginal stores the raw response text, onAsyncCustomData turns a bean into the
        // entity list, and onCustomData receives that list or null.
        MangaApi.getHomeV3(type, new MHRCallbackListener<GetHomeV2Bean>() {
        	
            @Override
            public void onCustomData(Object data, boolean isNetCache) {
                if (data == null) {
                    loadDataView();
                    setEndRefreshing();
                    return;
                }
                // The Object is the entity list that onAsyncCustomData returned.
                ArrayList list = (ArrayList) data;
                // The refresh animation is stopped before the new list replaces the current one.
                setEndRefreshing();
                //只要数据不为空，就进行切换(缓存首页和联网首页都执行)
                setHomeBaseEntities(list);
            }
            
            @Override
            public void onCustomException(String error, String message) {
                loadDataView();
                setEndRefreshing();
            }
            
            @Override
            public void onFailure(HttpException e) {
                e.printStackTrace();
                loadDataView();
                setEndRefreshing();
            }
            
            @Override
            public GetHomeV2Bean onAsyncPreRequest() {
                // A forced refresh (pull to refresh) skips the disk cache by returning null here.
                if (isUpData) {
                    return null;
                }
                // One cache slot per tab. For example, type 3 reads key "new_getHomeV2_3", the
                // same key that onAsyncPreOriginal writes.
                String body = ChapterCacheStore.readCacheText("new_getHomeV2_" + type);
                // Blank cached text is not parsed; null is returned instead.
                if (!StringUtils.isBlank(body)) {
                    return FastJsonTools.fromJson(body, GetHomeV2Bean.class);
                }
                return null;
            }
            
            @Override
            public void onAsyncPreOriginal(String originalResult) {
                ChapterCacheStore.writeCacheText(originalResult, "new_getHomeV2_" + type);
            }
            
            @Override
            public Object onAsyncCustomData(final GetHomeV2Bean bean, boolean isNetCache) {
            	AppLogger.error("AdControl onAsyncCustomData ------");
                // Returning null makes onCustomData show the no-data panel.
                if (bean == null) {
                    return null;
                }
                // The tip is shown only while the parent is visible, and it is told whether the
                // bean came from cache.
                if (homeFragment != null && homeFragment.isVisible()){
                    homeFragment.showFirstNovelTip(bean,isNetCache,type);
                }

                // 处理首页横幅广告
                MultiBannerAds multiBannerAds = bean.getNewBannerAd();
                if (multiBannerAds != null) {
                    AppLogger.error("AdControl onSuccess jsonString \n" + FastJsonTools.toJson(multiBannerAds));
                    ArrayList<MultiBannerAdBean> ads = multiBannerAds.getAds();
                    // Only non-empty ad lists are passed to AdControl.
                    if (!StringUtils.isListEmpty(ads)) {
                        AdControl.recordBannerAdControls(ads);
                    }
                }

                ArrayList<HomeBaseEntity> mList = HomeEntityBuilder.buildEntities(bean);
                // Cached by type in memory, so a later initView for the same type skips the
                // request.
                HomeEntityBuilder.sectionCache.put(type, mList);
                return mList;
            }
            
            @Override
            public void onOver() {
            }
        });
    }
    
    protected int getLayoutId() {
    	return R.layout.frg_home_modular;
    }
    
    protected void initListeners() {
        mLoadDataVi.setOnClickListener(null);
        swipeToLoadLayout.setOnRefreshListener(onRefreshListener);
        // The header's onReset is forwarded as onRelease, and its onPrepare as onPrepare.
        mRefershHeadView.setmOffsetCallback(new HRefreshHeaderView.OffsetCallback() {
            @Override
            public void onReset() {
                if (mOffsetCallback != null) {
                    mOffsetCallback.onRelease();
                }
            }

            @Override
            public void onPrepare() {
                if (mOffsetCallback != null) {
                    mOffsetCallback.onPrepare();
                }
            }
        });

        mContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                mScrollUp = dy >= 0;
                if (mOffsetCallback != null) {
                    mOffsetCallback.onScrolled(dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                // Only the idle and dragging states report whether the list can still scroll
                // toward the top; settling reports nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mOffsetCallback != null) {
                        mOffsetCallback.setCanScrollUp(canChildScrollUp());
                    }
                } else if (newState ==  RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (mOffsetCallback != null) {
                        mOffsetCallback.setCanScrollUp(canChildScrollUp());
                    }
                }
                // Posted on every state change, even when no callback is set.
                LiveEventBus.get("page_event_home")
                        .post(new ScrollInfo(mScrollUp, newState));
            }
        });

        ExposureTracker tracker = new ExposureTracker();
        tracker.attachRecyclerView(mContentRv, (isExposed, position) -> {
            if (isExposed) {
                // Bounds check against the list size before getItemViewType. Only dissertation
                // modules report an exposure.
                if (homeModularAdapter.getList() == null || homeModularAdapter.getList().size() <= position) {
                    return;
                }
                int viewType = homeModularAdapter.getItemViewType(position);
                if (viewType == HomeModularAdapter.ITEM_TYPE.TYPE_DISSERTATION.ordinal()) {
                    HomeDissertationViewHolder holder = (HomeDissertationViewHolder) mContentRv
                            .findViewHolderForAdapterPosition(position);
                    // The holder is null when that position is not laid out.
                    if (holder != null) {
                        holder.reportData();
                    }
                }
            }
        });

    }

    /**
     * With no callback it returns true, with no list it returns false, and on an exception it
     * returns true. Direction -1 means toward the top, so a list resting at its first item returns
     * false.
     */
    public boolean canChildScrollUp() {
        if (mOffsetCallback == null) {
            return true;
        }
        if (mContentRv == null) {
            return false;
        }
        try {
            return ViewCompat.canScrollVertically(mContentRv, -1);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 特殊UI刷新：通知移除项并刷新其后的所有项
     */
    private void specialUpdate(final int currentItem) {
        // The notifications run in a later message, after the removal has finished. For example,
        // removing index 2 from a list now holding 5 items notifies a removal at 2 and changes at
        // 2 through 4. Exceptions are ignored, and mIsRefreshing is cleared in either case, which
        // re-enables touch.
        new Handler().post(() -> {
            synchronized (objectSyn) {
                try {
                    homeModularAdapter.notifyItemRemoved(currentItem);
                    for (int i = currentItem; i < homeModularAdapter.getItemCount(); i++) {
                        homeModularAdapter.notifyItemChanged(i);
                    }
                } catch (Exception ignored) {
                }
                mIsRefreshing = false;
            }
        });
    }

    private void vipLayout () {
        // With the callback cleared, onResume asks the parent HomeFragment to set it again.
        mOffsetCallback = null;
    }
    
    private void vipTop(boolean vip) {
        if (swipeToLoadLayout != null && swipeToLoadLayout.getLayoutParams() != null) {
            // Assumes swipeToLoadLayout sits in a RelativeLayout. The top margin is space_44 when
            // vip is true and 0 otherwise.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) swipeToLoadLayout.getLayoutParams();
            int topMargin = 0;
            if (vip) {
                topMargin = (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_44);
            }
            lp.setMargins(0, topMargin, 0, 0);
            swipeToLoadLayout.setLayoutParams(lp);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void initView(View view) {
        // Makes the first refreshLoginType after data arrives rebuild the list.
        IS_VIP_REFRESH = true;
        mLoadDataVi = view.findViewById(R.id.ll_load_data);
        mProgress = view.findViewById(R.id.ll_progress);
        mNoData = view.findViewById(R.id.ll_no_data);
        mErrorRefresh = view.findViewById(R.id.iv_error_refresh);
        mRefershHeadView = view.findViewById(R.id.swipe_refresh_header);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        mContentRv = view.findViewById(R.id.swipe_target);
        mContentRv.setLayoutManager(new MyLinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        // 刷新过程中拦截列表的触摸事件
        mContentRv.setOnTouchListener((v, event) -> mIsRefreshing);
        // Starts with the loading panel and progress shown until data arrives.
        mLoadDataVi.setVisibility(View.VISIBLE);
        mNoData.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
        if (isNoData) {
            noData();
            isNoData = false;
        }
        //优先使用内存缓存，缓存为空时再请求数据
        ArrayList<HomeBaseEntity> mList = HomeEntityBuilder.sectionCache.get(type);
        if (!StringUtils.isListEmpty(mList)) {
            setHomeBaseEntities(mList);
        } else {
            initGetHome(type, false);
        }

        // Pull to refresh always asks the network and bypasses the disk cache.
        setOnRefreshListener(() -> initGetHome(type, true));
    }
    
    /**
     * 设置为没有数据，需要显示刷新按钮
     */
    public void noData() {
        mLoadDataVi.setVisibility(View.VISIBLE);
        mNoData.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        // Each call replaces the click listener. A click does nothing when no callback is set;
        // otherwise it asks for a reload and shows progress again.
        mErrorRefresh.setOnClickListener(v -> {
            if (mOffsetCallback != null) {
                mOffsetCallback.onReload(this);
                mNoData.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
            }
        });
    }
    
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same keys that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("pageType");
            isBannerRoll = savedInstanceState.getBoolean("isBannerRoll");
        }
        return inflater.inflate(getLayoutId(), container, false);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // This runs first, so if it clears mOffsetCallback, the check below asks the parent to
        // register it again.
        refreshLoginType();
        if (mOffsetCallback == null) {
            if (getParentFragment() != null && getParentFragment() instanceof HomeFragment) {
                ((HomeFragment) getParentFragment()).setChildOffsetCallback(HomeModularFragment.this);
            }
        }
    }

    private void refreshLoginType(){
        if (StringUtils.isListEmpty(mHomeBaseEntities)) {
            return;
        }
        // The rest of the method applies only to lists that contain a VIP login module.
        boolean isHasHeader = false;
        for (HomeBaseEntity item : mHomeBaseEntities) {
            HomeModularAdapter.ITEM_TYPE viewType = item.getItemType();
            if (viewType == HomeModularAdapter.ITEM_TYPE.TYPE_VIP_LOGIN) {
                isHasHeader = true;
                break;
            }
        }
        if (!isHasHeader) {
            return;
        }

        // Top padding equals the status bar height.
        int vipHeight = ScreenUtils.getStatusBarHeight(
                AppContextUtils.getAppContext());
        swipeToLoadLayout.setPadding(0, vipHeight, 0, 0);
        // The list is rebuilt once each time the flag is set.
        if (IS_VIP_REFRESH) {
            if (homeModularAdapter != null) {
                if (!StringUtils.isListEmpty(mHomeBaseEntities)) {
                    homeModularAdapter.clear();
                    homeModularAdapter.append(mHomeBaseEntities);
                }
                // Removes the login entry for a logged-in user (id not -1) whose isVip is 1 and
                // whose vipStatus is not 1. Matching items are collected first and then removed,
                // so the list is not changed while it is being iterated.
                if (UserSession.getLoginUserId() != -1 && UserSession.getVip() != null
                        && UserSession.getVip().getIsVip() == 1 && UserSession.getVip().getVipStatus() != 1) {
                    //移除会员登录入口
                    if (!StringUtils.isListEmpty(homeModularAdapter.getList())) {
                        ArrayList<HomeBaseEntity> mList = new ArrayList<>();
                        for (HomeBaseEntity item : homeModularAdapter.getList()) {
                            if (item.getItemType() == HomeModularAdapter.ITEM_TYPE.TYPE_VIP_LOGIN) {
                                mList.add(item);
                            }
                        }
                        for (HomeBaseEntity item : mList) {
                            homeModularAdapter.getList().remove(item);
                        }
                    }
                }
                // Called even when nothing was removed, so the rebuilt list is shown.
                homeModularAdapter.notifyDataSetChanged();
            }
            IS_VIP_REFRESH = false;
        }

        // Calls the callback's onReset, then sets the top margin, then clears the callback.
        if (mOffsetCallback != null) {
            mOffsetCallback.onReset();
        }
        vipTop(true);
        vipLayout();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageType", type);
        outState.putBoolean("isBannerRoll", isBannerRoll);
    }
    
    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        // The views must be found before listeners are attached to them.
        initView(view);
        initListeners();
    }

    /**
     * 设置头部轮播是否自动滚动
     */
    public void setBannerRoll(boolean isScroll) {
        // Stored so that an adapter created later picks it up in setHomeBaseEntities.
        isBannerRoll = isScroll;
        if (homeModularAdapter != null) {
            homeModularAdapter.setBannerRoll(isScroll);
        }
    }
    
    /**
     * 终止刷新动画
     */
    public void setEndRefreshing() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * 填充首页模块数据
     */
    public void setHomeBaseEntities(ArrayList<HomeBaseEntity> homeBaseEntities) {
        // The adapter is created lazily. Without an activity the data is dropped and nothing is
        // shown.
        if (homeModularAdapter == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            homeModularAdapter = new HomeModularAdapter(activity,this);
        }
        homeModularAdapter.setContainerVp(mContainerVp);
        mContentRv.setAdapter(homeModularAdapter);
        homeModularAdapter.setBannerRoll(isBannerRoll);
        // Finds the ad by identity (==), not equals. It blocks touch and stops scrolling before
        // removing the ad, then posts the adapter notifications. For example, an ad found at index
        // 4 goes to specialUpdate(4).
        homeModularAdapter.setRankAdListener(bean -> {
            synchronized (objectSyn) {
                mIsRefreshing = true;
                mContentRv.stopScroll();
                int curIndex = -1;
                for (int i = 0; i < homeModularAdapter.getList().size(); i++) {
                    if (homeModularAdapter.getList().get(i) == bean) {
                        curIndex = i;
                        break;
                    }
                }
                homeModularAdapter.getList().remove(bean);
                if (curIndex != -1) {
                    specialUpdate(curIndex);
                } else { //未找到时从头刷新
                    new Handler().post(() -> {
                        synchronized (objectSyn) {
                            homeModularAdapter.notifyDataSetChanged();
                            mIsRefreshing = false;
                        }
                    });
                }
            }
        });

        if (mLoadDataVi != null) {
            mLoadDataVi.setVisibility(View.GONE);
        }
        // Clear followed by append replaces the content instead of adding to it.
        homeModularAdapter.clear();
        homeModularAdapter.append(homeBaseEntities);
        if (mContentRv != null) {
            mContentRv.swapAdapter(homeModularAdapter, true);
        }
        // Forces refreshLoginType to rebuild the list from the new data.
        IS_VIP_REFRESH = true;
        mHomeBaseEntities = homeBaseEntities;
        refreshLoginType();

    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        // Before the view exists the listener is only stored; initListeners attaches it later.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setOnRefreshListener(onRefreshListener);
        }
    }
    
    public int getType() {
        return type;
    }
    
    /**
     * Must be called before the view is created, because initView uses type for both the cache
     * lookup and the request. It defaults to 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 列表滚动与刷新状态回调
     */
    public interface OffsetCallback {
        /**
         * 恢复初始状态
         */
        void onReset();

        /**
         * 释放刷新
         */
        void onRelease();

        /**
         * 准备刷新
         */
        void onPrepare();

        /**
         * 列表滚动
         */
        void onScrolled(int offset);
        /**
         * 重新加载数据
         */
        void onReload(HomeModularFragment fragment);

        /**
         * Receives canChildScrollUp when the list becomes idle or starts a drag.
         */
        void setCanScrollUp(boolean canScrollUp);
    }

    /**
     * A non-null value stops onResume from asking the parent to register again.
     */
    public void setmOffsetCallback(OffsetCallback offsetCallback) {
        this.mOffsetCallback = offsetCallback;
    }
}
