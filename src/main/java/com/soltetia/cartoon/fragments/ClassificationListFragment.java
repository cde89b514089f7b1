/*
 * Shows one category's titles either as a manga grid or as a novel list, chosen by the isNovel
 * argument that newInstance stores and onCreate reads back. Each path builds a view with a header,
 * a FootView footer and a pull-to-refresh layout. It first fills from MangaCache under a key built
 * from id, type and sort, and otherwise requests page zero. Loads run through getCategoryBooks
 * (pages of 20) or getCategoryMangas (pages of 18), gated by the footer's pulling and error
 * states, and each success rewrites the cache entry. Manga pages also get ads spliced in and pass
 * through wipeRepeat, which drops repeated mangas and holds items back so the shown count stays a
 * multiple of three.
 */
package com.soltetia.cartoon.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.MangaGridAdapter;
import com.soltetia.cartoon.adapter.txt.SearchBookAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.BookBean;
import com.soltetia.cartoon.bean.HomeMangaMoreBean;
import com.soltetia.cartoon.bean.HomeMangaMoreResultBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.GetSearchBookEntity;
import com.soltetia.cartoon.entity.HomeMangaMoreResultEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.manga.MangaCache;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class ClassificationListFragment extends Fragment {

    /**
     * Category filter values sent with each request. onCreate fills them from the arguments
     * bundle; without a bundle, id, type and sort fall back to 1, payType and status to 0, and
     * isNovel to false.
     */
    private int id;
    private int type;
    private int sort;
    private int payType;
    private int status;
    private boolean isNovel;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ListView mContentLv;
    private GridViewWithHeaderAndFooter mContentGv;
    private MangaGridAdapter mangaAdapter;
    private SearchBookAdapter mNovelSearchAdapter;
    private FootView mFootView;
    /**
     * Manga entries already fetched but held back from the grid so the shown count stays a
     * multiple of three. They are counted in the next page offset and placed in front of the next
     * page, or shown once a short or empty page arrives.
     */
    private List<HomeMangaMoreResultEntity> mSurplusList = new ArrayList<>();

    /**
     * Puts every filter value into the arguments bundle so it survives the system re-creating the
     * fragment; onCreate reads them back under the same keys.
     */
    public static ClassificationListFragment newInstance(int id, int type, int sort, int payType, int status, boolean isNovel) {
        ClassificationListFragment fragment = new ClassificationListFragment();
        Bundle bundle = new Bundle();
        //设置要携带的数据
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        bundle.putInt("sort", sort);
        bundle.putInt("payType", payType);
        bundle.putInt("status", status);
        bundle.putBoolean("isNovel", isNovel);
        //返回这个新建的fragment对象
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments() != null? getArguments().getInt("id") : 1;
        type = getArguments() != null? getArguments().getInt("type") : 1;
        sort = getArguments() != null? getArguments().getInt("sort") : 1;
        isNovel = getArguments() != null? getArguments().getBoolean("isNovel", false) : false;
        payType = getArguments() != null? getArguments().getInt("payType") : 0;
        status = getArguments() != null? getArguments().getInt("status") : 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // isNovel must already be set by onCreate, since it fixes which layout, adapter and loader
        // the fragment uses for its whole life.
        if (!isNovel) {
            //漫画
            return getMangaView(inflater, container);
        } else {
            //小说
            return getNovelView(inflater, container);
        }
    }

    /**
     * Builds the novel list: a ListView with one header and the footer, fed by SearchBookAdapter,
     * whose load-more callback passes its count straight on as the next start offset.
     */
    private View getNovelView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_classification_list, container, false);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is switched to no-more before reloading from zero, because
                // getCategoryBooks refuses to start while the footer reports error or pulling.
                mFootView.showNoMore();
                getCategoryBooks(0);
            }
        });
        mNovelSearchAdapter = new SearchBookAdapter(false);
        mNovelSearchAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int count) {
                getCategoryBooks(count);
            }
        });
        mContentLv = view.findViewById(R.id.swipe_target);
        mFootView = new FootView(getContext());
        mFootView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.space_44));
        mContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView counts the header added below as position 0, so the first book sits at
                // 1. After the shift, positions outside the adapter (header or footer) are
                // ignored.
                position -= 1;
                if (mNovelSearchAdapter != null && StringUtils.isIndexInRange(position, mNovelSearchAdapter.getCount())) {
                    GetSearchBookEntity entity = mNovelSearchAdapter.getItem(position);
                    TxtDetailActivity.intoActivity(getContext(), entity.getId());
                }
            }
        });
        // Pauses the shared image loader while the finger drags or the list flings, and resumes it
        // when scrolling stops.
        mContentLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            boolean loading = false;
            int lastFirstVisible;
            boolean firstScroll = true;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    ManhuarenApplication.getInstance().imageLoader.pause();
                    loading = true;
                } else {
                    ManhuarenApplication.getInstance().imageLoader.resume();
                    loading = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The first onScroll call is skipped. After that, direction is reported only when
                // the first visible index exceeds 2, compared with the previous index. Example: 5
                // to 6 calls onSilde(true), 6 to 5 calls onSilde(false), and 1 to 2 reports
                // nothing but still updates lastFirstVisible.
                if (!firstScroll) {
                    if (firstVisibleItem > 2) {
                        if (firstVisibleItem > lastFirstVisible) {
                            //数字大，下滑
                            if (onSildeListener != null) {
                                onSildeListener.onSilde(true);
                            }
                        } else if (firstVisibleItem < lastFirstVisible) {
                            //数字小，上滚动
                            if (onSildeListener != null) {
                                onSildeListener.onSilde(false);
                            }
                        }
                    }
                    lastFirstVisible = firstVisibleItem;
                }
                firstScroll = false;
            }
        });
        View headerView = inflater.inflate(R.layout.view_header_classification, null);
        mContentLv.addHeaderView(headerView);
        mContentLv.addFooterView(mFootView);
        mContentLv.setAdapter(mNovelSearchAdapter);
        // A cached list, even an empty one, skips the network. An empty cached list means the
        // category had no books, so the footer goes straight to error, which getCategoryBooks
        // treats as a stop.
        List<GetSearchBookEntity> list = MangaCache.searchBookCache.get("id" + id + "_type" + type + "_sort" + sort);
        if (list == null) {
            getCategoryBooks(0);
        } else {
            if (StringUtils.isListEmpty(list) ){
                if (mFootView != null){
                    mFootView.showError();
                    mFootView.setVisibility(View.VISIBLE);
                }
            }
            mNovelSearchAdapter.addAll(list);
        }
        return view;
    }

    /**
     * Requests 20 books from start. Start 0 is a refresh and replaces the adapter content; any
     * other start appends.
     */
    private void getCategoryBooks(final int start) {
        // Lets one request run at a time. Returns while a load is pulling, after an empty page has
        // set the error state, or before the view has built the footer.
        if (mFootView == null || mFootView.isError() || mFootView.isPulling()) {
            return;
        }
        mFootView.showPull();
        MangaApi.getCategoryBooks(start, 20, id, type, sort, new MHRCallbackListener<HomeMangaMoreBean>() {
            @Override
            public void onSuccess(HomeMangaMoreBean result) {
                // A null body leaves the list unchanged and only switches the footer to loading,
                // as HTTP failures and custom errors do below.
                if (result == null) {
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                    return;
                }
                // An empty page marks the end of the category. The footer shows error, which
                // blocks later calls, and the current items are cached so reopening the tab shows
                // them without a request.
                if (StringUtils.isListEmpty(result.getBooks())) {
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                        MangaCache.searchBookCache.put("id" + id + "_type" + type + "_sort" + sort, mNovelSearchAdapter.getItems2());
                    }
                    return;
                }
                List<GetSearchBookEntity> convertList = new ArrayList<>();
                for (BookBean bookBean : result.getBooks()) {
                    convertList.add(new GetSearchBookEntity(bookBean));
                }
                // The list is cleared only after a successful non-empty response, so the old items
                // stay visible if a refresh fails.
                if (start <= 0) {
                    mNovelSearchAdapter.clearAll();
                }
                if (convertList.size() > 0) {
                    mNovelSearchAdapter.addAll(convertList);
                    if (mFootView != null) {
                        mFootView.showNoMore();
                    }
                } else {
                    if (mFootView != null) {
                        mFootView.showError();
                    }
                }
                // The cache entry is replaced with the whole adapter list, not just this page,
                // under the same key getNovelView looks up.
                MangaCache.searchBookCache.put("id" + id + "_type" + type + "_sort" + sort, mNovelSearchAdapter.getItems2());
            }

            @Override
            public void onFailure(HttpException result) {
                if (mFootView != null) {
                    mFootView.showLoading();
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (mFootView != null) {
                    mFootView.showLoading();
                }
            }

            @Override
            public void onOver() {
                // Ends the pull-to-refresh spinner started by onRefresh.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds the manga grid with a header and the footer. The adapter is created according to sort
     * and gets the classification flag before it is attached.
     */
    private View getMangaView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_classification_grid, container, false);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mFootView.showNoMore();
                getCategoryMangas(0);
            }
        });
        mContentGv = view.findViewById(R.id.swipe_target);
        View headerView = inflater.inflate(R.layout.view_header_category, null);
        mContentGv.addHeaderView(headerView);
        mFootView = new FootView(getContext());
        mFootView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.space_44));
        // sort 0, 1, 2 and 3 each pick the label passed to the adapter. sort 3 also passes false
        // as the third argument where the others pass true.
        if (sort == 0) {
            //热门
            mangaAdapter = new MangaGridAdapter(getContext(), true, true, "热门");
        } else if (sort == 1) {
            //更新
            mangaAdapter = new MangaGridAdapter(getContext(), true, true, "更新");
        } else if (sort == 2) {
            //新上架
            mangaAdapter = new MangaGridAdapter(getContext(), true, true, "新上架");
        } else if (sort == 3) {
            //已完结
            mangaAdapter = new MangaGridAdapter(getContext(), true, false, "已完结");
        }
        mangaAdapter.setClassification(true);
        mContentGv.addFooterView(mFootView);
        mContentGv.setAdapter(mangaAdapter);
        mangaAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int count) {
                // The next start offset counts only real manga cells, because ads are inserted
                // locally and were never part of the server's paging. It adds the held-back
                // surplus entries, which were fetched but not shown. Example: 16 mangas and 2 ads
                // in the adapter with 2 surplus entries gives start 18.
                int currNum = 0;
                List<HomeMangaMoreResultEntity> entityList = mangaAdapter.getItems2();
                for (HomeMangaMoreResultEntity localValue : entityList) {
                    //开始获取漫畫数量，广告不算加上去
                    //开始计算
                    if (localValue.getViewType() == MangaGridAdapter.TYPE_ITEM) {
                        currNum++;
                    }
                }
                currNum += mSurplusList.size();
                getCategoryMangas(currNum);
            }
        });
        mContentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeMangaMoreResultEntity entity = mangaAdapter.getItem(position);
                if(null == entity){
                    return;
                }
                // Ad cells live in the same adapter, so only TYPE_ITEM entries open the detail
                // screen with their manga id.
                if (entity.getViewType() == MangaGridAdapter.TYPE_ITEM) {
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("mangaId", entity.getMangaId());
                    getContext().startActivity(intent);
                }
            }
        });
        // Reports direction the same way as the novel list, except the first visible index must
        // exceed 3 instead of 2.
        mContentGv.setOnScrollListener(new AbsListView.OnScrollListener() {
            int lastFirstVisible;
            boolean firstScroll = true;
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (mangaAdapter == null) {
                    return;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!firstScroll) {
                    if (firstVisibleItem > 3) {
                        if (firstVisibleItem > lastFirstVisible) {
                            //数字大，下滑
                            if (onSildeListener != null) {
                                onSildeListener.onSilde(true);
                            }
                        } else if (firstVisibleItem < lastFirstVisible) {
                            //数字小，上滚动
                            if (onSildeListener != null) {
                                onSildeListener.onSilde(false);
                            }
                        }
                    }
                    lastFirstVisible = firstVisibleItem;
                }
                firstScroll = false;
            }
        });
        // Follows the same cache rule as the novel list, using homeMoreCache. The cached entries
        // are the adapter items, so they may include ad cells.
        List<HomeMangaMoreResultEntity> list = MangaCache.homeMoreCache.get("id" + id + "_type" + type + "_sort" + sort);
        if (list == null) {
            getCategoryMangas(0);
        } else {
            if (StringUtils.isListEmpty(list) ){
                if (mFootView != null){
                    mFootView.showError();
                    mFootView.setVisibility(View.VISIBLE);
                }
            }
            mangaAdapter.addAll(list);
        }
        return view;
    }

    /**
     * Requests 18 mangas from start using all five filters. A successful page is converted, gets
     * its ads, clears the grid on refresh, loses repeats and a held-back remainder, and is then
     * appended and cached.
     */
    private void getCategoryMangas(final int start) {
        if (mFootView == null || mFootView.isError() || mFootView.isPulling()) {
            return;
        }
        mFootView.showPull();
        MangaApi.getCategoryMangas(start, 18, id, type, sort, payType, status,
                new MHRCallbackListener<HomeMangaMoreBean>() {
                    @Override
                    public void onSuccess(HomeMangaMoreBean result) {
                        if (result == null) {
                            if (mFootView != null) {
                                mFootView.showLoading();
                            }
                            return;
                        }
                        // An empty page ends the category. Held-back entries have no later page to
                        // join, so they are shown before the footer goes to error and the adapter
                        // list is cached.
                        if (StringUtils.isListEmpty(result.getMangas())) {
                            if (mFootView != null) {
                                if (!StringUtils.isListEmpty(mSurplusList)) {
                                    mangaAdapter.addAll(mSurplusList);
                                    mSurplusList.clear();
                                }
                                mFootView.showError();
                                mFootView.setVisibility(View.VISIBLE);
                                MangaCache.homeMoreCache.put("id" + id + "_type" + type + "_sort" + sort, mangaAdapter.getItems2());
                            }
                            return;
                        }

                        ArrayList<HomeMangaMoreResultEntity> convertList = new ArrayList<>();
                        for (HomeMangaMoreResultBean homeMangaMoreResultBean : result.getMangas()) {
                            convertList.add(new HomeMangaMoreResultEntity(homeMangaMoreResultBean));
                        }
                        // Ads arrive with each page and are spliced into the converted list before
                        // repeats are removed; wipeRepeat only drops TYPE_ITEM entries.
                        AdEntity adEntity = new AdEntity(result.getComicListAd());
                        adInsert(adEntity, convertList);
                        // A refresh empties both the adapter and the surplus, so wipeRepeat below
                        // sees an empty old list and takes its first branch.
                        if (start <= 0) {
                            mangaAdapter.clearAll();
                            mSurplusList.clear();
                        }
                        // The footer is reset before wipeRepeat, whose trimming against the old
                        // list runs only while the footer is not in error.
                        if (mFootView != null) {
                            mFootView.showNoMore();
                        }
                        wipeRepeat(mangaAdapter.getItems2(), convertList);
                        // A page shorter than 18 is the last one: no later page will carry the
                        // held-back items, so they are shown now.
                        if (result.getMangas().size() < 18) {
                            convertList.addAll(mSurplusList);
                            mSurplusList.clear();
                        }
                        mangaAdapter.addAll(convertList);
                        MangaCache.homeMoreCache.put("id" + id + "_type" + type + "_sort" + sort, mangaAdapter.getItems2());
                    }

                    @Override
                    public void onFailure(HttpException result) {
                        if (mFootView != null) {
                            mFootView.showLoading();
                        }
                    }

                    @Override
                    public void onCustomException(String errorCode, String errorMessage) {
                        if (mFootView != null) {
                            mFootView.showLoading();
                        }
                    }

                    @Override
                    public void onOver() {
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Splices the page's ads into convertList at the 1-based indexes from getAdIndexPosition. The
     * i-th index is paired with the i-th ad after both have gone through
     * AdEventTracker.sortAdsByValue.
     */
    private void adInsert(AdEntity adEntity, ArrayList<HomeMangaMoreResultEntity> convertList) {
        if (adEntity == null) {
            return;
        }
        if (adEntity.getAdIndexPosition() != null
                && adEntity.getAdIndexPosition().length > 0
                && !StringUtils.isListEmpty(adEntity.getAds())
                && !StringUtils.isListEmpty(convertList)) {
            AdEventTracker.sortAdsByValue(adEntity.getAdIndexPosition(), adEntity.getAds());
            // Ads already in the list use up the first index entries, so the loop starts after
            // them and shifts every insertion by their number.
            int adNumberInSpace = 0;
            for (HomeMangaMoreResultEntity entity : convertList) {
                if (entity.getViewType() == MangaGridAdapter.TYPE_AD) {
                    adNumberInSpace++;
                }
            }
            int offsetAdNumber = 0;
            // Index entries without a matching ad are skipped. Each placed ad moves later targets
            // by one through offsetAdNumber. Example: indexes {3, 7}, two ads, 18 mangas and no
            // earlier ads: the first ad goes to 2 and the list grows to 19; the second goes to 6 +
            // 1 = 7.
            for (int i = adNumberInSpace; i < adEntity.getAdIndexPosition().length; i++) {
                if (adEntity.getAds().size() > i) {
                    AdEntity.Ad ad = adEntity.getAds().get(i);
                    HomeMangaMoreResultEntity entity = new HomeMangaMoreResultEntity();
                    entity.setAd(ad);
                    entity.setViewType(MangaGridAdapter.TYPE_AD);
                    int position = adEntity.getAdIndexPosition()[i] - 1;
                    if (position < 0) {
                        position = 0;
                    }
                    // A target at or past the end is not appended, but offsetAdNumber still grows,
                    // so later ads keep the same shift as if it had been inserted.
                    if (position + adNumberInSpace + offsetAdNumber < convertList.size()) {
                        convertList.add(position + adNumberInSpace + offsetAdNumber, entity);
                    }
                    offsetAdNumber++;
                }
            }
        }
    }

    /**
     * 去掉重复未加入的
     */
    private void wipeRepeat(List<HomeMangaMoreResultEntity> oldList, ArrayList<HomeMangaMoreResultEntity> newList) {
        // Removes mangas already shown and moves a remainder into mSurplusList so that old plus
        // new stays a multiple of three. When either list is empty, the new list is only trimmed
        // to its own multiple of three, and existing surplus is not put in front.
        if (StringUtils.isListEmpty(oldList) || StringUtils.isListEmpty(newList)) {
            if (!StringUtils.isListEmpty(newList)) {
                // Example: 20 new items give 20 % 3 = 2, so the last two move to the surplus in
                // their order and 18 are shown.
                int number = newList.size() % 3;
                if (number == 1) {
                    //剩馀一条，等新数据一起扦入
                    if (newList.size() >= 1) {
                        addSurplusList(newList, newList.size() - 1);
                    }
                } else if (number == 2) {
                    //剩馀两条，等新数据一起扦入
                    if (newList.size() >= 2) {
                        // Taking size-2 first and then size-1 keeps the two entries in their
                        // original order, because the first removal shifts the last entry down to
                        // the new size-1.
                        addSurplusList(newList, newList.size() - 2);
                        addSurplusList(newList, newList.size() - 1);
                    }
                }
            }
        } else {
            //去除重复的item本次未加入的放在下一页
            newList.addAll(0, mSurplusList);
            mSurplusList.clear();
            ArrayList<HomeMangaMoreResultEntity> removeList = new ArrayList<>();
            // A new entry is dropped only when it is a TYPE_ITEM whose mangaId matches an old
            // entry, so ads in the new page always stay. Removal happens in a second pass so
            // newList is not changed while it is iterated.
            for (HomeMangaMoreResultEntity newItem : newList) {
                for (HomeMangaMoreResultEntity oldItem : oldList) {
                    if (oldItem != null && newItem.getMangaId() == oldItem.getMangaId() && newItem.getViewType() == MangaGridAdapter.TYPE_ITEM) {
                        //如果数据重复
                        removeList.add(newItem);
                        break;
                    }
                }
            }
            for (HomeMangaMoreResultEntity removeItem : removeList) {
                if (newList.contains(removeItem)) {
                    newList.remove(removeItem);
                }
            }
            // With the footer in error no trimming happens, so every remaining entry is shown.
            if (!mFootView.isError()) {
                //新旧数据相加，判断剩馀条数
                int number = (oldList.size() + newList.size()) % 3;
                if (number == 1) {
                    //剩馀一条
                    if (newList.size() >= 1) {
                        addSurplusList(newList, newList.size() - 1);
                    } else {
                        addSurplusList(oldList, oldList.size() - 1);
                    }
                } else if (number == 2) {
                    //剩馀两条
                    if (newList.size() >= 2) {
                        addSurplusList(newList, newList.size() - 2);
                        addSurplusList(newList, newList.size() - 1);
                    } else if (newList.size() >= 1) {
                        addSurplusList(newList, newList.size() - 1);
                        addSurplusList(oldList, oldList.size() - 1);
                    } else {
                        if (oldList.size() >= 2) {
                            addSurplusList(oldList, oldList.size() - 2);
                        }
                        addSurplusList(oldList, oldList.size() - 1);
                    }
                }
            }
        }
    }

    /**
     * Moves the entry at index i from the given list to the end of mSurplusList; an out-of-range
     * index does nothing. Removal is by object, so the first equal entry is the one removed.
     */
    private void addSurplusList(List<HomeMangaMoreResultEntity> newList, int i) {
        if (StringUtils.isIndexInRange(i, newList.size())) {
            HomeMangaMoreResultEntity num3Entity = newList.get(i);
            mSurplusList.add(num3Entity);
            newList.remove(num3Entity);
        }
    }

    /**
     * 去掉重复数据
     */
    private List<GetSearchBookEntity> clearRepeatBook(List<GetSearchBookEntity> convertList) {
        // Returns the books whose id is not already in the novel adapter, keeping their order, or
        // null when the adapter has not been created. Each book is compared with every record, so
        // the cost grows with both list sizes.
        List<GetSearchBookEntity> resultList = new ArrayList<>();
        if (mNovelSearchAdapter != null) {
            List<GetSearchBookEntity> records = mNovelSearchAdapter.getItems2();
            for (GetSearchBookEntity newItem : convertList) {
                boolean repeat = false;
                int bookId = newItem.getId();
                for (GetSearchBookEntity oldItem : records) {
                    if (bookId == oldItem.getId()) {
                        repeat = true;
                        break;
                    }
                }
                if (!repeat) {
                    resultList.add(newItem);
                }
            }
            return resultList;
        }
        return null;
    }

    /**
     * Receives direction changes from both scroll listeners. It may stay null, in which case
     * nothing is reported. true is sent when the first visible index grows.
     */
    private OnSlideListener onSildeListener;
    public void setOnSildeListener(OnSlideListener onSildeListener){
        this.onSildeListener = onSildeListener;
    }
    /**
     * 监听列表滑动回调
     */
    public interface OnSlideListener{
        //true下滑，false上滑
        void onSilde(boolean downOrUp);
    }

}
