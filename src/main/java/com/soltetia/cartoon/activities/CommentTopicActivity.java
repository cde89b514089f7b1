/*
 * Shows the replies to one post as a pull-to-refresh list with ad rows mixed in, and lets the user
 * post a reply, answer a single comment, like or unlike a comment, report it, and add emoji or
 * mentions to the text. Each full load runs getAdstrategy first, which clears and refetches the ad
 * data in adEntity and then chains into getRepliesByPost. That method replaces the list for a
 * first page or appends for a later one, and then adInsert places the ads. getAdstrategyIsLoading
 * is set by getAdstrategy and cleared only by the reply callbacks, so a second full load is
 * ignored while one is in flight. The input field's tag_detail_comment tag, together with the
 * commentInfoEntity field, decides whether Send answers a comment or the post.
 */
package com.soltetia.cartoon.activities;

import android.app.Dialog;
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
import com.soltetia.cartoon.adapter.TopicCommentDetailAdapter;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AdstrategyBean;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.TopicDetailCommentBean;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.KeyboardUtils;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.CommentTextWatcher;
import com.soltetia.cartoon.common.view.FacialView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.adview.AdDescriptor2;
import com.soltetia.cartoon.common.view.adview.TopicDetailCommentAdView;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.CommentInfoEntity;
import com.soltetia.cartoon.entity.TopicDetailCommentEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CommentTopicActivity extends BaseActivity {
    /**
     * Holds both comments and ad rows; ad rows are CommentInfoEntity objects whose view type is
     * TYPE_AD.
     */
    private TopicCommentDetailAdapter mAdapter;
    private ListView mCommentLv;
    /**
     * Post id from the "topicDetailAtyId" extra; when blank, every load request returns without
     * fetching.
     */
    private String mPostId = "";
    private TextView mSendBtnTv;
    private RelativeLayout mTitleRl;
    private int mReplyAuthorId = 0;
    private FacialView mFacialFv;
    private FootView mFootView;
    private ImageView mFacialIv;
    private EditText mContentEt;
    /**
     * Latest soft keyboard height from the keyboard listener; readyReply copies it into the title
     * bar's tag once and reuses that copy.
     */
    private int keyBardHeight = 0;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private LoadingDialog2 mLoadingDialog;
    /**
     * Time of the last accepted like or unlike click, used to drop clicks that come within 1000 ms
     * of it.
     */
    private long lastClickTime = 0;
    /**
     * Comment chosen by the last readyReply; Send answers this comment while the input carries a
     * tag_detail_comment tag.
     */
    public CommentInfoEntity commentInfoEntity;
    /**
     * Set when an ad fetch starts and cleared only in the getRepliesByPost callbacks, so
     * overlapping full reloads are dropped.
     */
    private boolean getAdstrategyIsLoading = false;
    //评论广告
    private AdEntity adEntity = null;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitleRl = (RelativeLayout) this.findViewById(R.id.rl_title);
        mLeftIv = (ImageView) this.findViewById(R.id.iv_left);
        mTitleTv = (TextView) this.findViewById(R.id.tv_title);
        mCommentLv = (ListView) findViewById(R.id.lv_comment);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_comment);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8);
        mTitleTv.setText(getString(R.string.str_comment_title));
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mTitleTv.setText(getResources().getString(R.string.str_no_commen_title));
        mContentEt = (EditText) this.findViewById(R.id.et_send);
        mSendBtnTv = (TextView) this.findViewById(R.id.tv_send);
        mFacialIv = (ImageView) this.findViewById(R.id.iv_facial);
        mFacialFv = (FacialView) this.findViewById(R.id.fv_facial);
        // The post id and reply author id come from the launching intent; the author id defaults
        // to 0.
        Intent intent = getIntent();
        mPostId = intent.getStringExtra("topicDetailAtyId");
        mReplyAuthorId = intent.getIntExtra("topicDetailReplyAuthorId", 0);
        mContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        // The footer view doubles as load-more trigger and status display (loading, error, no
        // more).
        mFootView = new FootView(this);
        mCommentLv.addFooterView(mFootView);
        mAdapter = new TopicCommentDetailAdapter();
        mAdapter.setActivity(this);
        mCommentLv.setAdapter(mAdapter);
        mAdapter.setTopicId(mPostId);
        // First load with isFromCacheShowFirst true, so a cached copy for this post can be shown
        // before the network answer and the spinner appears.
        this.getAdstrategy("", "", true);
        FacialDataHelper.populateFacialList(mFacialFv.getDescriptor());
        mLoadingDialog = new LoadingDialog2(this);
        mLoadingDialog.setLoadingText(StringUtils.toNonNullString(getString(R.string.str_send_ing)));
        // Records each reported keyboard height; readyReply needs it to work out where to scroll a
        // tapped row.
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(int softKeybardHeight, boolean isVisible) {
                keyBardHeight = softKeybardHeight;
            }
        });
    }

    @Override
    protected void initListener() {
        // All four views share one click handler that dispatches on view id.
        mLeftIv.setOnClickListener(this.btnOnClickListener());
        mSendBtnTv.setOnClickListener(this.btnOnClickListener());
        mFacialIv.setOnClickListener(this.btnOnClickListener());
        mContentEt.setOnClickListener(this.btnOnClickListener());
        if (mAdapter == null) {
            return;
        }
        mAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                if (mAdapter != null) {
                    // Paging cursor: the post time of the last list row plus the ids that share
                    // that time (from getLastId); no request is made when that time is blank.
                    String postTime = StringUtils.toNonNullString(mAdapter.getItem(mAdapter.getCount() - 1).getPostTime());
                    if (!StringUtils.isBlank(postTime)) {
                        getRepliesByPost(postTime, getLastId(mAdapter), false);
                    }
                }
            }
        });
        mAdapter.setItemClickListener(btnOnClickListener());
        mFacialFv.getDescriptor().setOnFacialClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean bean) {
                Editable content = mContentEt.getText();
                int index = mContentEt.getSelectionStart();
                // Picture emoji are inserted as the text "[name]" covered by a 50x50 px ImageSpan,
                // so the string that is sent still holds "[name]"; other entries are inserted as
                // plain text at the cursor.
                if (bean.isPic()) {
                    final String str = "[" + bean.getName() + "]";
                    SpannableStringBuilder builder = new SpannableStringBuilder(str);
                    Drawable drawable = getResources().getDrawable(bean.getId());
                    drawable.setBounds(0, 0, 50, 50);
                    ImageSpan span = new ImageSpan(drawable);
                    builder.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    content.insert(index, builder);
                } else {
                    content.insert(index, bean.getName());
                }
            }
        });
        mFacialFv.populate();
        mContentEt.addTextChangedListener(new CommentTextWatcher(mContentEt, this));

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAdstrategy("", "", false);
            }
        });

        try {
            // A touch on the list closes the emoji panel and the keyboard; it returns true only
            // when the keyboard was actually hidden, so that touch is consumed.
            mCommentLv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean isHide = false;
                    try {
                        mFacialFv.setVisibility(View.GONE);
                        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus can be null; the resulting exception is caught and the
                        // touch is then passed on.
                        isHide = im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    return isHide;
                }
            });
        } catch (Exception e1) {
        }
        mCommentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parant, View view, int position, long itemId) {
                CommentInfoEntity commentInfoEntity = (CommentInfoEntity) parant.getAdapter()
                        .getItem(position);
                if (null == commentInfoEntity) {
                    return;
                }

                // Ad rows never open a reply; only an integrated ad (flag 1) records a click, with
                // its joined ad place ids and the row position.
                if (commentInfoEntity.getViewType() == TopicCommentDetailAdapter.TYPE_AD) {
                    if (view instanceof TopicDetailCommentAdView) {
                        AdDescriptor2 descriptor = ((TopicDetailCommentAdView) view).getDescriptor();
                        AdEntity.Ad.Ads adDetails = descriptor.getCurrentAd();
                        if (adDetails == null) {
                            return;
                        }

                        //广告为聚合广告
                        if (adDetails.getIsIntergrated() == 1) {
                            AdEventTracker.reportPostDetailMoreClick(CommentTopicActivity.this,
                                    AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(descriptor.getAdInfos())),
                                    position,
                                    "manyPlatformAd",
                                    "api");
                        } else if (adDetails.getIsIntergrated() == 0) {
                            //广告为非聚合广告
                        }
                    }
                    return;
                }

                // Any other row starts a reply to that comment, scrolled relative to its list
                // position.
                readyReply(commentInfoEntity, position);
            }
        });
        // The footer tap loads the next page with the same time-and-ids cursor as onLoadMore, and
        // only when the list already has items.
        mFootView.setFootClickCallback(new FootView.FootClickListener() {
            @Override
            public void callback() {
                if (mAdapter == null || StringUtils.isListEmpty(mAdapter.getItems2())) {
                    return;
                }
                if (mAdapter.getItems2().size() <= 0) {
                    getAdstrategy("", "", false);
                } else {
                    String postTime = StringUtils.toNonNullString(mAdapter.getItem(mAdapter.getCount() - 1).getPostTime());
                    if (!StringUtils.isBlank(postTime)) {
                        getRepliesByPost(postTime, getLastId(mAdapter), false);
                    }
                }
            }
        });
        // Gaining focus with empty text drops any pending comment target, so the next send goes to
        // the post itself.
        mContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (StringUtils.isBlank(mContentEt.getText().toString())) {
                        cleanSetupEt();
                    }
                }
            }
        });
        mContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the input runs the real-name check; returning false keeps normal
                // touch handling such as cursor placement.
                RealNameUtils.checkRealNameAuth(CommentTopicActivity.this);
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For result code 1234 the returned memberId (default 0) and memberName (default empty)
        // are inserted at the cursor as a mention span.
        if (resultCode == 1234) {
            ContentParserBean parserBean = new ContentParserBean();
            parserBean.setType("mention");
            int userId = 0;
            if (data != null) {
                userId = data.getIntExtra("memberId", 0);
            }
            parserBean.setIgnoreAtSymbol(0);
            parserBean.setUserId(userId);
            parserBean.setUserName(StringUtils.toNonNullString(data != null ? data.getStringExtra("memberName") : null));
            ContentSpanUtils.insertContentIntoEditText(mContentEt, parserBean);
        }
    }

    /**
     * Returns the input to top-level mode: clears the comment-target tag and the text, restores
     * the default hint and hides the emoji panel.
     */
    private void cleanSetupEt() {
        mContentEt.setTag(R.id.tag_detail_comment, null);
        mContentEt.setText(null);
        mContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        mFacialFv.setVisibility(View.GONE);
    }

    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_left) {
                    finish();
                    AnalyticsEvents.trackTopicCommentBackButton(CommentTopicActivity.this);
                } else if (id == R.id.tv_send) {
                    // 点击发送按钮
                    String content = "";
                    // The button label doubles as the in-flight flag: while it reads the "sending"
                    // string, taps do nothing; the newReply callbacks set it back.
                    if (!mSendBtnTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_d_send_ing)))) {
                        if (StringUtils.isBlank(mContentEt.getText().toString())) {
                            ToastUtils.showTypedToastText(getResources().getString(R.string.str_send_post_content_error), ToastUtils.ToastPersonType.NONE);
                        } else {
                            content = mContentEt.getText().toString();
                            mSendBtnTv.setText(getString(R.string.str_d_send_ing));
                            closeSoftKeyword(mContentEt);
                            // A tag_detail_comment tag means the user is answering a comment, so
                            // the parent id is that comment's id rather than mPostId.
                            if (mContentEt.getTag(R.id.tag_detail_comment) != null) {
                                if (mContentEt.getTag(R.id.tag_detail_at) != null) {
                                    // Each mention key in the tag_detail_at map is replaced by its
                                    // mapped value in the outgoing text.
                                    HashMap<String, String> mentionMap = (HashMap<String, String>) mContentEt.getTag(R.id.tag_detail_at);
                                    Object[] values = mentionMap.keySet().toArray();
                                    for (Object value : values) {
                                        content = content.replace(value.toString(), mentionMap.get(value));
                                    }
                                }
                                if (null != commentInfoEntity) {
                                    newReply(StringUtils.toNonNullString(commentInfoEntity.getId()), content);
                                } else {
                                    ToastUtils.showTypedToastRes(R.string.str_comment_error, ToastUtils.ToastPersonType.NONE);
                                }
                            } else {
                                //发送留言
                                if (mContentEt.getTag(R.id.tag_detail_at) != null) {
                                    HashMap<String, String> mentionMap = (HashMap<String, String>) mContentEt.getTag(R.id.tag_detail_at);
                                    Object[] values = mentionMap.keySet().toArray();
                                    for (Object value : values) {
                                        content = content.replace(value.toString(), mentionMap.get(value));
                                    }
                                }
                                // With no comment tag the text is sent as a direct reply to the
                                // post.
                                newReply(mPostId, content);
                            }
                        }
                    }
                    // Recorded on every tap of Send, including blocked or empty attempts.
                    AnalyticsEvents.trackTopicCommentPublishButton(CommentTopicActivity.this);
                } else if (id == R.id.iv_facial) {
                    if (!RealNameUtils.checkRealNameAuth(CommentTopicActivity.this)) {
                        return;
                    }
                    initFacial();
                    AnalyticsEvents.trackTopicCommentExpressionButton(CommentTopicActivity.this);
                } else if (id == R.id.et_send) {
                    // Tapping the input switches to resize mode and swaps the emoji panel back to
                    // the keyboard.
                    CommentTopicActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    if (mFacialFv.getVisibility() == View.VISIBLE) {
                        mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                        mFacialFv.setVisibility(View.GONE);
                    }
                    if (StringUtils.isBlank(mContentEt.getText().toString())) {
                        cleanSetupEt();
                    }
                } else if (id == R.id.tv_comment_reply || id == R.id.tv_comment_content) {
                    if (v.getTag(R.id.tag_detail_comment) == null) {
                        return;
                    }
                    if (v.getTag(R.id.tag_detail_comment) instanceof CommentInfoEntity) {
                        CommentInfoEntity commentInfoEntity = (CommentInfoEntity) v.getTag(R.id.tag_detail_comment);
                        // The reply and content views carry both the comment and its list position
                        // as tags; the position drives the scroll in readyReply.
                        readyReply(commentInfoEntity, (Integer) v.getTag(R.id.tag_detail_comment_position));
                    }
                    AnalyticsEvents.trackTopicCommentReplyButton(CommentTopicActivity.this);
                } else if (id == R.id.tv_comment_nice) {
                    if (v.getTag() == null) {
                        return;
                    }
                    final CommentInfoEntity comment = (CommentInfoEntity) v.getTag();
                    if (comment == null) {
                        return;
                    }
                    long nowTime = Calendar.getInstance().getTimeInMillis();
                    // Throttle example: the first click always passes because lastClickTime starts
                    // at 0; after an accepted click at t, a click at t+900 ms is ignored and one
                    // at t+1200 ms is accepted.
                    if ((nowTime - lastClickTime) > 1000) {
                        lastClickTime = nowTime;
                        // The click toggles by the comment's current liked flag; the flag and
                        // count change only after the server answers.
                        if (comment.isAlreadyZan()) {
                            getCommentUnLike(comment);
                        } else {
                            getCommentLike(comment);
                        }
                    }
                    AnalyticsEvents.trackTopicCommentLikeButton(CommentTopicActivity.this);
                } else if (id == R.id.iv_report) {
                    if (v.getTag() == null) {
                        return;
                    }
                    final CommentInfoEntity comment = (CommentInfoEntity) v.getTag();
                    if (comment == null) {
                        return;
                    }
                    // Passes the author, post id, comment id and content to ReportHelper with type
                    // value 2.
                    ReportHelper.report(CommentTopicActivity.this, comment.getAuthor().getId(), comment.getAuthor().getNickName()
                            , 2, mPostId, comment.getId(), StringUtils.toNonNullString(comment.getContent()));
                }
            }
        };
    }

    /**
     * Aims the input at one comment and scrolls its row so it stays visible above the keyboard.
     */
    private void readyReply(CommentInfoEntity commentInfoEntity, int posiotion) {
        if (!RealNameUtils.checkRealNameAuth(CommentTopicActivity.this)) {
            return;
        }
        int lastVisiblePosition = 0;
        // Rows 0 to 2 use resize mode with a zero offset; since the position is first decremented
        // and then 1 is added back, row 2 is selected at the top.
        if (posiotion <= 2) {
            posiotion--;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            // Only the first keyboard height seen is kept in the title tag, and 0 is kept if no
            // height was reported yet.
            if (mTitleRl.getTag() == null) {
                mTitleRl.setTag(keyBardHeight);
            }
            // Offset example: screen 1920, status bar 60, title height 120, 14dp as 42 px,
            // keyboard 800 gives 1920-60-(240-42)-800 = 862, so row position+1 sits 862 px from
            // the top.
            lastVisiblePosition = ManhuarenApplication.getScreenHeight() - ReadScreenUtils.getStatusBarHeight(CommentTopicActivity.this) - (mTitleRl.getLayoutParams().height * 2 - ManhuarenApplication.dipConvertPx(14)) - Integer.parseInt(mTitleRl.getTag().toString());
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        if (null != commentInfoEntity && mContentEt != null) {
            this.commentInfoEntity = commentInfoEntity;
            mContentEt.setFocusable(true);
            mContentEt.setFocusableInTouchMode(true);
            mContentEt.requestFocus();
            // A named author turns the input into a reply box for that user; without a nickname
            // the tag is cleared and Send answers the post instead.
            if (commentInfoEntity.getAuthor() != null && !StringUtils.isBlank(commentInfoEntity.getAuthor().getNickName())) {
                mContentEt.setText(null);
                mContentEt.setHint(getResources().getString(R.string.str_reply) + ":" + StringUtils.toNonNullString(commentInfoEntity.getAuthor().getNickName()));
                mContentEt.setTag(R.id.tag_detail_comment, StringUtils.toNonNullString(commentInfoEntity.getAuthor().getNickName()));
            } else {
                mContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
                mContentEt.setTag(R.id.tag_detail_comment, null);
            }
        }
        mCommentLv.setSelectionFromTop(posiotion + 1, lastVisiblePosition);
        openSoftKeyword(mContentEt);
    }

    /**
     * Switches between the emoji panel and the soft keyboard, swapping the toggle icon to match.
     */
    private void initFacial() {
        try {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mFacialFv.getVisibility() == View.VISIBLE) {
                mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                mFacialFv.setVisibility(View.GONE);
                im.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                mFacialIv.setImageResource(R.mipmap.icon_c_keyboard_normal);
                im.hideSoftInputFromWindow(mContentEt.getWindowToken(), 0);
                mFacialFv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts replyBody under ParentPostId; ParentPostId is a comment id or mPostId.
     */
    private void newReply(String ParentPostId, String replyBody) {
        // Blank text or a blank parent id only shows a toast; the button label is not reset on
        // this path.
        if (StringUtils.isBlank(replyBody) || StringUtils.isBlank(ParentPostId)) {
            ToastUtils.showTypedToastText(getString(R.string.str_topic_comment_no_content), ToastUtils.ToastPersonType.NONE);
            return;
        }
        // A failed real-name check resets the Send label here, because no callback will run to do
        // it.
        if (!RealNameUtils.checkRealNameAuth(CommentTopicActivity.this)) {
            mSendBtnTv.setText(getString(R.string.str_d_send));
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            return;
        }
        MangaApi.newReply(ParentPostId, replyBody, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String resultCode, String message) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
                mSendBtnTv.setText(getString(R.string.str_d_send));
            }

            @Override
            public void onFailure(HttpException e) {
                // The loading dialog is dismissed only when an exception object is given, but the
                // Send label is always reset.
                if (e != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                mSendBtnTv.setText(getString(R.string.str_d_send));
            }

            @Override
            public void onSuccess(HashMap<String, String> model) {
                mSendBtnTv.setText(getString(R.string.str_d_send));
                if (model != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(model.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                    // After a successful post the whole list is reloaded and the input returns to
                    // top-level mode; a null model leaves both unchanged.
                    getAdstrategy("", "", false);
                    cleanSetupEt();
                }
            }
        });
    }

    /**
     * 获取 评论请求广告
     */
    private void getAdstrategy(final String time, final String lastIds, final boolean isFromCacheShowFirst) {
        // time and lastIds are passed through unchanged to getRepliesByPost once the ad request
        // finishes.
        if (StringUtils.isBlank(mPostId)) {
            return;
        }
        if (getAdstrategyIsLoading == true) {
            return;
        }
        getAdstrategyIsLoading = true;
        // Clearing first keeps ads from an earlier load out of this one if the new fetch fails or
        // returns null.
        adEntity = null;
        MangaApi.getClubPostCommentDetailAd(mPostId, new MHRCallbackListener<AdstrategyBean>() {
            @Override
            public void onOver() {
                // The reply list is requested from onOver, so comments load only after the ad
                // request ends, whether or not ads were found.
                getRepliesByPost(time, lastIds, isFromCacheShowFirst);
            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onCustomException(String resultCode, String message) {

            }

            @Override
            public void onSuccess(AdstrategyBean model) {
                if (model == null) {
                    return;
                }
                adEntity = new AdEntity(model.getClubPostCommentDetailAd());
            }
        });
    }

    /**
     * 获取 相关帖子评论回复列表
     */
    private void getRepliesByPost(final String time, final String lastIds, final boolean isFromCacheShowFirst) {
        // A blank time means a first page: the list is replaced and the footer stays hidden; a
        // non-blank time appends a page.
        if (StringUtils.isBlank(mPostId)) {
            if (null != mCommentLv) {
                onRefreshComplete();
            }
            return;
        }
        // An in-progress footer pull blocks a second page request; only the refresh indicator is
        // stopped.
        if (mFootView == null || mFootView.isPulling()) {
            if (null != mCommentLv) {
                onRefreshComplete();
            }
            return;
        }
        mFootView.showPull();
        if (StringUtils.isBlank(time)) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        MangaApi.getRepliesByPost(mPostId, time, lastIds, new MHRCallbackListener<TopicDetailCommentBean>() {
            @Override
            public void onPreExecute() {
                // The spinner is shown only for the first-page, cache-first load.
                if (StringUtils.isBlank(time) && isFromCacheShowFirst) {
                    showCircularProgress();
                }
            }

            @Override
            public TopicDetailCommentBean onAsyncPreRequest() {
                // On a cache-first load the copy saved under "commentTopicActivity_" plus the post
                // id is handed in before the network answer.
                if (isFromCacheShowFirst) {
                    Object object = readCacheObject("commentTopicActivity_" + mPostId);
                    if (object != null) {
                        return (TopicDetailCommentBean) object;
                    }
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(TopicDetailCommentBean model) {
                if (isFromCacheShowFirst) {
                    // Cache-first loads also store this result under the same key for the next
                    // launch.
                    saveCacheObject(model, "commentTopicActivity_" + mPostId);
                }
            }

            @Override
            public void onCustomException(String resultCode, String message) {
                // The reload guard is cleared in the failure and success callbacks so a later
                // refresh can run.
                getAdstrategyIsLoading = false;
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (null != mCommentLv) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                getAdstrategyIsLoading = false;
                if (mFootView != null) {
                    mFootView.showLoading();
                }
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                if (null != mCommentLv) {
                    onRefreshComplete();
                }
                dismissCircularProgress();
            }

            @Override
            public void onSuccess(TopicDetailCommentBean model) {
                getAdstrategyIsLoading = false;
                dismissCircularProgress();
                if (null != mCommentLv) {
                    onRefreshComplete();
                }
                if (model == null) {
                    if (null != mCommentLv) {
                        onRefreshComplete();
                    }
                    return;
                }
                if (mAdapter == null) {
                    if (null != mCommentLv) {
                        onRefreshComplete();
                    }
                    return;
                }
                // An empty result shows the footer in its error state and leaves the list as it
                // is.
                if (model.getResult().size() <= 0) {
                    if (mFootView != null) {
                        mFootView.showError();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                } else {
                    TopicDetailCommentEntity commentEntity = new TopicDetailCommentEntity(model);
                    if (StringUtils.isBlank(time)) {
                        mAdapter.replaceSilently(commentEntity.getResult());
                    } else {
                        mAdapter.appendItemsSilently(commentEntity.getResult());
                    }
                    // Ads are placed after the new rows are in the adapter's list, so their
                    // positions count the comments already loaded.
                    adInsert(adEntity, (ArrayList<CommentInfoEntity>) mAdapter.getItems2());
                    mAdapter.notifyDataSetChanged();
                    mFootView.showNoMore();
                }
            }
        });
    }

    //网络请求取出的广告数据和评论列表数据排序及插入
    private void adInsert(AdEntity adEntity, ArrayList<CommentInfoEntity> entityList) {
        // Places the ad rows from adEntity into the comment list using adEntity's position array;
        // it does nothing if either the ads or the list is empty.
        if (adEntity == null) {
            return;
        }
        if (adEntity.getAdIndexPosition() == null || adEntity.getAdIndexPosition().length <= 0) {
            return;
        }
        if (StringUtils.isListEmpty(adEntity.getAds()) || StringUtils.isListEmpty(entityList)) {
            return;
        }

        //对广告进行排序
        order(adEntity.getAdIndexPosition(), adEntity.getAds());
        //已插入的广告数
        int addViewAdIndex = 0;
        // Ads already in the list are counted so that, after a page append, only the remaining ads
        // are placed.
        for (CommentInfoEntity strategyEntity : entityList) {
            if (strategyEntity.getViewType() == TopicCommentDetailAdapter.TYPE_AD) {
                addViewAdIndex++;
            }
        }
        int index = addViewAdIndex;
        for (int i = index; i < adEntity.getAdIndexPosition().length; i++) {
            if (adEntity.getAds().size() > i) {
                AdEntity.Ad ad = adEntity.getAds().get(i);
                CommentInfoEntity commentInfoEntity = new CommentInfoEntity();
                commentInfoEntity.setAd(ad);
                commentInfoEntity.setViewType(TopicCommentDetailAdapter.TYPE_AD);
                // Positions are 1-based; 0 or below maps to index 0, and the count of ads placed
                // so far is added because each one shifts later rows down.
                int insert = adEntity.getAdIndexPosition()[i];
                if (insert - 1 < 0) {
                    insert = 0;
                } else {
                    insert = insert - 1;
                }
                // Example: positions {2,5} on a 10-row list with no ads yet put the first ad at
                // index 1 and the second at 4+1 = 5.
                insert = insert + addViewAdIndex;
                // A position past the end of the list is skipped, but the counter still advances,
                // so that ad is not tried again on a later append.
                if (insert < entityList.size()) {
                    entityList.add(insert, commentInfoEntity);
                }

                //已插入的广告数
                addViewAdIndex++;
            }
        }
    }

    /**
     * Wrapped in runOnUiThread so network callbacks on any thread can stop the refresh indicator.
     */
    private void onRefreshComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the id list sent with the paging cursor: the ids of the trailing rows that share the
     * last row's post time, as quoted strings joined by ArrayList.toString.
     */
    private String getLastId(TopicCommentDetailAdapter adapter) {
        ArrayList<String> ids = new ArrayList<>();
        // A one-row list yields just that row's id, because the loop below stops before index 0.
        if (adapter.getItems2().size() == 1) {
            ids.add("\"" + adapter.getItem(0).getId() + "\"");
        }
        String time = "";
        // Example: times [a, b, c, c] give ids of rows 3 and 2, formatted as ["id3", "id2"]; rows
        // with a blank time keep being taken until a non-blank time is found.
        for (int i = adapter.getItems2().size() - 1; i > 0; i--) {
            if (StringUtils.isBlank(time)) {
                time = adapter.getItem(i).getPostTime();
                ids.add("\"" + adapter.getItem(i).getId() + "\"");
            } else {
                if (DateUtils2.compareDateTimes(time, adapter.getItem(i).getPostTime()) == 0) {
                    ids.add("\"" + adapter.getItem(i).getId() + "\"");
                } else {
                    break;
                }
            }
        }
        return ids.toString();
    }

    /**
     * Rebinds only the visible row whose comment id matches, by calling getView with its existing
     * child view, instead of refreshing the whole list.
     */
    private void updateCirclePost(ListView listView, String postId, TopicCommentDetailAdapter adapter) {
        if (listView != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int lastVisiblePosition = listView.getLastVisiblePosition();
            for (int index = firstVisiblePosition; index <= lastVisiblePosition; index++) {
                CommentInfoEntity commentInfoEntity = (CommentInfoEntity) listView.getItemAtPosition(index);
                if (commentInfoEntity != null) {
                    if (postId.equals(((CommentInfoEntity) listView.getItemAtPosition(index)).getId())) {
                        // The child index is relative to the first visible row, hence the
                        // subtraction.
                        View view = listView.getChildAt(index - firstVisiblePosition);
                        if (adapter != null) {
                            adapter.getView(index, view, listView);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * The count and liked flag change only after a non-null server answer; failures show a toast
     * and change nothing.
     */
    private void getCommentLike(final CommentInfoEntity comment) {
        if (mAdapter == null) {
            return;
        }
        MangaApi.likePost(comment.getId(), new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> model) {
                if (null == model) {
                    return;
                }
                comment.setZanTotal(comment.getZanTotal() + 1);
                comment.setAlreadyZan(true);
                updateCirclePost(mCommentLv, comment.getId(), mAdapter);
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String resultCode, String message) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    /**
     * Mirrors getCommentLike: on a non-null answer it lowers the count by one, clears the liked
     * flag and rebinds the row.
     */
    private void getCommentUnLike(final CommentInfoEntity comment) {
        if (mAdapter == null) {
            return;
        }
        MangaApi.unlikePost(comment.getId(), new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> model) {
                if (null == model) {
                    return;
                }
                comment.setZanTotal(comment.getZanTotal() - 1);
                comment.setAlreadyZan(false);
                updateCirclePost(mCommentLv, comment.getId(), mAdapter);
            }

            @Override
            public void onFailure(HttpException e) {
                if (e != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String resultCode, String message) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(message), ToastUtils.ToastPersonType.FAILURE);
            }
        });
    }

    /**
     * Exchange sort of the position array into ascending order, swapping the ads at the same
     * indices.
     */
    private void order(int[] a, ArrayList<AdEntity.Ad> adArr) {
        for (int i = 0; i < a.length; i++) {
            // Example: positions {5,2,8} with ads [A,B,C] become {2,5,8} with [B,A,C].
            for (int j = i + 1; j < a.length; j++) {
                if (a[i] > a[j]) {
                    int tmp = a[i];
                    a[i] = a[j];
                    a[j] = tmp;

                    //对相应的广告也进行交换
                    if (i < adArr.size() && j < adArr.size()) {
                        AdEntity.Ad tmpAd = adArr.get(i);
                        adArr.set(i, adArr.get(j));
                        adArr.set(j, tmpAd);
                    }
                }
            }
        }
    }
}
