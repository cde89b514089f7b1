/*
 * Part of the stand-in for the app's API server (see ApiServer).
 * Wallet, recharge, purchases and VIP: no payment is possible here, so there are no recharge
 * channels and every order answers "unpaid"; a chapter is bought with the coins a user already
 * holds (set on the server), else answers "not enough coins". Also daily sign-in (kept
 * per user), welfare (the data set's activities and app trials), the game centre (the data set's games,
 * each with a small file to download) and short videos, with likes kept per user.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubs.server.Items.obj;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(ApiServer s) {
        s.route("wallet/v1/wallet/getBalance", WalletRoutes::balance);
        s.route("wallet/v2/wallet/appGetBalanceIncludeCoupon", WalletRoutes::balance);
        s.route("wallet/v2/wallet/getUserCenter", r -> obj("giftCoinBalance", 0, "mangaCoinBalance", 0,
                "readingCouponCount", 0, "rechargePromotions", new ArrayList<>(), "isSign",
                r.user != null && r.user.signDays.contains(today()), "vipGrandTotalAmount", 0, "recharged", false,
                "vipPrivileges", new ArrayList<>(), "vipPromotions", new ArrayList<>()));
        s.route("wallet/v2/wallet/getRechargeInfo", r -> obj("areaId", 0, "bizName", "", "channels", new ArrayList<>(),
                "countryCode", "", "language", "", "mangaCoinAmount", 0, "rechargeDescription",
                "Recharge is not available on this server.", "rechargePromotions", new ArrayList<>()));
        for (String p : new String[]{"wallet/v2/wallet/getPayHistory", "wallet/v1/wallet/getPayHistory",
                "wallet/v1/wallet/getRechargeHistory", "wallet/v1/wallet/getGiftCoins",
                "wallet/v2/wallet/getUseReadingCoupon", "wallet/v1/wallet/getReadingCouponConsumeHistory",
                "wallet/v1/wallet/getReadingCouponGainHistory", "vip/v1/vip/getVipOpenHistory",
                "user/getPayedWorks", "user/getAutoPayedWorks", "user/getMyRewards"}) {
            // nothing is ever paid with money here, so every history of payments and gifts is empty
            s.route(p, r -> obj("start", r.str("start", "0"), "limit", r.integer("limit", 20), "version", "1",
                    "items", new ArrayList<>(), "mangas", new ArrayList<>(), "books", new ArrayList<>(),
                    "works", new ArrayList<>(), "rewards", new ArrayList<>(), "giftCoins", new ArrayList<>(),
                    "rechargeHistories", new ArrayList<>(), "vipOpenHistories", new ArrayList<>()));
        }
        s.route("user/getPayedManga", r -> payedWorks(r, false));
        s.route("user/getPayedBook", r -> payedWorks(r, true));
        for (String p : new String[]{"wallet/v2/wallet/getReadingCoupons", "wallet/v2/wallet/getExpiredReadingCoupons",
                "wallet/v2/wallet/getReadingCouponDetail"}) {
            s.route(p, r -> obj("pageIndex", r.integer("pageIndex", 1), "pageSize", r.integer("pageSize", 20),
                    "total", "0", "version", "1", "readingCouponCount", "0", "items", new ArrayList<>()));
        }
        s.route("wallet/v2/wallet/getPayHistoryDetail", r -> {
            throw new ApiServer.ApiError(40001, "no such order");
        });
        s.route("wallet/v2/wallet/getRechargeRewardMessage", r -> obj());
        s.route("vip/v2/vip/getVipRewardMessage", r -> obj());
        s.route("wallet/v1/wallet/gainReadingCoupon", WalletRoutes::nothingToGain);
        s.route("wallet/v1/welfareGain", WalletRoutes::nothingToGain);
        s.route("vip/v2/vip/gainReadingCouponWeek", WalletRoutes::nothingToGain);
        s.route("vip/v2/vip/gainGiftCoinEventDay", WalletRoutes::nothingToGain);
        s.route("ad/gainIncentiveVideoAdReward", WalletRoutes::nothingToGain);
        s.route("vip/v2/vip/getVipCenter", r -> obj("vipInfo", Items.vip(), "readingCoupons", new ArrayList<>(),
                "vipPrivileges", new ArrayList<>(), "readingCouponDescription", ""));
        // one plain card channel with one month of VIP on offer, so that opening VIP can be tried; the order
        // itself (owntrade) then answers unpaid
        s.route("vip/v3/vip/getVipOpenPayInfo", r -> obj("vipInfo", Items.vip(), "payInfos", new ArrayList<>(),
                "channels", java.util.Arrays.asList(obj("name", "card", "displayName", "Card", "supportProxyType", 0,
                        "vipOpenGoods", java.util.Arrays.asList(obj("goodsId", "vip-month", "goodsName", "VIP 1 month",
                                "goodsDescription", "One month of VIP", "amount", 6, "amountUnit", "USD",
                                "amountSymbol", "$", "amountText", "$6", "amountString", "6", "privilegeType", 0,
                                "goodsType", 1)))), "vipOpenDescription", "VIP cannot be paid for on this server.",
                "vipQA", new ArrayList<>(), "areaId", 0, "bizName", "", "countryCode", "", "language", ""));
        s.route("vip/v3/vip/getVipPrivilege", r -> obj("vipPrivileges", new ArrayList<>()));
        // orders for recharge or VIP are refused: there is nothing to pay with here
        s.route("owntrade", WalletRoutes::noOrder);
        s.route("getPay", WalletRoutes::noOrder);
        s.route("notify/googlepay/coin/asyncclient", WalletRoutes::unpaid);
        s.route("user/modifyMangaAutoPayed", r -> obj("status", 0));
        s.route("user/modifyBookAutoPayed", r -> obj("status", 0));
        s.route("user/getBookAutoPayStatus", r -> obj("status", 0));
        s.route("reward/user/reward", WalletRoutes::unpaid);

        // daily sign-in, kept per user
        s.route("sign/v1/sign/getSignInfo", WalletRoutes::signInfo);
        s.route("sign/v1/sign/signNow", WalletRoutes::signNow);
        s.route("sign/v1/sign/setSignRemind", r -> {
            Store.User u = r.requireUser();
            u.signRemind = "true".equals(r.str("enableRemind")) || r.integer("enableRemind", 0) == 1;
            return obj("isSuccess", true, "enableRemind", u.signRemind);
        });
        s.route("sign/v1/sign/getPatchSignInfo", r -> obj("patchSignDays", new ArrayList<>(), "cost", 0));
        s.route("sign/v1/sign/patchSign", r -> {
            throw new ApiServer.ApiError(40002, "make-up sign-in needs coins, which cannot be bought here");
        });

        // welfare: the data set's activities and app trials, the trials received per user; rewards are not given
        s.route("public/getWelfareCenter", r -> obj("activitys", welfareActivities(r), "navigations",
                java.util.Arrays.asList(obj("navigationId", 1, "navigationName", "Welfare hall", "imageUrl", "",
                        "blackImageUrl", "", "routeUrl", "com.soltetia.cartoon.activities.WelfareHallActivity",
                        "routeParams", "")),
                "backgroundImageUrl", "", "mangaRecommends", new ArrayList<>()));
        s.route("public/getWelfareTodayGifts", r -> obj("todayGifts", new ArrayList<>(), "weekGifts", new ArrayList<>()));
        s.route("public/getTopicByPayType", r -> obj("topics", new ArrayList<>(), "secondTopics", new ArrayList<>(),
                "vipFreeMangas", new ArrayList<>(), "vipDisccountMangas", new ArrayList<>()));
        s.route("welfare/v1/welfare/getTaskInfos", r -> {
            List<Object> tasks = new ArrayList<>();
            for (DataSet.WelfareTask t : DataSet.WELFARE_TASKS) tasks.add(welfareTask(r, t));
            return obj("todayReward", "", "taskThemes", java.util.Arrays.asList(obj("title", "App trials",
                    "taskInfos", tasks)));
        });
        s.route("welfare/v1/welfare/receiveTask", r -> {
            Store.User u = r.requireUser();
            DataSet.WelfareTask t = welfareTask(r.str("id"));
            synchronized (u) {
                if (!u.welfareTasks.containsKey(t.id)) u.welfareTasks.put(t.id, "T" + t.id + "-" + u.id);
                return obj("result", 0, "code", u.welfareTasks.get(t.id), "validSecond", 86400, "message", "");
            }
        });
        // the app sends the task code enciphered; opening the app is not checked here and no reward is given
        s.route("welfare/v1/welfare/receiveReward", WalletRoutes::nothingToGain);
        s.route("welfare/v1/welfare/taskCompleted", WalletRoutes::nothingToGain);
        s.route("welfare/v1/welfare/getApplicationTaskDetail", r -> {
            DataSet.WelfareTask t = welfareTask(r.str("id"));
            Map<String, Object> m = welfareTask(r, t);
            m.put("title", t.title);
            m.put("description", t.description);
            m.put("introduce", t.description);
            m.put("bigPics", java.util.Arrays.asList(r.url("img/cover/" + t.id + ".png")));
            m.put("validTime", r.user != null && r.user.welfareTasks.containsKey(t.id) ? 86400 : 0);
            return m;
        });
        s.route("welfare/v1/welfare/getCustomerServiceInfo", r -> obj("serviceTime", DataSet.SUPPORT_HOURS,
                "weChat", "", "qq", "", "mailbox", DataSet.SUPPORT_MAIL));
        s.route("game/getGameCenter", WalletRoutes::gameCenter);
        s.route("game/getGiftCenter", r -> obj("items", new ArrayList<>()));
        s.route("game/GetGiftsGame", r -> obj("result", Items.page(games(r), r.integer("start", 0), r.integer("limit", 20))));
        s.route("game/GetGiftRecord", r -> obj("items", new ArrayList<>()));
        s.route("game/GetClubInfo", r -> obj("items", new ArrayList<>()));
        s.route("game/getGameHome", WalletRoutes::gameHome);
        s.route("game/getGiftDetails", r -> {
            throw new ApiServer.ApiError(40006, "no such gift");
        });
        s.route("game/GetGiftKey", r -> {
            throw new ApiServer.ApiError(40006, "no such gift");
        });
        // short videos (the video host, set_video_baseurl_config; "v/..." paths as on the app's default host)
        s.route("video/launch", r -> obj("launchVideoId", 0, "launchVideoPlayCount", 0, "launchVideoSkipSeconds", 0));
        s.route("video/searchByCondition", WalletRoutes::videos);
        s.route("video/settings", r -> obj());
        s.route("barrage/searchByCondition", r -> new ArrayList<>());
        s.route("thumb/send", WalletRoutes::thumbSend);
        s.route("recommend/myGame", r -> new ArrayList<>());
        s.route("recommend/myGame/gameInfos", r -> new ArrayList<>());
    }

    /**
     * The game centre: the header's theme (type 0) with the data set's games in reverse order, so that the header, which
     * shows its theme's last game, shows the data set's first; and a "recommended" theme (type 3) listing all.
     */
    static Object gameCenter(ApiServer.Req r) {
        List<Object> items = games(r);
        List<Object> themes = new ArrayList<>();
        List<Object> featured = new ArrayList<>(items);
        Collections.reverse(featured);
        themes.add(obj("theme", "Featured game", "type", 0, "isMore", 0, "gameItems", featured));
        themes.add(obj("theme", "Recommended games", "type", 3, "isMore", 0, "gameItems", items));
        return obj("banners", new ArrayList<>(), "themes", themes);
    }

    /** The data set's games as the game lists carry them (the game centre's themes, the "fine" games). */
    static List<Object> games(ApiServer.Req r) {
        List<Object> items = new ArrayList<>();
        for (DataSet.Game g : DataSet.GAMES) {
            items.add(obj("id", g.id, "name", g.name, "intro", g.intro, "label", g.label, "icon",
                    r.url("img/cover/" + g.id + ".png"), "packageName", g.packageName, "downPath", gameFile(r, g),
                    "joinNum", g.joinNum, "jumpType", 0, "jumpUrl", "", "tag", g.tags, "apkIsInstalled", "1"));
        }
        return items;
    }

    static String gameFile(ApiServer.Req r, DataSet.Game g) {
        return r.url("file/game/" + g.id + ".apk");
    }

    /** A game's detail page: the data set's game, no gifts, posts or screenshots. */
    static Object gameHome(ApiServer.Req r) throws ApiServer.ApiError {
        for (DataSet.Game g : DataSet.GAMES) {
            if (g.id.equals(r.str("gameId"))) {
                return obj("id", g.id, "name", g.name, "icon", r.url("img/cover/" + g.id + ".png"), "cover",
                        r.url("img/cover/" + g.id + "/head.png"), "category", String.join(" / ", g.tags),
                        "intro", g.intro, "joinNum", g.joinNum, "downPath", gameFile(r, g), "packageName",
                        g.packageName, "customerServiceQQ", "", "groupQQ", "", "tag", g.tags, "watchers",
                        new ArrayList<>(), "relatedGifts", new ArrayList<>(), "screenshots", new ArrayList<>(),
                        "clubId", "", "clubName", "", "clubTotalMembers", 0, "clubPosts", new ArrayList<>(),
                        "recommendedGame", new ArrayList<>());
            }
        }
        throw new ApiServer.ApiError(40005, "no such game");
    }

    static List<Object> welfareActivities(ApiServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (DataSet.WelfareActivity a : DataSet.WELFARE_ACTIVITIES) {
            out.add(obj("activityId", a.id, "activityName", a.name, "imageUrl", r.url("img/cover/" + a.comicId + ".png"),
                    "isOver", a.over ? 1 : 0, "routeUrl", "com.soltetia.cartoon.activities.DetailActivity",
                    "routeParams", "INT_MANGA_ID=" + a.comicId, "staId", String.valueOf(a.id)));
        }
        return out;
    }

    static DataSet.WelfareTask welfareTask(String id) throws ApiServer.ApiError {
        for (DataSet.WelfareTask t : DataSet.WELFARE_TASKS) if (t.id.equals(id)) return t;
        throw new ApiServer.ApiError(40003, "no such task");
    }

    /** A task of the welfare hall, with the caller's state: 0 not received, 1 received. */
    static Map<String, Object> welfareTask(ApiServer.Req r, DataSet.WelfareTask t) {
        String code = r.user == null ? null : r.user.welfareTasks.get(t.id);
        return obj("id", t.id, "name", t.name, "reward", t.reward, "iconUrl", r.url("img/cover/" + t.id + ".png"),
                "packageName", t.packageName, "downloadUrl", r.url("file/welfare/" + t.id + ".apk"), "code",
                code == null ? "" : code, "status", code == null ? 0 : 1, "openSecond", t.openSecond, "isHide", 0,
                "isRedirect", 0, "isRedirectPage", 0);
    }

    /** The viewer of a video request: the token's user, else the "userId" sent. */
    private static Store.User viewer(ApiServer.Req r) {
        return r.user != null ? r.user : r.store.user(r.integer("userId", -1));
    }

    /** How many users like a video, on top of the data set's count. */
    private static int likes(ApiServer.Req r, DataSet.Video v) {
        int n = v.thumbCount;
        for (Store.User u : r.store.users()) {
            synchronized (u) {
                if (u.likedVideos.contains(v.id)) n++;
            }
        }
        return n;
    }

    /** Likes (eventType 1) and their withdrawal (2) of videos, kept per user; answers how many were applied. */
    @SuppressWarnings("unchecked")
    static Object thumbSend(ApiServer.Req r) throws ApiServer.ApiError {
        List<Object> datas = r.list("datas");
        if (datas == null) throw new ApiServer.ApiError(40007, "no thumbs sent");
        int applied = 0;
        for (Object o : datas) {
            if (!(o instanceof Map)) continue;
            Map<String, Object> d = (Map<String, Object>) o;
            Store.User u = r.user != null ? r.user : r.store.user(((Number) d.getOrDefault("userId", -1)).intValue());
            if (u == null) throw new ApiServer.ApiError(10001, "unknown user");
            int videoId = ((Number) d.getOrDefault("videoId", 0)).intValue();
            int event = ((Number) d.getOrDefault("eventType", 0)).intValue();
            synchronized (u) {
                if (event == 1 ? u.likedVideos.add(videoId) : event == 2 && u.likedVideos.remove(videoId)) applied++;
            }
        }
        return applied;
    }

    /** Short videos, paged by pageIndex (from 1) and pageSize; "value" is the total. */
    static Object videos(ApiServer.Req r) {
        Store.User viewer = viewer(r);
        List<Object> all = new ArrayList<>();
        for (DataSet.Video v : DataSet.VIDEOS) {
            boolean thumbed = false;
            if (viewer != null) {
                synchronized (viewer) {
                    thumbed = viewer.likedVideos.contains(v.id);
                }
            }
            String file = r.url("img/video/" + v.id + ".mp4");
            all.add(obj("id", v.id, "videoName", v.name, "videoAuthor", v.author, "videoSynopsis", v.synopsis,
                    "authorId", 0, "authorType", 0, "ruleId", 0, "videoUrl", file, "videoHighQualityUrl", file,
                    "videoLowQualityUrl", file, "videoQuality", 1, "thumbCount", likes(r, v), "status", 1,
                    "thumbed", thumbed));
        }
        int size = Math.max(1, r.integer("pageSize", 10));
        int index = Math.max(1, r.integer("pageIndex", 1));
        return obj("key", Items.page(all, (index - 1) * size, size), "value", all.size());
    }

    static Map<String, Object> accountInfo() {
        return obj("remainingMangaCoin", 0, "remainingGiftCoin", 0, "readingCouponCount", 0);
    }

    /** Any purchase, order or paid reward: the balance is 0 and nothing can be paid. */
    static Object unpaid(ApiServer.Req r) {
        return obj("status", 0, "isSuccess", 0, "isPaid", 0, "payStatus", 0, "message",
                "not enough coins: payment is not available on this server", "remainingMangaCoin", 0,
                "remainingGiftCoin", 0);
    }

    /**
     * Buys chapters (chapterIds) of a comic (mangaId) or novel (bookId) with the user's coins, gift coins
     * first, when they cover the price of the paid ones not yet bought; else answers "not enough coins".
     */
    static Object purchase(ApiServer.Req r, boolean novel) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        DataSet.Work w = novel ? DataSet.novel(r.integer("bookId", 0)) : DataSet.comic(r.integer("mangaId", 0));
        if (w == null) throw new ApiServer.ApiError(20001, "no such work");
        List<Object> ids = r.list("chapterIds");
        synchronized (u) {
            List<String> keys = new ArrayList<>();
            for (Object id : ids == null ? new ArrayList<>() : ids) {
                DataSet.Chapter c = w.chapter((int) Double.parseDouble(String.valueOf(id)));
                if (c == null) throw new ApiServer.ApiError(20002, "no such chapter: " + id);
                String key = (novel ? "b" : "m") + c.id;
                if (DataSet.PAID_CHAPTERS.contains(c.id) && !u.bought.contains(key) && !keys.contains(key)) keys.add(key);
            }
            int price = keys.size() * DataSet.CHAPTER_PRICE;
            if (u.giftCoin + u.mangaCoin < price) {
                return obj("status", 0, "isSuccess", 0, "message", "not enough coins", "payReadingCoupons", 0,
                        "remainingMangaCoin", u.mangaCoin, "remainingGiftCoin", u.giftCoin);
            }
            int fromGift = Math.min(u.giftCoin, price);
            u.giftCoin -= fromGift;
            u.mangaCoin -= price - fromGift;
            u.bought.addAll(keys);
            return obj("status", 1, "isSuccess", 1, "payOrderNo", "coins-" + u.id + "-" + u.bought.size(),
                    "payReadingCoupons", 0, "remainingMangaCoin", u.mangaCoin, "remainingGiftCoin", u.giftCoin);
        }
    }

    /** The comics or novels the user has bought chapters of (GetPayedMangaBean, GetPayedBookBean), paged by start/limit. */
    private static Object payedWorks(ApiServer.Req r, boolean novel) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        List<Object> items = new ArrayList<>();
        for (DataSet.Work w : novel ? DataSet.NOVELS : DataSet.COMICS) {
            boolean any = false;
            for (DataSet.Chapter c : w.chapters) any |= u.bought.contains((novel ? "b" : "m") + c.id);
            if (!any) continue;
            String p = novel ? "book" : "manga";
            String cover = ApiServer.coverUrl(r, w);
            items.add(obj(p + "Id", w.id, p + "Name", w.name, p + "CoverimageUrl", cover, p + "Description", w.intro,
                    p + "IsHide", 0, p + "IsOffShelf", 0));
        }
        List<Object> page = Items.page(items, r.integer("start", 0), r.integer("limit", 20));
        return obj("start", r.str("start", "0"), "limit", r.integer("limit", 20), "version", "1",
                novel ? "books" : "mangas", page);
    }

    private static Object noOrder(ApiServer.Req r) throws ApiServer.ApiError {
        throw new ApiServer.ApiError(40020, "payment is not available on this server");
    }

    private static Object nothingToGain(ApiServer.Req r) throws ApiServer.ApiError {
        throw new ApiServer.ApiError(40004, "nothing to receive");
    }

    private static Object balance(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        return obj("mangaCoinBalance", u.mangaCoin, "giftCoinBalance", u.giftCoin, "giftCoinDetailsTitle", "",
                "availableCouponCount", 0);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static int continuous(Store.User u) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (!u.signDays.contains(f.format(c.getTime()))) c.add(Calendar.DAY_OF_MONTH, -1);
        int n = 0;
        while (u.signDays.contains(f.format(c.getTime()))) {
            n++;
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return n;
    }

    private static Object signInfo(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        synchronized (u) {
            return obj("isReminderSign", u.signRemind, "isSigned", u.signDays.contains(today()),
                    "continuousSign", continuous(u), "isSignReward", false, "redPoint", !u.signDays.contains(today()),
                    "SignRewardDescPart1", "", "SignRewardDescPart2", "", "SignRewardDescPart3", "");
        }
    }

    private static Object signNow(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        synchronized (u) {
            if (u.signDays.contains(today())) {
                return obj("isSuccess", false, "errorMessage", "already signed in today", "isSignReward", false,
                        "thisWeekGetIntegral", 0, "signMsg", "");
            }
            u.signDays.add(today());
            return obj("isSuccess", true, "errorMessage", "", "isSignReward", false, "thisWeekGetIntegral", 0,
                    "giftType", 0, "giftNamePart1", "", "giftNamePart2", "",
                    "signMsg", "Signed in " + continuous(u) + " day(s) in a row", "beatPercentage", 0);
        }
    }
}
