/*
 * Shows a chapter's text comments in a paged, pull-to-refresh list and lets the user post a new
 * chapter comment or reply to a listed one, with an emoji panel beside the input field. initView
 * finds the views and calls initData, which reads the intent extras, builds the adapter and
 * footer, and loads the first page through getTxtCommentByChapter. initListener dereferences those
 * views and the adapter, so it depends on initView having run first. The input field's
 * R.id.tag_detail_comment tag marks reply mode: replyOnClick sets it and cleanSetupEt clears it.
 * The send handler reads that tag to choose between postTxtReplyComment and txtChapterComment, and
 * the send label's "sending" text acts as an in-flight flag.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.TxtCommentAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.GetDetailCommentBean;
import com.soltetia.cartoon.bean.SendCommentBean;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.KeyboardUtils;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.CommentTextWatcher;
import com.soltetia.cartoon.common.view.FacialView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.GetDetailCommentEntity;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.entity.SendCommentEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

public class CommentTxtActivity extends BaseActivity {
    private EditText mSendContentEt;
    private ListView mCommentLv;
    private TxtCommentAdapter mCommentDetailAdapter;
    private FootView mFootView;
    /**
     * Read from the "mangaId" extra, or -1 when absent. It is passed to the adapter and used as
     * the book id in replies.
     */
    private int mBookId;
    /**
     * Read from the "bookSectionId" extra, or -1 when absent. It drives loading and posting and
     * forms part of the first-page cache key.
     */
    private long chapterId;
    private TextView mTitleTv;
    private ImageView mLeftIv;
    private ImageView mFacialIv;
    private TextView mSendTv;
    private LoadingDialog2 mLoadingDialog;
    private FacialView mFacialFv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mSendIv;
    private RelativeLayout mTitleRl;
    /**
     * The comment last chosen in replyOnClick. The send handler reads it only while the reply tag
     * is set, and cleanSetupEt does not reset it.
     */
    private HotCommentEntity hotCommentEntity;
    /**
     * Page size for the first load and for list-driven load-more. The refresh, footer-tap and
     * post-success paths pass a literal 20 instead.
     */
    private int limit = 20;

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initListener() {
        // Each call builds a fresh listener that dispatches on the clicked view's id, so the four
        // views share one handler.
        mSendContentEt.setOnClickListener(getOnClickListener());
        mLeftIv.setOnClickListener(getOnClickListener());
        mFacialIv.setOnClickListener(getOnClickListener());
        mSendIv.setOnClickListener(getOnClickListener());
        mFacialFv.getDescriptor().setOnFacialClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean facialBean) {
                // Inserts at the selection start. A picture emoji is stored as the text "[name]"
                // with an ImageSpan over the whole string, so the field shows the image while
                // getText() still yields the bracketed name that is sent.
                Editable editable = mSendContentEt.getText();
                int cursor = mSendContentEt.getSelectionStart();
                if (facialBean.isPic()) {
                    String text = "[" + facialBean.getName() + "]";
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    Drawable drawable = getResources().getDrawable(facialBean.getId());
                    // An ImageSpan draws its drawable at the drawable's bounds, which default to
                    // empty, so without this call the emoji would take no space.
                    drawable.setBounds(0, 0, 50, 50);//设置表情图片的显示大小
                    ImageSpan span = new ImageSpan(drawable);
                    builder.setSpan(
                            span,
                            0,
                            text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editable.insert(cursor, builder);
                } else {
                    editable.insert(cursor, facialBean.getName());
                }
            }
        });
        mFacialFv.populate();

        mSendContentEt.addTextChangedListener(new CommentTextWatcher(mSendContentEt, this));
        // Load-more uses the last loaded item's commentId as the start argument rather than a row
        // offset. For example, if the last row has id 5031, the request goes out with start=5031
        // and limit=20.
        mCommentDetailAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int visibleItemCount) {
                // With no visible items there is no last row to page from.
                if (visibleItemCount <= 0) {
                    return;
                }
                if (mCommentDetailAdapter != null) {
                    int commentId = mCommentDetailAdapter.getItem(mCommentDetailAdapter.getCount() - 1).getCommentId();
                    // A start of 0 or less means "first page" in getTxtCommentByChapter and would
                    // replace the list, so non-positive ids are not used for paging.
                    if (commentId > 0) {
                        getTxtCommentByChapter(chapterId, commentId, limit, false);
                    }
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at start 0 makes onSuccess replace the adapter contents. Passing
                // isShowProgress false skips both the cache read/write and the progress indicator.
                getTxtCommentByChapter(chapterId, 0, 20, false);
                AnalyticsEvents.trackMangaCommentRefreshButton(CommentTxtActivity.this);
            }
        });
        try {
            // Touching the list hides the emoji panel and the keyboard. The handler returns the
            // result of hideSoftInputFromWindow, so a touch that actually hides the keyboard is
            // consumed and does not scroll or click. If getCurrentFocus() returns null, the
            // exception is swallowed and the touch passes through.
            mCommentLv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        mFacialFv.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        return imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    return false;
                }
            });
        } catch (Exception e) {
        }
        mCommentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter's items are cast to HotCommentEntity. The position passed on to
                // replyOnClick is the raw list position.
                HotCommentEntity hotCommentEntity = (HotCommentEntity) adapterView.getAdapter().getItem(position);
                replyOnClick(hotCommentEntity, position);
            }
        });

        if (mFootView != null) {
            //当FootView中的文字被点击的时候触发
            mFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    // A footer tap does nothing while the list is empty. Otherwise it pages from
                    // the last comment's id, just like load-more.
                    if (mCommentDetailAdapter == null || StringUtils.isListEmpty(mCommentDetailAdapter.getItems2())) {
                        return;
                    }
                    if (mCommentDetailAdapter.getItems2().size() <= 0) {
                        getTxtCommentByChapter(chapterId, 0, 20, false);
                    } else {
                        //设置上拉刷新
                        int commentId = mCommentDetailAdapter.getItem(mCommentDetailAdapter.getCount() - 1).getCommentId();
                        if (commentId > 0) {
                            getTxtCommentByChapter(chapterId, commentId, 20, false);
                        }
                    }
                }
            });
        }
        mSendContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus on a blank field drops any pending reply target and restores the
                // default hint.
                if (hasFocus && StringUtils.isBlank(mSendContentEt.getText().toString())) {
                    cleanSetupEt();
                }
            }
        });
        mSendContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // checkRealNameAuth is called only for its side effects. Both branches return
                // false, so the touch always continues to the EditText.
                if (!RealNameUtils.checkRealNameAuth(CommentTxtActivity.this)) {
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Leaves reply mode: it clears the reply tag and the text, restores the default hint and hides
     * the emoji panel. The mention map tag and hotCommentEntity are left untouched.
     */
    private void cleanSetupEt() {
        mSendContentEt.setTag(R.id.tag_detail_comment, null);
        mSendContentEt.setText(null);
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        mFacialFv.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        mTitleRl = (RelativeLayout) findViewById(R.id.rl_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);

        mCommentLv = (ListView) findViewById(R.id.lv_comment);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_comment);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8);
        mFacialFv = (FacialView) findViewById(R.id.fv_facial);
        mFacialIv = (ImageView) findViewById(R.id.iv_facial);
        mSendContentEt = (EditText) findViewById(R.id.et_send);
        mSendIv = (ImageView) findViewById(R.id.iv_send);
        mSendTv = (TextView) findViewById(R.id.tv_send);

        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        // initData needs the views found above, because it sets the title and back icon and
        // attaches the footer and adapter to mCommentLv.
        initData();
        FacialDataHelper.populateFacialList(mFacialFv.getDescriptor());
    }

    private void initData() {
        mBookId = getIntent().getIntExtra("mangaId", -1);
        chapterId = getIntent().getLongExtra("bookSectionId", -1);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mTitleTv.setText(getResources().getString(R.string.str_no_commen_title));
        mCommentDetailAdapter = new TxtCommentAdapter();
        mCommentDetailAdapter.setActivity(this);
        // The footer is added before setAdapter because older ListView versions reject
        // addFooterView once an adapter is set.
        mFootView = new FootView(this);
        mCommentLv.addFooterView(mFootView);
        mCommentLv.setAdapter(mCommentDetailAdapter);
        mCommentDetailAdapter.setBookId(mBookId);
        mLoadingDialog = new LoadingDialog2(this);
        mLoadingDialog.setLoadingText(StringUtils.toNonNullString(getString(R.string.str_send_ing)));
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        // The initial load is the only call with isShowProgress true. It shows progress and reads
        // and saves the cached page for this chapter.
        getTxtCommentByChapter(chapterId, 0, limit, true);
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(int height, boolean isShow) {
                // Records the latest keyboard height. replyOnClick uses it once to compute the
                // list offset.
                keyBardHeight = height;
            }
        });
    }

    /**
     * 切换表情
     */
    private void initFacial() {
        // Toggles between the emoji panel and the keyboard. The icon switches to show the mode the
        // next tap will switch to. Any exception from the input method manager is swallowed.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mFacialFv.getVisibility() == View.VISIBLE) {
                mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                mFacialFv.setVisibility(View.GONE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                mFacialIv.setImageResource(R.mipmap.icon_c_keyboard_normal);
                imm.hideSoftInputFromWindow(
                        mSendContentEt.getWindowToken(), 0);
                mFacialFv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_left) {
                    // The activity is finished first and the keyboard closed afterwards, so the
                    // keyboard does not linger over the previous screen.
                    finish();
                    closeSoftKeyword(mSendContentEt);
                    AnalyticsEvents.trackMangaCommentBackButton(CommentTxtActivity.this);
                } else if (id == R.id.iv_facial) {
                    if (!RealNameUtils.checkRealNameAuth(CommentTxtActivity.this)) {
                        return;
                    }
                    initFacial();
                    AnalyticsEvents.trackMangaCommentExpressionButton(CommentTxtActivity.this);
                } else if (id == R.id.iv_send) {
                    // While a post is in flight, mSendTv shows the "sending" string, and this
                    // comparison blocks a second submission. Every callback and early return in
                    // the post methods sets the label back to str_d_send.
                    if (!mSendTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_d_send_ing)))) {
                        if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                            ToastUtils.showTypedToastText(getResources().getString(R.string.str_send_post_content_error),
                                    ToastUtils.ToastPersonType.NONE);
                        } else {
                            String content = mSendContentEt.getText().toString();
                            mSendTv.setText(getString(R.string.str_d_send_ing));
                            showCircularProgress();
                            closeSoftKeyword(mSendContentEt);
                            // A non-null reply tag means replyOnClick chose a target, so the text
                            // goes out as a reply instead of a chapter comment.
                            Object tag = mSendContentEt.getTag(R.id.tag_detail_comment);
                            if (tag != null) {
                                // Mention substitution replaces every occurrence of each map key
                                // with its value. For example, content "hi K" with the map {K→V}
                                // becomes "hi V".
                                if (mSendContentEt.getTag(R.id.tag_detail_at) != null) {//人名替换
                                    HashMap<String, String> at = (HashMap<String, String>) mSendContentEt.getTag(R.id.tag_detail_at);
                                    for (Object key : at.keySet().toArray()) {
                                        content = content.replace(key.toString(), at.get(key));
                                    }
                                }

                                if (mCommentDetailAdapter != null && hotCommentEntity != null) {
                                    // The sender name is chosen the same way in both branches. A
                                    // login id of -1 uses the display name; otherwise the nickname
                                    // is used if it is non-blank, and the user name if it is
                                    // blank.
                                    if (UserSession.getLoginUserId() == -1) {
                                        postTxtReplyComment(mBookId, hotCommentEntity.getTopicId(), hotCommentEntity.getCommentId(),
                                                StringUtils.toNonNullString(UserSession.getUserNameForDisplay()), hotCommentEntity.getUserId(),
                                                hotCommentEntity.getUserName(), content);
                                    } else {
                                        if (StringUtils.isBlank(UserSession.getNickName())) {
                                            postTxtReplyComment(mBookId, hotCommentEntity.getTopicId(), hotCommentEntity.getCommentId(),
                                                    StringUtils.toNonNullString(UserSession.getUserName()), hotCommentEntity.getUserId(),
                                                    hotCommentEntity.getUserName(), content);
                                        } else {
                                            postTxtReplyComment(mBookId, hotCommentEntity.getTopicId(), hotCommentEntity.getCommentId(),
                                                    StringUtils.toNonNullString(UserSession.getNickName()), hotCommentEntity.getUserId(),
                                                    hotCommentEntity.getUserName(), content);
                                        }
                                    }
                                }
                            } else {
                                //可能存在@
                                if (mSendContentEt.getTag(R.id.tag_detail_at) != null) {//人名替换
                                    HashMap<String, String> at = (HashMap<String, String>) mSendContentEt.getTag(R.id.tag_detail_at);
                                    for (Object key : at.keySet().toArray()) {
                                        content = content.replace(key.toString(), at.get(key));
                                    }
                                }
                                if (UserSession.getLoginUserId() == -1) {
                                    txtChapterComment(chapterId, StringUtils.toNonNullString(UserSession.getUserNameForDisplay()), content);
                                } else {
                                    if (StringUtils.isBlank(UserSession.getNickName())) {
                                        txtChapterComment(chapterId, StringUtils.toNonNullString(UserSession.getUserName()), content);
                                    } else {
                                        txtChapterComment(chapterId, StringUtils.toNonNullString(UserSession.getNickName()), content);
                                    }
                                }
                            }
                        }
                    }
                    // Logged on every send tap, including taps blocked by the in-flight check or
                    // by blank content.
                    AnalyticsEvents.trackMangaCommentPublishButton(CommentTxtActivity.this);
                } else if (id == R.id.et_send) {
                    // Tapping the field switches back to ADJUST_RESIZE, undoing the ADJUST_PAN
                    // that replyOnClick sets for lower rows.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    if (mFacialFv.getVisibility() == View.VISIBLE) {
                        mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                        mFacialFv.setVisibility(View.GONE);
                    }
                    // Tapping a blank field leaves reply mode, so the next send posts a chapter
                    // comment.
                    if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                        cleanSetupEt();
                        mFacialFv.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    /**
     * Loads one page of chapter comments. A start of 0 or less fetches the first page and replaces
     * the list; a positive start is the last comment id and appends. The footer's isPulling state
     * blocks overlapping loads.
     */
    private void getTxtCommentByChapter(final long chapterId, final int start, final int limit, final boolean isShowProgress) {
        // If a load is already pulling, or the footer does not exist yet, the call only ends the
        // refresh spinner and drops the request.
        if (mFootView == null || mFootView.isPulling()) {
            if (mCommentLv != null) {
                onRefreshComplete();
            }
            return;
        }
        mFootView.showPull();
        // The footer is hidden during a first-page load and shown while paging.
        if (start <= 0) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.getChapterComments(chapterId, start, limit, new MHRCallbackListener<GetDetailCommentBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Every failure path resets the footer, stops the refresh spinner and dismisses
                // progress, so no indicator is left running.
                ToastUtils.showTypedToastText(errorMessage, ToastUtils.ToastPersonType.FAILURE);

                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException result) {
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (result != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onPreExecute() {
                // Progress is shown only for a first-page load that asked for it, which means the
                // initial load from initData.
                if (start <= 0) {
                    if (isShowProgress) {
                        showCircularProgress();
                    }
                }
            }

            @Override
            public GetDetailCommentBean onAsyncPreRequest() {
                // Only the initial load reads and writes the cache. The key combines a fixed
                // prefix with the chapter id, so each chapter has its own cached page.
                if (isShowProgress) {
                    return (GetDetailCommentBean) (readCacheObject("commentMangaActivity_" + chapterId));
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(GetDetailCommentBean result) {
                if (isShowProgress) {
                    saveCacheObject(result, "commentMangaActivity_" + chapterId);
                }
            }

            @Override
            public void onSuccess(GetDetailCommentBean result) {
                dismissCircularProgress();
                if (result == null) {
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                    return;
                }
                // The raw bean is wrapped in an entity that exposes the comment list used below.
                GetDetailCommentEntity getDetailCommentEntity = new GetDetailCommentEntity(result);

                //已加载全部数据
                if (getDetailCommentEntity.getComments() == null) {
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                } else if (getDetailCommentEntity.getComments().size() <= 0) {
                    //已加载全部数据
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                } else {
                    // First-page results replace the rows; paged results are appended after the
                    // existing ones.
                    if (start <= 0) {
                        mCommentDetailAdapter.replaceAll(getDetailCommentEntity.getComments());
                    } else {
                        mCommentDetailAdapter.addAll(getDetailCommentEntity.getComments());
                    }
                    // Runs after every non-empty page, including the first one.
                    mFootView.showNoMore();
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                }
            }
        });
    }

    /**
     * Posts to the UI thread so it can be called from any network callback thread.
     */
    private void onRefreshComplete() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 发表章节评论
     */
    private void txtChapterComment(final long chapterId, String userName, String commentContent) {
        // Without real-name authorisation the post is abandoned, and the send label and progress
        // are reset so the send button works again.
        if (!RealNameUtils.checkRealNameAuth(this)) {
            mSendTv.setText(getString(R.string.str_d_send));
            dismissCircularProgress();
            return;
        }
        MangaApi.postBookChapterComment(chapterId, userName, commentContent, new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String original) {
                // Logs the raw response text before it is parsed.
                AppLogger.debug(original);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                mSendTv.setText(getString(R.string.str_d_send));
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException result) {
                if (result != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }

                mSendTv.setText(getString(R.string.str_d_send));
                dismissCircularProgress();
            }

            @Override
            public void onSuccess(SendCommentBean result) {
                // On success, the label is reset, the server's message is shown, the input is
                // cleared, and the list is reloaded from the first page so the new comment
                // appears.
                mSendTv.setText(getString(R.string.str_d_send));
                dismissCircularProgress();
                if (result != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(new SendCommentEntity(result).getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    cleanSetupEt();
                    getTxtCommentByChapter(chapterId, 0, 20, false);
                } else {
                    AppLogger.debug("result is null");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For result code 1234, builds a mention from the memberId and memberName extras and
        // inserts it into the field. The id defaults to 0 and the name to empty when data is null.
        if (resultCode == 1234) {
            ContentParserBean atUserBean = new ContentParserBean();
            atUserBean.setType("mention");
            int userId = 0;
            if (data != null) {
                userId = data.getIntExtra("memberId", 0);
            }
            atUserBean.setIgnoreAtSymbol(0);
            atUserBean.setUserId(userId);
            atUserBean.setUserName(StringUtils.toNonNullString(data != null ? data.getStringExtra("memberName") : null));
            ContentSpanUtils.insertContentIntoEditText(mSendContentEt, atUserBean);
        }
    }

    /**
     * 回复漫画评论
     *
     * @param bookId         漫画id
     * @param topicId        topicId
     * @param commentId      帖子id
     * @param userName       用户名
     * @param toUserId       被回复者的用户ID
     * @param toUserName     被回复者的用户昵称
     * @param commentContent 回复内容
     */
    public void postTxtReplyComment(final int bookId, int topicId, int commentId, String userName, String toUserId,
                                    String toUserName, String commentContent) {
        // Uses the same authorisation gate and reset as txtChapterComment.
        if (!RealNameUtils.checkRealNameAuth(this)) {
            mSendTv.setText(getString(R.string.str_d_send));
            dismissCircularProgress();
            return;
        }
        MangaApi.replyBookComment(bookId, topicId, commentId, userName, toUserId, toUserName, commentContent,
                new MHRCallbackListener<SendCommentBean>() {
                    @Override
                    public void onCustomException(String errorCode,
                                                  String errorMessage) {
                        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                        ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                        mSendTv.setText(getString(R.string.str_d_send));
                        dismissCircularProgress();
                    }

                    @Override
                    public void onFailure(HttpException result) {
                        if (result != null) {
                            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                            ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                        }
                        mSendTv.setText(getString(R.string.str_d_send));
                        dismissCircularProgress();
                    }

                    @Override
                    public void onSuccess(SendCommentBean result) {
                        mSendTv.setText(getString(R.string.str_d_send));
                        dismissCircularProgress();
                        if (result != null) {
                            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                            ToastUtils.showTypedToastText(new SendCommentEntity(result).getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                            cleanSetupEt();
                            // The reload uses the chapterId field rather than bookId, so the list
                            // shown is this chapter's comments.
                            getTxtCommentByChapter(chapterId, 0, 20, false);
                        } else {
                            AppLogger.debug("result is null");
                        }
                    }
                });
    }

    /**
     * Holds the last height reported by the keyboard listener in initData, or 0 until one has been
     * reported.
     */
    private int keyBardHeight = 0;

    /**
     * @param hotCommentEntity 回复的评论
     * @param position         回复的评论的索引值
     */
    public void replyOnClick(HotCommentEntity hotCommentEntity, int position) {
        if (!RealNameUtils.checkRealNameAuth(this)) {
            return;
        }
        // t is the top offset for setSelectionFromTop. It stays 0 for the first three rows. For
        // other rows it is the screen height minus the status bar, minus (twice the title height
        // less 14dp), minus the cached keyboard height. For example, with a screen of 1920, status
        // bar 60, title 144, 14dp=42 and keyboard 700: 1920−60−(288−42)−700 = 914.
        int t = 0;
        // For positions 0–2 the position is decremented so that setSelectionFromTop(position+1)
        // selects the tapped row itself at offset 0. For example, position 2 becomes 1 and row 2
        // is selected. These rows use resize mode.
        if (position <= 2) {
            position--;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            // The title bar's tag caches the first keyboard height seen, and later replies reuse
            // it. If keyBardHeight is still 0 on the first reply, 0 stays cached.
            if (mTitleRl.getTag() == null) {
                mTitleRl.setTag(keyBardHeight);
            }
            // 计算列表项的顶部偏移，使被回复的评论显示在软键盘上方
            t = ManhuarenApplication.getScreenHeight() - ReadScreenUtils.getStatusBarHeight(this)
                    - (mTitleRl.getLayoutParams().height * 2 - ManhuarenApplication.dipConvertPx(14))
                    - Integer.parseInt(mTitleRl.getTag().toString());
            // Pan mode keeps the list's height when the keyboard opens, which matches t, since t
            // was computed from the full screen height minus the keyboard.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        if (hotCommentEntity != null) {
            this.hotCommentEntity = hotCommentEntity;
            mSendContentEt.setFocusable(true);
            mSendContentEt.setFocusableInTouchMode(true);
            // Focus is requested before the new tag is set. The focus listener's cleanSetupEt then
            // clears any old target first, and the tag set below survives.
            mSendContentEt.requestFocus();
            // A target with a blank user name leaves the reply tag null, so sending posts a
            // chapter comment even though hotCommentEntity was updated.
            if (!StringUtils.isBlank(hotCommentEntity.getUserName())) {
                mSendContentEt.setText(null);
                mSendContentEt.setHint(getResources().getString(R.string.str_reply) + ":" + hotCommentEntity.getUserName());
                mSendContentEt.setTag(R.id.tag_detail_comment, hotCommentEntity.getUserName());
            } else {
                mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
                mSendContentEt.setTag(R.id.tag_detail_comment, null);
            }
        }
        // Places the tapped row t pixels below the list's top, so it sits just above the keyboard.
        mCommentLv.setSelectionFromTop(position + 1, t);
        openSoftKeyword(mSendContentEt);
    }
}
