/*
 * Shows one manga chapter's comment list and lets the user post either a new chapter comment or a
 * reply to a tapped comment. initView binds the views and calls initData, which reads the manga
 * and chapter ids from the launching intent and requests the first page with the cache enabled.
 * initListener wires up paging, pull-to-refresh, the emoji panel and the reply flow. Pages are
 * fetched by passing the last loaded comment's id as a cursor, and a cursor of 0 reloads from the
 * top. A send counts as a reply only while the input carries a tag_detail_comment tag, which
 * replyOnClick sets together with hotCommentEntity. After any successful post the input is
 * cleared, an event is reported and the first page is reloaded.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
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
import com.soltetia.cartoon.adapter.MangaCommentAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.GetDetailCommentBean;
import com.soltetia.cartoon.bean.SendCommentBean;
import com.soltetia.cartoon.bean.event.CartoonChapterCommentEventBean;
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
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

public class CommentMangaActivity extends BaseActivity {

    private RelativeLayout mTitleRl;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ListView mCommentLv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MangaCommentAdapter mCommentDetailAdapter;
    private FacialView mFacialFv;
    private ImageView mFacialIv;
    private EditText mSendContentEt;
    private ImageView mSendIv;

    private LoadingDialog2 mLoadingDialog;
    /**
     * Footer under the list. Its isLoading() state is the only guard against overlapping list
     * requests in getCommentByChapter.
     */
    private FootView mFootView;
    //每页加载的数量
    private int limit = 20;
    /**
     * Comes from the "mangaId" intent extra, or -1 when it is absent. It is passed to the adapter,
     * to reply posts and to the tracker event.
     */
    private int mMangaId;
    /**
     * Comes from the "sectionId" intent extra, or -1 when it is absent. Every list request, the
     * cache key and the new-comment post use it.
     */
    private int chapterId;

    /**
     * The comment being replied to, set by replyOnClick. cleanSetupEt does not clear it, so it
     * only matters while the input's tag_detail_comment tag is set.
     */
    private HotCommentEntity hotCommentEntity;
    private TextView mSendTv;
    //键盘的高度
    private int keyBardHeight = 0;

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initView() {
        mTitleRl = (RelativeLayout) this.findViewById(R.id.rl_title);
        mLeftIv = (ImageView) this.findViewById(R.id.iv_left);
        mTitleTv = (TextView) this.findViewById(R.id.tv_title);
        mCommentLv = (ListView) this.findViewById(R.id.lv_comment);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_comment);
        // Sets the colour of the pull-to-refresh spinner.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8);
        mFacialFv = (FacialView) findViewById(R.id.fv_facial);
        mFacialIv = (ImageView) findViewById(R.id.iv_facial);
        mSendContentEt = (EditText) findViewById(R.id.et_send);
        mSendIv = (ImageView) findViewById(R.id.iv_send);
        mSendTv = (TextView) findViewById(R.id.tv_send);

        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);

        // Must run after the views above are bound, because initData configures mLeftIv, mTitleTv,
        // mCommentLv and mSendContentEt.
        initData();

        // Fills the emoji panel's descriptor. mFacialFv.populate() in initListener builds the
        // panel from it, so this has to happen first.
        FacialDataHelper.populateFacialList(mFacialFv.getDescriptor());


    }

    private void initData() {
        mMangaId = getIntent().getIntExtra("mangaId", -1);
        chapterId = getIntent().getIntExtra("sectionId", -1);

        mLeftIv.setImageResource(R.drawable.icon_goback);
        mTitleTv.setText(getResources().getString(R.string.str_no_commen_title));
        // The adapter gets this activity and the manga id, and the footer is added before
        // setAdapter, which older ListView versions require.
        mCommentDetailAdapter = new MangaCommentAdapter();
        mCommentDetailAdapter.setActivity(CommentMangaActivity.this);
        mFootView = new FootView(this);
        mCommentLv.addFooterView(mFootView);
        mCommentLv.setAdapter(mCommentDetailAdapter);
        mCommentDetailAdapter.setMangaId(mMangaId);
        mLoadingDialog = new LoadingDialog2(this);
        mLoadingDialog.setLoadingText(StringUtils.toNonNullString(getString(R.string.str_send_ing)));
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        // Initial load: a cursor of 0 replaces the list, and true turns on the per-chapter cache
        // and the centre spinner.
        getCommentByChapter(chapterId, 0, limit, true);
        // Records the latest keyboard height. replyOnClick uses it to place a tapped row above the
        // keyboard.
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(int softKeybardHeight, boolean visible) {
                keyBardHeight = softKeybardHeight;
            }
        });
    }

    @Override
    protected void initListener() {
        // All four views share one dispatcher that branches on the clicked view's id.
        mSendContentEt.setOnClickListener(getOnClickListener());
        mLeftIv.setOnClickListener(getOnClickListener());
        mFacialIv.setOnClickListener(getOnClickListener());
        mSendIv.setOnClickListener(getOnClickListener());
        //表情控件的点击事件
        mFacialFv.getDescriptor().setFacialClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean facial) {
                Editable editable = mSendContentEt.getText();
                // The emoji is inserted at the selection start, so it lands at the cursor rather
                // than at the end of the text.
                int start = mSendContentEt.getSelectionStart();
                // A picture emoji is inserted as the text "[name]" covered by an ImageSpan. The
                // field shows the picture, but toString() still yields the bracketed token, and
                // that token is what gets sent.
                if (facial.isPic()) {
                    String text = "[" + facial.getName() + "]";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                    //根据id拿到表情图片
                    Drawable emo = getResources().getDrawable(facial.getId());
                    //缩放表情图片的大小
                    int size = 50;
                    // Bounds are a fixed 50 by 50 pixels, with no scaling for screen density.
                    emo.setBounds(0, 0, size, size);
                    ImageSpan imageSpan = new ImageSpan(emo);
                    // EXCLUSIVE_EXCLUSIVE means text typed right next to the token does not become
                    // part of the image span.
                    ssb.setSpan(imageSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editable.insert(start, ssb);
                } else {
                    // A non-picture emoji is plain text and is inserted as is.
                    editable.insert(start, facial.getName());
                }
            }
        });
        mFacialFv.populate();
        mSendContentEt.addTextChangedListener(new CommentTextWatcher(mSendContentEt, this));
        // Paging triggered by the adapter. A non-positive bottom position is ignored, and the last
        // row's comment id becomes the cursor for the next page.
        mCommentDetailAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int bottomPostion) {
                if (bottomPostion <= 0)
                    return;
                int seeId = 0;
                if (mCommentDetailAdapter != null) {
                    seeId = mCommentDetailAdapter.getItem(mCommentDetailAdapter.getCount() - 1).getCommentId();
                    // Only a positive id is used as a cursor, because 0 would mean "reload from
                    // the top" in getCommentByChapter.
                    if (seeId > 0) {
                        getCommentByChapter(chapterId, seeId, limit, false);
                    }
                }
            }
        });
        // 下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads from the top with a fixed page size of 20 and false, so the
                // cache is neither read nor written and no centre spinner appears.
                getCommentByChapter(chapterId, 0, 20, false);
                AnalyticsEvents.trackMangaCommentRefreshButton(CommentMangaActivity.this);
            }
        });

        // 设置ListView的OnTouchListener监听
        try {
            // Touching the list hides the emoji panel and the keyboard. It returns true only when
            // the keyboard was actually closed, so that first touch is consumed instead of
            // scrolling or clicking.
            mCommentLv.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    boolean isOnTouchClose = false;
                    try {
                        mFacialFv.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus() can be null. The resulting exception is caught and the
                        // touch is then not consumed.
                        isOnTouchClose = imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ex) {

                    }
                    return isOnTouchClose;
                }
            });
        } catch (Exception ex) {

        }

        mCommentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped comment and its list position to replyOnClick, which starts a
                // reply and scrolls the row into view.
                HotCommentEntity hotEntity = (HotCommentEntity) parent.getAdapter().getItem(position);
                replyOnClick(hotEntity, position);
            }
        });
        if (mFootView != null) {
            // Footer tap retries or continues paging, but only when the adapter already holds
            // items. It uses the last item's comment id as the cursor, as onLoadMore does.
            mFootView.setFootClickCallback(new FootView.FootClickListener() {

                @Override
                public void callback() {
                    int seeId = 0;
                    if (mCommentDetailAdapter != null && !StringUtils.isListEmpty(mCommentDetailAdapter.getItems2())) {
                        if (mCommentDetailAdapter.getItems2().size() <= 0) {
                            getCommentByChapter(chapterId, 0, 20, false);
                        } else {
                            seeId = mCommentDetailAdapter.getItem(mCommentDetailAdapter.getCount() - 1).getCommentId();
                            if (seeId > 0) {
                                getCommentByChapter(chapterId, seeId, 20, false);
                            }
                        }
                    }
                }
            });

        }
        mSendContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus with a blank field drops any reply target and returns the input to
                // new-comment mode.
                if (hasFocus && StringUtils.isBlank(mSendContentEt.getText().toString())) {
                    cleanSetupEt();
                }
            }
        });
        mSendContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the input runs the real-name check. Returning false lets the
                // EditText still handle focus and the cursor.
                RealNameUtils.checkRealNameAuth(CommentMangaActivity.this);

                return false;
            }
        });
    }

    private View.OnClickListener getOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_left) {
                    // The keyboard is closed after finish() because finish does not tear the
                    // window down at once.
                    finish();
                    closeSoftKeyword(mSendContentEt);
                    AnalyticsEvents.trackMangaCommentBackButton(CommentMangaActivity.this);
                } else if (id == R.id.iv_facial) {
                    // The emoji panel only toggles once the real-name check passes.
                    if (!RealNameUtils.checkRealNameAuth(CommentMangaActivity.this)) return;
                    initFacial();
                    AnalyticsEvents.trackMangaCommentExpressionButton(CommentMangaActivity.this);
                } else if (id == R.id.iv_send) {
                    // mSendTv's text doubles as the in-flight flag. While it shows the "sending"
                    // string, further send clicks post nothing, though the analytics call below
                    // still fires.
                    if (!mSendTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_d_send_ing)))) {
                        if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                            ToastUtils.showTypedToastText(getResources().getString(R.string.str_send_post_content_error), ToastUtils.ToastPersonType.NONE);
                        } else {

                            // toString() drops the image spans, so picture emojis go out as their
                            // "[name]" tokens.
                            String content = mSendContentEt.getText().toString();
                            // Every exit of chapterComment and postReplyComment puts the normal
                            // send label back, which re-enables sending.
                            mSendTv.setText(getString(R.string.str_d_send_ing));
                            showCircularProgress();
                            closeSoftKeyword(mSendContentEt);
                            // A tag_detail_comment tag means replyOnClick is active, so the text
                            // is sent as a reply to hotCommentEntity.
                            if (mSendContentEt.getTag(R.id.tag_detail_comment) != null) {
                                if (mSendContentEt.getTag(R.id.tag_detail_at) != null) {
                                    // The mention map is applied before sending. Each occurrence
                                    // of a key string in the content is replaced with its mapped
                                    // value, in the map's key iteration order.
                                    HashMap<String, String> map = (HashMap<String, String>) mSendContentEt.getTag(R.id.tag_detail_at);
                                    Object[] key = map.keySet().toArray();
                                    for (Object o : key) {
                                        content = content.replace(o.toString(), map.get(o));
                                    }
                                }
                                if (mCommentDetailAdapter != null && hotCommentEntity != null) {

                                    // Sender name: a logged-out user (id -1) uses the display
                                    // name. A logged-in user uses the nickname, or the account
                                    // name when the nickname is blank.
                                    if (UserSession.getLoginUserId() == -1) {
                                        postReplyComment(mMangaId, hotCommentEntity.getTopicId(), hotCommentEntity.getCommentId(), StringUtils.toNonNullString(UserSession.getUserNameForDisplay()), hotCommentEntity.getUserId(), hotCommentEntity.getUserName(), content);
                                    } else {

                                        if (StringUtils.isBlank(UserSession.getNickName())) {
                                            postReplyComment(mMangaId, hotCommentEntity.getTopicId(), hotCommentEntity.getCommentId(), StringUtils.toNonNullString(UserSession.getUserName()), hotCommentEntity.getUserId(), hotCommentEntity.getUserName(), content);
                                        } else {
                                            postReplyComment(mMangaId, hotCommentEntity.getTopicId(), hotCommentEntity.getCommentId(), StringUtils.toNonNullString(UserSession.getNickName()), hotCommentEntity.getUserId(), hotCommentEntity.getUserName(), content);

                                        }


                                    }
                                }
                            } else {
                                // New chapter comment path. The mention replacement and
                                // sender-name choice match the reply path above.
                                if (mSendContentEt.getTag(R.id.tag_detail_at) != null) {
                                    HashMap<String, String> map = (HashMap<String, String>) mSendContentEt.getTag(R.id.tag_detail_at);
                                    Object[] key = map.keySet().toArray();
                                    for (Object o : key) {
                                        content = content.replace(o.toString(), map.get(o));
                                    }
                                }
                                if (UserSession.getLoginUserId() == -1) {
                                    chapterComment(chapterId, StringUtils.toNonNullString(UserSession.getUserNameForDisplay()), content);
                                } else {

                                    if (StringUtils.isBlank(UserSession.getNickName())) {
                                        chapterComment(chapterId, StringUtils.toNonNullString(UserSession.getUserName()), content);
                                    } else {
                                        chapterComment(chapterId, StringUtils.toNonNullString(UserSession.getNickName()), content);

                                    }

                                }
                            }

                        }
                    }
                    // Recorded on every send click, including blank or already in-flight ones.
                    AnalyticsEvents.trackMangaCommentPublishButton(CommentMangaActivity.this);
                } else if (id == R.id.et_send) {
                    // Tapping the field switches to resize mode so the layout shrinks above the
                    // keyboard, and hides the emoji panel with its icon reset.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    if (mFacialFv.getVisibility() == View.VISIBLE) {
                        mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                        mFacialFv.setVisibility(View.GONE);
                    }
                    // A blank field also clears any reply target through cleanSetupEt.
                    if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
                        cleanSetupEt();
                        mFacialFv.setVisibility(View.GONE);
                    }
                }
            }
        };
    }

    @Override
    protected int appStyleVersion() {
        return 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For this result code, the returned member is inserted as a mention at the cursor.
        // Missing data yields member id 0 and an empty-safe name.
        if (resultCode == 1234) {
            ContentParserBean bean = new ContentParserBean();
            bean.setType("mention");
            int memberId = data != null ? data.getIntExtra("memberId", 0) : 0;
            bean.setIgnoreAtSymbol(0);
            bean.setUserId(memberId);
            bean.setUserName(StringUtils.toNonNullString(data != null ? data.getStringExtra("memberName") : null));
            ContentSpanUtils.insertContentIntoEditText(mSendContentEt, bean);
        }
    }

    /**
     * Posts a new comment on the chapter. If the real-name check fails, the send label and
     * progress are restored and nothing is sent.
     */
    private void chapterComment(int chapterId, String userName, String commentContent) {
        if (!RealNameUtils.checkRealNameAuth(this)) {
            mSendTv.setText(getString(R.string.str_d_send));
            dismissCircularProgress();
            return;
        }
        MangaApi.postMangaChapterComment(chapterId, userName, commentContent, new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onFailure(HttpException result) {
                // The toast is shown only for a non-null exception, but the label and progress are
                // restored either way.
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
            public void onCustomException(String errorCode, String errorMessage) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                mSendTv.setText(getString(R.string.str_d_send));
                dismissCircularProgress();
            }

            @Override
            public void onAsyncPreOriginal(String result) {
                // Logs the raw response body before parsing.
                AppLogger.debug(result);
            }

            @Override
            public void onSuccess(SendCommentBean result) {
                // The label and progress are restored before the result is checked, so a null body
                // still re-enables sending.
                mSendTv.setText(getString(R.string.str_d_send));
                dismissCircularProgress();
                if (result != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(new SendCommentEntity(result).getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    // The input is cleared, the event reported and the first page reloaded without
                    // the cache, so the new comment appears at the top.
                    cleanSetupEt();
                    reportData();
                    // The field is used through CommentMangaActivity.this because the chapterId
                    // parameter shadows it. The only caller passes that same field.
                    getCommentByChapter(CommentMangaActivity.this.chapterId, 0, 20, false);
                } else {
                    AppLogger.debug("result is null");
                }

            }
        });
    }

    /**
     * Leaves new-comment mode in place: removes the reply tag, empties the text, restores the
     * default hint and hides the emoji panel. The tag_detail_at mention map and hotCommentEntity
     * are left as they are.
     */
    private void cleanSetupEt() {
        mSendContentEt.setTag(R.id.tag_detail_comment, null);
        mSendContentEt.setText(null);
        mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        mFacialFv.setVisibility(View.GONE);
    }

    /**
     * Loads one page of chapter comments. seeId of 0 or less means "from the top" and replaces the
     * list, while a positive id fetches the page after that comment and appends it. While the
     * footer is still loading, nothing is sent.
     */
    private void getCommentByChapter(final int chapterId, final int seeId, final int limit, final boolean isShowProgress) {
        if (mFootView != null && !mFootView.isLoading()) {
            mFootView.showLoading();
            // The footer is hidden during a top load and shown while paging, so its spinner
            // appears only at the end of the list.
            if (seeId <= 0) {
                mFootView.setVisibility(View.GONE);
            } else {
                mFootView.setVisibility(View.VISIBLE);
            }
            MangaApi.getMangaCommentByChapter(chapterId, seeId, limit, new MHRCallbackListener<GetDetailCommentBean>() {
                @Override
                public void onFailure(HttpException result) {
                    if (mFootView != null) {
                        mFootView.showError();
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
                public void onCustomException(String errorCode, String errorMessage) {
                    ToastUtils.showTypedToastText(errorMessage, ToastUtils.ToastPersonType.FAILURE);
                    if (mFootView != null) {
                        mFootView.showError();
                    }
                    if (mCommentLv != null) {
                        onRefreshComplete();
                    }
                    dismissCircularProgress();
                }

                @Override
                public GetDetailCommentBean onAsyncPreRequest() {
                    // Only the initial load, where isShowProgress is true, offers a cached bean.
                    // The key is per chapter, for example "commentMangaActivity_42" for chapter
                    // 42.
                    if (isShowProgress) {
                        return (GetDetailCommentBean) readCacheObject("commentMangaActivity_" + chapterId);
                    }
                    return null;
                }

                @Override
                public void onAsyncPreSuccess(GetDetailCommentBean result) {
                    // The response is stored under the same key only for the initial load, so
                    // refreshes and later pages never overwrite the cache.
                    if (isShowProgress) {
                        saveCacheObject(result, "commentMangaActivity_" + chapterId);
                    }
                }

                @Override
                public void onSuccess(GetDetailCommentBean result) {
                    dismissCircularProgress();
                    // A null body is treated like a failure: the footer shows an error and the
                    // refresh spinner stops.
                    if (result == null) {
                        if (mFootView != null) {
                            mFootView.showError();
                        }
                        if (mCommentLv != null) {
                            onRefreshComplete();
                        }
                        return;
                    }
                    GetDetailCommentEntity entity = new GetDetailCommentEntity(result);
                    // A null or empty comment list shows "no more" in the footer and leaves the
                    // current rows as they are. An empty refresh therefore keeps the old list.
                    if (entity.getComments() == null) {
                        if (mFootView != null) {
                            mFootView.showNoMore();
                            mFootView.setVisibility(View.VISIBLE);
                        }
                        if (mCommentLv != null) {
                            onRefreshComplete();
                        }
                    } else if (entity.getComments().size() <= 0) {
                        if (mFootView != null) {
                            mFootView.showNoMore();
                            mFootView.setVisibility(View.VISIBLE);
                        }
                        if (mCommentLv != null) {
                            onRefreshComplete();
                        }
                    } else {
                        // Same cursor rule as at the top of the method: 0 or less replaces the
                        // list, a positive id appends.
                        if (seeId <= 0) {
                            mCommentDetailAdapter.replaceAll(entity.getComments());
                        } else {
                            mCommentDetailAdapter.addAll(entity.getComments());
                        }
                        mFootView.showPull();
                        if (mCommentLv != null) {
                            onRefreshComplete();
                        }
                    }

                }

                @Override
                public void onPreExecute() {
                    // The centre spinner is shown only for a top load that asked for it, which is
                    // the initial load from initData.
                    if (seeId <= 0 && isShowProgress)
                        showCircularProgress();
                }
            });
        } else {
            // A request is already running, so only the pull-to-refresh spinner is stopped to keep
            // the gesture from hanging.
            if (mCommentLv != null) {
                onRefreshComplete();
            }
        }
    }

    /**
     * Toggles between the emoji panel and the keyboard. If the panel is visible it hides it,
     * restores the emoji icon and forces the keyboard up. Otherwise it shows the keyboard icon,
     * hides the keyboard and shows the panel. Exceptions are swallowed.
     */
    private void initFacial() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mFacialFv.getVisibility() == View.VISIBLE) {
                mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                mFacialFv.setVisibility(View.GONE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                mFacialIv.setImageResource(R.mipmap.icon_c_keyboard_normal);
                imm.hideSoftInputFromWindow(mSendContentEt.getWindowToken(), 0);
                mFacialFv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }


    private void onRefreshComplete() {
        // Posted to the UI thread so network callbacks on any thread can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void reportData() {
        // Sends the tracker event with the manga id and the chapter id widened to Long. The other
        // fields stay null.
        BigDataTracker.trackEvent(
                137,
                new CartoonChapterCommentEventBean(null, mMangaId, null, Long.valueOf(chapterId))
        );
    }

    /**
     * Same flow as chapterComment, but the content is posted as a reply to commentId in topicId,
     * addressed to the given user. On success it also clears the input, reports and reloads the
     * first page.
     */
    public void postReplyComment(final int mangaId, int topicId, int commentId, String userName, String toUserId, String toUserName, String commentContent) {
        if (!RealNameUtils.checkRealNameAuth(this)) {
            mSendTv.setText(getString(R.string.str_d_send));
            dismissCircularProgress();
            return;
        }
        MangaApi.replyMangaComment(mangaId, topicId, commentId, userName, toUserId, toUserName, commentContent, new MHRCallbackListener<SendCommentBean>() {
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
            public void onCustomException(String errorCode, String errorMessage) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                mSendTv.setText(getString(R.string.str_d_send));
                dismissCircularProgress();
            }

            @Override
            public void onSuccess(SendCommentBean result) {
                // As in chapterComment, sending is re-enabled before the result is checked.
                mSendTv.setText(getString(R.string.str_d_send));
                dismissCircularProgress();
                if (result != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(new SendCommentEntity(result).getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    cleanSetupEt();
                    reportData();
                    getCommentByChapter(CommentMangaActivity.this.chapterId, 0, 20, false);
                } else {
                    AppLogger.debug("result is null");
                }
            }
        });
    }

    /**
     * Puts the input into reply mode for hotEntity and scrolls the tapped row into view. The first
     * three positions go to the top in resize mode. Lower rows are placed just above the keyboard
     * in pan mode.
     */
    public void replyOnClick(HotCommentEntity hotEntity, final int position) {
        int selectedPosition = position;
        if (!RealNameUtils.checkRealNameAuth(CommentMangaActivity.this)) return;
        int top = 0;
        if (selectedPosition <= 2) {
            // This is offset by the +1 in setSelectionFromTop below. For example, position 2
            // becomes 1 and then 2 again, so the row is simply scrolled to the top with offset 0.
            selectedPosition -= 1;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {

            // The keyboard height is cached in the title bar's tag on the first lower-row reply.
            // Later calls reuse that value even if keyBardHeight changes, including a cached 0 if
            // no height had been reported yet.
            if (mTitleRl.getTag() == null) {
                mTitleRl.setTag(keyBardHeight);

            }
            //获取屏幕的高度,标题栏和键盘高度, 输入框高度,输入框bottom-提示文本的top
            top = ManhuarenApplication.getScreenHeight() - ReadScreenUtils.getStatusBarHeight(this)
                    - (mTitleRl.getLayoutParams().height * 2 - ManhuarenApplication.dipConvertPx(14)) - Integer.parseInt(mTitleRl.getTag().toString());
            // Worked example of the computed offset: screen 1920, status bar 60, title 120, 14dp
            // equal to 42px, cached keyboard 800 gives top = 1920 - 60 - (240 - 42) - 800 = 862.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        }
        if (hotEntity != null) {
            hotCommentEntity = hotEntity;
            mSendContentEt.setFocusable(true);
            mSendContentEt.setFocusableInTouchMode(true);
            // Focus is requested before the reply tag is set. If the focus listener's cleanSetupEt
            // runs on a blank field, the tag set below still survives.
            mSendContentEt.requestFocus();
            if (!StringUtils.isBlank(hotEntity.getUserName())) {
                mSendContentEt.setText(null);
                // The hint reads the reply label, a colon and the target's name, and the name tag
                // switches sending to the reply path.
                mSendContentEt.setHint(getResources().getString(R.string.str_reply) + ":" + hotEntity.getUserName());
                mSendContentEt.setTag(R.id.tag_detail_comment, hotEntity.getUserName());
            } else {
                // With a blank user name the input stays in new-comment mode, even though
                // hotCommentEntity has been updated.
                mSendContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
                mSendContentEt.setTag(R.id.tag_detail_comment, null);
            }

        }
        // Scrolls the chosen row to the computed distance from the top, then opens the keyboard on
        // the input.
        mCommentLv.setSelectionFromTop(selectedPosition + 1, top);
        openSoftKeyword(mSendContentEt);
    }
}
