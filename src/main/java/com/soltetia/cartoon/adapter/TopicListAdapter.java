/*
 * Turns a list of topic entities into list rows, choosing for each item either a post row or an ad
 * row from the entity's own view type. The mode passed to the constructor decides which controls a
 * post row shows, which timestamp wins, how the source label reads and which analytics event a
 * click logs. getItemView inflates or reuses a row, keeps its holder in the view tag, then fills
 * it in a fixed order where later writes to the time label override earlier ones. Comment, praise,
 * source and right-label clicks all go through one id-dispatching listener that calls the caller's
 * OnTopicActionListener or starts an activity. Admin actions and ad closes remove items from the
 * inherited list.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.CircleContentsActivity;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.TopicDetailActivity;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ContentParserBean;
import com.soltetia.cartoon.bean.GetUserInfoBean;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.TopicPicView;
import com.soltetia.cartoon.common.view.adview.FeedAdDescriptor;
import com.soltetia.cartoon.common.view.adview.HotTopicAdView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.TopicEntity;
import com.soltetia.cartoon.module.admin.callback.ResultCallback2;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.UserSession;

/**
 * The item list, getItem, getItems2 and removeItem come from BaseListAdapter; this class only
 * decides how each TopicEntity is drawn and what its clicks do.
 */
public class TopicListAdapter extends BaseListAdapter<TopicEntity> {
    /**
     * Mode values, passed in as the constructor tag and compared against mode throughout
     * getItemView to pick row layout, timestamp source and analytics event.
     */
    public static final int MODE_CIRCLE = 1;
    public static final int MODE_FEATURED = 2;
    public static final int MODE_MANGA = 3;
    public static final int MODE_PUSH = 4;
    public static final int MODE_MY_POST = 5;
    public static final int MODE_REPLY = 6;
    public static final int MODE_FAVORITE = 7;
    public static final int MODE_HISTORY = 8;
    public static final int MODE_ALL = 9;
    /**
     * Values returned by getItemViewType, taken from each entity's getViewType; 0 selects the post
     * layout and holder, 1 the ad layout and holder.
     */
    public static final int VIEW_TYPE_POST = 0;
    public static final int VIEW_TYPE_AD = 1;
    /**
     * Used only to start CircleContentsActivity from the source label; inflation and span building
     * use the parent's context instead.
     */
    private Context context;
    /**
     * May be null; every dispatch in createPraiseClickListener checks it before calling, so clicks
     * are silently dropped until it is set.
     */
    private OnTopicActionListener listener;
    private int mode;
    /**
     * Loaded lazily from the chapter cache the first time a CIRCLE or FEATURED post row is bound,
     * then reused; if the cache returns null, the read is retried on the next bind.
     */
    private GetUserInfoBean userInfo;
    /**
     * Handed to the BaseActivity admin listeners so an admin action can report back the entity to
     * drop from the list.
     */
    private ResultCallback2 adminCallback;

    /**
     * Callbacks for row actions; onPraise and onCancelPraise also receive the praise layout so the
     * caller can restyle that exact view.
     */
    public interface OnTopicActionListener {
        public void onTopicClick(TopicEntity entity, int position);
        public void onPraise(TopicEntity entity, RelativeLayout praiseLayout);
        public void onCancelPraise(TopicEntity entity, RelativeLayout praiseLayout);
        public void onCommentClick(TopicEntity entity);
    }

    public void setOnTopicActionListener(OnTopicActionListener click) {
        listener = click;
    }

    /**
     * The tag becomes the fixed mode for the adapter's lifetime; there is no setter, so a
     * different mode needs a new adapter.
     */
    public TopicListAdapter(Context context, int tag) {
        this.context = context;
        this.mode = tag;
        adminCallback = new ResultCallback2() {
            @Override
            public void onResult(Object obj) {
                // Null results and anything other than a TopicEntity are ignored; a TopicEntity
                // result is removed from the inherited item list.
                if(obj == null) return;
                if(obj instanceof TopicEntity) {
                    TopicEntity entity= (TopicEntity) obj;
                    removeItem(entity);
                    if(StringUtils.isListEmpty(items)) {
                    }
                }
            }
        };
    }

    @Override
    protected View getItemView(int position, View convertView, final ViewGroup parent) {
        // The type is read first because it decides which layout to inflate and which holder class
        // the tag holds.
        int type = getItemViewType(position);
        PostViewHolder holder = null;
        HotAdViewHolder adHolder = null;
        // A null convertView means a fresh row: the layout is inflated with no root and its holder
        // stored in the tag, so reused rows skip findViewById. The cast on reuse relies on
        // ListView handing back a view of the same type, which it does per getItemViewType.
        if(convertView == null){
            if(type == VIEW_TYPE_POST) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_circle_hot_post,null);
                holder = new PostViewHolder(convertView);
                convertView.setTag(holder);
            }else if(type == VIEW_TYPE_AD){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_circle_hot_post_ad,null);
                adHolder = new HotAdViewHolder(convertView);
                convertView.setTag(adHolder);
            }
        }else{
            if(type == VIEW_TYPE_POST){
                holder = (PostViewHolder) convertView.getTag();
            }else if(type == VIEW_TYPE_AD){
                adHolder = (HotAdViewHolder) convertView.getTag();
            }
        }
        final TopicEntity entity = getItem(position);
        if(type == VIEW_TYPE_POST) {
            // An entity with a blank id is collapsed to a 1-pixel, GONE row; a later reuse for a
            // real entity restores WRAP_CONTENT only when it finds the row GONE, so the two
            // branches must stay paired.
            if (StringUtils.isBlank(entity.getId())) {
                holder.topLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
                holder.topLayout.setVisibility(View.GONE);
            } else {
                if (holder.topLayout.getVisibility() == View.GONE) {
                    holder.topLayout.setVisibility(View.VISIBLE);
                    holder.topLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            AbsListView.LayoutParams.WRAP_CONTENT));
                }
            }
            holder.hotIcon.setVisibility(entity.isHot() ? View.VISIBLE : View.GONE);
            holder.supportIcon.setVisibility(entity.isTop() ? View.VISIBLE : View.GONE);
            holder.wonderfulIcon.setVisibility(entity.isEssential() ? View.VISIBLE : View.GONE);

            // Content defaults to the entity's own text, but when post info is attached its
            // content is used instead and the time label gets the like time; later steps may
            // overwrite that time.
            String topicContent = StringUtils.toNonNullString(entity.getContent());
            SpannableStringBuilder parentSpannaContent = new SpannableStringBuilder();
            if(entity.getPostBeanInfo()!= null){
                topicContent = entity.getPostBeanInfo().getContent();
                holder.timeView.setText(DateUtils2.formatRelativeTime(entity.getLikeTime()));
            }
            // The span builder turns the content into styled, clickable text, and the touch
            // listener is what lets those spans receive taps inside the TextView.
            holder.centerView.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext(), topicContent));
            holder.centerView.setOnTouchListener(ContentSpanUtils.createTouchListener());
            // Counts of zero or less are clamped to 0 in the entity itself and replaced by a label
            // string; for example a praise total of -2 is stored as 0 and the row shows str_nice
            // instead of a number.
            if (entity.getZanTotal() <= 0) {
                entity.setZanTotal(0);
                holder.praiseView.setText(ManhuarenApplication.getInstance().getResources()
                        .getString(R.string.str_nice));
            } else {
                holder.praiseView.setText(entity.getZanTotal() + "");
            }
            if (entity.getCommentTotal() <= 0) {
                entity.setCommentTotal(0);
                holder.commentaryView.setText(ManhuarenApplication.getInstance().getResources()
                        .getString(R.string.str_no_commen_title));
            } else {
                holder.commentaryView.setText(entity.getCommentTotal() + "");
            }
            // With an author, avatar, nickname, post time and user id come from it; without one
            // the head is cleared and its user id set to -1. If both post time and post-like time
            // are non-blank, the like time shows because it is written second.
            NightModeUtils.applyNightAlpha(parent.getContext(), holder.headView);
            if (entity.getAuthor() != null) {
                holder.headView.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getAuthor().getAvatar())));
                holder.nameView.setText(StringUtils.toNonNullString(entity.getAuthor().getNickName()));
                holder.timeView.setText(DateUtils2.formatRelativeTime(entity.getPostTime()));
                holder.headView.setUserId(entity.getAuthor().getIntId());
            } else {
                holder.headView.setImageURI(Uri.parse(""));
                holder.nameView.setText("");
                if (!StringUtils.isBlank(entity.getPostTime())) {
                    holder.timeView.setText(DateUtils2.formatRelativeTime(entity.getPostTime()));
                }
                if (!StringUtils.isBlank(entity.getPostLikeTime())) {
                    holder.timeView.setText(DateUtils2.formatRelativeTime(entity.getPostLikeTime()));
                }
                holder.headView.setUserId(-1);
            }
            //spannalbal,追加样式话题
            if(!StringUtils.isBlank(entity.getParentContent())){
                parentSpannaContent = ContentSpanUtils.buildSpannableWithContext(parent.getContext(),
                        entity.getParentContent());
            }


            // These writes come after the author block so they override its time: REPLY rows show
            // when the post was liked, MY_POST rows show the reply time.
            if (mode == MODE_REPLY) {//我的点赞
                holder.timeView.setText(DateUtils2.formatRelativeTime(
                        StringUtils.toNonNullString(entity.getPostLikeTime())));
            } else if (mode == MODE_MY_POST) {//我的评论
                holder.timeView.setText(DateUtils2.formatRelativeTime(
                        StringUtils.toNonNullString(entity.getReplyTime())));
            }
            // The source label is picked in priority order: a non-blank name with its id; else,
            // for a manga source, the manga name wrapped in the manga prefix and closing bracket
            // with the manga id; else a non-blank club name with club id; otherwise empty. For
            // example, blank name, isManga true and manga name "X" gives str_from +
            // str_manage_from + "X》".
            if (entity.getSourceClubBean() != null) {
                if (!StringUtils.isBlank(StringUtils.toNonNullString(entity.getSourceClubBean().getName()))) {
                    holder.sourceView.setClubId(entity.getSourceClubBean().getId());
                    holder.sourceView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_from) + StringUtils.toNonNullString(entity.getSourceClubBean().getName()));
                } else if (entity.getSourceClubBean().isManga()) {
                    if (!StringUtils.isBlank(StringUtils.toNonNullString(entity.getSourceClubBean().getMangaName()))) {
                        holder.sourceView.setMangaId(entity.getSourceClubBean().getIntMangaId());
                        holder.sourceView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_from)
                                + ManhuarenApplication.getInstance().getResources().getString(R.string.str_manage_from)
                                + entity.getSourceClubBean().getMangaName() + "》");
                    } else {
                        holder.sourceView.setText("");
                    }
                } else {
                    if (!StringUtils.isBlank(StringUtils.toNonNullString(entity.getSourceClubBean().getClubName()))) {
                        holder.sourceView.setClubId(StringUtils.toNonNullString(entity.getSourceClubBean().getClubId()));
                        holder.sourceView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_from) + entity.getSourceClubBean().getClubName());
                    } else {
                        holder.sourceView.setText("");
                    }
                }
            } else {
                holder.sourceView.setText("");
            }
            // Post text is limited to two lines ending in an ellipsis in every mode.
            holder.centerView.setMaxLines(2);
            holder.centerView.setEllipsize(TextUtils.TruncateAt.END);
            // These modes show praise, comment and source controls and the picture grid; with no
            // pictures the grid's children are cleared so a reused row does not keep the previous
            // item's images.
            if(mode == MODE_CIRCLE || mode == MODE_MANGA || mode == MODE_PUSH || mode == MODE_REPLY
                    || mode == MODE_FAVORITE || mode == MODE_HISTORY) {
                holder.praiseLayout.setVisibility(View.VISIBLE);
                holder.commentaryLayout.setVisibility(View.VISIBLE);
                holder.sourceView.setVisibility(View.VISIBLE);
                if (entity.getPictures() == null) {
                    holder.picView.removeAllViews();
                } else {
                    holder.picView.getDescriptor().setPictures(entity.getPictures());
                    holder.picView.onDataChanged();
                }
            }else if(mode == MODE_FEATURED){
                holder.sourceView.setVisibility(View.INVISIBLE);
                holder.praiseLayout.setVisibility(View.VISIBLE);
                holder.commentaryLayout.setVisibility(View.VISIBLE);
                if (entity.getPictures() == null) {
                    holder.picView.removeAllViews();
                } else {
                    holder.picView.getDescriptor().setPictures(entity.getPictures());
                    holder.picView.onDataChanged();
                }
            }else if(mode == MODE_MY_POST) {
                holder.sourceView.setVisibility(View.VISIBLE);
                holder.rewardLayout.setVisibility(View.GONE);
                holder.rightFromCircleView.setVisibility(View.VISIBLE);
                holder.rightFromCircleView.setText(ManhuarenApplication.getInstance().getResources().getString(R.string.str_delete));
                Drawable drawable= ManhuarenApplication.getInstance().getResources().getDrawable(R.mipmap.icon_delete_my_post);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from its intrinsic minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.rightFromCircleView.setCompoundDrawables(drawable,null,null,null);
                holder.rightFromCircleView.setCompoundDrawablePadding((int) ManhuarenApplication.getInstance().
                        getResources().getDimension(R.dimen.space_5));
                holder.centerView.setPadding((int)ManhuarenApplication.getInstance()
                        .getResources().getDimension(R.dimen.space_59),0,0,0);
                holder.picView.setPadding((int)ManhuarenApplication.getInstance()
                        .getResources().getDimension(R.dimen.space_59),0,0,0);
                //attach view
                holder.picView.removeAllViews();
                // The quote box is a new TextView on every bind; the earlier removeAllViews keeps
                // the grid from stacking one per reuse.
                TextView view = new TextView(parent.getContext());
                view.setTextColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_3));
                view.setTextSize(13);
                //手动添加内容
                view.setMaxLines(3);
                view.setEllipsize(TextUtils.TruncateAt.END);
                view.setBackgroundResource(R.mipmap.bg_d_recommend);
                view.setPadding((int)ManhuarenApplication.getInstance().
                        getResources().getDimension(R.dimen.space_10),
                        (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_9),
                        (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_5),
                        (int)ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_9));
                holder.picView.addView(view);

                // When a parent post exists, a mention tag for its author is built as JSON and
                // wrapped in a prefix and suffix that differ for root replies; the span builder
                // renders that, then the parent text is appended in gray. If the tag JSON comes
                // out blank, only the plain parent text is shown.
                if(entity.getParentPostInfo() != null){
                    //组装内容
                    ContentParserBean bean = new ContentParserBean();
                    bean.setType("mention");
                    bean.setUserId(entity.getParentPostInfo().getIntId());
                    bean.setUserName(StringUtils.toNonNullString(entity.getParentPostInfo().getUserName()));
                    bean.setIgnoreAtSymbol(1);
                    if(!StringUtils.isBlank(ContentSpanUtils.toTagJson(bean))){
                        String style = "";
                        if(entity.isRootReply()){
                            style = ManhuarenApplication.getInstance().getResources().getString(R.string.str_self_daily_comment)+
                                    ContentSpanUtils.toTagJson(bean)+
                                    ManhuarenApplication.getInstance().getResources().getString(R.string.str_self_daily_anther);
                        }else{
                            style = ManhuarenApplication.getInstance().getResources().
                                    getString(R.string.str_c_publish_topic_detail_replay)+
                                    ContentSpanUtils.toTagJson(bean)+
                                    ManhuarenApplication.getInstance().getResources().getString(R.string.str_self_daily_comment_anther);
                        }
                        SpannableStringBuilder builder = ContentSpanUtils.buildSpannableWithContext(parent.getContext(),style);
                        builder.append(ContentSpanUtils.linkifyGray(StringUtils.toNonNullString(parentSpannaContent),null));
                        view.setText(builder);
                    }
                    else{
                        view.setText(StringUtils.toNonNullString(parentSpannaContent));
                    }
                    // Tapping the quote opens the source, either the manga detail or the topic
                    // detail, via openSourceDetail.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转
                            openSourceDetail(view,entity);
                        }
                    });
                    view.setOnTouchListener(ContentSpanUtils.createTouchListener());
                }else{
                    // Without a parent post, the quote shows the parent text if there is any;
                    // otherwise it is removed, leaving the grid empty.
                    if(!StringUtils.isBlank(parentSpannaContent.toString())){
                        view.setText(StringUtils.toNonNullString(parentSpannaContent));
                    }else{
                        holder.picView.removeView(view);
                    }
                }

                // In MY_POST the head and name come from the comment's author, replacing whatever
                // the author block above set.
                if(entity.getMyCommentaAuthor() != null){
                    holder.headView.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getMyCommentaAuthor().getAvatar())));
                    holder.nameView.setText(StringUtils.toNonNullString(entity.getMyCommentaAuthor().getUserName()));
                    holder.headView.setUserId(entity.getMyCommentaAuthor().getIntId());
                }else{
                    holder.headView.setImageURI(Uri.parse(""));
                    holder.nameView.setText("");
                    holder.headView.setUserId(-1);
                }

            }

            // Listeners are recreated on every bind so they capture the current parent context;
            // each mode logs its own event, and modes without a branch (e.g. FAVORITE, HISTORY)
            // log nothing.
            holder.picView.setOnClick(new TopicPicView.OnTopicClickListener() {
                @Override
                public void onClick() {
                    if (mode == MODE_CIRCLE) {
                        AnalyticsEvents.trackCircleHotTopicPicShowButton(parent.getContext());
                    }else if(mode == MODE_PUSH){
                        AnalyticsEvents.trackSelfDailyMyTopicPicShowButton(parent.getContext());
                    }else if(mode == MODE_MY_POST){
                        AnalyticsEvents.trackSelfDailyMyCommentPicShowButton(parent.getContext());
                    }else if(mode == MODE_REPLY){
                        AnalyticsEvents.trackSelfDailyMyLikePicShowButton(parent.getContext());
                    } else if(mode == MODE_FEATURED){
                        AnalyticsEvents.trackCircleShowPicButton(parent.getContext());
                    }
                }
            });

            holder.headView.setOnClick(new PostHeadView.HeadClickListener() {
                @Override
                public void onClick() {
                    if (mode == MODE_CIRCLE) {
                        AnalyticsEvents.trackCircleHotTopicHeadButton(parent.getContext());
                    }else if(mode == MODE_PUSH){
                        AnalyticsEvents.trackSelfDailyMyTopicHeadButton(parent.getContext());
                    }else if(mode == MODE_MY_POST){
                        AnalyticsEvents.trackSelfDailyMyCommentHeadButton(parent.getContext());
                    }else if(mode == MODE_REPLY){
                        AnalyticsEvents.trackSelfDailyMyLikeHeadButton(parent.getContext());
                    }else if(mode == MODE_FEATURED){
                        AnalyticsEvents.trackCircleHeadButton(parent.getContext());
                    }
                }
            });

            // Source clicks are tracked for CIRCLE, PUSH, MY_POST and REPLY only; FEATURED hides
            // the source label anyway.
            holder.sourceView.setOnClick(new SourceView.SourceClickListener() {
                @Override
                public void onSourceClicked() {
                    if (mode == MODE_CIRCLE) {
                        AnalyticsEvents.trackCircleHotTopicFromButton(parent.getContext());
                    }else if(mode == MODE_PUSH){
                        AnalyticsEvents.trackSelfDailyMyTopicFromButton(parent.getContext());
                    }else if(mode == MODE_MY_POST){
                        AnalyticsEvents.trackSelfDailyMyCommentFromButton(parent.getContext());
                    }else if(mode == MODE_REPLY){
                        AnalyticsEvents.trackSelfDailyMyLikeFromButton(parent.getContext());
                    }
                }
            });

            // All four views share one listener factory that dispatches on view id, so the ids
            // checked there must match the ids used in PostViewHolder; text taps count as comment
            // clicks.
            holder.praiseLayout.setOnClickListener(createPraiseClickListener(position, holder));
            holder.commentaryLayout.setOnClickListener(createPraiseClickListener(position, holder));
            holder.centerView.setOnClickListener(createPraiseClickListener(position, holder));
            holder.rightFromCircleView.setOnClickListener(createPraiseClickListener(position, holder));

            // Praise styling follows the liked flag: liked rows get the filled icon, praise
            // background and white text, others the outline icon and color_4 text.
            if (!entity.isAlreadyLiked()) {
                holder.praiseLayout.setPadding(10, 0, 0, 0);
                holder.praiseIcon.setImageResource(R.mipmap.icon_praise_off);
                holder.praiseLayout.setBackgroundResource(R.drawable.bg_commentary_btn);
                holder.praiseView.setTextColor(ManhuarenApplication.getInstance().getResources()
                        .getColor(R.color.color_4));
            } else {
                holder.praiseLayout.setPadding(10, 0, 0, 0);
                holder.praiseIcon.setImageResource(R.mipmap.icon_praise_on);
                holder.praiseLayout.setBackgroundResource(R.drawable.bg_praise_btn);
                holder.praiseView.setTextColor(Color.WHITE);
            }
            updatePraiseState(position, holder);
            // User id tags are bound against the name view and the separate tag view for every
            // post row, whatever the mode.
            UserInfoViews.bindTag(entity.getIdTags(), holder.nameView, holder.userTagView);
            // Admin controls exist only in CIRCLE and FEATURED, and show only when the cached
            // profile under "my_material" plus the session user id has isAudit equal to 1.
            if (mode == MODE_CIRCLE || mode == MODE_FEATURED) {
                if(userInfo == null){
                    userInfo = (GetUserInfoBean) ChapterCacheStore.
                            readCacheObject("my_material" + UserSession.getUserIdFromSession());
                }
                if (userInfo != null && userInfo.getIsAudit() == 1) {
                    holder.adminLayout.setVisibility(View.VISIBLE);//显示admin
                    holder.adminMoreView.setVisibility(View.VISIBLE);
                } else {
                    holder.adminLayout.setVisibility(View.GONE);//不显示admin
                    holder.adminMoreView.setVisibility(View.GONE);
                }
                // A missing author is passed to the admin handlers as user id 0 and an empty name.
                final int userId = entity.getAuthor() == null ? 0 : entity.getAuthor().getIntId();
                final String userName = entity.getAuthor() == null ? "" : entity.getAuthor().getNickName();
                // Admin handlers come from the hosting BaseActivity; with any other context the
                // four admin views keep whatever listener they had. Each gets adminCallback, so a
                // completed action removes this entity.
                if (parent.getContext() instanceof BaseActivity) {
                    holder.adminMoreView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerClub(entity.getId(), "", userId, userName,
                            adminCallback, entity));
                    holder.adminDeletePushView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerClub(entity.getId(), "", userId, userName,
                            adminCallback, entity));

                    holder.adminDeleteView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerClub(entity.getId(), "", userId, userName,
                            adminCallback, entity));


                    holder.adminPassView.setOnClickListener(((BaseActivity) parent.getContext()).adminOnClickListenerClub(entity.getId(), "", userId, userName,
                            adminCallback, entity));
                }
            }
        }else if(type == VIEW_TYPE_AD) {
            // The ad descriptor is refilled on every bind and its index reset to 0, so a recycled
            // ad row starts from the first ad of the new item.
            FeedAdDescriptor descriptor = adHolder.adView.getDescriptor();
            descriptor.setAds(entity.getAd().getAds());
            descriptor.setPosition(position);
            descriptor.setCurrentIndex(0);
            // CIRCLE ads show source and hot badges and FEATURED ads show none; in other modes
            // these flags are left as the descriptor already had them.
            if(mode == MODE_CIRCLE){
                descriptor.setShowSource(true);
                descriptor.setShowHot(true);
                descriptor.setShowSupport(false);
                descriptor.setShowWonderful(false);
            }else if(mode == MODE_FEATURED){
                descriptor.setShowSource(false);
                descriptor.setShowHot(false);
                descriptor.setShowSupport(false);
                descriptor.setShowWonderful(false);
            }
            descriptor.setAdTag(mode);

            adHolder.adView.setDescriptor(descriptor);
            adHolder.adView.refresh();
            // The ad view reports its own position on close; that index is removed from the
            // backing list directly and the whole list redrawn.
            adHolder.adView.setCloseAdCallback(new HotTopicAdView.CloseAdCallback() {
                @Override
                public void onAdClosed(int position) {
                    TopicListAdapter.this.getItems2().remove(position);
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    /**
     * Manga sources open DetailActivity with the manga id; other sources open TopicDetailActivity
     * with the source's post id. A null source does nothing.
     */
    private void openSourceDetail(View view,TopicEntity data) {
        if (data.getSourceClubBean() != null) {
            if (data.getSourceClubBean().isManga()) {
                if (data.getSourceClubBean() != null) {
                    Intent intent = new Intent(view.getContext(), DetailActivity.class);
                    intent.putExtra("mangaId", data.getSourceClubBean().getIntMangaId());
                    view.getContext().startActivity(intent);
                }
            } else {
                if (data.getSourceClubBean() != null) {
                    Intent intent = new Intent(view.getContext(), TopicDetailActivity.class);
                    intent.putExtra("topicDetailAtyId", data.getSourceClubBean().getPostId());
                    view.getContext().startActivity(intent);
                }
            }
        }
    }

    /**
     * The position is captured at bind time, but the entity is read again with getItem(position)
     * when the click happens, so it reflects the item at that index then.
     */
    private View.OnClickListener createPraiseClickListener(final int position, final PostViewHolder holder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int id = view.getId();
                if (id == R.id.rl_bottom_commentary || id == R.id.tv_center) {
                    if (listener != null) {
                        listener.onCommentClick(getItem(position));
                    }

                } else if (id == R.id.ib_bottom_praise) {
                    if (listener != null) {
                        if (holder == null) {
                            return;
                        }


                        TopicEntity entity= getItem(position);
                        // The row index is stored on the entity before the callback so the
                        // listener gets it along with the entity.
                        entity.setPosition(position);
                        // Already-liked items trigger a cancel, others a praise; either way the
                        // praise layout is passed so the caller can restyle it after its request.
                        if (getItem(position).isAlreadyLiked()) {
                            listener.onCancelPraise(entity, holder.praiseLayout);
                        } else {
                            listener.onPraise(entity, holder.praiseLayout);
                        }
                    }
                } else if (id == R.id.tv_from_circle) {
                    // The circle screen gets the source's id when it is non-blank, otherwise its
                    // club id; with no source the click does nothing.
                    if (getItem(position).getSourceClubBean() != null) {
                        Intent intent = new Intent(context, CircleContentsActivity.class);
                        if (!StringUtils.isBlank(StringUtils.toNonNullString(getItem(position).getSourceClubBean().getId()))) {
                            intent.putExtra("clubId", StringUtils.toNonNullString(getItem(position).getSourceClubBean().getId()));
                        } else {
                            intent.putExtra("clubId", StringUtils.toNonNullString(getItem(position).getSourceClubBean().getClubId()));
                        }
                        context.startActivity(intent);
                    }
                } else if (id == R.id.tv_right_from_circle) {
                    // In MY_POST this label reads as delete, but it still reports a plain topic
                    // click with the entity and its position.
                    if (listener != null) {
                        listener.onTopicClick(getItem(position), position);
                    }
                }
            }
        };
    }

    /**
     * Holds the single ad view of the ad row layout.
     */
    private class HotAdViewHolder {
        private HotTopicAdView adView;

        public HotAdViewHolder(View view){
            adView = (HotTopicAdView) view.findViewById(R.id.adview);
        }
    }

    /**
     * Looks up every post-row view once per inflated row; the admin labels are underlined here,
     * and anti-aliasing is set again afterwards because setFlags replaces all the paint's flags.
     */
    private class PostViewHolder {
        private PostHeadView headView;//头像
        private SourceView sourceView;
        private TextView rightFromCircleView;//删除当前的动态
        private LinearLayout rewardLayout;
        private ImageView wonderfulIcon;
        private ImageView supportIcon;
        private ImageView hotIcon;
        private TextView centerView;
        private RelativeLayout commentaryLayout;
        private TextView commentaryView;
        private TopicPicView picView;
        private RelativeLayout praiseLayout;
        private ImageView praiseIcon;
        private TextView praiseView;
        private TextView nameView;
        private TextView timeView;
        private View dividerView;
        private RelativeLayout topLayout;
        private TextView userTagView;

        private LinearLayout adminLayout;
        private TextView adminDeleteView;
        private TextView adminDeletePushView;
        private TextView adminPassView;
        private TextView adminMoreView;

        public PostViewHolder(View view) {
            headView = (PostHeadView) view.findViewById(R.id.iv_left_head);
            nameView = (TextView) view.findViewById(R.id.tv_left_name);
            timeView = (TextView) view.findViewById(R.id.tv_left_time);
            sourceView = (SourceView) view.findViewById(R.id.tv_from_circle);
            rightFromCircleView = (TextView) view.findViewById(R.id.tv_right_from_circle);//delete
            rewardLayout = (LinearLayout) view.findViewById(R.id.ll_right_post_reward);
            wonderfulIcon = (ImageView) view.findViewById(R.id.iv_right_wonderful);//精华
            supportIcon = (ImageView) view.findViewById(R.id.iv_right_support);//置顶
            hotIcon = (ImageView) view.findViewById(R.id.iv_right_hot);//热门
            centerView = (TextView) view.findViewById(R.id.tv_center);//内容
            commentaryLayout = (RelativeLayout) view.findViewById(R.id.rl_bottom_commentary);
            commentaryView = (TextView) view.findViewById(R.id.tv_bottom_commentary);
            picView = (TopicPicView) view.findViewById(R.id.ll_center);
            praiseLayout = (RelativeLayout) view.findViewById(R.id.ib_bottom_praise);
            praiseIcon = (ImageView) view.findViewById(R.id.iv_bottom_praise);
            praiseView = (TextView) view.findViewById(R.id.tv_bottom_praise);
            topLayout = (RelativeLayout) view.findViewById(R.id.lv_top_topic_item);
            dividerView = view.findViewById(R.id.v_line);
            userTagView= (TextView) view.findViewById(R.id.tv_user_tag);

            adminLayout= (LinearLayout) view.findViewById(R.id.ll_admin);//admin
            adminDeleteView= (TextView) view.findViewById(R.id.tv_admin_del);
            adminDeletePushView= (TextView) view.findViewById(R.id.tv_admin_del_push);
            adminPassView= (TextView) view.findViewById(R.id.tv_admin_pass);//通过
            adminMoreView= (TextView) view.findViewById(R.id.tv_admin_more_op);

            //添加下划线
            adminDeleteView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminDeleteView.getPaint().setAntiAlias(true);
            adminDeletePushView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminDeletePushView.getPaint().setAntiAlias(true);
            adminPassView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminPassView.getPaint().setAntiAlias(true);
            adminMoreView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            adminMoreView.getPaint().setAntiAlias(true);
        }
    }

    /**
     * ListView keeps a separate reuse pool per type and needs every value from getItemViewType to
     * be below this count; the types used are 0 and 1.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * An empty list reports the post type without touching getItem; otherwise the entity's own
     * view type is used, and only 0 and 1 have a branch in getItemView.
     */
    @Override
    public int getItemViewType(int position) {
        if(StringUtils.isListEmpty(getItems2())){
            return VIEW_TYPE_POST;
        }else{
            return getItem(position).getViewType();
        }
    }

    /**
     * Applies the praise styling again from the current item's liked flag; it returns early when
     * no holder is given.
     */
    private void updatePraiseState(final int position, final PostViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (getItem(position).isAlreadyLiked()) {
            //点赞
            holder.praiseLayout.setPadding(10, 0, 0, 0);
            holder.praiseIcon.setImageResource(R.mipmap.icon_praise_on);
            holder.praiseLayout.setBackgroundResource(R.drawable.bg_praise_btn);
            holder.praiseView.setTextColor(Color.WHITE);
        } else {
            holder.praiseLayout.setPadding(10, 0, 0, 0);
            holder.praiseIcon.setImageResource(R.mipmap.icon_praise_off);
            holder.praiseLayout.setBackgroundResource(R.drawable.bg_commentary_btn);
            holder.praiseView.setTextColor(ManhuarenApplication.getInstance().getResources()
                    .getColor(R.color.color_4));
        }
    }
}
