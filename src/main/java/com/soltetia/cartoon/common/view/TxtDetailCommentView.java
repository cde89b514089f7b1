/*
 * A comment panel for a book detail screen: a list of comments, a text box, a send button and an
 * emoji panel inside one custom RelativeLayout. setupListView starts loading with loadHotComments,
 * which rebuilds the adapter as a title row, the hot comments and their ads, and then its onOver
 * callback calls loadComments to append the first page of newer comments. Further pages come from
 * the footer and from the adapter's load-more callback, which pass the last item's comment id as
 * the cursor. One shared click listener handles the send and emoji buttons. A send is a reply to
 * replyComment when the text box carries the reply tag, otherwise a new comment, and after either
 * succeeds the whole list is reloaded from the hot comments.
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
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.TxtDetailCommentAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.GetDetailCommentBean;
import com.soltetia.cartoon.bean.GetHotCommentBean;
import com.soltetia.cartoon.bean.SendCommentBean;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.GetDetailCommentEntity;
import com.soltetia.cartoon.entity.GetHotCommentEntity;
import com.soltetia.cartoon.entity.HotCommentEntity;
import com.soltetia.cartoon.entity.SendCommentEntity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The descriptor supplies the book id, the type and the club id for every load and send, so
 * setDescriptor must run before setupListView or any send.
 */
public class TxtDetailCommentView extends BaseCustomRlView {

    /**
     * The comment the next send replies to. setReplyTarget sets it, and it is used only while
     * commentEdit carries the tag_detail_comment tag. resetInput clears that tag but leaves this
     * field as it is, so after a reset the next send is a new comment.
     */
    private HotCommentEntity replyComment;

    private MyListView listView;
    private View headView;
    private RelativeLayout facialContainer;
    private ImageView facialButton;
    private FacialView facialView;
    /**
     * Holds whatever setDescriptor passed, cast to TxtDetailDescriptor; getDescriptor falls back
     * to a default when this is null.
     */
    private TxtDetailDescriptor descriptor;

    private EditText commentEdit;
    private ImageView sendButton;
    /**
     * Its label also works as the in-flight flag for sends: while it shows the str_d_send_ing
     * text, taps on the send button post nothing, and every outcome of a send puts the str_d_send
     * text back.
     */
    private TextView sendText;
    private TextView sendBgText;

    private TxtDetailCommentAdapter adapter;

    private LoadingDialog2 sendDialog;
    /**
     * List footer that shows the paging state (pulling, no more, error, loading). Its isPulling
     * flag is what stops loadComments from starting a second request.
     */
    private FootView footView;

    public TxtDetailCommentView(Context context) {
        super(context);
    }

    public TxtDetailCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TxtDetailCommentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_md_tabview3;
    }

    @Override
    public TxtDetailDescriptor getDescriptor() {
        // When no descriptor has been set, each call returns a new default instance, so values
        // written to the result are not kept between calls.
        return descriptor == null ? new TxtDetailDescriptor() : descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // The cast throws ClassCastException for any other ViewDescriptor type.
        this.descriptor = (TxtDetailDescriptor) descriptor;
    }

    @Override
    protected void initViews(final Context context) {
        listView = (MyListView) findViewById(R.id.listview);
        // Inflated with no parent and kept apart from the list; setupListView adds it as a list
        // header only for type 1.
        headView = LayoutInflater.from(context).inflate(R.layout.headview_md_coment, null);
        facialContainer = (RelativeLayout) findViewById(R.id.rl_facial);
        facialButton = (ImageView) findViewById(R.id.iv_facial);
        sendBgText = (TextView) findViewById(R.id.tv_send_bg);
        commentEdit = (EditText) findViewById(R.id.et_send);
        sendButton = (ImageView) findViewById(R.id.iv_send);
        sendText = (TextView) findViewById(R.id.tv_send);
        facialView = (FacialView) findViewById(R.id.fv_facial);
        // The facial list must be filled into the view's descriptor before populate() builds the
        // panel from it.
        FacialDataHelper.populateFacialList(facialView.getDescriptor());
        facialView.populate();
        footView = new FootView(context);
        // The footer is added before setAdapter. On older platform versions a ListView only
        // accepted footers added before its adapter was set.
        listView.addFooterView(footView);
        adapter = new TxtDetailCommentAdapter();
        listView.setAdapter(adapter);
        // After a delete the whole list is reloaded from the hot comments. A tap on an item makes
        // that comment the reply target.
        adapter.setDeleteCallback(new TxtDetailCommentAdapter.DeleteCallback() {
            @Override
            public void onDeleteSuccess() {
                if (context instanceof TxtDetailActivity) {
                }
                refreshComments();
            }

            @Override
            public void onItemClick(HotCommentEntity currentEntity, int position) {
                setReplyTarget(currentEntity, position);
            }
        });

        // The adapter gets an activity only when this view sits directly in a BaseActivity.
        if (context instanceof BaseActivity) {
            adapter.setActivity((BaseActivity) context);
        }

        headView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on the header opens the club's contents only for descriptor type 1 with a
                // non-blank club id; any other tap does nothing.
                if (getDescriptor().getType() == 1) {
                    if (StringUtils.isBlank(getDescriptor().getClubId())) {
                        return;
                    }
                    Intent intent = new Intent(context, CircleContentsActivity.class);
                    intent.putExtra("clubId", getDescriptor().getClubId());
                    context.startActivity(intent);
                }
            }
        });

        // The send and emoji buttons share one listener type, which branches on the tapped view's
        // id.
        sendButton.setOnClickListener(createSendClickListener());
        sendDialog = new LoadingDialog2(context);
        sendDialog.setLoadingText(StringUtils.toNonNullString(context.getString(R.string.str_send_ing)));


        // A footer tap does nothing while the adapter has no items. Otherwise it checks the last
        // item: if that item is in the hot section, it loads the first page of new comments
        // (cursor 0); if not, it loads the page after that comment's id. For example, a last
        // comment with id 812 gives loadComments(bookId, 812, 20, 0).
        footView.setFootClickCallback(new FootView.FootClickListener() {
            @Override
            public void callback() {
                if (null == adapter || StringUtils.isListEmpty(adapter.getItems2())) {
                    return;
                }
                if (adapter.getItems2().size() <= 0) {
                    setupListView();
                } else {
                    // insertAds only inserts before an existing element, so the last item is never
                    // an ad; it is a comment or, when the list holds only the title, the title
                    // row.
                    HotCommentEntity entity = adapter.getItem(adapter.getCount() - 1);
                    if (entity.isHotComment()) {
                        loadComments(getDescriptor().getBookId(), 0, 20, 0);
                    } else {
                        int commentId = entity.getCommentId();
                        if (commentId > 0) {
                            loadComments(getDescriptor().getBookId(), commentId, 20, 0);
                        }
                    }
                }
            }
        });

        // Scroll-driven paging only continues the new-comment section: when the last item is still
        // hot, nothing loads here, and a non-positive id stops paging.
        adapter.setLoadMoreListener(new BaseListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(int lastItem) {
                if (adapter.getItems2().size() <= 0) {
                    return;
                }
                HotCommentEntity entity = adapter.getItem(adapter.getCount() - 1);
                if (!entity.isHotComment()) {
                    int commentId = entity.getCommentId();
                    if (commentId > 0) {
                        loadComments(getDescriptor().getBookId(), commentId, 20, 0);
                    }
                }
            }
        });

        facialButton.setOnClickListener(createSendClickListener());

        // Inserts the chosen emoji at the cursor. Picture emojis go in as the text "[name]" with
        // an ImageSpan over every character of it, drawn at 50x50 pixels. The box shows the image
        // while getText().toString() still gives the bracketed name, and that name is what gets
        // sent. A name of five letters makes a span over seven characters.
        facialView.getDescriptor().setFacialClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean facialBean) {
                Editable mEditable = commentEdit.getText();
                int start = commentEdit.getSelectionStart();
                if (facialBean.isPic()) {
                    String s = "[" + facialBean.getName() + "]";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(s);
                    Drawable drawable = getResources().getDrawable(facialBean.getId());
                    drawable.setBounds(0, 0, 50, 50);
                    ImageSpan span = new ImageSpan(drawable);
                    ssb.setSpan(span, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mEditable.insert(start, ssb);
                } else {
                    mEditable.insert(start, facialBean.getName());
                }
            }
        });

        try {
            // Touching the list hides the emoji panel and the soft keyboard. The window token
            // comes from the activity's focused view, or from commentEdit when nothing has focus.
            // When the hide call returns true, the touch is consumed and the list does not get it.
            // If context is not a BaseActivity, the cast fails and false is returned.
            listView.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    try {
                        facialView.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (((BaseActivity) context).getCurrentFocus() != null) {
                            return imm.hideSoftInputFromWindow(((BaseActivity) context).getCurrentFocus().getWindowToken(), 0);
                        } else {
                            return imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                        }
                    } catch (Exception e3) {
                        return false;
                    }
                }
            });
        } catch (Exception ex) {
        }

        // Every touch on the text box runs the real-name check first. Returning false lets the
        // EditText still take focus and place the cursor.
        commentEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RealNameUtils.checkRealNameAuth(context);
                return false;
            }
        });
    }

    @Override
    public boolean setupListView() {
        // The header is removed before it is added, so repeated calls never stack duplicate
        // headers.
        if (getDescriptor().getType() == 1) {
            listView.removeHeaderView(headView);
            listView.addHeaderView(headView);
        }
        // Loading starts only when the adapter is empty, so calling this again keeps a list that
        // is already loaded. The method always returns false.
        if (adapter.getCount() == 0) {
            loadHotComments(getDescriptor().getBookId(), UserSession.getLoginUserId());
        }
        listView.setmIOnTopListener(getDescriptor().getOnTopListener());

        return false;
    }

    public void setScrollViewCanScrolling(boolean flag) {
        if (listView != null) {
            listView.setCanScroll(flag);
        }
    }

    /**
     * Inserts the ads into the comment list at their configured positions.
     */
    private void insertAds(AdEntity ads, ArrayList<HotCommentEntity> articles, boolean specialPosition) {
        // Positions count from 1 and are sorted ascending, with the ads reordered to stay beside
        // their positions. Each ad goes in at position-1 plus the number of ads placed before it,
        // so each position refers to the list before any ads went in. For example, positions [3,1]
        // on A..E sort to [1,3]: the first ad goes in at 0, the second at 2+1=3, giving
        // [ad,A,B,ad,C,D,E].
        int adindex = 0;
        if (null == ads) {
            return;
        }
        if (null == ads.getAdIndexPosition() || ads.getAdIndexPosition().length <= 0) {
            return;
        }
        if (StringUtils.isListEmpty(ads.getAds()) || StringUtils.isListEmpty(articles)) {
            return;
        }
        sortAdPositions(ads.getAdIndexPosition(), ads.getAds());
        for (int i = 0; i < ads.getAdIndexPosition().length; i++) {
            // Positions beyond the number of ads are skipped, and an ad whose index would fall at
            // or past the end of the list is dropped. adindex still grows for a dropped ad.
            if (ads.getAds().size() > i) {
                AdEntity.Ad singleAd = ads.getAds().get(i);
                HotCommentEntity adEntity = new HotCommentEntity();
                adEntity.setAd(singleAd);
                adEntity.setViewType(TxtDetailCommentAdapter.TYPE_AD);
                // The ad takes its section's hot flag, so paging treats it like the rows around
                // it.
                adEntity.setHotComment(specialPosition);
                adEntity.setRefreshIfReappear(ads.getRefreshIfReappear());
                int pos = ads.getAdIndexPosition()[i] - 1;
                // A position of 0 or below is clamped to the front of the list.
                pos = pos < 0 ? 0 : pos;
                pos += adindex;
                if (pos < articles.size()) {
                    articles.add(pos, adEntity);
                }
                adindex++;
            }
        }
    }


    /***
     * load the hot comments
     *
     * @param topicId book id
     */
    private void loadHotComments(final int topicId, int userId) {
        // -1 is taken as "no book" and nothing is requested; onOver is not reached either, so new
        // comments are not loaded.
        if (topicId == -1) {
            return;
        }
        MangaApi.getBookHotComment(topicId, userId, new MHRCallbackListener<GetHotCommentBean>() {
            @Override
            public void onSuccess(GetHotCommentBean result) {
                if (null != result) {
                    // With no hot comments the adapter is cleared and nothing is added, but onOver
                    // still chains into loading the new comments.
                    if (StringUtils.isListEmpty(result.getComments())) {
                        if (adapter != null) {
                            adapter.clearAll();
                        }
                        return;
                    }
                    // The comments are marked hot and typed before the ads go in. The title is
                    // prepended after insertAds, so ad positions count only the comments and not
                    // the title row.
                    GetHotCommentEntity temp = new GetHotCommentEntity(result);
                    HotCommentEntity strEntity = new HotCommentEntity();
                    strEntity.setHotComment(true);
                    strEntity.setTitle(mContext.getString(R.string.str_md_hot_comment));
                    strEntity.setViewType(TxtDetailCommentAdapter.TYPE_TITLE);
                    strEntity.setHotComment(true);
                    for (HotCommentEntity tempEntity : temp.getComments()) {
                        tempEntity.setHotComment(true);
                        tempEntity.setViewType(TxtDetailCommentAdapter.TYPE_COMMENT);
                    }
                    AdEntity ads = new AdEntity(result.getHotcommentAd());
                    insertAds(ads, temp.getComments(), true);

                    temp.getComments().add(0, strEntity);
                    // clearAll replaces the whole list, so this is also the path every refresh
                    // after a send or delete takes.
                    adapter.clearAll();
                    // Flags the final row of the hot section; since ads never land at the end,
                    // that row is a hot comment.
                    temp.getComments().get(temp.getComments().size() - 1).setShowLine(true);
                    adapter.addAll(temp.getComments());
                }
            }

            @Override
            public void onCustomException(String errorCode, String message) {
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onOver() {
                // Runs in onOver and always fetches the first page of new comments (cursor 0), so
                // they are appended after the hot section whatever the hot request returned.
                loadComments(topicId, 0, 20, 0);
            }

        });

    }

    /****
     * 加载评论列表
     *
     * @param topicId   书籍id
     * @param commentId 评论id
     * @param limit     读取数目
     * @param keyType   keyType
     */
    private void loadComments(final int topicId, final int commentId, final int limit, int keyType) {
        // Skipped while the footer reports a pull in progress; showPull marks that state just
        // before the request goes out. Every caller passes a limit of 20 and keyType 0.
        if (null == footView || footView.isPulling()) {
            return;
        }
        footView.showPull();
        // A cursor of 0 means the first page, which hides the footer; later pages keep it visible.
        if (commentId <= 0) {
            footView.setVisibility(GONE);
        } else {
            footView.setVisibility(VISIBLE);
        }
        MangaApi.getBookComment(topicId, commentId, limit, keyType, new MHRCallbackListener<GetDetailCommentBean>() {

            @Override
            public void onSuccess(GetDetailCommentBean result) {
                // A non-empty page is typed, gets its ads and is appended. The "new comments"
                // title is prepended only on the first page (cursor 0), so later pages join the
                // section with no extra header.
                if (null != result && !StringUtils.isListEmpty(result.getComments())) {
                    GetDetailCommentEntity temp = new GetDetailCommentEntity(result);
                    HotCommentEntity labelEntity = new HotCommentEntity();
                    labelEntity.setTitle(mContext.getString(R.string.str_md_new_comment));
                    labelEntity.setViewType(TxtDetailCommentAdapter.TYPE_TITLE);

                    for (HotCommentEntity tempEntity : temp.getComments()) {
                        tempEntity.setViewType(TxtDetailCommentAdapter.TYPE_COMMENT);
                    }
                    AdEntity ads = new AdEntity(result.getCommentAd());
                    insertAds(ads, temp.getComments(), true);
                    if (commentId == 0) {
                        temp.getComments().add(0, labelEntity);
                    }
                    adapter.addAll(temp.getComments());

                    if (null != footView) {
                        footView.showNoMore();
                    }
                } else {
                    // An empty or null page shows the footer's error state and makes sure the
                    // footer is visible, so the user can tap it to try again.
                    if (null != footView) {
                        footView.showError();
                        footView.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Server errors and network failures both leave the footer in its loading state.
                if (null != footView) {
                    footView.showLoading();
                }
            }

            @Override
            public void onFailure(HttpException error) {
                if (null != footView) {
                    footView.showLoading();
                }
            }
        });
    }

    /**
     * toggle facial
     */
    private void toggleFacial() {
        // Swaps between the emoji panel and the keyboard. If the panel is visible, it is hidden,
        // the icon goes back to icon_c_expression_normal and the keyboard is toggled on. If not,
        // the keyboard is hidden first and then the panel is shown with the icon_c_keyboard_normal
        // icon. Any exception is swallowed.
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (facialView.getVisibility() == View.VISIBLE) {
                facialButton.setImageResource(R.mipmap.icon_c_expression_normal);
                facialView.setVisibility(View.GONE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                facialButton.setImageResource(R.mipmap.icon_c_keyboard_normal);
                imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                facialView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * create listener
     */
    private View.OnClickListener createSendClickListener() {
        return new OnClickListener() {
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_send) {
                    // Taps are ignored while the label reads the sending text; blank input only
                    // shows an error toast.
                    if (!sendText.getText().toString().equals(StringUtils.toNonNullString(mContext.getString(R.string.str_d_send_ing)))) {
                        if (StringUtils.isBlank(commentEdit.getText().toString())) {
                            ToastUtils.showTypedToast(getResources().getString(R.string.str_send_post_content_error), ToastUtils.ToastPersonType.NONE);
                        } else {
                            String commentContent = commentEdit.getText().toString();
                            // The label, the circular progress and the closed keyboard are set
                            // before the request. Every path of sendComment and sendReply undoes
                            // the label and progress, including a failed real-name check.
                            sendText.setText(mContext.getString(R.string.str_d_send_ing));
                            ((BaseActivity) mContext).showCircularProgress();
                            ((BaseActivity) mContext).closeSoftKeyword(commentEdit);
                            // using the detail comment
                            if (null != commentEdit.getTag(R.id.tag_detail_comment)) {
                                // The tag holds a map from display text to replacement text. Each
                                // key found in the content is swapped for its value. The keys are
                                // copied to an array first, and they are replaced in the key set's
                                // iteration order.
                                if (null != commentEdit.getTag(R.id.tag_detail_at)) {
                                    // comment @ elements
                                    HashMap<String, String> maps = (HashMap<String, String>) commentEdit.getTag(R.id.tag_detail_at);
                                    Object[] objs = maps.keySet().toArray();
                                    for (Object o : objs) {
                                        // replace
                                        commentContent = commentContent.replace(o.toString(), maps.get(o));
                                    }
                                }
                                // A reply needs both the reply tag and a stored replyComment. The
                                // sender name is the guest name when the user id is -1, otherwise
                                // the nickname, or the user name when the nickname is blank.
                                if (null != adapter && null != replyComment) {
                                    if (UserSession.getUserId() == -1) {
                                        sendReply(
                                                getDescriptor().getBookId(),
                                                replyComment.getTopicId(),
                                                replyComment.getCommentId(),
                                                StringUtils.toNonNullString(UserSession.getGuestName()),
                                                replyComment.getUserId(),
                                                replyComment.getUserName(),
                                                commentContent);
                                    } else {
                                        if (StringUtils.isBlank(UserSession.getNickname())) {
                                            sendReply(
                                                    getDescriptor().getBookId(),
                                                    replyComment.getTopicId(),
                                                    replyComment.getCommentId(),
                                                    StringUtils.toNonNullString(UserSession.getUserName()),
                                                    replyComment.getUserId(),
                                                    replyComment.getUserName(),
                                                    commentContent);
                                        } else {
                                            sendReply(
                                                    getDescriptor().getBookId(),
                                                    replyComment.getTopicId(),
                                                    replyComment.getCommentId(),
                                                    StringUtils.toNonNullString(UserSession.getNickname()),
                                                    replyComment.getUserId(),
                                                    replyComment.getUserName(),
                                                    commentContent);
                                        }
                                    }
                                }
                            } else {
                                // A new comment uses the same mention replacement and the same
                                // choice of sender name as a reply.
                                if (null != commentEdit.getTag(R.id.tag_detail_at)) {
                                    HashMap<String, String> maps = (HashMap<String, String>) commentEdit.getTag(R.id.tag_detail_at);
                                    Object[] objs = maps.keySet().toArray();
                                    for (Object o : objs) {
                                        commentContent = commentContent.replace(o.toString(), maps.get(o));
                                    }
                                }
                                if (UserSession.getUserId() == -1) {
                                    sendComment(getDescriptor().getBookId(), StringUtils.toNonNullString(UserSession.getGuestName()), commentContent);
                                } else {
                                    if (StringUtils.isBlank(UserSession.getNickname())) {
                                        sendComment(getDescriptor().getBookId(), StringUtils.toNonNullString(UserSession.getUserName()), commentContent);
                                    } else {
                                        sendComment(getDescriptor().getBookId(), StringUtils.toNonNullString(UserSession.getNickname()), commentContent);
                                    }
                                }
                            }
                        }
                    }
                    // The send-button event is tracked on every tap on send, including taps
                    // ignored while sending and taps with blank input.
                    AnalyticsEvents.trackDetailSendCommentButton(mContext);
                } else if (id == R.id.iv_facial) {
                    // The emoji panel only opens or closes after the real-name check passes.
                    if (!RealNameUtils.checkRealNameAuth(mContext)) {
                        return;
                    }
                    toggleFacial();
                    AnalyticsEvents.trackDetailExpressionButton(mContext);
                }
            }
        };
    }

    /****
     * reset input
     */
    private void resetInput() {
        // Clearing the tag takes the text box out of reply mode, so the next send posts a new
        // comment.
        commentEdit.setTag(R.id.tag_detail_comment, null);
        commentEdit.setText(null);
        commentEdit.setHint(mContext.getString(R.string.str_c_publish_topic_detail_remakes));
        facialView.setVisibility(View.GONE);
    }

    /***
     * 对广告进行排序
     *
     * @param adIndexPosition 位置数组
     * @param ads             广告列表
     */
    private void sortAdPositions(int[] adIndexPosition, ArrayList<AdEntity.Ad> ads) {
        // Exchange sort into ascending order, done in place. Each swap of two positions also swaps
        // the ads at the same indices when both exist. For example, [5,2] with ads [X,Y] becomes
        // [2,5] with [Y,X]. When there are fewer ads than positions, positions past the ad list
        // move without an ad.
        for (int i = 0; i < adIndexPosition.length; i++) {
            for (int j = i + 1; j < adIndexPosition.length; j++) {
                if (adIndexPosition[i] > adIndexPosition[j]) {
                    int temp = adIndexPosition[i];
                    adIndexPosition[i] = adIndexPosition[j];
                    adIndexPosition[j] = temp;
                    if (i < ads.size() && j < ads.size()) {
                        AdEntity.Ad adTemp = ads.get(i);
                        ads.set(i, ads.get(j));
                        ads.set(j, adTemp);
                    }
                }
            }
        }
    }

    /**
     * send comment
     *
     * @param topicId        book id
     * @param commentPerson  commenting person
     * @param commentContent comment content
     */
    private void sendComment(final int topicId, String commentPerson, String commentContent) {
        // The click listener has already shown progress and set the label to sending, so a failed
        // real-name check has to undo both before it returns.
        if (!RealNameUtils.checkRealNameAuth(mContext)) {
            ((BaseActivity) mContext).dismissCircularProgress();
            sendText.setText(mContext.getString(R.string.str_d_send));
            return;
        }
        // On success the progress, label and dialog are reset, the server's message is shown as a
        // toast, the input is cleared and the list is reloaded from the hot comments. A null
        // result only logs, after the label and progress are already reset.
        MangaApi.postBookComment(topicId, commentPerson, commentContent, new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onSuccess(SendCommentBean result) {
                ((BaseActivity) mContext).dismissCircularProgress();
                sendText.setText(mContext.getString(R.string.str_d_send));
                if (null != result) {
                    if (null != sendDialog && sendDialog.isShowing()) {
                        sendDialog.dismiss();
                    }
                    ToastUtils.showTypedToast(new SendCommentEntity(result).getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    // reset the input
                    resetInput();
                    // refresh the comments
                    loadHotComments(topicId, UserSession.getUserId());
                    if (mContext instanceof TxtDetailActivity) {

                    }
                } else {
                    AppLogger.debug("result is null");
                }
            }

            @Override
            public void onAsyncPreOriginal(String original) {
                AppLogger.debug(original);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // Server errors and network failures both restore the send label and hide the
                // progress, so the next tap can send again. A network failure shows a toast only
                // when the exception is non-null.
                if (null != sendDialog && sendDialog.isShowing()) {
                    sendDialog.dismiss();
                }
                ToastUtils.showTypedToast(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                sendText.setText(mContext.getString(R.string.str_d_send));
                ((BaseActivity) mContext).dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                if (null != e) {
                    if (null != sendDialog && sendDialog.isShowing()) {
                        sendDialog.dismiss();
                    }
                    ToastUtils.showTypedToast(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                sendText.setText(mContext.getString(R.string.str_d_send));
                ((BaseActivity) mContext).dismissCircularProgress();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(EditText replyComment) {
        // The parameter shadows the replyComment field; the EditText passed in supplies the window
        // token. Exceptions are swallowed.
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(replyComment.getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(EditText replyComment) {
        // Asks the input method to show the keyboard for the given EditText with SHOW_FORCED;
        // exceptions are swallowed.
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(replyComment, InputMethodManager.SHOW_FORCED);
            }
        } catch (Exception e) {
        }
    }

    /****
     * send reply
     *
     * @param topicId       书籍id
     * @param mbId          话题id
     * @param commentId     评论id
     * @param commentPerson 评论人
     * @param toUserId      被回复用户id
     * @param toUserName    被回复用户nickname
     * @param commentContent  评论内容
     */
    public void sendReply(final int topicId, int mbId, int commentId, String commentPerson, String toUserId, String toUserName, String commentContent) {
        // Same undo as in sendComment: the listener set progress and the label before calling, so
        // both must be reset when the real-name check fails.
        if (!RealNameUtils.checkRealNameAuth(mContext)) {
            ((BaseActivity) mContext).dismissCircularProgress();
            sendText.setText(mContext.getString(R.string.str_d_send));
            return;
        }
        // Sent with the book id, the replied comment's topic and comment ids, the sender name and
        // the target user's id and name. Success resets the input and reloads the whole list, as a
        // new comment does.
        MangaApi.replyMangaComment(topicId, mbId, commentId, commentPerson, toUserId, toUserName, commentContent, new MHRCallbackListener<SendCommentBean>() {
            @Override
            public void onSuccess(SendCommentBean result) {
                ((BaseActivity) mContext).dismissCircularProgress();
                sendText.setText(mContext.getString(R.string.str_d_send));
                if (null != result) {
                    if (null != sendDialog && sendDialog.isShowing()) {
                        sendDialog.dismiss();
                    }
                    ToastUtils.showTypedToast(new SendCommentEntity(result).getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                    // reset the input
                    resetInput();
                    // refresh the comments
                    loadHotComments(topicId, UserSession.getUserId());
                } else {
                    AppLogger.debug("result is null");
                }
            }

            @Override
            public void onAsyncPreOriginal(String original) {
                AppLogger.debug(original);
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                if (null != sendDialog && sendDialog.isShowing()) {
                    sendDialog.dismiss();
                }
                ToastUtils.showTypedToast(StringUtils.toNonNullString(errorMessage), ToastUtils.ToastPersonType.FAILURE);
                // The label goes back to the send text on every error so the button works again.
                sendText.setText(mContext.getString(R.string.str_d_send));
                ((BaseActivity) mContext).dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException e) {
                if (null != e) {
                    if (null != sendDialog && sendDialog.isShowing()) {
                        sendDialog.dismiss();
                    }
                    ToastUtils.showTypedToast(StringUtils.toNonNullString(e.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                sendText.setText(mContext.getString(R.string.str_d_send));
                ((BaseActivity) mContext).dismissCircularProgress();
            }

        });
    }

    public void refreshComments() {
        // Starts a full reload: hot comments replace the list, then the first page of new comments
        // is appended.
        loadHotComments(getDescriptor().getBookId(), UserSession.getLoginUserId());
    }

    public void setReplyTarget(HotCommentEntity target, int position) {
        // When the real-name check fails, nothing changes, and the keyboard stays closed.
        if (!RealNameUtils.checkRealNameAuth(mContext)) {
            return;
        }
        // A null target only opens the keyboard and tracks the event; the previous reply target
        // stays as it was.
        if (null != target) {
            replyComment = target;
            commentEdit.setFocusable(true);
            commentEdit.setFocusableInTouchMode(true);
            commentEdit.requestFocus();
            // A non-blank user name puts the box into reply mode: the text is cleared, the hint
            // names the user, and the tag that the send path checks is set. Without a name the box
            // goes back to a new comment.
            if (!StringUtils.isBlank(target.getUserName())) {
                commentEdit.setText(null);
                commentEdit.setHint(getResources().getString(R.string.str_reply) + ":" + target.getUserName());
                commentEdit.setTag(R.id.tag_detail_comment, target.getUserName());
            } else {
                commentEdit.setHint(mContext.getString(R.string.str_c_publish_topic_detail_remakes));
                commentEdit.setTag(R.id.tag_detail_comment, null);
            }
        }
        ((BaseActivity) mContext).openSoftKeyword(commentEdit);
        // The reply event is tracked whenever the real-name check passes, even when the target is
        // null.
        AnalyticsEvents.trackDetailReplyButton(mContext);
    }

}
