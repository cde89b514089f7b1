/*
 * Flattens a home-page response bean into one ordered list of typed row entities for
 * HomeModularAdapter. The list holds, in order, a banner carousel with ads spliced in, a menu head
 * and VIP row, and then rows for each section: a label row, content rows, and a spacing row whose
 * type depends on the section kind. Two helpers split item lists into rows of one to three columns
 * for the grid layouts. A separate method reads the cached home JSON and takes up to three mangas
 * from the first non-empty manga section.
 */
package com.soltetia.cartoon.fragments.home;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.soltetia.cartoon.bean.GetHomeV2Bean;
import com.soltetia.cartoon.bean.GetRecommendPayMangasBean;
import com.soltetia.cartoon.bean.GlobalConfigBean;
import com.soltetia.cartoon.bean.ModularBookListSectionBean;
import com.soltetia.cartoon.bean.ModularMangaSectionBean;
import com.soltetia.cartoon.bean.ModularTopicSectionBean;
import com.soltetia.cartoon.bean.home.HomeRankSectionBean;
import com.soltetia.cartoon.bean.home.HomeRecentReadSectionBean;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.HomeBaseEntity;
import com.soltetia.cartoon.entity.HomeHeadEntity;
import com.soltetia.cartoon.entity.HomeMangaSectionEntity;
import com.soltetia.cartoon.entity.HomeRankSectionEntity;
import com.soltetia.cartoon.entity.HomeRecentReadSectionEntity;
import com.soltetia.cartoon.entity.ModularBannerEntity;
import com.soltetia.cartoon.entity.ModularMangaEntity;
import com.soltetia.cartoon.entity.ModularMangaSectionEntity;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.file.PreferenceFacade;
import com.brinotor.http.util.FastJsonTools;

import java.util.ArrayList;

public class HomeEntityBuilder {
    /**
     * Process-wide static map from int keys to entity lists, shared by every caller of this class
     * for as long as the class is loaded.
     */
    public static SparseArray<ArrayList<HomeBaseEntity>> sectionCache = new SparseArray<>();

    /**
     * Returns a new, non-null list even when every part of the bean is empty; dataBean itself must
     * not be null because it is dereferenced right away. Row order is: banner, head, VIP, one
     * spacing row, the section rows, and then a trailing VIP row when layoutType is 1.
     */
    @NonNull
    public static ArrayList<HomeBaseEntity> buildEntities(GetHomeV2Bean dataBean) {
        ArrayList<HomeBaseEntity> results = new ArrayList<>();
        // The banner carousel is built only when there is at least one banner, and null banners
        // are skipped, so a list made only of nulls still produces a carousel with no entries.
        if (!StringUtils.isListEmpty(dataBean.getBanners())) {
            ModularBannerEntity modularBannerEntity = new ModularBannerEntity();
            ArrayList<ModularBannerEntity.BannerEntry> recommBannerEntities = new ArrayList<>();
            for (GetHomeV2Bean.Banner banner : dataBean.getBanners()) {
                if (banner == null) {
                    continue;
                }
                recommBannerEntities.add(modularBannerEntity.new BannerEntry(banner));
            }
            // Ads are spliced in only if this flag ends up true: either the stored preference is
            // set, or the global config reports closeUserPrivacyAlert == 1. Without a global
            // config, the preference alone decides.
            boolean hasWebUserPrivacy = PreferenceFacade.getBooleanOr("web_user_privacy", false);
            GlobalConfigBean globalConfigBean = (GlobalConfigBean) CartoonCache.getGlobalConfig();
            if (globalConfigBean != null && globalConfigBean.getGlobalConfig() != null) {
                hasWebUserPrivacy = globalConfigBean.getGlobalConfig().getCloseUserPrivacyAlert() == 1 || hasWebUserPrivacy;
            }
            ArrayList<ModularBannerEntity.BannerEntry> recommBannerEntitiesSurplus = null;
            // Ad positions pair by index with the ads list, so position i places ads[i]. When no
            // ad bean or position array exists, or the flag is false, the surplus list stays null.
            if (dataBean.getNewBannerAd() != null && dataBean.getNewBannerAd().getAdIndexPosition() != null && hasWebUserPrivacy) {
                recommBannerEntitiesSurplus = new ArrayList<>();
                for (int i = 0; i < dataBean.getNewBannerAd().getAdIndexPosition().length; i++) {
                    // Positions are 1-based. Each insert pushes the current last banner into the
                    // surplus, so the visible count stays the same. Example with banners A,B,C and
                    // positions {1,3}: Ad1 goes to index 0, giving Ad1,A,B with surplus [C]. Ad2
                    // then goes to index 2, giving Ad1,A,Ad2 with surplus [B,C]. Prepending keeps
                    // the surplus in its original order. A position that isIndexInRange rejects is
                    // skipped, along with its ad.
                    int adIndex = dataBean.getNewBannerAd().getAdIndexPosition()[i] - 1;
                    if (StringUtils.isIndexInRange(adIndex, recommBannerEntities.size())) {
                        recommBannerEntities.add(adIndex, modularBannerEntity.new BannerEntry(dataBean.getNewBannerAd().getAds().get(i)));
                        if (!StringUtils.isListEmpty(recommBannerEntities)) {
                            recommBannerEntitiesSurplus.add(0, recommBannerEntities.get(recommBannerEntities.size() - 1));
                            recommBannerEntities.remove(recommBannerEntities.size() - 1);
                        }
                    }
                }
            } else {
                recommBannerEntitiesSurplus = null;
            }
            modularBannerEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_BANNER);
            modularBannerEntity.setBanner(true);
            modularBannerEntity.setBannerEntities(recommBannerEntities);
            modularBannerEntity.setBannerEntitiesSurplus(recommBannerEntitiesSurplus);
            results.add(modularBannerEntity);
        }

        // Set when either a menu head row or a VIP row is added, so exactly one spacing row
        // follows them, even if both are present.
        boolean isNormalAd = false;
        if (!StringUtils.isListEmpty(dataBean.getMenus())) {
            isNormalAd = true;
            HomeHeadEntity headEntity = new HomeHeadEntity(dataBean.getMenus());
            headEntity.setNotices(dataBean.getNotices());
            headEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_HEAD);
            results.add(headEntity);
        }
        // The VIP row here is marked as head, which sets it apart from the unmarked VIP row with
        // null menus that is appended at the end of the list.
        if (dataBean.getLayoutType() == 1) {
            isNormalAd = true;
            HomeHeadEntity vipEntity = new HomeHeadEntity(dataBean.getVipMenus());
            vipEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_VIP_LOGIN);
            vipEntity.setHead(true);
            results.add(vipEntity);
        }
        if (isNormalAd) {
            HomeBaseEntity headEntity = new HomeBaseEntity();
            headEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_SPACING);
            results.add(headEntity);
        }
        // Each section that passes its guards ends with exactly one spacing row, whose type starts
        // as TYPE_SPACING and may be changed by the branch. A continue skips that spacing row. A
        // section whose type matches no branch, or a manga section with an unmatched showType,
        // still adds its spacing row (after the label, if any).
        if (!StringUtils.isListEmpty(dataBean.getSections())) {
            for (GetHomeV2Bean.Sections section : dataBean.getSections()) {
                if (section == null) {
                    continue;
                }
                HomeModularAdapter.ITEM_TYPE spacingItemType = HomeModularAdapter.ITEM_TYPE.TYPE_SPACING;
                if (section.getType() == 1) {//漫画
                    ModularMangaSectionBean modularMangaSectionBean = section.getMangaSection();
                    if (modularMangaSectionBean == null || StringUtils.isListEmpty(modularMangaSectionBean.getItems())) {
                        continue;
                    }
                    // The label row appears when either the icon or the title is non-blank. Only
                    // when showMore is 1 does it get the skip type, section id, title and manga
                    // type needed for the more-page jump.
                    if (!StringUtils.isBlank(modularMangaSectionBean.getIcon()) || !StringUtils.isBlank(modularMangaSectionBean.getTitle())) {//标题-带箭头
                        HomeBaseEntity labelEntity = new HomeBaseEntity();
                        labelEntity.setImageUrl(modularMangaSectionBean.getIcon());
                        labelEntity.setContentTv(modularMangaSectionBean.getTitle());
                        labelEntity.setSkipMorePage(modularMangaSectionBean.getShowMore() == 1);
                        labelEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TABLE);
                        if (modularMangaSectionBean.getShowMore() == 1) {//有箭头
                            labelEntity.setSkipType(1);
                            labelEntity.setId(section.getId());
                            labelEntity.setTitle(modularMangaSectionBean.getTitle());
                            labelEntity.setMangaType(modularMangaSectionBean.getMangaType());
                        }
                        results.add(labelEntity);
                    }
                    // showType selects the layout. 0 gives rows of three and 1 gives rows of two.
                    // 2 gives one single row followed by rows of three. 3 gives single rows and
                    // keeps the plain spacing. 5 gives a carousel and 6 gives multi-column, each
                    // holding all items in one entity.
                    if (modularMangaSectionBean.getShowType() == 0) {//三列资源位
                        spacingItemType = HomeModularAdapter.ITEM_TYPE.TYPE_SPACING2;
                        addMangaSectionEntities(results, modularMangaSectionBean, modularMangaSectionBean.getItems(), 3);
                    } else if (modularMangaSectionBean.getShowType() == 1) {//双列资源位
                        spacingItemType = HomeModularAdapter.ITEM_TYPE.TYPE_SPACING2;
                        addMangaSectionEntities(results, modularMangaSectionBean, modularMangaSectionBean.getItems(), 2);
                    } else if (modularMangaSectionBean.getShowType() == 2) {//单列-可快速阅读（先加一个单列，再加多列）
                        spacingItemType = HomeModularAdapter.ITEM_TYPE.TYPE_SPACING2;
                        ArrayList<ModularMangaSectionBean.MangaSectionItem> cItems = modularMangaSectionBean.getItems();
                        //先加第一个
                        ModularMangaSectionBean.MangaSectionItem item = cItems.get(0);
                        ModularMangaEntity itemEntity = new ModularMangaEntity();
                        ModularMangaSectionEntity modularMangaSectionEntity = new ModularMangaSectionEntity(item, true);
                        ArrayList<ModularMangaSectionEntity> modularMangaSectionEntities = new ArrayList<>();
                        modularMangaSectionEntities.add(modularMangaSectionEntity);
                        itemEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_ONE_MANGA_VIEW);
                        itemEntity.setSupportFastRead(modularMangaSectionBean.getShowFastRead() == 1);
                        itemEntity.setMangaSectionEntities(modularMangaSectionEntities);
                        itemEntity.setSkipType(1);
                        results.add(itemEntity);
                        // Drops the first item from the list returned by getItems so the
                        // three-column rows start at the second item. For example, 5 items give
                        // one single row (item 0) and then the rows [1,2,3] and [4].
                        cItems.remove(0);
                        if (!StringUtils.isListEmpty(cItems)) {//再加后面的（底部3列样式）
                            addMangaSectionEntities(results, modularMangaSectionBean, cItems, 3);
                        }
                    } else if (modularMangaSectionBean.getShowType() == 3) {//单列样式
                        addMangaSectionEntities(results, modularMangaSectionBean, modularMangaSectionBean.getItems(), 1);
                    } else if (modularMangaSectionBean.getShowType() == 5) {//走马灯样式
                        HomeBaseEntity listEntity = new HomeMangaSectionEntity(modularMangaSectionBean.getItems());
                        listEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_CAROUSEL);
                        listEntity.setSupportFastRead(modularMangaSectionBean.getShowFastRead() == 1);
                        results.add(listEntity);
                    } else if (modularMangaSectionBean.getShowType() == 6) {//多列样式
                        HomeBaseEntity listEntity = new HomeMangaSectionEntity(modularMangaSectionBean.getItems());
                        listEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_MULTIPLE_COLUMNS);
                        listEntity.setSupportFastRead(modularMangaSectionBean.getShowFastRead() == 1);
                        results.add(listEntity);
                    }
                } else if (section.getType() == 2) {//题材


                    ModularTopicSectionBean modularTopicSectionBean = section.getTopicSection();
                    if (modularTopicSectionBean == null || StringUtils.isListEmpty(modularTopicSectionBean.getItems())) {
                        continue;
                    }

                    // The topic row reuses the banner entity with banner set to false. Only the
                    // first topic ad is used, and it is placed ahead of every topic item.
                    ModularBannerEntity modularBannerEntity = new ModularBannerEntity();
                    ArrayList<ModularBannerEntity.BannerEntry> dissertBannerEntities = new ArrayList<>();
                    if (modularTopicSectionBean.getTopicAd() != null && !StringUtils.isListEmpty(modularTopicSectionBean.getTopicAd().getAds())) {//题材标签位广告
                        dissertBannerEntities.add(modularBannerEntity.new BannerEntry(modularTopicSectionBean.getTopicAd().getAds().get(0)));
                    }
                    for (ModularTopicSectionBean.TopicSectionItem banner : modularTopicSectionBean.getItems()) {
                        if (banner == null) {
                            continue;
                        }
                        dissertBannerEntities.add(modularBannerEntity.new BannerEntry(banner));
                    }
                    modularBannerEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_DISSERTATION);
                    modularBannerEntity.setBanner(false);
                    modularBannerEntity.setBannerEntities(dissertBannerEntities);
                    results.add(modularBannerEntity);
                } else if (section.getType() == 11) {//最近在看
                    HomeRecentReadSectionBean dataRecentReadBean = section.getMyMangaSection();
                    if (dataRecentReadBean == null || StringUtils.isListEmpty(dataRecentReadBean.getItems())) {
                        continue;
                    }
                    HomeBaseEntity labelEntity = new HomeBaseEntity();
                    labelEntity.setContentTv("最近在看");
                    labelEntity.setSkipType(11);
                    labelEntity.setSkipMorePage(dataRecentReadBean.getShowMore() == 1);
                    labelEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TABLE);
                    results.add(labelEntity);
                    HomeBaseEntity listEntity = new HomeRecentReadSectionEntity(section.getMyMangaSection());
                    listEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_RECENT_READ);
                    results.add(listEntity);
                } else if (section.getType() == 12) {//排行榜
                    // The spacing type is set before the empty check, but an empty rank list skips
                    // the section and its spacing row entirely.
                    spacingItemType = HomeModularAdapter.ITEM_TYPE.TYPE_DEFAULT;
                    ArrayList<HomeRankSectionBean> rankSectionBeans = section.getRankSections();
                    if (StringUtils.isListEmpty(rankSectionBeans)) {
                        continue;
                    }
                    HomeBaseEntity listEntity = new HomeRankSectionEntity(rankSectionBeans);
                    // Only the first rank section's showMore controls the more-page flag of the
                    // whole rank row.
                    listEntity.setSkipMorePage(rankSectionBeans.get(0).getShowMore() == 1);
                    listEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_RANK);
                    results.add(listEntity);
                } else if (section.getType() == 4) {//书单
                    spacingItemType = HomeModularAdapter.ITEM_TYPE.TYPE_SPACING2;
                    ModularBookListSectionBean modularBookListSectionBean = section.getBooklistSection();
                    if (modularBookListSectionBean == null || StringUtils.isListEmpty(modularBookListSectionBean.getItems())) {
                        continue;
                    }
                    if (!StringUtils.isBlank(modularBookListSectionBean.getIcon()) || !StringUtils.isBlank(modularBookListSectionBean.getTitle())) {
                        HomeBaseEntity labelEntity = new HomeBaseEntity();
                        labelEntity.setImageUrl(modularBookListSectionBean.getIcon());
                        labelEntity.setContentTv(modularBookListSectionBean.getTitle());
                        labelEntity.setSkipMorePage(modularBookListSectionBean.getShowMore() == 1);
                        labelEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TABLE);
                        if (modularBookListSectionBean.getShowMore() == 1) {
                            labelEntity.setSkipType(4);
                            labelEntity.setId(section.getId());
                            labelEntity.setTitle(modularBookListSectionBean.getTitle());
                        }
                        results.add(labelEntity);
                    }
                    addBookListEntities(results, section.getBooklistSection().getItems(), 2);
                }
                HomeBaseEntity spacingEntity = new HomeBaseEntity();
                spacingEntity.setItemType(spacingItemType);
                results.add(spacingEntity);
            }
        }
        // Trailing VIP row with null menus, added after all sections when layoutType is 1. It
        // pairs with the head-marked VIP row near the top.
        if (dataBean.getLayoutType() == 1) {
            HomeBaseEntity headEntity = new HomeHeadEntity(null);
            headEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_VIP_LOGIN);
            results.add(headEntity);
        }
        return results;
    }

    /**
     * Splits items into rows of column entries using ceiling division. For example, 5 items with
     * column 2 give 3 rows: [0,1], [2,3] and [4]. An empty list adds no rows, and column 0 throws
     * ArithmeticException on the modulo. A column outside 1 to 3 leaves the row's item type unset.
     * Every row gets skip type 4 and no fast-read flag.
     */
    public static void addBookListEntities(ArrayList<HomeBaseEntity> results,
                                           ArrayList<ModularBookListSectionBean.BookListSectionItem> items,
                                           int column) {
        int allSize = items.size();
        int iMax = allSize % column == 0 ? allSize / column : allSize / column + 1;
        for (int i = 0; i < iMax; i++) {
            ModularMangaEntity itemEntity = new ModularMangaEntity();
            ArrayList<ModularMangaSectionEntity> modularMangaSectionEntities = new ArrayList<>();
            for (int j = 0; j < column; j++) {
                // Stops filling the last, partial row once the flat index passes the end of items.
                if (!StringUtils.isIndexInRange(i * column + j, allSize)) {
                    break;
                }
                modularMangaSectionEntities.add(new ModularMangaSectionEntity(items.get(i * column + j)));
            }
            if (column == 3) {
                itemEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_THREE_MANGA_VIEW);
            } else if (column == 2) {
                itemEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TWO_MANGA_VIEW);
            } else if (column == 1) {
                itemEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_ONE_MANGA_VIEW);
            }
            itemEntity.setSkipType(4);
            itemEntity.setMangaSectionEntities(modularMangaSectionEntities);
            results.add(itemEntity);
        }
    }

    /**
     * Uses the same ceiling-division chunking as addBookListEntities. Each entry is flagged with
     * column != 3, which is true for one- and two-column rows and false for three-column rows.
     * Every row gets skip type 1 and copies the section's fast-read flag.
     */
    private static void addMangaSectionEntities(ArrayList<HomeBaseEntity> results,
                                                ModularMangaSectionBean modularMangaSectionBean,
                                                ArrayList<ModularMangaSectionBean.MangaSectionItem> items,
                                                int column) {
        int allSize = items.size();
        int iMax = allSize % column == 0 ? allSize / column : allSize / column + 1;
        for (int i = 0; i < iMax; i++) {
            ModularMangaEntity itemEntity = new ModularMangaEntity();
            ArrayList<ModularMangaSectionEntity> modularMangaSectionEntities = new ArrayList<>();
            for (int j = 0; j < column; j++) {
                if (!StringUtils.isIndexInRange(i * column + j, allSize)) {
                    break;
                }
                // Row i, slot j maps to flat index i * column + j. For example, with column 3, row
                // 1 slot 2 reads item 5.
                modularMangaSectionEntities.add(new ModularMangaSectionEntity(items.get(i * column + j), column != 3));
            }
            if (column == 3) {
                itemEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_THREE_MANGA_VIEW);
            } else if (column == 2) {
                itemEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_TWO_MANGA_VIEW);
            } else if (column == 1) {
                itemEntity.setItemType(HomeModularAdapter.ITEM_TYPE.TYPE_ONE_MANGA_VIEW);
            }
            itemEntity.setMangaSectionEntities(modularMangaSectionEntities);
            itemEntity.setSkipType(1);
            itemEntity.setSupportFastRead(modularMangaSectionBean.getShowFastRead() == 1);
            results.add(itemEntity);
        }
    }

    /**
     * Reads the cached home response stored under the key new_getHomeV2_0 and returns mangas from
     * the first type-1 section that has items. If the text is blank, the parse gives null, or
     * there are no sections, it returns an empty list rather than null.
     */
    public static ArrayList<GetRecommendPayMangasBean.Manga> loadCachedRecommendMangas() {
        ArrayList<GetRecommendPayMangasBean.Manga> cachedMangas = new ArrayList<>();
        String cachedJson = ChapterCacheStore.readCacheText("new_getHomeV2_0");
        if (StringUtils.isBlank(cachedJson)) {
            return cachedMangas;
        }
        GetHomeV2Bean getHomeV2Bean = FastJsonTools.fromJson(cachedJson, GetHomeV2Bean.class);
        if (getHomeV2Bean == null) {
            return cachedMangas;
        }
        if (StringUtils.isListEmpty(getHomeV2Bean.getSections())) {
            return cachedMangas;
        }
        for (GetHomeV2Bean.Sections section : getHomeV2Bean.getSections()) {
            // Only manga sections (type 1) qualify. A manga section with no items is passed over,
            // so a later manga section can still supply the result.
            if (section.getType() != 1) {
                continue;
            }
            ModularMangaSectionBean modularMangaSectionBean = section.getMangaSection();
            if (modularMangaSectionBean == null || StringUtils.isListEmpty(modularMangaSectionBean.getItems())) {
                continue;
            }
            // Takes at most the first three items. With two items it returns two mangas, because
            // the size check prevents adding entries for missing indexes.
            for (int i = 0; i < 3; i++) {
                GetRecommendPayMangasBean.Manga manga = new GetRecommendPayMangasBean().new Manga();
                if (modularMangaSectionBean.getItems().size() > i) {
                    // The manga id is passed through toNonNullString before it is stored, while
                    // the cover URL and name are copied as they are.
                    manga.setMangaId(StringUtils.toNonNullString(modularMangaSectionBean.getItems().get(i).getMangaId()));
                    manga.setMangaCoverimageUrl(modularMangaSectionBean.getItems().get(i).getMangaCoverimageUrl());
                    manga.setMangaName(modularMangaSectionBean.getItems().get(i).getMangaName());
                    cachedMangas.add(manga);
                }
            }
            // Stops after the first qualifying section, so mangas are never drawn from more than
            // one section.
            break;
        }
        return cachedMangas;
    }
}
