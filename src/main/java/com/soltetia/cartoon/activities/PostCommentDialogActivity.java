/*
 * Shows the replies of one post session in a pull-to-refresh list with a paging footer, and lets
 * the user reply to the post or to a chosen comment, like or unlike a comment, and report one.
 * initView binds the views and calls initData, which reads the post and session ids from the
 * intent, builds the adapter and footer, and starts the first load. initListener needs that
 * adapter and footer, so it must run after initView. Every page load goes through
 * postGetRepliesBySession, where the footer state gates new requests. The reply target is carried
 * by mCommentInfoEntity plus a tag on the input field, and cleanSetupEt clears the tag.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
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
import com.soltetia.cartoon.adapter.PostCommentDialogAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.TopicDetailCommentBean;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.KeyboardUtils;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.CommentTextWatcher;
import com.soltetia.cartoon.common.view.FacialView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.CommentInfoEntity;
import com.soltetia.cartoon.entity.TopicDetailCommentEntity;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.Calendar;
import java.util.HashMap;

public class PostCommentDialogActivity extends BaseActivity {
    private ListView mCommentLv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PostCommentDialogAdapter mPostCommentDialogAdapter;
    /**
     * Post id from the intent extra "topicDetailAtyId"; it is given to the adapter, used as the
     * reply parent when no comment is targeted, and passed when reporting.
     */
    private String mPostId;
    /**
     * Session id from the intent extra "strPostSessionId"; every page request and the cache key
     * are built from it.
     */
    private String mSessionId;
    /**
     * Footer row whose pulling and error states make postGetRepliesBySession return without
     * requesting.
     */
    private FootView mFootView;
    //顶部
    private RelativeLayout mTitleRl;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    //底部
    private FacialView mFacialFv;
    private ImageView mFacialIv;
    private EditText mSendContentEt;          //评论内容
    private TextView mSendTv;                 //发表评论

    /**
     * Comment that the next reply is sent under, set by replyOnClick and readyReply; it is only
     * used while the input field's tag_detail_comment tag is non-null, and cleanSetupEt leaves it
     * in place.
     */
    private CommentInfoEntity mCommentInfoEntity;         //被回复的评论

    /**
     * Time of the last accepted like or unlike tap, in milliseconds, for the one-second repeat
     * filter.
     */
    private long lastClickTime = 0;

    /**
     * Latest keyboard height reported by KeyboardUtils; replyOnClick copies it once into the title
     * bar's tag.
     */
    private int keyBardHeight = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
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
        mSendTv = (TextView) findViewById(R.id.tv_send);

        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        // Runs after every findViewById above because initData uses the list, input field and
        // title views and starts the first request.
        initData();
        // Fills the emoji panel's descriptor; initListener later calls populate on the panel.
        FacialDataHelper.populateFacialList(mFacialFv.getDescriptor());
    }

    @Override
    protected void initListener() {
        //用户评论内容
        mSendContentEt.setOnClickListener(getOnClickListener());
        //返回按钮事件
        mLeftIv.setOnClickListener(getOnClickListener());
        //表情
        mFacialIv.setOnClickListener(getOnClickListener());
        //发表回复
        mSendTv.setOnClickListener(getOnClickListener());
        mFacialFv.getDescriptor().setOnFacialClickListener(new FacialView.FacialClickListener() {

            @Override
            public void onFacialSelected(FacialBean facial) {
                Editable editable = mSendContentEt.getText();
                // The emoji goes in at the start of the current selection; selected text is kept,
                // not replaced.
                int index = mSendContentEt.getSelectionStart();
                if (facial.isPic()) {
                    // A picture emoji is inserted as the text "[name]" covered by an ImageSpan, so
                    // the field shows the image while getText().toString() still yields the
                    // bracketed name that gets sent.
                    String tag = "[" + facial.getName() + "]";
                    SpannableStringBuilder builder = new SpannableStringBuilder(tag);
                    Drawable drawable = getResources().getDrawable(facial.getId());
                    // Fixed 50 by 50 pixel bounds; without bounds the drawable would not be drawn.
                    drawable.setBounds(0, 0, 50, 50);
                    ImageSpan span = new ImageSpan(drawable);
                    // Exclusive on both ends so text typed right before or after the emoji does
                    // not join the image span.
                    builder.setSpan(span, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editable.insert(index, builder);
                } else {
                    // Non-picture emojis are inserted as their plain name text.
                    editable.insert(index, facial.getName());
                }
            }

        });
        mFacialFv.populate();
        mSendContentEt.addTextChangedListener(new CommentTextWatcher(mSendContentEt, this));

        //评论回复按钮点击事件
        mPostCommentDialogAdapter.setActionClickListener(getOnClickListener());
        //上啦刷新
        mPostCommentDialogAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int items2Size) {
                // With no loaded items nothing more is requested.
                if (items2Size <= 0) {
                    return;
                }
                if (mPostCommentDialogAdapter != null) {
                    // The start position is the count of loaded items, so with 20 rows shown the
                    // next request starts at 20 and its rows are appended.
                    postGetRepliesBySession(mSessionId, mPostCommentDialogAdapter.getItems2().size(), false);
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An error footer makes postGetRepliesBySession return at once, so it is switched
                // back to loading first to let the refresh through.
                if (mFootView != null && mFootView.isError()) {
                    mFootView.showLoading();
                }
                // Start position 0 makes the result replace the list; false skips the progress
                // dialog and the cache.
                postGetRepliesBySession(mSessionId, 0, false);
            }
        });
        //评论listview事件点击监听
        //消除键盘
        try {
            // Any touch on the list hides the emoji panel and the keyboard; the hide call's
            // boolean decides whether this listener consumes the touch instead of the list.
            mCommentLv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFacialFv.setVisibility(View.GONE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    return inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
        } catch (Exception e) {
        }
        mCommentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the added footer; the footer was added without data, so tapping
                // it yields null, which replyOnClick accepts.
                CommentInfoEntity commentInfoEntity = (CommentInfoEntity) parent.getAdapter().getItem(position);
                replyOnClick(commentInfoEntity, position);
            }
        });
        //重试按钮
        if (mFootView != null) {
            mFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    if (mPostCommentDialogAdapter != null) {
                        // Retry does nothing while no items are loaded; otherwise it requests from
                        // the current item count onward.
                        if (StringUtils.isListEmpty(mPostCommentDialogAdapter.getItems2())
                                ) {
                            return;
                        }
                        if (mPostCommentDialogAdapter.getItems2().size() <= 0) {
                            postGetRepliesBySession(mSessionId, 0, false);
                        } else {
                            postGetRepliesBySession(mSessionId, mPostCommentDialogAdapter.getItems2().size(), false);
                        }
                    }
                }
            });
        }
        mSendContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing an empty field resets the reply target to the post itself.
                if (hasFocus) {
                    if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                        cleanSetupEt();
                    }
                }
            }
        });
        mSendContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The real-name check runs on every touch; returning false lets the field still
                // take focus and place the cursor.
                RealNameUtils.checkRealNameAuth(PostCommentDialogActivity.this);
                return false;
            }
        });
    }

    protected void initData() {
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mTitleTv.setText(getResources().getString(R.string.str_no_commen_title));
        //最新评论
        mPostCommentDialogAdapter = new PostCommentDialogAdapter();
        //添加脚布局
        mFootView = new FootView(this);
        mCommentLv.addFooterView(mFootView);
        mCommentLv.setAdapter(mPostCommentDialogAdapter);
        //评论布局
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));

        mPostId = getIntent().getStringExtra("topicDetailAtyId");
        mSessionId = getIntent().getStringExtra("strPostSessionId");
        mPostCommentDialogAdapter.setPostId(mPostId);
        postGetRepliesBySession(mSessionId, 0, true);
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(int softKeybardHeight, boolean isKeybardVisible) {
                // Only the height is kept; visibility is ignored.
                keyBardHeight = softKeybardHeight;
            }
        });
    }

    /**
     * One listener serves the back button, emoji button, input field, send button and the
     * adapter's row actions, and branches on the clicked view's id.
     */
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.iv_left) {
                    finish();
                } else if (i == R.id.iv_facial) {
                    if (!RealNameUtils.checkRealNameAuth(PostCommentDialogActivity.this)) {
                        return;
                    }
                    initFacial();
                } else if (i == R.id.tv_send) {
                    //发表评论
                    if (mSendTv.getText().toString()
                            .equals(StringUtils.toNonNullString(getString(R.string.str_d_send_ing)))) {
                        return;
                    }
                    if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                        ToastUtils.showTypedToastText(getResources().getString(R.string.str_send_post_content_error), ToastUtils.ToastPersonType.NONE);
                        return;
                    }
                    String strPostContent = mSendContentEt.getText().toString();
                    // The label changes before the request starts; newReply sets it back when the
                    // request ends.
                    mSendTv.setText(getString(R.string.str_d_send_ing));
                    closeSoftKeyword(mSendContentEt);
                    // A non-null tag means a comment was chosen as the reply target, so the reply
                    // goes under mCommentInfoEntity's id instead of the post.
                    if (mSendContentEt.getTag(R.id.tag_detail_comment) != null) {   //回复别人的评论
                        if (mSendContentEt.getTag(R.id.tag_detail_at) != null) {
                            // Each key of the map found in the text is replaced by its value, e.g.
                            // with {"@a": "b"} the text "hi @a" becomes "hi b".
                            HashMap<String, String> atMap = (HashMap<String, String>) mSendContentEt.getTag(R.id.tag_detail_at);
                            Object[] atMapKey = atMap.keySet().toArray();
                            for (Object key : atMapKey) {
                                strPostContent = strPostContent.replace(key.toString(), atMap.get(key));
                            }
                        }
                        if (mCommentInfoEntity != null) {
                            newReply(StringUtils.toNonNullString(mCommentInfoEntity.getId()), strPostContent);
                        } else {
                            ToastUtils.showTypedToastRes(R.string.str_comment_error, ToastUtils.ToastPersonType.NONE);
                        }
                    } else {
                        if (mSendContentEt.getTag(R.id.tag_detail_at) != null) {
                            HashMap<String, String> atMap = (HashMap<String, String>) mSendContentEt.getTag(R.id.tag_detail_at);
                            Object[] atMapKey = atMap.keySet().toArray();
                            for (Object key : atMapKey) {
                                strPostContent = strPostContent.replace(key.toString(), atMap.get(key));
                            }
                        }
                        // No comment targeted, so the reply's parent is the post itself.
                        newReply(mPostId, strPostContent);
                    }
                } else if (i == R.id.tv_comment_reply || i == R.id.tv_comment_content) {  //回复别人回复

                    // The row view carries its comment and list position as tags; without the
                    // comment tag the tap is ignored.
                    if (v.getTag(R.id.tag_detail_comment) == null) {
                        return;
                    }
                    if (v.getTag(R.id.tag_detail_comment) instanceof CommentInfoEntity) {
                        CommentInfoEntity mCommentInfoEntity = (CommentInfoEntity) v.getTag(R.id.tag_detail_comment);
                        readyReply(mCommentInfoEntity, (Integer) v.getTag(R.id.tag_detail_comment_position));
                    }
                } else if (i == R.id.et_send) {
                    if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                        cleanSetupEt();
                        mFacialFv.setVisibility(View.GONE);
                    }
                } else if (i == R.id.tv_comment_nice) {             //对评论点赞
                    // For the like button the plain view tag holds the comment.
                    if (v.getTag() == null) {
                        return;
                    }
                    CommentInfoEntity entity = (CommentInfoEntity) v.getTag();
                    if (entity == null) {
                        return;
                    }
                    long mCurrentTime = Calendar.getInstance().getTimeInMillis();//获取系统时间
                    // Taps within one second of the last accepted one are dropped, e.g. accepted
                    // at 5000 ms, dropped at 5800, accepted at 6100; only accepted taps move
                    // lastClickTime.
                    if (mCurrentTime - lastClickTime > 1000) {//判断是否为重复点击
                        lastClickTime = mCurrentTime;
                        // The comment's current liked flag picks whether this tap unlikes or
                        // likes.
                        if (entity.isAlreadyZan()) {
                            getCommentUnLike(entity);
                        } else {
                            getCommentLike(entity);
                        }
                    }
                } else if (i == R.id.iv_report) {
                    if (v.getTag() == null) {
                        return;
                    }
                    CommentInfoEntity comment = (CommentInfoEntity) v.getTag();
                    if (comment == null) {
                        return;
                    }
                    // Opens the report flow with the comment's author, the post id, the comment id
                    // and its text.
                    ReportHelper.report(PostCommentDialogActivity.this, comment.getAuthor().getId(), comment.getAuthor().getNickName(), 2, mPostId, comment.getId(), StringUtils.toNonNullString(comment.getContent()));
                }
            }
        };
    }

    /**
     * 回复图片
     */
    private void initFacial() {
        try {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The panel and the system keyboard are swapped: a visible panel is hidden and the
            // keyboard shown again, otherwise the keyboard is hidden and the panel shown, with the
            // button icon changed to match.
            if (mFacialFv.getVisibility() == View.VISIBLE) {//隐藏表情键盘显示系统键盘
                mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                mFacialFv.setVisibility(View.GONE);
                mInputMethodManager.toggleSoftInput(2, 2);
            } else {//隐藏系统键盘显示表情键盘
                mFacialIv.setImageResource(R.mipmap.icon_c_keyboard_normal);
                mInputMethodManager.hideSoftInputFromWindow(mSendContentEt.getWindowToken(), 0);
                mFacialFv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 取消评论内容
     */
    private void cleanSetupEt() {
        // Clearing this tag is what sends the next reply to the post; mCommentInfoEntity is left
        // as it was but is not read while the tag is null.
        mSendContentEt.setTag(R.id.tag_detail_comment, null);
        mSendContentEt.setText(null);
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        mFacialFv.setVisibility(View.GONE);
    }


    /**
     * 精彩评论请求
     *
     * @param strSessionId--话题Id
     * @param page--起始位置
     */
    private void postGetRepliesBySession(final String strSessionId, final int page, final boolean isShowDialog) {
        // No request while one is pulling or the footer shows an error; the refresh spinner is
        // still stopped so a pull-to-refresh does not stay spinning.
        if (mFootView == null || mFootView.isPulling() || mFootView.isError()) {
            if (mCommentLv != null) {
                onRefreshComplete();
            }
            return;
        }
        //修改加载状态
        mFootView.showPull();
        // The footer is hidden while the first page loads and shown while later pages load.
        if (page <= 0) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.getRepliesBySession(strSessionId, page, new MHRCallbackListener<TopicDetailCommentBean>() {
            @Override
            public void onPreExecute() {
                // The progress dialog appears only for a first-page load with isShowDialog set, as
                // in initData.
                if (page <= 0 && isShowDialog) {
                    showCircularProgress();
                }
            }

            @Override
            public TopicDetailCommentBean onAsyncPreRequest() {
                // Only dialog-mode loads read the cache, under the key
                // "postCommentDialogActivity_" plus the session id.
                if (isShowDialog) {
                    return (TopicDetailCommentBean) readCacheObject("postCommentDialogActivity_" + strSessionId);
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(TopicDetailCommentBean bean) {
                if (isShowDialog) {
                    // Saves under the same key that onAsyncPreRequest reads, again only in dialog
                    // mode.
                    saveCacheObject(bean, "postCommentDialogActivity_" + strSessionId);
                }
            }

            @Override
            public void onSuccess(TopicDetailCommentBean data) {
                dismissCircularProgress();
                // A null response puts the footer back to loading and stops the spinner without
                // touching the list.
                if (data == null) {
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                    return;
                }
                TopicDetailCommentEntity commentEntity = new TopicDetailCommentEntity(data);
                // A null result and an empty result both leave the footer in error state. Until a
                // pull-to-refresh resets it, the guard at the top of this method returns early.
                if (commentEntity.getResult() == null) {
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                    return;
                } else if (commentEntity.getResult().size() <= 0) {
                    //当请求出错或者为空的时候，不显示加载框
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                    return;
                }
                // Start position 0 replaces every row; any later start position appends.
                if (page <= 0) {
                    mPostCommentDialogAdapter.replaceAll(commentEntity.getResult());
                } else {
                    mPostCommentDialogAdapter.addAll(commentEntity.getResult());
                }
                // After a non-empty page the footer shows its no-more state and stays visible.
                mFootView.showNoMore();
                mFootView.setVisibility(View.VISIBLE);
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException error) {
                // The footer goes back to loading, as pull-to-refresh does to clear an error, and
                // the server's message is shown if there is one.
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error
                            .getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onCustomException(String errorCode, String msg) {
                ToastUtils.showTypedToastText(msg, ToastUtils.ToastPersonType.FAILURE);
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }
        });
    }

    /**
     * 回复别人回复（无回复楼数）
     */
    public void replyOnClick(CommentInfoEntity hotCommentEntity, int position) {
        // Nothing happens, not even scrolling, unless the real-name check passes.
        if (!RealNameUtils.checkRealNameAuth(PostCommentDialogActivity.this)) {
            return;
        }
        int listviewHeight = 0;
        // For the first two rows the position is moved back by one and the window resizes for the
        // keyboard, with no extra offset, so position 1 ends up calling setSelectionFromTop(1, 0).
        if (position <= 1) {
            position = position - 1;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {

            // The keyboard height is stored on the title bar only once; later replies reuse that
            // first value even if keyBardHeight changes.
            if (mTitleRl.getTag() == null) {
                mTitleRl.setTag(keyBardHeight);
            }

            // Offset is screen height minus status bar minus (twice the title height less 14 dp)
            // minus stored keyboard height, e.g. 1920 - 60 - (288 - 42) - 800 = 814 pixels.
            listviewHeight = ManhuarenApplication.getScreenHeight() - ReadScreenUtils.getStatusBarHeight(this) - (mTitleRl.getLayoutParams().height * 2 - ManhuarenApplication.dipConvertPx(14)) - Integer.parseInt(mTitleRl.getTag().toString());
            //切换输入性键盘模式
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        if (hotCommentEntity != null) {
            mCommentInfoEntity = hotCommentEntity;
            mSendContentEt.setFocusable(true);
            mSendContentEt.setFocusableInTouchMode(true);
            mSendContentEt.requestFocus();
            if (hotCommentEntity.getAuthor() != null) {
                if (!StringUtils.isBlank(hotCommentEntity.getAuthor().getNickName())) {
                    mSendContentEt.setText(null);
                    mSendContentEt.setHint(getResources().getString(R.string.str_reply) + ":" + hotCommentEntity.getAuthor().getNickName());
                    // The tag holds only the nickname as a marker; the reply's parent id comes
                    // from mCommentInfoEntity.
                    mSendContentEt.setTag(R.id.tag_detail_comment, hotCommentEntity.getAuthor().getNickName());
                } else {
                    mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
                    mSendContentEt.setTag(R.id.tag_detail_comment, null);
                }
            }
        }
        //使指定的item 不被软键盘覆盖，
        mCommentLv.setSelectionFromTop(position + 1, listviewHeight);
        openSoftKeyword(mSendContentEt);
    }

    /**
     * 对评论点赞
     */
    private void getCommentLike(final CommentInfoEntity entity) {
        if (mPostCommentDialogAdapter == null) {
            return;
        }
        MangaApi.likePost(entity.getId(), new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> values) {
                // A null map is treated as no change, so the count and flag stay as they were.
                if(values==null){
                    return;
                }
                // The count and flag are changed locally, and only this comment's visible row is
                // redrawn.
                entity.setZanTotal(entity.getZanTotal() + 1);
                entity.setAlreadyZan(true);
                updateCirclePost(mCommentLv, entity.getId(), mPostCommentDialogAdapter);
            }

            @Override
            public void onCustomException(String errorCode, String msg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error
                            .getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
    }

    /**
     * 对帖子取消点赞
     */
    private void getCommentUnLike(final CommentInfoEntity entity) {
        if (mPostCommentDialogAdapter == null) {
            return;
        }
        MangaApi.unlikePost(entity.getId(), new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> result) {
                if(result==null){
                    return;
                }
                // Same as a like but lowers the count by one and clears the liked flag.
                entity.setZanTotal(entity.getZanTotal() - 1);
                entity.setAlreadyZan(false);
                updateCirclePost(mCommentLv, entity.getId(), mPostCommentDialogAdapter);
            }

            @Override
            public void onCustomException(String errorCode, String msg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error
                            .getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }
        });
    }

    /**
     * 更新帖子列表
     */
    private void updateCirclePost(ListView lv, String strId, PostCommentDialogAdapter adapter) {
        if (lv == null) {
            return;
        }
        int visiblePosition = lv.getFirstVisiblePosition();
        int endPostion = lv.getLastVisiblePosition(); // 获取可见项的最后一项
        // Only on-screen positions are scanned, footer included; the footer's null item is
        // skipped.
        for (int i = visiblePosition; i <= endPostion; i++) {
            if (lv.getItemAtPosition(i) == null) {
                continue;
            }
            CommentInfoEntity driftBottleInfoEntity = (CommentInfoEntity) lv.getItemAtPosition(i);
            if (driftBottleInfoEntity != null) {
                if (strId.equals(driftBottleInfoEntity.getId())) {
                    // Child views are indexed from the first visible row, so list position i is
                    // child i minus the first visible position.
                    View view = lv.getChildAt(i - visiblePosition);
                    if (adapter != null) {
                        // Passing the existing row as the convert view rebinds it in place without
                        // notifying the whole adapter.
                        adapter.getView(i, view, lv); // 调用适配器更新单个Item
                    }
                    // Stops at the first row whose id matches.
                    break;
                }
            }


        }
    }

    /**
     * 回复帖子
     */
    private void newReply(String ParentPostId, String strContent) {

        // A blank text or parent id shows a toast and sends nothing.
        if (StringUtils.isBlank(strContent)
                || StringUtils.isBlank(ParentPostId)) {
            ToastUtils.showTypedToastText(getString(R.string.str_topic_comment_no_content), ToastUtils.ToastPersonType.NONE);
            return;
        }
        if (!RealNameUtils.checkRealNameAuth(this)) {
            // When the real-name check fails, the send label is reset so the button works again.
            mSendTv.setText(getString(R.string.str_d_send));
            return;
        }
        MangaApi.newReply(ParentPostId, strContent, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error
                            .getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                mSendTv.setText(getString(R.string.str_d_send));
            }

            @Override
            public void onSuccess(HashMap<String, String> values) {
                // The label is reset on every reply outcome; input and reply target are cleared
                // only when the response map is non-null, and its "message" entry is shown.
                mSendTv.setText(getString(R.string.str_d_send));
                if (values != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(values.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                    //清空评论消息实体
                    cleanSetupEt();
                }
            }

            @Override
            public void onCustomException(String errorCode, String msg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(msg), ToastUtils.ToastPersonType.FAILURE);
                mSendTv.setText(getString(R.string.str_d_send));
            }
        });
    }

    /**
     * 回复评论
     */
    private void readyReply(CommentInfoEntity mCommentInfoEntity, int position) {
        // Works like replyOnClick, but without the real-name check, the keyboard mode switch or
        // the computed offset.
        if (mCommentInfoEntity != null && mSendContentEt != null) {
            this.mCommentInfoEntity = mCommentInfoEntity;
            //设置焦点
            mSendContentEt.setFocusable(true);
            mSendContentEt.setFocusableInTouchMode(true);
            mSendContentEt.requestFocus();
            openSoftKeyword(mSendContentEt);
            if (mCommentInfoEntity.getAuthor() != null
                    && !StringUtils.isBlank(mCommentInfoEntity.getAuthor().getNickName())) {
                mSendContentEt.setText(null);
                mSendContentEt.setHint(getResources().getString(R.string.str_reply) + ":" + StringUtils.toNonNullString(mCommentInfoEntity.getAuthor().getNickName()));
                mSendContentEt.setTag(R.id.tag_detail_comment, StringUtils.toNonNullString(mCommentInfoEntity.getAuthor().getNickName()));
            } else {
                mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
                mSendContentEt.setTag(R.id.tag_detail_comment, null);
            }
        }
        // For rows past the second, the row before the target is scrolled to the top.
        if (position > 1) {
            mCommentLv.setSelection(position - 1);
        }
    }

    private void onRefreshComplete() {
        // Spinner changes go through runOnUiThread, which runs at once when already on the UI
        // thread, so any request callback may call this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
