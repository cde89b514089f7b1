/*
 * Shows search results for a keyword from the launching intent: posts when searchType is 0, manga
 * when it is 1, in one ListView with a FootView footer. initView picks the adapter and sends the
 * first request. The scroll listener asks for more when the list stops at its bottom. Posts page
 * by offset: the next request starts at the adapter's count and appends, and mPostsLoading blocks
 * overlapping requests. Manga page by widening: every request starts at 0 with a limit 20 larger,
 * and clearRepeat keeps only entries not yet shown. Post rows also support like and unlike, which
 * update the entity locally and redraw the list.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.SearchMangaAdapter;
import com.soltetia.cartoon.adapter.TopicListAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetSearchMangaBean;
import com.soltetia.cartoon.bean.MyPostsBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.GetSearchMangaEntity;
import com.soltetia.cartoon.entity.HotTopicEntity;
import com.soltetia.cartoon.entity.SearchMangaEntity;
import com.soltetia.cartoon.entity.TopicEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子搜索结果 漫画搜索结果
 */
public class SearchResultActivity extends BaseActivity {

    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ListView mContentLv;
    private TopicListAdapter mCirclePostAdapter;
    private SearchMangaAdapter mangaSearchAdapter;
    private FootView mFootView;

    /**
     * Set from the searchType extra in initView. Any other value leaves the list without an
     * adapter and sends no request.
     */
    private int searchType = 0; //0 圈子搜索 1 漫画搜索
    private String content = "";
    /**
     * Manga window size. It starts at 20 and grows by 20 on each bottom-of-list scroll. Requests
     * always start at 0, so a value of exactly 20 marks the first page in getSearchManga.
     */
    private int limit = 20;
    /**
     * Manga already appended through clearRepeat, keyed by the id wrapped in double quotes. It is
     * never cleared, so an id appended once is never appended again.
     */
    private Map<String, Object> clearRepeatMap = new HashMap<>();
    /**
     * True while a post request is running. Every callback path resets it so that scroll paging
     * can continue.
     */
    private boolean mPostsLoading = false;

    /**
     * Returns the entries of a widened manga page that are in neither the adapter nor
     * clearRepeatMap, and records each kept entry in the map. Returns null when there is no manga
     * adapter. Example: ids [5, 7, 7] with 5 already shown yield [7], because the first 7 enters
     * the map before the second is checked.
     */
    private List<SearchMangaEntity> clearRepeat(List<SearchMangaEntity> entity) {
        List<SearchMangaEntity> userItems = new ArrayList<>();
        if (mangaSearchAdapter == null) {
            return null;
        }
        List<SearchMangaEntity> adapterItems = mangaSearchAdapter.getItems2();
        for (SearchMangaEntity searchEntity :
                entity) {
            boolean flag = false;
            int userId = searchEntity.getMangaId();
            for (SearchMangaEntity talkEntity :
                    adapterItems) {
                if (userId == talkEntity.getMangaId()) {
                    flag = true;
                    break;
                }
            }
            String LocalUserId = "\"" + userId + "\"";
            if (!flag && clearRepeatMap.get(LocalUserId) == null) {
                clearRepeatMap.put(LocalUserId, searchEntity);
                userItems.add(searchEntity);
            }
        }
        return userItems;
    }

    /**
     * 圈子 帖子搜索
     *
     * @param whichPage  当前所在页  value: 0刷新 1翻页
     * @param start      起始条数
     * @param limit      条数
     * @param keyword    搜索的关键字
     * @param isShowProgress 是否显示转菊花
     */
    private void clubPostSearch(final int whichPage, String keyword, final int start, int limit, final boolean isShowProgress) {
        // Both search methods need the footer, which initView creates before the first call.
        if (mFootView == null) {
            return;
        }
        // The footer shows only for later pages; the first page hides it.
        if (start > 0) {
            mFootView.setVisibility(View.VISIBLE);
        } else {
            mFootView.setVisibility(View.GONE);
        }
        mFootView.showPull();
        // Set before the request so that the scroll listener does not start another one.
        mPostsLoading = true;
        MangaApi.getPosts(keyword, start, limit, new MHRCallbackListener<MyPostsBean>() {
            @Override
            public void onPreExecute() {
                // Shows the progress indicator only for a first-page request that asks for it.
                if (start <= 0 && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public void onSuccess(MyPostsBean result) {
                // Cleared before the null check, so a null result still lets paging continue.
                mPostsLoading = false;
                dismissCircularProgress();
                if (result == null) {
                    return;
                }
                if (mCirclePostAdapter != null) {
                    HotTopicEntity entity = new HotTopicEntity(result);
                    // A non-empty result replaces the list when whichPage is 0 and is appended
                    // when it is 1. An empty result leaves the list unchanged and calls showError
                    // on the footer.
                    if (entity.getResult() != null
                            && entity.getResult().size() > 0) {//有数据
                        if (whichPage == 0) {//刷新
                            mCirclePostAdapter.replaceAll(entity.getResult());
                        } else {//翻页
                            mCirclePostAdapter.addAll(entity.getResult());
                        }
                        if (mFootView != null) {
                            mFootView.showNoMore();
                        }
                    } else {//没有数据
                        if (mFootView != null) {
                            mFootView.showError();
                        }
                    }
                }
            }

            @Override
            public void onCustomException(String errcode, String errmsg) {
                // Both error paths call showLoading on the footer, clear the loading flag and
                // close the progress indicator. Only a non-null exception or a server error
                // message produces a toast.
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errmsg), ToastUtils.ToastPersonType.FAILURE);
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                mPostsLoading = false;
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                mPostsLoading = false;
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                dismissCircularProgress();
            }
        });
    }


    /**
     * Handles actions from the post adapter's rows. Like and unlike disable the row's praise
     * layout while their request runs.
     */
    private class TopicActionListener implements TopicListAdapter.OnTopicActionListener {
        @Override
        public void onTopicClick(TopicEntity topic, int position) {
        }

        @Override
        public void onPraise(TopicEntity topic, RelativeLayout mPraiseRl) {
            // Disabled first, so repeated taps cannot send a second like request while this one
            // runs.
            mPraiseRl.setEnabled(false);
            getClubLike(topic, topic.getId(), mPraiseRl);
        }

        @Override
        public void onCommentClick(TopicEntity topic) {
            if (topic == null) {
                return;
            }

            Intent intent = new Intent(SearchResultActivity.this, TopicDetailActivity.class);
            intent.putExtra("topicDetailAtyId", StringUtils.toNonNullString(topic.getId()));
            intent.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_COMMENT);
            startActivity(intent);
        }

        @Override
        public void onCancelPraise(TopicEntity topic, RelativeLayout mPraiseRl) {
            mPraiseRl.setEnabled(false);
            getClubUnLike(topic, topic.getId(), mPraiseRl);
        }
    }


    /**
     * Sends a like for the post. On a non-null result it marks the entity liked, adds one to its
     * count and redraws the list without fetching again. Each error callback re-enables the layout
     * and shows a toast.
     */
    private void getClubLike(final TopicEntity entity, String postId, final RelativeLayout mPraiseRl) {
        // A blank id sends nothing.
        if (StringUtils.isBlank(postId)) {
            return;
        }
        MangaApi.likePost(postId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> result) {
                if (result == null) {
                    return;
                }

                mPraiseRl.setEnabled(true);
                entity.setAlreadyLiked(true);// 是否喜欢
                entity.setZanTotal(entity.getZanTotal() + 1);// 赞个数
                if (mCirclePostAdapter != null) {
                    mCirclePostAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCustomException(String errcode, String errmsg) {
                mPraiseRl.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errmsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException e) {
                mPraiseRl.setEnabled(true);
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
    }


    /**
     * Works like getClubLike in reverse: on success the entity is marked not liked and its count
     * drops by one.
     */
    private void getClubUnLike(final TopicEntity entity, String postId, final RelativeLayout mPraiseRl) {
        if (StringUtils.isBlank(postId)) {
            return;
        }
        MangaApi.unlikePost(postId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> result) {
                if (result == null) {
                    return;
                }

                mPraiseRl.setEnabled(true);
                entity.setAlreadyLiked(false);
                entity.setZanTotal(entity.getZanTotal() - 1);
                if (mCirclePostAdapter != null) {
                    mCirclePostAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCustomException(String errcode, String errmsg) {
                mPraiseRl.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errmsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException e) {
                mPraiseRl.setEnabled(true);
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(getOnClickListener());
        // A row tap opens TopicDetailActivity in comment mode for a post, or DetailActivity for a
        // manga, depending on searchType.
        mContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (searchType == 0) {
                    TopicEntity postInfoEntity = (TopicEntity) parent.getAdapter().getItem(position);
                    // getItem goes through the adapter that the list wraps around the footer. A
                    // tap on the footer yields null here, so nothing opens.
                    if (postInfoEntity != null) {
                        Intent intent = new Intent(SearchResultActivity.this, TopicDetailActivity.class);
                        intent.putExtra("topicDetailAtyId", StringUtils.toNonNullString(postInfoEntity.getId()));
                        intent.putExtra("topicDetailAtyType", TopicDetailActivity.TYPE_COMMENT);
                        startActivity(intent);
                    }
                } else if (searchType == 1) {
                    SearchMangaEntity mangaEntity = (SearchMangaEntity) parent.getAdapter().getItem(position);
                    if (mangaEntity != null) {
                        Intent intent = new Intent(SearchResultActivity.this, DetailActivity.class);
                        intent.putExtra("mangaId", mangaEntity.getMangaId());
                        startActivity(intent);
                    }
                }
                // Recorded for every tap, including taps that open nothing.
                AnalyticsEvents.trackSearchResultListButton(SearchResultActivity.this);
            }
        });
        mContentLv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only once scrolling has stopped, so a fling leads to at most one check.
                if (scrollState != SCROLL_STATE_IDLE)
                    return;
                if (searchType == 1) {
                    // Both counts include the footer added in initView, so the last position is
                    // the footer row. At least 12 rows are needed before the window widens.
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && mContentLv.getAdapter().getCount() >= 12) {
                        // Example: after the first page, limit becomes 40 and the request covers
                        // items 0 to 39; clearRepeat then keeps only entries not already shown.
                        limit += 20;
                        if (mangaSearchAdapter != null) {
                            getSearchManga(StringUtils.toNonNullString(content), 0, limit, false);
                        }
                    }
                } else if (searchType == 0) {
                    // Starts from the number of posts already shown, and whichPage 1 appends. It
                    // runs only at the bottom of the list when no post request is running.
                    if (view.getLastVisiblePosition() == view.getCount() - 1 && !mPostsLoading) {
                        // The limit argument is 0 here, the same value initView passes for the
                        // first post page.
                        clubPostSearch(1, StringUtils.toNonNullString(content), mCirclePostAdapter.getCount(), 0, false);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

            }
        });
    }

    /**
     * Handles only the back icon's id, which closes the screen.
     */
    public View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_left) {
                    finish();
                }
            }
        };
    }

    /**
     * Fetches manga for the keyword from start with the given limit. A limit of 20 means the first
     * page and replaces the list. Because start stays 0, larger limits request the earlier rows
     * again, so clearRepeat filters the result and only new entries are appended.
     */
    public void getSearchManga(final String keywords, final int start, final int limit, final boolean isShowProgress) {

        if (mFootView == null) {
            return;
        }
        // The footer shows only after the window has widened past the first page.
        if (limit > 20) {
            mFootView.setVisibility(View.VISIBLE);
        } else {
            mFootView.setVisibility(View.GONE);
        }
        mFootView.showPull();
        MangaApi.searchMangas(keywords, start, limit, new MHRCallbackListener<GetSearchMangaBean>() {
            int tempLimit = 0;

            @Override
            public void onPreExecute() {
                if (start <= 0 && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public void onSuccess(GetSearchMangaBean result) {
                dismissCircularProgress();
                if (result == null) {
                    return;
                }
                if (mangaSearchAdapter != null) {
                    GetSearchMangaEntity entity = new GetSearchMangaEntity(result);
                    List<SearchMangaEntity> temp = new ArrayList<>();
                    // An empty result calls showError on the footer for any limit.
                    if (entity.getResult().size() <= 0) {//没有数据
                        if (mFootView != null) {
                            tempLimit = 20;
                            mFootView.showError();
                        }
                    } else {
                        if (limit == 20) {
                            mangaSearchAdapter.replaceAll(entity.getResult());
                            if (mFootView != null) {
                                mFootView.showNoMore();
                            }
                        } else {
                            // For a widened page only unseen entries are appended. If none are
                            // new, the footer shows showError.
                            temp = clearRepeat(entity.getResult());
                            if (temp != null && temp.size() > 0) {
                                mangaSearchAdapter.addAll(temp);
                                if (mFootView != null) {
                                    mFootView.showNoMore();
                                }
                            } else {
                                if (mFootView != null) {
                                    mFootView.showError();
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onCustomException(String errcode, String errmsg) {
                // Server-reported errors show a toast. onFailure below only updates the footer and
                // the progress indicator.
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errmsg), ToastUtils.ToastPersonType.FAILURE);
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                dismissCircularProgress();
            }
        });
    }

    @Override
    protected void initView() {
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mContentLv = (ListView) findViewById(R.id.lv_content);

        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);

        mTitleTv.setText(getResources().getString(R.string.str_search_result));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        // The keyword may be null if the extra is absent. The scroll-paging calls wrap it with
        // toNonNullString.
        searchType = getIntent().getIntExtra("searchType", 0);
        content = getIntent().getStringExtra("searchKeyword");

        // Created before any request, because both search methods return early while it is null.
        mFootView = new FootView(this);
        if (searchType == 0) {
            mCirclePostAdapter = new TopicListAdapter(this, 3);
            mCirclePostAdapter.setOnTopicActionListener(new TopicActionListener());
            // Added before setAdapter. The list then wraps the adapter, which is why the counts
            // and getItem in the listeners include the footer.
            mContentLv.addFooterView(mFootView);
            mContentLv.setAdapter(mCirclePostAdapter);
            // First post page: offset 0, and whichPage 0 replaces the list, with the progress
            // indicator shown.
            clubPostSearch(0, content, 0, 0, true);
        } else if (searchType == 1) {
            mangaSearchAdapter = new SearchMangaAdapter();
            mContentLv.addFooterView(mFootView);
            mContentLv.setAdapter(mangaSearchAdapter);
            // First manga page with limit 20, so onSuccess replaces the list instead of filtering
            // it.
            getSearchManga(content, 0, limit, true);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

}
