/*
 * Renders a welfare-center screen as a RecyclerView list whose rows are a sign-in card, navigation
 * entries, section titles, activity banners and manga recommendations, each row picked by the view
 * type stored in its WelfareCenterAdapterBean. The adapter keeps its own list of beans, and each
 * inner view holder reads its part of a bean in bind and remembers it for its click handlers.
 * Sign-in taps are passed to a SignActionListener set from outside. Results come back through
 * refreshSignInfo, which updates the bean at index 0 and rebinds that row. Navigation and activity
 * taps also clear red-point badges, save the tap time to CartoonCache and tell HomeActivity to
 * hide its welfare badge before routing.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.AllActivitiesActivity;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.WelfareCenterAdapterBean;
import com.soltetia.cartoon.bean.WelfareCenterBean;
import com.soltetia.cartoon.bean.WelfareCenterRedPointBean;
import com.soltetia.cartoon.bean.sign.SignInfoBean;
import com.soltetia.cartoon.common.utils.HighlightTextUtils;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class WelfareCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by each bean's getViewType; onCreateViewHolder maps them to layouts, and
     * the two title kinds share one layout and differ only in whether the tag is shown.
     */
    public static final int TYPE_SIGN_IN = 1;
    public static final int TYPE_NAVIGATIONS = 2;
    public static final int TYPE_TITLE_1 = 3;
    public static final int TYPE_TITLE_2 = 4;
    public static final int TYPE_ACTIVITYS = 5;
    public static final int TYPE_MANGA_RECOMMENDS = 6;

    /**
     * Owned list backing every row; the update methods copy beans into it rather than holding the
     * caller's list, and index 0 is taken to be the sign-in row by both refreshSignInfo overloads.
     */
    private List<WelfareCenterAdapterBean> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * May stay null; each sign-in click handler checks it first and does nothing without it.
     */
    private SignActionListener mSignListener;

    public WelfareCenterAdapter(Context context) {
        mList = new ArrayList<>();
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the bean, so a bean's type must be one of the six
        // constants for a holder to be created.
        return mList.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        switch (viewType) {
            case TYPE_SIGN_IN:
                view = mLayoutInflater.inflate(R.layout.item_welfare_center_sign_in, parent, false);
                vh = new SignInViewHolder(view);
                break;
            case TYPE_NAVIGATIONS:
                view = mLayoutInflater.inflate(R.layout.item_welfare_center_navigations, parent, false);
                vh = new NavigationViewHolder(view);
                break;
            case TYPE_TITLE_1:
            case TYPE_TITLE_2:
                view = mLayoutInflater.inflate(R.layout.item_welfare_center_title, parent, false);
                vh = new TitleViewHolder(view);
                break;
            case TYPE_ACTIVITYS:
                view = mLayoutInflater.inflate(R.layout.item_welfare_center_activitys, parent, false);
                vh = new ActivityViewHolder(view);
                break;
            case TYPE_MANGA_RECOMMENDS:
                view = mLayoutInflater.inflate(R.layout.item_welfare_center_manga_recommends, parent, false);
                vh = new MangaViewHolder(view);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class rather than by view type; navigation and activity
        // holders also get the position, which they use to pick red-point cache slots.
        WelfareCenterAdapterBean bean = mList.get(position);
        if (holder instanceof SignInViewHolder) {
            ((SignInViewHolder)holder).bind(bean);
        } else if (holder instanceof NavigationViewHolder) {
            ((NavigationViewHolder)holder).bind(bean, position);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder)holder).bind(bean);
        } else if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder)holder).bind(bean, position);
        } else if (holder instanceof MangaViewHolder) {
            ((MangaViewHolder)holder).bind(bean);
        }
    }

    /**
     * Replaces the whole contents and redraws every row; a null list is ignored and the current
     * rows stay.
     */
    public void notifyData(List<WelfareCenterAdapterBean> list) {
        if(list!=null){
            mList.clear();
            mList.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Appends after existing rows, ignores null, and still refreshes the full list rather than
     * only the inserted range.
     */
    public void addData(List<WelfareCenterAdapterBean> beanList) {
        if (beanList != null) {
            mList.addAll(beanList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setSignListener(SignActionListener listener) {
        this.mSignListener = listener;
    }

    /**
     * Precondition: the list is non-empty and row 0 is the sign-in bean; the new info replaces the
     * old one and only that row is rebound.
     */
    public void refreshSignInfo(SignInfoBean signInfo) {
        if (signInfo != null) {
            mList.get(0).setSignInfo(signInfo);
            notifyItemChanged(0);
        }
    }

    /**
     * Flips only the reminder flag on the sign-in info already held by row 0; if no sign-in info
     * is held yet, nothing changes or redraws.
     */
    public void refreshSignInfo(boolean signReminder) {
        SignInfoBean signInfo = mList.get(0).getSignInfo();
        if (signInfo != null) {
            signInfo.setIsReminderSign(signReminder);
            notifyItemChanged(0);
        }
    }

    /**
     * Holds the sign-in card; signInfo is refreshed on every bind so the click handlers always act
     * on the data last shown.
     */
    class SignInViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView bgImage;
        ConstraintLayout signLayout;
        TextView dateText;
        TextView patchSignText;
        TextView benefitsText;
        TextView signText;
        RelativeLayout checkLayout;
        ImageView checkImage;
        TextView redPointText;
        TextView ruleText;
        /**
         * Cached from the bound bean; the sign and reminder handlers read it, and it is null until
         * a bean carrying sign-in info is bound.
         */
        SignInfoBean signInfo;

        public SignInViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_bg);
            signLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_sign);
            dateText = (TextView) itemView.findViewById(R.id.tv_sign_date);
            patchSignText = (TextView) itemView.findViewById(R.id.tv_patch_sign);
            benefitsText = (TextView) itemView.findViewById(R.id.tv_benefits);
            signText = (TextView) itemView.findViewById(R.id.tv_sign);
            checkLayout = (RelativeLayout) itemView.findViewById(R.id.rl_check);
            redPointText = (TextView) itemView.findViewById(R.id.tv_red_point);
            checkImage = (ImageView) itemView.findViewById(R.id.iv_check);
            ruleText = (TextView) itemView.findViewById(R.id.tv_rule);

            //补签
            patchSignText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A login user id of -1 is treated as no logged-in user, so the tap opens
                    // login instead of asking the listener for patch-sign data.
                    if (mSignListener != null) {
                        if (UserSession.getLoginUserId() == -1) {
                            LoginActivity.intoActivity(mContext);
                        } else {
                            mSignListener.getPatchSignInfo();
                        }
                    }

                }
            });

            //签到
            signText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Signing is offered only once per state: a tap after isIsSigned is true, or
                    // before any info is bound, does nothing.
                    if (mSignListener != null && signInfo != null && !signInfo.isIsSigned()) {
                        if (UserSession.getLoginUserId() == -1) {
                            LoginActivity.intoActivity(mContext);
                        } else {
                            mSignListener.signNow();
                        }
                    }
                }
            });

            //提醒打勾
            checkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the opposite of the current reminder flag; the holder does not redraw
                    // the check mark itself, which happens when refreshSignInfo(boolean) writes
                    // the flag and rebinds row 0.
                    if (mSignListener != null && signInfo != null) {
                        mSignListener.signRemind(!signInfo.isIsReminderSign());
                    }
                }
            });

            //规则
            ruleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the shared web screen with the sign-rule type extra so it loads the
                    // rule page.
                    Intent intent = new Intent(mContext, MHRWebActivity.class);
                    intent.putExtra("webType", MHRWebActivity.SIGN_RULE);
                    mContext.startActivity(intent);
                }
            });

        }

        public void bind(WelfareCenterAdapterBean bean) {
            signInfo = bean.getSignInfo();
            // The background image is set even when there is no sign-in info; only the inner sign
            // layout is hidden in that case.
            bgImage.setImageURI(bean.getBackgroundImageUrl());
            if (signInfo != null) {
                signLayout.setVisibility(View.VISIBLE);
                BaseActivity activity = (BaseActivity) mContext;

                // 日期
                String textColor = BaseActivity.getDarkModeStatus(mContext) ? "#D1888A" : "#FF7224";
                // Builds the streak line so that only the number is enlarged and coloured: with
                // the 5-character prefix and a streak of 12, start is 5 and end is 7, so the spans
                // cover just "12" and the trailing " 天" keeps normal styling.
                SpannableStringBuilder ssb = new SpannableStringBuilder("连续签到 ");
                AbsoluteSizeSpan fontSizeSpan = new AbsoluteSizeSpan(ScreenUtils.dp2px(48.0F));
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(textColor));
                int start = ssb.length();
                ssb.append(signInfo.getContinuousSign() + "");
                int end = ssb.length();
                ssb.append(" 天");
                ssb.setSpan(fontSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                dateText.setText(ssb);

                // 福利描述
                String part2 = signInfo.getSignRewardDescPart2();
                if(!TextUtils.isEmpty(signInfo.getSignRewardDescPart2())){
                    part2 = " " + part2 + " ";
                }
                String text = signInfo.getSignRewardDescPart1() + part2 + signInfo.getSignRewardDescPart3();
                // The highlight colour is the same dark-mode-dependent colour used for the streak
                // number.
                benefitsText.setText(HighlightTextUtils.highlight(text, signInfo.getSignRewardDescPart2() + "", textColor));

                // 提醒
                checkImage.setVisibility(signInfo.isIsReminderSign() ? View.VISIBLE : View.GONE);

                // 红点
                redPointText.setVisibility(!signInfo.isIsSigned() && signInfo.isRedPoint() ? View.VISIBLE : View.GONE);

                // 签到按钮
                signText.setText(signInfo.isIsSigned() ? "已签到" : "签到");
            } else {
                signLayout.setVisibility(View.GONE);
            }
        }

        final WelfareCenterAdapter getAdapter() {
            return WelfareCenterAdapter.this;
        }
    }

    /**
     * Holds one navigation entry; position is the adapter position at bind time and selects which
     * cached red-point time the tap updates.
     */
    class NavigationViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView iconImage;
        TextView nameText;
        TextView redPointView;
        WelfareCenterBean.Navigation navigation;
        int position;

        public NavigationViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            redPointView = (TextView) itemView.findViewById(R.id.tv_red_point);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Badge clearing runs only when the entry currently shows a red point; routing
                    // below happens on every tap with a navigation bean.
                    if (navigation != null && navigation.isRedPoint()) {
                        // 缓存红点时间
                        WelfareCenterRedPointBean redPoint = CartoonCache.getWelfareRedPoint();
                        // Navigation rows are expected at adapter positions 1 to 4, right after
                        // the sign-in row, each with its own time slot; any other position saves
                        // the cache without setting a time.
                        switch (position) {
                            case 1:
                                redPoint.setNavOneTime(System.currentTimeMillis());
                                break;
                            case 2:
                                redPoint.setNavTwoTime(System.currentTimeMillis());
                                break;
                            case 3:
                                redPoint.setNavThreeTime(System.currentTimeMillis());
                                break;
                            case 4:
                                redPoint.setNavFourTime(System.currentTimeMillis());
                                break;
                        }
                        // Saving before clearing the flag keeps the stored tap time in step with
                        // the hidden badge.
                        CartoonCache.saveRedPointCache(redPoint);

                        // 刷新红点
                        navigation.setRedPoint(false);
                        // Rebinding this row makes bind read the cleared flag and hide the badge
                        // view.
                        getAdapter().notifyItemChanged(position);

                        //通知主页隐藏福利红点
                        if (mContext instanceof HomeActivity) {
                            ((HomeActivity) mContext).setRedPointVisibility(HomeActivity.FRAGMENT_WELFARE, false);
                        }
                    }

                    if (navigation != null) {
                        // Routing uses the entry's URL and params whether or not a badge was
                        // cleared.
                        Router.route(getAdapter().mContext, navigation.getRouteUrl(), navigation.getRouteParams());
                    }
                }
            });
        }

        public void bind(WelfareCenterAdapterBean bean, int position) {
            navigation = bean.getNavigation();
            this.position = position;
            if (navigation != null) {
                // Dark mode swaps in the entry's black icon variant.
                iconImage.setImageURI(BaseActivity.getDarkModeStatus(mContext) ? navigation.getBlackImageUrl() : navigation.getImageUrl());
                nameText.setText(StringUtils.toNonNullString(navigation.getNavigationName()));
                redPointView.setVisibility(navigation.isRedPoint() ? View.VISIBLE : View.GONE);
            } else {
                // With no navigation bean only the badge is hidden; a recycled holder may still
                // show the previous icon and name.
                redPointView.setVisibility(View.GONE);
            }
        }

        final WelfareCenterAdapter getAdapter() {
            return WelfareCenterAdapter.this;
        }

    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView tagView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            tagView = (TextView) itemView.findViewById(R.id.tv_tag);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AllActivitiesActivity.startActivity(mContext);
                }
            });
        }

        public void bind(WelfareCenterAdapterBean bean) {
            titleText.setText(StringUtils.toNonNullString(bean.getTitle()));
            // Only the first title kind shows the tag, which opens the all-activities screen.
            tagView.setVisibility(bean.getViewType() == TYPE_TITLE_1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holds one activity banner; position decides whether this banner owns the activity red point.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView bannerImage;
        TextView titleText;
        ImageView newTagView;
        TextView statusText;
        WelfareCenterBean.Activity activity;
        int position;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            newTagView = (ImageView) itemView.findViewById(R.id.iv_new);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        // Only the activity at adapter position 6 carries the red-point badge and
                        // writes the activity time to the cache; other positions skip straight to
                        // the routing check.
                        if (position == 6 && activity.isRedPoint()) {
                            // 缓存活动红点时间
                            WelfareCenterRedPointBean redPoint = CartoonCache.getWelfareRedPoint();
                            redPoint.setActivityTime(System.currentTimeMillis());
                            CartoonCache.saveRedPointCache(redPoint);

                            // 刷新活动
                            activity.setRedPoint(false);
                            getAdapter().notifyItemChanged(position);

                            //通知主页隐藏福利红点
                            if (mContext instanceof HomeActivity) {
                                ((HomeActivity) mContext).setRedPointVisibility(HomeActivity.FRAGMENT_WELFARE, false);
                            }
                        }
                        // An isOver value of 0 means the activity is running; finished activities
                        // still clear their badge but do not navigate.
                        if (activity.getIsOver() == 0) {
                            Router.route(mContext, activity.getRouteUrl(), activity.getRouteParams());
                        }
                    }
                }
            });
        }

        public void bind(WelfareCenterAdapterBean bean, int position) {
            activity = bean.getActivity();
            this.position = position;
            if (activity != null) {
                bannerImage.setImageURI(activity.getImageUrl());
                titleText.setText(StringUtils.toNonNullString(activity.getActivityName()));
                // The "new" tag uses the same position-6 rule as the click handler, so the badge
                // shown and the badge cleared always match.
                newTagView.setVisibility(position == 6 &&  activity.isRedPoint() ? View.VISIBLE : View.GONE);
                // Status text follows the same isOver test as routing: 0 shows in progress, any
                // other value shows ended.
                statusText.setText(activity.getIsOver() == 0 ? "进行中" : "已结束");
            } else {
                newTagView.setVisibility(View.GONE);
            }
        }

        final WelfareCenterAdapter getAdapter() {
            return WelfareCenterAdapter.this;
        }
    }

    class MangaViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView bannerImage;
        TextView nameText;
        TextView descText;
        WelfareCenterBean.Manga manga;

        public MangaViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            descText = (TextView) itemView.findViewById(R.id.tv_des);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (manga != null) {
                        // Opens the comic detail screen by the bound manga's id; taps before a
                        // manga is bound are ignored.
                        DetailActivity.intoActivity(getAdapter().mContext, manga.getMangaId());
                    }
                }
            });
        }

        public void bind(WelfareCenterAdapterBean bean) {
            manga = bean.getManga();
            // A null manga leaves the views as they were, so only the click handler is disabled.
            if (manga != null) {
                bannerImage.setImageURI(manga.getMangaCoverimageUrl());
                nameText.setText(StringUtils.toNonNullString(manga.getMangaName()));
                descText.setText(StringUtils.toNonNullString(manga.getMangaContent()));
            }
        }

        final WelfareCenterAdapter getAdapter() {
            return WelfareCenterAdapter.this;
        }
    }

    /**
     * Implemented by the screen that owns the adapter; the holders call getPatchSignInfo, signNow
     * and signRemind, and patchSign takes the chosen dates as a list of strings.
     */
    public interface SignActionListener {

        // 获取补签信息
        void getPatchSignInfo();

        // 立即签到
        void signNow();

        // 补签
        void patchSign(List<String> dateList);

        // 签到提醒
        void signRemind(boolean remind);

    }

}
