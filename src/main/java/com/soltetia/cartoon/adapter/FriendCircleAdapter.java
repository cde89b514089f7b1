/*
 * Feeds a friend-circle list by mapping each entity's numeric type to one of two row layouts. Type
 * 0 becomes a hot post row, types 1 and 2 become a followed user's manga action row, and any other
 * type gets an empty view. getItemView inflates a row or reuses one, takes its holder from the
 * view tag, then hands off to bindPostItem or bindMangaItem. Taps are routed to two listeners set
 * from outside: clickListener receives the manga info, read button and comment area, each tagged
 * with its entity, while CircleActionListener receives like and unlike requests.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.soltetia.cartoon.entity.FriendCircleEntity;
import com.soltetia.cartoon.entity.MangaActionEntity;
import com.soltetia.cartoon.entity.PostActionEntity;
import com.soltetia.cartoon.entity.ReadhistoryInfoEntity;
import com.soltetia.cartoon.module.save.ReadHistoryStore;
import com.soltetia.cartoon.module.save.UserSession;

//朋友圈
public class FriendCircleAdapter extends BaseListAdapter<FriendCircleEntity> {

    /**
     * These constants serve both as labels and as view type indices, so they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    public static final int TYPE_HOT = 0;//热门
    public static final int TYPE_FRIEND = 1;//关注的人的动态（阅读、收藏）
    private CircleActionListener listener;
    private View.OnClickListener clickListener = null;

    @Override
    public int getViewTypeCount() {
        // The count covers TYPE_HOT and TYPE_FRIEND only; rows that return IGNORE_ITEM_VIEW_TYPE
        // are not part of it.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Entity type 0 maps to TYPE_HOT, while both 1 and 2 map to TYPE_FRIEND because they share
        // a layout. An entity of type 3, for example, returns IGNORE_ITEM_VIEW_TYPE.
        int type = getItem(position).getType();
        if (type == 0) {
            return TYPE_HOT;
        } else if (type == 2 || type == 1) {
            return TYPE_FRIEND;
        } else {
            return IGNORE_ITEM_VIEW_TYPE;
        }
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        MangaViewHolder mangaHolder = null;
        PostViewHolder postHolder = null;
        int viewType = getItemViewType(position);
        FriendCircleEntity entity = getItem(position);

        // A new row gets its holder created and stored as the view tag. A recycled row has that
        // tag cast back, which depends on the list handing back a view inflated for the same view
        // type.
        if (convertView == null) {
            if (viewType == TYPE_HOT) {

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_circle_hot_post, null);
                postHolder = new PostViewHolder(v);
                v.setTag(postHolder);
                convertView = v;

            } else if (viewType == TYPE_FRIEND) {

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_friend_circle_item, null);
                mangaHolder = new MangaViewHolder(convertView);
                convertView.setTag(mangaHolder);
            } else {
                // An unknown type gets a bare View with no holder, and the bind step below skips
                // it because viewType matches neither branch.
                convertView = new View(parent.getContext());
            }
        } else {
            if (viewType == TYPE_HOT) {
                postHolder = (PostViewHolder) convertView.getTag();

            } else if (viewType == TYPE_FRIEND) {
                mangaHolder = (MangaViewHolder) convertView.getTag();

            }
        }

        if (viewType == TYPE_HOT) {
            bindPostItem(parent.getContext(), postHolder, entity, position);

        } else if (viewType == TYPE_FRIEND) {
            // Type 2 binds the reading action and type 1 binds the saved action. The type is
            // passed on so bindMangaItem can choose the center text.
            if (entity.getType() == 2) {

                bindMangaItem(mangaHolder, entity.getReadMangaAction(), entity.getType(),parent.getContext());
            } else if (entity.getType() == 1) {

                bindMangaItem(mangaHolder, entity.getSaveMangaAction(), entity.getType(),parent.getContext());
            }
        }

        return convertView;
    }

    /**
     * Caches the child views of a friend action row so a recycled row is rebound without repeating
     * findViewById.
     */
    private class MangaViewHolder {

        private RelativeLayout topLayout;
        private View mangaInfoView;
        private PostHeadView head;
        private TextView nameText;
        private TextView timeText;
        private TextView levelText;
        private TextView centerText;
        private SimpleDraweeView cover;
        private TextView mangaName;
        private TextView hotText;
        private TextView authorText;
        private TextView typeText;
        private ImageView readButton;
        private ImageView overIcon;
        private TextView userTag;

        public MangaViewHolder(View v) {
            topLayout = (RelativeLayout) v.findViewById(R.id.lv_top_topic_item);
            mangaInfoView = v.findViewById(R.id.ic_manga_info);
            head = (PostHeadView) v.findViewById(R.id.iv_left_head);
            nameText = (TextView) v.findViewById(R.id.tv_left_name);
            timeText = (TextView) v.findViewById(R.id.tv_left_time);
            levelText = (TextView) v.findViewById(R.id.tv_left_lv);
            centerText = (TextView) v.findViewById(R.id.tv_center);
            cover = (SimpleDraweeView) v.findViewById(R.id.iv_manga_cover);
            mangaName = (TextView) v.findViewById(R.id.tv_manga_name);
            hotText = (TextView) v.findViewById(R.id.tv_manga_hot);
            authorText = (TextView) v.findViewById(R.id.tv_manga_author);
            typeText = (TextView) v.findViewById(R.id.tv_manga_type);
            readButton = (ImageView) v.findViewById(R.id.iv_read_btn);
            overIcon = (ImageView) v.findViewById(R.id.iv_is_over);
            userTag = (TextView) v.findViewById(R.id.tv_user_tag);
        }
    }

    /**
     * Caches the child views of a hot post row; bindPostItem fills them in and bindPraise updates
     * the like area.
     */
    public class PostViewHolder {

        private PostHeadView head;
        private TextView nameText;
        private TextView timeText;
        private TextView levelText;
        private SourceView sourceView;
        private TextView rightFromCircleText;

        private LinearLayout rewardLayout;
        private ImageView wonderfulIcon;
        private ImageView supportIcon;
        private ImageView hotIcon;

        private TextView contentText;
        private RelativeLayout commentLayout;
        private TextView commentText;
        private TopicPicView picView;
        private RelativeLayout praiseLayout;
        private ImageView praiseIcon;
        private TextView praiseText;

        private TextView userTag;

        public PostViewHolder(View v) {
            head = (PostHeadView) v.findViewById(R.id.iv_left_head);
            nameText = (TextView) v.findViewById(R.id.tv_left_name);
            timeText = (TextView) v.findViewById(R.id.tv_left_time);
            levelText = (TextView) v.findViewById(R.id.tv_left_lv);
            sourceView = (SourceView) v.findViewById(R.id.tv_from_circle);
            rightFromCircleText = (TextView) v.findViewById(R.id.tv_right_from_circle);
            rewardLayout = (LinearLayout) v.findViewById(R.id.ll_right_post_reward);
            wonderfulIcon = (ImageView) v.findViewById(R.id.iv_right_wonderful);
            supportIcon = (ImageView) v.findViewById(R.id.iv_right_support);
            hotIcon = (ImageView) v.findViewById(R.id.iv_right_hot);
            contentText = (TextView) v.findViewById(R.id.tv_center);
            commentLayout = (RelativeLayout) v.findViewById(R.id.rl_bottom_commentary);
            commentText = (TextView) v.findViewById(R.id.tv_bottom_commentary);
            picView = (TopicPicView) v.findViewById(R.id.ll_center);
            praiseLayout = (RelativeLayout) v.findViewById(R.id.ib_bottom_praise);
            praiseIcon = (ImageView) v.findViewById(R.id.iv_bottom_praise);
            praiseText = (TextView) v.findViewById(R.id.tv_bottom_praise);
            userTag = (TextView) v.findViewById(R.id.tv_user_tag);
        }
    }

    /**
     * Fills a friend action row from one manga action; type decides the center text (2 shows the
     * reading line with a chapter, 1 shows the saved text).
     */
    private void bindMangaItem(MangaViewHolder holder, MangaActionEntity entity, int type,final Context context) {
        if (entity == null)
            return;

        if (entity.getMangaInfo() != null) {

            // A blank manga id collapses the row to a height of 1 and hides it, then returns
            // before anything else is bound. If a later item with a valid id reuses the row, the
            // else branch restores visibility and wrap-content height. That restore runs only when
            // the row was GONE, so rows that are already visible keep their layout params.
            if (StringUtils.isBlank(entity.getMangaInfo().getId())) {
                holder.topLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                holder.topLayout.setVisibility(View.GONE);
                return;
            } else if (holder.topLayout.getVisibility() == View.GONE) {
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.topLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // With an author present, the name, avatar and user id are set for head taps, and tapping
        // the head logs an analytics event. Without one, the fields are cleared, the user id falls
        // back to -1 and the tag is hidden, so a recycled row shows no stale user.
        if (entity.getAuthor() != null) {

            holder.nameText.setText(StringUtils.toNonNullString(entity.getAuthor().getNickName()));
            holder.head.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getAuthor().getAvatar())));
            holder.head.setUserId(entity.getAuthor().getIntId());
            holder.head.setOnClick(new PostHeadView.HeadClickListener() {
                @Override
                public void onClick() {
                    //埋点：点击头像
                    AnalyticsEvents.trackFriendHeadButton(context);
                }
            });

            UserInfoViews.bindUserTag(entity.getAuthor().getIdTags(), holder.nameText, holder.userTag);

        } else {
            holder.nameText.setText("");
            holder.head.setImageURI(Uri.parse(""));
            holder.head.setUserId(-1);

            holder.userTag.setVisibility(View.GONE);
        }

        holder.timeText.setText(DateUtils2.formatRelativeTime(entity.getActionTime()));

        // Type 2 colors only the range from 0 to temp.length(). The span is EXCLUSIVE_EXCLUSIVE,
        // so the two spaces and the chapter name appended afterwards keep the default color. For a
        // 4-character prefix, only characters 0 to 3 are tinted.
        if (type == 2) {
            String temp = ManhuarenApplication.getInstance().getString(R.string.str_fc_looking);
            SpannableStringBuilder sp = new SpannableStringBuilder(temp);
            sp.setSpan(new ForegroundColorSpan(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_4)),
                    0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            sp.append("  " + StringUtils.toNonNullString(entity.getChapterName()));
            holder.centerText.setText(sp);

        } else if (type == 1) {
            holder.centerText.setText(ManhuarenApplication.getInstance().getString(R.string.str_fc_collect));
        }

        //manga info
        if (entity.getMangaInfo() != null) {
            holder.cover.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getMangaInfo().getLogo())));
            holder.mangaName.setText(StringUtils.toNonNullString(entity.getMangaInfo().getName()));
            // A positive click total goes through formatCount; zero and any negative value both
            // show "0".
            if (entity.getMangaInfo().getClickTotal() > 0) {
                holder.hotText.setText(StringUtils.formatCount(entity.getMangaInfo().getClickTotal()));
            } else {
                holder.hotText.setText("0");
            }
            holder.typeText.setText(StringUtils.toNonNullString(entity.getMangaInfo().getTypes()));
            holder.authorText.setText(StringUtils.toNonNullString(entity.getMangaInfo().getAuthor()));

            // Each tag carries the manga info, so the single shared clickListener can tell which
            // manga was tapped. The same listener serves both the info area and the read button.
            holder.mangaInfoView.setOnClickListener(clickListener);
            holder.mangaInfoView.setTag(entity.getMangaInfo());

            holder.readButton.setOnClickListener(clickListener);
            holder.readButton.setTag(entity.getMangaInfo());
            // The icon is reset to the default first, so a recycled row cannot keep a
            // continue-reading icon from an earlier item.
            holder.readButton.setImageResource(R.mipmap.icon_friend_read);
            // An isRead of -1 means no lookup has been done yet. The local read history for the
            // session user and this manga id is checked. On a hit, isRead becomes 1 and the
            // section, page and app-page positions are copied in; on a miss, isRead becomes 0. The
            // result is written onto the entity, so later binds skip the lookup.
            if (entity.getMangaInfo().getIsRead() == -1) {

                ReadhistoryInfoEntity readhistoryInfoEntity = ReadHistoryStore.getReadhistory(UserSession.getUserIdFromSession(), entity.getMangaInfo().getIntId());
                if (readhistoryInfoEntity != null) {

                    holder.readButton.setImageResource(R.mipmap.icon_friend_read_goon);
                    entity.getMangaInfo().setIsRead(1);
                    entity.getMangaInfo().setReadSectionAppPage(readhistoryInfoEntity.getSectionApppage());
                    entity.getMangaInfo().setReadSectionPage(readhistoryInfoEntity.getSectionPage());
                    entity.getMangaInfo().setSectionId(readhistoryInfoEntity.getSectionId());

                } else {
                    entity.getMangaInfo().setIsRead(0);
                }
            } else {
                // Any isRead value other than 0 or 1 keeps the default icon set above.
                if (entity.getMangaInfo().getIsRead() == 0) {
                    holder.readButton.setImageResource(R.mipmap.icon_friend_read);
                } else if (entity.getMangaInfo().getIsRead() == 1) {
                    holder.readButton.setImageResource(R.mipmap.icon_friend_read_goon);
                }
            }

            holder.overIcon.setVisibility(entity.getMangaInfo().isOver() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Fills a hot post row. Nothing is bound unless the entity, its post action and its post info
     * all exist.
     */
    private void bindPostItem(final Context context, final PostViewHolder holder, final FriendCircleEntity entity, final int position) {
        if (entity == null || entity.getPostAction() == null || entity.getPostAction().getPostInfo() == null)
            return;

        if (entity.getPostAction().getAuthor() != null) {

            holder.nameText.setText(StringUtils.toNonNullString(entity.getPostAction().getAuthor().getNickName()));
            holder.head.setImageURI(Uri.parse(StringUtils.toNonNullString(entity.getPostAction().getAuthor()
                    .getAvatar())));
            holder.head.setUserId(entity.getPostAction().getAuthor().getIntId());
            holder.head.setOnClick(new PostHeadView.HeadClickListener() {
                @Override
                public void onClick() {
                    //埋点：点击头像
                    AnalyticsEvents.trackFriendHeadButton(context);
                }
            });

            UserInfoViews.bindUserTag(entity.getPostAction().getAuthor().getIdTags(), holder.nameText, holder.userTag);
        } else {
            holder.nameText.setText("");
            holder.head.setImageURI(Uri.parse(""));
            holder.head.setUserId(-1);

            holder.userTag.setVisibility(View.GONE);
        }

        holder.timeText.setText(DateUtils2.formatRelativeTime(entity.getPostAction().getActionTime()));

        // With a source club, the view shows the "from" string followed by the club name, and the
        // club id is stored for taps. Without one, the text is blanked, but the view is still made
        // visible further down.
        if (entity.getPostAction().getPostInfo().getSourceClubBean() != null) {

            holder.sourceView.setText(context.getResources().getString(R.string.str_from)+
                    StringUtils.toNonNullString(entity.getPostAction().getPostInfo().getSourceClubBean().getName()));
            holder.sourceView.setClubId(entity.getPostAction().getPostInfo().getSourceClubBean().getId());
            holder.sourceView.setOnClick(new SourceView.SourceClickListener() {
                @Override
                public void onSourceClicked() {
                    AnalyticsEvents.trackFriendFromButton(context);
                }
            });
        } else {
            holder.sourceView.setText("");
        }
        // Reward icons are hidden on every bind here, whatever state the recycled row held before.
        holder.hotIcon.setVisibility(View.GONE);
        holder.supportIcon.setVisibility(View.GONE);
        holder.wonderfulIcon.setVisibility(View.GONE);

        // ContentSpanUtils builds the spannable content and supplies the touch listener for its
        // spans. The text is limited to two lines, and valueOf("END") resolves to TruncateAt.END,
        // which adds an ellipsis at the end.
        holder.contentText.setText(ContentSpanUtils.buildSpannableWithContext(context,
                StringUtils.toNonNullString(entity.getPostAction().getPostInfo().getContent())));
        holder.contentText.setMaxLines(2);
        holder.contentText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        holder.contentText.setOnTouchListener(ContentSpanUtils.createTouchListener());

        // A reply total of 0 shows a placeholder title instead of the number.
        if (entity.getPostAction().getPostInfo().getReplyTotal() == 0) {
            holder.commentText.setText(context.getString(R.string.str_no_commen_title));
        } else {
            holder.commentText.setText(StringUtils.toNonNullString(entity.getPostAction().getPostInfo().getReplyTotal()));
        }

        // The like state is read when the tap happens, not at bind time, so the choice between
        // onUnpraise and onPraise follows the entity as it is then. If no listener is set, the tap
        // does nothing. The position and layout are passed so the caller can update this row.
        holder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    if (entity.getPostAction().getPostInfo().isAlreadyLiked()) {
                        listener.onUnpraise(entity.getPostAction(), position, holder.praiseLayout);
                    } else {
                        listener.onPraise(entity.getPostAction(), position, holder.praiseLayout);
                    }
                }
            }
        });
        // The position is stored in the tag as well, so code holding only the layout can find its
        // list position.
        holder.praiseLayout.setTag(position);
        holder.praiseLayout.setVisibility(View.VISIBLE);

        holder.commentLayout.setVisibility(View.VISIBLE);
        // The comment area shares clickListener with the manga rows; its tag is the
        // PostActionEntity rather than a manga info.
        holder.commentLayout.setOnClickListener(clickListener);
        holder.commentLayout.setTag(entity.getPostAction());

        holder.sourceView.setVisibility(View.VISIBLE);
        // Runs after the praise click handler is attached and draws the current like icon,
        // background and count.
        bindPraise(context, holder, entity.getPostAction());

        if (StringUtils.isListEmpty(entity.getPostAction().getPostInfo().getPictures())) {
            holder.picView.setVisibility(View.GONE);
        } else {
            holder.picView.setVisibility(View.VISIBLE);
            // The descriptor receives the new pictures before onDataChanged is called, so the view
            // redraws from the current list.
            holder.picView.getDescriptor().setPictures(entity.getPostAction().getPostInfo().getPictures());
            holder.picView.onDataChanged();
            holder.picView.setOnClick(new TopicPicView.OnTopicClickListener() {
                @Override
                public void onClick() {
                    AnalyticsEvents.trackFriendShowPicButton(context);
                }
            });
        }

    }

    /**
     * The field is read at bind time and handed to each view. Rows that are already bound keep the
     * old listener until they are bound again.
     */
    public void setClickListener(View.OnClickListener click) {
        clickListener = click;
    }

    /**
     * Unlike clickListener, this field is read when the tap happens, so a change applies to rows
     * that are already on screen.
     */
    public void setListener(CircleActionListener click) {
        listener = click;
    }

    /**
     * Redraws the like area of one post row; the method is public, so an action listener can call
     * it after a like or unlike to refresh the row. It returns without change if the holder, the
     * entity or its post info is null.
     */
    public void bindPraise(Context context, PostViewHolder holder, PostActionEntity entity) {
        if (holder == null || entity == null || entity.getPostInfo() == null) {
            return;
        }

        Resources resource = context.getResources();

        if (!entity.getPostInfo().isAlreadyLiked()) {

            // Both states use the same raw left padding of 10 pixels; only the icon, background
            // and text color differ.
            holder.praiseLayout.setPadding(10, 0, 0, 0);

            holder.praiseIcon.setImageResource(R.mipmap.icon_praise_off);
            holder.praiseLayout.setBackgroundResource(R.drawable.bg_commentary_btn);
            holder.praiseText.setTextColor(resource.getColor(R.color.color_4));
        } else {

            holder.praiseLayout.setPadding(10, 0, 0, 0);

            // Liked state: filled icon, like background and white text. The unliked branch above
            // uses the outline icon, the comment button background and color_4 text.
            holder.praiseIcon.setImageResource(R.mipmap.icon_praise_on);
            holder.praiseLayout.setBackgroundResource(R.drawable.bg_praise_btn);
            holder.praiseText.setTextColor(Color.WHITE);
        }
        // A like total of 0 shows a label string instead of "0".
        if (entity.getPostInfo().getLikeTotal() == 0) {
            holder.praiseText.setText(context.getString(R.string.str_nice));
        } else {
            holder.praiseText.setText(StringUtils.toNonNullString(entity.getPostInfo().getLikeTotal()));
        }
    }

    /**
     * Receives like toggles from hot post rows, together with the post action, its list position
     * and the like layout, so the implementer can send the request and then update the row, for
     * example through bindPraise.
     */
    public interface CircleActionListener {

        void onPraise(PostActionEntity entity, int position, RelativeLayout praiseLayout);

        void onUnpraise(PostActionEntity entity, int position, RelativeLayout praiseLayout);
    }
}
