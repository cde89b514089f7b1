/*
 * Turns a mixed list of profile-page items into reusable list rows: section titles, club cards,
 * post entries, and manga read or collect actions. getItemViewType reads each item's layout type,
 * and getItemView inflates the matching layout once per recycled view, keeps a holder in the
 * view's tag, and then binds the item. One shared View.OnClickListener is attached to join
 * buttons, comment areas, manga cards and read buttons, with each view's tag carrying the data
 * object it acts on. Praise taps go to a separate PostActionListener instead. Both listeners are
 * read at bind time, so they have to be set before rows are drawn.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.ContentSpanUtils;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.UserInfoViews;
import com.soltetia.cartoon.common.view.TopicPicView;
import com.soltetia.cartoon.common.view.subview.PostHeadView;
import com.soltetia.cartoon.common.view.subview.SourceView;
import com.soltetia.cartoon.config.NightModeUtils;
import com.soltetia.cartoon.entity.MangaActionEntity;
import com.soltetia.cartoon.entity.OtherHomeEntity;
import com.soltetia.cartoon.entity.PostActionEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.UserSession;

public class OtherHomeAdapter extends BaseListAdapter<OtherHomeEntity>  {
    /**
     * The four layout types must match the values that OtherHomeEntity.getAdapterLayoutType
     * returns. They must also stay within 0..getViewTypeCount()-1, because ListView keeps one
     * recycle pool per type index.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_DYNAMIC = 2;
    public static final int TYPE_MANGA = 3;
    /**
     * This one listener serves several views, so it tells them apart by view and tag. The join
     * button is tagged with the club entity, the comment layout with the PostActionEntity, and the
     * manga card and read button with the manga info.
     */
    private View.OnClickListener clickListener;
    /**
     * Receives praise and unpraise taps for post rows. When it is null, praise taps do nothing.
     */
    private PostActionListener postActionListener;

    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE_ constants. ListView sizes its recycler by this count and
        // only hands a recycled view back for the same type index.
        return 4;
    }

    @Override
    protected View getItemView(final int position, View convertView, final ViewGroup parent) {
        final OtherHomeEntity entity = getItem(position);
        // Only the holder for this row's type is filled in below. The others stay null and are
        // never read.
        ViewHolder viewHolder = null;
        TitleHolder titleHolder = null;
        CircleHolder circleHolder = null;
        PostHolder postHolder = null;
        MangaHolder mangaHolder = null;
        final int type = getItemViewType(position);
        // Rows are inflated with a null root and never attached here, so the layout root's own
        // layout_* attributes are not applied when the view is created.
        if (convertView == null) {
            switch (type) {
                case TYPE_TITLE:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_title_otherhome, null);
                    titleHolder = new TitleHolder(convertView);
                    convertView.setTag(titleHolder);
                    break;

                case TYPE_CIRCLE:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_circle_otherhome, null);
                    circleHolder = new CircleHolder(convertView);
                    convertView.setTag(circleHolder);
                    break;

                case TYPE_DYNAMIC:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_homepage_dynamic_item, null);
                    postHolder = new PostHolder(convertView);
                    convertView.setTag(postHolder);
                    break;

                case TYPE_MANGA:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_other_people_home_manga, null);
                    mangaHolder = new MangaHolder(convertView);
                    convertView.setTag(mangaHolder);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_TITLE:
                    titleHolder = (TitleHolder) convertView.getTag();
                    break;

                case TYPE_CIRCLE:
                    circleHolder = (CircleHolder) convertView.getTag();
                    break;

                case TYPE_DYNAMIC:
                    postHolder = (PostHolder) convertView.getTag();
                    break;

                case TYPE_MANGA:
                    mangaHolder = (MangaHolder) convertView.getTag();
                    break;
            }
        }
        //绑定数据
        switch (type) {
            case TYPE_TITLE:
                titleHolder.titleText.setText(StringUtils.toNonNullString(entity.getTitle()));
                break;

            case TYPE_CIRCLE:
                // Recycled rows keep the visibilities of their last item, so all three dividers
                // are reset before this item picks its own. If the club entity is null, only this
                // reset is applied to the row.
                circleHolder.lineAll.setVisibility(View.GONE);
                circleHolder.lineHalf.setVisibility(View.GONE);
                circleHolder.lineBottom.setVisibility(View.INVISIBLE);
                if (entity.getClubsResultEntity() != null) {
                    NightModeUtils.applyNightAlpha(parent.getContext(),circleHolder.cover);
                    circleHolder.cover.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getClubsResultEntity().getCover())));
                    circleHolder.circleName.setText(StringUtils.toNonNullString(entity.getClubsResultEntity().getName()));
                    circleHolder.content.setText(StringUtils.toNonNullString(entity.getClubsResultEntity().getIntroduction()));

                    // The join button's tag carries the club entity, so the shared click listener
                    // can tell which club was tapped and whether it is already joined.
                    circleHolder.joinButton.setTag(entity.getClubsResultEntity());
                    circleHolder.joinButton.setOnClickListener(clickListener);

                    // A joined club shows the exit label with color_8 and the "on" icon. Any other
                    // club shows the join label with color_front11 and the "off" icon.
                    if (entity.getClubsResultEntity().isAlreadyJoined()) {
                        circleHolder.joinButton.setText(parent.getContext().getString(R.string.str_exit));
                        circleHolder.joinButton.setTextColor(parent.getContext().getResources().getColor(R.color.color_8));
                        Drawable drawable =  null;
                        // The getDrawable overload that takes a Theme exists only from API 21.
                        // Older devices use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            drawable = parent.getContext().getResources().getDrawable(R.mipmap.icon_circle_addend_on,parent.getContext().getTheme());
                        }else {
                            drawable = parent.getContext().getResources().getDrawable(R.mipmap.icon_circle_addend_on);
                        }
                        // setCompoundDrawables draws using the drawable's current bounds, unlike
                        // the WithIntrinsicBounds variant. Without these bounds the icon would
                        // have zero size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        circleHolder.joinButton.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        circleHolder.joinButton.setText(parent.getContext().getString(R.string.str_join));
                        circleHolder.joinButton.setTextColor(parent.getContext().getResources().getColor(R.color.color_front11));
                        Drawable drawable = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            drawable = parent.getContext().getResources().getDrawable(R.mipmap.icon_circle_addend_off,parent.getContext().getTheme());
                        }else {
                            drawable = parent.getContext().getResources().getDrawable(R.mipmap.icon_circle_addend_off);
                        }
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        circleHolder.joinButton.setCompoundDrawables(drawable, null, null, null);
                    }
                    //设置线条
                    if (entity.getLineSwitch() == -1) {
                        circleHolder.lineAll.setVisibility(View.VISIBLE);
                    } else {
                        if(entity.getLineSwitch() == 1){
                            circleHolder.lineHalf.setVisibility(View.VISIBLE);
                            circleHolder.lineBottom.setVisibility(View.VISIBLE);
                        }else{
                            circleHolder.lineHalf.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;

            case TYPE_DYNAMIC:
                postHolder.lineAll.setVisibility(View.GONE);
                postHolder.lineHalf.setVisibility(View.GONE);
                postHolder.lineBottom.setVisibility(View.INVISIBLE);
                // The praise layout's tag is the row position and the comment layout's tag is the
                // PostActionEntity. That entity may be null, in which case the comment listener
                // receives a null tag.
                postHolder.praiseLayout.setTag(position);
                postHolder.commentLayout.setTag(entity.getPostAction());

                // The listener captures these final locals. A tap therefore reports the entity,
                // position and praise view from the most recent bind, and each rebind replaces the
                // listener.
                final RelativeLayout praiseView = postHolder.praiseLayout;
                postHolder.praiseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap is ignored when there is no listener or no post info. The
                        // adapter does not flip isAlreadyLiked itself; the row only changes when
                        // bindPraise runs again on the updated entity.
                        if (postActionListener != null && entity.getPostAction() != null && entity.getPostAction().getPostInfo() != null) {
                            if (entity.getPostAction().getPostInfo().isAlreadyLiked()) {
                                postActionListener.onUnpraise(entity.getPostAction(), position, praiseView);
                            } else {
                                postActionListener.onPraise(entity.getPostAction(), position, praiseView);
                            }
                        }
                    }
                });
                postHolder.commentLayout.setOnClickListener(clickListener);
                if (entity.getPostAction() != null) {
                    // With an author, this binds the name, avatar and user id, records analytics
                    // on a head tap, and lets UserInfoViews fill the tag. Without an author, only
                    // the tag is hidden here.
                    if(entity.getPostAction().getAuthor() != null) {
                        postHolder.authorName.setText(entity.getPostAction().getAuthor().getNickName());
                        NightModeUtils.applyNightAlpha(parent.getContext(),postHolder.authorHead);
                        postHolder.authorHead.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getPostAction().getAuthor().getAvatar())));
                        postHolder.authorHead.setUserId(entity.getPostAction().getAuthor().getIntId());
                        postHolder.authorHead.setOnClick(new PostHeadView.HeadClickListener() {
                            @Override
                            public void onClick() {
                                AnalyticsEvents.trackOtherHomeStateHeadButton(parent.getContext());
                            }
                        });

                        UserInfoViews.bindUserTag(entity.getPostAction().getAuthor().getIdTags(), postHolder.authorName, postHolder.userTag);
                    }else{
                        postHolder.userTag.setVisibility(View.GONE);
                    }

                    // A post from a club shows the "from" label followed by the club name, and the
                    // club id is handed to SourceView. Otherwise SourceView becomes INVISIBLE,
                    // which keeps its space in the layout, unlike GONE.
                    if (entity.getPostAction().getPostInfo()!= null && entity.getPostAction().getPostInfo().getSourceClubBean() != null) {
                        postHolder.sourceView.setVisibility(View.VISIBLE);
                        postHolder.sourceView.setText(parent.getContext().getString(R.string.str_from) + StringUtils.toNonNullString(entity.getPostAction().getPostInfo().getSourceClubBean().getName()));
                        postHolder.sourceView.setClubId(entity.getPostAction().getPostInfo().getSourceClubBean().getId());
                        postHolder.sourceView.setOnClick(new SourceView.SourceClickListener() {
                            @Override
                            public void onSourceClicked() {
                                AnalyticsEvents.trackOtherHomeStateFromButton(parent.getContext());
                            }
                        });
                    }
                    else {
                        postHolder.sourceView.setVisibility(View.INVISIBLE);
                    }

                    if (entity.getPostAction().getPostInfo() != null) {
                        // The content is built as a spannable, capped at two lines with an
                        // ellipsis at the end, and given the touch listener from ContentSpanUtils.
                        // valueOf("END") resolves to TruncateAt.END.
                        postHolder.contentText.setText(ContentSpanUtils.buildSpannableWithContext(parent.getContext(),
                                StringUtils.toNonNullString(entity.getPostAction().getPostInfo().getContent())));
                        postHolder.contentText.setMaxLines(2);
                        postHolder.contentText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                        postHolder.contentText.setOnTouchListener(ContentSpanUtils.createTouchListener());
                        postHolder.postTime.setText(DateUtils2.formatRelativeTime(entity.getPostAction().getPostInfo().getPostTime()));
                        // Zero replies show a placeholder string instead of "0". Any other count
                        // goes through StringUtils.formatCount.
                        if (entity.getPostAction().getPostInfo().getReplyTotal() == 0) {
                            postHolder.commentText.setText(ManhuarenApplication.getInstance().getString(R.string.str_no_commen_title));
                        } else {
                            postHolder.commentText.setText(StringUtils.formatCount(entity.getPostAction().getPostInfo().getReplyTotal()));
                        }

                        // An empty picture list hides the grid. Otherwise the pictures are set on
                        // the descriptor before onDataChanged, so the view rebuilds from the new
                        // list rather than the recycled one.
                        if (StringUtils.isListEmpty(entity.getPostAction().getPostInfo().getPictures())) {
                            postHolder.picView.setVisibility(View.GONE);
                        } else {
                            postHolder.picView.setVisibility(View.VISIBLE);
                            postHolder.picView.getDescriptor().setPictures(entity.getPostAction().getPostInfo().getPictures());
                            postHolder.picView.onDataChanged();
                            postHolder.picView.setOnClick(new TopicPicView.OnTopicClickListener() {
                                @Override
                                public void onClick() {
                                    AnalyticsEvents.trackOtherHomeStateShowPicButton(parent.getContext());
                                }
                            });
                        }

                        bindPraise(parent.getContext(), postHolder, entity.getPostAction());
                    }
                    //设置线条
                    if (entity.getLineSwitch() == -1) {
                        postHolder.lineAll.setVisibility(View.VISIBLE);
                    } else {
                        if(position == getCount() -1){
                            postHolder.lineHalf.setVisibility(View.VISIBLE);
                            postHolder.lineBottom.setVisibility(View.VISIBLE);
                        }else{
                            postHolder.lineHalf.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case TYPE_MANGA:
                // The entity's own type chooses the action. 2 binds the read action with the
                // chapter label, 1 binds the collect action, and any other value skips
                // bindMangaAction altogether, including its divider reset.
                if (entity.getType() == 2) {
                    //绑定一条看过漫画的数据
                    bindMangaAction(parent.getContext(), mangaHolder, entity.getReadMangaAction(), entity.getType());
                } else if (entity.getType() == 1) {
                    //绑定一条收藏漫画的数据
                    bindMangaAction(parent.getContext(), mangaHolder, entity.getSaveMangaAction(), entity.getType());

                }
                // A lineSwitch of -1 shows the full divider and 0 the half divider; other values
                // add nothing. The last-row check then adds the half and bottom lines on top of
                // that choice, so -1 on the last row shows both lineAll and lineHalf.
                if (entity.getLineSwitch() == -1) {
                    mangaHolder.lineAll.setVisibility(View.VISIBLE);
                } else {
                    if(entity.getLineSwitch() == 0){
                        mangaHolder.lineHalf.setVisibility(View.VISIBLE);
                    }
                }
                if(position == getCount() -1){
                    mangaHolder.lineHalf.setVisibility(View.VISIBLE);
                    mangaHolder.lineBottom.setVisibility(View.VISIBLE);
                }
                break;
        }

        return convertView;
    }

    @Override
    protected void notifyEndReached() {
        // The current item count is passed as the offset for the next page, so 20 loaded items
        // request loading from 20. Nothing happens when no load-more listener is set.
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(getCount());
        }
    }

    @Override
    public int getItemViewType(int position) {
        OtherHomeEntity entity = getItem(position);
        // The type comes from the data, not the position, so each entity decides its own layout.
        // The value must lie in 0..3.
        return entity.getAdapterLayoutType();
    }

    public void setClickListener(View.OnClickListener click) {
        clickListener = click;
    }

    public void setPostActionListener(PostActionListener click) {
        postActionListener = click;
    }

    /**
     * Returns without changes when the holder, the entity or its post info is null. Being public,
     * it can be called again to refresh a row's praise area after the liked state or count
     * changes.
     */
    public void bindPraise(Context context, PostHolder holder, PostActionEntity entity) {
        if (holder == null || entity == null || entity.getPostInfo() == null) {
            return;
        }
        // Both states apply the same 10-pixel left padding. An unliked post gets the off icon, the
        // comment-style background and color_4 text; a liked post gets the on icon, the praise
        // background and white text.
        if (!entity.getPostInfo().isAlreadyLiked()) {
            //未点赞
            holder.praiseLayout.setPadding(10, 0, 0, 0);
            holder.praiseIcon.setImageResource(R.mipmap.icon_praise_off);
            holder.praiseLayout.setBackgroundResource(R.drawable.bg_commentary_btn);
            holder.praiseText.setTextColor(context.getResources().getColor(R.color.color_4));
        } else {
            holder.praiseLayout.setPadding(10, 0, 0, 0);
            //已点赞
            holder.praiseIcon.setImageResource(R.mipmap.icon_praise_on);
            holder.praiseLayout.setBackgroundResource(R.drawable.bg_praise_btn);
            holder.praiseText.setTextColor(Color.WHITE);
        }
        // Zero likes show the str_nice label instead of a number. Other totals are formatted, for
        // example through StringUtils.formatCount for large counts.
        if (entity.getPostInfo().getLikeTotal() == 0) {
            holder.praiseText.setText(ManhuarenApplication.getInstance().getString(R.string.str_nice));
        } else {
            holder.praiseText.setText(StringUtils.formatCount(entity.getPostInfo().getLikeTotal()));
        }
    }

    /**
     * Each holder caches findViewById results once per inflated view and is stored in that view's
     * tag.
     */
    public class TitleHolder {
        private TextView titleText;

        public TitleHolder(View v) {
            titleText = (TextView) v.findViewById(R.id.tv_title);
        }
    }

    public class CircleHolder {
        private View lineAll;
        private View lineHalf;
        private SimpleDraweeView cover;
        private TextView circleName;
        private TextView content;
        private TextView joinButton;
        private View lineBottom;

        public CircleHolder(View v) {
            lineAll = v.findViewById(R.id.line_all);
            lineHalf = v.findViewById(R.id.line_half);
            cover = (SimpleDraweeView) v.findViewById(R.id.iv_head);
            circleName = (TextView) v.findViewById(R.id.tv_circle_name);
            content = (TextView) v.findViewById(R.id.tv_content);
            joinButton = (TextView) v.findViewById(R.id.tv_join);
            lineBottom = v.findViewById(R.id.line_bottom);
        }
    }

    /**
     * The constructor hides rightFromCircle and shows sourceView once, when the holder is created.
     * After that, each bind only toggles sourceView between VISIBLE and INVISIBLE.
     */
    public class PostHolder {
        private View lineAll;
        private View lineHalf;
        private PostHeadView authorHead;
        private TextView authorName, postTime;
        private TextView contentText;
        private TextView rightFromCircle;
        private SourceView sourceView;
        private TopicPicView picView;
        private RelativeLayout praiseLayout;
        private RelativeLayout commentLayout;
        private TextView praiseText, commentText;
        private ImageView praiseIcon;
        private View lineBottom;
        private TextView userTag;

        public PostHolder(View v) {
            lineAll = v.findViewById(R.id.line_all);
            lineHalf = v.findViewById(R.id.line_half);
            authorHead = (PostHeadView) v.findViewById(R.id.iv_head);
            authorName = (TextView) v.findViewById(R.id.tv_left_name);
            postTime = (TextView) v.findViewById(R.id.tv_left_time);
            rightFromCircle = (TextView) v.findViewById(R.id.tv_right_from_circle);
            sourceView = (SourceView) v.findViewById(R.id.tv_from_circle);
            contentText = (TextView) v.findViewById(R.id.tv_center);
            picView = (TopicPicView) v.findViewById(R.id.ll_center);
            praiseLayout = (RelativeLayout) v.findViewById(R.id.ib_bottom_praise);
            commentLayout = (RelativeLayout) v.findViewById(R.id.ib_bottom_commentary);
            lineBottom = v.findViewById(R.id.line_bottom);
            praiseText = (TextView) v.findViewById(R.id.tv_bottom_praise);
            commentText = (TextView) v.findViewById(R.id.tv_bottom_commentary);
            praiseIcon = (ImageView) v.findViewById(R.id.iv_bottom_praise);

            rightFromCircle.setVisibility(View.GONE);
            sourceView.setVisibility(View.VISIBLE);
            userTag = (TextView)v.findViewById(R.id.tv_user_tag);
        }
    }

    /**
     * rightFromCircle is hidden once at construction and never rebound. topicLayout is the only
     * view whose layout params bindMangaAction replaces.
     */
    public class MangaHolder {
        private RelativeLayout topicLayout;
        private View mangaInfoView;
        private View lineAll;
        private View lineHalf;
        private PostHeadView authorHead;
        private TextView authorName, authorTime;
        private TextView rightFromCircle;
        private TextView centerText;
        private View lineBottom;
        private SimpleDraweeView mangaCover;
        private TextView mangaName;
        private TextView mangaHot, mangaAuthor, mangaType;
        private ImageView readButton;
        private ImageView overMark;
        private TextView userTag;

        public MangaHolder(View v) {
            topicLayout = (RelativeLayout) v.findViewById(R.id.lv_top_topic_item);
            mangaInfoView = v.findViewById(R.id.ic_manga_info);
            lineAll = v.findViewById(R.id.line_all);
            lineHalf = v.findViewById(R.id.line_half);
            authorHead = (PostHeadView) v.findViewById(R.id.iv_head);
            authorName = (TextView) v.findViewById(R.id.tv_left_name);
            authorTime = (TextView) v.findViewById(R.id.tv_left_time);
            rightFromCircle = (TextView) v.findViewById(R.id.tv_right_from_circle);
            centerText = (TextView) v.findViewById(R.id.tv_center);
            lineBottom = v.findViewById(R.id.line_bottom);

            rightFromCircle.setVisibility(View.GONE);

            mangaCover = (SimpleDraweeView) v.findViewById(R.id.iv_manga_cover);
            mangaName = (TextView) v.findViewById(R.id.tv_manga_name);
            mangaHot = (TextView) v.findViewById(R.id.tv_manga_hot);
            mangaAuthor = (TextView) v.findViewById(R.id.tv_manga_author);
            mangaType = (TextView) v.findViewById(R.id.tv_manga_type);
            readButton = (ImageView) v.findViewById(R.id.iv_read_btn);
            overMark = (ImageView) v.findViewById(R.id.iv_is_over);
            userTag = (TextView)v.findViewById(R.id.tv_user_tag);
        }
    }

    /**
     * A null action leaves the row untouched, without even the divider reset. Otherwise the
     * dividers are reset for getItemView to set again after this returns.
     */
    private void bindMangaAction(final Context context, MangaHolder holder, MangaActionEntity entity, int type) {
        if (entity == null) {
            return;
        }
        holder.lineAll.setVisibility(View.GONE);
        holder.lineHalf.setVisibility(View.GONE);
        holder.lineBottom.setVisibility(View.INVISIBLE);
        if (entity.getMangaInfo() != null) {
            // A blank manga id collapses topicLayout to a 1-pixel-high GONE view and stops
            // binding. When a later item with a real id lands on that recycled row, the GONE check
            // restores WRAP_CONTENT height and visibility. If the manga info itself is null, the
            // row is not collapsed and the manga card part is skipped further down.
            if (StringUtils.isBlank(entity.getMangaInfo().getId())) {
                holder.topicLayout.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                holder.topicLayout.setVisibility(View.GONE);
                return;
            } else {
                if (holder.topicLayout.getVisibility() == View.GONE) {
                    holder.topicLayout.setVisibility(View.VISIBLE);
                    holder.topicLayout.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
        // Night-mode alpha is applied to the avatar whether or not an author is present.
        NightModeUtils.applyNightAlpha(context,holder.authorHead);
        if(entity.getAuthor() != null) {
            holder.authorName.setText(entity.getAuthor().getNickName());
            holder.authorHead.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getAuthor().getAvatar())));
            holder.authorHead.setUserId(entity.getAuthor().getIntId());
            holder.authorHead.setOnClick(new PostHeadView.HeadClickListener() {
                @Override
                public void onClick() {
                    AnalyticsEvents.trackOtherHomeStateHeadButton(context);
                }
            });
            UserInfoViews.bindUserTag(entity.getAuthor().getIdTags(),holder.authorName,holder.userTag);
        }
        else{
            // Without an author, the name, avatar, user id (-1) and tag are all cleared, so a
            // recycled row does not keep showing the previous author.
            holder.authorName.setText("");
            holder.authorHead.setImageURI(Uri.parse(""));
            holder.authorHead.setUserId(-1);
            holder.userTag.setVisibility(View.GONE);
        }
        holder.authorTime.setText(DateUtils2.formatRelativeTime(entity.getActionTime()));

        // Type 2 shows the looking label in color_4 followed by the chapter name.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended chapter text outside the colored span. Type
        // 1 shows only the collect label.
        if (type == 2) {
            //设置中间脸色文字
            String firstText = ManhuarenApplication.getInstance().getString(R.string.str_fc_looking);
            SpannableStringBuilder builder = new SpannableStringBuilder(firstText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_4));
            builder.setSpan(colorSpan, 0, firstText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(StringUtils.toNonNullString(entity.getChapterName()));
            holder.centerText.setText(builder);
        } else if (type == 1) {
            holder.centerText.setText(ManhuarenApplication.getInstance().getString(R.string.str_fc_collect));
        }

        //bind漫画
        if (entity.getMangaInfo() != null) {
            holder.mangaCover.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getMangaInfo().getLogo())));

            holder.mangaName.setText(StringUtils.toNonNullString(entity.getMangaInfo().getName()));
            // A click total of zero or less shows the placeholder label. Positive totals are
            // formatted.
            if (entity.getMangaInfo().getClickTotal() > 0) {
                holder.mangaHot.setText(StringUtils.formatCount(entity.getMangaInfo().getClickTotal()));
            } else {
                holder.mangaHot.setText(ManhuarenApplication.getInstance().getString(R.string.str_click_count));
            }

            holder.mangaType.setText(StringUtils.toNonNullString(entity.getMangaInfo().getTypes()));
            holder.mangaAuthor.setText(StringUtils.toNonNullString(entity.getMangaInfo().getAuthor()));
            // The card and the read button share the click listener and both carry the manga info
            // as their tag. That includes the read-progress fields cached on it below.
            holder.mangaInfoView.setOnClickListener(clickListener);
            holder.mangaInfoView.setTag(entity.getMangaInfo());
            holder.readButton.setOnClickListener(clickListener);
            holder.readButton.setTag(entity.getMangaInfo());
            //默认初始化状态
            holder.readButton.setImageResource(R.mipmap.icon_friend_read);
            //设置是否看过本漫画
            if (entity.getMangaInfo().getIsRead() == -1) {
                ReadhistoryInfoEntity readEntity = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), entity.getMangaInfo().getIntId());
                if (readEntity != null) {
                    holder.readButton.setImageResource(R.mipmap.icon_friend_read_goon);
                    entity.getMangaInfo().setIsRead(1);
                    entity.getMangaInfo().setReadSectionAppPage(readEntity.getSectionApppage());
                    entity.getMangaInfo().setReadSectionPage(readEntity.getSectionPage());
                    entity.getMangaInfo().setSectionId(readEntity.getSectionId());
                } else {
                    entity.getMangaInfo().setIsRead(0);
                }
            } else if (entity.getMangaInfo().getIsRead() == 0) {
                holder.readButton.setImageResource(R.mipmap.icon_friend_read);
            } else if (entity.getMangaInfo().getIsRead() == 1) {
                holder.readButton.setImageResource(R.mipmap.icon_friend_read_goon);
            }

            // Recycled rows need an explicit GONE here, because finished and unfinished manga
            // share the same view.
            holder.overMark.setVisibility(entity.getMangaInfo().isOver() ? View.VISIBLE : View.GONE);

        }


    }

    /**
     * The callbacks receive the post, its adapter position and the tapped praise layout.
     * onUnpraise is chosen when the post is already liked, onPraise otherwise.
     */
    public interface PostActionListener {
        void onPraise(PostActionEntity entity, int actionPosition, RelativeLayout clickView);

        void onUnpraise(PostActionEntity entity, int actionPosition, RelativeLayout clickView);
    }
}
