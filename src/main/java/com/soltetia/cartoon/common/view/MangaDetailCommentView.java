/*
 * Shows a manga's comment list with an input bar for posting comments or replies and an emoticon
 * panel under it. initViews wires the widgets and listeners. loadData then fetches the first page
 * through refreshComments and loadComments, which pages by the last comment id, mixes in ads and
 * feeds the adapter. A send tap builds the text and calls sendComment, or sendReply when replyTo
 * has tagged the input. On success either one resets the input, posts a tracking event and reloads
 * page one. The sendText label, the input's tags, replyTarget and the footer's pulling state are
 * shared across these callbacks.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.MangaDetailCommentAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.GetDetailCommentBean;
import com.soltetia.cartoon.bean.SendCommentBean;
import com.soltetia.cartoon.bean.event.CartoonChapterCommentEventBean;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.GetDetailCommentEntity;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.entity.SendCommentEntity;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Custom RelativeLayout-based view whose layout comes from getLayoutId. Its widgets exist only
 * after initViews has run, so the other methods rely on that call having happened first.
 */
public class MangaDetailCommentView extends BaseCustomRlView {
    private MyListView listView;

    private RelativeLayout facialLayout;

    private ImageView facialButton;

    private TextView sendBackground;

    private EditText sendEdit;

    private ImageView sendButton;

    private TextView sendText;

    private FacialView facialView;

    private LoadingDialog2 loadingDialog;

    private MangaDetailCommentAdapter adapter;

    private View headView;

    /**
     * Set by setDescriptor. While it is null, getDescriptor hands out default descriptors instead.
     */
    private CommentDescriptor descriptor;

    /**
     * Comment chosen by replyTo. Its topic id, comment id, user id and user name are sent by
     * sendReply. resetInput does not clear it; only the input tag decides whether the next send is
     * a reply.
     */
    private HotCommentEntity replyTarget;

    /**
     * Footer row of the list. Its pulling state stops a second page request from starting while
     * one is already running.
     */
    private FootView footView;

    public MangaDetailCommentView(Context context) {
        super(context);
    }

    public MangaDetailCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MangaDetailCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_md_tabview3;
    }

    @Override
    protected void initViews(final Context context) {
        listView = (MyListView) findViewById(R.id.listview);
        // Inflated without a parent. It is attached as a list header only in loadData, and only
        // for descriptor type 1.
        headView = LayoutInflater.from(context).inflate(R.layout.headview_md_coment, null);
        facialLayout = (RelativeLayout)findViewById(R.id.rl_facial);
        facialButton = (ImageView)findViewById(R.id.iv_facial);
        sendBackground = (TextView)findViewById(R.id.tv_send_bg);
        sendEdit = (EditText)findViewById(R.id.et_send);
        sendButton = (ImageView)findViewById(R.id.iv_send);
        sendText = (TextView)findViewById(R.id.tv_send);

        facialView = ((FacialView)findViewById(R.id.fv_facial));
        // The emoticon panel's descriptor must be filled before loadData, or the panel has nothing
        // to render.
        FacialDataHelper.populateFacialList(facialView.getDescriptor());
        facialView.loadData();

        footView = new FootView(context);
        listView.addFooterView(footView);
        adapter = new MangaDetailCommentAdapter();
        listView.setAdapter(adapter);

        // Deleting a comment reloads the whole first page. Tapping a comment turns the input into
        // a reply to that comment.
        adapter.setDeleteCallback(new MangaDetailCommentAdapter.DeleteCallback() {
            @Override
            public void onCommentDeleted() {
                refreshComments();
            }

            @Override
            public void onCommentClicked(HotCommentEntity hotCommentEntity, int position) {
                replyTo(hotCommentEntity, position);
            }
        });

        // The adapter only gets an activity when the hosting context is a BaseActivity. Other
        // contexts leave it unset.
        if (context instanceof BaseActivity){
            adapter.setActivity((BaseActivity) context);
        }

        headView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only type 1 descriptors with a non-blank club id open the circle screen, which
                // receives the id under the extra key "clubId". Any other tap on the header does
                // nothing.
                if(1 == getDescriptor().getType()){
                    if (StringUtils.isBlank(getDescriptor().getClubId()))
                        return;
                    Intent intent = new Intent(context,
                            CircleContentsActivity.class);
                    intent.putExtra("clubId", getDescriptor().getClubId());
                    context.startActivity(intent);
                }
            }
        });
        // The send button and the emoticon button share one listener, which tells them apart by
        // view id.
        sendButton.setOnClickListener(createSendClickListener());
        loadingDialog = new LoadingDialog2(context);
        loadingDialog.setLoadingText(StringUtils.toNonNullString(context.getString(R.string.str_send_ing)));

        // A tap on the footer with a non-empty list uses the last adapter item as the paging
        // cursor. If that item is a hot comment (or an ad marked hot), page one is reloaded with
        // cursor 0. Otherwise the last comment's id is the cursor, and only a positive id triggers
        // a request.
        footView.setFootClickCallback(new FootView.FootClickListener() {
            @Override
            public void callback() {
                if(adapter != null && !StringUtils.isListEmpty(adapter.getItems2())) {
                    if (adapter.getItems2().size() <= 0) {
                        loadData();
                    } else {
                        HotCommentEntity hotCommentEntity = adapter.getItem(adapter.getCount() - 1);
                        if(hotCommentEntity.isHotComment()) {
                            loadComments(getDescriptor().getMangaId(), 0, 20, 0);
                        }else{
                            int commentId = hotCommentEntity.getCommentId();
                            if(commentId > 0){
                                loadComments(getDescriptor().getMangaId(), commentId, 20, 0);
                            }
                        }
                    }
                }
            }
        });
        // Automatic load-more from the adapter follows the same cursor rule as the footer. It does
        // nothing when the list is empty, when the last item is hot, or when its comment id is not
        // positive.
        adapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int position) {
                if (adapter.getItems2().size() <= 0) {
                    return;
                }
                HotCommentEntity hotCommentEntity = adapter.getItem(adapter.getCount() - 1);
                if(!hotCommentEntity.isHotComment()) {
                    int commentId = hotCommentEntity.getCommentId();
                    if(commentId > 0)
                        loadComments(getDescriptor().getMangaId(), commentId, 20, 0);
                }
            }
        });
        facialButton.setOnClickListener(createSendClickListener());
        // The chosen emoticon is inserted at the cursor position, not appended.
        facialView.getDescriptor().setOnFacialClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean facial) {
                Editable editable = sendEdit.getText();
                int start = sendEdit.getSelectionStart();
                // Picture emoticons are inserted as the text "[name]" with an ImageSpan over the
                // whole token, drawn 50x50 px. The text holds the token and the screen shows the
                // image. Other emoticons are inserted as their plain name.
                if(facial.isPic()) {
                    String temp = "[" + facial.getName() + "]";
                    SpannableStringBuilder builder = new SpannableStringBuilder(temp);
                    Drawable drawable = getResources().getDrawable(facial.getId());
                    drawable.setBounds(0, 0, 50, 50);
                    ImageSpan span = new ImageSpan(drawable);
                    builder.setSpan(span, 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editable.insert(start, builder);
                }else{
                    editable.insert(start, facial.getName());
                }
            }
        });
        try {
            // Touching the list hides the emoticon panel and the soft keyboard. The touch handler
            // returns the result of the hide request, so a touch that closes the keyboard counts
            // as consumed. The inner catch also absorbs a ClassCastException when the context is
            // not a BaseActivity.
            listView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        facialView.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard using whichever view currently has focus in the
                        // activity. Only when nothing has focus does it fall back to the input's
                        // own window token.
                        if (((BaseActivity) context).getCurrentFocus() != null) {
                            return imm.hideSoftInputFromWindow(
                                    ((BaseActivity) context).getCurrentFocus()
                                            .getWindowToken(), 0);
                        }
                        return imm.hideSoftInputFromWindow(
                                sendEdit.getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    return false;
                }
            });
        }catch (Exception e){}
        sendEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs the real-name check on every touch of the input. Returning false lets the
                // EditText still handle the touch as usual.
                RealNameUtils.checkRealNameAuth(context);
                return false;
            }
        });
        sendEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Clearing focus and then requesting it again forces a fresh focus change
                    // before the keyboard is forced open.
                    sendEdit.clearFocus();
                    sendEdit.requestFocus();
                    InputMethodManager imm =(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(sendEdit, InputMethodManager.SHOW_FORCED);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public boolean loadData() {
        // Removing the header before adding it keeps repeated loadData calls from stacking
        // duplicate headers.
        if(1 == getDescriptor().getType()){
            listView.removeHeaderView(headView);
            listView.addHeaderView(headView);
        }

        if(adapter != null)
            adapter.setMangaId(getDescriptor().getMangaId());
        // Comments are fetched only when the adapter is empty. Later calls keep the loaded list
        // and just refresh the header and the on-top listener.
        if (adapter.getCount() == 0) {
            refreshComments();
        }

        listView.setmIOnTopListener(getDescriptor().getOnTopListener());
        return false;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // The cast throws ClassCastException for any descriptor that is not a CommentDescriptor.
        this.descriptor = (CommentDescriptor)descriptor;
    }

    @Override
    public CommentDescriptor getDescriptor() {
        // Never returns null. With no descriptor set, each call builds a new default
        // CommentDescriptor, so changes made to that object are not kept.
        return descriptor == null ? new CommentDescriptor() : descriptor;
    }

    /**
     * Has no effect until initViews has created the list.
     */
    public void setScrollViewCanScrolling(boolean isScrolling) {
        if (listView != null)
            listView.setCanScroll(isScrolling);
    }

    /**
     * Handles both the send and emoticon buttons. The send branch does nothing while the label
     * reads "sending", so a double tap cannot post twice. Blank input shows an error toast. The
     * send analytics event is tracked on every send tap, whether or not anything was sent.
     */
    private View.OnClickListener createSendClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int id = arg0.getId();
                if (id == R.id.iv_send) {
                    if (!sendText.getText().toString()
                            .equals(StringUtils.toNonNullString(mContext.getString(R.string.str_d_send_ing)))) {

                        if (StringUtils.isBlank(sendEdit.getText().toString())) {
                            ToastUtils.showTypedToastText(getResources().getString(R.string.str_send_post_content_error), ToastUtils.ToastPersonType.NONE);
                        } else {
                            String content = sendEdit.getText().toString();
                            // Switching the label to "sending" here is the in-flight guard checked
                            // above. The send callbacks and the real-name failure paths set it
                            // back to "send".
                            sendText.setText(mContext.getString(R.string.str_d_send_ing));
                            ((BaseActivity)mContext).showCircularProgress();
                            ((BaseActivity)mContext).closeSoftKeyword(sendEdit);

                            // A non-null comment tag means replyTo prepared a reply. A null tag
                            // means a top-level comment.
                            if(sendEdit.getTag(R.id.tag_detail_comment) != null) {

                                // The at-tag map pairs text shown in the input with the text to
                                // send. Each key found in the content is replaced by its value
                                // before posting. For example, a key "@name" with value V turns
                                // "hi @name" into "hi V".
                                if (sendEdit.getTag(R.id.tag_detail_at) != null) {
                                    HashMap<String, String> atMaps = (HashMap<String, String>) sendEdit.getTag(R.id.tag_detail_at);
                                    for (Object result : atMaps.keySet().toArray()) {
                                        content = content.replace(result.toString(), atMaps.get(result));
                                    }
                                }

                                if(adapter != null){
                                    if(replyTarget != null){
                                        // The display name sent with a reply depends on login
                                        // state. A login user id of -1 uses the display-name
                                        // getter. Logged-in users send their nickname, falling
                                        // back to the user name when the nickname is blank.
                                        if(UserSession.getLoginUserId() == -1) {
                                            sendReply(getDescriptor().getMangaId(), replyTarget.getTopicId(), replyTarget.getCommentId(), StringUtils.toNonNullString(UserSession.getUserNameForDisplay()), replyTarget.getUserId(), replyTarget.getUserName(), content);
                                        }else {
                                            if(StringUtils.isBlank(UserSession.getNickName())) {
                                                sendReply(getDescriptor().getMangaId(), replyTarget.getTopicId(), replyTarget.getCommentId(), StringUtils.toNonNullString(UserSession.getUserName()), replyTarget.getUserId(), replyTarget.getUserName(), content);
                                            }else{
                                                sendReply(getDescriptor().getMangaId(), replyTarget.getTopicId(), replyTarget.getCommentId(), StringUtils.toNonNullString(UserSession.getNickName()), replyTarget.getUserId(), replyTarget.getUserName(), content);
                                            }
                                        }
                                    }
                                }
                            }else {
                                if (sendEdit.getTag(R.id.tag_detail_at) != null) {
                                    HashMap<String, String> atMaps = (HashMap<String, String>) sendEdit.getTag(R.id.tag_detail_at);
                                    for (Object result : atMaps.keySet().toArray()) {
                                        content = content.replace(result.toString(), atMaps.get(result));
                                    }
                                }
                                // Top-level comments use the same display-name rule as replies.
                                if (UserSession.getLoginUserId() == -1) {
                                    sendComment(getDescriptor().getMangaId(), StringUtils.toNonNullString(UserSession.getUserNameForDisplay()), content);
                                } else {
                                    if (StringUtils.isBlank(UserSession.getNickName())) {
                                        sendComment(getDescriptor().getMangaId(), StringUtils.toNonNullString(UserSession.getUserName()), content);
                                    } else {
                                        sendComment(getDescriptor().getMangaId(), StringUtils.toNonNullString(UserSession.getNickName()), content);
                                    }
                                }
                            }
                        }
                    }
                    AnalyticsEvents.trackDetailSendCommentButton(mContext);
                } else if (id == R.id.iv_facial) {
                    // The emoticon panel opens only after the real-name check passes.
                    if(!RealNameUtils.checkRealNameAuth(mContext)){
                        return;
                    }
                    toggleFacial();
                    AnalyticsEvents.trackDetailExpressionButton(mContext);
                }
            }
        };
    }

    public void hideKeyboard(EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public void showKeyboard(EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }
    /**
     * Clearing the comment tag makes the next send a top-level comment. The hint goes back to the
     * default text and the emoticon panel is hidden.
     */
    private void resetInput(){
        sendEdit.setTag(R.id.tag_detail_comment, null);
        sendEdit.setText(null);
        sendEdit.setHint(mContext.getString(R.string.str_c_publish_topic_detail_remakes));
        facialView.setVisibility(View.GONE);
    }
    /**
     * Always requests the first page: cursor 0, 20 items, sort 0. The success handler of
     * loadComments clears the adapter before adding this page.
     */
    public void refreshComments(){
        loadComments(getDescriptor().getMangaId(), 0, 20, 0);
    }

    /**
     * Stops at a failed real-name check. Otherwise it remembers the target and focuses the input.
     * When the target has a user name, it clears the text, sets a "reply:name" hint and tags the
     * input so the next send becomes a reply. A target without a name resets to a plain comment.
     * The keyboard is opened even when the entity is null.
     */
    public void replyTo(HotCommentEntity hotCommentEntity, int position){
        if(!RealNameUtils.checkRealNameAuth(mContext)){
            return;
        }
        if(hotCommentEntity != null) {
            replyTarget = hotCommentEntity;
            sendEdit.setFocusable(true);
            sendEdit.setFocusableInTouchMode(true);
            sendEdit.requestFocus();
            if (!StringUtils.isBlank(hotCommentEntity.getUserName())) {
                sendEdit.setText(null);
                sendEdit.setHint(getResources().getString(R.string.str_reply) + ":" + hotCommentEntity.getUserName());
                sendEdit.setTag(R.id.tag_detail_comment, hotCommentEntity.getUserName());
            }else {
                sendEdit.setHint(mContext.getString(R.string.str_c_publish_topic_detail_remakes));
                sendEdit.setTag(R.id.tag_detail_comment, null);
            }
        }
        ((BaseActivity)mContext).openSoftKeyword(sendEdit);
        AnalyticsEvents.trackDetailReplyButton(mContext);
    }

    private void toggleFacial() {
        try{
            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The button icon always shows the mode a tap will switch to. While the panel is
            // visible, the icon is the expression icon and a tap brings the keyboard back. While
            // it is hidden, the icon is the keyboard icon and a tap hides the keyboard and shows
            // the panel.
            if(facialView.getVisibility() == View.VISIBLE){
                facialButton.setImageResource(R.mipmap.icon_c_expression_normal);
                facialView.setVisibility(View.GONE);
                // toggleSoftInput flips the keyboard's current state. Because the panel was shown
                // with the keyboard hidden, this call brings the keyboard back.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
            }else {
                facialButton.setImageResource(R.mipmap.icon_c_keyboard_normal);
                imm.hideSoftInputFromWindow(sendEdit.getWindowToken(), 0);
                facialView.setVisibility(View.VISIBLE);
            }
        }catch(Exception e){}
    }

    /**
     * Posts a top-level comment. A failed real-name check aborts before any request and undoes the
     * "sending" state. Every callback except onAsyncPreOriginal restores the send label and
     * dismisses the progress indicator. A non-null result then shows the server message, resets
     * the input, posts the tracking event and reloads page one.
     */
    private void sendComment(final int mangaId, String displayUserName, String content){

        if(!RealNameUtils.checkRealNameAuth(mContext)){
            ((BaseActivity)mContext).dismissCircularProgress();
            sendText.setText(mContext.getString(R.string.str_d_send));
            return;
        }

        MangaApi.postMangaComment(mangaId, displayUserName, content, new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String originalResult) {
                AppLogger.debug(originalResult);
            }
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                sendText.setText(mContext.getString(R.string.str_d_send));
                ((BaseActivity)mContext).dismissCircularProgress();
            }
            @Override
            public void onFailure(HttpException e) {
                // A null exception still restores the label and progress, but no toast is shown.
                if(e != null) {
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                sendText.setText(mContext.getString(R.string.str_d_send));
                ((BaseActivity)mContext).dismissCircularProgress();
            }
            @Override
            public void onSuccess(SendCommentBean result) {
                ((BaseActivity)mContext).dismissCircularProgress();
                sendText.setText(mContext.getString(R.string.str_d_send));
                if (result != null) {
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    SendCommentEntity entity = new SendCommentEntity(result);
                    ToastUtils.showTypedToastText(entity.getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    resetInput();

                    postCommentEvent();
                    refreshComments();
                }else{
                    AppLogger.debug("result is null");
                }
            }
        });
    }

    /**
     * Same flow as sendComment, but it posts a reply. The topic and comment ids identify the
     * comment being answered, and the user id and name identify its author.
     */
    public void sendReply(final int mangaId,
                          int topicId, int commentId, String displayUserName, String replyUserId, String replyUserName, String content){

        if(!RealNameUtils.checkRealNameAuth(mContext)){
            ((BaseActivity)mContext).dismissCircularProgress();
            sendText.setText(mContext.getString(R.string.str_d_send));
            return;
        }

        MangaApi.replyMangaComment(mangaId, topicId, commentId, displayUserName, replyUserId, replyUserName, content,
                new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onAsyncPreOriginal(String originalResult) {
                AppLogger.debug(originalResult);
            }
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                sendText.setText(mContext.getString(R.string.str_d_send));
                ((BaseActivity)mContext).dismissCircularProgress();
            }
            @Override
            public void onFailure(HttpException e) {
                if(e != null) {
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                sendText.setText(mContext.getString(R.string.str_d_send));
                ((BaseActivity)mContext).dismissCircularProgress();
            }
            @Override
            public void onSuccess(SendCommentBean result) {
                ((BaseActivity)mContext).dismissCircularProgress();
                sendText.setText(mContext.getString(R.string.str_d_send));
                if (result != null) {
                    if (loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    SendCommentEntity entity = new SendCommentEntity(result);
                    ToastUtils.showTypedToastText(entity.getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    resetInput();

                    postCommentEvent();
                    refreshComments();
                }else{
                    AppLogger.debug("result is null");
                }
            }
        });
    }

    /**
     * Fetches one page of comments after the given comment id, with 0 meaning the first page. It
     * returns at once when the footer is missing or still pulling. The footer is hidden for the
     * first page and shown for later pages. Errors and failures switch the footer to its loading
     * state.
     */
    private void loadComments(final int mangaId, final int commentId, int limit, int sort) {
        if(footView == null || footView.isPulling()){
            return;
        }

        footView.showPull();
        if(commentId <= 0){
            footView.setVisibility(View.GONE);
        }else{
            footView.setVisibility(View.VISIBLE);
        }

        MangaApi.getMangaComments(mangaId, commentId, limit, sort, new MHRCallbackListener<GetDetailCommentBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (footView != null)
                    footView.showLoading();
            }

            @Override
            public void onFailure(HttpException e) {
                if (footView != null)
                    footView.showLoading();
            }

            @Override
            public void onSuccess(GetDetailCommentBean getDetailCommentBean) {
                // An empty or missing page shows the footer's error state and forces the footer
                // visible, even on the first page.
                if(getDetailCommentBean == null || StringUtils.isListEmpty(getDetailCommentBean.getComments())){
                    if(footView != null) {
                        footView.showError();
                        footView.setVisibility(View.VISIBLE);
                    }
                }else{
                    GetDetailCommentEntity entity = new GetDetailCommentEntity(getDetailCommentBean);

                    // Every fetched comment is marked as a normal comment row before the ads are
                    // mixed in.
                    for(HotCommentEntity hotComment : entity.getComments()){
                        hotComment.setViewType(MangaDetailCommentAdapter.TYPE_COMMENT);
                    }

                    boolean isHotComment = true;

                    AdEntity adList = new AdEntity(getDetailCommentBean.getCommentAd());
                    insertAds(adList, entity.getComments(), isHotComment);

                    // Only cursor 0 replaces the list; any other cursor appends. This is why
                    // refreshComments passes 0.
                    if(commentId == 0) {
                        adapter.clearAll(); // 清空热评
                    }
                    adapter.addAll(entity.getComments());

                    if(footView != null) {
                        footView.showNoMore();
                    }
                }
            }
        });
    }

    /** 插入广告 */
    private void insertAds(AdEntity adEntity, ArrayList<HotCommentEntity> list, boolean isHot){
        if(adEntity == null){
            return;
        }else if(adEntity.getAdIndexPosition() == null || adEntity.getAdIndexPosition().length <= 0 || StringUtils.isListEmpty(adEntity.getAds()) || StringUtils.isListEmpty(list)){
            return;
        }
        sortAdPositions(adEntity.getAdIndexPosition(), adEntity.getAds());
        int count = 0;
        for(int i = 0; i < adEntity.getAdIndexPosition().length; i++){
            // Positions that have no matching ad are skipped. Ads beyond the number of positions
            // are never used.
            if(adEntity.getAds().size() > i){
                AdEntity.Ad ad = adEntity.getAds().get(i);
                HotCommentEntity model = new HotCommentEntity();
                model.setAd(ad);
                model.setViewType(MangaDetailCommentAdapter.TYPE_AD);
                model.setHotComment(isHot);
                model.setRefreshIfReappear(adEntity.getRefreshIfReappear());
                int index = adEntity.getAdIndexPosition()[i] - 1;
                if(index < 0){
                    index = 0;
                }
                int finalIndex = index+count;
                if(finalIndex < list.size())
                    list.add(finalIndex, model);
                count++;
            }
        }
    }

    /** 数字从下到大排序，并且把对应的ads数据也排序。也就是ads中的position是和indexPositions对应的 */
    private void sortAdPositions(int[] indexPositions, ArrayList<AdEntity.Ad> ads){
        int length = indexPositions.length;
        for (int i = 0; i < length; i++) {
            for (int j = i + 1; j < length; j++) {
                int temp = 0;
                if (indexPositions[i] > indexPositions[j]) {
                    temp = indexPositions[i];
                    indexPositions[i] = indexPositions[j];
                    indexPositions[j] = temp;

                    if(i < ads.size() && j < ads.size()) {
                        AdEntity.Ad tempAd = ads.get(i);
                        ads.set(i, ads.get(j));
                        ads.set(j, tempAd);
                    }
                }
            }
        }
    }

    private void postCommentEvent(){
        // Sends tracking event 137 with the manga name and id. The last two bean fields are left
        // null.
        BigDataTracker.trackEvent(137, new CartoonChapterCommentEventBean(getDescriptor().getMangaName(), Integer.valueOf(getDescriptor().getMangaId()), null, null));
    }
}
