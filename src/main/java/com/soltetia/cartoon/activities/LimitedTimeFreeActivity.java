/*
 * Shows the manga list of one section, picked by the "id" intent extra, with a header cover image
 * and a footer that tracks loading state. initView reads the intent, wires the header, footer and
 * adapter, and requests offset 0 while a full-screen loading overlay is shown. getSectionMangaList
 * is the only loader. Load-more, footer retry and the no-data refresh button all call it, and its
 * guard on the footer state allows only one request at a time. Each new page has its already-shown
 * manga removed by wipeRepeat before it is appended. Tapping a row opens DetailActivity with that
 * manga's id.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.LimitedTimeFreeAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetSectionMangaListBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.image.FrescoHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时免费阅读页面
 */
public class LimitedTimeFreeActivity extends BaseActivity {
    private ImageView mRightIv;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ListView mListView;
    private LimitedTimeFreeAdapter mAdpater;
    private View mHeadView;
    private SimpleDraweeView mMangaCover;
    private FootView mFootView;
    /**
     * Section id sent to the server. It stays -1 until initView reads the "id" extra, and stays -1
     * if that extra is absent.
     */
    private int id = -1;
    private int mangaType = 0;
    /**
     * Full-screen overlay shown during the first load. mProgress and mNoData inside it switch
     * between the spinner and the no-data view with its refresh button.
     */
    private View mLoadDataVi;
    private View mProgress;
    private View mNoData;
    private View mErrorRefresh;

    /**
     * Inserts ad rows, which have view type 1, into a manga list at the 1-based positions given by
     * the AdEntity. Rows inserted on an earlier pass are counted so that those ads are skipped.
     */
    private void adInsert(AdEntity adEntity, ArrayList<GetSectionMangaListBean.Manga> mangas) {
        if (adEntity == null) {
            return;
        }
        // Does nothing unless there are positions, ads and mangas.
        if (adEntity.getAdIndexPosition() != null
                && adEntity.getAdIndexPosition().length > 0
                && !StringUtils.isListEmpty(adEntity.getAds())
                && !StringUtils.isListEmpty(mangas)) {
            // Positions and ads are handed to AdEventTracker.sortAdsByValue before position i is
            // paired with ad i.
            AdEventTracker.sortAdsByValue(adEntity.getAdIndexPosition(), adEntity.getAds());
            int index = 0;
            int adPosition = 0;
            // 计算已经存在的广告数量，已插入的广告不再重复插入
            for (GetSectionMangaListBean.Manga manga : mangas) {
                if (manga.get_viewType() == 1) {
                    index++;
                }
            }
            adPosition = index;
            // Starts at the number of ads already present, so a second call on the same list
            // inserts only the ads after them.
            for (int i = index; i < adEntity.getAdIndexPosition().length; i++) {
                AdEntity.Ad ad = adEntity.getAds().get(i);
                if (adEntity.getAds().size() > i) {
                    GetSectionMangaListBean.Manga adManga = new GetSectionMangaListBean().new Manga();
                    adManga.setAd(ad);
                    adManga.set_viewType(1);
                    // Positions are 1-based and clamped at 0. adPosition shifts each index past
                    // the ads already inserted. For positions {3, 6}, no existing ads and 10
                    // mangas: the first ad goes to index 2 and the list grows to 11; the second
                    // goes to 5 + 1 = 6.
                    int adIndex = adEntity.getAdIndexPosition()[i] - 1;
                    if (adIndex < 0) {
                        adIndex = 0;
                    }
                    // 插入位置要加上之前广告占用的索引数量
                    adIndex += adPosition;
                    // An index past the end drops that ad, but adPosition still advances.
                    if (adIndex < mangas.size()) {
                        mangas.add(adIndex, adManga);
                    }
                    adPosition++;
                }
            }
        }
    }

    @Override
    protected void initListener() {
        mRightIv.setOnClickListener(btnOnClickListener());
        mLeftIv.setOnClickListener(btnOnClickListener());
        mAdpater.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // The page value from the adapter is passed as the start offset; the page size is
                // 10.
                getSectionMangaList(id, page, 10);
            }
        });
        mFootView.setFootClickCallback(new FootView.FootClickListener() {
            @Override
            public void callback() {
                // Retries only when the footer is in the loading state, which both failure
                // callbacks set. The next offset is the number of items already in the adapter.
                if (mFootView.isLoading()) {
                    getSectionMangaList(id, getAdp().getCount(), 10);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so list positions are shifted down by one. A tap
                // on the footer gives a position past the adapter's count and is ignored.
                int pos = position - 1;
                if (pos < 0 || pos >= getAdp().getCount()) {
                    return;
                }
                Intent intent = new Intent(LimitedTimeFreeActivity.this, DetailActivity.class);
                GetSectionMangaListBean.Manga manga = getAdp().getItem(pos);
                intent.putExtra("mangaId", manga.getMangaId());
                startActivity(intent);
            }
        });
    }

    private void firstHttpLoading() {
        mLoadDataVi.setVisibility(View.VISIBLE);
        mNoData.setVisibility(View.GONE);
        mProgress.setVisibility(View.VISIBLE);
    }

    private void firstLoadingSuccess() {
        mLoadDataVi.setVisibility(View.GONE);
    }

    private void noData() {
        mNoData.setVisibility(View.VISIBLE);
        mProgress.setVisibility(View.GONE);
        // The refresh button reloads from offset 0. This works because failures leave the footer
        // in its loading state, not error, so the guard in getSectionMangaList lets the request
        // through.
        mErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNoData.setVisibility(View.GONE);
                mProgress.setVisibility(View.VISIBLE);
                getSectionMangaList(id, 0, 10);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        
    }

    @Override
    protected void initView() {
        mLoadDataVi = findViewById(R.id.ll_load_data);
        mProgress = findViewById(R.id.ll_progress);
        mNoData = findViewById(R.id.ll_no_data);
        mErrorRefresh = findViewById(R.id.iv_error_refresh);
        mRightIv = (ImageView) findViewById(R.id.iv_right);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mLeftIv.setVisibility(View.VISIBLE);
        mRightIv.setImageResource(R.mipmap.h_icon_search_black);
        mRightIv.setVisibility(View.GONE);
        this.mListView = (ListView) this.findViewById(R.id.listview);
        mHeadView = LayoutInflater.from(this).inflate(R.layout.lv_column_headview, null);
        mHeadView.findViewById(R.id.space).setVisibility(View.GONE);
        mMangaCover = (SimpleDraweeView) mHeadView.findViewById(R.id.iv_manga_cover);
        mFootView = new FootView(this);
        mListView.addFooterView(mFootView);
        mListView.addHeaderView(mHeadView);
        // Header and footer are added before setAdapter, which older ListView versions require.
        // getAdp also creates the adapter here, so initListener can use mAdpater directly.
        mListView.setAdapter(getAdp());
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", -1);
            String title = intent.getStringExtra("title");
            // A missing title extra is shown through toNonNullString rather than passed as null.
            mTitleTv.setText(StringUtils.toNonNullString(title));
            mangaType = intent.getIntExtra("mangaType", -1);
        }
        getSectionMangaList(id, 0, 10);
        firstHttpLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the rows each time the screen comes back, for example after returning from
        // DetailActivity.
        getAdp().notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limited_free;
    }

    /**
     * 标题栏按钮的点击事件
     */
    private android.view.View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_left:
                        LimitedTimeFreeActivity.this.finish();
                        break;
                    // Search is wired up here, but initView hides this icon.
                    case R.id.iv_right:
                        Intent searchIntent = new Intent(LimitedTimeFreeActivity.this, SearchActivity.class);
                        startActivity(searchIntent);
                        break;

                }
            }
        };
    }

    /**
     * 获取某一专区分类的漫画列表
     */
    private void getSectionMangaList(int id, final int start, final int limit) {
        // Skips the call while a request is in flight, or once the footer is in its error state,
        // which marks the end of the list.
        if (mFootView != null && !mFootView.isPulling() && !mFootView.isError()) {
            mFootView.showPull();
            MangaApi.getSectionMangaList(id, start, limit, new MHRCallbackListener<GetSectionMangaListBean>() {

                @Override
                public void onCustomException(String errorCode, String errorMsg) {
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                    // Only a failed first page falls back to the no-data overlay. A failed later
                    // page only lets the footer be tapped to retry.
                    if (start == 0) {
                        noData();
                    }
                }

                @Override
                public void onFailure(HttpException e) {
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                    if (start == 0) {
                        noData();
                    }
                }

                @Override
                public void onSuccess(GetSectionMangaListBean bean, boolean isNet) {
                    if (start == 0) {
                        firstLoadingSuccess();
                    }
                    // 访问成功了回复
                    if (mFootView != null) {
                        // Marks the request as finished, then is overridden with showError below
                        // when the page is null, empty or short.
                        mFootView.showNoMore();
                    }
                    // 访问成功了
                    if (bean == null) {
                        if (mFootView != null) {
                            mFootView.showError();
                        }
                    } else {
                        if (!StringUtils.isListEmpty(bean.getMangas())) {
                            // Duplicates are removed before counting, so a full page that overlaps
                            // the list still ends paging. For example, with limit 10, 10 returned
                            // and 2 already shown, 8 are appended, and 8 < 10 sets the footer to
                            // error.
                            wipeRepeat(getAdp().getItems2(), bean.getMangas());
                            getAdp().addAll(bean.getMangas());
                            if (bean.getMangas().size() < bean.getLimit()) {
                                if (mFootView != null) {
                                    mFootView.showError();
                                }
                            }
                        } else {
                            if (mFootView != null) {
                                mFootView.showError();
                            }
                        }
                        // The header cover is set only from the first page. It is sized to the
                        // screen width at a 375:163 ratio; a width of 1080 gives a height of 1080
                        // * 163 / 375 = 469.
                        if (start == 0 && !StringUtils.isBlank(bean.getHeadImage()) && mMangaCover != null) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mMangaCover.getLayoutParams();
                            params.width = ManhuarenApplication.getWidth();
                            params.height = ManhuarenApplication.getWidth() * 163 / 375;
                            mMangaCover.setLayoutParams(params);
                            mMangaCover.setController(FrescoHelper.createControllerForUrl(bean.getHeadImage()));
                        }
                    }
                }
            });
        }
    }

    /**
     * Creates the adapter on first use, so every caller gets the same instance.
     */
    private LimitedTimeFreeAdapter getAdp() {
        if (mAdpater == null) {
            mAdpater = new LimitedTimeFreeAdapter();
        }
        return mAdpater;
    }

    /**
     * 相同的去重
     */
    private void wipeRepeat(List<GetSectionMangaListBean.Manga> srcList,
                            ArrayList<GetSectionMangaListBean.Manga> dstList) {
        // srcList holds the items already shown and dstList the newly fetched page. Items of
        // dstList that match are removed from it in place.
        if (StringUtils.isListEmpty(srcList) || StringUtils.isListEmpty(dstList)) {
            return;
        }
        ArrayList<GetSectionMangaListBean.Manga> repeatItems = new ArrayList<>();
        for (GetSectionMangaListBean.Manga src : dstList) {
            for (GetSectionMangaListBean.Manga dst : srcList) {
                if (dst == null) {
                    continue;
                }
                // Only normal rows, with view type 0, are dropped when their mangaId matches a
                // shown, non-null item; ad rows in the new page are kept.
                if (src.getMangaId() == dst.getMangaId()) {
                    if (src.get_viewType() == 0) {
                        repeatItems.add(src);
                        break;
                    }
                }
            }
        }
        // Removal happens after the scan, because removing from dstList while the for-each loop
        // walks it would throw ConcurrentModificationException.
        for (GetSectionMangaListBean.Manga dst : repeatItems) {
            if (dstList.contains(dst)) {
                dstList.remove(dst);
            }
        }
    }
}
