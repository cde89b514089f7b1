/*
 * Shows one section's comics or novels, or the VIP list, as a paged grid with a header banner and
 * a footer view that drives loading. Each page of nine is requested with a start offset equal to
 * the content items already shown plus those held back. The response callback inserts ad cells for
 * comics, drops entries already shown, and appends the rest to the adapter. Each page is trimmed
 * so that shown plus new items make a multiple of three; the leftovers wait in mSurplusList until
 * a later page uses them or an empty page flushes them. The footer's state gates every request,
 * and only the first page (start 0) toggles the full-screen loading, no-data and retry views.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.ColumnAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.BookBean;
import com.soltetia.cartoon.bean.GetSectionMangaListBean;
import com.soltetia.cartoon.bean.GetSectionMangaListBean.Manga;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

public class ColumnActivity extends BaseActivity {

    private ImageView mLeftIv;
    private SimpleDraweeView mMangaCover;
    private GridViewWithHeaderAndFooter mGirdView;
    private ColumnAdapter mAdapter;

    private View mProgress;
    private View mNoData;
    private View mErrorRefresh;
    private View mLoadDataVi;
    private FootView mFootView;

    /**
     * Items held back from the adapter so its count stays a multiple of three. They are counted in
     * the next start offset, put in front of the next comic page by wipeRepeat, and appended by
     * addNoMoreSurplus.
     */
    private List<Manga> mSurplusList = new ArrayList<>();
    /**
     * Section id from the intent, or -1 when the extra is absent; it is sent as the list id for
     * section requests.
     */
    private int id;
    private boolean isNovel = false;
    /**
     * Zero selects the section endpoints in getHttpData; any other value selects the VIP list.
     */
    private int isVipManga = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_column;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * The back arrow is the only view wired to this listener, and tapping it closes the screen.
     */
    private View.OnClickListener btnOnClickListener() {  //监听事件封装方法
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        finish();
                        break;
                }
            }
        };
    }

    /**
     * Creates the single adapter on first use, so initView and initListener get the same instance
     * whichever runs first.
     */
    private ColumnAdapter getAdp() {
        if (mAdapter == null) {
            mAdapter = new ColumnAdapter();
        }
        return mAdapter;
    }

    @Override
    protected void initListener() {
        // Uses views found in initView, so initView must have run before this.
        mLeftIv.setOnClickListener(btnOnClickListener());
        getAdp().setLoadMoreListener(index -> {
            // The next start offset counts only content cells (view type 0), leaving out ad cells,
            // and adds the held-back items. Example: 9 comics and 1 ad shown with 2 held back give
            // start 11.
            int number = 0;
            for(Manga ga:getAdp().getItems2()){
                if(ga.get_viewType()==0){
                    number=number+1;
                }
            }
            getHttpData(number+mSurplusList.size());
        });
        mFootView.setFootClickCallback(() -> {
            // A footer tap only requests more when the footer is in its loading state, which the
            // failure callbacks set, so the tap acts as a retry.
            if (mFootView.isLoading()) {
                int number = 0;
                for(Manga ga:getAdp().getItems2()){
                    if(ga.get_viewType()==0){
                        number=number+1;
                    }
                }
                getHttpData(number+mSurplusList.size());
            }
        });
        mGirdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Novels open the text detail screen and comics open the detail screen, both keyed
                // by the item's manga id. Positions outside the adapter's count are ignored.
                if (position >= 0 && position < getAdp().getCount()) {
                    if (isNovel) {
                        TxtDetailActivity.intoActivity(ColumnActivity.this, getAdp().getItem(position).getMangaId());
                    } else {
                        Intent intent = new Intent(ColumnActivity.this, DetailActivity.class);
                        intent.putExtra("mangaId", getAdp().getItem(position).getMangaId());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // All intent extras are read before the first request, because getHttpData depends on id,
        // isNovel and isVipManga.
        id = getIntent().getIntExtra("id", -1);
        isNovel = getIntent().getBooleanExtra("isNovel", false);
        String title = getIntent().getStringExtra("title");
        isVipManga = getIntent().getIntExtra("isVipManga", 0);
        mLoadDataVi = findViewById(R.id.ll_load_data);
        mProgress = findViewById(R.id.ll_progress);
        mNoData = findViewById(R.id.ll_no_data);
        mErrorRefresh = findViewById(R.id.iv_error_refresh);
        mLeftIv = findViewById(R.id.iv_left);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(StringUtils.toNonNullString(title));
        View mLine = findViewById(R.id.view_line);
        mLine.setVisibility(View.VISIBLE);
        // The header holds only the cover banner, which is sized and loaded when the first page
        // arrives.
        View headView = LayoutInflater.from(ColumnActivity.this).inflate(R.layout.lv_column_headview, null);
        mMangaCover = headView.findViewById(R.id.iv_manga_cover);

        mFootView = new FootView(ColumnActivity.this);
        mGirdView = findViewById(R.id.my_gridview);
        // The footer view also gates loading, since its state flags are checked before every
        // request in the fetch methods.
        mGirdView.addFooterView(mFootView);
        mGirdView.addHeaderView(headView);
        mGirdView.setAdapter(getAdp());
        // Sends the first page request, then shows the full-screen progress; the start-0 callbacks
        // later hide it or switch to the no-data view.
        getHttpData(0);
        firstHttpLoading();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the existing rows when the screen comes back into view.
        getAdp().notifyDataSetChanged();
    }

    private void getHttpData(int start) {
        // Both paths ask for nine items per page, and nine is a multiple of three, so a full page
        // adds whole groups.
        if (isVipManga == 0) {
            getSectionMangaList(id, start, 9);
        } else {
            getVipManga(start, 9);
        }

    }

    private void getSectionMangaList(int booklistId, final int start, int limit) {
        // Skips the request while the footer shows a request in flight or its error state.
        // showPull then marks this request as in flight, so repeated scroll or tap triggers send
        // only one request.
        if (mFootView != null && !mFootView.isPulling() && !mFootView.isError()) {
            mFootView.showPull();
            if (isNovel) {
                // Novels use the book endpoint with the id field, and comics use the booklistId
                // argument, which getHttpData also takes from that field.
                MangaApi.getSectionBookList(id, start, limit, getSectionListBackListener(start));
            } else {
                MangaApi.getSectionMangaList(booklistId, start, limit, getSectionListBackListener(start));
            }
        }

    }

    private void getVipManga(final int start, int limit) {
        if (mFootView != null && !mFootView.isPulling() && !mFootView.isError()) {
            mFootView.showPull();
            // VIP pages get no ad insertion and no book handling; otherwise they follow the same
            // steps as comic section pages.
            MangaApi.getVipManga(start, limit, new MHRCallbackListener<GetSectionMangaListBean>() {
                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    // A failure puts the footer into its loading state so a footer tap can retry;
                    // on the first page it also shows the no-data view with its retry button.
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                    if (start == 0) {
                        noData();
                    }
                }

                @Override
                public void onFailure(HttpException result) {
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                    if (start == 0) {
                        noData();
                    }
                }

                @Override
                public void onSuccess(GetSectionMangaListBean callbackBean, boolean isResultFromNet) {
                    // Any reply for start 0 hides the full-screen loader, even one with no items.
                    if (start == 0) {
                        firstLoadingSuccess();
                    }
                    // A null body ends the list: held-back items are flushed, and the footer's
                    // error state then blocks further requests.
                    if (callbackBean == null) {
                        if (mFootView != null) {
                            addNoMoreSurplus();
                            mFootView.showError();
                        }
                        return;
                    }
                    if (!StringUtils.isListEmpty(callbackBean.getMangas())) {
                        // wipeRepeat edits the new list in place, dropping duplicates and moving a
                        // remainder into mSurplusList, before the rest is appended.
                        wipeRepeat(getAdp().getItems2(), callbackBean.getMangas());
                        getAdp().addAll(callbackBean.getMangas());
                        if (mFootView != null) {
                            mFootView.showNoMore();
                        }
                    } else {
                        if (mFootView != null) {
                            addNoMoreSurplus();
                            mFootView.showError();
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the callback for section pages. start is captured so that only the first page's reply
     * touches the full-screen views and the header banner.
     */
    @NonNull
    private MHRCallbackListener<GetSectionMangaListBean>
    getSectionListBackListener(final int start) {
        return new MHRCallbackListener<GetSectionMangaListBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (start == 0) {
                    noData();
                }
            }

            @Override
            public void onFailure(HttpException result) {
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (start == 0) {
                    noData();
                }
            }

            @Override
            public void onSuccess(GetSectionMangaListBean callbackBean, boolean isResultFromNet) {
                if (start == 0) {
                    firstLoadingSuccess();
                }
                if (callbackBean == null) {
                    if (mFootView != null) {
                        addNoMoreSurplus();
                        mFootView.showError();
                    }
                    return;
                }
                // Ads are inserted into the raw page before deduplication, so their cells (view
                // type 1) pass through wipeRepeat and count toward the groups of three.
                if (!isNovel && callbackBean.getComicListAd() != null) {  //添加广告
                    AdEntity adEntity = new AdEntity(callbackBean.getComicListAd());
                    adInsert(adEntity, callbackBean.getMangas());
                }
                if (!isNovel && !StringUtils.isListEmpty(callbackBean.getMangas())) {
                    wipeRepeat(getAdp().getItems2(), callbackBean.getMangas());
                    getAdp().addAll(callbackBean.getMangas());
                    if (mFootView != null) {
                        mFootView.showNoMore();
                    }
                } else if (isNovel && !StringUtils.isListEmpty(callbackBean.getBooks())) {
                    // Books are checked against shown items by comparing book id with manga id,
                    // then wrapped as Manga cells so the adapter holds a single item type.
                    wipeBookRepeat(getAdp().getItems2(), callbackBean.getBooks());
                    ArrayList<Manga> mangas = new ArrayList<>();
                    for (BookBean book : callbackBean.getBooks()) {
                        mangas.add(callbackBean.new Manga(book));
                    }
                    getAdp().addAll(mangas);
                    if (mFootView != null) {
                        mFootView.showNoMore();
                    }
                } else {
                    // Reached when the page for the current kind has no items: held-back items are
                    // flushed, and the footer's error state stops further requests.
                    if (mFootView != null) {
                        addNoMoreSurplus();
                        mFootView.showError();
                    }
                }
                // The banner takes the full screen width at a 375:163 ratio. For a width of 1080
                // the height is 1080*163/375 = 469 with integer division.
                if (start == 0) {
                    if (!StringUtils.isBlank(callbackBean.getHeadImage())) {
                        if (mMangaCover != null) {
                            // The cast assumes the cover's parent in the header layout is a
                            // LinearLayout.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                                    mMangaCover.getLayoutParams();
                            params.width = ManhuarenApplication.getWidth();
                            params.height = ManhuarenApplication.getWidth() * 163 / 375;
                            mMangaCover.setLayoutParams(params);
                            mMangaCover.setController(FrescoHelper.createControllerForUrl(callbackBean.getHeadImage()));
                        }
                    }
                }
            }
        };
    }

    /**
     * Shows the full-screen loading container with its progress view and hides the no-data view.
     */
    private void firstHttpLoading() {
        mLoadDataVi.setVisibility(View.VISIBLE);
        mNoData.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    private void firstLoadingSuccess() {
        mLoadDataVi.setVisibility(View.GONE);
    }

    /**
     * Replaces the progress with the no-data view and sets the retry button to reload from start
     * 0. The failure callback has already put the footer in its loading state, so that request
     * passes the footer check in the fetch methods.
     */
    private void noData() {
        mNoData.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        mErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoData.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
                getHttpData(0);
            }
        });
    }

    /**
     * 去重（新旧数据进行拼接插入判断）
     */
    private void wipeRepeat(List<Manga> oldMangaBooks, ArrayList<Manga> newMangaBooks) {
        // When nothing is shown yet or the page is empty, only the new page's remainder modulo
        // three is held back. Example: 10 new items give 10 % 3 = 1, so the last one moves to
        // mSurplusList and 9 are added.
        if (StringUtils.isListEmpty(oldMangaBooks) || StringUtils.isListEmpty(newMangaBooks)) {
            if (!StringUtils.isListEmpty(newMangaBooks)) {
                int Frow = newMangaBooks.size() % 3;
                switch (Frow) {
                    case 0:
                        break;
                    case 1:
                        if (newMangaBooks.size() >= 1) {
                            addSurplusList(newMangaBooks, newMangaBooks.size() - 1);
                        }
                        break;
                    case 2:
                        if (newMangaBooks.size() >= 2) {
                            addSurplusList(newMangaBooks, newMangaBooks.size() - 2);
                            addSurplusList(newMangaBooks, newMangaBooks.size() - 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Held-back items go in front of the new page so they keep their order in the grid.
            newMangaBooks.addAll(0, mSurplusList);
            mSurplusList.clear();
            ArrayList<Manga> wipeList = new ArrayList<>();
            // Drops new content items whose manga id already appears among shown items, while ad
            // cells are never dropped. Matches are collected first and removed afterwards, because
            // removing from the list while iterating over it would throw.
            for (Manga book : newMangaBooks) {
                for (Manga book2 : oldMangaBooks) {
                    if (book2 == null) {
                        continue;
                    }
                    if (book.getMangaId() == book2.getMangaId() && book.get_viewType() == 0) {
                        wipeList.add(book);
                        break;
                    }
                }
            }
            for (Manga book : wipeList) {
                if (newMangaBooks.contains(book)) {
                    newMangaBooks.remove(book);
                }
            }
            if (!mFootView.isError()) {
                // Holds back the remainder of shown plus new items modulo three, taking from the
                // end of the new page first and from the end of the shown list when the new page
                // is too short. Example: 9 shown and 5 new give 14 % 3 = 2, so the last two new
                // items are held back and 3 are added.
                int Frow = (oldMangaBooks.size() + newMangaBooks.size()) % 3;
                switch (Frow) {
                    case 0:
                        break;
                    case 1:
                        if (newMangaBooks.size() >= 1) {
                            addSurplusList(newMangaBooks, newMangaBooks.size() - 1);//如果新数据至少有1条
                        } else {
                            addSurplusList(oldMangaBooks, oldMangaBooks.size() - 1);//否则加载原来数据最后一条
                        }
                        break;
                    case 2:
                        if (newMangaBooks.size() >= 2) {
                            addSurplusList(newMangaBooks, newMangaBooks.size() - 2);//如果新数据至少有2条
                            addSurplusList(newMangaBooks, newMangaBooks.size() - 1);
                        } else if (newMangaBooks.size() >= 1) {
                            addSurplusList(newMangaBooks, newMangaBooks.size() - 1);//如果新数据至少有1条
                            addSurplusList(oldMangaBooks, oldMangaBooks.size() - 1);//否则加载原来数据最后一条
                        } else {
                            if (oldMangaBooks.size() >= 2) {
                                addSurplusList(oldMangaBooks, oldMangaBooks.size() - 2);
                            }
                            addSurplusList(oldMangaBooks, oldMangaBooks.size() - 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Applies the wipeRepeat rule to novel pages of BookBean entries. Duplicates are matched by
     * book id against shown manga ids, and held-back books are wrapped as Manga cells before
     * joining mSurplusList.
     */
    private void wipeBookRepeat(List<Manga> oldMangaBooks, ArrayList<BookBean> newBookList) {
        if (StringUtils.isListEmpty(oldMangaBooks) || StringUtils.isListEmpty(newBookList)) {
            if (!StringUtils.isListEmpty(newBookList)) {
                int Frow = newBookList.size() % 3;
                switch (Frow) {
                    case 0:
                        break;
                    case 1:
                        if (newBookList.size() >= 1) {
                            addBookSurplusList(newBookList, newBookList.size() - 1);
                        }

                        break;
                    case 2:
                        if (newBookList.size() >= 2) {
                            addBookSurplusList(newBookList, newBookList.size() - 2);
                            addBookSurplusList(newBookList, newBookList.size() - 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            ArrayList<BookBean> wipeList = new ArrayList<>();
            for (BookBean book : newBookList) {
                for (Manga book2 : oldMangaBooks) {
                    if (book2 == null) {
                        continue;
                    }
                    if (book.getBookId() == book2.getMangaId()) {
                        wipeList.add(book);
                        break;
                    }
                }
            }
            for (BookBean book : wipeList) {
                if (newBookList.contains(book)) {
                    newBookList.remove(book);
                }
            }
            if (!mFootView.isError()) {
                // Shown items are Manga cells and new ones are books, so a remainder taken from
                // the shown list goes through addSurplusList and one taken from the new page goes
                // through addBookSurplusList.
                int Frow = (oldMangaBooks.size() + newBookList.size()) % 3;
                switch (Frow) {
                    case 0:
                        break;
                    case 1:
                        if (newBookList.size() >= 1) {
                            addBookSurplusList(newBookList, newBookList.size() - 1);//如果新数据至少有1条
                        } else {
                            addSurplusList(oldMangaBooks, oldMangaBooks.size() - 1);//否则加载原来数据最后一条
                        }
                        break;
                    case 2:
                        if (newBookList.size() >= 2) {
                            addBookSurplusList(newBookList, newBookList.size() - 2);//如果新数据至少有2条
                            addBookSurplusList(newBookList, newBookList.size() - 1);
                        } else if (newBookList.size() >= 1) {
                            addBookSurplusList(newBookList, newBookList.size() - 1);//如果新数据至少有1条
                            addSurplusList(oldMangaBooks, oldMangaBooks.size() - 1);//否则加载原来数据最后一条
                        } else {
                            if (oldMangaBooks.size() >= 2) {
                                addSurplusList(oldMangaBooks, oldMangaBooks.size() - 2);
                            }
                            addSurplusList(oldMangaBooks, oldMangaBooks.size() - 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 加载下拉刷新、无更多数据但是最新数据未满足三的倍数
     */
    private void addNoMoreSurplus() {
        // Called when a page ends the list: held-back items are appended at once, because no later
        // page will pick them up.
        if (!StringUtils.isListEmpty(mSurplusList)) {
            getAdp().addAll(mSurplusList);
            mSurplusList.clear();
        }

    }

    /**
     * 将原有的最后一条插入加载去重中
     */
    private void addSurplusList(List<Manga> newMangaBooks, int surplusFootIndex) {
        // Out-of-range indexes, such as size - 1 on an empty list, are ignored. Removal is by
        // object, so the first entry equal to the chosen item is the one removed.
        if (StringUtils.isIndexInRange(surplusFootIndex, newMangaBooks.size())) {
            Manga surplusBook = newMangaBooks.get(surplusFootIndex);
            mSurplusList.add(surplusBook);
            newMangaBooks.remove(surplusBook);
        }
    }

    private void addBookSurplusList(ArrayList<BookBean> newMangaBooks, int surplusFootIndex) {
        // Removes by index, unlike addSurplusList. A list bean is created only so its inner Manga
        // class can wrap the book.
        if (StringUtils.isIndexInRange(surplusFootIndex, newMangaBooks.size())) {
            BookBean surplusBook = newMangaBooks.get(surplusFootIndex);
            GetSectionMangaListBean getSectionMangaListBean = new GetSectionMangaListBean();
            Manga surplusManga = getSectionMangaListBean.new Manga(surplusBook);
            mSurplusList.add(surplusManga);
            newMangaBooks.remove(surplusFootIndex);
        }
    }

    @Override
    protected int appStyleVersion() {
        return 2;
    }

    /**
     * Inserts ad cells into the new page at the configured 1-based positions, after passing
     * positions and ads to AdEventTracker.sortAdsByValue. index counts the ad cells already in the
     * page and the loop starts there, so ads already placed are not added again.
     */
    private void adInsert(AdEntity goldRanks, ArrayList<Manga> goldMarkMangaGrids) {
        if (goldRanks == null) {
            return;
        }
        if (goldRanks.getAdIndexPosition() == null || goldRanks.getAdIndexPosition().length <= 0) {
            return;
        }
        if (StringUtils.isListEmpty(goldRanks.getAds()) || StringUtils.isListEmpty(goldMarkMangaGrids)) {
            return;
        }
        AdEventTracker.sortAdsByValue(goldRanks.getAdIndexPosition(), goldRanks.getAds());
        int index = 0;
        for (Manga value : goldMarkMangaGrids) {
            if (value.get_viewType() == 1) {
                index++;
            }
        }
        // offset grows by one for every ad already inserted
        int offset = index;
        for (int i = index; i < goldRanks.getAdIndexPosition().length; i++) {
            if (goldRanks.getAds().size() > i) {
                AdEntity.Ad ad = goldRanks.getAds().get(i);
                GetSectionMangaListBean getSectionMangaListBean = new GetSectionMangaListBean();
                Manga manga = getSectionMangaListBean.new Manga();
                manga.setAd(ad);
                manga.set_viewType(1);
                // Position p maps to index p - 1 (at least 0) shifted by offset. Example: with
                // positions {3, 7}, two ads, nine comics and no existing ads, the first ad goes to
                // index 2 and the second to 6 + 1 = 7. An index past the end skips that ad, but
                // offset still grows.
                int insertIndex = Math.max(goldRanks.getAdIndexPosition()[i] - 1, 0) + offset;
                if (insertIndex < goldMarkMangaGrids.size()) {
                    goldMarkMangaGrids.add(insertIndex, manga);
                }
                offset++;
            }
        }
    }
}
