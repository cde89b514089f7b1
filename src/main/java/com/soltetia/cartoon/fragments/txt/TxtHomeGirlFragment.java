/*
 * Builds a vertical home feed of novel sections and fills it from one home request. initView sets
 * up the RecyclerView, adapter and pull-to-refresh, then initData starts the first load; after
 * that, only pull-to-refresh reloads the feed. Every successful response empties sectionsList, and
 * setHomeData rebuilds it in order: an optional banner row, an optional menu row, then one row per
 * usable server section. sectionsList is the single list instance handed to the adapter, so it is
 * changed in place rather than replaced.
 */
package com.soltetia.cartoon.fragments.txt;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.txt.TxtHomeAdapter;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.bean.txt.TxtHomeBean;
import com.soltetia.cartoon.bean.txt.TxtHomeBookSectionBean;
import com.soltetia.cartoon.bean.txt.TxtHomeRankSectionBean;
import com.soltetia.cartoon.bean.txt.TxtHomeRecommendSectionBean;
import com.soltetia.cartoon.bean.txt.TxtHomeTopicSectionBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.txt.TxtHomeBannerEntity;
import com.soltetia.cartoon.entity.txt.TxtHomeEntity;
import com.soltetia.cartoon.entity.txt.TxtHomeMenusEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TxtHomeGirlFragment extends BaseFragment {

    /**
     * Fixed type argument sent with every getBookHome request; the cache calls used with it are
     * the girl-home ones.
     */
    private final int type = 2;
    private RecyclerView mTxtHomeRecycler;
    private TxtHomeAdapter txtHomeAdapter;
    /**
     * Holds the banner section built by the latest setHomeData call that had banners. A later
     * response with no banners does not reset it.
     */
    private TxtHomeBannerEntity BannerSection;
    /**
     * Created once in initData and handed to the adapter. onSuccess clears it and setHomeData
     * appends to it, so it must not be reassigned after initData.
     */
    private List<TxtHomeEntity> sectionsList;
    private RefreshLayout refreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.txt_fragment_boy;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView(View view) {
        mTxtHomeRecycler = view.findViewById(R.id.recycler_txt_home);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mTxtHomeRecycler.setLayoutManager(linearLayoutManager);
        txtHomeAdapter = new TxtHomeAdapter(getActivity(), getChildFragmentManager());
        mTxtHomeRecycler.setAdapter(txtHomeAdapter);
        mTxtHomeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are computed per child from its adapter position, so only the row at
                // position 1, the one right after the first row, is changed.
                int pos = parent.getChildAdapterPosition(view);
                // A negative top offset pulls the row up by the space_43 dimension, so it draws
                // over the bottom of the row above it.
                if (pos == 1) {
                    //第二项上移，与Banner重叠
                    outRect.top = (int) -getResources().getDimension(R.dimen.space_43);
                }
            }
        });
        // Each vertical scroll delta is forwarded to the parent fragment. The cast means this
        // fragment must be hosted inside a TxtFragment, or the first scroll throws
        // ClassCastException.
        mTxtHomeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((TxtFragment) getParentFragment()).calculatePercent(dy);
            }
        });
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        // initData needs refreshLayout and txtHomeAdapter, so it must run after both are assigned
        // above.
        initData();
    }


    private void initData() {
        // Refresh is the only reload path. setDisableContentWhenRefresh blocks interaction with
        // the list while a refresh runs.
        refreshLayout.setEnableLoadMore(false);//不做加载更多
        refreshLayout.setDisableContentWhenRefresh(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBookHome(true);
            }
        });

        sectionsList = new ArrayList<>();
        // The adapter gets the empty list before any data exists, so the feed starts blank until
        // the first response arrives.
        txtHomeAdapter.notifyAdapter(sectionsList);
        // The first load passes false, which lets onAsyncPreRequest supply the cached bean;
        // pull-to-refresh passes true.
        getBookHome(false);
    }

    /**
     * isRefresh decides only whether the refresh header must be closed and whether the cache is
     * read before the request; parsing is the same in both cases.
     */
    private void getBookHome(final boolean isRefresh) {
        MangaApi.getBookHome(type, new MHRCallbackListener<TxtHomeBean>() {
            // Both error callbacks close the refresh header as failed only during a refresh. A
            // failed first load leaves the list empty and does nothing else.
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onFailure(HttpException exception) {
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);
                }
            }

            // During a refresh this returns null, so no cached copy is offered. Otherwise it
            // returns whatever getGirlHomeBook holds, which may itself be null.
            @Override
            public TxtHomeBean onAsyncPreRequest() {
                if (isRefresh) {
                    return null;
                }
                return CartoonCache.getGirlHomeBook();
            }

            // Each non-null result is stored with saveGirlHomeBook; a null result leaves the
            // previous cache untouched.
            @Override
            public void onAsyncPreSuccess(TxtHomeBean result) {
                if (null == result){
                    return;
                }
                CartoonCache.saveGirlHomeBook(result);
            }

            // isNetWork is not read, so results from either source are rendered the same way.
            @Override
            public void onSuccess(TxtHomeBean result, boolean isNetWork) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }
                // The list is cleared and the adapter notified before setHomeData runs. A null
                // result therefore leaves the feed empty, because setHomeData returns before its
                // own notifyAdapter call.
                sectionsList.clear();
                txtHomeAdapter.notifyDataSetChanged();
                setHomeData(result);
            }

            @Override
            public void onOver() {

            }
        });
    }

    /**
     * Row order in the feed follows append order: banner, menus, then sections in server order. An
     * empty or absent block adds no row.
     */
    private void setHomeData(TxtHomeBean result) {
        if (result == null)
            return;

        //Banner板块
        if (!StringUtils.isListEmpty(result.getBanners())) {
            // Null entries in the banner list are skipped, so three banners with one null give a
            // banner row holding two entries.
            BannerSection = new TxtHomeBannerEntity();
            ArrayList<TxtHomeBannerEntity.BannerEntity> listBanner = new ArrayList<>();
            for (TxtHomeBean.Banner banner : result.getBanners()) {
                if (null == banner) {
                    continue;
                }
                // BannerEntity is an inner class, so each instance is created through
                // BannerSection and bound to that section.
                listBanner.add(BannerSection.new BannerEntity(banner));
            }
            BannerSection.setBanner(true);//Banner板块判断
            BannerSection.setBannerEntities(listBanner);

            TxtHomeEntity entity = new TxtHomeEntity();
            entity.setBannerSection(BannerSection);
            entity.setType(TxtHomeAdapter.TYPE_BANNER);
            sectionsList.add(entity);
        }

        //菜单板块
        if (!StringUtils.isListEmpty(result.getMenus())) {
            // The menu items are copied one by one into a new raw ArrayList, and that new list,
            // not the bean's own, is passed to setMenus.
            ArrayList listMenus = new ArrayList<>();
            listMenus.clear();
            for (int i = 0; i < result.getMenus().size(); i++) {
                listMenus.add(result.getMenus().get(i));
            }

            TxtHomeMenusEntity entity = new TxtHomeMenusEntity();
            entity.setMenus(listMenus);

            TxtHomeEntity entitys = new TxtHomeEntity();
            entitys.setMenusEntity(entity);
            entitys.setType(TxtHomeAdapter.TYPE_MENUS);
            sectionsList.add(entitys);
        }
        //书籍、话题、排行、推荐板块
        if (result.getSections() != null) {
            List<TxtHomeBean.Section> listSections = result.getSections();
            for (int i = 0; i < listSections.size(); i++) {
                int sectionType = listSections.get(i).getType();
                switch (sectionType) {
                    case 1:
                        TxtHomeBookSectionBean bookSection = listSections.get(i).getBookSection();
                        // A section whose item list is empty or null is skipped before an entity
                        // is built.
                        if (StringUtils.isListEmpty(bookSection.getItems()))
                            break;
                        TxtHomeEntity entity = new TxtHomeEntity();
                        // showType chooses the row layout: 0 gives cover, 2 splicing and 4
                        // image-text. Any other value builds an entity that is never added, so the
                        // section is dropped.
                        if (bookSection.getShowType() == 0) {
                            entity.setId(listSections.get(i).getId());
                            entity.setBookSection(bookSection);
                            entity.setType(TxtHomeAdapter.TYPE_BOOK_SECTION_COVER);
                            sectionsList.add(entity);
                        } else if (bookSection.getShowType() == 2) {
                            entity.setId(listSections.get(i).getId());
                            entity.setBookSection(bookSection);
                            entity.setType(TxtHomeAdapter.TYPE_BOOK_SECTION_SPLICING);
                            sectionsList.add(entity);
                        } else if (bookSection.getShowType() == 4) {
                            entity.setId(listSections.get(i).getId());
                            entity.setBookSection(bookSection);
                            entity.setType(TxtHomeAdapter.TYPE_BOOK_SECTION_IMAGE_TEXT);
                            sectionsList.add(entity);
                        }
                        break;
                    case 2:
                        TxtHomeTopicSectionBean topicSection = listSections.get(i).getTopicSection();
                        if (StringUtils.isListEmpty(topicSection.getItems()))
                            break;
                        TxtHomeEntity entity1 = new TxtHomeEntity();
                        entity1.setId(listSections.get(i).getId());
                        entity1.setTopicSection(topicSection);
                        entity1.setType(TxtHomeAdapter.TYPE_TOPIC_SECTION);
                        sectionsList.add(entity1);
                        break;
                    case 3:
                        TxtHomeRankSectionBean rankSection = listSections.get(i).getRankSection();
                        if (StringUtils.isListEmpty(rankSection.getItems()))
                            break;
                        TxtHomeEntity entity2 = new TxtHomeEntity();
                        entity2.setId(listSections.get(i).getId());
                        entity2.setRankSection(rankSection);
                        entity2.setType(TxtHomeAdapter.TYPE_RANK_SECTION);
                        sectionsList.add(entity2);
                        break;
                    case 4:
                        TxtHomeRecommendSectionBean recommendSection = listSections.get(i).getRecommendSection();
                        if (StringUtils.isListEmpty(recommendSection.getItems()))
                            break;
                        TxtHomeEntity recommendEntity = new TxtHomeEntity();
                        recommendEntity.setId(listSections.get(i).getId());
                        recommendEntity.setRecommendSection(recommendSection);
                        recommendEntity.setType(TxtHomeAdapter.TYPE_RECOMMEND_SECTION);
                        sectionsList.add(recommendEntity);
                        break;
                }
            }
        }
        // One notifyAdapter call after all appends hands the rebuilt list to the adapter.
        txtHomeAdapter.notifyAdapter(sectionsList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is created in initView, so the null check covers destruction before the view
        // was built.
        if (txtHomeAdapter != null) {
            txtHomeAdapter.onDestroy();
        }
    }
}
