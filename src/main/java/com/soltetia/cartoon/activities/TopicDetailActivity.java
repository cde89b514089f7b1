/*
 * Drives one post's detail screen: a header with the author, text, pictures, linked manga and
 * likes, a list of hot comments with ad rows mixed in, and a reply box with an emoji panel. On
 * resume, unless the user is returning from a screen this activity opened, getPost fills the
 * header and getAdstrategy runs; its completion chains into getHotRepliesByPost, which merges ads
 * into the comments through adInsert. Taps, including those from comment rows, are dispatched by
 * the id switch in btnOnClickListener. Any picture taller than the screen is swapped into a
 * LargerImageView through LargerImagePostprocessor and showLargerView.
 */
package com.soltetia.cartoon.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.TopicHotCommentAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AdstrategyBean;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.FacialBean;
import com.soltetia.cartoon.bean.GetPostBean;
import com.soltetia.cartoon.bean.TopicDetailCommentBean;
import com.soltetia.cartoon.common.dialog.LoadingDialog2;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.read.ReadScreenUtils;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.KeyboardUtils;
import com.soltetia.cartoon.common.utils.PromoteRouter;
import com.soltetia.cartoon.common.utils.RealNameUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.CommentTextWatcher;
import com.soltetia.cartoon.common.view.FacialView;
import com.soltetia.cartoon.common.view.LargerImageView.LargerImageUtils;
import com.soltetia.cartoon.common.view.LargerImageView.LargerImageView;
import com.soltetia.cartoon.common.view.LookingView;
import com.soltetia.cartoon.common.view.adview.TopicDetailCommentAdDescriptor;
import com.soltetia.cartoon.common.view.adview.TopicDetailCommentAdView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.AdEntity;
import com.soltetia.cartoon.entity.CommentInfoEntity;
import com.soltetia.cartoon.entity.MangaInfoEntity;
import com.soltetia.cartoon.entity.TopicDetailCommentEntity;
import com.soltetia.cartoon.entity.TopicDetailHeadEntity;
import com.soltetia.cartoon.analytics.AdEventTracker;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.image.FacialDataHelper;
import com.soltetia.cartoon.helper.report.ReportHelper;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 说说详情页
 */
public class TopicDetailActivity extends BaseActivity {

    /**
     * 说说详情
     */
    public static final int TYPE_DETAIL = 1;
    /**
     * 评论
     */
    public static final int TYPE_COMMENT = 2;
    /**
     * Created lazily by getTopicAdp. initListener uses this field directly, so initView (which
     * calls getTopicAdp when setting the list adapter) must run first.
     */
    private TopicHotCommentAdapter mTopicCommentAdapter;
    private TextView mTitleTv;
    private LinearLayout mPicsLl;
    private TextView mCenterTv;
    private EditText mContentEt;
    private ListView mDetailTopicLv;
    private ImageView mFacialIv;
    private FacialView mFacialFv;
    private SimpleDialog mSimpleDialog;
    private RelativeLayout mTitleRl;
    /**
     * Set to true just before opening another screen from here. onResume skips one reload when it
     * is true and then clears it, so coming back keeps the current data.
     */
    private boolean isSkipDetailActivity;
    /**
     * Guard for the ad-strategy plus hot-replies chain. getAdstrategy sets it, and every outcome
     * of getHotRepliesByPost clears it. While it is true, further getAdstrategy calls are dropped.
     */
    private boolean getAdstrategyIsLoading;
    /**
     * Read from the intent extra "topicDetailDelPost" (default 0). postDeletePost uses it to pick
     * which screen, if any, to open after a delete succeeds.
     */
    private int delPostTag;//记录从哪里跳转过来删除的点子帖!

    //头部控件
    private TextView mLeftNameTv;
    private TextView mLeftTimeTv;
    private TextView mRelevanceMangasNameIv;
    private TextView mRelevanceMangasAuthorTv;
    private TextView mRelevanceTypeTv;
    private TextView mRelevanceIngTv;
    private TextView mAttentionTv;
    private TextView mNiceBtnTv;
    private TextView mSendBtnTv;
    private RelativeLayout mLookingRl;
    private RelativeLayout mRelevanceMangaRl;
    /**
     * Inflated header added as the ListView's first row. Because of it, ListView position 0 is the
     * header and comment rows start at 1, an offset used by readyReply, updateMyPost and the reply
     * buttons.
     */
    private View mHeadView;
    private LookingView mLookingLl;
    /**
     * Last keyboard height reported by the KeyboardUtils listener. readyReply stores the first
     * value it sees in mTitleRl's tag and reuses that value from then on.
     */
    private int keyBardHeight = 0;
    private LoadingDialog2 mLoadingDialog;
    private ImageView mLeftIv;
    private ImageView mRightIv;
    private ImageView mRightDelIv;
    private ImageView mIsOver;
    private SimpleDraweeView mRelevanceMangasIv;
    private TextView mUserTagTv;
    private TextView mFootTv;
    /**
     * Footer row that starts collapsed. getHotRepliesByPost expands it when the list holds more
     * than 9 items and collapses it again otherwise.
     */
    private View mFootView;
    private PostHeadView mLeftHeadIv;
    /**
     * Replaced in initView by the "topicDetailAtyId" intent extra. Every request checks it with
     * StringUtils.isBlank before using it.
     */
    private String mPostId = "";
    /**
     * Filled from the author's follow flag in initHeadViewData. When the user follows the author,
     * it chooses between attentionView's one-way style and its mutual style.
     */
    private boolean aleardyByAttention = false;
    /**
     * 举报
     */
    private TextView mPostReportTv;

    /**
     * 发帖用户id
     */
    private int mReplyAuthorId = 0;
    /**
     * Time of the last accepted comment-like tap. Taps less than 1000 ms after it are ignored.
     */
    private long lastClickTime = 0;
    private TextView mEmptyTv;

    private View line3;
    private View line4;
    private Button mAgainRequestBtn;
    private View mRequestErrorView;
    /**
     * Ad configuration for the comment list. getAdstrategy resets it to null, a successful ad
     * request fills it, and adInsert reads it when hot replies arrive; it stays null if the ad
     * request fails.
     */
    private AdEntity adEntity = null;
    /**
     * 当前回复的评论
     */
    private CommentInfoEntity commentInfoEntity;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        mTitleRl = findViewById(R.id.ic_title);
        mTitleTv = findViewById(R.id.tv_title);
        mRightIv = findViewById(R.id.iv_right);
        mRightDelIv = findViewById(R.id.iv_right2);
        mLeftIv = findViewById(R.id.iv_left);

        mRightDelIv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(getString(R.string.str_c_publish_topic_detail_title));
        mLeftIv.setImageResource(R.drawable.icon_goback);

        mDetailTopicLv = findViewById(R.id.lv_topic_detail);
        mContentEt = findViewById(R.id.et_send);
        mSendBtnTv = findViewById(R.id.tv_send);
        mFacialIv = findViewById(R.id.iv_facial);
        mFacialFv = findViewById(R.id.fv_facial);

        mRequestErrorView = findViewById(R.id.view_request_error);
        mRequestErrorView.setVisibility(View.GONE);
        mAgainRequestBtn = findViewById(R.id.btn_again_request);
        //头部
        mHeadView = LayoutInflater.from(this).inflate(R.layout.lv_topic_detail_headview, null);
        mLeftHeadIv = mHeadView.findViewById(R.id.iv_left_head);
        NightModeUtils.applyNightAlpha(this, mLeftHeadIv);
        mLeftNameTv = mHeadView.findViewById(R.id.tv_left_name);
        mLeftTimeTv = mHeadView.findViewById(R.id.tv_left_time);
        mAttentionTv = mHeadView.findViewById(R.id.tv_attention);
        mAttentionTv.setVisibility(View.INVISIBLE);
        mCenterTv = mHeadView.findViewById(R.id.tv_center);
        mPicsLl = mHeadView.findViewById(R.id.ll_pics);
        mRelevanceMangaRl = mHeadView.findViewById(R.id.rl_relevance_manga);
        mRelevanceMangaRl.setVisibility(View.GONE);

        mPostReportTv = mHeadView.findViewById(R.id.tv_report);


        View includeRelevance = mHeadView.findViewById(R.id.ic_relevance_manga);
        mRelevanceMangasIv = includeRelevance.findViewById(R.id.iv_relevance_mangas);
        mIsOver = includeRelevance.findViewById(R.id.iv_is_over);
        mRelevanceMangasNameIv = includeRelevance.findViewById(R.id.tv_relevance_mangas_name);
        mRelevanceMangasAuthorTv = includeRelevance.findViewById(R.id.tv_relevance_mangas_author);
        mRelevanceTypeTv = includeRelevance.findViewById(R.id.tv_relevance_type);
        mRelevanceIngTv = includeRelevance.findViewById(R.id.tv_relevance_ing);
        mLookingRl = mHeadView.findViewById(R.id.rl_looking);
        mNiceBtnTv = mHeadView.findViewById(R.id.tv_nice_btn);
        mLookingLl = mHeadView.findViewById(R.id.ll_looking);
        line3 = mHeadView.findViewById(R.id.line3);
        line4 = mHeadView.findViewById(R.id.line4);
        mEmptyTv = mHeadView.findViewById(R.id.tv_empty);
        mUserTagTv = mHeadView.findViewById(R.id.tv_user_tag);
        mFootView = LayoutInflater.from(this).inflate(R.layout.view_comment_foot, null);
        mFootTv = mFootView.findViewById(R.id.tv_foot);
        // Runs once after the footer's first layout: it hides the footer and sets a negative
        // bottom padding equal to its measured height, so the row takes no space until there are
        // enough comments to show it.
        mFootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on first call so the collapse happens only once; later show and hide is
                // done by getHotRepliesByPost.
                mFootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mFootView.setVisibility(View.GONE);
                mFootView.setPadding(0, 0, 0, mFootView.getHeight() * -1);
            }
        });
        // Header and footer are added before setAdapter because older Android versions reject
        // addHeaderView or addFooterView after an adapter is set.
        mDetailTopicLv.addFooterView(mFootView);
        mDetailTopicLv.addHeaderView(mHeadView);
        mDetailTopicLv.setAdapter(getTopicAdp());
        mContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        Intent intent = getIntent();
        // When opened in comment mode, the list jumps to position 1, the first row after the
        // header.
        int typeTag = intent.getIntExtra("topicDetailAtyType", TYPE_DETAIL);
        delPostTag = intent.getIntExtra("topicDetailDelPost", 0);
        mPostId = intent.getStringExtra("topicDetailAtyId");
        if (typeTag == TYPE_COMMENT) {
            mDetailTopicLv.setSelection(1);
        }

        //初始化表情
        FacialDataHelper.populateFacialList(mFacialFv.getDescriptor());

        mLoadingDialog = new LoadingDialog2(this);
        mLoadingDialog.setLoadingText(StringUtils.toNonNullString(getString(R.string.str_send_ing)));
        // Records the keyboard height each time the keyboard state changes; readyReply uses it to
        // work out scroll offsets.
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardStateChanged(int softKeybardHeight, boolean isShow) {
                keyBardHeight = softKeybardHeight;
            }
        });
    }

    @Override
    protected void initListener() {
        // btnOnClickListener returns a new listener each time, but every instance runs the same id
        // switch, so sharing one call would behave the same.
        mRelevanceMangaRl.setOnClickListener(btnOnClickListener());
        mRightIv.setOnClickListener(btnOnClickListener()); //分享
        mRightDelIv.setOnClickListener(btnOnClickListener()); //删除
        mLeftIv.setOnClickListener(btnOnClickListener()); //关闭
        mPostReportTv.setOnClickListener(btnOnClickListener()); //举报
        mAttentionTv.setOnClickListener(btnOnClickListener());//添加关注
        mNiceBtnTv.setOnClickListener(btnOnClickListener());//点赞
        mSendBtnTv.setOnClickListener(btnOnClickListener()); //发送
        mFacialIv.setOnClickListener(btnOnClickListener()); //表情
        mContentEt.setOnClickListener(btnOnClickListener()); //编辑框
        mFootTv.setOnClickListener(btnOnClickListener());//底部按钮(查看更多)
        mAgainRequestBtn.setOnClickListener(btnOnClickListener());

        // A picture emoji is inserted as the text "[name]" with an ImageSpan over the whole text.
        // The sent string stays as text while the box shows a 50x50 drawable; for example, name
        // "smile" gives a 7-character span. Other emojis are inserted as plain text at the cursor.
        mFacialFv.getDescriptor().setFacialClickListener(new FacialView.FacialClickListener() {
            @Override
            public void onFacialSelected(FacialBean facialBean) {
                Editable editable = mContentEt.getText();
                int cursor = mContentEt.getSelectionStart();
                if (facialBean.isPic()) {
                    String emojiStr = "[" + facialBean.getName() + "]";
                    SpannableStringBuilder builder = new SpannableStringBuilder(emojiStr);
                    Drawable drawable = TopicDetailActivity.this.getResources().getDrawable(facialBean.getId());
                    drawable.setBounds(0, 0, 50, 50);//这里设置图片的大小
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    builder.setSpan(imageSpan, 0, emojiStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    editable.insert(cursor, builder);
                } else {
                    editable.insert(cursor, facialBean.getName());
                }
            }
        });
        mFacialFv.populate();
        mContentEt.addTextChangedListener(new CommentTextWatcher(mContentEt, this));

        // Comment rows pass their reply, like, report and dialogue taps to the same id switch,
        // tagging each view with its comment and position.
        mTopicCommentAdapter.setClickListener(btnOnClickListener()); //热门评论点击包含举报等
        try {
            // Touching the list hides the emoji panel and the keyboard. Returning true when the
            // keyboard was actually closed consumes that touch, so it does not also scroll or
            // click. If no view has focus, getCurrentFocus returns null, the exception is
            // swallowed, and the touch passes through.
            mDetailTopicLv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean closeSoftKeywordStatus = false;
                    try {
                        mFacialFv.setVisibility(View.GONE);
                        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        closeSoftKeywordStatus = manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    return closeSoftKeywordStatus;
                }
            });
        } catch (Exception e) {
        }
        // parent.getAdapter() is the header-wrapping adapter, so getItem takes ListView positions
        // directly. The header and footer return null here and are ignored.
        mDetailTopicLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommentInfoEntity entity = (CommentInfoEntity) parent.getAdapter().getItem(position);
                if (entity == null) {
                    return;
                }
                // Ad row: integrated ads report a click with the joined place ids. Non-integrated
                // vendor-1 ads open their promote route and report a click with the ad title, but
                // only when the ad item is present.
                if (entity.getViewType() == TopicHotCommentAdapter.AD_VIEW_TYPE) {
                    if (view instanceof TopicDetailCommentAdView) {
                        TopicDetailCommentAdDescriptor descriptor = ((TopicDetailCommentAdView) view).getDescriptor();
                        AdEntity.Ad.Ads ad = descriptor.getCurrentAd();
                        if (ad == null) return;
                        if (ad.getIsIntergrated() == 1) {
                            AdEventTracker.reportPostDetailClick(TopicDetailActivity.this, AdEventTracker.joinAdPlaceIds(AdEventTracker.buildIntegratedAdMaps(descriptor.getAd())), position, "manyPlatformAd", "api");
                        } else if (ad.getIsIntergrated() == 0) {
                            if (ad.getVendor() == 1) {
                                if (ad.getGetAditem() == null) return;
                                PromoteRouter.openPromoteRoute(TopicDetailActivity.this, ad.getAdId() + "", ad.getGetAditem().getAdRouteUrl(), ad.getGetAditem().getAdRouteParams(), "postDetail-" + position, StringUtils.toNonNullString(ad.getVendorName()));
                                AdEventTracker.reportPostDetailClick(TopicDetailActivity.this, ad.getVendorPid(), position, ad.getGetAditem().getAdTitle(), StringUtils.toNonNullString(ad.getVendorName()));
                            } else {
                                ad.getVendor();
                            }
                        }
                    }
                } else {
                    // A normal comment row starts a reply to that comment at its ListView
                    // position.
                    readyReply(entity, position);
                }
            }
        });
        // When the box gains focus while empty, any previous reply target is dropped, so the next
        // send goes to the post itself.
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
        // Returning false lets the touch continue to the EditText after the real-name check has
        // been triggered.
        mContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RealNameUtils.checkRealNameAuth(TopicDetailActivity.this);
                return false;
            }
        });
    }

    /**
     * Resets the reply target: clears the comment tag, text and hint and hides the emoji panel.
     * After this, the send button replies to the post rather than to a comment.
     */
    private void cleanSetupEt() {
        mContentEt.setTag(R.id.tag_detail_comment, null);
        mContentEt.setText(null);
        mContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
        mFacialFv.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1234 carries a picked member. Their id (0 if missing) and name are inserted
        // into the box as a mention span at the cursor.
        if (resultCode == 1234) {
            ContentParserBean contentParserBean = new ContentParserBean();
            contentParserBean.setType("mention");
            int memberId = 0;
            memberId = (data != null) ? data.getIntExtra("memberId", 0) : 0;
            contentParserBean.setIgnoreAtSymbol(0);
            contentParserBean.setUserId(memberId);
            contentParserBean.setUserName(StringUtils.toNonNullString(data.getStringExtra("memberName")));
            ContentSpanUtils.insertContentIntoEditText(mContentEt, contentParserBean);
        }
    }

    /**
     * 初始化表情控件
     */
    private void initFacial() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mFacialFv.getVisibility() == View.VISIBLE) {
                mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                mFacialFv.setVisibility(View.GONE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                mFacialIv.setImageResource(R.mipmap.icon_c_keyboard_normal);
                imm.hideSoftInputFromWindow(mContentEt.getWindowToken(), 0);
                mFacialFv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置头部数据
     */
    private void initHeadViewData(TopicDetailHeadEntity entity) {
        // The entity is stored as a tag on the share, delete, attention and like views, so their
        // click handlers can read it back later.
        if (entity == null) return;
        mRightIv.setTag(entity);
        // 可以分享
        if (!StringUtils.isBlank(entity.getShareUrl())) {
            mRightIv.setVisibility(View.VISIBLE);
            mRightIv.setImageResource(R.mipmap.btn_d_share);
        } else {
            mRightIv.setVisibility(View.GONE);
        }

        if (entity.getAuthor() != null) {
            mRightDelIv.setTag(entity);
            // 当前用户
            if (entity.getAuthor().getIntId() == UserSession.getUserIdFromSession() || UserSession.getAuthorityType() == 1) {
                mRightDelIv.setVisibility(View.VISIBLE);
                mRightDelIv.setImageResource(R.mipmap.icon_delete_fu_post);
                mRightDelIv.setPadding(0, 0, 0, 0);
                mAttentionTv.setVisibility(View.GONE);
            } else {
                mRightDelIv.setVisibility(View.GONE);
                mAttentionTv.setTag(entity);
                mAttentionTv.setVisibility(View.VISIBLE);
                aleardyByAttention = entity.getAuthor().isFollowedVistor();
                // attentionView runs after aleardyByAttention is set because its style choice
                // depends on that flag.
                attentionView(entity.getAuthor().isFollowedByVistor());
            }
            mLeftHeadIv.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getAuthor().getAvatar())));
            mReplyAuthorId = entity.getAuthor().getIntId();
            mLeftHeadIv.setUserId(mReplyAuthorId);
            mLeftHeadIv.setOnClick(new PostHeadView.HeadClickListener() {
                @Override
                public void onClick() {
                    AnalyticsEvents.trackTopicDetailHeadButton(TopicDetailActivity.this);
                }
            });
            mLeftNameTv.setText(StringUtils.toNonNullString(entity.getAuthor().getNickName()));
            UserInfoViews.bindUserTag(entity.getAuthor().getIdTags(), mLeftNameTv, mUserTagTv);
        } else {
            mUserTagTv.setVisibility(View.GONE);
        }

        mLeftTimeTv.setText(DateUtils2.formatRelativeTime(entity.getPostTime()));
        mCenterTv.setText(ContentSpanUtils.buildSpannableWithContext(TopicDetailActivity.this, StringUtils.toNonNullString(entity.getContent())));
        mCenterTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Old pictures are cleared first because getPost may run on every resume. Each picture
        // gets its list index, which later lets showLargerView find its slot with getChildAt.
        mPicsLl.removeAllViews();
        if (!StringUtils.isListEmpty(entity.getPictures())) {
            for (int i = 0; i < entity.getPictures().size(); i++) {
                View picView = getPicView(StringUtils.toNonNullString(entity.getPictures().get(i).getUrlOrigin()),i);
                mPicsLl.addView(picView);
            }
        }

        // The linked-manga card is shown only when a manga is attached. Its tag is the manga
        // entity that the rl_relevance_manga click opens.
        if (entity.getManga() != null) {
            mRelevanceMangaRl.setTag(entity.getManga());
            mRelevanceMangaRl.setVisibility(View.VISIBLE);
            NightModeUtils.applyNightAlpha(this, mRelevanceMangasIv);
            mRelevanceMangasIv.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getManga().getLogo())));
            mRelevanceMangasNameIv.setText(StringUtils.toNonNullString(entity.getManga().getName()));
            mRelevanceMangasAuthorTv.setText(getString(R.string.str_author) + ":" + StringUtils.toNonNullString(entity.getManga().getAuthor()));
            mRelevanceTypeTv.setText(getString(R.string.str_type) + ":" + StringUtils.toNonNullString(entity.getManga().getTypes()));
            mRelevanceIngTv.setText(getString(R.string.str_update_to) + StringUtils.toNonNullString(entity.getManga().getDescription()));
            mIsOver.setVisibility(entity.getManga().isOver() ? View.VISIBLE : View.GONE);
        } else {
            mRelevanceMangaRl.setVisibility(View.GONE);
        }

        //人气
        mNiceBtnTv.setText(entity.getLikeTotal() + "");
        mNiceBtnTv.setTag(entity);
        mNiceBtnTv.setSelected(entity.isAlreadyLiked());

        // The likers strip and its two divider lines are shown only when there are at least 5
        // likers; with 0 to 4 they stay hidden.
        if (StringUtils.isListEmpty(entity.getLikers()) || entity.getLikers().size() < 5) {
            mLookingRl.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        } else {
            mLookingLl.getDescriptor().setUsers(entity.getLikers());
            mLookingLl.loadData();
            mLookingRl.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关注按钮状态
     *
     * @param attention
     */
    private void attentionView(boolean attention) {
        // Selected means the author is followed, and the click handler uses this to choose follow
        // or unfollow. There are three styles: not followed, followed one-way, and followed with
        // aleardyByAttention set. Bounds are set by hand because setCompoundDrawables draws
        // nothing without them.
        mAttentionTv.setSelected(attention);
        if (!attention) {
            Drawable drawable = null;
            // API 21 and later use the getDrawable overload that takes the theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.mipmap.icon_other_attention, getTheme());
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_other_attention);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAttentionTv.setCompoundDrawables(null, drawable, null, null);
            mAttentionTv.setText(getString(R.string.str_other_attention));
            mAttentionTv.setTextColor(getResources().getColor(R.color.color_front41));
        } else if (attention && !aleardyByAttention) {
            Drawable drawable = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.mipmap.icon_other_had_attention, getTheme());
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_other_had_attention);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAttentionTv.setCompoundDrawables(null, drawable, null, null);
            mAttentionTv.setText(getString(R.string.str_other_unattention));
            mAttentionTv.setTextColor(getResources().getColor(R.color.color_9));
        } else if (attention && aleardyByAttention) {
            Drawable drawable = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.mipmap.icon_attention_together, getTheme());
            } else {
                drawable = getResources().getDrawable(R.mipmap.icon_attention_together);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mAttentionTv.setCompoundDrawables(null, drawable, null, null);
            mAttentionTv.setText(getString(R.string.str_other_together));
            mAttentionTv.setTextColor(getResources().getColor(R.color.color_8));
        }
    }

    /**
     * 说说点赞
     */
    private void getClubLike(final String postId) {
        // Likes the post. The like button was disabled by the click handler and is re-enabled on
        // errors and on a non-blank success.
        if (StringUtils.isBlank(postId)) return;
        MangaApi.likePost(postId, new MHRCallbackListener<String>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                mNiceBtnTv.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                mNiceBtnTv.setEnabled(true);
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (StringUtils.isBlank(response)) return;
                mNiceBtnTv.setEnabled(true);
                mNiceBtnTv.setSelected(true);
                TopicDetailHeadEntity entity = (TopicDetailHeadEntity) mNiceBtnTv.getTag();
                if (entity == null) {
                    mNiceBtnTv.setText("0");
                    return;
                }
                // Updates the tagged header entity in place, so the count and liked flag persist
                // until the next getPost. For example, 12 likes becomes 13.
                entity.setLikeTotal(entity.getLikeTotal() + 1);
                mNiceBtnTv.setText("" + entity.getLikeTotal());
                entity.setAlreadyLiked(true);
            }
        });
    }

    /**
     * 说说取消点赞
     */
    private void getClubUnLike(String postId) {
        // Unlikes the post. The mirror of getClubLike, except the button is re-enabled before the
        // blank-response check.
        if (StringUtils.isBlank(postId)) return;
        MangaApi.unlikePost(postId, new MHRCallbackListener<String>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                mNiceBtnTv.setEnabled(true);
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                mNiceBtnTv.setEnabled(true);
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(String response) {
                mNiceBtnTv.setEnabled(true);
                if (StringUtils.isBlank(response)) return;
                mNiceBtnTv.setSelected(false);
                TopicDetailHeadEntity entity = (TopicDetailHeadEntity) mNiceBtnTv.getTag();
                if (entity == null) {
                    mNiceBtnTv.setText("0");
                    return;
                }
                // The stored count may go below zero, but the label is clamped: a total of 0
                // becomes -1 in the entity and shows "0".
                entity.setLikeTotal(entity.getLikeTotal() - 1);
                mNiceBtnTv.setText("" + (entity.getLikeTotal() <= 0 ? 0 : entity.getLikeTotal()));
                entity.setAlreadyLiked(false);
            }
        });
    }

    /**
     * @param ParentPostId 评论的父id
     */
    private void newReply(String ParentPostId, String content) {
        // ParentPostId is the post id for a top-level comment or a comment id for a reply. Blank
        // content or a blank id only shows a toast.
        if (StringUtils.isBlank(content) || StringUtils.isBlank(ParentPostId)) {
            ToastUtils.showTypedToastText(getString(R.string.str_topic_comment_no_content), ToastUtils.ToastPersonType.NONE);
            return;
        }
        // Without real-name authorization nothing is sent, and the send button text is restored so
        // it no longer reads as in progress.
        if (!RealNameUtils.checkRealNameAuth(this)) {
            mSendBtnTv.setText(getString(R.string.str_d_send));
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            return;
        }
        MangaApi.newReply(ParentPostId, content, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
                mSendBtnTv.setText(getString(R.string.str_d_send));
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
                mSendBtnTv.setText(getString(R.string.str_d_send));
            }

            @Override
            public void onSuccess(HashMap<String, String> response) {
                // The send button text is the in-flight marker for tv_send, so every outcome
                // resets it.
                mSendBtnTv.setText(getString(R.string.str_d_send));
                if (response != null) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(response.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                    mContentEt.setText("");
                    if (getTopicAdp() != null) {
                        // With more than 9 rows (inserted ads count), the full comment screen is
                        // opened instead of reloading here; for example, 10 rows opens
                        // CommentTopicActivity. The skip flag stops onResume from reloading on
                        // return.
                        if (getTopicAdp().getItems2().size() > 9) {
                            Intent intent = new Intent(TopicDetailActivity.this, CommentTopicActivity.class);
                            intent.putExtra("topicDetailAtyId", mPostId);
                            intent.putExtra("topicDetailReplyAuthorId", mReplyAuthorId);
                            startActivity(intent);
                            isSkipDetailActivity = true;
                        } else {
                            // With 9 or fewer rows, the ads and hot replies are reloaded in place
                            // so the new comment can appear.
                            getAdstrategy(10);
                        }
                    }
                    cleanSetupEt();
                }
            }
        });
    }

    /**
     * 删除说说
     *
     * @param postId
     */
    private void postDeletePost(final String postId) {
        // Deletes the post with a progress indicator. On success, the destination depends on
        // delPostTag: 1 sends a broadcast and closes; 2 opens CircleContentsActivity; 4 or 6 opens
        // SelfDailyActivity; 9 opens OtherHomeActivity; any other value just closes.
        if (StringUtils.isBlank(postId)) return;
        showCircularProgress();
        MangaApi.deletePost(postId, new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                dismissCircularProgress();
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                dismissCircularProgress();
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(HashMap<String, String> response) {
                dismissCircularProgress();
                if (response == null) return;
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(response.get("message")), ToastUtils.ToastPersonType.SUCCEED);
                //不同跳转因为删除 消息等
                if (delPostTag == 1) {
                    Intent intent = new Intent();
                    intent.setAction("com.soltetia.cartoon.fragments.SelfFragment");
                    sendBroadcast(intent);
                    finish();
                } else if (delPostTag == 2) {
                    finish();
                    startActivity(new Intent(TopicDetailActivity.this, CircleContentsActivity.class));
                } else if (delPostTag == 4 || delPostTag == 6) {
                    startActivity(new Intent(TopicDetailActivity.this, SelfDailyActivity.class));
                    finish();
                } else if (delPostTag == 3) {
                    finish();
                } else if (delPostTag == 8) {
                    finish();
                } else if (delPostTag == 9) {
                    finish();
                    startActivity(new Intent(TopicDetailActivity.this, OtherHomeActivity.class));
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 准备回复评论
     */
    private void readyReply(CommentInfoEntity entity, int position) {
        // Replies require real-name authorization; without it the list and keyboard are left
        // alone.
        if (!RealNameUtils.checkRealNameAuth(this)) {
            return;
        }
        // The keyboard height is cached in the title bar's tag on the first call. Every later
        // reply reuses that first value, even if it was still 0.
        if (mTitleRl.getTag() == null) {
            mTitleRl.setTag(keyBardHeight);
        }
        // This is the list space left above the keyboard. For example, with a 1920 px screen, 60
        // px status bar, 132 px title, 14dp = 42 px and an 800 px keyboard: 1920 - 60 - (264 - 42)
        // - 800 = 838.
        int ListViewHeight = ManhuarenApplication.getScreenHeight()
                - ReadScreenUtils.getStatusBarHeight(TopicDetailActivity.this)
                - (mTitleRl.getLayoutParams().height * 2 - ManhuarenApplication.dipConvertPx(14))
                - Integer.parseInt(mTitleRl.getTag().toString());
        // For the first rows (position up to 3), a header taller than the space left means the
        // window pans instead of resizing. Otherwise the window resizes and position is reduced by
        // one before the scroll below.
        if (position <= 3) {
            if (mHeadView.getMeasuredHeight() > ListViewHeight) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            } else {
                position=position-1;
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Stores the reply target and focuses the box. A named author gets a "reply" hint and the
        // tag_detail_comment tag that tv_send checks; without a name, the box falls back to
        // replying to the post.
        if (entity != null&&mContentEt!=null) {
            commentInfoEntity = entity;
            mContentEt.setFocusable(true);
            mContentEt.setFocusableInTouchMode(true);
            mContentEt.requestFocus();
            if (commentInfoEntity.getAuthor() == null ||
                    StringUtils.isBlank(commentInfoEntity.getAuthor().getNickName())) {
                mContentEt.setHint(getString(R.string.str_c_publish_topic_detail_remakes));
                mContentEt.setTag(R.id.tag_detail_comment, null);
            } else {
                mContentEt.setText(null);
                mContentEt.setHint(getResources().getString(R.string.str_reply) + ":" + StringUtils.toNonNullString(commentInfoEntity.getAuthor().getNickName()));
                mContentEt.setTag(R.id.tag_detail_comment, StringUtils.toNonNullString(commentInfoEntity.getAuthor().getNickName()));
            }
        }

        // Scrolls so the row after position has its top ListViewHeight pixels below the list top,
        // and then opens the keyboard.
        mDetailTopicLv.setSelectionFromTop(position + 1, ListViewHeight);
        openSoftKeyword(mContentEt);
    }

    /**
     * 页面各按钮的点击处理
     */
    private View.OnClickListener btnOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatches by view id. The comment row ids (tv_comment_*, iv_report,
                // tv_dialogue_look) come from adapter rows that received this listener through
                // setClickListener.
                switch (view.getId()) {
                    case R.id.iv_left:
                        finish();
                        AnalyticsEvents.trackTopicDetailBackButton(TopicDetailActivity.this);
                        break;
                    case R.id.tv_attention:
                        TopicDetailHeadEntity entity = (TopicDetailHeadEntity) view.getTag();
                        if (entity == null || entity.getAuthor() == null) return;
                        // A login user id of -1 means no one is logged in, so the login dialog is
                        // shown instead of following.
                        if (UserSession.getLoginUserId() == -1) {
                            showLoginDialog();
                            return;
                        }
                        // Selected means currently followed, so a tap toggles the follow state.
                        // The new style is applied only once the request succeeds.
                        if (view.isSelected()) {
                            friendsUnFollow(entity.getAuthor().getIntId());
                        } else {
                            friendsFollow(entity.getAuthor().getIntId());
                        }
                        AnalyticsEvents.trackTopicDetailAttentionButton(TopicDetailActivity.this);
                        break;
                    case R.id.tv_nice_btn://点赞
                        TopicDetailHeadEntity entity1 = (TopicDetailHeadEntity) view.getTag();
                        if (entity1 == null) return;
                        // Disabled until the like or unlike callback re-enables it, so repeated
                        // taps cannot send overlapping requests.
                        mNiceBtnTv.setEnabled(false);
                        if (entity1.isAlreadyLiked()) {
                            getClubUnLike(mPostId);
                        } else {
                            getClubLike(mPostId);
                        }
                        AnalyticsEvents.trackTopicDetailLikeButton(TopicDetailActivity.this);
                        break;
                    case R.id.tv_send://发送
                        // While the button shows the "sending" text, taps are ignored; newReply's
                        // callbacks restore the normal text.
                        if (!mSendBtnTv.getText().toString().equals(StringUtils.toNonNullString(getString(R.string.str_d_send_ing)))) {
                            if (StringUtils.isBlank(mContentEt.getText().toString())) {
                                ToastUtils.showTypedToastText(getResources().getString(R.string.str_send_post_content_error), ToastUtils.ToastPersonType.NONE);
                            } else {
                                String content = mContentEt.getText().toString();
                                mSendBtnTv.setText(getString(R.string.str_d_send_ing));
                                closeSoftKeyword(mContentEt);
                                // A tag_detail_comment tag means a reply to commentInfoEntity;
                                // otherwise the text becomes a comment on mPostId. In both cases
                                // every occurrence of each key in the tag_detail_at map is
                                // replaced by its mapped value before sending.
                                if (mContentEt.getTag(R.id.tag_detail_comment) != null) {
                                    if (mContentEt.getTag(R.id.tag_detail_at) != null) {
                                        HashMap<String, String> map = (HashMap<String, String>) mContentEt.getTag(R.id.tag_detail_at);
                                        for (Object nickName : map.keySet().toArray()) {
                                            content = content.replace(nickName.toString(), map.get(nickName));
                                        }
                                    }
                                    if (commentInfoEntity!=null){
                                        newReply(StringUtils.toNonNullString(commentInfoEntity.getId()), content);
                                    }else {
                                        ToastUtils.showTypedToastRes(R.string.str_comment_error, ToastUtils.ToastPersonType.NONE);
                                    }
                                } else {
                                    if (mContentEt.getTag(R.id.tag_detail_at) != null) {
                                        HashMap<String, String> map = (HashMap<String, String>) mContentEt.getTag(R.id.tag_detail_at);
                                        for (Object nickName : map.keySet().toArray()) {
                                            content = content.replace(nickName.toString(), map.get(nickName));
                                        }
                                    }
                                    newReply(mPostId, content);
                                }
                            }
                        }
                        AnalyticsEvents.trackTopicDetailCommentPublishButton(TopicDetailActivity.this);
                        break;
                    case R.id.iv_facial://表情
                        if (!RealNameUtils.checkRealNameAuth(TopicDetailActivity.this)) {
                            return;
                        }
                        initFacial();
                        AnalyticsEvents.trackTopicDetailCommentExpressionButton(TopicDetailActivity.this);
                        break;
                    case R.id.et_send: //编辑说说
                        // Tapping the box switches to resize mode and closes the emoji panel so
                        // the keyboard can take its place.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        if (mFacialFv.getVisibility() == View.VISIBLE) {
                            mFacialIv.setImageResource(R.mipmap.icon_c_expression_normal);
                            mFacialFv.setVisibility(View.GONE);
                        }
                        if (StringUtils.isBlank(mContentEt.getText().toString())) { //编辑框点击后的的一些设置
                            cleanSetupEt();
                        }
                        break;
                    case R.id.tv_foot://底部按钮(查看更多)
                        // Opens the full comment list. The skip flag keeps this page's data
                        // unchanged when the user comes back.
                        Intent intent = new Intent(TopicDetailActivity.this, CommentTopicActivity.class);
                        intent.putExtra("topicDetailAtyId", mPostId);
                        intent.putExtra("topicDetailReplyAuthorId", mReplyAuthorId);
                        isSkipDetailActivity = true;
                        startActivity(intent);
                        break;
                    case R.id.iv_right: //分享
                        // Shares only when the header entity and its share URL exist. The text is
                        // the share content, a newline, then the URL, offered through a chooser; a
                        // missing handler shows a toast.
                        if (view.getTag() == null) return;
                        TopicDetailHeadEntity entity2 = (TopicDetailHeadEntity) view.getTag();
                        if (null == entity2 || null == entity2.getShareUrl()) {
                            return;
                        }
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, StringUtils.toNonNullString("漫画人")); //分享
                        sendIntent.putExtra(Intent.EXTRA_TEXT, StringUtils.toNonNullString(entity2.getShareContent()) + "\n" + StringUtils.toNonNullString(entity2.getShareUrl()));
                        sendIntent.setType("text/plain");
                        try {
                            startActivity(Intent.createChooser(sendIntent, "分享到"));
                        } catch (ActivityNotFoundException ex) {
                            showToast("找不到该分享应用组件");
                        }
                        AnalyticsEvents.trackTopicDetailShareButton(TopicDetailActivity.this);
                        break;
                    case R.id.iv_right2: //删除
                        showDelDailog();
                        AnalyticsEvents.trackTopicDetailDelButton(TopicDetailActivity.this);
                        break;
                    case R.id.ll_more_layout://底部更多按钮
                    case R.id.tv_share:
                    case R.id.tv_del:
                        break;
                    case R.id.rl_relevance_manga://关联的漫画
                        if (view.getTag() == null) return;
                        // The tag is the MangaInfoEntity stored by initHeadViewData; its int id
                        // opens the manga's detail screen.
                        MangaInfoEntity entity3 = (MangaInfoEntity) view.getTag();
                        Intent intentTag = new Intent(TopicDetailActivity.this, DetailActivity.class);
                        intentTag.putExtra("mangaId", entity3.getIntId());
                        startActivity(intentTag);
                        isSkipDetailActivity = true;
                        AnalyticsEvents.trackTopicDetailRelevanceMangaButton(TopicDetailActivity.this);
                        break;
                    case R.id.tv_comment_reply://commentReadyReply
                    case R.id.tv_comment_content://commentReadyReply
                        if (view.getTag(R.id.tag_detail_comment) == null) return;
                        if (view.getTag(R.id.tag_detail_comment) instanceof CommentInfoEntity) {
                            CommentInfoEntity retComment1 = (CommentInfoEntity) view.getTag(R.id.tag_detail_comment);
                            // Rows tag their adapter index, and +1 turns it into a ListView
                            // position because the header occupies position 0.
                            int position1 = (int) view.getTag(R.id.tag_detail_comment_position) + 1;
                            readyReply(retComment1, position1);
                        }
                        AnalyticsEvents.trackTopicDetailCommentReplyButton(TopicDetailActivity.this);
                        break;
                    case R.id.tv_comment_nice:
                        if (view.getTag() == null) return;
                        CommentInfoEntity retComment = (CommentInfoEntity) view.getTag();
                        if (retComment == null) return;
                        // Throttles comment likes to one request per second: taps at t and t+600
                        // ms send one request, and a tap at t+1200 ms sends another. The analytics
                        // event is logged either way.
                        long cTime = Calendar.getInstance().getTimeInMillis();
                        if ((cTime - lastClickTime) > 1000) {
                            lastClickTime = cTime;
                            if (retComment.isAlreadyZan()) {
                                getCommentUnLike(retComment);
                            } else {
                                getCommentLike(retComment);
                            }
                        }
                        AnalyticsEvents.trackTopicDetailCommentLikeButton(TopicDetailActivity.this);
                        break;
                    case R.id.iv_report://评论的举报
                        if (view.getTag() == null) return;
                        CommentInfoEntity comment = (CommentInfoEntity) view.getTag();
                        if (comment == null || comment.getAuthor() == null) return;
                        // Reports the comment with type 2, the post id and the comment's id,
                        // author and text.
                        ReportHelper.openReport(TopicDetailActivity.this, comment.getAuthor().getId(), comment.getAuthor().getNickName(),
                                2, mPostId, comment.getId(), StringUtils.toNonNullString(comment.getContent()));
                        break;
                    case R.id.tv_dialogue_look://查看对话帖子
                        if (view.getTag() == null) return;
                        CommentInfoEntity retComment2 = (CommentInfoEntity) view.getTag();
                        if (retComment2 == null) return;
                        // Opens the conversation view for the comment's session within this post.
                        Intent intent1 = new Intent(view.getContext(), PostCommentDialogActivity.class);
                        intent1.putExtra("strPostSessionId",retComment2.getSessionId());
                        intent1.putExtra("topicDetailAtyId",mPostId);
                        view.getContext().startActivity(intent1);
                        isSkipDetailActivity = true;
                        break;
                    case R.id.tv_report://点子的举报
                        // Reports the post itself using the values currently shown in the header
                        // (text, name and avatar user id), with an empty comment id. The defaults
                        // stay empty strings when a view is null.
                        String title = "";
                        String author = "";
                        String authorId = "";
                        if (mCenterTv != null) {
                            title = StringUtils.toNonNullString(mCenterTv.getText().toString());
                        }
                        if (mLeftNameTv != null) {
                            author = StringUtils.toNonNullString(mLeftNameTv.getText().toString());
                        }
                        if (mLeftHeadIv != null) {
                            authorId = mLeftHeadIv.getUserId() + "";
                        }
                        ReportHelper.openReport(TopicDetailActivity.this, authorId, author,
                                2, mPostId, "", title);
                        isSkipDetailActivity = true;
                        break;
                    case R.id.btn_again_request:
                        // Retries both loads after an error; the error view is hidden once getPost
                        // succeeds.
                        getPost();
                        getAdstrategy(10);
                        break;
                }
            }
        };
    }

    /**
     * 获取说说详情数据接口
     */
    private void getPost() {
        // Loads the post for the header with a progress indicator. The two async hooks read and
        // save a GetPostBean under the key "topicDetailActivity_getPost_" plus the post id. Errors
        // show the retry view.
        if (StringUtils.isBlank(mPostId)) return;
        MangaApi.getPost(mPostId, new MHRCallbackListener<GetPostBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                dismissCircularProgress();
                mRequestErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(HttpException error) {
                dismissCircularProgress();
                if (error != null) {
                    mRequestErrorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPreExecute() {
                showCircularProgress();
                super.onPreExecute();
            }

            @Override
            public GetPostBean onAsyncPreRequest() {
                return (GetPostBean) readCacheObject("topicDetailActivity_getPost_" + mPostId);
            }

            @Override
            public void onAsyncPreSuccess(GetPostBean data) {
                saveCacheObject(data, "topicDetailActivity_getPost_" + mPostId);
            }

            @Override
            public void onSuccess(GetPostBean response) {
                // The list and report button become visible even when the response is null; the
                // header is filled only from a non-null response.
                mDetailTopicLv.setVisibility(View.VISIBLE);
                mPostReportTv.setVisibility(View.VISIBLE);
                dismissCircularProgress();
                if (response == null) return;
                mRequestErrorView.setVisibility(View.GONE);
                TopicDetailHeadEntity entity = new TopicDetailHeadEntity(response);
                initHeadViewData(entity);
            }

            @Override
            public void onOver() {
            }
        });
    }

    /**
     * 热门评论热(内部获取广告及组装)
     */
    private void getHotRepliesByPost(int adlimitcount) {
        // Loads hot replies, asking for up to adlimitcount items and caching them per post id.
        // Every outcome clears getAdstrategyIsLoading, which ends the chain started by
        // getAdstrategy.
        if (StringUtils.isBlank(mPostId)) return;
        MangaApi.getHotRepliesByPost(mPostId, adlimitcount, new MHRCallbackListener<TopicDetailCommentBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                getAdstrategyIsLoading = false;
            }

            @Override
            public void onFailure(HttpException error) {
                getAdstrategyIsLoading = false;
            }

            @Override
            public TopicDetailCommentBean onAsyncPreRequest() {
                return (TopicDetailCommentBean) readCacheObject("topicDetailActivity_getHotRepliesByPost_" + mPostId);
            }

            @Override
            public void onAsyncPreSuccess(TopicDetailCommentBean data) {
                saveCacheObject(data, "topicDetailActivity_getHotRepliesByPost_" + mPostId);
            }

            @Override
            public void onSuccess(TopicDetailCommentBean response) {
                if (response == null) {
                    getAdstrategyIsLoading = false;
                    return;
                }
                TopicDetailCommentEntity entity = new TopicDetailCommentEntity(response);
                // Replaces the adapter's contents, then inserts ad rows into the list returned by
                // getItems2 before a single notifyDataSetChanged redraws everything.
                getTopicAdp().clearAll();
                getTopicAdp().replaceSilently(entity.getResult());
                adInsert(adEntity, (ArrayList<CommentInfoEntity>) getTopicAdp().getItems2());
                getTopicAdp().notifyDataSetChanged();
                ifShowEmpty();
                // The footer is expanded only when there are more than 9 rows, ads included. It
                // collapses again by hiding it and applying a negative padding equal to its
                // height; its click listener is set or cleared with it.
                if (getTopicAdp().getItems2().size() > 9) {
                    if (mFootView != null && mFootView.getVisibility() == View.GONE) {
                        mFootView.setVisibility(View.VISIBLE);
                        mFootView.setPadding(0, 0, 0, 0);
                        mFootTv.setOnClickListener(btnOnClickListener());
                    }
                } else {
                    if (mFootView != null && mFootView.getVisibility() != View.GONE) {
                        mFootView.setVisibility(View.GONE);
                        mFootView.setPadding(0, 0, 0, mFootView.getHeight() * -1);
                        mFootTv.setOnClickListener(null);
                    }
                }
                getAdstrategyIsLoading = false;
            }
        });
    }

    private TopicHotCommentAdapter getTopicAdp() {
        // Created on first use and bound to this activity; initView's setAdapter call is normally
        // the first use.
        if (mTopicCommentAdapter == null) {
            mTopicCommentAdapter = new TopicHotCommentAdapter();
            mTopicCommentAdapter.setActivity(this);
        }
        return mTopicCommentAdapter;
    }

    /**
     * 获取广告策略，结束后加载热门评论
     *
     * @param AdLimitCount 热门评论请求数量
     */
    private void getAdstrategy(int AdLimitCount) {
        // Starts the chain only when there is a post id and no load is running; calls made during
        // a load are dropped. adEntity is cleared first so a failed ad request leaves the comments
        // without ads.
        if (!StringUtils.isBlank(mPostId) && !getAdstrategyIsLoading) {
            getAdstrategyIsLoading = true;
            adEntity = null;
            MangaApi.getClubPostDetailAd(mPostId, new MHRCallbackListener<AdstrategyBean>() {
                @Override
                public void onCustomException(String errorCode, String errorMsg) {
                }

                @Override
                public void onFailure(HttpException error) {
                }

                @Override
                public void onSuccess(AdstrategyBean response) {
                    if (response == null) return;
                    adEntity = new AdEntity(response.getClubPostDetailAd());
                }

                @Override
                public void onOver() {
                    // Runs in onOver, after the ad request ends, so adEntity is already set, or
                    // still null, when the comments are merged.
                    getHotRepliesByPost(AdLimitCount);
                }
            });
        }
    }

    /**
     * 添加进组装广告位置
     */
    private void adInsert(AdEntity adEntity, ArrayList<CommentInfoEntity> arrayList) {
        // Inserts ad rows into the comment list in place. Nothing happens without ads, positions
        // or comments.
        if (adEntity == null) return;
        // 数组长度、广告数、总列表数判空
        if (adEntity.getAdIndexPosition() == null || adEntity.getAdIndexPosition().length <= 0
                || StringUtils.isListEmpty(adEntity.getAds())
                || StringUtils.isListEmpty(arrayList)) {
            return;
        }
        // Sorts the positions ascending and keeps each ad paired with its position, so earlier
        // inserts shift later ones predictably.
        order(adEntity.getAdIndexPosition(), adEntity.getAds());
        int index = 0;
        // Positions are 1-based slots in the original comment order, and index counts ads already
        // inserted. For example, positions [5,2] with ads [A,B] become [2,5] with [B,A]: B goes at
        // 1 and A at 4 + 1 = 5. Ads past the number of positions are ignored.
        for (int i = 0; i < adEntity.getAdIndexPosition().length; i++) {
            if (adEntity.getAds().size() > i) {
                AdEntity.Ad adIndexPositionBean = adEntity.getAds().get(i);
                CommentInfoEntity commentInfoEntity = new CommentInfoEntity();
                commentInfoEntity.setAd(adIndexPositionBean);
                commentInfoEntity.setViewType(TopicHotCommentAdapter.AD_VIEW_TYPE);
                int position = adEntity.getAdIndexPosition()[i] - 1;
                // A position of 0 or less is clamped to the first slot.
                if (position < 0) position = 0;

                // An insert whose target is not below the current size is skipped, so ads are
                // never appended at the end; index still advances.
                if (position + index < arrayList.size()) {
                    arrayList.add(position + index, commentInfoEntity);
                }

                index++;
            }
        }
    }

    /**
     * 将广告数据适配对应的索引数据
     */
    private void order(int[] array, ArrayList<AdEntity.Ad> ads) {
        // Exchange sort on the position array, in place and ascending. Each swap of array[i] and
        // array[j] also swaps ads i and j when both exist. Example: [5,2] with [A,B] becomes [2,5]
        // with [B,A]. Both arrays are altered inside adEntity.
        int tmp = 0;
        for (int i = 0; i < array.length; i++) {
            for (int j = i + 1; j < array.length; j++) {
                if (array[i] > array[j]) {
                    tmp = array[i];
                    array[i] = array[j];
                    array[j] = tmp;
                    if (i < ads.size() && j < ads.size()) {
                        AdEntity.Ad adstrategyItem = ads.get(i);
                        ads.set(i, ads.get(j));
                        ads.set(j, adstrategyItem);
                    }
                }
            }
        }
    }

    /**
     * 显示删除弹窗
     */
    private void showDelDailog() {
        // The confirm-delete dialog is built and wired only while mSimpleDialog is null; later
        // calls just show the existing instance. Confirming runs postDeletePost for this post.
        if (mSimpleDialog == null) {
            mSimpleDialog = new SimpleDialog(this);
            mSimpleDialog.setContentText(getString(R.string.str_topic_del_info));
            mSimpleDialog.setCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSimpleDialog.dismiss();
                }
            });
            mSimpleDialog.setConfirmButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSimpleDialog.dismiss();
                    postDeletePost(mPostId);
                }
            });
        }
        mSimpleDialog.show();
    }

    /**
     * 好友关系
     */
    private void friendsFollow(int authorId) {
        // Follows the author. On a non-blank success the button is redrawn as followed, and
        // aleardyByAttention picks the one-way or mutual style.
        MangaApi.followUser(authorId, new MHRCallbackListener<String>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtils.isBlank(response)) {
                    attentionView(true);
                }
            }
        });
    }


    /**
     * 好友关系
     */
    private void friendsUnFollow(int authorId) {
        // Unfollows the author; a non-blank success redraws the button in the not-followed style.
        MangaApi.unfollowUser(authorId, new MHRCallbackListener<String>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (!StringUtils.isBlank(response)) {
                    attentionView(false);
                }
            }
        });
    }

    /**
     * 热门评论的点赞信息
     *
     * @param entity
     */
    private void getCommentLike(CommentInfoEntity entity) {
        // Likes a comment through the same likePost call used for the post, with the comment id.
        // On success it changes the count and flag in place and redraws only that row.
        if (mTopicCommentAdapter == null) return;
        MangaApi.likePost(entity.getId(), new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onSuccess(HashMap<String, String> response) {
                if (response == null) return;
                entity.setZanTotal(entity.getZanTotal() + 1);
                entity.setAlreadyZan(true);
                updateMyPost(mDetailTopicLv, entity.getId(), mTopicCommentAdapter);
            }
        });
    }

    /**
     * Redraws one comment row without rebuilding the list. It scans the visible ListView
     * positions, skips header and footer (which return null), and rebinds the first match into its
     * existing child view. Does nothing if the row is off screen.
     */
    private void updateMyPost(final ListView lv, final String id, TopicHotCommentAdapter adapter) {
        if (lv == null) return;
        final int firstPosition = lv.getFirstVisiblePosition();
        final int lastPosition = lv.getLastVisiblePosition();
        for (int i = firstPosition; i <= lastPosition; i++) {
            if (lv.getItemAtPosition(i) == null) continue;
            if (id.equals(((CommentInfoEntity) lv.getItemAtPosition(i)).getId())) {
                // The child index is relative to the first visible row, and i - 1 removes the
                // header offset. For example, with first = 3 and a match at i = 5, child 2 is
                // rebound as adapter item 4.
                final View view = lv.getChildAt(i - firstPosition);
                if (adapter != null) {
                    adapter.getView(i - 1, view, lv);
                }
                return;
            }
        }
    }

    /**
     * 热门评论的取消点赞信息
     *
     * @param entity
     */
    private void getCommentUnLike(CommentInfoEntity entity) {
        // Mirror of getCommentLike: decrements the count, clears the flag, then notifies the
        // adapter and redraws the visible row.
        if (mTopicCommentAdapter == null) return;
        MangaApi.unlikePost(entity.getId(), new MHRCallbackListener<HashMap<String, String>>() {
            @Override
            public void onFailure(HttpException error) {
                if (error != null) {
                    ToastUtils.showTypedToastText(StringUtils.toNonNullString(error.getErrorMessage()), ToastUtils.ToastPersonType.FAILURE);
                }
            }

            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(errorMsg), ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onSuccess(HashMap<String, String> response) {
                if (response == null) return;
                entity.setZanTotal(entity.getZanTotal() - 1);
                entity.setAlreadyZan(false);
                mTopicCommentAdapter.notifyDataSetChanged();
                updateMyPost(mDetailTopicLv, entity.getId(), mTopicCommentAdapter);
            }
        });
    }

    private View getPicView(String str,final int position) {
        // Builds one picture slot: a drawee view plus a LargerImageView sharing the same layout
        // parameters. Both start as a square the width of the screen minus two 10dp margins, with
        // 7.5dp above and below.
        View rootView = LayoutInflater.from(this).inflate(R.layout.view_topic_detail_pic_with_larger, null);
        final SimpleDraweeView iv = rootView.findViewById(R.id.simpleDraweeView);
        final LargerImageView lgv = rootView.findViewById(R.id.largerview);
        final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        final int marginTopOrBottom= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.5f,  getResources().getDisplayMetrics());
        int imgSize = ManhuarenApplication.getScreenWidth() - (2 * margin);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgSize, imgSize);
        params.setMargins(margin, marginTopOrBottom, margin, marginTopOrBottom);
        iv.setLayoutParams(params);
        lgv.setLayoutParams(params);


        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo == null) return;

                int imageWidth = imageInfo.getWidth();
                int imageHeight = imageInfo.getHeight();
                int screenWidth = ManhuarenApplication.getScreenWidth() - margin * 2;
                // Once the image is set, both views are resized to the image's aspect ratio at
                // full slot width. For example, a 1080 px screen with 30 px margins gives 1020; a
                // 600x900 image gives scale 1.7 and a height of 1530.
                if (imageWidth != screenWidth) {
                    float scale = ((float) screenWidth) / imageWidth;
                    imageHeight = (int) (imageHeight * scale);
                    imageWidth = screenWidth;
                }
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                        imageWidth,
                        imageHeight);
                params2.setMargins(margin, marginTopOrBottom, margin, marginTopOrBottom);
                iv.setLayoutParams(params2);
                lgv.setLayoutParams(params2);
            }
        };


        // The postprocessor carries this picture's index, so a tall bitmap can be routed back to
        // this slot by showLargerView.
        final LargerImagePostprocessor postprocessor = new LargerImagePostprocessor(this,position);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(StringUtils.toNonNullString(str)))
                .setPostprocessor(postprocessor)
                .build();
        DraweeController ctrl = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setControllerListener(controllerListener)
                .build();
        iv.setController(ctrl);
        return rootView;
    }

    @Deprecated
    private View getPicView(String str) {
        SimpleDraweeView iv = (SimpleDraweeView) LayoutInflater.from(this).inflate(R.layout.view_topic_detail_pic, null);
        final LargerImageView lgv = new LargerImageView(this);
        // Half-screen square placeholder. After load, the image is shrunk only when wider than the
        // screen minus margins; for example, 2000x1000 on a 1020 px slot becomes 1020x510.
        int imgSize = ManhuarenApplication.getScreenWidth() / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgSize, imgSize);
        final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        final int marginTopOrBottom= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7.5f,  getResources().getDisplayMetrics());
        params.setMargins(margin, marginTopOrBottom, margin, marginTopOrBottom);
        iv.setLayoutParams(params);
        lgv.setLayoutParams(params);

        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo == null) return;

                int imageWidth = imageInfo.getWidth();
                int imageHeight = imageInfo.getHeight();
                int mScreenWidth = ManhuarenApplication.getScreenWidth() - margin * 2;
                if (imageWidth > mScreenWidth) {
                    float scale = ((float) mScreenWidth) / imageWidth;
                    imageHeight = (int) (imageHeight * scale);
                    imageWidth = mScreenWidth;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        imageWidth,
                        imageHeight);
                params.setMargins(margin, marginTopOrBottom, margin, marginTopOrBottom);
                iv.setLayoutParams(params);
                lgv.setLayoutParams(params);
            }
        };

        // A bitmap taller than the screen is handed straight to the LargerImageView built above.
        BasePostprocessor processor = new BasePostprocessor() {
            @Override
            public void process(Bitmap bitmap) {
                if (bitmap != null && bitmap.getHeight() > ManhuarenApplication.getScreenHeight()) {
                    lgv.setImage(LargerImageUtils.fromBitmap(bitmap));
                }
            }
        };
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(StringUtils.toNonNullString(str)))
                .setPostprocessor(processor)
                .build();
        DraweeController ctrl = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setControllerListener(controllerListener)
                .build();
        iv.setController(ctrl);

        return iv;
    }

    public void ifShowEmpty() {
        // The empty label sits in the header and is shown only when the adapter has no rows. Ads
        // are never inserted into an empty list, so they cannot hide it.
        if (StringUtils.isListEmpty(getTopicAdp().getItems2())) {
            mEmptyTv.setVisibility(View.VISIBLE);
        } else {
            mEmptyTv.setVisibility(View.GONE);
        }
    }

    /**
     * 显示大图
     *
     * @param postion 展示中的位置
     * @param bitmap
     */
     final void showLargerView(final int postion, final Bitmap bitmap) {
        // Called on the UI thread by ShowLargerImageRunnable. postion is the picture's index among
        // mPicsLl's children. A null or recycled bitmap, or an index no longer present (for
        // example, after the header was rebuilt with fewer pictures), is ignored.
        if (mPicsLl == null) return;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (mPicsLl.getChildCount() <= postion) return;//超出数据源
        View rootView=mPicsLl.getChildAt(postion);
        final SimpleDraweeView iv = rootView.findViewById(R.id.simpleDraweeView);
        final LargerImageView lgv = rootView.findViewById(R.id.largerview);
        // Hides the normal drawee and shows the same bitmap in the large-image view inside that
        // slot.
        iv.setVisibility(View.GONE);
        lgv.setVisibility(View.VISIBLE);
        lgv.setImage(LargerImageUtils.fromBitmap(bitmap));
    }

    /**
     * 显示登陆框
     */
    private void showLoginDialog() {
        // The login prompt is built and wired only while mSimpleDialog is null; later calls just
        // show the existing instance. Confirming opens LoginActivity.
        if (mSimpleDialog == null) {
            mSimpleDialog = new SimpleDialog(this);
            mSimpleDialog.setCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSimpleDialog.dismiss();
                }
            });
            mSimpleDialog.setConfirmButton(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSimpleDialog.dismiss();
                    startActivity(new Intent(TopicDetailActivity.this, LoginActivity.class));
                }
            });
            mSimpleDialog.setContentText(getString(R.string.str_no_login));
        }
        mSimpleDialog.show();
    }

    public void onRefresh() {
        // Reloads only the ads and hot replies, not the header.
        getAdstrategy(10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, except when this activity itself just opened
        // another screen. The flag is cleared so the following resume reloads again.
        if (!isSkipDetailActivity){
            getPost();
            getAdstrategy(10);
        }
        isSkipDetailActivity = false;

    }

}
