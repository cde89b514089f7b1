/*
 * Shows one comment thread of a manga topic and lets the user add a comment or reply to one.
 * initView binds the views and calls initData, which reads the manga, topic and comment ids from
 * the intent and requests the first page. initListener then wires sending, the emoji panel,
 * pull-to-refresh, load-more and item taps, and it needs the adapter and footer that initData
 * creates. Pages are chained by passing the comment id of the last loaded row as the next start. A
 * row tap stores that row in hotCommentEntity and tags the input, and the send handler checks that
 * tag to choose between a reply and a new comment.
 */
package com.soltetia.cartoon.activities;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.MangaCommentDialogAdapter;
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

public class MangaCommentDialogActivity extends BaseActivity {
    private RelativeLayout mTitleRl;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ListView mCommentLv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private FacialView mFacialFv;
    private ImageView mFacialIv;
    private EditText mSendContentEt;
    private ImageView mIvSend;

    //加载更多需要的
    private FootView mFootView;
    private MangaCommentDialogAdapter mMangaCommentDialogAdapter;
    /**
     * Page size passed to every thread request, whether it is the first load, a refresh, a
     * load-more or a footer tap.
     */
    private int limit = 20;
    //底背局高度
    private int keyBardHeight = 0;

    //回复评论需要的参数.
    private int mMangaId;
    /**
     * Both ids come from the intent and default to 0 when the extra is absent; together they
     * select the thread and form the cache key.
     */
    private int mMangaTopicId;
    private int mMangaCommentId;
    /**
     * Reply target set only by replyOnClick; cleanSetupEt leaves it in place, so the send handler
     * relies on the tag_detail_comment tag, not on this field, to know whether a reply is pending.
     */
    private CommentDialogEntity hotCommentEntity;

    //获取对话漫画吐槽评论
    private void getMangaCommentDialog(final int start, final int limit, final int commentId, final int topicId, final boolean isShowProgress) {
        // Only one page request may run at a time: while the footer is pulling, or after it has
        // shown an error (for a later page), the call just ends the refresh spinner and returns.
        // The failure callbacks and an empty body reset the footer to loading so a later request
        // can go through. An empty page or a null list leaves it in the error state, which blocks
        // further pages until a load from start 0 resets the footer.
        if (mFootView != null) {
            if (mFootView.isPulling() || (mFootView.isError() && start > 0)) {
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
                return;
            }
        } else {
            if (mCommentLv != null) {
                onRefreshComplete();
            }
            return;
        }
        // The footer is marked as pulling before the async call, so any trigger that arrives while
        // this request is in flight hits the early return above.
        mFootView.showPull();
        // For the first page (start 0) the footer stays hidden; for a later page, e.g. start 1234
        // taken from the last row's comment id, it is shown while loading.
        if (start <= 0) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.getMangaCommentDialog(start, limit, commentId, topicId, new MHRCallbackListener<GetCommentDialogBean>() {

            @Override
            public GetCommentDialogBean onAsyncPreRequest() {
                GetCommentDialogBean result = null;
                if (isShowProgress) {
                    // Only calls with isShowProgress true, which in this code is just the first
                    // load from initData, read or write this cache; refresh and load-more return
                    // null here and skip the cache.
                    result = (GetCommentDialogBean) readCacheObject("mangaCommentDialogActivity_" + commentId + "_" + topicId);
                }
                return result;
            }

            @Override
            public void onAsyncPreSuccess(GetCommentDialogBean result) {
                if (isShowProgress) {
                    saveCacheObject(result, "mangaCommentDialogActivity_" + commentId + "_" + topicId);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Server-side errors show the message and reset the footer to loading, which
                // clears the pulling state so the next request is allowed.
                ToastUtils.showTypedToastText(errorMessage, ToastUtils.ToastPersonType.FAILURE);

                if (null != mFootView) {
                    mFootView.showLoading();
                }
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                if (null != mFootView) {
                    mFootView.showLoading();
                }
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                if (mCommentLv != null) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onPreExecute() {
                // The blocking progress indicator is shown only for a first page that also uses
                // the cache; refreshes rely on the swipe spinner instead.
                if (start <= 0 && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public void onSuccess(GetCommentDialogBean o) {
                dismissCircularProgress();
                // A null body is treated like a failure: the footer goes back to loading so the
                // gate lets the next request through.
                if (o == null) {
                    if (mFootView != null) {
                        mFootView.showLoading();
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                    return;
                }
                // The entity wraps the raw bean; its comment list decides which of the three
                // outcomes below applies.
                GetCommentDialogEntity getMechanicListEntity = new GetCommentDialogEntity(o);
                if (getMechanicListEntity.getComments() == null) {
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                } else {
                    // An empty page sets the footer to error and leaves it visible, so further
                    // load-more calls with start > 0 are refused until a start-0 load runs.
                    if (getMechanicListEntity.getComments().size() <= 0) {
                        if (mFootView != null) {
                            mFootView.showError();
                            mFootView.setVisibility(View.VISIBLE);
                        }
                        if (mCommentLv != null) {
                            onRefreshComplete();
                        }
                    } else {
                        // Start 0 replaces the whole list (first load or refresh); any other start
                        // appends, so a page fetched from id 1234 lands after the rows already
                        // shown.
                        if (start <= 0) {
                            mMangaCommentDialogAdapter.replaceAll(getMechanicListEntity.getComments());
                        } else {
                            mMangaCommentDialogAdapter.addAll(getMechanicListEntity.getComments());
                        }
                        // Any non-empty page, full or short, ends in the no-more state; the gate
                        // checks only pulling and error, so a later load-more is still sent.
                        mFootView.showNoMore();
                        mFootView.setVisibility(View.VISIBLE);
                        if (mCommentLv != null) {
                            onRefreshComplete();
                        }
                    }
                }
            }
        });
    }

    //监听...
    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves the back arrow, the emoji button, the send button and the
                // input field; views are told apart by id.
                int id = v.getId();
                if (id == R.id.iv_left) {
                    finish();
                } else if (id == R.id.iv_facial) {
                    // The emoji panel opens only after the real-name check passes; otherwise the
                    // tap does nothing here.
                    if (!RealNameUtils.checkRealNameAuth(MangaCommentDialogActivity.this)) {
                        return;
                    }
                    initFacial();
                } else if (id == R.id.iv_send) {
                    // Whitespace-only input is rejected with a toast before the keyboard closes or
                    // anything is sent.
                    if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                        ToastUtils.showTypedToastText(getResources().getString(R.string.str_send_post_content_error), ToastUtils.ToastPersonType.NONE);
                        return;
                    }
                    String strContent = mSendContentEt.getText().toString();
                    //关闭软件盘..
                    closeSoftKeyword(mSendContentEt);
                    // replyOnClick sets this tag to the tapped user's name; cleanSetupEt clears
                    // it. A non-null tag sends a reply, a null tag sends a new comment.
                    if (mSendContentEt.getTag(R.id.tag_detail_comment) != null) {
                        //回复.
                        if (mSendContentEt.getTag(R.id.tag_detail_at) != null) {
                            // Each key of the map stored under tag_detail_at is replaced in the
                            // text by its value, so if the map holds K to V, every K in the typed
                            // text becomes V before sending.
                            HashMap hashMap = (HashMap) mSendContentEt.getTag(R.id.tag_detail_at);
                            Object[] keyArr = hashMap.keySet().toArray();
                            for (Object s1 : keyArr) {
                                strContent = strContent.replace(s1.toString(), (CharSequence) hashMap.get(s1));
                            }
                        }
                        if (mMangaCommentDialogAdapter != null) {
                            // With no stored reply target nothing is sent, and the input text is
                            // kept.
                            if (hotCommentEntity != null) {
                                //回复评论...
                                if (UserSession.getLoginUserId() == -1) {
                                    // Topic and comment ids come from the tapped row, not from the
                                    // intent, while the manga id comes from the intent.
                                    postReplyComment(mMangaId,hotCommentEntity.getTopicId(),hotCommentEntity.getCommentId(),StringUtils.toNonNullString(UserSession.getUserNameForDisplay()),
                                            hotCommentEntity.getUserId(),
                                            hotCommentEntity.getUserName(), strContent);
                                } else {
                                    if (StringUtils.isBlank(UserSession.getNickName())) {
                                        postReplyComment(mMangaId,hotCommentEntity.getTopicId(),hotCommentEntity.getCommentId(),StringUtils.toNonNullString(UserSession.getUserName()),
                                                hotCommentEntity.getUserId(),
                                                hotCommentEntity.getUserName(), strContent);
                                    } else {
                                        postReplyComment(mMangaId,hotCommentEntity.getTopicId(),hotCommentEntity.getCommentId(),StringUtils.toNonNullString(UserSession.getNickName()),
                                                hotCommentEntity.getUserId(),
                                                hotCommentEntity.getUserName(), strContent);
                                    }
                                }
                            }
                        }
                    } else {
                        //发评论
                        if (mSendContentEt.getTag(R.id.tag_detail_at) != null) {
                            HashMap hashMap = (HashMap) mSendContentEt.getTag(R.id.tag_detail_at);
                            Object[] keyArr = hashMap.keySet().toArray();
                            for (Object s1 : keyArr) {
                                strContent = strContent.replace(s1.toString(), (CharSequence) hashMap.get(s1));
                            }
                        }
                        // Same sender-name rule as for replies: display name when the login id is
                        // -1, else nickname, else user name.
                        if (UserSession.getLoginUserId() == -1) {
                            postMangaComment(mMangaId, StringUtils.toNonNullString(UserSession.getUserNameForDisplay()), strContent);
                        } else {
                            if (StringUtils.isBlank(UserSession.getNickName())) {
                                postMangaComment(mMangaId, StringUtils.toNonNullString(UserSession.getUserName()), strContent);
                            } else {
                                postMangaComment(mMangaId, StringUtils.toNonNullString(UserSession.getNickName()), strContent);
                            }
                        }
                    }
                }else if (id == R.id.et_send) {
                    if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                        cleanSetupEt();
                        mFacialFv.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    //发漫画评论...
    private void postMangaComment(int mangaId, String nickName, String contentText) {
        // The real-name check runs again here, so a failing check ends the send silently after the
        // keyboard has already closed.
        if (!RealNameUtils.checkRealNameAuth(this)) {
            return;
        }
        MangaApi.postMangaComment(mangaId, nickName, contentText, new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String resultString) {
                AppLogger.debug(resultString);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(SendCommentBean result) {
                // On success the server message is shown and the input is reset; nothing in this
                // callback reloads the list, so the new comment appears only after a later load.
                if (result != null) {
                    SendCommentEntity sendCommentEntity=new SendCommentEntity(result);
                    ToastUtils.showTypedToastText(sendCommentEntity.getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    cleanSetupEt();
                } else {
                    AppLogger.debug("result is null");
                }
            }
        });
    }

    //发评论回复...
    public void postReplyComment(int mangaId, int topicId, int commentId, String nickName, String targetUserId, String targetNickName, String contentText) {
        // Public counterpart of postMangaComment with the same check, toasts and reset, plus the
        // target comment and user.
        if(!RealNameUtils.checkRealNameAuth(this)){
            return;
        }
        MangaApi.replyMangaComment(mangaId,topicId, commentId, nickName, targetUserId,targetNickName, contentText, new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(SendCommentBean result) {
                if (result != null) {
                    SendCommentEntity sendCommentEntity=new SendCommentEntity(result);
                    ToastUtils.showTypedToastText(sendCommentEntity.getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    cleanSetupEt();
                } else {
                    AppLogger.debug("result is null");
                }
            }
        });
    }

    //清空
    private void cleanSetupEt() {
        // Clearing this tag switches the next send back to a new comment, since the send handler
        // reads the tag rather than hotCommentEntity.
        mSendContentEt.setTag(R.id.tag_detail_comment, null);
        mSendContentEt.setText(null);
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        mFacialFv.setVisibility(View.GONE);
    }

    @Override
    protected int appStyleVersion() {
        return 2;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initView() {
        mTitleRl = (RelativeLayout) findViewById(R.id.rl_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mCommentLv = (ListView) findViewById(R.id.lv_comment);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_comment);
        // initData runs from here, so the adapter, footer and first request exist before
        // initListener attaches to them.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8);
        mFacialFv = (FacialView) findViewById(R.id.fv_facial);
        mFacialIv = (ImageView) findViewById(R.id.iv_facial);
        mSendContentEt = (EditText) findViewById(R.id.et_send);
        mIvSend = (ImageView) findViewById(R.id.iv_send);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        initData();
        FacialDataHelper.populateFacialList(mFacialFv.getDescriptor());
    }

    //初始化
    protected void initData(){
        mTitleTv.setText(getResources().getString(R.string.str_no_commen_title));
        mMangaCommentDialogAdapter = new MangaCommentDialogAdapter();
        mFootView =new FootView(this);
        // The footer is added before setAdapter, which older ListView versions need for footers to
        // appear.
        mCommentLv.addFooterView(mFootView);
        mCommentLv.setAdapter(mMangaCommentDialogAdapter);
        mMangaCommentDialogAdapter.setCommentListView(mCommentLv);
        //默认提示.
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        mMangaId = getIntent().getIntExtra("mangaId", 0);
        mMangaTopicId =getIntent().getIntExtra("mangaTopicId", 0);
        mMangaCommentId = getIntent().getIntExtra("mangaCommentId", 0);
        //获取数据...
        getMangaCommentDialog(0, limit, mMangaCommentId, mMangaTopicId,true);
        //输入法变化监听器
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(int softKeybardHeight, boolean show) {
                // The latest keyboard height is stored; replyOnClick copies the first value it
                // sees into the title tag and reuses it from then on.
                keyBardHeight= softKeybardHeight;
            }
        });
    }

    @Override
    protected void initListener() {
        mSendContentEt.setOnClickListener(getOnClickListener());
        mLeftIv.setOnClickListener(getOnClickListener());
        mFacialIv.setOnClickListener(getOnClickListener());
        mIvSend.setOnClickListener(getOnClickListener());
        // A picked emoji is inserted at the cursor position in the input, not appended at the end.
        mFacialFv.getDescriptor().setFacialClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean facialBean) {
                Editable editable = mSendContentEt.getText();
                int start = mSendContentEt.getSelectionStart();
                if (facialBean.isPic()) {
                    // An image emoji goes in as the text "[name]" covered by a 50×50 pixel
                    // ImageSpan, so the sent string carries the bracketed name while the field
                    // shows the picture.
                    String faceName = "[" + facialBean.getName() + "]";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(faceName);
                    Drawable drawable = getResources().getDrawable(facialBean.getId());
                    drawable.setBounds(0, 0, 50, 50);
                    ImageSpan span = new ImageSpan(drawable);
                    spannableStringBuilder.setSpan(span, 0, faceName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editable.insert(start, spannableStringBuilder);
                } else {
                    // Non-image entries are inserted as their plain name text.
                    editable.insert(start, facialBean.getName());
                }
            }
        });
        mFacialFv.populate();
        mSendContentEt.addTextChangedListener(new CommentTextWatcher(mSendContentEt, this));
        //加载更多.
        mMangaCommentDialogAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int listSize) {
                // Load-more from an empty list is ignored; the first page comes from initData or a
                // refresh instead.
                if (listSize <= 0) {
                    return;
                }
                if (mMangaCommentDialogAdapter != null) {
                    // The last row's comment id is the cursor for the next page; a row with id 0
                    // or less stops paging.
                    CommentDialogEntity commentDialogEntity = mMangaCommentDialogAdapter.getItem(mMangaCommentDialogAdapter.getCount() - 1);
                    if (commentDialogEntity.getCommentId() > 0) {
                        getMangaCommentDialog(commentDialogEntity.getCommentId(), limit, mMangaCommentId, mMangaTopicId,false);
                    }
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from 0 with no progress indicator and no cache, and
                // replaces the list on success.
                getMangaCommentDialog(0, limit, mMangaCommentId, mMangaTopicId,false);
            }
        });
        try {
            // Touching the list hides the emoji panel and the keyboard; when the keyboard was
            // actually hidden the handler returns true, so that touch is consumed and does not
            // scroll or tap the list.
            mCommentLv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mFacialFv.setVisibility(View.GONE);
                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (getCurrentFocus() != null) {
                        return mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
        }
        mCommentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the ListView's own adapter, whose positions include the
                // footer, and the raw position is passed on to replyOnClick for scrolling.
                CommentDialogEntity mangaCommentEntity = (CommentDialogEntity) parent.getAdapter().getItem(position);
                replyOnClick(mangaCommentEntity, position);
            }
        });
        if (mFootView != null) {
            mFootView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void callback() {
                    // A footer tap reloads only when rows exist, continuing from the last row's
                    // comment id.
                    if (mMangaCommentDialogAdapter == null || StringUtils.isListEmpty(mMangaCommentDialogAdapter.getItems2())) {
                        return;
                    }
                    if (mMangaCommentDialogAdapter.getItems2().size() > 0) {
                        CommentDialogEntity commentDialogEntity = mMangaCommentDialogAdapter.getItem(mMangaCommentDialogAdapter.getCount() - 1);
                        if (commentDialogEntity.getCommentId()> 0) {
                            getMangaCommentDialog(commentDialogEntity.getCommentId(), limit, mMangaCommentId, mMangaTopicId,false);
                        }
                    } else {
                        getMangaCommentDialog(0, limit, mMangaCommentId, mMangaTopicId,false);
                    }
                }
            });
        }
        mSendContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus while the field is empty resets the reply state, which is why
                // replyOnClick sets its tag after requestFocus.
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
                //检测是否登录认证
                RealNameUtils.checkRealNameAuth(MangaCommentDialogActivity.this);
                return false;
            }
        });
    }

    //刷新完成...
    private void onRefreshComplete() {
        // The spinner is stopped through runOnUiThread, so this works whether or not it is called
        // on the main thread.
        runOnUiThread(new Runnable() {
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    //显示表情列表
    private void initFacial() {
        try {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Acts as a toggle: with the panel open it closes it and forces the keyboard up; with
            // the panel closed it hides the keyboard and shows the panel. The icon always shows
            // the mode the next tap switches to.
            if (mFacialFv.getVisibility() == View.VISIBLE) {
                mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                mFacialFv.setVisibility(View.GONE);
                manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                mFacialIv.setImageResource(R.mipmap.icon_c_keyboard_normal);
                manager.hideSoftInputFromWindow(mSendContentEt.getWindowToken(), 0);
                mFacialFv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
    //回复点击
    public void replyOnClick(CommentDialogEntity hotCommentEntity, int position) {
        if (!RealNameUtils.checkRealNameAuth(this)) {
            return;
        }
        // h is the pixel offset from the list top at which the tapped row is placed once the
        // keyboard is up.
        int h = 0;
        //第一条不需要设置.
        if (position <= 1) {
            h = 0;
            position = position - 1;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            // The keyboard height is cached in the title tag once; if it was still 0 at that
            // moment, 0 is used for every later reply.
            if (mTitleRl.getTag() == null) {
                mTitleRl.setTag(keyBardHeight);
            }
            // Example: screen 1920, status bar 60, title 120, 14dp = 42 px, cached keyboard 800
            // gives h = 1920 − 60 − ((240 − 42) + 800) = 862.
            h = ManhuarenApplication.getScreenHeight() - ReadScreenUtils.getStatusBarHeight(this) - (((mTitleRl.getLayoutParams().height * 2) - ManhuarenApplication.dipConvertPx(14)) + (Integer.parseInt(mTitleRl.getTag().toString())));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        if (hotCommentEntity != null) {
            this.hotCommentEntity =hotCommentEntity;
            mSendContentEt.setFocusable(true);
            mSendContentEt.setFocusableInTouchMode(true);
            // Focus is requested before the hint and tag are set, because the focus listener calls
            // cleanSetupEt on blank text and would otherwise wipe the reply tag.
            mSendContentEt.requestFocus();
            // A target without a user name leaves the tag null, so sending then posts a new
            // comment instead of a reply.
            if (!StringUtils.isBlank(hotCommentEntity.getUserName())) {
                mSendContentEt.setText(null);
                mSendContentEt.setHint(getResources().getString(R.string.str_reply) + ":" + hotCommentEntity.getUserName());
                mSendContentEt.setTag(R.id.tag_detail_comment, hotCommentEntity.getUserName());
            } else {
                mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
                mSendContentEt.setTag(R.id.tag_detail_comment, null);
            }
        }
        // For rows past the first ones, position was not lowered, so tapping row 5 selects row 6
        // at offset h before the keyboard opens.
        mCommentLv.setSelectionFromTop(position + 1, h);
        openSoftKeyword(mSendContentEt);
    }
}
