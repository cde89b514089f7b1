/*
 * RecyclerView adapter for the home screen's list of mixed sections. Each HomeBaseEntity reports
 * an ITEM_TYPE whose ordinal is the view type. onCreateViewHolder inflates the layout and holder
 * for that type. onBindViewHolder casts the entity to the subtype that holder expects and passes
 * sizes derived from the screen width. append and clear change the list without notifying the
 * RecyclerView, so callers must issue the notify calls. The banner-roll flag, the outer
 * ExternalViewPager and the rank ad listener are set by the host and handed to holders as they
 * bind; banner and subject rows share BannerListBinder instances kept across binds.
 */
package com.soltetia.cartoon.fragments.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.entity.HomeBaseEntity;
import com.soltetia.cartoon.entity.HomeHeadEntity;
import com.soltetia.cartoon.entity.HomeMangaSectionEntity;
import com.soltetia.cartoon.entity.HomeRankSectionEntity;
import com.soltetia.cartoon.entity.HomeRecentReadSectionEntity;
import com.soltetia.cartoon.entity.ModularBannerEntity;
import com.soltetia.cartoon.entity.ModularMangaEntity;
import com.soltetia.cartoon.entity.ModularRankAdEntity;
import com.soltetia.cartoon.fragments.home.viewholder.BannerListBinder;
import com.soltetia.cartoon.fragments.home.viewholder.HomeBannerViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.HomeDissertationViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.HomeHeadViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.HomeVipLoginViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularCarouselHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularDefaultViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularMultipleColumnsHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularOneMangaViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularRankAdViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularRankListHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularRankTableViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularRecentReadHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularSpacingViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularTableViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularThreeMangaViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularTwoMangaViewHolder;
import com.soltetia.cartoon.fragments.home.viewholder.ModularTxtViewHolder;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeModularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never null; append copies the given entries into it, and getList
     * exposes this same instance.
     */
    private final List<HomeBaseEntity> homeBaseEntities;
    /**
     * Passed to banner and subject holders on each bind; null until setContainerVp is called.
     */
    private ExternalViewPager mContainerVp;
    /**
     * Last value given to setBannerRoll; applied to banner-flagged banner and subject holders each
     * time they bind.
     */
    private boolean isBannerRoll = false;
    private final LayoutInflater mLayoutInflater;
    private final Activity context;
    private final Fragment fragment;
    /**
     * The most recently bound banner holder whose entity has isBanner true; setBannerRoll acts on
     * it directly.
     */
    private HomeBannerViewHolder homeBannerViewHolder;
    /**
     * Built on the first banner bind and kept until clear, so rebinding does not rebuild the
     * banner list.
     */
    private BannerListBinder bannerController;
    /**
     * Created once and never reset, but repopulated on every subject bind.
     */
    private BannerListBinder disController;
    //卡片广告监听
    private ModularRankAdViewHolder.RankAdListener rankAdListener;

    /**
     * The fragment may be null (see the one-argument constructor); it is only passed on to rank
     * list holders.
     */
    public HomeModularAdapter(Activity context, Fragment fragment) {
        this.fragment = fragment;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        homeBaseEntities = new ArrayList<>();
    }

    public HomeModularAdapter(Activity context) {
        this(context, null);
    }

    /**
     * A null list is ignored. Entries are added at the end.
     */
    public void append(List<HomeBaseEntity> homeBaseEntities) {
        if (homeBaseEntities == null) {
            return;
        }
        this.homeBaseEntities.addAll(homeBaseEntities);
    }

    /**
     * Dropping bannerController makes the next banner bind repopulate from fresh data;
     * disController and homeBannerViewHolder are kept.
     */
    public void clear() {
        homeBaseEntities.clear();
        bannerController = null;
    }

    @Override
    public int getItemCount() {
        return homeBaseEntities == null ? 0 : homeBaseEntities.size();
    }

    /**
     * Null entries and negative positions become spacing rows, so a null entry in the list renders
     * as a gap instead of reaching a holder cast.
     */
    @Override
    public int getItemViewType(int position) {
        if (homeBaseEntities == null || position < 0) {
            return ITEM_TYPE.TYPE_SPACING.ordinal();
        } else {
            if (homeBaseEntities.get(position) == null) {
                return ITEM_TYPE.TYPE_SPACING.ordinal();
            } else {
                return homeBaseEntities.get(position).getItemType().ordinal();
            }
        }
    }

    public List<HomeBaseEntity> getList() {
        return homeBaseEntities;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeBannerViewHolder) {
            // The cast relies on every position of type TYPE_BANNER holding a ModularBannerEntity.
            ModularBannerEntity bannerEntity = (ModularBannerEntity) homeBaseEntities.get(position);
            HomeBannerViewHolder bannerViewHolder = (HomeBannerViewHolder) holder;
            boolean banner = bannerEntity.isBanner();
            int width = ManhuarenApplication.getWidth();
            int bannerHeight;
            // Integer math on the 343:375 ratio. For example, width 1080 gives 370440 / 375 = 987
            // px.
            bannerHeight = width * 343 / 375;
            // Only banner-flagged rows register as the holder that setBannerRoll controls.
            if (banner) {
                homeBannerViewHolder = bannerViewHolder;
                bannerViewHolder.setBingBannerRoll(isBannerRoll);
            }
            AppLogger.debug("HomeBannerViewHolder position "+position+" isBanner "+ banner);
            // Banners are populated on the first bind after the adapter is built or cleared.
            // Later binds, such as when the row scrolls back, reuse that entity's list.
            if (bannerController == null) {
                bannerController = new BannerListBinder();
                bannerController.populate(context, banner, bannerEntity.isNovel(), bannerEntity.getBannerEntities());

            }
            // The list handed over is the one from the first populate, even if this row's entity
            // now carries different banners.
            bannerViewHolder.bindView(banner, bannerController.getBanners(), mContainerVp, width, bannerHeight);
        } else if (holder instanceof HomeDissertationViewHolder) {
            ModularBannerEntity bannerEntity = (ModularBannerEntity) homeBaseEntities.get(position);
            HomeDissertationViewHolder dissertationViewHolder = (HomeDissertationViewHolder) holder;
            boolean banner = bannerEntity.isBanner();
            int width = ManhuarenApplication.getWidth();
            // Subject rows use the 343:375 height when banner-flagged and 112:375 otherwise. For
            // example, width 1080 gives 987 or 322 px.
            int bannerHeight = width * 343 / 375;
            if (banner) {
                dissertationViewHolder.setBingBannerRoll(isBannerRoll);
            } else {
                bannerHeight = width * 112 / 375;
            }
            AppLogger.debug("HomeDissertationViewHolder position "+position+" isBanner "+ banner);
            if (disController == null) {
                disController = new BannerListBinder();
            }
            // Unlike the banner row, this repopulates from the current row's entity every time, so
            // the shared binder always reflects the subject row bound last.
            disController.populate(context, banner, bannerEntity.isNovel(), bannerEntity.getBannerEntities());
            dissertationViewHolder.bindView(banner, disController.getBanners(), mContainerVp, width, bannerHeight);
        } else if (holder instanceof HomeHeadViewHolder) {
            ((HomeHeadViewHolder) holder).bindView(context, (HomeHeadEntity) homeBaseEntities.get(position));
        } else if (holder instanceof ModularTableViewHolder) {
            ((ModularTableViewHolder) holder).bindView(homeBaseEntities.get(position));
        } else if (holder instanceof ModularOneMangaViewHolder) {
            // A full-width card with 32 dp of margin and a 138:343 height. For example, width 1080
            // with dpToPx(32) = 96 gives 984 by 984 * 138 / 343 = 395 px.
            int itemWidth = ManhuarenApplication.getWidth() - ScreenUtils.dpToPx(32.0f);
            int itemHeight = itemWidth * 138 / 343;
            ((ModularOneMangaViewHolder) holder).bindView(context, (ModularMangaEntity) homeBaseEntities.get(position), itemWidth, itemHeight);
        } else if (holder instanceof ModularTwoMangaViewHolder) {
            // Two columns share the width left after the space_47 dimension; the height follows a
            // 122:172 ratio, truncated.
            int itemWidth = (ManhuarenApplication.getWidth() - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_47)) / 2;
            int itemHeight = itemWidth * 122 / 172;
            ((ModularTwoMangaViewHolder) holder).bindView(context, (ModularMangaEntity) homeBaseEntities.get(position), itemWidth, itemHeight);
        } else if (holder instanceof ModularThreeMangaViewHolder) {
            // Three columns share the width left after space_63; the height is width / 0.75, so a
            // 300 px column is 400 px tall.
            int itemWidth = (ManhuarenApplication.getWidth() - (int) ManhuarenApplication.getInstance().getResources().getDimension(R.dimen.space_63)) / 3;
            ((ModularThreeMangaViewHolder) holder).bindView(context, (ModularMangaEntity) homeBaseEntities.get(position), itemWidth, (int) (itemWidth / 0.75f));
        } else if (holder instanceof ModularRankTableViewHolder) {
            ((ModularRankTableViewHolder) holder).bindView(context);
        } else if (holder instanceof ModularRankListHolder) {
            ((ModularRankListHolder) holder).bindView(fragment,(HomeRankSectionEntity) homeBaseEntities.get(position));
        } else if (holder instanceof ModularRankAdViewHolder) {
            ((ModularRankAdViewHolder) holder).bindView((ModularRankAdEntity) homeBaseEntities.get(position), homeBaseEntities.get(position), rankAdListener);
        } else if (holder instanceof HomeVipLoginViewHolder) {
            ((HomeVipLoginViewHolder) holder).bindView(context, (HomeHeadEntity) homeBaseEntities.get(position));
        } else if (holder instanceof ModularTxtViewHolder) {
            ((ModularTxtViewHolder) holder).bindView(context, (ModularMangaEntity) homeBaseEntities.get(position));
        } else if (holder instanceof ModularRecentReadHolder) {
            ((ModularRecentReadHolder) holder).bindView((HomeRecentReadSectionEntity) homeBaseEntities.get(position));
        } else if (holder instanceof ModularMultipleColumnsHolder) {
            ((ModularMultipleColumnsHolder) holder).bindView((HomeMangaSectionEntity) homeBaseEntities.get(position));
        }else if (holder instanceof ModularCarouselHolder) {
            ((ModularCarouselHolder) holder).bindView((HomeMangaSectionEntity) homeBaseEntities.get(position));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // View types are enum ordinals, matched one by one; TYPE_QUICK_LOGIN and TYPE_DEFAULT
        // match no branch and end at the fallback below.
        if (viewType == ITEM_TYPE.TYPE_BANNER.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_banner, parent, false);
            return new HomeBannerViewHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_DISSERTATION.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_section_subject, parent, false);
            return new HomeDissertationViewHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_HEAD.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.h_recommend_head, parent, false);
            return new HomeHeadViewHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_TABLE.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_section_title, parent, false);
            return new ModularTableViewHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_SPACING.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_recyclerview_spacing, parent, false);
            // The two spacing types share one layout and differ only in the boolean given to the
            // holder.
            return new ModularSpacingViewHolder(meAdView,true);
        }
        if (viewType == ITEM_TYPE.TYPE_SPACING2.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_recyclerview_spacing, parent, false);
            return new ModularSpacingViewHolder(meAdView,false);
        }
        if (viewType == ITEM_TYPE.TYPE_RANK.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_section_rank_list, parent, false);
            return new ModularRankListHolder(context, meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_ONE_MANGA_VIEW.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.h_recommend_recyclerview_item_one_mangaview, parent, false);
            return new ModularOneMangaViewHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_TWO_MANGA_VIEW.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.h_recommend_recyclerview_item_two_mangaview, parent, false);
            return new ModularTwoMangaViewHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_THREE_MANGA_VIEW.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.h_recommend_recyclerview_item_three_mangaview, parent, false);
            return new ModularThreeMangaViewHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_RANK_ADS.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_rank_ad, parent, false);
            return new ModularRankAdViewHolder(meAdView, context);
        }
        if (viewType == ITEM_TYPE.TYPE_VIP_LOGIN.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.h_recommend_recyclerview_item_login, parent, false);
            return new HomeVipLoginViewHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_TXT_READ.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.h_recommend_recyclerview_item_txt, parent, false);
            return new ModularTxtViewHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_RECENT_READ.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_recent_read_list, parent, false);
            return new ModularRecentReadHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_MULTIPLE_COLUMNS.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_multiple_column_list, parent, false);
            return new ModularMultipleColumnsHolder(meAdView);
        }
        if (viewType == ITEM_TYPE.TYPE_CAROUSEL.ordinal()) {
            View meAdView = mLayoutInflater.inflate(R.layout.item_home_section_carousel_viewpager, parent, false);
            return new ModularCarouselHolder(meAdView);
        }
        // Fallback for unmatched types: an empty View whose holder matches no branch in
        // onBindViewHolder, so nothing is bound to it.
        return new ModularDefaultViewHolder(new View(context));
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder holder) {
        // Only banner and head holders get the recycle callback; the other holders are reused
        // without one.
        if (holder instanceof HomeBannerViewHolder) {
            ((HomeBannerViewHolder) holder).viewRecycled();
        } else if (holder instanceof HomeHeadViewHolder) {
            ((HomeHeadViewHolder) holder).viewRecycled();
        }
    }

    /**
     * The order here defines the view-type integers used by getItemViewType and
     * onCreateViewHolder. Each constant must correspond to the entity subtype that
     * onBindViewHolder casts for it, or binding throws ClassCastException.
     */
    public enum ITEM_TYPE {
        TYPE_BANNER,
        TYPE_DISSERTATION,
        TYPE_HEAD,
        TYPE_QUICK_LOGIN,
        TYPE_SPACING,
        TYPE_SPACING2,
        TYPE_TABLE,
        TYPE_ONE_MANGA_VIEW,
        TYPE_TWO_MANGA_VIEW,
        TYPE_THREE_MANGA_VIEW,
        TYPE_RANK,
        TYPE_RANK_ADS,
        TYPE_VIP_LOGIN,
        TYPE_TXT_READ,
        //最近阅读
        TYPE_RECENT_READ,
        //多列形式
        TYPE_MULTIPLE_COLUMNS,
        //轮播图形式
        TYPE_CAROUSEL,
        TYPE_DEFAULT
    }

    /**
     * Stores the flag for later binds and applies it at once to the registered banner holder.
     * false goes through setBingBannerRoll, true through setBannerRoll. Subject holders only see
     * the new value when they next bind.
     */
    public void setBannerRoll(boolean bannerRoll) {
        isBannerRoll = bannerRoll;
        if (homeBannerViewHolder != null) {
            if (!bannerRoll) {
                homeBannerViewHolder.setBingBannerRoll(bannerRoll);
            } else {
                homeBannerViewHolder.setBannerRoll(bannerRoll);
            }
        }
    }

    /**
     * Only rows bound after this call receive the new pager; rows bound earlier keep the previous
     * value, which is null if it was never set.
     */
    public void setContainerVp(ExternalViewPager mContainerVp) {
        this.mContainerVp = mContainerVp;
    }

    /**
     * Read when each rank ad row binds, so rows already on screen keep the listener they were
     * bound with.
     */
    public void setRankAdListener(ModularRankAdViewHolder.RankAdListener rankAdListener) {
        this.rankAdListener = rankAdListener;
    }
}
