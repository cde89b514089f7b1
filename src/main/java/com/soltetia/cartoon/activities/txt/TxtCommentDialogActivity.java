/*
 * Displays the replies under one book comment, loads them in pages, and posts new comments or
 * replies to them. initView finds the views and then calls initData, which creates the adapter and
 * footer, reads the book, topic and comment ids from the intent, and requests the first page.
 * initListener uses that adapter and footer, so it has to run after initView. Loading,
 * pull-to-refresh, load-more and footer clicks all go through getTxtCommentDialogDetail, and the
 * footer's state decides whether a request may start. Sending depends on state set in other
 * places: replyOnClick sets hotCommentEntity and the editor's tag_detail_comment tag, and the text
 * of mSendTv shows whether a post is still in flight.
 */
package com.soltetia.cartoon.activities.txt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.TxtCommentDialogAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.GetCommentDialogBean;
import com.soltetia.cartoon.bean.SendCommentBean;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.KeyboardUtils;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.CommentTextWatcher;
import com.soltetia.cartoon.common.view.FacialView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.CommentDialogEntity;
import com.soltetia.cartoon.entity.GetCommentDialogEntity;
import com.soltetia.cartoon.entity.SendCommentEntity;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

public class TxtCommentDialogActivity extends BaseActivity {

    /** 顶部view */
    private RelativeLayout mTitleRl;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ImageView mFacialIv;// 表情按钮
    private ListView mCommentLv;// 评论内容列表
    private TxtCommentDialogAdapter mCommentDialogAdapter;
    private TextView mSendTv;// 发送评论按钮
    private EditText mSendContentEt;// 发送评论内容
    private FacialView mFacialFv;// 表情View
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FootView mFootView;
    /**
     * Number of comments asked for on every page request, whether it is the first load, a refresh
     * or a load-more.
     */
    private int limit = 20;
    // 漫画ID
    private int mBookId;
    // 主题ID 
    private int mBookTopicId;
    // 评论ID
    private int mBookCommentId;
    /**
     * The comment being replied to. replyOnClick assigns it, and the send click reads it only
     * while the editor's tag_detail_comment tag is non-null. cleanSetupEt clears the tag but
     * leaves this field set.
     */
    private CommentDialogEntity hotCommentEntity;
    /**
     * Latest soft keyboard height reported by the KeyboardUtils listener. replyOnClick copies it
     * into mTitleRl's tag the first time it needs it and reuses that copy on later calls.
     */
    private int keyBardHeight = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    protected void initData() {
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mTitleTv.setText(getResources().getString(R.string.str_no_commen_title));
        mCommentDialogAdapter = new TxtCommentDialogAdapter();
        mFootView = new FootView(this);
        mCommentLv.addFooterView(mFootView);
        mCommentLv.setAdapter(mCommentDialogAdapter);
        mCommentDialogAdapter.setListView(mCommentLv);
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        // A missing extra falls back to 0, and that 0 is then passed to the request and used in
        // the cache key.
        mBookId = getIntent().getIntExtra("bookId", 0);
        mBookTopicId = getIntent().getIntExtra("bookTopicId", 0);
        mBookCommentId = getIntent().getIntExtra("bookCommentId", 0);
        // The first load starts at offset 0 with isShowProgress true. This is the only call that
        // shows the circular progress and reads and writes the cache. Refresh and load-more pass
        // false.
        getTxtCommentDialogDetail(0, limit, mBookCommentId, mBookTopicId, true);
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(int softKeybardHeight, boolean visible) {
                keyBardHeight = softKeybardHeight;
            }
        });
    }

    @Override
    protected void initView() {
        mTitleRl = findViewById(R.id.rl_title);
        mLeftIv = findViewById(R.id.iv_left);
        mTitleTv = findViewById(R.id.tv_title);
        mCommentLv = findViewById(R.id.lv_comment);
        mSwipeRefreshLayout = findViewById(R.id.srl_comment);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8);
        mFacialFv = findViewById(R.id.fv_facial);
        mFacialIv = findViewById(R.id.iv_facial);
        mSendContentEt = findViewById(R.id.et_send);
        mSendTv = findViewById(R.id.tv_send);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        // initData runs here, after every findViewById, because it dereferences the list, title
        // and editor views.
        initData();
        // Fills the facial descriptor with its entries. initListener later calls
        // mFacialFv.populate() after the click listener has been attached.
        FacialDataHelper.populateFacialList(mFacialFv.getDescriptor());
    }

    @Override
    protected void initListener() {
        // The same kind of listener goes on all four views; getOnClickListener tells them apart by
        // view id.
        mSendContentEt.setOnClickListener(getOnClickListener());
        mLeftIv.setOnClickListener(getOnClickListener());
        mFacialIv.setOnClickListener(getOnClickListener());
        mSendTv.setOnClickListener(getOnClickListener());
        // 表情选择事件
        mFacialFv.getDescriptor().setFacialClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean facialBean) {
                // The face is inserted at the cursor's current position.
                Editable e = mSendContentEt.getText();
                int index = mSendContentEt.getSelectionStart();
                if (facialBean.isPic()) {
                    // A picture face goes in as the text "[name]", with an ImageSpan over the
                    // whole text. For a name "smile", the 7 characters "[smile]" are covered by a
                    // 50×50 pixel drawable. The field shows the image, while getText().toString()
                    // still yields the bracketed name that gets sent.
                    String str = "[" + facialBean.getName() + "]";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                    Drawable image = getResources().getDrawable(facialBean.getId());
                    image.setBounds(0, 0, 50, 50);
                    spannableStringBuilder.setSpan(new ImageSpan(image), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    e.insert(index, spannableStringBuilder);
                } else {
                    // A face that is not a picture is inserted as its plain name, with no span.
                    e.insert(index, facialBean.getName());
                }
            }
        });
        // Called after setFacialClickListener, so the populated faces can report their selections.
        mFacialFv.populate();

        // 监听，实现输入框内容超出限制后 展示提示
        mSendContentEt.addTextChangedListener(new CommentTextWatcher(mSendContentEt, this));
        // 加载更多评论
        mCommentDialogAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int totalCount) {
                // Ignored when the adapter reports a total of zero or less.
                if (totalCount <= 0) {
                    return;
                }
                if (mCommentDialogAdapter != null) {
                    // 最后一个评论
                    CommentDialogEntity entity = mCommentDialogAdapter.getItem(
                            mCommentDialogAdapter.getCount() - 1);
                    int commentId = entity.getCommentId();
                    if (commentId > 0) {
                        getTxtCommentDialogDetail(commentId, limit, mBookCommentId, mBookTopicId, false);
                    }
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh reloads from offset 0, so the adapter replaces its items. No progress is
                // shown and the cache is not read.
                getTxtCommentDialogDetail(0, limit, mBookCommentId, mBookTopicId, false);
            }
        });
        try {
            // 上拉可隐藏软键盘
            mCommentLv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 隐藏表情
                    mFacialFv.setVisibility(View.GONE);
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    View focus = getCurrentFocus();
                    return focus != null && imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            });
        }catch (Exception e){
        }

        mCommentLv.setOnItemClickListener((parent, view, position, id) -> {
            // The item comes from the list's own adapter by list position. The raw position is
            // passed on, and replyOnClick uses it to scroll.
            CommentDialogEntity entity = (CommentDialogEntity) parent.getAdapter().getItem(position);
            // 回复楼主
            replyOnClick(entity ,position);
        });
        if (mFootView != null) {
            mFootView.setFootClickCallback(new FootView.FootClickListener() {

                @Override
                public void callback() {
                    // 判断当前没有数据时，重新load数据
                    if (mCommentDialogAdapter != null&&!StringUtils.isListEmpty(mCommentDialogAdapter.getItems2())) {
                        if (mCommentDialogAdapter.getItems2().size() <= 0) {
                            getTxtCommentDialogDetail(0, limit, mBookCommentId, mBookTopicId, false);
                        } else {
                            int commentId = mCommentDialogAdapter.getItem(mCommentDialogAdapter.getCount() - 1).getCommentId();
                            if (commentId > 0) {
                                getTxtCommentDialogDetail(commentId, limit, mBookCommentId, mBookTopicId, false);
                            }
                        }
                    }
                }
            });
        }

        mSendContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus with blank text drops any reply target, so a later send posts a
                // top-level comment.
                if (hasFocus) {
                    if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                        cleanSetupEt();
                    }
                }
            }
        });
        mSendContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 如果没有真实姓名认证，先进行认证
                RealNameUtils.checkRealNameAuth(TxtCommentDialogActivity.this);
                return false;
            }
        });
    }

    /**
     * 清空还原编辑器信息
     */
    private void cleanSetupEt() {
        // Clearing this tag is what switches the next send from the reply path to the plain
        // comment path. The tag_detail_at tag is not cleared here.
        mSendContentEt.setTag(R.id.tag_detail_comment, null);
        mSendContentEt.setText(null);
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        mFacialFv.setVisibility(View.GONE);
    }

    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves the back arrow, facial button, send button and input field,
                // and branches on the clicked view's id.
                int i = v.getId();
                if (i == R.id.iv_left) {
                    // 结束
                    TxtCommentDialogActivity.this.finish();

                } else if (i == R.id.iv_facial) {
                    // 如果没有真实姓名认证，先进行认证
                    if (!RealNameUtils.checkRealNameAuth(TxtCommentDialogActivity.this)) {
                        return;
                    }
                    // 初始化
                    initFacial();

                } else if (i == R.id.tv_send) {
                    // 正在发送评论，就不步骤了
                    if (mSendTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_d_send_ing)))) {
                    } else {// 发送评论
                        if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                            ToastUtils.showTypedToastText(getResources().getString(R.string.str_send_post_content_error), ToastUtils.ToastPersonType.NONE);
                        } else {
                            String str = mSendContentEt.getText().toString();
                            // Marked as sending before the request starts, so a double tap cannot
                            // post twice.
                            mSendTv.setText(getString(R.string.str_d_send_ing));
                            // 隐藏键盘
                            closeSoftKeyword(mSendContentEt);
                            // 回复哪个人
                            if (null != mSendContentEt.getTag(R.id.tag_detail_comment)){
                                // *[关键字@替换成@名称]
                                if (null != mSendContentEt.getTag(R.id.tag_detail_at)) {
                                    // Each key of the map found in the text is replaced by its
                                    // value. With the entry key K and value V, the text "hi K" is
                                    // sent as "hi V".
                                    HashMap<String, String> hashMap = (HashMap<String, String>) mSendContentEt.getTag(R.id.tag_detail_at);
                                    for (Object object : hashMap.keySet().toArray()) {
                                        str = str.replace(object.toString(), hashMap.get(object));
                                    }
                                }   
                                // No request is made when no comment has been picked through
                                // replyOnClick. The reply carries the picked comment's topic and
                                // comment ids, not the ids from the intent.
                                if (null != mCommentDialogAdapter && null != hotCommentEntity) {/*hotCommentEntity评论entity*/
                                    // The sender's name is chosen here. When the login user id is
                                    // -1, getUserNameForDisplay is used. Otherwise the nickname is
                                    // used, or the user name if the nickname is blank. The
                                    // top-level branch below makes the same choice.
                                    if (UserSession.getLoginUserId() == -1) {
                                        postTxtReplyComment(mBookId,hotCommentEntity.getTopicId(),hotCommentEntity.getCommentId(),
                                                StringUtils.toNonNullString(UserSession.getUserNameForDisplay()), hotCommentEntity.getUserId(), hotCommentEntity.getUserName(),
                                                str);
                                    } else {
                                        if (StringUtils.isBlank(UserSession.getNickName())) {
                                            postTxtReplyComment(mBookId,hotCommentEntity.getTopicId(),hotCommentEntity.getCommentId(),
                                                    StringUtils.toNonNullString(UserSession.getUserName()), hotCommentEntity.getUserId(), hotCommentEntity.getUserName(),
                                                    str);
                                        } else {
                                            postTxtReplyComment(mBookId,hotCommentEntity.getTopicId(),hotCommentEntity.getCommentId(),
                                                    StringUtils.toNonNullString(UserSession.getNickName()), hotCommentEntity.getUserId(), hotCommentEntity.getUserName(),
                                                    str);
                                        }

                                    }
                                }
                            } else {
                                // *[关键字@替换成@名称]
                                if (null != mSendContentEt.getTag(R.id.tag_detail_at)) {
                                    HashMap<String, String> hashMap = (HashMap<String, String>) mSendContentEt.getTag(R.id.tag_detail_at);
                                    for (Object object : hashMap.keySet().toArray()) {
                                        str = str.replace(object.toString(), hashMap.get(object));
                                    }
                                }
                                // Top-level comment on the book, after the same key replacement as
                                // the reply path.
                                if (UserSession.getLoginUserId() == -1) {
                                    postTxtComment(mBookId,StringUtils.toNonNullString(UserSession.getUserNameForDisplay()),str);
                                } else {
                                    if (StringUtils.isBlank(UserSession.getNickName())) {
                                        postTxtComment(mBookId,StringUtils.toNonNullString(UserSession.getUserName()),str);
                                    } else {
                                        postTxtComment(mBookId,StringUtils.toNonNullString(UserSession.getNickName()),str);
                                    }

                                }
                            }
                        }
                    }

                } else if (i == R.id.et_send) {
                    // Tapping an empty field resets it from "reply: name" back to the default
                    // hint. This way a second tap cancels a reply that has not been typed yet.
                    if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                        //如果处于点击了回复别人的评价时，那第二次点击就复原“说点什么”这个状态
                        cleanSetupEt();
                        mFacialFv.setVisibility(View.GONE);
                    }

                }
            }
        };
    }

    /**
     * 初始化表情
     * <pre>
     * 1、设置表情按钮图标
     * 2、如果表情界面显示，键盘隐藏；表情界面隐藏，键盘现在
     * </pre>
     */
    private void initFacial() {
        // The two views take turns: the panel and the keyboard are never shown at once. The button
        // icon shows what the next tap will switch to. Any exception from the input method calls
        // is swallowed.
        InputMethodManager inputMethodManager = null;
        try {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mFacialFv.getVisibility() == View.VISIBLE) {
                // 按钮显示：表情图标
                mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                // 隐藏表情
                mFacialFv.setVisibility(View.GONE);
                // 显示键盘
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);

            } else {
                // 按钮显示：键盘图标
                mFacialIv.setImageResource(R.mipmap.icon_c_keyboard_normal);
                // 隐藏键盘
                inputMethodManager.hideSoftInputFromWindow(mSendContentEt.getWindowToken(), 0);
                // 显示表情
                mFacialFv.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {

        }

    }

    /**
     * 更新评论列表
     *
     * @param offset
     *            加载偏移量(0表示从最新开始加载)
     * @param limit
     *            加载条数
     * @param bookCommentId
     *            评论ID
     * @param bookTopicId
     *            主题ID
     */
    private void getTxtCommentDialogDetail(final int offset, final int limit, final int bookCommentId, final int bookTopicId, final boolean isShowProgress) {

        // 如果在加载或加载失败，只结束刷新
        if (mFootView == null || mFootView.isPulling() || (mFootView.isError() && offset > 0)) {
            // Reached while a page is still loading, or on load-more while the footer is in error.
            // Only the refresh spinner stops. After an empty page calls showError, load-more
            // requests end here until a load from offset 0 resets the footer.
            if (mCommentLv != null) {
                onRefreshComplete();
            }
            return;
        }
        // 显示上拉加载
        mFootView.showPull();
        // The footer is hidden while the first page loads from offset 0. It is shown during
        // load-more, where it sits under rows that are already visible.
        if (offset <= 0) {
            mFootView.setVisibility(View.GONE);
        }else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.getCommentDialogDetail(offset, limit,bookCommentId ,bookTopicId, new MHRCallbackListener<GetCommentDialogBean>() {

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                // A server-reported error shows its message and puts the footer in loading state.
                // It also stops the spinner and the progress dialog, just as a transport failure
                // does.
                ToastUtils.showTypedToastText(errorMsg, ToastUtils.ToastPersonType.FAILURE);
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException exception) {
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (exception != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(exception.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onPreExecute() {
                // Only the initial load shows the circular progress. Refresh already has the swipe
                // spinner, and load-more has the footer.
                if (offset <= 0 && isShowProgress) {
                    // 第一步先显示请求信息
                    showCircularProgress();
                }
            }

            @Override
            public GetCommentDialogBean onAsyncPreRequest() {
                // The cache key joins the comment id and topic id, so comment 88 in topic 5 reads
                // "mangaCommentDialogActivity_88_5". Only the initial load returns a cached bean;
                // the other calls return null.
                if (isShowProgress) {
                    // 先读缓存数据，在请求网络，加快用户体验
                    return (GetCommentDialogBean) readCacheObject("mangaCommentDialogActivity_" + bookCommentId + "_" + bookTopicId);
                }
                return null;

            }

            @Override
            public void onAsyncPreSuccess(GetCommentDialogBean result) {
                // Saved under the same key, and only for the initial load. A refresh or a later
                // page therefore never overwrites the cached first page.
                if (isShowProgress) {
                    // 缓存数据
                    saveCacheObject(result, "mangaCommentDialogActivity_" + bookCommentId + "_" + bookTopicId);
                }
            }

            @Override
            public void onSuccess(GetCommentDialogBean data) {
                // The progress is dismissed before the result is checked, so every success path
                // closes it.
                dismissCircularProgress();
                if (data == null) {
                    if (mFootView != null) {
                        // A null bean leaves the list untouched and returns the footer to loading
                        // state, as a failure does.
                        mFootView.showLoading();
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                    return;
                }
                GetCommentDialogEntity entity = new GetCommentDialogEntity(data);
                // A null comment list and an empty one are handled the same way: the footer shows
                // its error state. Because of the check at the top, later load-more requests then
                // stop until an offset-0 load.
                if (entity.getComments() == null) {
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                } else if (entity.getComments().size() <= 0) {
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                } else {
                    // 首次加载替换数据，否则追加
                    if (offset <= 0) {
                        mCommentDialogAdapter.replaceAll(entity.getComments());
                    } else {
                        mCommentDialogAdapter.addAll(entity.getComments());
                    }
                    // showNoMore is set after every non-empty page, including full pages of 20.
                    mFootView.showNoMore();
                    mFootView.setVisibility(View.VISIBLE);
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                }
            }
        });
    }

    private void onRefreshComplete() {
        // Posted with runOnUiThread, so the spinner is stopped on the UI thread whichever thread
        // the callback runs on.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 漫画详情下评论
     *
     * @param commentContent
     */
    private void postTxtComment(final int bookId,String userName,String commentContent) {
        // If the real-name check fails, the send button is reset, because the click handler
        // already set it to "sending".
        if (!RealNameUtils.checkRealNameAuth(this)) {
            mSendTv.setText(getString(R.string.str_d_send));
            return;
        }
        MangaApi.postBookComment(bookId,userName,commentContent, new MHRCallbackListener<SendCommentBean>() {

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
                // Each failure restores the send button so that the user can try again. The typed
                // text is kept.
                mSendTv.setText(getString(R.string.str_d_send));
            }

            @Override
            public void onFailure(HttpException exception) {
                if (exception != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(exception.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                mSendTv.setText(getString(R.string.str_d_send));
            }

            @Override
            public void onAsyncPreOriginal(String results) {
                // Logs the raw response text.
                AppLogger.debug(results);
            }

            @Override
            public void onSuccess(SendCommentBean data) {
                // The button is reset before the null check, so a null bean also re-enables
                // sending.
                mSendTv.setText(getString(R.string.str_d_send));
                if (data != null) {
                    SendCommentEntity entity = new SendCommentEntity(data);
                    ToastUtils.showTypedToastText(entity.getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    // 清空编辑框
                    cleanSetupEt();
                } else {
                    AppLogger.debug("result is null");
                }
            }
        });
    }

    /**
     * 回复别人
     *
     * @param bookId
     *            漫画ID
     * @param bookTopicId
     *            主题ID
     * @param bookCommentId
     *            对主题评论的ID
     * @param userName
     *            评论人的姓名
     * @param toUserId
     *            回复人的ID
     * @param toUserName
     *            回复人的姓名
     * @param commentContent
     *            评论内容
     */
    public void postTxtReplyComment(final int bookId,int bookTopicId,int bookCommentId,String userName,String toUserId,String toUserName,String commentContent) {
        // 如果没有真实姓名认证，先进行认证
        if (!RealNameUtils.checkRealNameAuth(this)) {
            // Same reset as in postTxtComment, because the send handler has already switched the
            // button to "sending".
            mSendTv.setText(getString(R.string.str_d_send));
            return;
        }
        // toUserId and toUserName come from the comment being replied to, and userName from the
        // current session.
        MangaApi.replyBookComment(bookId,bookTopicId, bookCommentId, userName, toUserId, toUserName, commentContent,new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
                mSendTv.setText(getString(R.string.str_d_send));
            }
            
            @Override
            public void onFailure(HttpException exception) {
                if (exception != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(exception.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                mSendTv.setText(getString(R.string.str_d_send));
            }
            
            @Override
            public void onSuccess(SendCommentBean data) {
                // Mirrors postTxtComment: the button is always reset, and on a non-null bean the
                // editor is cleared back to plain comment mode.
                mSendTv.setText(getString(R.string.str_d_send));
                if (data != null) {
                    SendCommentEntity entity = new SendCommentEntity(data);
                    ToastUtils.showTypedToastText(entity.getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    // 清空编辑框
                    cleanSetupEt();
                } else {
                    AppLogger.debug("result is null");
                }
            }
        });
    }


    /**
     * 回复楼主
     *
     * @param entity
     */
    public void replyOnClick(CommentDialogEntity entity,int position) {
        // A y-offset of 0 keeps the chosen row at the top of the list.
        int offSet = 0;
        // 如果没有真实姓名认证，先进行认证
        if (!RealNameUtils.checkRealNameAuth(this)) {
            return;
        }
        // For list positions 0 and 1, the position is decremented so that the later position+1
        // scrolls to the original row: 1 becomes 0 and scrolls to 1, 0 becomes -1 and scrolls to
        // 0. The window resizes instead of panning.
        if (position <= 1) {
            position--;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            // 设置弹起纵向偏移量
            if (mTitleRl.getTag() == null) {
                // The keyboard height is captured only once, on the first reply below the top
                // rows. Later calls reuse it through the tag, and it is read back by parsing the
                // tag's string form.
                mTitleRl.setTag(keyBardHeight);
            }
            // The offset is the screen height minus the status bar, minus twice the title height
            // less 14dp, minus the cached keyboard height. For example, 1920 − 60 − (2×120 − 42) −
            // 800 = 862 pixels. With pan mode, the chosen row is then set 862 pixels below the top
            // of the list.
            offSet = ManhuarenApplication.getScreenHeight() - ReadScreenUtils.getStatusBarHeight(this) -
                    (mTitleRl.getLayoutParams().height * 2 - ManhuarenApplication.dipConvertPx(14)) - Integer.parseInt(mTitleRl.getTag().toString());
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        //回复别人
        if (entity != null) {
            // 记录当前评论对象
            hotCommentEntity = entity;
            // 使输入框可获取焦点
            mSendContentEt.setFocusable(true);
            // 使输入框获取焦点
            mSendContentEt.setFocusableInTouchMode(true);
            // 光标定位在输入框
            mSendContentEt.requestFocus();
            // 修改输入框为 回复**
            if (!StringUtils.isBlank(entity.getUserName())) {
                // Any draft is discarded. The hint becomes the reply string, a colon and the name,
                // and the tag holds the name that switches sending to the reply path.
                mSendContentEt.setText(null);
                mSendContentEt.setHint(getResources().getString(R.string.str_reply) + ":" + entity.getUserName());
                mSendContentEt.setTag(R.id.tag_detail_comment, entity.getUserName());
            } else {
                mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
                mSendContentEt.setTag(R.id.tag_detail_comment, null);
            }
        }
        // 滚动到被回复的评论
        mCommentLv.setSelectionFromTop(position + 1, offSet);
        // 显示键盘
        openSoftKeyword(mSendContentEt);
    }
}
