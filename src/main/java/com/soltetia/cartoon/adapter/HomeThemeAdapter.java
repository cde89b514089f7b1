/*
 * Turns a list of home-page theme entities into an expandable list in which each theme is one
 * group header and, for manga and rank themes, its entries become child rows. The kind of group is
 * chosen by testing whether the theme's numeric type, written as decimal text, occurs in one of
 * the type-list string constants. Manga entries are packed three to a child row and rank entries
 * one per row; rank rows are further split into regular rows and ad rows by each entry's own item
 * type. Views are recycled through holder objects kept in view tags. Binding reads the listeners
 * and the replaceLook counter set beforehand, and marks entities as shown after reporting an
 * analytics event, so each entity reports once while its flag stays set.
 */
package com.soltetia.cartoon.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.ActivityDescriptor;
import com.soltetia.cartoon.common.view.CartoonDescriptor;
import com.soltetia.cartoon.common.view.HomeActivityView;
import com.soltetia.cartoon.common.view.HomeCartoonView;
import com.soltetia.cartoon.common.view.HomeTopicView;
import com.soltetia.cartoon.common.view.HomeTypeView;
import com.soltetia.cartoon.common.view.TopicDescriptor;
import com.soltetia.cartoon.common.view.TypeDescriptor;
import com.soltetia.cartoon.common.view.adview.HomeRankAdView;
import com.soltetia.cartoon.common.view.adview.RankAdDescriptor;
import com.soltetia.cartoon.entity.HomeMangaThemeEntity;
import com.soltetia.cartoon.entity.HomeRankThemeEntity;
import com.soltetia.cartoon.entity.HomeThemeEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Group and child type values double as Android view-type ids, so recycled views are only handed
 * back for rows of the same type; the theme list itself is shared with whoever passed it to
 * setThemes.
 */
public class HomeThemeAdapter extends BaseExpandableListAdapter {

    // 各类分组所包含的主题类型，用于判断分组类型
    public static final String MANGA_THEME_TYPES = "";

    public static final String RANK_THEME_TYPES = "";

    public static final String ACTIVITY_THEME_TYPES = "";

    public static final String TYPE_THEME_TYPES = "";

    public static final String TOPIC_THEME_TYPES = "";

    /**
     * getChildType returns a rank entry's item type directly, so this value and TYPE_RANK_AD are
     * also the child view types that keep regular rank rows and ad rows in separate recycling
     * pools.
     */
    public static final int TYPE_RANK_ITEM = 0;//排行支线内容

    /**
     * An entry with this item type is bound through HomeRankAdView and is the only kind the
     * close-ad callback will remove from the list.
     */
    public static final int TYPE_RANK_AD = 9;//排行支线广告条目

    /**
     * The caller's list is held by reference, so removals made by the close-ad callback change the
     * caller's data as well.
     */
    private ArrayList<HomeThemeEntity> themes;

    private HomeCartoonView.CartoonViewClick cartoonViewClickListener;

    private HomeCartoonView.PromoteViewClick promoteViewClickListener;

    private OnRefreshClickListener refreshListener;

    /**
     * One animation instance is shared by every cartoon slot that fades in, so setDuration and
     * startNow on it act on all views it is attached to at that moment.
     */
    private Animation fadeInAnimation = new AlphaAnimation(0.1f, 1.0f);

    /**
     * Read on every manga bind; when it is at least 1, slots in the theme whose id is 1 fade in as
     * they are bound.
     */
    private int replaceLook = 0;

    /**
     * Null URLs are turned into a non-null string first, so Uri.parse never receives null.
     */
    private void loadImage(String url, SimpleDraweeView imageView) {
        imageView.setImageURI(Uri.parse(StringUtils.toNonNullString(url)));
    }

    /**
     * The listener captures the theme and icon of the row it was built for; it acts only when
     * attached to the refresh layout and does nothing while no refresh listener has been set.
     */
    public View.OnClickListener createRefreshClickListener(final HomeThemeEntity theme, final ImageView icon) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.rl_refresh_layout && refreshListener != null) {
                    refreshListener.onRefresh(theme, icon);
                }
            }
        };
    }

    public ArrayList<HomeThemeEntity> getThemes() {
        return themes;
    }

    public void setRefreshListener(OnRefreshClickListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setReplaceLook(int replaceLook) {
        this.replaceLook = replaceLook;
    }

    /**
     * Returns null when there are no themes, when the group's item list is null or empty, or when
     * the group is neither a manga nor a rank theme; otherwise childPosition is used as an index
     * straight into the theme's item list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (themes == null || themes.size() == 0) {
            return null;
        }

        int type = themes.get(groupPosition).getType();
        if (MANGA_THEME_TYPES.contains(""+type+"")) {
            if (themes.get(groupPosition).getMangaTheme().getItems() == null || 0 == themes.get(groupPosition).getMangaTheme().getItems().size()) {
                return null;
            }
            return themes.get(groupPosition).getMangaTheme().getItems().get(childPosition);
        }

        if (RANK_THEME_TYPES.contains(""+type+"")) {
            if (themes.get(groupPosition).getRankTheme().getItems() == null || 0 == themes.get(groupPosition).getRankTheme().getItems().size()) {
                return null;
            }
            return themes.get(groupPosition).getRankTheme().getItems().get(childPosition);
        }
        return null;
    }

    /**
     * Rank groups answer with the entry's own item type so ad rows and regular rows recycle
     * separately; every other group answers with the theme type, and -1 is returned while the
     * theme list is null or empty.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        if (themes == null || themes.size() == 0) {
            return -1;
        }
        int type = themes.get(groupPosition).getType();
        if (RANK_THEME_TYPES.contains(""+type+"")) {
            HomeRankThemeEntity.RankItem item = themes.get(groupPosition).getRankTheme().getItems().get(childPosition);
            return item.getItemType();
        }
        return themes.get(groupPosition).getType();
    }

    /**
     * Picks or reuses a holder for the row kind first, then binds data to it, so the holder for
     * the branch taken below must already be set by the time binding starts.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View childView = null;
        int groupType = getGroupType(groupPosition);
        int childType = getChildType(groupPosition, childPosition);
        CartoonHolder cartoonHolder = null;
        RankItemHolder rankItemHolder = null;
        RankAdHolder rankAdHolder = null;
        // A fresh row inflates the layout for its kind and keeps its holder in the tag, which the
        // recycled branch below reads back.
        if (convertView == null) {
            if (MANGA_THEME_TYPES.contains(""+groupType+"")) {
                childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_cartoons, null);
                cartoonHolder = new CartoonHolder(childView);
                childView.setTag(cartoonHolder);
            } else if (RANK_THEME_TYPES.contains(""+groupType+"")) {
                if (childType == TYPE_RANK_ITEM) {
                    childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_rank_item, null);
                    rankItemHolder = new RankItemHolder(childView);
                    childView.setTag(rankItemHolder);
                } else if (childType == TYPE_RANK_AD) {
                    childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_rank_aditem, null);
                    rankAdHolder = new RankAdHolder(childView);
                    childView.setTag(rankAdHolder);
                }
            }
        } else {
            childView = convertView;
            if (MANGA_THEME_TYPES.contains(""+groupType+"")) {
                cartoonHolder = (CartoonHolder) convertView.getTag();
            } else if (RANK_THEME_TYPES.contains(""+groupType+"")) {
                // A recycled rank row may carry the other rank layout's holder; the failed cast is
                // caught and a new view of the needed layout is inflated instead, so the returned
                // view always matches childType.
                try {
                    if (childType == TYPE_RANK_ITEM) {
                        rankItemHolder = (RankItemHolder) convertView.getTag();
                    } else if (childType == TYPE_RANK_AD) {
                        rankAdHolder = (RankAdHolder) convertView.getTag();
                    }
                } catch (Exception e) {
                    if (childType == TYPE_RANK_ITEM) {
                        childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_rank_item, null);
                        rankItemHolder = new RankItemHolder(childView);
                        childView.setTag(rankItemHolder);
                    } else if (childType == TYPE_RANK_AD) {
                        childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_rank_aditem, null);
                        rankAdHolder = new RankAdHolder(childView);
                        childView.setTag(rankAdHolder);
                    }
                }

            }
        }

        // Each manga child row shows up to three entries; for example with 7 entries, row 2 starts
        // at index 6, slot 0 gets entry 6 and slots 1 and 2 find no entry.
        if (MANGA_THEME_TYPES.contains(""+groupType+"")) {
            ArrayList<HomeMangaThemeEntity.Item> mangaItems = themes.get(groupPosition).getMangaTheme().getItems();
            int size = mangaItems.size() - 1;// 最后一项的下标
            int center = childPosition * 3;// 本行起始下标
            for (int i = 0; i < 3; i++) {
                int pos = center + i;
                if (pos <= size) {// 如果item存在
                    HomeMangaThemeEntity.Item item = mangaItems.get(pos);
                    // The theme id is read once per slot and only used below to decide whether
                    // this slot fades in.
                    int id = themes.get(groupPosition).getId();
                    CartoonDescriptor descriptor = new CartoonDescriptor();
                    descriptor.setMangaAuthor(StringUtils.toNonNullString(item.getMangaAuthor()));
                    descriptor.setMangaId(item.getMangaId());
                    descriptor.setMangaCover(StringUtils.toNonNullString(item.getMangaCover()));
                    descriptor.setMangaName(StringUtils.toNonNullString(item.getMangaName()));
                    descriptor.setMangaNewestContent(StringUtils.toNonNullString(item.getMangaNewestContent()));
                    descriptor.setThemeTitle(StringUtils.toNonNullString(themes.get(groupPosition).getMangaTheme().getTitle()));
                    descriptor.setPromoteLogo(StringUtils.toNonNullString(item.getPromoteLogo()));
                    descriptor.setPromoteTitle(StringUtils.toNonNullString(item.getPromoteTitle()));
                    descriptor.setPromoteImage(StringUtils.toNonNullString(item.getPromoteImage()));
                    descriptor.setPromoteSkipType(item.getPromoteSkipType());
                    descriptor.setPromoteId(item.getPromoteId());
                    descriptor.setPromoteRouteUrl(StringUtils.toNonNullString(item.getPromoteRouteUrl()));
                    descriptor.setPromoteRouteParams(StringUtils.toNonNullString(item.getPromoteRouteParams()));
                    descriptor.setIsShowAdSign(item.getIsShowAdSign());
                    descriptor.setAdSignUrl(item.getAdSignUrl());
                    // The slot is made visible again because a recycled row may have hidden it for
                    // a short final row.
                    cartoonHolder.cartoonViews[i].setVisibility(View.VISIBLE);
                    cartoonHolder.cartoonViews[i].setPromoteViewClick(promoteViewClickListener);
                    cartoonHolder.cartoonViews[i].setOnCartoonViewClick(cartoonViewClickListener);
                    cartoonHolder.cartoonViews[i].setDescriptor(descriptor);
                    descriptor.setPosition(pos);
                    // The fade runs only for the theme with id 1 and only after replaceLook has
                    // been raised to 1 or more; other themes bind without animation.
                    if (id == 1 && replaceLook >= 1) {
                        fadeInAnimation.setDuration(800);
                        cartoonHolder.cartoonViews[i].setAnimation(fadeInAnimation);
                        fadeInAnimation.startNow();
                    }
                    cartoonHolder.cartoonViews[i].updateContent();
                    // The newest-chapter section shows for group type 7 when the promote skip type
                    // is 0, or for any group when the skip type is 1 and the newest content is not
                    // blank; all other cases hide it, which also clears state left by a recycled
                    // row.
                    if (groupType==7 && item.getPromoteSkipType() == 0){
                        cartoonHolder.cartoonViews[i].showSection();
                    } else if (item.getPromoteSkipType() == 1 && !StringUtils.isBlank(item.getMangaNewestContent())) {
                        cartoonHolder.cartoonViews[i].showSection();
                    } else {
                        cartoonHolder.cartoonViews[i].hideSection();
                    }
                    // The item's shown flag is set right after the event is sent, so scrolling the
                    // same item back into view does not report it again.
                    if (!item.isShow()) {
                        if (themes.get(groupPosition) != null && themes.get(groupPosition).getMangaTheme() != null) {
                            AnalyticsEvents.ignoreMangaModelEvent(parent.getContext(), themes.get(groupPosition).getMangaTheme().getTitle(), item.getMangaName());
                            item.setIsShow(true);
                        }
                    }
                } else {// 如果不存在间隔
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining
                    // cartoons in a short last row stay in their columns.
                    cartoonHolder.cartoonViews[i].setVisibility(View.INVISIBLE);
                }
            }
            // Refresh widgets are reset to hidden on every bind because holders are recycled; only
            // the last row of a theme turns them back on below.
            cartoonHolder.refreshText.setVisibility(View.GONE);
            cartoonHolder.refreshLayout.setVisibility(View.GONE);
            cartoonHolder.refreshIcon.setVisibility(View.GONE);

            // Detects the theme's last row; with 7 entries getChildrenCount is 3, so childPosition
            // 2 gets the divider and, if the theme allows refresh, the refresh control.
            if (getChildrenCount(groupPosition) == childPosition + 1) {
                cartoonHolder.line.setVisibility(View.VISIBLE);
                HomeThemeEntity themeEntity = themes.get(groupPosition);
                // Only an allowRefresh value of exactly 1 shows the control; a new click listener
                // is built on each bind so it always carries the theme currently bound to this
                // row.
                if (themeEntity != null && themeEntity.getAllowRefresh() == 1) {
                    cartoonHolder.refreshText.setVisibility(View.VISIBLE);
                    cartoonHolder.refreshLayout.setVisibility(View.VISIBLE);
                    cartoonHolder.refreshIcon.setVisibility(View.VISIBLE);
                    cartoonHolder.refreshText.setTag(themeEntity);
                    cartoonHolder.refreshLayout.setOnClickListener(createRefreshClickListener(themeEntity, cartoonHolder.refreshIcon));
                }
            } else {
                cartoonHolder.line.setVisibility(View.GONE);
            }
        } else if (RANK_THEME_TYPES.contains(""+groupType+"")) {
            if (childType == TYPE_RANK_ITEM) {
                HomeRankThemeEntity.RankItem item = themes.get(groupPosition).getRankTheme().getItems().get(childPosition);
                // Positions are zero-based in the data and shown one-based, so position 0 is
                // displayed as 1 with the first-place badge.
                rankItemHolder.rankText.setText(""+(item.getPosition()+1));
                if (item.getPosition() == 0) {
                    rankItemHolder.rankText.setBackgroundResource(R.mipmap.icon_h_rank_1);
                } else if (item.getPosition() == 1) {
                    rankItemHolder.rankText.setBackgroundResource(R.mipmap.icon_h_rank_2);
                } else if (item.getPosition() == 2) {
                    rankItemHolder.rankText.setBackgroundResource(R.mipmap.icon_h_rank_3);
                } else {
                    rankItemHolder.rankText.setBackgroundResource(R.mipmap.icon_h_rank_other);
                }
                // Change values 1, 2 and 3 pick the up, flat and down arrow icons; any other value
                // clears the compound drawables so a recycled row does not keep a stale arrow.
                if (item.getMangaChange() == 1) {
                    Drawable drawable;
                    // The themed getDrawable overload exists from Lollipop on; older versions fall
                    // back to the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawable= parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_up, parent.getContext().getTheme());
                    }else {
                        drawable= parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_up);
                    }
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its minimum size before it is attached.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    rankItemHolder.name.setCompoundDrawables(null, null, drawable, null);
                } else if (item.getMangaChange() == 2) {
                    Drawable drawable;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawable= parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_flat, parent.getContext().getTheme());
                    }else {
                        drawable= parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_flat);
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    rankItemHolder.name.setCompoundDrawables(null, null, drawable, null);
                } else if (item.getMangaChange() == 3) {
                    Drawable drawable;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        drawable= parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_down, parent.getContext().getTheme());
                    }else {
                        drawable= parent.getContext().getResources().getDrawable(R.mipmap.icon_h_top_down);
                    }
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    rankItemHolder.name.setCompoundDrawables(null, null, drawable, null);
                } else {
                    rankItemHolder.name.setCompoundDrawables(null, null, null, null);
                }
                loadImage(item.getMangaCoverImageUrl(), rankItemHolder.cover);
                rankItemHolder.name.setText(StringUtils.toNonNullString(item.getMangaName()));
                // The update line is the localized prefix string followed by the newest chapter
                // text, which becomes an empty suffix when it is null.
                rankItemHolder.update.setText(parent.getContext().getString(R.string.str_update_to) + StringUtils.toNonNullString(item.getMangaNewestContent()));
                rankItemHolder.niceCount.setText(StringUtils.formatCount(item.getMangaHot()));
                rankItemHolder.content.setText(StringUtils.toNonNullString(item.getMangaIntro()));
                DecimalFormat decimalFormat=new DecimalFormat("");
                rankItemHolder.grade.setText(decimalFormat.format(item.getMangaScore())+"");
                rankItemHolder.grade.setVisibility(View.VISIBLE);
                // Reported once per rank entry with an empty theme title; the flag is set right
                // after so later binds skip the event.
                if (!item.isShow()) {
                    AnalyticsEvents.ignoreMangaModelEvent(parent.getContext(), "", item.getMangaName());
                    item.setShow(true);
                }
            } else if (childType == TYPE_RANK_AD) {
                //广告
                HomeRankThemeEntity.RankItem item = themes.get(groupPosition).getRankTheme().getItems().get(childPosition);
                // Ad rows are bound only when the entry carries ad data and the holder found its
                // ad view; otherwise the recycled row is returned with whatever it showed before.
                if (item != null && item.getAd() != null) {
                    if (rankAdHolder != null && rankAdHolder.adView != null) {
                        // The ad view's own descriptor is filled in with this row's ad id and its
                        // group and child positions before being set back and loaded, and those
                        // positions are what the close callback later receives.
                        RankAdDescriptor descriptor = rankAdHolder.adView.getDescriptor();
                        descriptor.setAdId(item.getAd().getAdId());
                        descriptor.setChildPosition(childPosition);
                        descriptor.setGroupPosition(groupPosition);
                        descriptor.setAds(item.getAd().getAds());
                        rankAdHolder.adView.setDescriptor(descriptor);
                        rankAdHolder.adView.retryLoad();
                        // The close callback is replaced on every bind so it refers to this
                        // adapter's current theme list.
                        rankAdHolder.adView.setCloseAdCallback(new HomeRankAdView.CloseAdListener() {
                            @Override
                            public void onAdClose(int groupPosition, int childPosition) {
                                // The positions were recorded at bind time and the list may have
                                // changed since, so each index is checked against the current data
                                // before use.
                                if (themes == null) {
                                    return;
                                }
                                if (groupPosition < 0 || groupPosition >= themes.size()) {
                                    return;
                                }
                                HomeRankThemeEntity rankTheme = themes.get(groupPosition).getRankTheme();
                                if (rankTheme == null || rankTheme.getItems() == null) {
                                    return;
                                }
                                if (childPosition < 0 || childPosition >= rankTheme.getItems().size()) {
                                    return;
                                }
                                // Removes the entry only if the position still holds an ad; for
                                // example closing the ad at group 2, child 4 drops that entry and
                                // the rank group then reports one fewer child after
                                // notifyDataSetChanged.
                                if (TYPE_RANK_AD == themes.get(groupPosition).getRankTheme().getItems().get(childPosition).getItemType()) {
                                    themes.get(groupPosition).getRankTheme().getItems().remove(childPosition);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }

            }
        }
        return childView;
    }

    /**
     * Manga groups count rows of three, rounding up; rank groups count one row per entry; every
     * other group type, and an empty or missing theme list, yields zero children, so those groups
     * show only their header.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (themes == null || themes.size() == 0) {
            return 0;
        }
        int type = themes.get(groupPosition).getType();
        if (MANGA_THEME_TYPES.contains(""+type+"")) {
            if (themes.get(groupPosition).getMangaTheme().getItems() == null || themes.get(groupPosition).getMangaTheme().getItems().size() == 0) {
                return 0;
            }
            int groupSize = 0;
            // Example: 7 entries gives 7 / 3 = 2 full rows, and since 7 % 3 is 1 a third partial
            // row is added, so 3; 6 entries gives exactly 2.
            groupSize += themes.get(groupPosition).getMangaTheme().getItems().size() / 3;
            groupSize = themes.get(groupPosition).getMangaTheme().getItems().size() % 3 == 0 ? groupSize : groupSize + 1;
            return groupSize;
        } else if (RANK_THEME_TYPES.contains(""+type+"")) {
            if (themes.get(groupPosition).getRankTheme().getItems() == null || themes.get(groupPosition).getRankTheme().getItems().size() == 0) {
                return 0;
            }
            return themes.get(groupPosition).getRankTheme().getItems().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (themes == null || themes.size() == 0) {
            return null;
        }
        return themes.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return themes == null ? 0 : themes.size();
    }

    /**
     * The theme's own type is the group view type; -1 is returned only while the theme list is
     * null or empty.
     */
    @Override
    public int getGroupType(int groupPosition) {
        if (themes == null || themes.size() == 0) {
            return -1;
        }
        return themes.get(groupPosition).getType();
    }

    /**
     * Header kinds are tested in the order manga, topic, type, activity, rank, and the first list
     * containing the group type wins in both the inflate and the recycle branch, so the two
     * branches always agree on the holder class.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = null;
        int groupType = getGroupType(groupPosition);
        ThemeTitleHolder themeTitleHolder = null;
        RankTitleHolder rankTitleHolder = null;
        ActivityHolder activityHolder = null;
        TypeHolder typeHolder = null;
        TopicHolder topicHolder = null;
        if (convertView == null) {
            if (MANGA_THEME_TYPES.contains(""+groupType+"")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_h_mangas_title, null);
                themeTitleHolder = new ThemeTitleHolder(view);
                view.setTag(themeTitleHolder);
            } else if (TOPIC_THEME_TYPES.contains(""+groupType+"")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_h_topic, null);
                topicHolder = new TopicHolder(view);
                view.setTag(topicHolder);
            } else if (TYPE_THEME_TYPES.contains(""+groupType+"")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_h_type, null);
                typeHolder = new TypeHolder(view);
                view.setTag(typeHolder);
            } else if (ACTIVITY_THEME_TYPES.contains(""+groupType+"")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_h_activity, null);
                activityHolder = new ActivityHolder(view);
                view.setTag(activityHolder);
            } else if (RANK_THEME_TYPES.contains(""+groupType+"")) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_home_rank_title, null);
                rankTitleHolder = new RankTitleHolder(view);
                view.setTag(rankTitleHolder);
            }
        } else {
            view = convertView;
            if (MANGA_THEME_TYPES.contains(""+groupType+"")) {
                themeTitleHolder = (ThemeTitleHolder) convertView.getTag();
            } else if (TOPIC_THEME_TYPES.contains(""+groupType+"")) {
                topicHolder = (TopicHolder) convertView.getTag();
            } else if (TYPE_THEME_TYPES.contains(""+groupType+"")) {
                typeHolder = (TypeHolder) convertView.getTag();
            } else if (ACTIVITY_THEME_TYPES.contains(""+groupType+"")) {
                activityHolder = (ActivityHolder) convertView.getTag();
            } else if (RANK_THEME_TYPES.contains(""+groupType+"")) {
                rankTitleHolder = (RankTitleHolder) convertView.getTag();
            }
        }
        // The entity is read after the holder is chosen; each branch below binds only into the
        // holder that its matching branch above filled in.
        HomeThemeEntity themeEntity = themes.get(groupPosition);
        if (MANGA_THEME_TYPES.contains(""+groupType+"")) {
            if (themeEntity.getMangaTheme() != null) {
                themeTitleHolder.themeIcon.setImageURI(Uri.parse(StringUtils.toNonNullString(themeEntity.getMangaTheme().getIcon())));
                themeTitleHolder.themeTitle.setText(StringUtils.toNonNullString(themeEntity.getMangaTheme().getTitle()));
                themeTitleHolder.themeInfo.setText(StringUtils.toNonNullString(themeEntity.getMangaTheme().getSubtitle()));
                themeTitleHolder.themePic.setImageURI(Uri.parse(StringUtils.toNonNullString(themeEntity.getMangaTheme().getMoreIcon())));
                // The first group gets no top spacer or divider so it sits flush at the top of the
                // list; every later header shows both to separate it from the group before.
                if (groupPosition != 0) {
                    themeTitleHolder.space.setVisibility(View.VISIBLE);
                    themeTitleHolder.line1.setVisibility(View.VISIBLE);
                } else {
                    themeTitleHolder.space.setVisibility(View.GONE);
                    themeTitleHolder.line1.setVisibility(View.GONE);
                }
            }
            // Reported once per manga theme with the theme title and an empty item name, then
            // flagged so rebinding skips it.
            if (!themeEntity.isShow() && themeEntity.getMangaTheme() != null) {
                AnalyticsEvents.ignoreMangaModelEvent(parent.getContext(), StringUtils.toNonNullString(themeEntity.getMangaTheme().getTitle()), "");
                themeEntity.setIsShow(true);
            }
        } else if (TOPIC_THEME_TYPES.contains(""+groupType+"")) {
            // Topic, type and activity headers each get a new descriptor on every bind, then
            // onDataUpdated, and setHidden receives true only for the group at position 0.
            TopicDescriptor topicDescriptor = new TopicDescriptor();
            topicDescriptor.setTopicTheme(themeEntity.getTopicTheme());
            topicHolder.topicView.setDescriptor(topicDescriptor);
            topicHolder.topicView.onDataUpdated();
            if (groupPosition != 0) {
                topicHolder.topicView.setHidden(false);
            } else {
                topicHolder.topicView.setHidden(true);
            }
        } else if (TYPE_THEME_TYPES.contains(""+groupType+"")) {
            TypeDescriptor typeDescriptor = new TypeDescriptor();
            typeDescriptor.setItems(themeEntity.getTypeTheme().getItems());
            typeHolder.typeView.setDescriptor(typeDescriptor);
            typeHolder.typeView.onDataUpdated();
            if (groupPosition != 0) {
                typeHolder.typeView.setHidden(false);
            } else {
                typeHolder.typeView.setHidden(true);
            }
        } else if (ACTIVITY_THEME_TYPES.contains(""+groupType+"")) {
            ActivityDescriptor activityDescriptor = new ActivityDescriptor();
            activityDescriptor.setActivityTheme(themeEntity.getActivityTheme());
            activityHolder.activityView.setDescriptor(activityDescriptor);
            activityHolder.activityView.onDataUpdated();
            if (groupPosition != 0) {
                activityHolder.activityView.setHidden(false);
            } else {
                activityHolder.activityView.setHidden(true);
            }
        } else if (RANK_THEME_TYPES.contains(""+groupType+"")) {
            rankTitleHolder.icon.setImageURI(Uri.parse(StringUtils.toNonNullString(themeEntity.getRankTheme().getIcon())));
            if (groupPosition != 0) {
                rankTitleHolder.space.setVisibility(View.VISIBLE);
                rankTitleHolder.line.setVisibility(View.VISIBLE);
            } else {
                rankTitleHolder.space.setVisibility(View.GONE);
                rankTitleHolder.line.setVisibility(View.GONE);
            }
            // The rank header reports once per theme with empty title and item name, then sets the
            // theme's flag.
            if (!themeEntity.isShow()) {
                AnalyticsEvents.ignoreMangaModelEvent(parent.getContext(), "", "");
                themeEntity.setIsShow(true);
            }
        }
        return view;
    }

    /**
     * No stable ids are offered, which matches getGroupId and getChildId returning the same value
     * for every position.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Only stores the reference; the list redraws with the new data once notifyDataSetChanged is
     * called.
     */
    public void setThemes(ArrayList<HomeThemeEntity> themes) {
        this.themes = themes;
    }

    public void setCartoonViewClickListener(HomeCartoonView.CartoonViewClick cartoonViewClickListener) {
        this.cartoonViewClickListener = cartoonViewClickListener;
    }

    /**
     * Only manga rows are selectable; rank rows, including ad rows, are not.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        int groupType = getGroupType(groupPosition);
        if (MANGA_THEME_TYPES.contains(""+groupType+"")) {
            return true;
        }
        return false;
    }

    /**
     * Android requires every value from getChildType to lie from 0 up to this count minus one, so
     * rank item types and theme types must stay below 200.
     */
    @Override
    public int getChildTypeCount() {
        return 200;
    }

    /**
     * The same bound applies to getGroupType, whose values are the raw theme types.
     */
    @Override
    public int getGroupTypeCount() {
        return 200;
    }

    public void setPromoteViewClickListener(HomeCartoonView.PromoteViewClick promoteViewClickListener) {
        this.promoteViewClickListener = promoteViewClickListener;
    }

    /**
     * Caches the manga theme header views: icon, title, subtitle, the more picture, and the spacer
     * and divider hidden for the first group.
     */
    private static class ThemeTitleHolder {
        private SimpleDraweeView themeIcon;

        private TextView themeTitle;

        private TextView themeInfo;

        private SimpleDraweeView themePic;

        private View space;

        private View line1;

        public ThemeTitleHolder(View view) {
            themeIcon = (SimpleDraweeView) view.findViewById(R.id.iv_theme);
            themeTitle = (TextView) view.findViewById(R.id.tv_theme);
            themeInfo = (TextView) view.findViewById(R.id.tv_theme_info);
            themePic = (SimpleDraweeView) view.findViewById(R.id.iv_theme_pic);
            space = view.findViewById(R.id.space);
            line1 = view.findViewById(R.id.line1);
        }
    }

    /**
     * Holds the three cartoon slots of one manga row, indexed 0 to 2 to match the loop in
     * getChildView, plus the divider and refresh controls that only the last row of a theme shows.
     */
    private static class CartoonHolder {

        private HomeCartoonView[] cartoonViews = new HomeCartoonView[3];

        private RelativeLayout refreshLayout;

        private TextView refreshText;

        private ImageView refreshIcon;

        private View line;

        public CartoonHolder(View view) {
            cartoonViews[0] = (HomeCartoonView) view.findViewById(R.id.position1);
            cartoonViews[1] = (HomeCartoonView) view.findViewById(R.id.position2);
            cartoonViews[2] = (HomeCartoonView) view.findViewById(R.id.position3);
            refreshLayout = (RelativeLayout) view.findViewById(R.id.rl_refresh_layout);
            refreshText = (TextView) view.findViewById(R.id.tv_refresh);
            refreshIcon = (ImageView) view.findViewById(R.id.iv_refresh);
            line = view.findViewById(R.id.line1);
        }
    }

    /**
     * Caches the rank header views; only the icon, spacer and divider are bound in getGroupView.
     */
    private static class RankTitleHolder {

        private SimpleDraweeView icon;

        private TextView moreButton;

        private View space;

        private View line;

        public RankTitleHolder(View view) {
            icon = (SimpleDraweeView) view.findViewById(R.id.iv_icon_rank);
            moreButton = (TextView) view.findViewById(R.id.tv_more_btn);
            space = view.findViewById(R.id.space);
            line = view.findViewById(R.id.line);
        }
    }

    /**
     * Holds the ad view of a rank ad row; getChildView skips binding when it is null.
     */
    private static class RankAdHolder {

        private HomeRankAdView adView;

        public RankAdHolder(View view) {
            adView = (HomeRankAdView) view.findViewById(R.id.rank_ad);
        }
    }

    /**
     * Caches the views of one ranked manga row: rank badge, cover, name with its change arrow,
     * update line, hot count, score and intro.
     */
    private static class RankItemHolder {

        private TextView rankText;

        private SimpleDraweeView cover;

        private TextView name;

        private TextView update;

        private TextView niceCount;

        private ImageView niceIcon;

        private TextView grade;

        private TextView content;

        public RankItemHolder(View view) {
            rankText = (TextView) view.findViewById(R.id.tv_rank);
            cover = (SimpleDraweeView) view.findViewById(R.id.iv_cartoon_conver);
            name = (TextView) view.findViewById(R.id.tv_cartoon_name);
            content = (TextView) view.findViewById(R.id.tv_cartoon_content);
            update = (TextView) view.findViewById(R.id.tv_cartoon_update);
            niceCount = (TextView) view.findViewById(R.id.tv_nice_count);
            niceIcon = (ImageView) view.findViewById(R.id.iv_nice);
            grade = (TextView) view.findViewById(R.id.tv_grade);
        }
    }

    /**
     * Holds the activity header view that receives a new ActivityDescriptor on each bind.
     */
    private static class ActivityHolder {

        private HomeActivityView activityView;

        public ActivityHolder(View view) {
            activityView = (HomeActivityView) view.findViewById(R.id.view_activity);
        }
    }

    /**
     * Holds the type header view that receives the theme's type items on each bind.
     */
    private static class TypeHolder {

        private HomeTypeView typeView;

        public TypeHolder(View view) {
            typeView = (HomeTypeView) view.findViewById(R.id.view_type);
        }
    }

    /**
     * Holds the topic header view that receives the theme's topic data on each bind.
     */
    private static class TopicHolder {

        private HomeTopicView topicView;

        public TopicHolder(View view) {
            topicView = (HomeTopicView) view.findViewById(R.id.view_topic);
        }
    }

    /**
     * Every child gets the same id, consistent with hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return -1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return -1;
    }

    /**
     * Receives the theme whose refresh control was tapped together with that row's refresh icon
     * view.
     */
    public interface OnRefreshClickListener {

        void onRefresh(HomeThemeEntity entity, ImageView icon);
    }
}
