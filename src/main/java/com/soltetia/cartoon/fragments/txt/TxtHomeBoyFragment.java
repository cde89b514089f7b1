/*
 * Loads a home page of book sections for request type 1 and shows it in a pull-to-refresh list.
 * The first load offers cached data from CartoonCache, and every non-null response is saved back
 * there. Pull-to-refresh skips the cache and closes the refresh indicator with the result.
 * setHomeData flattens each response into one TxtHomeEntity per row, tagged with a TxtHomeAdapter
 * view type. The list's vertical scroll is forwarded to the parent TxtFragment, which uses it to
 * tint its title bar.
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
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.txt.TxtHomeBannerEntity;
import com.soltetia.cartoon.entity.txt.TxtHomeEntity;
import com.soltetia.cartoon.entity.txt.TxtHomeMenusEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.brinotor.http.exception.HttpException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TxtHomeBoyFragment extends BaseFragment {

    private RecyclerView mTxtHomeRecycler;
    /**
     * Rows given to the adapter; the same list is cleared and refilled on each response.
     */
    private List<TxtHomeEntity> sectionsList;
    private TxtHomeBannerEntity BannerSection;
    private TxtHomeAdapter txtHomeAdapter;
    private RefreshLayout refreshLayout;

    private final int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.txt_fragment_boy;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView(View rootView) {
        mTxtHomeRecycler = rootView.findViewById(R.id.recycler_txt_home);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mTxtHomeRecycler.setLayoutManager(linearLayoutManager);

        txtHomeAdapter = new TxtHomeAdapter(getActivity(), getChildFragmentManager());
        mTxtHomeRecycler.setAdapter(txtHomeAdapter);

        mTxtHomeRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The second row gets a negative top offset of space_43, so it is drawn
                // overlapping the bottom of the first row.
                if (parent.getChildAdapterPosition(view) == 1) {

                    outRect.top = (int) -getResources().getDimension(R.dimen.space_43);
                }
            }
        });

        // Forwards every vertical scroll delta to the parent's calculatePercent. The cast requires
        // this fragment to be nested inside a TxtFragment.
        mTxtHomeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((TxtFragment) getParentFragment()).calculatePercent(dy);
            }
        });

        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);

        // initData uses refreshLayout, so it must run after the lookup above.
        initData();
    }

    @Override
    protected void initListeners() {

    }

    private void initData() {
        // Refresh only: load-more is off, and the content is disabled while a refresh runs.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getBookHome(true);
            }
        });

        sectionsList = new ArrayList<>();
        // Binds an empty list first so the adapter holds sectionsList before any data arrives.
        txtHomeAdapter.notifyAdapter(sectionsList);

        getBookHome(false);
    }

    /**
     * showFail is true only for pull-to-refresh. It turns off the cache and makes the callbacks
     * close the refresh indicator with success or failure.
     */
    private void getBookHome(final boolean showFail) {
        MangaApi.getBookHome(type, new MHRCallbackListener<TxtHomeBean>() {

            @Override
            public TxtHomeBean onAsyncPreRequest() {
                // A refresh returns null so only network data is used; the first load offers the
                // saved copy.
                if (showFail) {
                    return null;
                }
                return CartoonCache.getBoyHomeBook();
            }

            @Override
            public void onAsyncPreSuccess(final TxtHomeBean result) {
                if (result == null) {
                    return;
                }

                // Non-null responses are kept as the cache for the next first load.
                CartoonCache.saveBoyHomeBook(result);
            }

            @Override
            public void onCustomException(String errCode, final String errMsg) {
                if (showFail) {
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (showFail) {
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(TxtHomeBean result, boolean isCache) {
                if (showFail) {
                    refreshLayout.finishRefresh();
                }

                // Clears and notifies before rebuilding, so stale rows are dropped even when
                // setHomeData returns early on a null result.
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
     * Appends rows in a fixed order: banner, then menus, then server sections in their given
     * order. For example, banners present, no menus and sections [book with showType 2, rank with
     * no items] give two rows: the banner and the splicing book section.
     */
    private void setHomeData(TxtHomeBean result) {
        if (result == null) {
            return;
        }
        if (!StringUtils.isListEmpty(result.getBanners())) {
            BannerSection = new TxtHomeBannerEntity();
            ArrayList<TxtHomeBannerEntity.BannerEntity> bannerEntities = new ArrayList<>();
            for (TxtHomeBean.Banner banner :
                    result.getBanners()) {
                // Null banners are skipped; if all of them are null, the banner row is still added
                // with an empty list.
                if (banner == null) {
                    continue;
                }

                // BannerEntity is an inner class, so each one is created through, and bound to,
                // this BannerSection.
                bannerEntities.add(BannerSection.new BannerEntity(banner));
            }

            BannerSection.setBanner(true);
            BannerSection.setBannerEntities(bannerEntities);

            TxtHomeEntity entity = new TxtHomeEntity();
            entity.setBannerSection(BannerSection);
            entity.setType(TxtHomeAdapter.TYPE_BANNER);
            sectionsList.add(entity);
        }

        if (!StringUtils.isListEmpty(result.getMenus())) {
            // Copies the menus into a new list rather than sharing the response's list.
            List<TxtHomeBean.Menu> list = new ArrayList<TxtHomeBean.Menu>();
            list.clear();

            int count = result.getMenus().size();
            for (int i = 0; i < count; i++) {
                list.add(result.getMenus().get(i));
            }

            TxtHomeMenusEntity menusEntity = new TxtHomeMenusEntity();
            menusEntity.setMenus(list);

            TxtHomeEntity entity = new TxtHomeEntity();
            entity.setMenusEntity(menusEntity);
            entity.setType(TxtHomeAdapter.TYPE_MENUS);
            sectionsList.add(entity);
        }

        List<TxtHomeBean.Section> sections = result.getSections();

        if (sections != null) {
            for (int i = 0; i < sections.size(); i++) {
                TxtHomeEntity entity;
                // Section types 1 to 4 map to book, topic, rank and recommend rows; any other type
                // is skipped.
                switch (sections.get(i).getType()) {
                    case 1:
                        TxtHomeBookSectionBean bookSectionBean = sections.get(i).getBookSection();
                        // Sections with no items add no row.
                        if (StringUtils.isListEmpty(bookSectionBean.getItems())) {
                            break;
                        }

                        entity = new TxtHomeEntity();
                        // Only show types 0, 2 and 4 produce a row; any other value builds an
                        // entity that is then dropped.
                        if (bookSectionBean.getShowType() == 0) {
                            entity.setId(sections.get(i).getId());
                            entity.setBookSection(bookSectionBean);
                            entity.setType(TxtHomeAdapter.TYPE_BOOK_SECTION_COVER);
                            sectionsList.add(entity);
                        } else if (bookSectionBean.getShowType() == 2) {
                            entity.setId(sections.get(i).getId());
                            entity.setBookSection(bookSectionBean);
                            entity.setType(TxtHomeAdapter.TYPE_BOOK_SECTION_SPLICING);
                            sectionsList.add(entity);
                        } else if (bookSectionBean.getShowType() == 4) {
                            entity.setId(sections.get(i).getId());
                            entity.setBookSection(bookSectionBean);
                            entity.setType(TxtHomeAdapter.TYPE_BOOK_SECTION_IMAGE_TEXT);
                            sectionsList.add(entity);
                        }
                        break;
                    case 2:
                        TxtHomeTopicSectionBean topicSectionBean = sections.get(i).getTopicSection();
                        if (StringUtils.isListEmpty(topicSectionBean.getItems())) {
                            break;
                        }

                        entity = new TxtHomeEntity();
                        entity.setId(sections.get(i).getId());
                        entity.setTopicSection(topicSectionBean);
                        entity.setType(TxtHomeAdapter.TYPE_TOPIC_SECTION);
                        sectionsList.add(entity);
                        break;
                    case 3:
                        TxtHomeRankSectionBean rankSectionBean = sections.get(i).getRankSection();
                        if (StringUtils.isListEmpty(rankSectionBean.getItems())) {
                            break;
                        }

                        entity = new TxtHomeEntity();
                        entity.setId(sections.get(i).getId());
                        entity.setRankSection(rankSectionBean);
                        entity.setType(TxtHomeAdapter.TYPE_RANK_SECTION);
                        sectionsList.add(entity);
                        break;
                    case 4:
                        TxtHomeRecommendSectionBean recommendSectionBean = sections.get(i).getRecommendSection();
                        if (StringUtils.isListEmpty(recommendSectionBean.getItems())) {
                            break;
                        }

                        entity = new TxtHomeEntity();
                        entity.setId(sections.get(i).getId());
                        entity.setRecommendSection(recommendSectionBean);
                        entity.setType(TxtHomeAdapter.TYPE_RECOMMEND_SECTION);
                        sectionsList.add(entity);
                        break;
                }
            }
        }

        // Sends the filled list to the adapter again so all rows are redrawn.
        txtHomeAdapter.notifyAdapter(sectionsList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (txtHomeAdapter != null) {
            // Passes fragment destruction on to the adapter.
            txtHomeAdapter.onDestroy();
        }
    }
}
