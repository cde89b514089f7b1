/*
 * Part of the stand-in for the app's API server (see ApiServer).
 * public/*: global config, start-page ads (none), home tabs, home modules and lists, banners,
 * pop-ups and ad slots (always empty: no ads are served).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.Items.obj;

final class PublicRoutes {

    private PublicRoutes() {
    }

    static void register(ApiServer s) {
        s.route("public/getGlobalConfig", PublicRoutes::globalConfig);
        s.route("user/getRegistrationRule", r -> obj("defaultmode", 1, "phoneCodeVerify", 0, "registerControllMode", 0));
        s.route("public/getStartPageAds3", r -> obj("version", "1", "refreshVersion", "1", "saveDate", "",
                "isWithWeight", 0, "isBusinessAdError", 0, "ads", new ArrayList<>()));
        s.route("public/getHomeItem", PublicRoutes::homeItem);
        s.route("v3/public/getHome", PublicRoutes::homeModules);
        s.route("v2/public/getHome", PublicRoutes::homeModules);
        s.route("public/getHome", PublicRoutes::homeThemes);
        s.route("public/getBanner", r -> obj("banners", banners(r), "themes", new ArrayList<>(), "version", "1"));
        s.route("public/getHomeTheme", PublicRoutes::homeThemes);
        s.route("public/getTabbarTheme", r -> obj());
        s.route("public/getRedDotTipconfig", r -> obj());
        s.route("user/getShelfRedDot", r -> obj("lastMangaNewestTime", r.str("lastMangaNewestTime", ""), "showRedDot", 0));
        s.route("public/getGiftActivity", r -> obj());
        s.route("public/getStartUpMessage", r -> obj("version", r.str("version", ""), "title", "", "content", "",
                "popActivities", new ArrayList<>()));
        s.route("public/getUpgradeInfo", r -> obj("isShow", 0, "upgradeType", 0, "dialogType", 0, "version", "",
                "messageTitle", "", "messageContent", "", "downloadUrl", ""));
        s.route("public/getVendorAppId", r -> obj());
        s.route("public/getPasswordActivety", r -> obj("isSuccess", 0, "message", "", "activityType", 0));
        s.route("public/getShelfActivity", r -> obj());
        s.route("public/getOpenVipActivity", r -> obj());
        s.route("public/getMyVipTopic", r -> obj());
        s.route("public/getActivityInfo", r -> obj());
        s.route("public/getActivityInfoGroupBuy", r -> obj());
        s.route("public/getInGroupBuy", r -> obj());
        s.route("public/getRecommendedGame", r -> obj());
        s.route("public/getPublishConfig", r -> obj());
        s.route("public/getWelfareActivitys", r -> obj("activitys", WalletRoutes.welfareActivities(r), "navigations", new ArrayList<>(),
                "mangaRecommends", new ArrayList<>()));
        s.route("public/rgt", r -> obj("userId", r.user == null ? r.integer("userId", 0) : r.user.id, "result", 1));
        s.route("user/getUserLocation", r -> obj("country", "", "countryCode", "", "city", "", "ip", "127.0.0.1"));
        s.route("user/getUserNetworkStatus", r -> obj());
        // ad slots: no fill
        s.route("public/getAds", r -> obj("version", r.str("version", ""), "adsItems", new ArrayList<>()));
        s.route("public/getAditem", r -> obj());
        s.route("public/getMultiAdsStrategy", r -> obj());
        s.route("ad/getMultiAdsStrategy", r -> obj());
        s.route("ad/getIncentiveVideoAdStrategy", r -> obj());
        s.route("ad/getIncentiveVideoAd", r -> obj());
        s.route("api/v12/ads/get", r -> obj("ads", new ArrayList<>()));
        s.route("api/adsxf/get", r -> obj("ads", new ArrayList<>()));
        s.route("action_log/ads_request/android", r -> null);
        s.route("action_log/ads_error/android", r -> null);
        s.route("api/logger/v1/uploads", r -> null);
        s.route("log/logIncentiveVideoAd", r -> null);
        s.route("public/getUploadUrl", r -> obj());
    }

    private static Object globalConfig(ApiServer.Req r) {
        List<Object> regs = new ArrayList<>();
        regs.add("^.{6,20}$");
        return obj(
                "adConfig", obj("isEnableBusinessAd", 0, "isTimelyLoadStartAd", 0),
                "barrageConfig", obj("enableBarrage", 0),
                "gameConfig", obj("enableHomeGameEntry", 0, "enableMyGameCenter", 1, "enableMyGrowthRecord", 0,
                        "gameCenterUrl", ""),
                "globalConfig", obj("closeUserPrivacyAlert", 1, "closeBigDataBase", 1, "closeFirebaseSDK", 1,
                        "passwordRegs", regs, "signH5Url", "", "welfareTabbarShow", 1, "novelTabbarShow", 1,
                        "novelDownloadShow", 1, "noSkipKeys", new ArrayList<>(), "noDownloadDomains", new ArrayList<>(),
                        "mangaSearchUrl", ""),
                "logConfig", obj("enableLog", 0, "enableAdLog", 0),
                "mangaPayConfig", obj("enableAutoPayPrompt", 0, "enableReward", 1, "googlePluginFromStore", 0,
                        "isUseGooglePlugin", 0),
                "opinionConfig", obj("h5PageUrl", "", "isH5PageReady", 0));
    }

    /** Tabs of the home screen: recommended, boys, girls (modular pages) and updates. */
    private static Object homeItem(ApiServer.Req r) {
        List<Object> items = new ArrayList<>();
        items.add(obj("title", "Recommended", "type", 0, "pageType", 0, "defaultSelect", true, "isDefaultSelect", true));
        items.add(obj("title", "Boys", "type", 1, "pageType", 0, "defaultSelect", false, "isDefaultSelect", false));
        items.add(obj("title", "Girls", "type", 2, "pageType", 0, "defaultSelect", false, "isDefaultSelect", false));
        items.add(obj("title", "Updates", "type", 3, "pageType", 1, "defaultSelect", false, "isDefaultSelect", false));
        return obj("items", items, "useToPay", 0);
    }

    /** Comics of a home tab: 0 all, 1 boys, 2 girls. */
    static List<DataSet.Work> tabComics(int type) {
        List<DataSet.Work> out = new ArrayList<>();
        for (DataSet.Work w : DataSet.COMICS) {
            if (type == 1 || type == 2) {
                if (w.channel == type) out.add(w);
            } else {
                out.add(w);
            }
        }
        return out;
    }

    static List<Object> banners(ApiServer.Req r) {
        List<Object> banners = new ArrayList<>();
        for (DataSet.Work w : Items.byHot(r, DataSet.COMICS).subList(0, 3)) {
            banners.add(obj("id", String.valueOf(w.id), "bannerid", w.id, "type", 1, "title", w.name,
                    "imgUrl", ApiServer.coverUrl(r, w), "url", "", "showDurationMillisecond", 3000,
                    "moduleRouteURL", "com.soltetia.cartoon.activities.DetailActivity",
                    "moduleRouteParams", "INT_MANGA_ID=" + w.id,
                    "skipType", 1, "mangaId", w.id, "isShowAdSign", 0, "isIntergrated", 0, "vendor", 0));
        }
        return banners;
    }

    /** A modular manga section (ModularMangaSectionBean) in a home page. */
    private static Map<String, Object> mangaSection(ApiServer.Req r, int id, String title, int showType,
                                                    List<DataSet.Work> works) {
        List<Object> items = new ArrayList<>();
        for (DataSet.Work w : works) items.add(Items.comic(r, w));
        return obj("id", id, "type", 1, "mangaSection", obj("title", title, "icon", "", "showMore", 1,
                "showType", showType, "mangaType", 0, "showFastRead", showType == 3 ? 1 : 0, "items", items));
    }

    /** Home page of one tab (GetHomeV2Bean): banners and sections of comics. */
    private static Object homeModules(ApiServer.Req r) {
        int type = r.integer("type", 0);
        List<DataSet.Work> works = tabComics(type);
        List<Object> sections = new ArrayList<>();
        sections.add(mangaSection(r, 1, "Popular", 0, Items.byHot(r, works)));
        sections.add(mangaSection(r, 2, "Recently updated", 1, Items.byUpdate(works)));
        sections.add(mangaSection(r, 3, "Top rated", 3, Items.byGrade(works)));
        // every comic here reads free: a limited-free section (mangaType 4) of the same works
        Map<String, Object> free = mangaSection(r, 4, "Limited free", 0, Items.byHot(r, works));
        ((Map<String, Object>) free.get("mangaSection")).put("mangaType", 4);
        sections.add(free);
        List<Object> menus = new ArrayList<>();
        menus.add(menu("Ranking", 7, ""));
        menus.add(menu("Categories", 5, ""));
        menus.add(menu("Book lists", 10, ""));
        menus.add(menu("Activities", 1, "com.soltetia.cartoon.activities.AllActivitiesActivity"));
        menus.add(menu("Videos", 14, ""));
        return obj("version", "1", "layoutType", 0, "banners", banners(r), "menus", menus,
                "notices", new ArrayList<>(), "vipMenus", new ArrayList<>(), "sections", sections);
    }

    /** A home menu (GetHomeV2Bean.Menu): a skip type the app opens, or a screen's class as its route. */
    private static Object menu(String title, int skipType, String routeUrl) {
        return obj("title", title, "skipType", skipType, "icon", "", "blackIcon", "", "browserUrl", "",
                "routeUrl", routeUrl, "routeParams", "");
    }

    /** Older home page (GetHomeBean): banners and themes of comics. */
    private static Object homeThemes(ApiServer.Req r) {
        List<Object> themes = new ArrayList<>();
        themes.add(mangaTheme(r, 1, "Popular", Items.byHot(r, DataSet.COMICS)));
        themes.add(mangaTheme(r, 2, "Recently updated", Items.byUpdate(DataSet.COMICS)));
        return obj("version", "1", "banners", banners(r), "themes", themes);
    }

    private static Object mangaTheme(ApiServer.Req r, int id, String title, List<DataSet.Work> works) {
        List<Object> items = new ArrayList<>();
        for (DataSet.Work w : works) {
            Map<String, Object> m = Items.comic(r, w);
            m.put("promoteId", 0);
            m.put("promoteSkipType", 0);
            items.add(m);
        }
        return obj("id", id, "type", 1, "allowRefresh", 0, "mangaTheme", obj("title", title, "subtitle", "",
                "icon", "", "moreTitle", "More", "moreIcon", "", "moreSkipType", 0, "items", items));
    }
}
