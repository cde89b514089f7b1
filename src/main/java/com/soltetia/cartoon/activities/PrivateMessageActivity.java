/*
 * Shows the signed-in user's messages in a paged list and lets the user reply to one from a bottom
 * input bar that supports emoji. Paging runs through getUserMessages: a blank lastTime loads the
 * first page, replaces the adapter contents and then asks the server to clear the messages.
 * loadMore passes the time of the last item plus the ids of every trailing item that shares that
 * time. The FootView is shared state: its loading flag blocks overlapping requests and its no-more
 * flag blocks further pages. Tapping a row's reply area stores that row's entity as the send
 * button's tag, and replyMsg later reads it to choose between a manga comment reply and a post
 * reply.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.PersonalMsgAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.GetUserMessagesBean;
import com.soltetia.cartoon.bean.GetUserMessagesResultBean;
import com.soltetia.cartoon.bean.SendCommentBean;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.CommentTextWatcher;
import com.soltetia.cartoon.common.view.FacialView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.entity.GetUserMessagesResultEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的私信
 */
public class PrivateMessageActivity extends BaseActivity {

    /**
     * List footer whose state (loading, no more, error, pull) decides whether getUserMessages
     * sends a request, and whose click retries a failed load.
     */
    private FootView mFootView;
    private ListView mListview;
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the GetUserMessagesResultEntity rows; getCount and getItem drive the paging cursor in
     * loadMore.
     */
    private PersonalMsgAdapter mAdapter;
    private ImageView mNoDataIv;
    private TextView mSendTv;
    private EditText mSendContentEt;
    /**
     * Emoji panel. initFacial toggles it, and touching the list or pressing send hides it.
     */
    private FacialView mFacialFv;
    private ImageView mFacialIv;
    /**
     * Bottom input area. replyOnClick shows it, and a completed or rejected reply hides it again.
     */
    private RelativeLayout mFacialRl;
    /**
     * Created in initView with the sending text; every reply callback dismisses it only when it is
     * currently showing.
     */
    private LoadingDialog2 mLoadingDialog;
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_at_me;
    }

    @Override
    protected void initView() {
        mListview = ((ListView) findViewById(R.id.listview));
        mSwipeRefreshLayout = ((SwipeRefreshLayout) findViewById(R.id.srl_content));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_no_at_me_title));
        mLeftIv.setImageResource(R.drawable.icon_goback);
        mNoDataIv = ((ImageView) findViewById(R.id.iv_no_data));
        mNoDataIv.setImageResource(R.mipmap.icon_no_at);
        mNoDataIv.setVisibility(View.GONE);
        mFacialRl = ((RelativeLayout) findViewById(R.id.rl_facial));
        mSendContentEt = ((EditText) findViewById(R.id.et_send));
        mSendTv = (TextView) findViewById(R.id.tv_send);
        mFacialFv = (FacialView) findViewById(R.id.fv_facial);
        mFacialIv = (ImageView) findViewById(R.id.iv_facial);
        // The footer is added before setAdapter because older Android versions of ListView accept
        // footer views only before the adapter is set.
        mFootView = new FootView(this);
        mAdapter = new PersonalMsgAdapter();
        mListview.addFooterView(mFootView);
        mListview.setAdapter(mAdapter);

        // The first page is requested with isShowProgress true, so the cached copy for this user
        // is read first and the circular progress is shown.
        getUserMessages("", "", true);
        /* 读取表情数据 */
        FacialDataHelper.populateFacialList(mFacialFv.getDescriptor());
        mLoadingDialog = new LoadingDialog2(PrivateMessageActivity.this);
        // toNonNullString guards the dialog text in case the string resource resolves to null.
        mLoadingDialog.setLoadingText(StringUtils.toNonNullString(getString(R.string.str_send_ing)));
    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(btnOnClickListener());
        mAdapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int position) {
                // Paging starts only past position 0 and only while the footer is neither loading
                // nor marked as having no more pages, so scrolling repeatedly to the end sends a
                // single request.
                if (position > 0 && mFootView != null && !mFootView.isLoading() && !mFootView.isNoMore()) {
                    loadMore();
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the first page with isShowProgress false, so no cache
                // is read or written and no circular progress appears; the swipe spinner is
                // stopped through onRefreshComplete.
                getUserMessages("", "", false);
                AnalyticsEvents.trackPersonMsgRefreshButton(PrivateMessageActivity.this);
            }
        });

        try {
            // Any touch on the list hides the emoji panel and the keyboard. When the keyboard was
            // actually hidden, hideSoftInputFromWindow returns true, which consumes that touch so
            // the list does not also handle it.
            mListview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    mFacialFv.setVisibility(View.GONE);
                    InputMethodManager im = ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE));
                    if (getCurrentFocus() != null) {
                        return im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } else {
                        return false;
                    }
                }
            });
        } catch (Exception e) {
        }
        mSendTv.setOnClickListener(btnOnClickListener());
        mAdapter.setClickListener(btnOnClickListener());
        mSendContentEt.addTextChangedListener(new CommentTextWatcher(mSendContentEt, PrivateMessageActivity.this));
        // The footer click retries after an error: with an empty adapter it reloads the first
        // page, otherwise it asks for the next page.
        mFootView.setFootClickCallback(new FootView.FootClickListener() {
            @Override
            public void callback() {
                if (mAdapter == null) {
                    return;
                }
                if (mAdapter.getItems2().size() <= 0) {
                    getUserMessages("", "", false);
                } else {
                    loadMore();
                }
            }
        });
        // Inserts the chosen emoji at the cursor. A picture emoji goes in as its bracketed name
        // covered by a 50 by 50 pixel ImageSpan, so the text keeps the name while the field shows
        // the image; for a name "smile" that is "[smile]", with the span over all 7 characters. A
        // non-picture emoji is inserted as plain text.
        mFacialFv.getDescriptor().setFacialClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean facialBean) {
                Editable editable = mSendContentEt.getText();
                int nIndex = mSendContentEt.getSelectionStart();
                if (facialBean.isPic()) {
                    String name = "[" + facialBean.getName() + "]";
                    SpannableStringBuilder builder = new SpannableStringBuilder(name);
                    Drawable drawable = getResources().getDrawable(facialBean.getId());
                    drawable.setBounds(0, 0, 50, 50);
                    ImageSpan span = new ImageSpan(drawable);
                    builder.setSpan(span, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editable.insert(nIndex, builder);
                } else {
                    editable.insert(nIndex, facialBean.getName());
                }
            }
        });
        mFacialFv.populate();
        mFacialIv.setOnClickListener(btnOnClickListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1234 is handled as a picked mention. The member id defaults to 0 and the
        // name to a non-null string when no intent data came back, and the mention is inserted
        // into the input field as a span.
        if (resultCode == 1234) {//“@”
            ContentParserBean bean = new ContentParserBean();
            bean.setType("mention");

            int memberId = 0;

            if (data != null) {
                memberId = data.getIntExtra("memberId", 0);
            }
            bean.setIgnoreAtSymbol(0);
            bean.setUserId(memberId);
            bean.setUserName(StringUtils.toNonNullString(data != null ? data.getStringExtra("memberName") : null));
            //插入到EditText
            ContentSpanUtils.insertContentIntoEditText(mSendContentEt, bean);
        }
    }

    /**
     * Returns a new listener on each call that dispatches by view id; it serves the back button,
     * send button, emoji button and the clicks forwarded by the adapter.
     */
    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.iv_left) {
                    finish();
                    AnalyticsEvents.trackPersonMsgBackButton(PrivateMessageActivity.this);
                } else if (i == R.id.ll_related_content_layout) {
                    directionalActivity(v);
                } else if (i == R.id.rl_bottom_commentary) {
                    // The row's reply area carries its message entity under tag_private_msg_reply.
                    // Copying it onto mSendTv is what tells replyMsg which message is being
                    // answered.
                    Object obj = v.getTag(R.id.tag_private_msg_reply);
                    if (obj != null) {
                        GetUserMessagesResultEntity data = (GetUserMessagesResultEntity) obj;
                        if (data != null) {
                            mSendTv.setTag(data);
                            // The reply bar opens only when the entity has a source; both source
                            // kinds take the same path.
                            if (data.getSource() != null) {
                                if (data.getSource().isManga()) {
                                    replyOnClick(data);
                                } else {
                                    replyOnClick(data);
                                }
                            }
                        }
                    }
                } else if (i == R.id.tv_send) {
                    mFacialFv.setVisibility(View.GONE);
                    replyMsg();
                    AnalyticsEvents.trackPersonMsgPublishButton(PrivateMessageActivity.this);
                } else if (i == R.id.tv_center) {
                    directionalActivity(v);
                } else if (i == R.id.iv_facial) {
                    // Opening the emoji panel needs the real-name check to pass first.
                    if (!RealNameUtils.checkRealNameAuth(PrivateMessageActivity.this)) {
                        return;
                    }
                    initFacial();
                    AnalyticsEvents.trackPersonMsgExpressButton(PrivateMessageActivity.this);
                }
            }
        };
    }

    /**
     * Opens the input bar, focuses the field and shows the keyboard, then clears the text and sets
     * a "reply: name" hint, storing the target nickname under tag_detail_comment. When the
     * nickname is blank, the earlier text and hint stay as they were.
     */
    private void replyOnClick(GetUserMessagesResultEntity item) {
        if (!RealNameUtils.checkRealNameAuth(PrivateMessageActivity.this)) {
            return;
        }
        if (item != null) {
            mFacialRl.setVisibility(View.VISIBLE);
            mSendContentEt.setFocusable(true);
            mSendContentEt.setFocusableInTouchMode(true);
            mSendContentEt.requestFocus();
            openSoftKeyword(mSendContentEt);
            if (item.getSubject() != null && item.getSubject().getUser() != null) {
                String toUserName = StringUtils.toNonNullString(item.getSubject().getUser().getNickName());
                if (!StringUtils.isBlank(toUserName)) {
                    mSendContentEt.setText(null);
                    mSendContentEt.setHint(getResources().getString(R.string.str_reply) + ":" + toUserName);
                    mSendContentEt.setTag(R.id.tag_detail_comment, toUserName);
                }
            }
            AnalyticsEvents.trackPersonMsgReplyButton(PrivateMessageActivity.this);
        }
    }

    /**
     * 回复消息
     */
    private void replyMsg() {
        // The send button's label doubles as the in-flight flag: while it shows the sending
        // string, further taps return here. It is set before a request and reset to the send
        // string in every callback and early exit.
        if (mSendTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_d_send_ing)))) {
            return;
        }
        if (StringUtils.isBlank(mSendContentEt.getText().toString())) {
            ToastUtils.showTypedToastText(getResources().getString(R.string.str_send_post_content_error), ToastUtils.ToastPersonType.NONE);
        } else {
            String replyEdit = mSendContentEt.getText().toString();
            // Without a tag no message has been chosen, so the user gets an error toast instead of
            // a request.
            if (mSendTv.getTag() != null) {
                GetUserMessagesResultEntity data = (GetUserMessagesResultEntity) mSendTv.getTag();
                // Each key of the mention map found in the text is replaced by its mapped value
                // before sending; with the map {"@A": "X"}, "hi @A" becomes "hi X".
                if (mSendContentEt.getTag(R.id.tag_detail_at) != null) {
                    HashMap<String, String> atMap = (HashMap<String, String>) mSendContentEt.getTag(R.id.tag_detail_at);
                    for (Object obj : atMap.keySet().toArray()) {
                        replyEdit = replyEdit.replace(obj.toString(), atMap.get(obj));
                    }
                }
                // A login user id of -1 counts as logged out.
                if (UserSession.getLoginUserId() != -1) {//登录状态
                    // Returns before the label changes, so the button stays usable.
                    if (data.getSubject() == null) {
                        return;
                    }
                    mSendTv.setText(getString(R.string.str_d_send_ing));
                    closeSoftKeyword(mSendContentEt);
                    // Replies to manga comments go to postReplyComment with topic id 1 and the
                    // reply id converted through toIntOr with 1 as the given fallback; replies on
                    // other sources go to newReply.
                    if (data.getSource() != null && data.getSource().isManga()) {
                        if (data.getSubject().getUser() != null) {
                            postReplyComment(data.getSource().getMangaId(), 1, StringUtils.toIntOr(data.getSubject().getReplyId(), 1),
                                    StringUtils.toNonNullString(UserSession.getNickName()),
                                    StringUtils.toNonNullString(data.getSubject().getUser().getId()),
                                    StringUtils.toNonNullString(data.getSubject().getUser().getNickName()), replyEdit);
                        } else {
                            // With no target user no request is sent, so the label is restored
                            // here.
                            mSendTv.setText(getString(R.string.str_d_send));
                        }
                    } else {
                        // The reply id of the subject serves as the parent post id.
                        newReply(StringUtils.toNonNullString(data.getSubject().getReplyId()), replyEdit);
                    }
                } else {
                    ToastUtils.showTypedToastRes(R.string.str_login_before, ToastUtils.ToastPersonType.NONE);
                }
            } else {
                ToastUtils.showTypedToastRes(R.string.str_comment_error, ToastUtils.ToastPersonType.FAILURE);
            }
        }
    }

    /**
     * Each exit path, including validation and real-name failures, restores the send label. After
     * success the keyboard and input bar close. A null success result only restores the label and
     * leaves the bar open.
     */
    private void newReply(final String ParentPostId, final String replyContent) {
        if (StringUtils.isBlank(replyContent) || StringUtils.isBlank(ParentPostId)) {
            ToastUtils.showTypedToastText(getString(R.string.str_topic_comment_no_content), ToastUtils.ToastPersonType.NONE);
            mSendTv.setText(getString(R.string.str_d_send));
            return;
        }
        if (!RealNameUtils.checkRealNameAuth(PrivateMessageActivity.this)) {
            mSendTv.setText(getString(R.string.str_d_send));
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            return;
        }
        MangaApi.newReply(ParentPostId, replyContent, new MHRCallbackListener<HashMap<String, String>>() {

            @Override
            public void onSuccess(HashMap<String, String> result) {
                mSendTv.setText(getString(R.string.str_d_send));
                if (result != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                    closeSoftKeyword(mSendContentEt);
                    mFacialRl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
                mFacialRl.setVisibility(View.GONE);
                mSendTv.setText(getString(R.string.str_d_send));
            }

            @Override
            public void onFailure(HttpException error) {
                // With a null error, only the send label is reset; the dialog, keyboard and input
                // bar are left as they are.
                if (error != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()),
                            ToastUtils.ToastPersonType.FAILURE);
                    closeSoftKeyword(mSendContentEt);

                    mFacialRl.setVisibility(View.GONE);
                }
                mSendTv.setText(getString(R.string.str_d_send));
            }
        });
    }

    /**
     * 清除用户消息
     */
    private void clearUserMessage() {
        // Called after a first page has replaced the list. Every callback is empty, so the outcome
        // has no effect on the screen.
        MangaApi.clearUserMessage(new MHRCallbackListener<String>() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
            }

            @Override
            public void onFailure(HttpException error) {
            }
        });
    }

    /**
     * 回复漫画评论
     *
     * @param toUserId       被回复人ID
     * @param toUserName     被回复人Name
     * @param commentContent 回复内容
     */
    public void postReplyComment(final int mangaId, int topicId, int commentId, String userName, String toUserId, String toUserName, String commentContent) {
        // A failed real-name check resets the label without sending. The request callbacks reset
        // it again when they finish, and on success they also hide the input bar but leave the
        // typed text in place.
        if (!RealNameUtils.checkRealNameAuth(PrivateMessageActivity.this)) {
            mSendTv.setText(getString(R.string.str_d_send));
            return;
        }
         MangaApi.replyMangaComment(mangaId, topicId, commentId, userName, toUserId, toUserName, commentContent, new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String originalData) {
                // Logs the raw response before parsing.
                AppLogger.debug(originalData);
            }

            @Override
            public void onSuccess(SendCommentBean result) {
                mSendTv.setText(getString(R.string.str_d_send));
                if (result != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    // The server message is shown as returned, without the null guard that the
                    // error paths use.
                    ToastUtils.showTypedToastText(result.getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    mFacialRl.setVisibility(View.GONE);
                } else {
                    AppLogger.debug("result is null");
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage),
                        ToastUtils.ToastPersonType.FAILURE);
                mSendTv.setText(getString(R.string.str_d_send));
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()),
                            ToastUtils.ToastPersonType.FAILURE);
                }
                mSendTv.setText(getString(R.string.str_d_send));
            }
        });
    }

    /**
     * 定向到指定页面
     */
    private void directionalActivity(View v) {
        // The view's tag is the message Source. A manga opens DetailActivity with its mangaId; any
        // other source needs a non-blank post id to open TopicDetailActivity. The analytics event
        // is recorded only when a screen is opened.
        if (v.getTag() == null) {
            return;
        }
        final GetUserMessagesResultEntity.Source tempModel = (GetUserMessagesResultEntity.Source) v.getTag();
        if (tempModel.isManga()) {//漫画
            Intent mIntent = new Intent(PrivateMessageActivity.this, DetailActivity.class);
            mIntent.putExtra("mangaId", tempModel.getMangaId());
            startActivity(mIntent);
        } else {//帖子
            if (StringUtils.isBlank(tempModel.getPostId())) {
                return;
            }
            Intent intent = new Intent(this, TopicDetailActivity.class);
            intent.putExtra("topicDetailAtyId", tempModel.getPostId());
            startActivity(intent);
        }
        AnalyticsEvents.trackPersonMsgClickSkipButton(PrivateMessageActivity.this);
    }

    /**
     * Builds the cursor for the next page. It walks back from the last row, collecting the ids of
     * the trailing rows that share the last row's time. Times 10:00, 10:05, 10:05 with ids a, b, c
     * give lastTime 10:05 and the list ["c", "b"], which toString sends as one string. A null row
     * aborts, and an empty adapter leaves lastTime blank, so no request is sent.
     */
    private void loadMore() {
        //获取最后一条数据的时间
        int lastLoadCount = mAdapter.getCount() - 1;
        String lastTime = "";
        ArrayList<String> idList = new ArrayList<>();
        for (int i = lastLoadCount; i >= 0; i--) {
            GetUserMessagesResultEntity item = mAdapter.getItem(i);
            if (item == null) {
                return;
            } else {
                if (StringUtils.isBlank(lastTime)) {
                    lastTime = item.getTime();
                    idList.add("\"" + item.getId() + "\"");
                } else if (DateUtils2.compareDateTimes(lastTime, item.getTime()) == 0) {
                    idList.add("\"" + item.getId() + "\"");
                } else {
                    break;
                }
            }
        }
        if (StringUtils.isBlank(lastTime)) {
            return;
        }

        getUserMessages(lastTime, idList.toString(), false);
        // After each next-page request, a touch listener on the input runs the real-name check on
        // every touch. It returns false, so normal focus and typing continue.
        mSendContentEt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RealNameUtils.checkRealNameAuth(PrivateMessageActivity.this);
                return false;
            }

        });

    }

    /**
     * 获取用户消息列表
     */
    private void getUserMessages(String lastTime, String lastIds, final boolean isShowProgress) {
        // Skips the request while one is in flight or, for a later page, after the last page has
        // been reached. The swipe spinner is still stopped so a pull-to-refresh never stays spinning.
        if (mFootView == null || mFootView.isLoading() || (mFootView.isNoMore() && !StringUtils.isBlank(lastTime))) {
            if(mListview != null)
                onRefreshComplete();
            return;
        }
        // showLoading raises the footer's loading flag before the request goes out, which is what
        // makes overlapping calls return early. The footer is hidden while the first page loads
        // and shown while later pages load.
        mFootView.showLoading();
        if (StringUtils.isBlank(lastTime)) {
            mFootView.setVisibility(View.GONE);
        } else {
            mFootView.setVisibility(View.VISIBLE);
        }
        final String finalLastTime = lastTime;
        MangaApi.getUserMessages(finalLastTime, lastIds, new MHRCallbackListener<GetUserMessagesBean>() {
            @Override
            public GetUserMessagesBean onAsyncPreRequest() {
                if (isShowProgress) {
                    return (GetUserMessagesBean) readCacheObject("privateMessageActivity_" + UserSession.getUserIdFromSession());
                }
                return null;
            }

            @Override
            public void onAsyncPreSuccess(GetUserMessagesBean result) {
                if (isShowProgress) {
                    saveCacheObject(result, "privateMessageActivity_" + UserSession.getUserIdFromSession());
                }
            }

            @Override
            public void onPreExecute() {
                // The circular progress appears only for the first page of the initial load, not
                // for refreshes or later pages.
                if (StringUtils.isBlank(finalLastTime) && isShowProgress) {
                    showCircularProgress();
                }
            }

            @Override
            public void onSuccess(GetUserMessagesBean result, boolean isNet) {
                dismissCircularProgress();
                if (isNet) {
                    if (mListview != null)
                        onRefreshComplete();
                }
                if (result == null) {
                    return;
                }
                // An empty page marks the footer as "no more". Every later next-page request
                // then returns early.
                if (mAdapter == null || StringUtils.isListEmpty(result.getResult())) {
                    if (mFootView != null) {
                        mFootView.showNoMore();
                        mFootView.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                List<GetUserMessagesResultEntity> resultList = new ArrayList<>();
                for (GetUserMessagesResultBean item : result.getResult()) {
                    resultList.add(new GetUserMessagesResultEntity(item));
                }

                // A blank lastTime means first page: the list is replaced and the server is asked
                // to clear the messages; a later page is appended.
                if (StringUtils.isBlank(finalLastTime)) {
                    mAdapter.replaceAll(resultList);
                    clearUserMessage();
                } else {
                    mAdapter.addAll(resultList);
                }
                if (mFootView != null) {
                    // showPull returns the footer to its idle state, which clears the loading flag
                    // so the next page can be requested.
                    mFootView.showPull();
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // The error footer keeps the no-more flag clear, so a footer click retries.
                if (mFootView != null) {
                    mFootView.showError();
                }
                if (mListview != null)
                    onRefreshComplete();
                dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException error) {
                // Same recovery as a server error: error footer, swipe spinner stopped, progress
                // dismissed.
                if (mFootView != null) {
                    mFootView.showError();
                }
                if (mListview != null)
                    onRefreshComplete();
                dismissCircularProgress();
            }
        });
    }

    /**
     * Goes through runOnUiThread, so any caller stops the swipe spinner on the UI thread.
     */
    private void onRefreshComplete() {
        runOnUiThread(new Runnable() {
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 初始化表情
     */
    private void initFacial() {
        // Switches between the emoji panel and the keyboard. The icon shows the mode a tap will
        // switch to: the keyboard icon while emoji show and the emoji icon while typing.
        // Exceptions are swallowed, so a failure leaves the current state unchanged.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mFacialFv.getVisibility() == View.VISIBLE) {
                mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                mFacialFv.setVisibility(View.GONE);
                // 切换软键盘
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                mFacialIv.setImageResource(R.mipmap.icon_c_keyboard_normal);
                imm.hideSoftInputFromWindow(mSendContentEt.getWindowToken(), 0);
                mFacialFv.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
        }

    }
}
