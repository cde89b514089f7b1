/*
 * Shows a paged list of comments for one comic thread and lets the user post a new comment or
 * reply to a listed one. The ids come from the starting intent. loadComments fetches pages through
 * CommentApi into CommentListAdapter, and the shared FootView's state decides whether a further
 * page may be requested. Tapping a row calls replyToComment, which records the target comment and
 * tags the input box; the send button then routes to sendReply or sendComment based on that tag.
 * The facial panel and the soft keyboard are swapped so that at most one of them is shown by this
 * code's own toggles.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.LoadMoreScrollListener;
import com.soltetia.cartoon.adapter.CommentListAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.GetCommentDialogBean;
import com.soltetia.cartoon.bean.SendCommentBean;
import com.soltetia.cartoon.common.facial.FacialParser;
import com.soltetia.cartoon.common.read.ReadLayoutUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.LoginUtils;
import com.soltetia.cartoon.common.utils.KeyboardUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.LogUtils;
import com.soltetia.cartoon.common.view.FacialView;
import com.soltetia.cartoon.common.view.FootView;
import com.soltetia.cartoon.common.view.InputTextWatcher;
import com.soltetia.cartoon.entity.CommentDialogEntity;
import com.soltetia.cartoon.entity.GetCommentDialogEntity;
import com.soltetia.cartoon.entity.SendCommentEntity;
import com.soltetia.cartoon.module.http.CommentApi;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

/**
 * Function：漫画评论对话列表
 */

public class TxtCommentDialogActivity extends BaseActivity {
    private RelativeLayout rlTitle;
    private ImageView ivTitleBack;
    private TextView tvTitleName;
    private ListView lvComments;
    private SwipeRefreshLayout srlRefresh;
    private FacialView fvFacial;
    private ImageView ivFacial;
    private EditText etPostContent;
    private TextView tvPostSend;
    private CommentListAdapter adapter;
    private FootView footView;
    /**
     * Comic id from the "bookId" extra; it is the first argument of both send calls.
     */
    private int comicId;
    /**
     * Comment id from the "bookCommentId" extra; every list request passes it as the chapter id
     * and it forms part of the cache key.
     */
    private int commentId;
    /**
     * Topic id from the "bookTopicId" extra; passed as the object id of every list request.
     */
    private int topicId;
    /**
     * Comment the next reply targets; set only by replyToComment and read by the send click
     * handler when the input carries a reply tag.
     */
    private CommentDialogEntity selectedComment;
    /**
     * Rows asked for per request; the same value is used for the first page, refreshes and later
     * pages.
     */
    private int pageSize = 20;
    /**
     * Latest keyboard height reported by the KeyboardUtils listener; replyToComment stores it once
     * in the title bar's tag and reuses it from then on.
     */
    private int keyboardHeight = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initExtra(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivTitleBack = (ImageView) findViewById(R.id.iv_left);
        tvTitleName = (TextView) findViewById(R.id.tv_title);
        lvComments = (ListView) findViewById(R.id.lv_comment);
        srlRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_comment);
        srlRefresh.setColorSchemeResources(R.color.color_8);
        fvFacial = (FacialView) findViewById(R.id.fv_facial);
        ivFacial = (ImageView) findViewById(R.id.iv_facial);
        etPostContent = (EditText) findViewById(R.id.et_send);
        tvPostSend = (TextView) findViewById(R.id.tv_send);
        ivTitleBack.setVisibility(View.VISIBLE);
        tvTitleName.setVisibility(View.VISIBLE);

        // initData needs the list, footer and input views found above, so it must run after the
        // findViewById calls.
        initData();

        //设置表情解析类
        FacialParser.setDescriptor(fvFacial.getDescriptor());
    }


    /**
     * Builds the adapter and footer, reads the three ids from the intent and starts the first load
     * with the progress dialog and cache enabled.
     */
    protected void initData() {
        ivTitleBack.setImageResource(R.mipmap.icon_black_back);
        tvTitleName.setText(getResources().getString(R.string.str_no_commen_title));
        adapter = new CommentListAdapter();
        footView = new FootView(this);
        // The footer is added before setAdapter, which is the order ListView expects for footer
        // views on older platform versions.
        lvComments.addFooterView(footView);
        lvComments.setAdapter(adapter);
        adapter.setListView(lvComments);
        etPostContent.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        // Missing extras default to 0, so a request is still sent with zero ids.
        comicId = getIntent().getIntExtra("bookId", 0);
        topicId = getIntent().getIntExtra("bookTopicId", 0);
        commentId = getIntent().getIntExtra("bookCommentId", 0);
        // A start id of 0 asks for the first page; true enables the progress dialog and the cache
        // read and write inside loadComments.
        loadComments(0, pageSize, commentId, topicId, true);


        // Only records the height; nothing here reacts to the keyboard opening or closing.
        KeyboardUtils.registerKeyboardListener(this, new KeyboardUtils.KeyboardChangeListener() {
            @Override
            public void onKeyboardChange(int keyboardHeight, boolean isShow) {
                TxtCommentDialogActivity.this.keyboardHeight = keyboardHeight;
            }
        });
    }

    @Override
    protected void bindListeners() {
        // One shared listener handles four views and branches on the view id.
        etPostContent.setOnClickListener(clickListener);
        ivTitleBack.setOnClickListener(clickListener);
        ivFacial.setOnClickListener(clickListener);
        tvPostSend.setOnClickListener(clickListener);

        //为表情容器添加选择监听
        fvFacial.getDescriptor().setFacialSelectListener(new FacialView.FacialSelectListener() {
            @Override
            public void onFacialSelect(FacialBean facialBean) {
                Editable editable = etPostContent.getText(); // 获取编辑框内容
                int index = etPostContent.getSelectionStart();// 获取光标所在位置
                if (facialBean.isPic()) {//如果是图片,转换为spannable
                    String content = "[" + facialBean.getName() + "]";
                    SpannableStringBuilder builder = new SpannableStringBuilder(content);
                    Drawable drawable = getResources().getDrawable(facialBean.getId());
                    drawable.setBounds(0, 0, 50, 50);
                    ImageSpan imageSpan = new ImageSpan(drawable);//根据drawable构造ImagerSpan
                    builder.setSpan(imageSpan, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//用ImagerSpan替换Span中的文字
                    // The span covers the whole "[name]" text, so the image is drawn but the
                    // posted string still contains the bracketed name.
                    editable.insert(index, builder);
                } else {
                    // Non-picture faces are inserted as their plain name at the cursor.
                    String content = facialBean.getName();
                    editable.insert(index, content);
                }
            }
        });
        // Called after the select listener is set on the descriptor.
        fvFacial.init();
        //为输入框添加输入监听器
        etPostContent.addTextChangedListener(new InputTextWatcher(etPostContent, this));

        adapter.setLoadMoreListener(new LoadMoreScrollListener.LoadMoreListener() {

            @Override
            public void onLoadMore(int count) {
                // A non-positive count means the list is empty, so there is no last row to page
                // from.
                if (count <= 0) {
                    return;
                }
                if (adapter != null) {
                    // The next page starts after the commentId of the last row; a last id of 0 or
                    // less sends no request. As in the footer retry, commentId is passed as the
                    // chapter id.
                    int startId = ((CommentDialogEntity) adapter.getItem(adapter.getCount() - 1)).getCommentId();
                    if (startId > 0) {
                        loadComments(startId, pageSize, commentId, topicId, false);
                    }
                }
            }
        });

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always reloads the first page without the dialog or cache; loadComments
                // still lets this run after no-more has been reached, because its start id is 0.
                loadComments(0, pageSize, commentId, topicId, false);
            }
        });
        //设置评论界面滑动监听
        try {
            // Touching the list closes the facial panel and the keyboard so the whole list can be
            // read.
            lvComments.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    fvFacial.setVisibility(View.GONE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // This is called on every touch of the list; getCurrentFocus() can be null,
                    // in which case there is no keyboard to hide. The try around
                    // setOnTouchListener only covers registration, not the touch itself.
                    View focused = getCurrentFocus();
                    if (focused == null) {
                        return false;
                    }
                    return inputMethodManager.hideSoftInputFromWindow(focused
                            .getWindowToken(), 0);
                }
            });
        } catch (Exception ex) {
        }

        //评论列表的点击回调
        lvComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // The item is read through the parent's adapter, which wraps the footer as well.
                CommentDialogEntity entity = (CommentDialogEntity) parent.getAdapter()
                        .getItem(pos);
                replyToComment(entity, pos);
            }
        });

        if (footView != null) {
            // The footer click retries after an error or asks for the next page, starting after
            // the last row's comment id.
            footView.setFootClickCallback(new FootView.FootClickListener() {
                @Override
                public void onFootClick() {
                    if (adapter == null || StringUtils.isListEmpty(adapter.getItems())) {
                        return;
                    }
                    if (adapter.getItems().size() <= 0) {//第一页请求，并且都未查询到数据时，会出现底部重试按钮，此时点击，就是查询第一页数据作为兼容
                        loadComments(0, pageSize, commentId, topicId, false);
                    } else {
                        int startId = ((CommentDialogEntity) adapter.getItem(adapter.getCount() - 1)).getCommentId();
                        if (startId > 0) {
                            loadComments(startId, pageSize, commentId, topicId, false);
                        }
                    }
                }
            });
        }
        etPostContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing an empty box drops any earlier reply target, so the next send becomes a
                // plain comment.
                if (hasFocus && StringUtils.isEmpty(etPostContent.getText().toString())) {
                    clearInput();
                }
            }
        });
        etPostContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only prompts for login; returning false leaves the touch to the EditText so the
                // cursor and focus still work.
                LoginUtils.checkLogin(TxtCommentDialogActivity.this);//如果为编辑可显示状态，点击的时候就提示未登录吧
                return false;
            }
        });
    }

    /**
     * 主题内容表情Button 点击函数
     */
    private void toggleFacial() {
        // Swaps the facial panel and the keyboard; any exception from the input method service is
        // swallowed, leaving the views as they were.
        try {
            InputMethodManager imm = (InputMethodManager) TxtCommentDialogActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Panel shown: hide it, restore the expression icon and toggle the keyboard back on.
            if (fvFacial.getVisibility() == View.VISIBLE) {
                ivFacial.setImageResource(R.mipmap.icon_c_expression_normal);
                fvFacial.setVisibility(View.GONE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                ivFacial.setImageResource(R.mipmap.icon_c_keyboard_normal);
                // Panel hidden: the keyboard is hidden first and the panel shown after, with the
                // icon switched to the keyboard image.
                imm.hideSoftInputFromWindow(etPostContent.getWindowToken(), 0); // 强制隐藏键盘
                fvFacial.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Branches on the clicked view id: back closes the screen, the face icon needs a login, send
     * posts the text and tapping an empty input resets it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_left) {
                finish();
            } else if (v.getId() == R.id.iv_facial) {
                if (!LoginUtils.checkLogin(TxtCommentDialogActivity.this)) {
                    return;
                }
                toggleFacial();
            } else if (v.getId() == R.id.tv_send) {
                String sendTxt = tvPostSend.getText().toString();
                // While the button reads the sending text, a request is already in flight and the
                // click is ignored; each callback of the send calls resets the text.
                if (!sendTxt.equals(StringUtils.toSafeString((Object) getString(R.string.str_d_send_ing)))) {
                    if (StringUtils.isEmpty(etPostContent.getText().toString())) {
                        ToastUtils.showToast(getResources().getString(R.string.str_send_post_content_error), ToastUtils
                                .ToastPersonType.NONE);
                    } else {
                        String input = etPostContent.getText()
                                .toString();
                        // Set before the request so a second tap is blocked until a callback
                        // restores the send text.
                        tvPostSend.setText(getString(R.string.str_d_send_ing));
                        hideSoftInput(etPostContent);//隐藏输入法
                        // The comment tag holds the reply target's user name and is set only by
                        // replyToComment, so its presence selects a reply rather than a new
                        // comment.
                        if (etPostContent.getTag(R.id.tag_detail_comment) != null) {
                            if (etPostContent.getTag(R.id.tag_detail_at) != null) {
                                @SuppressWarnings("unchecked")
                                HashMap<String, CharSequence> hs = (HashMap<String, CharSequence>) etPostContent.getTag(R.id.tag_detail_at);
                                // Each key of the at-map found in the text is replaced with its
                                // mapped value, for example every occurrence of a key "@a" becomes
                                // the value stored for "@a".
                                Object[] objects = hs.keySet().toArray();
                                for (Object object : objects) {
                                    input = input.replace(object.toString(), hs.get(object));
                                }
                            }
                            if (adapter != null && selectedComment != null) {
                                // Login type -1 posts under the guest name; otherwise the nickname
                                // is used, or the account name when the nickname is empty.
                                if (UserSession.getLoginType() == -1) {
                                    sendReply(comicId, selectedComment.getTopicId(), selectedComment.getCommentId(), StringUtils.toSafeString((Object) UserSession.getGuestName()),
                                            selectedComment.getUserId(), selectedComment.getUserName(), input);
                                } else if (StringUtils.isEmpty(UserSession.getNickName())) {
                                    sendReply(comicId, selectedComment.getTopicId(), selectedComment.getCommentId(), StringUtils.toSafeString((Object) UserSession.getAccountName()),
                                            selectedComment.getUserId(), selectedComment.getUserName(), input);
                                } else {
                                    sendReply(comicId, selectedComment.getTopicId(), selectedComment.getCommentId(), StringUtils.toSafeString((Object) UserSession.getNickName()),
                                            selectedComment.getUserId(), selectedComment.getUserName(), input);
                                }
                            }
                        } else {
                            // Same at-map substitution as in the reply branch, applied before a
                            // new comment is sent.
                            if (etPostContent.getTag(R.id.tag_detail_at) != null) {
                                @SuppressWarnings("unchecked")
                                HashMap<String, CharSequence> hs = (HashMap<String, CharSequence>) etPostContent.getTag(R.id.tag_detail_at);
                                Object[] objects = hs.keySet().toArray();
                                for (Object object : objects) {
                                    input = input.replace(object.toString(), hs.get(object));
                                }
                            }
                            // Same name choice as for replies: guest name for login type -1, else
                            // nickname, falling back to the account name.
                            if (UserSession.getLoginType() == -1) {
                                sendComment(comicId, StringUtils.toSafeString((Object) UserSession.getGuestName()), input);
                            } else if (StringUtils.isEmpty(UserSession.getNickName())) {
                                sendComment(comicId, StringUtils.toSafeString((Object) UserSession.getAccountName()), input);
                            } else {
                                sendComment(comicId, StringUtils.toSafeString((Object) UserSession.getNickName()), input);
                            }
                        }
                    }
                }
            } else if (v.getId() == R.id.et_send) {
                // Tapping an empty input resets reply mode and closes the facial panel; a box with
                // text is left untouched.
                if (StringUtils.isEmpty(etPostContent.getText().toString())) {
                    clearInput();
                    fvFacial.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Returns the input to plain comment mode: clearing the comment tag makes the next send a new
     * comment, and the hint goes back to the default text.
     */
    private void clearInput() {
        etPostContent.setTag(R.id.tag_detail_comment, null);
        etPostContent.setText(null);
        etPostContent.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        fvFacial.setVisibility(View.GONE);//一并取消表情
    }


    /**
     * 回复某评论
     */
    public void replyToComment(final CommentDialogEntity data, int position) {
        // Does nothing unless the login check passes.
        if (LoginUtils.checkLogin(this)) {
            int laseHeight = 0;
            int currentPosition;
            // Rows 0 and 1 use resize mode and keep a top offset of 0, so for position 1 the list
            // selects row 1 at the top edge.
            if (position <= 1) {
                currentPosition = position - 1;
                getWindow().setSoftInputMode(WindowManager.LayoutParams
                        .SOFT_INPUT_ADJUST_RESIZE);
            } else {
                // The keyboard height is stored in the tag only on the first reply and reused
                // afterwards, so later keyboard height changes do not alter the offset.
                if (rlTitle.getTag() == null) {
                    rlTitle.setTag(keyboardHeight);
                }
                // 软键盘弹出后让所选评论停在输入框上方
                laseHeight = ManhuarenApplication.getScreenHeight() - ReadLayoutUtils.getStatusBarHeight((Context) this) - (rlTitle.getLayoutParams().height*2-ManhuarenApplication.dip2px(14))-Integer.parseInt(rlTitle.getTag().toString());
                // For example, with screen height 1920, status bar 60, title height 120,
                // dip2px(14) returning 42 and a stored keyboard height 800, the offset is 1920 -
                // 60 - (240 - 42) - 800 = 862.
                currentPosition = position;
                getWindow().setSoftInputMode(WindowManager.LayoutParams
                        .SOFT_INPUT_ADJUST_PAN);
            }
            // A null row still scrolls and shows the keyboard but keeps the earlier target and
            // tag.
            if (data != null) {
                selectedComment = data;
                etPostContent.setFocusable(true);
                etPostContent.setFocusableInTouchMode(true);
                etPostContent.requestFocus();
                // With a user name the box is emptied and tagged for a reply; without one it falls
                // back to comment mode, so sending posts a new comment.
                if (!StringUtils.isEmpty(data.getUserName())) {
                    etPostContent.setText(null);
                    etPostContent.setHint(getResources().getString(R.string.str_reply) + ":" + data.getUserName());
                    etPostContent.setTag(R.id.tag_detail_comment, data.getUserName());
                } else {
                    etPostContent.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
                    etPostContent.setTag(R.id.tag_detail_comment, null);
                }
            }
            // For a position of 3 this selects row 4 at the computed offset; for position 0 or 1
            // it selects that same row at offset 0.
            lvComments.setSelectionFromTop(currentPosition + 1, laseHeight);
            // The keyboard is requested after focus and scrolling are set, so the input is focused
            // when it opens.
            showSoftInput(etPostContent);
        }
    }


    /**
     * 加载评论列表
     */
    private void loadComments(final int startId, final int pageSize, int chapterId, int objectId, final boolean isShowDialog) {
        // Only one page request runs at a time, and once the footer reports no more data every
        // later paging call returns at once and only stops the refresh spinner; first-page
        // requests such as pull-to-refresh still run.
        if (footView == null || footView.isLoading() || (footView.isNoMore() && startId > 0)) {
            if (lvComments != null) {
                hideRefreshing();
            }
            return;
        }
        // Marks the footer as loading before the request so the guard above rejects overlapping
        // calls.
        footView.showLoading();
        // A first-page load hides the footer; a paging load shows it with its loading state.
        if (startId <= 0) {
            footView.setVisibility(View.GONE);
        } else {
            footView.setVisibility(View.VISIBLE);
        }
        // CommentApi receives the arguments in the order start id, page size, chapter id, object
        // id, which is why the callers pass commentId then topicId.
        CommentApi.getCommentDialogs(startId, pageSize, chapterId, objectId, new MHRCallbackListener<GetCommentDialogBean>() {
            @Override
            public void onPreExecute() {
                // The dialog appears only for the initial first-page load, not for refreshes or
                // later pages.
                if (startId <= 0 && isShowDialog) {
                    TxtCommentDialogActivity.this.showProgressDialog();
                }
            }

            @Override
            public GetCommentDialogBean onAsyncPreRequest() {
                // Only the initial load reads the cache; the key joins the chapter id and object
                // id, so each comment and topic pair has its own entry.
                return isShowDialog ? (GetCommentDialogBean) TxtCommentDialogActivity.this.readCache("mangaCommentDialogActivity_" + chapterId + "_" + objectId) : null;
            }

            @Override
            public void onAsyncPreSuccess(GetCommentDialogBean result) {
                if (isShowDialog) {
                    // The matching cache write, again only when the dialog flag is set.
                    TxtCommentDialogActivity.this.saveCache(result, "mangaCommentDialogActivity_" + chapterId + "_" + objectId);
                }
            }

            @Override
            public void onSuccess(GetCommentDialogBean result) {
                // Dismissed on every success outcome, including null and empty results.
                TxtCommentDialogActivity.this.dismissProgressDialog();
                // A null result counts as an error, so the footer shows its retry state.
                if (result == null) {
                    if (footView != null) {
                        footView.showError();
                    }
                    if (lvComments != null) {
                        hideRefreshing();
                    }
                    return;
                }
                // The bean is wrapped in an entity before its comment list is read.
                GetCommentDialogEntity entity = new GetCommentDialogEntity(result);
                // A null or empty comment list marks the footer as no-more, which blocks further
                // paging calls.
                if (entity.getComments() == null) {
                    if (footView != null) {
                        footView.showNoMore();
                        footView.setVisibility(View.VISIBLE);
                    }
                    if (lvComments != null) {
                        hideRefreshing();
                    }
                } else {
                    if (entity.getComments().size() <= 0) {
                        if (footView != null) {
                            footView.showNoMore();
                            footView.setVisibility(View.VISIBLE);
                        }
                        if (lvComments != null) {
                            hideRefreshing();
                        }
                    } else {
                        // A first page replaces all rows, so a refresh drops earlier pages; later
                        // pages append after the last row.
                        if (startId <= 0) {
                            adapter.replaceItems(entity.getComments());
                        } else {
                            adapter.addItems(entity.getComments());
                        }
                        // Rows arrived, so the footer returns to its normal state and paging may
                        // continue.
                        footView.showNormal();
                        footView.setVisibility(View.VISIBLE);
                        if (lvComments != null) {
                            hideRefreshing();
                        }
                    }
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                // A server-reported error toasts its message, puts the footer in the error state
                // and ends the spinner and dialog.
                ToastUtils.showToast(errorMessage, ToastUtils.ToastPersonType.FAILURE);
                if (footView != null) {
                    footView.showError();
                }
                if (lvComments != null) {
                    hideRefreshing();
                }
                TxtCommentDialogActivity.this.dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpException error) {
                if (footView != null) {
                    footView.showError();
                }
                // The toast is skipped when no exception object is given; the footer error state
                // and spinner reset still happen.
                if (error != null) {
                    ToastUtils.showToast(StringUtils.toSafeString((Object) error.getErrorMessage()),
                            ToastUtils.ToastPersonType.FAILURE);
                }
                if (lvComments != null) {
                    hideRefreshing();
                }
                TxtCommentDialogActivity.this.dismissProgressDialog();
            }
        });
    }

    /**
     * 发评论
     */
    private void sendComment(final int chapteId, String by, String content) {
        // Posts a new comment for the comic; on a failed login check the button text is restored
        // at once so sending is not left blocked.
        if (LoginUtils.checkLogin(this)) {
            CommentApi.sendComment(chapteId, by, content, new MHRCallbackListener<SendCommentBean>() {
                @Override
                public void onAsyncPreOriginal(String original) {
                    LogUtils.debug(original);
                }

                @Override
                public void onSuccess(SendCommentBean result) {
                    // The send text is restored first so the button works again whatever the
                    // result holds.
                    tvPostSend.setText(getString(R.string.str_d_send));
                    if (result != null) {
                        SendCommentEntity entity = new SendCommentEntity(result);
                        ToastUtils.showToast(entity.getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                        // Only a non-null result clears the input; a null result leaves the typed
                        // text for another try.
                        clearInput();
                    } else {
                        LogUtils.debug("result is null");
                    }
                }

                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    ToastUtils.showToast(StringUtils.toSafeString((Object) errorMessage), ToastUtils.ToastPersonType.FAILURE);
                    tvPostSend.setText(getString(R.string.str_d_send));
                }

                @Override
                public void onFailure(HttpException error) {
                    if (error != null) {
                        ToastUtils.showToast(StringUtils.toSafeString((Object) error.getErrorMessage()),
                                ToastUtils.ToastPersonType.FAILURE);
                    }
                    tvPostSend.setText(getString(R.string.str_d_send));
                }
            });
        } else {
            // Without a login no request is made, so the button is reset here rather than in a
            // callback.
            tvPostSend.setText(getString(R.string.str_d_send));
        }
    }

    /**
     * 回复评论
     */
    public void sendReply(final int chapteId, int objectId, int commentId, String by,
                          String replyBy, String replyto, String content) {
        // Posts a reply to the selected comment; its callbacks handle the button text and the
        // input just as sendComment does.
        if (LoginUtils.checkLogin(this)) {
            // Arguments, in order: comic id, the target's topic id, the target's comment id, the
            // poster's name, the target's user id, the target's user name and the text.
            CommentApi.replyComment(chapteId, objectId, commentId, by, replyBy, replyto, content, new MHRCallbackListener<SendCommentBean>() {
                @Override
                public void onSuccess(SendCommentBean result) {
                    tvPostSend.setText(getString(R.string.str_d_send));
                    if (result != null) {
                        SendCommentEntity entity = new SendCommentEntity(result);
                        ToastUtils.showToast(entity.getMessage(), ToastUtils.ToastPersonType.SUCCEED);
                        clearInput();
                    } else {
                        LogUtils.debug("result is null");
                    }
                }

                @Override
                public void onCustomException(String errorCode, String errorMessage) {
                    ToastUtils.showToast(StringUtils.toSafeString((Object) errorMessage), ToastUtils.ToastPersonType.FAILURE);
                    tvPostSend.setText(getString(R.string.str_d_send));
                }

                @Override
                public void onFailure(HttpException error) {
                    if (error != null) {
                        ToastUtils.showToast(StringUtils.toSafeString((Object) error.getErrorMessage()),
                                ToastUtils.ToastPersonType.FAILURE);
                    }
                    tvPostSend.setText(getString(R.string.str_d_send));
                }
            });
        } else {
            // Without a login no reply is sent, so the button text is reset here.
            tvPostSend.setText(getString(R.string.str_d_send));
        }
    }

    /**
     * Stops the swipe spinner by posting to the UI thread, so it works whichever thread calls it.
     */
    private void hideRefreshing() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(false);
            }
        });
    }

}
