/*
 * Shows a novel's detail screen for the "bookId" intent extra: it fills a collapsing header
 * (covers, name, author, tags, label icons) and builds the rows that NovelDetailAdapter shows.
 * Loading is a chain of requests. The detail callback caches the response and seeds mListData with
 * a type-1 row. Its onOver starts the recommendation request, which appends rows of types 2 to 4
 * and pushes the whole list to the adapter. That request's onOver then fetches activity info,
 * which the reserve dialog reads. onResume refreshes the collect state and the read button from
 * local stores. One click dispatcher handles back, download, read, collect, promotion and VIP
 * actions, and several of them return early while mDetailEntity is still null.
 */
package com.soltetia.cartoon.activities.txt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.user.UserVipActivity;
import com.soltetia.cartoon.adapter.txt.NovelDetailAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.image.ImagePostprocessor;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetActivityInfoBean;
import com.soltetia.cartoon.bean.GetMangaPromotionActivityBean;
import com.soltetia.cartoon.bean.GetTxtDetailBean;
import com.soltetia.cartoon.bean.GetTxtRecommendBean;
import com.soltetia.cartoon.bean.GetTxtSectionBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtCollectInfoBean;
import com.soltetia.cartoon.bean.TxtLabelBean;
import com.soltetia.cartoon.bean.txt.TxtAuthorBooks;
import com.soltetia.cartoon.bean.txt.TxtLikeBooks;
import com.soltetia.cartoon.bean.txt.TxtRecommendBooks;
import com.soltetia.cartoon.common.dialog.ReserveDialog;
import com.soltetia.cartoon.common.impl.AppBarStateChangeListener;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.JobSchedulerHelper;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.CustomFlowLayout;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.common.view.recyclerview.base.MyLinearLayoutManager;
import com.soltetia.cartoon.entity.GetTxtDetailEntity;
import com.soltetia.cartoon.entity.TxtReadhistoryInfoEntity;
import com.soltetia.cartoon.entity.txt.TxtListItem;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.SectionStore;
import com.soltetia.cartoon.module.save.ReadhistoryFacade;
import com.soltetia.cartoon.module.save.TxtOfflineStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.DownloadManager;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.AppSettings;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.module.save.TxtCollectStore;
import com.soltetia.cartoon.module.sync.ServerTimeSync;
import com.soltetia.cartoon.module.txtread.BookSectionClickController;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.Map;

public class TxtDetailActivity extends BaseActivity {
    /**
     * Reading history for this book and the current user, loaded by showHadRead from onResume;
     * while null, the read button opens the first plain section instead of resuming.
     */
    private TxtReadhistoryInfoEntity mHistoryInfoEntity;
    /**
     * -1 until init reads the "bookId" extra, and it stays -1 when the extra is missing; every
     * request and store lookup uses it.
     */
    private int mBookId = -1;
    /**
     * Set only by the last request in the load chain, so it can still be null when the user taps
     * collect before that request has returned.
     */
    private GetActivityInfoBean mGetActivityInfoBean;
    private AppBarStateChangeListener mAppBarStateChangeListener;
    private View mNoDataView;
    private RecyclerView mRecyclerView;
    private NovelDetailAdapter mAdapter;
    private ImageLoader imageLoader;
    /**
     * Rows for the adapter, in display order. The detail callback clears the list and adds the
     * type-1 row, and the recommendation callback appends to it. initView creates the list before
     * the first request starts.
     */
    private ArrayList<TxtListItem> mListData;
    private AppBarLayout mAppBarLayout;
    private RelativeLayout mRlHead;
    private RelativeLayout mRlTitle;
    private TextView mTopBookName;
    private TextView mMangaName;
    private TextView mTvAuthor;
    private TextView mTvRead;
    private LinearLayout mLabelLl;
    private SimpleDraweeView mCoverSv;
    private SimpleDraweeView mCoverTxtSv;
    private TextView mSectionName;

    private LinearLayout mLlRootCollect;
    private TextView mTvCollection;
    private ImageView mImgCollect;
    private ReserveDialog mReserveDialog;

    /**
     * Half the screen width, set on the first window focus; 0 means not yet set.
     */
    private int mReadX;
    /**
     * Wrapper around the latest detail response; null until the detail request succeeds, and most
     * actions check it first.
     */
    private GetTxtDetailEntity mDetailEntity;

    private CustomFlowLayout mFlowLayout;
    private View mViewBg;
    private ImageView mAgainRequestBtn;
    private ProgressBar mNodataProgress;

    /**
     * Both callbacks clear the static BookSectionClickController.processing flag, so each section
     * click ends with the flag reset whether a section was chosen or the prompt was dismissed.
     */
    public TxtDetailActivity() {
        mBookId = -1;
        sectionClickListener = new BookSectionClickController.SectionClickListener() {
            @Override
            public void onSectionReady(TxtBookWordBean selected) {
                sectionClick(selected);
                BookSectionClickController.processing = false;
            }

            @Override
            public void onDismiss() {
                BookSectionClickController.processing = false;
            }
        };
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * Copies the header fields one by one into a fresh bean for the detail cache. The section
     * list, paid list and promotion list are not copied here; saveDetailCache stores those in a
     * separate section bean.
     */
    private GetTxtDetailBean GetTxtDetailBeanCopy(GetTxtDetailBean bean) {
        GetTxtDetailBean mangaDetail = new GetTxtDetailBean();
        mangaDetail.setBookDetailVersion(bean.getBookDetailVersion());
        mangaDetail.setBookName(bean.getBookName());
        mangaDetail.setBookCoverimageUrl(bean.getBookCoverimageUrl());
        mangaDetail.setBookId(bean.getBookId());
        mangaDetail.setBookAuthor(bean.getBookAuthor());
        mangaDetail.setBookGrade(bean.getBookGrade());
        mangaDetail.setBookTheme(bean.getBookTheme());
        mangaDetail.setBookHot(bean.getBookHot());
        mangaDetail.setBookIntro(bean.getBookIntro());
        mangaDetail.setBookIsNewest(bean.getBookIsNewest());
        mangaDetail.setBookIsOver(bean.getBookIsOver());
        mangaDetail.setBookNewestContent(bean.getBookNewestContent());
        mangaDetail.setBookNewsectionId(bean.getBookNewsectionId());
        mangaDetail.setBookNewsectionName(bean.getBookNewsectionName());
        mangaDetail.setBookNewestTime(bean.getBookNewestTime());
        mangaDetail.setVideo(bean.getVideo());
        mangaDetail.setIsShowRelateClub(bean.getIsShowRelateClub());
        mangaDetail.setRelateClubId(bean.getRelateClubId());
        mangaDetail.setReadSectionId(bean.getReadSectionId());
        mangaDetail.setReadSectionApppage(bean.getReadSectionApppage());
        mangaDetail.setReadSectionPage(bean.getReadSectionPage());
        mangaDetail.setBookLabel(bean.getBookLabel());
        mangaDetail.setBookFightingCapacity(bean.getBookFightingCapacity());
        mangaDetail.setIsShowFighting(bean.getIsShowFighting());
        mangaDetail.setBookReads(bean.getBookReads());
        mangaDetail.setIsMustPay(bean.getIsMustPay());
        mangaDetail.setAuthority(bean.getAuthority());
        mangaDetail.setBookRoles(bean.getBookRoles());
        mangaDetail.setIsDownloadSelectAll(bean.getIsDownloadSelectAll());
        mangaDetail.setBookIsVip(bean.getBookIsVip());
        return mangaDetail;
    }

    /**
     * Registers a listener on mAppBarLayout that fades the header as it collapses and swaps the
     * title bar between a compact opaque look and a transparent one.
     */
    private void appBarStateListener() {
        mAppBarStateChangeListener = new AppBarStateChangeListener() {
            @RequiresApi(api = 23)
            @Override
            public void onStateOffsetChanged(State state, float Percentage) {
                // Header alpha is the inverse of the collapse fraction; for example, 0.3 collapsed
                // gives alpha 0.7.
                mRlHead.setAlpha(1 - Percentage);
                if (state == State.COLLAPSED) {
                    mTopBookName.setVisibility(View.VISIBLE);
                    mSectionName.setVisibility(View.VISIBLE);
                    mRlTitle.setBackgroundColor(getResources().getColor(R.color.color_title_bg));
                } else if (state == State.EXPANDED) {
                    mTopBookName.setVisibility(View.GONE);
                    mSectionName.setVisibility(View.GONE);
                    mRlTitle.setBackgroundColor(getResources().getColor(R.color.color_transparency));
                } else {
                    if (mTopBookName.getVisibility() == View.VISIBLE) {
                        mTopBookName.setVisibility(View.GONE);
                        mSectionName.setVisibility(View.GONE);
                        mRlTitle.setBackgroundColor(getResources().getColor(R.color.color_transparency));
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }
        };
        mAppBarLayout.addOnOffsetChangedListener(mAppBarStateChangeListener);
    }

    /**
     * Returns a new lambda on each call that dispatches by view id. initListener and showSection
     * each attach their own instance.
     */
    private View.OnClickListener btnOnClickListener() {
        return v -> {
            int i = v.getId();
            if (i == R.id.iv_back) {
                finish();
                overridePendingTransition(0, R.anim.slide_right_out);
                AnalyticsEvents.trackDetailBackButton(this);
            } else if (i == R.id.iv_nodata_back) {
                finish();
            } else if (i == R.id.iv_more) {//举报
                if (mDetailEntity == null) {
                    return;
                }
                // The report dialog gets the book id and name; the other arguments are passed
                // through unchanged.
                ReportHelper.showReportDialog(this, 1, mBookId, -1, mDetailEntity.getBookName(), "");
            } else if (i == R.id.rl_intro || i == R.id.rl_contents || i == R.id.rl_comment) {


            } else if (i == R.id.ll_download_root) {
                if (mDetailEntity == null) {
                    return;
                }
                TxtOfflineActivity.intoActivity(this, false, mBookId, mDetailEntity.getBookName());
                AnalyticsEvents.trackDetailDownloadButton(this);
            } else if (i == R.id.iv_error_refresh) {
                // Retry restarts the whole chain: detail, then recommendations, then activity
                // info.
                getTxtDetail(mBookId);
            } else if (i == R.id.root_collect) {
                // Toggles against the current selection. collectBook sets the selection through
                // changeCollectIcon, so v.isSelected() is true afterwards only when the book was
                // just collected, and only then can the dialog show. If mDetailEntity is null,
                // collectBook returns without changing the selection, so no dialog appears.
                collectBook(!v.isSelected());
                //根据act状态显示弹窗
                if (v.isSelected()) {
                    showReserveDialog();
                }
            } else if (i == R.id.tv_read) {
                // With no history, the first plain section goes through the section-click
                // controller; with history, the reader opens directly at the saved section and
                // location.
                if (mHistoryInfoEntity == null || mDetailEntity == null) {
                    if (mDetailEntity == null) {
                        return;
                    }
                    // 取第一个没有卷标题的章节
                    TxtBookWordBean firstSection = null;
                    // If the list is empty or every entry has a title name, firstSection stays
                    // null and handleSectionClick receives null. The string resource is the
                    // login-prompt toast text the controller is given.
                    if (!StringUtils.isListEmpty(mDetailEntity.getBookWords())) {
                        for (TxtBookWordBean section : mDetailEntity.getBookWords()) {
                            if (StringUtils.isBlank(section.getTitleName())) {
                                firstSection = section;
                                break;
                            }
                        }
                    }
                    BookSectionClickController.handleSectionClick(this,
                            mBookId, firstSection, sectionClickListener,
                            ManhuarenApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
                } else {
                    // Only section types 0 and 1 open the reader; other types do nothing here.
                    // onResume also disables this button for types 2 and 3.
                    if (mHistoryInfoEntity.getBookSectionType() == 0 || mHistoryInfoEntity.getBookSectionType() == 1) {
                        Intent intent = new Intent(this, TxtReadActivity.class);
                        intent.putExtra("bookId", mBookId);
                        intent.putExtra("bookSectionId", mHistoryInfoEntity.getSectionId());
                        intent.putExtra("bookSectionLocation", mHistoryInfoEntity.getSectionLocation());
                        intent.putExtra("isMustPay", mDetailEntity.getIsMustPay());
                        startActivity(intent);
                        mDetailEntity.setGoToTxtReadActivity(true);
                    }
                }
                if (mDetailEntity != null) {
                    AnalyticsEvents.ignoreMangaNameEvent(this, mDetailEntity.getBookName());
                }
            } else if (i == R.id.iv_buy_book) {
                // Only a MangaActivity tag is routed, using its route URL and params; instanceof
                // already rejects a null tag.
                if (v.getTag() != null && v.getTag() instanceof GetMangaPromotionActivityBean.MangaActivity) {
                    GetMangaPromotionActivityBean.MangaActivity mangaActivity = (GetMangaPromotionActivityBean.MangaActivity) v.getTag();
                    Router.route(this, mangaActivity.getRouteUrl(), mangaActivity.getRouteParams());
                }
            } else if (i == R.id.tv_vip_tag) {
                // A login user id of -1 sends the user to the login screen instead of the VIP
                // screen.
                if (UserSession.getLoginUserId() == -1) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, UserVipActivity.class));
                }
            }


        };
    }

    /**
     * 切换收藏图标状态
     *
     * @param isCollect
     */
    private void changeCollectIcon(boolean isCollect) {
        // The selected state of mLlRootCollect is what isCollect() and the collect click read
        // back, so it must be updated together with the icon and text.
        mLlRootCollect.setSelected(isCollect);
        mTvCollection.setText(getString(isCollect ? R.string.str_md_collected : R.string.str_md_uncollect));
        // Defaults to the collected icon and is replaced only in the not-collected branch.
        int res = R.mipmap.ic_detail_txt_collected;
        Drawable drawable;
        if (isCollect) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.ic_detail_txt_collected, ManhuarenApplication.getInstance().getTheme());
            } else {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.ic_detail_txt_collected);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.ic_detail_txt_not_collected, ManhuarenApplication.getInstance().getTheme());
            } else {
                drawable = ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.ic_detail_txt_not_collected);
            }
            res = R.mipmap.ic_detail_txt_not_collected;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mImgCollect.setImageResource(res);
    }

    /**
     * Updates the UI before writing to storage. Collecting saves a snapshot with null strings
     * replaced by empty ones; uncollecting only flips the stored flag. Both paths schedule the
     * upload job and show a success toast.
     */
    private void collectBook(boolean isCollect) {
        if (mDetailEntity == null) {
            return;
        }
        changeCollectIcon(isCollect);//刷新图标状态
        if (isCollect) {
            TxtCollectInfoBean collectInfoEntity = new TxtCollectInfoBean();
            collectInfoEntity.setBookId(StringUtils.toIntOrZero(mDetailEntity.getBookId()));
            collectInfoEntity.setBookHideReason(StringUtils.toNonNullString(mDetailEntity.getBookHideReason()));
            collectInfoEntity.setBookIsSerialize(mDetailEntity.getBookIsOver());
            collectInfoEntity.setBookSectionType(mDetailEntity.getBookSectionType());
            collectInfoEntity.setBookCoverimageUrl(StringUtils.toNonNullString(mDetailEntity.getBookCoverimageUrl()));
            collectInfoEntity.setBookName(StringUtils.toNonNullString(mDetailEntity.getBookName()));
            collectInfoEntity.setBookIsNewest(mDetailEntity.getBookIsNewest());
            collectInfoEntity.setBookLastUpdatetime(StringUtils.toNonNullString(mDetailEntity.getBookNewestTime()));
            collectInfoEntity.setBookNewsectionTitle(StringUtils.toNonNullString(mDetailEntity.getBookNewestContent()));
            collectInfoEntity.setBookNewsectionName(StringUtils.toNonNullString(mDetailEntity.getBookNewsectionName()));
            // The collect timestamp comes from the server-synced clock, not the device clock.
            collectInfoEntity.setLastUpdateTimestamp(String.valueOf(ServerTimeSync.getServerMillisWithZone()));
            TxtCollectStore.saveTxtCollect(UserSession.getCurrentUserId(), collectInfoEntity);
        } else {
            TxtCollectStore.setTxtCollect(UserSession.getCurrentUserId(), mDetailEntity.getBookId(), false);
        }
        JobSchedulerHelper.scheduleUploadDataEnabled(this);
        ToastUtils.showTypedToastText(getString(isCollect ? R.string.str_d_collect_success : R.string.str_d_uncollect_success), ToastUtils.ToastPersonType.SUCCEED);
    }

    private void getActivityInfo(int bookId) {
        // Errors are ignored and a null result keeps the previous value, so the dialog check
        // simply sees whatever was last loaded.
        MangaApi.getActivityInfo(bookId, new MHRCallbackListener<GetActivityInfoBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {

            }

            @Override
            public void onFailure(HttpException error) {

            }

            @Override
            public void onSuccess(GetActivityInfoBean entity) {
                if (entity == null) {
                    return;
                }
                mGetActivityInfoBean = entity;
            }
        });
    }

    /**
     * Created in the constructor and passed to BookSectionClickController on every read click.
     */
    BookSectionClickController.SectionClickListener sectionClickListener;

    /**
     * 详情头部和目录内容
     *
     * @param bookId 书籍的id
     */
    private void getTxtDetail(int bookId) {
        // The anonymous callback keeps per-request state. version is sent as the bookDetailVersion
        // parameter and is empty here. isFailed is set only by onFailure and decides in onOver
        // whether the chain continues.
        MangaApi.getBookDetail(bookId, new MHRCallbackListener<GetTxtDetailBean>() {
            String version = "";
            boolean isNetWork = true;
            boolean isLocal = false;
            boolean isFailed = false;

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> params = super.onAsyncPreParams();
                params.put("bookDetailVersion", version);
                return params;
            }

            @Override
            public void onAsyncPreSuccess(GetTxtDetailBean publicBean) {
                // Hands the raw response to saveDetailCache, which writes the detail cache and the
                // section data.
                saveDetailCache(publicBean);
            }

            private void saveDetailCache(GetTxtDetailBean publicBean) {
                if (null != publicBean) {
                    // The cache key is the prefix plus the bookId argument; for example, book 42
                    // gives "txtdetailactivity_mangadetail42".
                    ChapterCacheStore.writeCacheObject(GetTxtDetailBeanCopy(publicBean), "txtdetailactivity_mangadetail" + bookId);
                    GetTxtSectionBean sectionBean = new GetTxtSectionBean();
                    sectionBean.setBookNewestTime(publicBean.getBookNewestTime());
                    sectionBean.setBookNewestContent(publicBean.getBookNewsectionName());
                    sectionBean.setBookWords(publicBean.getBookWords());
                    sectionBean.setBookIsOver(publicBean.getBookIsOver());
                    sectionBean.setBookDetailVersion(publicBean.getBookDetailVersion());
                    sectionBean.setPromotionList(publicBean.getPromotionList());
                    TxtOfflineStore.saveSectionDetail(bookId, sectionBean);
                    // Records the local wall-clock time of this save for the book.
                    UserSettings.saveTxtSectionLastUpdateTime(bookId, System.currentTimeMillis());
                    // With isNetWork true, the response's paid list replaces both the controller's
                    // section status and the stored ids for the logged-in user. Otherwise the
                    // status is rebuilt from the stored ids.
                    if (isNetWork) {
                        BookSectionClickController.replaceSectionStatus(publicBean.getPayedList(), bookId);
                        SectionStore.replaceSectionIds(UserSession.getLoginUserId(), bookId, publicBean.getPayedList());
                    } else
                        BookSectionClickController.replaceSectionStatus(SectionStore.loadSectionIds(UserSession.getLoginUserId(), bookId), bookId);

                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                if (!"00002".equals(errorCode)) {
                    if (isLocal) {

                    } else {

                    }
                }
            }


            @Override
            public void onSuccess(final GetTxtDetailBean publicBean, boolean isNetwork) {
                // A null bean leaves mListData unchanged and isFailed false, so onOver still
                // requests recommendations and the adapter later shows whatever the list already
                // holds.
                if (null == publicBean) {
                    return;
                }
                AppLogger.error("NovelDetailAdapter " + publicBean.getBookAllWords() + " " + publicBean.getBookCollects());
                mDetailEntity = new GetTxtDetailEntity(publicBean);
                // Passes the fresh entity to DownloadManager.updateTxtSectionWords before the
                // header is built.
                DownloadManager.updateTxtSectionWords(bookId, mDetailEntity);
                initHeadViewData(mDetailEntity);
                // Type 1 is the detail row. Clearing first keeps it the only and first row after a
                // retry, because the recommendation rows are appended after it.
                TxtListItem listItem = new TxtListItem(1);
                listItem.setBookId(mBookId);
                listItem.setDetailEntity(mDetailEntity);
                mListData.clear();
                mListData.add(listItem);
            }

            @Override
            public void onFailure(HttpException error) {
                // Shows the retry button and stops the spinner; the no-data view made visible in
                // initView stays up.
                isFailed = true;
                mAgainRequestBtn.setVisibility(View.VISIBLE);
                mNodataProgress.setVisibility(View.GONE);
            }

            @Override
            public void onOver() {
                // The recommendation request is chained from onOver, not onSuccess, and is
                // skipped when the detail request failed. It uses mBookId rather than the bookId
                // parameter.
                if (!isFailed) {
                    getTxtRecommendHttpData(mBookId);
                }
            }
        });
    }

    private void getTxtRecommendHttpData(int bookId) {
        // Appends optional rows: type 2 holds the author's books in order, and types 3 and 4 hold
        // recommended and liked books converted to TxtAuthorBooks. The adapter is refreshed only
        // in onSuccess, so on a failure the detail row added earlier is not shown. onOver fetches
        // activity info whatever the outcome.
        MangaApi.recommendBooks(bookId, new MHRCallbackListener<GetTxtRecommendBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                AppLogger.debug(StringUtils.toNonNullString(errorMsg));
                mAgainRequestBtn.setVisibility(View.VISIBLE);
                mNodataProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(HttpException error) {
                mAgainRequestBtn.setVisibility(View.VISIBLE);
                mNodataProgress.setVisibility(View.GONE);
            }

            @Override
            public void onOver() {
                getActivityInfo(mBookId);
            }

            @Override
            public void onSuccess(GetTxtRecommendBean recommandBean) {
                if (null == recommandBean) {
                    return;
                }
                ArrayList<TxtAuthorBooks> authorBooksList = recommandBean.getAuthorBooks();
                ArrayList<TxtRecommendBooks> recommendBookList = recommandBean.getRecommendBooks();
                ArrayList<TxtLikeBooks> likeBooksList = recommandBean.getLikeBooks();
                if (!StringUtils.isListEmpty(authorBooksList)) {
                    TxtListItem listItem = new TxtListItem(2);
                    listItem.setBookId(mBookId);
                    listItem.setAuthorBooks(authorBooksList);
                    mListData.add(listItem);
                }

                if (!StringUtils.isListEmpty(recommendBookList)) {
                    ArrayList<TxtAuthorBooks> authorBooks = new ArrayList<TxtAuthorBooks>();
                    // Walks backwards, so the converted list is reversed; for example, [A, B, C]
                    // becomes [C, B, A]. The liked list below is handled the same way.
                    for (int i = recommendBookList.size() - 1; i >= 0; i--) {
                        TxtRecommendBooks recommendBooks = recommendBookList.get(i);
                        TxtAuthorBooks authorBooksItem = new TxtAuthorBooks(recommendBooks);
                        authorBooks.add(authorBooksItem);
                    }
                    TxtListItem listItem = new TxtListItem(3);
                    listItem.setBookId(mBookId);
                    listItem.setAuthorBooks(authorBooks);
                    mListData.add(listItem);
                }


                if (!StringUtils.isListEmpty(likeBooksList)) {
                    ArrayList<TxtAuthorBooks> authorBooks = new ArrayList<TxtAuthorBooks>();
                    for (int i = likeBooksList.size() - 1; i >= 0; i--) {
                        TxtLikeBooks likeBooks = likeBooksList.get(i);
                        TxtAuthorBooks authorBooksItem = new TxtAuthorBooks(likeBooks);
                        authorBooks.add(authorBooksItem);
                    }
                    TxtListItem listItem = new TxtListItem(4);
                    listItem.setBookId(mBookId);
                    listItem.setAuthorBooks(authorBooks);
                    mListData.add(listItem);
                }

                // The no-data view is hidden only when at least one row exists; a null bean
                // returns earlier and leaves the adapter untouched.
                if (!StringUtils.isListEmpty(mListData)) {
                    if (null != mNoDataView) {
                        mNoDataView.setVisibility(View.GONE);
                    }
                }
                // Clearing before appending makes a retry replace the rows instead of duplicating
                // them.
                mAdapter.clear();
                mAdapter.append(mListData);
            }
        });
    }

    private void initHeadViewData(GetTxtDetailEntity detailEntity) {
        if (detailEntity == null) {
            return;
        }
        // Logs a detail-view event each time detail data arrives, including retries.
        AnalyticsEvents.trackDetailView(this, detailEntity.getBookName());
        BaseControllerListener controllerListener = new BaseControllerListener() {
            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {

            }
        };
        if (mCoverSv != null) {
            // 背景封面只加载一次
            if (mCoverTxtSv.getTag() == null) {
                AbstractDraweeController coverBgController = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(StringUtils.toNonNullString(detailEntity.getBookCoverimageUrl())))
                                .setPostprocessor(new ImagePostprocessor()).build())
                        .setAutoPlayAnimations(true)
                        .setControllerListener(controllerListener)
                        .build();
                mCoverTxtSv.setController(coverBgController);
                mCoverTxtSv.setTag(StringUtils.toNonNullString(detailEntity.getBookCoverimageUrl()));
            }
            AbstractDraweeController coverController = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri(Uri.parse(StringUtils.toNonNullString(detailEntity.getBookCoverimageUrl())))
                    .build();
            mCoverSv.setController(coverController);
        } else {
            // With no foreground cover view, only the background is loaded, without the
            // postprocessor and without setting the tag.
            AbstractDraweeController coverBgController = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setControllerListener(controllerListener)
                    .setUri(Uri.parse(StringUtils.toNonNullString(detailEntity.getBookCoverimageUrl())))
                    .build();
            mCoverTxtSv.setController(coverBgController);
        }
        mMangaName.setText(StringUtils.toNonNullString(detailEntity.getBookName()));
        mTopBookName.setText(StringUtils.toNonNullString(detailEntity.getBookName()));
        String bookAuthor = detailEntity.getBookAuthor();
        String bookCategorys = detailEntity.getBookCategorys();
        mTvAuthor.setText(StringUtils.toNonNullString(detailEntity.getBookAuthor()));
        // The flow layout is cleared, then the category tag (if any) and the status tag are added,
        // so repeated loads do not stack tags.
        mFlowLayout.removeAllViews();
        if (!StringUtils.isBlank(bookCategorys)) {
            // The compact subtitle joins author and categories; for example, author "A" and
            // categories "B" give "A . B". With blank categories it is the author alone.
            bookAuthor = bookAuthor + " . " + bookCategorys;
            setBookTags(bookCategorys, mFlowLayout);
        }
        mSectionName.setText(bookAuthor);
        // The status tag is one of two fixed labels, chosen by whether getBookIsOver() is 1.
        setBookTags(detailEntity.getBookIsOver() == 1 ? "\u5df2\u5b8c\u7ed3" : "\u8fde\u8f7d\u4e2d", mFlowLayout);
        setBookLable(detailEntity.getBookLabel(), detailEntity.getBookReads(), detailEntity.getBookFightingCapacity(),
                detailEntity.getIsShowFighting());
    }

    /**
     * Entry point for other screens; a null context is ignored. The "bookId" key must match what
     * init reads.
     */
    public static void intoActivity(Context context, int bookId) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, TxtDetailActivity.class)
                .putExtra("bookId", bookId));
    }

    /**
     * Called through sectionClickListener once the controller has the section ready. Unlike the
     * resume path, no bookSectionLocation extra is sent. It reads mDetailEntity without a null
     * check.
     */
    private void sectionClick(TxtBookWordBean section) {
        if (section.getSectionType() == 0 || section.getSectionType() == 1) {
            Intent intent = new Intent(this, TxtReadActivity.class);
            intent.putExtra("bookId", mBookId);
            intent.putExtra("bookSectionId", section.getSectionId());
            intent.putExtra("isMustPay", mDetailEntity.getIsMustPay());
            startActivity(intent);
            mDetailEntity.setGoToTxtReadActivity(true);
        }
    }


    /**
     * Each label icon is scaled to 18dp height and keeps its aspect ratio. For example, with 18dp
     * = 54px and a 60x30 label, scale is 1.8 and the width is 108. space adds up each width plus
     * the space_6 margin. The name's right margin reserves that space, and the label row gets a
     * negative left margin of the same amount plus 10dp. An empty list leaves the previous labels
     * and margins as they were.
     */
    private void setBookLable(ArrayList<TxtLabelBean> labelBeans, String bookReads, String bookFightingCapacity, int isShowFighting) {
        if (!StringUtils.isListEmpty(labelBeans)) {
            float height = ManhuarenApplication.getDpToPx(18);
            mLabelLl.removeAllViews();

            int space = 0;
            for (int i = 0; i < labelBeans.size(); i++) {
                TxtLabelBean labelBean = labelBeans.get(i);
                float scale = height / labelBean.getHeight();
                ImageView imageView = new RecycledImageView(this);


                int width = (int) (labelBean.getWidth() * scale);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(width, (int) height);
                mLayoutParams.setMargins((int) getResources().getDimension(R.dimen.space_6), 0, 0, 0);
                space += width + (int) getResources().getDimension(R.dimen.space_6);


                imageView.setLayoutParams(mLayoutParams);

                // 加载图片
                imageLoader.displayImage(StringUtils.toNonNullString(labelBean.getBaseIconUrl()), imageView, DisplayOptions.getFadeOptions());

                // 添加进View
                mLabelLl.addView(imageView);

            }
            /**
             * 名字大小，加上图标宽度*/

            RelativeLayout.LayoutParams mangaNameParams = (RelativeLayout.LayoutParams) mMangaName.getLayoutParams();
            mangaNameParams.setMargins((int) ManhuarenApplication.getDpToPx(10), (int) ManhuarenApplication.getDpToPx(16), (int) ManhuarenApplication.getDpToPx(12) + space, 0);
            mMangaName.setLayoutParams(mangaNameParams);

            RelativeLayout.LayoutParams mLabelParams = (RelativeLayout.LayoutParams) mLabelLl.getLayoutParams();
            mLabelParams.setMargins(-1 * (space + (int) ManhuarenApplication.getDpToPx(10)), 0, 0, 0);
            mLabelLl.setLayoutParams(mLabelParams);
        }
    }


    private void showHadRead() {
        //从数据库获取书籍历史阅读信息
        mHistoryInfoEntity = ReadhistoryFacade.getTxtReadhistoryInfo(UserSession.getCurrentUserId(), mBookId);
        if (mHistoryInfoEntity != null) {
            //更新书籍阅读信息
            TxtBookWordBean sectionBean =TxtOfflineStore.findBookWord(mBookId,mHistoryInfoEntity.getSectionId());
            if (sectionBean != null){
                mHistoryInfoEntity.setBookSectionUrl(sectionBean.getSectionUrl());
            }
            //显示继续阅读
            mTvRead.setText(getString(R.string.str_md_goon) + mHistoryInfoEntity.getSectionName());
        } else {
            //显示开始阅读
            mTvRead.setText(getString(R.string.str_txt_read));
            mTvRead.setText(getString(R.string.str_txt_read));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_txt;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // processing is static and shared across screens; clearing it here keeps a flag left set
        // elsewhere from blocking this screen's section clicks.
        BookSectionClickController.processing = false;
        mBookId = getIntent().getIntExtra("bookId", -1);
    }

    @Override
    protected void initListener() {
        // Uses mTvRead, mLlRootCollect, mAgainRequestBtn and mAppBarLayout, so initView must have
        // run first.
        findViewById(R.id.iv_back).setOnClickListener(btnOnClickListener());
        findViewById(R.id.iv_nodata_back).setOnClickListener(btnOnClickListener());
        ((LinearLayout) findViewById(R.id.ll_download_root)).setOnClickListener(btnOnClickListener());
        mTvRead.setOnClickListener(btnOnClickListener());
        mLlRootCollect.setOnClickListener(btnOnClickListener());
        mAgainRequestBtn.setOnClickListener(btnOnClickListener());
        // 添加AppBarLayout变化监听
        appBarStateListener();
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        RelativeLayout titleRl = (RelativeLayout) findViewById(R.id.toolbar);
        ViewGroup.LayoutParams titleParams = titleRl.getLayoutParams();
        // The toolbar view's height is set to the status bar height.
        titleParams.height = ScreenUtils.getStatusBarHeight(this);
        titleRl.setLayoutParams(titleParams);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
        mRlHead = (RelativeLayout) findViewById(R.id.fl_detail_image);
        mRlTitle = (RelativeLayout) findViewById(R.id.rel_title);
        mCoverTxtSv = (SimpleDraweeView) findViewById(R.id.sdv_cover_bg);

        mViewBg = findViewById(R.id.view_bg);
        DrawableUtils.setGradientBackground(mViewBg,
                getResources().getColor(R.color.color_0fffffff),
                getResources().getColor(R.color.color_white));

        mCoverSv = (SimpleDraweeView) findViewById(R.id.sdv_cover);
        mMangaName = (TextView) findViewById(R.id.tv_manga_name);
        mTopBookName = (TextView) findViewById(R.id.tv_top_book_name);
        mSectionName = (TextView) findViewById(R.id.tv_section_name);
        mTvAuthor = (TextView) findViewById(R.id.tv_author);
        mFlowLayout = (CustomFlowLayout) findViewById(R.id.top_book_flow_layout);
        mTvRead = (TextView) findViewById(R.id.tv_read);
        DrawableUtils.setRoundedBackground(mTvRead, getResources().getColor(R.color.color_FFD43E), getResources().getColor(R.color.color_FFD43E), getResources().getDimension(R.dimen.space_52));
        mLabelLl = (LinearLayout) findViewById(R.id.ll_tag);
        mLlRootCollect = (LinearLayout) findViewById(R.id.root_collect);
        mTvCollection = (TextView) findViewById(R.id.tv_collect);
        mImgCollect = (ImageView) findViewById(R.id.img_collect);

        mNoDataView = findViewById(R.id.view_request_error);
        // The screen starts with the error view visible, the spinner running and retry hidden; the
        // request callbacks switch these states.
        mNoDataView.setVisibility(View.VISIBLE);
        mAgainRequestBtn = (ImageView) findViewById(R.id.iv_error_refresh);
        mAgainRequestBtn.setVisibility(View.GONE);
        mNodataProgress = (ProgressBar) findViewById(R.id.nodata_progressbar);
        mNodataProgress.setVisibility(View.VISIBLE);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new NovelDetailAdapter(this);
        // Opens the section list with the book name, or with an empty name while detail has not
        // loaded.
        mAdapter.setItemListener(view -> {
            String bookName = "";
            if (mDetailEntity != null) {
                bookName = StringUtils.toNonNullString(mDetailEntity.getBookName());
            }
            TxtDetailSectionActivity.intoActivity(this, mBookId, bookName);
        });
        // Created before getTxtDetail starts, since the callbacks write to this list.
        mListData = new ArrayList<TxtListItem>();
        mRecyclerView.setAdapter(mAdapter);

        // Starts the detail, recommendation and activity-info chain.
        getTxtDetail(mBookId);
    }

    public boolean isCollect() {
        // Returns false before initView has found the collect view.
        return mLlRootCollect == null ? false : mLlRootCollect.isSelected();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 获取书籍收藏信息，并显示（已收藏与未收藏）
        changeCollectIcon(TxtCollectStore.isTxtCollected(UserSession.getCurrentUserId(),mBookId));
        // Section types 2 and 3 disable the read button. Otherwise, including while detail has not
        // loaded yet, the history-based label is shown.
        if (mDetailEntity != null && (mDetailEntity.getBookSectionType() == 2 || mDetailEntity.getBookSectionType() == 3)) {
            showSection(false);
        } else {
            // 获取书籍阅读信息，显示（开始阅读或继续阅读）
            showHadRead();
        }
    }

    private void showSection(boolean b) {
        // false grays the read button, drops its click listener and shows the shielded text; true
        // restores the normal background, listener and label.
        if (!b) {
            mTvRead.setBackgroundResource(R.drawable.bg_md_gray);
            mTvRead.setOnClickListener(null);
            mTvRead.setText(getString(R.string.str_md_shielded));
        } else {
            mTvRead.setBackgroundResource(R.drawable.bg_detail_read);
            mTvRead.setOnClickListener(btnOnClickListener());
            mTvRead.setText(getString(R.string.str_d_read1));
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Set only on the first focus gain; for example, a 1080px-wide screen gives 540.
            if (mReadX == 0) {
                mReadX = ScreenUtils.getScreenWidth() / 2;
            }
        }
    }

    /**
     * Builds a rounded tag TextView and adds it to the given layout; the parameter shadows the
     * field of the same name. A null layout is ignored.
     */
    public void setBookTags(String mangaTags, CustomFlowLayout mFlowLayout) {
        if (mFlowLayout == null) {
            return;
        }
        TextView mTextView = new TextView(this);
        mTextView.setPadding((int) getResources().getDimension(R.dimen.space_8),
                (int) getResources().getDimension(R.dimen.space_3),
                (int) getResources().getDimension(R.dimen.space_8),
                (int) getResources().getDimension(R.dimen.space_3));

        DrawableUtils.setRoundedBackground(mTextView, getResources().getColor(R.color.color_FFE0C7),
                getResources().getColor(R.color.color_FF5A0F),
                getResources().getDimension(R.dimen.space_16));
        mTextView.setTextColor(getResources().getColor(R.color.color_FF5A0F));
        mTextView.setText(mangaTags);
        mTextView.setTextSize(12);
        mTextView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.rightMargin = (int) getResources().getDimension(R.dimen.space_8);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mFlowLayout.addView(mTextView, mLayoutParams);
    }

    private void showReserveDialog() {

        // When the stored value is -1, the dialog needs loaded activity info with getIsShowPop()
        // true. A stored 1 returns below. Any other value skips the activity-info check.
        if (AppSettings.getReserveDialogShown(mBookId) == -1) {
            if (mGetActivityInfoBean == null || !mGetActivityInfoBean.getIsShowPop())
                return;
        }


        // 每本书的活动弹框只弹一次
        if (AppSettings.getReserveDialogShown(mBookId) == 1)
            return;

        // The book is marked as shown before the dialog opens, so it appears at most once per book
        // even if the user dismisses it at once.
        AppSettings.setReserveDialogShown(mBookId);

        // Created lazily and reused for later collects on this screen; bindData runs after show().
        if (mReserveDialog == null)
            mReserveDialog = new ReserveDialog(this);
        mReserveDialog.show();
        mReserveDialog.bindData(mGetActivityInfoBean);
    }


    @Override
    protected boolean isDarkTheme() {
        return false;
    }

}
