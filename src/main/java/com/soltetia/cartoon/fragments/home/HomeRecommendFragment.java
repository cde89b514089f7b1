/*
 * Shows the home recommendation list in a RecyclerView inside a SwipeToLoadLayout. onCreateView
 * attaches an adapter, starts getHome("") and registers pull-to-refresh, which repeats the same
 * load. getHome's callback first offers a cached GetHomeBean from the host activity, then on
 * success flattens each theme into typed rows with pkgList and installs a fresh HRecommendAdapter
 * holding them. Every callback path that ends a request clears the refresh spinner, and the host
 * activity is assumed to be a HomeActivity.
 */
package com.soltetia.cartoon.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.adapter.HRecommendAdapter;
import com.soltetia.cartoon.bean.GetHomeBean;
import com.soltetia.cartoon.bean.HomeBannerBean;
import com.soltetia.cartoon.bean.HomeThemeBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.entity.HomeBannerEntity;
import com.soltetia.cartoon.entity.HomeThemeEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.AppSettings;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

/**
 * Type codes are grouped in strings fenced by commas on both sides, and pkgList fences the theme's
 * code the same way before calling contains, so code 1 matches ",1,6,7,8," while a code such as 16
 * matches neither set.
 */
@Deprecated
public class HomeRecommendFragment extends Fragment {

    //漫画,
    public static final String VIEW_MANGAN = ",1,6,7,8,";
    //专题
    public static final String VIEW_TOPIC = ",2,";
    //分类
    public static final String VIEW_TYPE = ",3,";
    //活动
    public static final String VIEW_ACTIVITY = ",4,";
    //排行
    public static final String VIEW_RANK = ",5,";

    /**
     * Filled lazily by getAty; the cast throws ClassCastException when the hosting activity is not
     * a HomeActivity.
     */
    private HomeActivity mHomeActivity;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private HRecommendAdapter mAdapter;

    public static HomeRecommendFragment newInstance() {
        return new HomeRecommendFragment();
    }

    /**
     * The adapter is created on first use. Each loaded home replaces it in onSuccess, so a cached
     * and then a network result, or a refresh, do not show the rows twice.
     */
    private synchronized HRecommendAdapter getAdp() {
        if (mAdapter == null) {
            mAdapter = new HRecommendAdapter(getAty());
        }
        return mAdapter;
    }

    private HomeActivity getAty() {
        if (mHomeActivity == null) {
            // Before the fragment is attached getActivity gives null, so the cache stays null and
            // the next call tries again.
            mHomeActivity = ((HomeActivity) getActivity());
        }
        return mHomeActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAty()));
        // The adapter is attached before the first load; onSuccess sets a new one with the rows.
        recyclerView.setAdapter(getAdp());
        // First load, with the same empty version the refresh listener passes.
        getHome("");
        initListener();
        return view;
    }

    private void getHome(String version) {
        MangaApi.getHome(version, new MHRCallbackListener<GetHomeBean>() {
            @Override
            public void onCustomException(String code, String msg) {
                // Error, failure and onOver all stop the spinner, so a pull-to-refresh cannot stay
                // stuck whichever way the request ends.
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(HttpException result) {
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onOver() {
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public GetHomeBean onAsyncParsing(String result) throws HttpException {
                // Logs the raw response, then leaves parsing to the default implementation.
                AppLogger.info("result==" + result);
                return super.onAsyncParsing(result);
            }

            @Override
            public GetHomeBean onAsyncPreRequest() {
                // onSuccess does not read fromNetwork, so a cached bean and a network bean are
                // rendered the same way.
                return readGetHomeCache();
            }

            @Override
            public void onSuccess(GetHomeBean data, boolean fromNetwork) {
                if (data == null) {
                    // An empty result returns before the spinner and the host's progress are
                    // cleared here, leaving that to onOver.
                    return;
                }
                // One timestamp is shared by every banner built from this response.
                long timeMills = System.currentTimeMillis();
                //banner
                if (!StringUtils.isListEmpty(data.getBanners())) {
                    ArrayList<HomeBannerEntity> themeEntities = new ArrayList<HomeBannerEntity>();
                    for (HomeBannerBean theme : data.getBanners()) {
                        HomeBannerEntity themeEntity = new HomeBannerEntity(theme);
                        themeEntity.setCurTime(timeMills);
                        themeEntities.add(themeEntity);
                    }
                }
                // With no themes the current adapter and its rows stay as they were.
                if (!StringUtils.isListEmpty(data.getThemes())) {
                    ArrayList<HomeThemeEntity> themeEntities = new ArrayList<HomeThemeEntity>();
                    //start增加一个head
                    HomeThemeEntity himp = new HomeThemeEntity();
                    themeEntities.add(himp);
                    // The type is set after the add, which still changes the listed row because
                    // the list holds the same object; the head row is always at position 0.
                    himp.setViewType(HRecommendAdapter.ITEM_TYPE.TYPE_HEAD.ordinal());
                    //end自动增加一个head
                    for (HomeThemeBean theme : data.getThemes()) {
                        HomeThemeEntity themeEntity = new HomeThemeEntity(theme);
                        pkgList(themeEntity, themeEntities);
                    }
                    // A new adapter replaces the old one so rows from an earlier load are not kept
                    // next to the new ones.
                    mAdapter = new HRecommendAdapter(getAty());
                    recyclerView.setAdapter(mAdapter);
                    getAdp().append(themeEntities);
                    getAdp().notifyDataSetChanged();
                }
                // getAdp creates an adapter when none exists, so this check always passes and a
                // change is signalled even when no themes arrived.
                if (getAdp() != null) {
                    getAdp().notifyDataSetChanged();
                }
                getAty().dismissCircularProgress();
                // Marks the first home load as done in AppSettings once any non-null result has
                // been shown.
                AppSettings.setFirstHomeFragment(false);
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Turns one theme into its list rows: a manga code (1, 6, 7, 8) gives four rows (title,
     * one-item view, three-item view, more) and rank code 5 gives eleven (a title plus ten rank
     * rows). Any other code, or a null argument, adds nothing.
     */
    private void pkgList(HomeThemeEntity theme, ArrayList<HomeThemeEntity> themeEntities) {
        if (theme == null || themeEntities == null) {
            return;
        }
        //漫画
        if (VIEW_MANGAN.contains("," + theme.getType() + ",")) {
            HomeThemeEntity title = new HomeThemeEntity();
            title.setType(theme.getType());
            title.setId(theme.getId());
            title.setAllowRefresh(theme.getAllowRefresh());
            title.setViewType(HRecommendAdapter.ITEM_TYPE.TYPE_MANGA_TITLE.ordinal());
            title.setMangaTheme(theme.getMangaTheme());
            themeEntities.add(title);
            // Each row gets its own copy of type, id, refresh flag and mangaTheme, so it can be
            // drawn without looking at its neighbours.
            HomeThemeEntity one = new HomeThemeEntity();
            one.setType(theme.getType());
            one.setId(theme.getId());
            one.setAllowRefresh(theme.getAllowRefresh());
            one.setViewType(HRecommendAdapter.ITEM_TYPE.TYPE_ONE_MANGAVIEW.ordinal());
            one.setMangaTheme(theme.getMangaTheme());
            themeEntities.add(one);
            HomeThemeEntity three = new HomeThemeEntity();
            three.setType(theme.getType());
            three.setId(theme.getId());
            three.setAllowRefresh(theme.getAllowRefresh());
            three.setViewType(HRecommendAdapter.ITEM_TYPE.TYPE_THREE_MANGAVIEW.ordinal());
            three.setMangaTheme(theme.getMangaTheme());
            themeEntities.add(three);
            // The more row carries only its view type; no theme data is copied into it.
            HomeThemeEntity more = new HomeThemeEntity();
            more.setViewType(HRecommendAdapter.ITEM_TYPE.TYPE_MORE.ordinal());
            themeEntities.add(more);
        }
        //排行
        else if (VIEW_RANK.contains("," + theme.getType() + ",")) {
            HomeThemeEntity title = new HomeThemeEntity();
            title.setType(theme.getType());
            title.setId(theme.getId());
            title.setAllowRefresh(theme.getAllowRefresh());
            title.setViewType(HRecommendAdapter.ITEM_TYPE.TYPE_RANK_TITLE.ordinal());
            title.setRankTheme(theme.getRankTheme());
            themeEntities.add(title);
            // The count is fixed at ten whatever rankTheme holds, and all ten rows point at the
            // same rankTheme object.
            for (int i = 0; i < 10; i++) {
                HomeThemeEntity item = new HomeThemeEntity();
                item.setViewType(HRecommendAdapter.ITEM_TYPE.TYPE_RANK.ordinal());
                item.setRankTheme(theme.getRankTheme());
                themeEntities.add(item);
            }
        }
    }

    private GetHomeBean readGetHomeCache() {
        // The object stored under this key is cast to GetHomeBean; an object of another type would
        // throw ClassCastException here.
        return (GetHomeBean) getAty().readCacheObject("homefragment_getHome");
    }

    private void initListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the whole home, and its onSuccess installs a new adapter in
                // place of the current rows.
                getHome("");
            }
        });
    }

}
