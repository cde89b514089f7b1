/*
 * Lists the user's paid works in two swipeable tabs, manga and novels. Each tab is built from the
 * same page layout and has its own grid, adapter, footer, spinner and empty-state image. initView
 * builds both pages and requests the first batch of each from offset 0. Scrolling then fires the
 * adapters' load-more listeners, which request the next batch using the current item count as the
 * offset and the version string from the previous response. The two tabs share no state, and each
 * request's callbacks update only their own tab's footer, spinner, empty image and background.
 */
package com.soltetia.cartoon.activities.user;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.HadPaySectionActivity;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.HadPayWorksAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetPayedBookBean;
import com.soltetia.cartoon.bean.GetPayedMangaBean;
import com.soltetia.cartoon.common.dialog.MangaShieldDialog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.CircularProgress;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.GridViewWithHeaderAndFooter;
import com.soltetia.cartoon.common.view.TitleViewPageView;
import com.soltetia.cartoon.common.view.TitlePagerDescriptor;
import com.soltetia.cartoon.entity.HadPayWorksEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：已付费作品
 */
public class HadPayActivity extends BaseActivity {

    private TitleViewPageView mTitleViewPageView;//标签栏目
    private HadPayWorksAdapter mMangaAdapter;
    private HadPayWorksAdapter mTxtAdapter;
    private ImageView mLeftIv;
    private TextView mTitleTv;

    private View mViewManga;
    private FootView mMangaFootView;
    private View mViewTxt;
    private FootView mTxtFootView;
    private CircularProgress mManLoading;
    private CircularProgress mTxtLoading;

    private ImageView mMangaNoDataIv;
    private ImageView mBookNoDataIv;
    /**
     * Version string from the latest manga response; it is sent back with the next page request
     * and set to an empty string before the first one.
     */
    private String mMangaVersion;
    private String mBookVersion;
    /**
     * Created on the first tap on a hidden manga and reused for later taps, with only the manga id
     * changed each time.
     */
    private MangaShieldDialog mangaShieldDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_had_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


    /**
     * Starts this screen with a plain intent; the screen reads no extras.
     */
    public static void intoActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, HadPayActivity.class));
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each listener loads the next batch for its own tab; the request method itself decides
        // whether a request may start.
        mMangaAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int totalItemCount) {
                if (mMangaAdapter == null) {
                    return;
                }
                loadMoreManga();
            }
        });

        mTxtAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int totalItemCount) {
                if (mTxtAdapter == null) {
                    return;
                }
                loadMoreTxt();
            }
        });
    }


    /**
     * 功能：加载漫画
     */
    private void loadMoreManga() {
        if (mMangaAdapter == null) {
            return;
        }
        // The number of items already shown is the offset of the next batch: with 10 loaded, this
        // requests offset 10, size 10.
        final List<HadPayWorksEntity> lists = mMangaAdapter.getItems2();
        getPayedManga(lists.size(), 10, mMangaVersion);
    }

    /**
     * 功能：加载小说
     */
    private void loadMoreTxt() {
        if (mTxtAdapter == null) {
            return;
        }
        // Same offset rule as for manga, using the novel adapter and the novel version string.
        final List<HadPayWorksEntity> lists = mTxtAdapter.getItems2();
        getPayedBook(lists.size(), 10, mBookVersion);
    }

    @Override
    protected void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        View line = findViewById(R.id.v_line);
        line.setVisibility(View.GONE);
        mTitleViewPageView = (TitleViewPageView) findViewById(R.id.title_viewpager_view);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_title_had_pay));
        mTitleTv.getPaint().setFakeBoldText(true);
        mLeftIv.setImageResource(R.drawable.icon_goback);

        // Titles and pages are matched by index: title 0 labels the manga page and title 1 the
        // novel page, so both lists must be filled in the same order.
        TitlePagerDescriptor mTitlePagerDescriptor = mTitleViewPageView.getDescriptor();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<View> pagerList = new ArrayList<>();
        Resources resources = getResources();
        titles.add(resources.getString(R.string.str_manga));
        titles.add(resources.getString(R.string.str_txt));
        //初始化漫画加载
        mViewManga = RelativeLayout.inflate(this, R.layout.view_had_pay_item, null);
        mManLoading = (CircularProgress) mViewManga.findViewById(R.id.cp_circular);
        GridViewWithHeaderAndFooter mGridViewManga = (GridViewWithHeaderAndFooter) mViewManga.findViewById(R.id.gridview);
        mMangaNoDataIv = (ImageView) mViewManga.findViewById(R.id.iv_nodata);
        mMangaNoDataIv.setImageResource(R.mipmap.icon_no_pay_manga);
        mMangaAdapter = new HadPayWorksAdapter();
        mMangaFootView = new FootView(this);
        // The footer shows this grid's pulling, no-more and error states and is added before the
        // adapter is set.
        mGridViewManga.addFooterView(mMangaFootView);
        mGridViewManga.setAdapter(mMangaAdapter);

        mGridViewManga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mMangaAdapter == null || mMangaAdapter.getItem(position) == null) {
                    return;
                }

                HadPayWorksEntity worksEntity = mMangaAdapter.getItem(position);
                if (worksEntity == null) {
                    return;
                }

                // Only type 0 entries are handled here. An off-shelf work opens the paid-section
                // screen with -1 as the second argument. A hidden one shows the shield dialog for
                // its id. Any other opens the manga detail screen.
                if (worksEntity.getType() == 0) {
                    if (worksEntity.getIsOffShelf() == 1) {//判断是否下架
                        HadPaySectionActivity.intoActivity(HadPayActivity.this, worksEntity.getId(), -1);
                    } else if (worksEntity.getIsHide() == 1) {
                        if (mangaShieldDialog == null){
                            mangaShieldDialog = new MangaShieldDialog(HadPayActivity.this);
                        }
                        mangaShieldDialog.setMangaId(StringUtils.toNonNullString(worksEntity.getId()));
                        mangaShieldDialog.reload();
                    } else {
                        DetailActivity.intoActivity(HadPayActivity.this, worksEntity.getId());
                    }

                }
            }
        });

        //初始化小说加载
        mViewTxt = RelativeLayout.inflate(this, R.layout.view_had_pay_item, null);
        mTxtLoading = (CircularProgress) mViewTxt.findViewById(R.id.cp_circular);
        GridViewWithHeaderAndFooter mGridViewTxt = (GridViewWithHeaderAndFooter) mViewTxt.findViewById(R.id.gridview);
        mBookNoDataIv = (ImageView) mViewTxt.findViewById(R.id.iv_nodata);
        mBookNoDataIv.setImageResource(R.mipmap.icon_no_pay_book);
        mTxtAdapter = new HadPayWorksAdapter();
        mTxtFootView = new FootView(this);
        mGridViewTxt.addFooterView(mTxtFootView);
        mGridViewTxt.setAdapter(mTxtAdapter);
        mGridViewTxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mTxtAdapter == null || mTxtAdapter.getItem(position) == null) {
                    return;
                }

                HadPayWorksEntity worksEntity = mTxtAdapter.getItem(position);
                if (worksEntity == null) {
                    return;
                }

                // Only type 1 entries open the novel detail screen; taps on other types do
                // nothing.
                if (worksEntity.getType() == 1) {
                    TxtDetailActivity.intoActivity(HadPayActivity.this, worksEntity.getId());
                }
            }
        });

        pagerList.add(mViewManga);
        pagerList.add(mViewTxt);

        mTitlePagerDescriptor.setTitles(titles);
        mTitlePagerDescriptor.setViews(pagerList);
        mTitlePagerDescriptor.setIndicatorRatio(0.5f);
        mTitleViewPageView.setDescriptor(mTitlePagerDescriptor);
        mTitleViewPageView.refreshView();

        // Both versions are reset, and the first batch of each tab is requested from offset 0 with
        // an empty version.
        mMangaVersion = "";
        mBookVersion = "";
        getPayedManga(0, 10,"");
        getPayedBook(0, 10,"");

    }

    /**
     * 获取已付费漫画列表
     */
    private void getPayedManga(final int from, int size,String version) {
        // A request is refused while the footer reports pulling or error. The pulling check stops
        // a second request for the same offset. onSuccess sets the error state once the server
        // returns fewer items than its limit, so the end of the list blocks all further requests.
        if (mMangaFootView == null || mMangaFootView.isPulling() || mMangaFootView.isError()) {
            return;
        }

        // An offset of 0 means the first load: the centered spinner is shown and the footer
        // hidden. Later offsets show the footer in its pulling state instead.
        if (from <= 0) {
            mMangaFootView.setVisibility(View.GONE);
            mManLoading.setVisibility(View.VISIBLE);
        } else {
            mMangaFootView.setVisibility(View.VISIBLE);
            mMangaFootView.showPull();
        }
        MangaApi.getPayedManga(from, size, version,new MHRCallbackListener<GetPayedMangaBean>() {
            @Override
            public void onPreExecute() {
                if (from <= 0) {
                    mManLoading.setVisibility(View.VISIBLE);
                }
            }

            // On failure the empty image appears only if nothing has been loaded yet, and the
            // footer is switched to its loading state rather than error.
            @Override
            public void onFailure(HttpException result) {
                int totalCount = mMangaAdapter.getCount();
                mMangaNoDataIv.setVisibility(totalCount <= 0 ? View.VISIBLE : View.GONE);
                mManLoading.setVisibility(View.GONE);
                if (mMangaFootView != null) {
                    mMangaFootView.showLoading();
                }
            }

            // Errors reported by the server are handled exactly like transport failures.
            @Override
            public void onCustomException(String errCode, String errInfo) {
                int totalCount = mMangaAdapter.getCount();
                mMangaNoDataIv.setVisibility(totalCount <= 0 ? View.VISIBLE : View.GONE);
                mManLoading.setVisibility(View.GONE);
                if (mMangaFootView != null) {
                    mMangaFootView.showLoading();
                }
            }

            @Override
            public void onSuccess(GetPayedMangaBean result) {
                mManLoading.setVisibility(View.GONE);
                if (mMangaFootView != null) {
                    // The footer first goes to no-more; the checks below switch it to error when
                    // the batch shows the list is finished.
                    mMangaFootView.showNoMore();
                }

                if (result != null) {
                    // The version is stored even when the batch is empty, so the next request
                    // sends the server's latest value.
                    mMangaVersion = result.getVersion();
                    ArrayList<GetPayedMangaBean.Manga> items = result.getMangas();
                    if (!StringUtils.isListEmpty(items)) {
                        ArrayList<HadPayWorksEntity> mangaList = new ArrayList<>();
                        for (GetPayedMangaBean.Manga item : items) {
                            mangaList.add(new HadPayWorksEntity(item));
                        }

                        if (mMangaAdapter != null) {
                            mMangaAdapter.addAll(mangaList);
                        }

                        // A batch shorter than the server's limit is the last one. With limit 10
                        // and 7 items, 7 < 10, so the footer turns to error and blocks further
                        // loads. A batch of 10 out of 10 leaves it at no-more.
                        if (items.size() < result.getLimit()) {//判断是否还有更多
                            if (mMangaFootView != null) {
                                mMangaFootView.showError();
                                mMangaFootView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (mMangaFootView != null) {
                            mMangaFootView.showError();
                            mMangaFootView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // The empty image and background depend on the total count, not on this batch: an
                // empty list uses color_6 and a filled one white.
                int totalCount = mMangaAdapter.getCount();
                mMangaNoDataIv.setVisibility(totalCount <= 0 ? View.VISIBLE : View.GONE);
                mViewManga.setBackgroundColor(totalCount <= 0 ? getResources().getColor(R.color.color_6) : getResources().getColor(R.color.white));
            }

        });
    }

    /**
     * 获取已付费小说列表
     */
    private void getPayedBook(final int from, int size,String version) {

        // Same guard as for manga: a pulling or error state on the novel footer blocks the
        // request.
        if (mTxtFootView == null || mTxtFootView.isPulling() || mTxtFootView.isError()) {
            return;
        }

        if (from <= 0) {
            mTxtFootView.setVisibility(View.GONE);
            mTxtLoading.setVisibility(View.VISIBLE);
        } else {
            mTxtFootView.setVisibility(View.VISIBLE);
            mTxtFootView.showPull();
        }
        MangaApi.getPayedBooks(from,size,version, new MHRCallbackListener<GetPayedBookBean>() {

            @Override
            public void onPreExecute() {
                if (from <= 0) {
                    mTxtLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(HttpException result) {
                mTxtLoading.setVisibility(View.GONE);
                int totalCount = mTxtAdapter.getCount();
                mBookNoDataIv.setVisibility(totalCount <= 0 ? View.VISIBLE : View.GONE);
                if (mTxtFootView != null) {
                    mTxtFootView.showLoading();
                }
            }

            @Override
            public void onCustomException(String errCode, String errInfo) {
                int totalCount = mTxtAdapter.getCount();
                mBookNoDataIv.setVisibility(totalCount <= 0 ? View.VISIBLE : View.GONE);
                mTxtLoading.setVisibility(View.GONE);
                if (mTxtFootView != null) {
                    mTxtFootView.showLoading();
                }
            }

            @Override
            public void onSuccess(GetPayedBookBean result) {
                mTxtLoading.setVisibility(View.GONE);
                if (mTxtFootView != null) {
                    mTxtFootView.showNoMore();
                }

                if (result != null) {
                    // Same batch handling as for manga, with each Book converted to a
                    // HadPayWorksEntity and appended to the novel adapter.
                    mBookVersion = result.getVersion();
                    ArrayList<GetPayedBookBean.Book> items = result.getBooks();
                    if (!StringUtils.isListEmpty(items)) {
                        ArrayList<HadPayWorksEntity> sectionList = new ArrayList<>();
                        for (GetPayedBookBean.Book item : items) {
                            sectionList.add(new HadPayWorksEntity(item));
                        }

                        if (mTxtAdapter != null) {
                            mTxtAdapter.addAll(sectionList);
                        }
                        // Same end-of-list rule: fewer items than the limit turns the novel footer
                        // to error.
                        if (items.size() < result.getLimit()) {//判断是否还有更多
                            if (mTxtFootView != null) {
                                mTxtFootView.showError();
                                mTxtFootView.setVisibility(View.VISIBLE);
                            }
                        }


                    } else {
                        if (mTxtFootView != null) {
                            mTxtFootView.showError();
                            mTxtFootView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Same empty-state rule as for manga, except that a filled novel list uses
                // color_front13 instead of white.
                int totalCount = mTxtAdapter.getCount();
                mBookNoDataIv.setVisibility(totalCount <= 0 ? View.VISIBLE : View.GONE);
                mViewTxt.setBackgroundColor(totalCount <= 0 ? getResources().getColor(R.color.color_6) : getResources().getColor(R.color.color_front13));
            }


        });
    }

}
