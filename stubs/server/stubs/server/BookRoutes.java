/*
 * Part of the stand-in for the app's API server (see ApiServer).
 * book/*: the novel section — home pages, detail, chapter list, chapter text, categories, ranks,
 * search, comments. Chapters are bought with the user's coins.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Items.obj;

final class BookRoutes {

    private BookRoutes() {
    }

    static void register(ApiServer s) {
        s.route("v3/book/getHome", BookRoutes::home);
        s.route("book/getHome", BookRoutes::homeV2);
        s.route("book/getDetail", BookRoutes::detail);
        s.route("book/getSections", BookRoutes::detail);
        s.route("book/getRead", BookRoutes::read);
        s.route("book/getSectionDownloadInfo", BookRoutes::read);
        s.route("v3/book/getCategory", r -> {
            List<Object> cats = new ArrayList<>();
            for (DataSet.Category c : DataSet.CATEGORIES) {
                cats.add(obj("categoryId", String.valueOf(c.id), "categoryName", c.name,
                        "categoryPicUrl", "", "wordCount", String.valueOf(inCategory(c.id).size())));
            }
            return obj("categoryVersion", "1", "categorys", cats, "wordCount", DataSet.NOVELS.size());
        });
        s.route("book/getCategory", r -> {
            List<Object> cats = new ArrayList<>();
            cats.add(obj("categoryName", "Genre", "subCategorys", MangaRoutes.subcategories(0)));
            cats.add(obj("categoryName", "Progress", "subCategorys", MangaRoutes.subcategories(1)));
            return obj("version", "1", "categorys", cats, "myCategorys", MangaRoutes.subcategories(0));
        });
        s.route("book/getCategoryBooks", BookRoutes::categoryBooks);
        s.route("book/getCategoryBook", BookRoutes::categoryBook);
        s.route("v3/book/getRank", r -> {
            int cid = r.integer("categoryId", 0);
            List<DataSet.Work> l = channel(r.integer("channelType", 0));
            // the tabs: All (the first, shown selected with categoryId 0), then the channel's categories
            List<Object> cats = new ArrayList<>();
            cats.add(obj("categoryId", 0, "categoryName", "All"));
            for (DataSet.Category c : DataSet.CATEGORIES) {
                if (l.stream().anyMatch(w -> w.inCategory(c.id))) cats.add(obj("categoryId", c.id, "categoryName", c.name));
            }
            if (cid > 0) l.removeIf(w -> !w.inCategory(cid));
            // rankType 1 bestseller, 2 reading, 4 collection
            l = r.integer("rankType", 0) == 1 ? Items.byUpdate(l) : r.integer("rankType", 0) == 4
                    ? Items.byCollect(r, l) : Items.byHot(r, l);
            return obj("categoryVersion", "1", "categorys", cats,
                    "books", Items.books(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20))));
        });
        s.route("book/getRank", r -> obj("limit", r.integer("limit", 20), "headImage", "",
                "books", Items.books(r, Items.page(Items.byHot(r, DataSet.NOVELS), r.integer("start", 0), r.integer("limit", 20)))));
        s.route("v3/book/getHotKey", r -> {
            List<Object> keys = new ArrayList<>();
            boolean first = true;
            for (DataSet.Work w : Items.byHot(r, DataSet.NOVELS)) {
                keys.add(obj("hotKey", w.name, "isHighLight", first));
                first = false;
            }
            return obj("version", "1", "hotKeys", keys);
        });
        s.route("book/getHotKey", r -> {
            List<Object> keys = new ArrayList<>();
            for (DataSet.Work w : Items.byHot(r, DataSet.NOVELS)) keys.add(w.name);
            return obj("version", "1", "hotKeys", keys);
        });
        s.route("book/getSearchBook", r -> {
            List<DataSet.Work> l = DataSet.search(DataSet.NOVELS, r.str("keywords", ""));
            return obj("total", l.size(), "result",
                    Items.books(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20))));
        });
        s.route("book/getSectionBookList", r -> obj("limit", r.integer("limit", 20), "headImage", "",
                "books", Items.books(r, Items.page(sectionList(r, r.integer("sectionId", 1)),
                        r.integer("start", 0), r.integer("limit", 20)))));
        // the "more" lists of the novel home (HomeMangaMoreActivity with novels)
        s.route("book/getOriginal", r -> moreList(r, Items.byHot(r, DataSet.NOVELS)));
        s.route("book/getRelease", r -> moreList(r, Items.byUpdate(DataSet.NOVELS)));
        s.route("book/getUpdate", r -> moreList(r, Items.byUpdate(DataSet.NOVELS)));
        s.route("book/getOver", r -> moreList(r, MangaRoutes.finished(DataSet.NOVELS)));
        s.route("book/getPay", r -> moreList(r, new ArrayList<>()));
        s.route("v3/book/getOver", r -> {
            List<DataSet.Work> over = new ArrayList<>();
            for (DataSet.Work w : channel(r.integer("type", 0))) if (w.isOver == 1) over.add(w);
            List<Object> zones = new ArrayList<>();
            zones.add(obj("zoneCategoryId", 0, "zoneName", "Finished", "books", Items.books(r, over)));
            return obj("OverZones", zones);
        });
        // one free week, from the start of today, for the channel's novels
        s.route("book/getFreeBooks", r -> {
            long day = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
            List<Object> items = new ArrayList<>();
            items.add(obj("freeStartTime", Items.time(day), "freeEndTime", Items.time(day + 7 * 86_400_000L),
                    "books", Items.books(r, Items.byHot(r, channel(r.integer("type", 0))))));
            return obj("FreeItems", items);
        });
        s.route("book/getTodayRecommendBooks", r -> obj("books", Items.books(r, Items.byHot(r, channel(r.integer("type", 0))))));
        // the novel detail's lists (GetTxtRecommendBean): the author's other novels, novels sharing a
        // category, and the rest
        s.route("book/recommend", r -> {
            DataSet.Work self = DataSet.novel(r.integer("bookId", 0));
            List<DataSet.Work> l = new ArrayList<>(DataSet.NOVELS);
            l.removeIf(w -> self != null && w.id == self.id);
            List<Object> author = new ArrayList<>(), similar = new ArrayList<>(), like = new ArrayList<>();
            for (DataSet.Work w : l) {
                Map<String, Object> b = Items.book(r, w);
                b.put("bookPicimageUrl", ApiServer.coverUrl(r, w));
                b.put("bookAllWords", String.valueOf(w.chapters.size() * 1200));
                boolean shares = false;
                if (self != null) for (int c : self.categoryIds) shares |= w.inCategory(c);
                (self != null && w.author.equals(self.author) ? author : shares ? similar : like).add(b);
            }
            return obj("books", Items.books(r, l), "authorBooks", author, "recommendBooks", similar, "likeBooks", like);
        });
        s.route("book/getAttention", r -> {
            DataSet.Work top = Items.byHot(r, DataSet.NOVELS).get(0);
            Map<String, Object> b = Items.book(r, top);
            b.put("recommendStr", top.intro);
            return obj("todayRecommend", b);
        });
        s.route("book/getLike", r -> obj("channelType", 0, "categoryIds", new ArrayList<>()));
        s.route("book/setLike", r -> obj("FreeItems", new ArrayList<>()));
        s.route("book/setTopBook", r -> obj("result", 1));

        // comments
        s.route("book/getComment", r -> MangaRoutes.comments(r, true, r.integer("bookId", 0), 0, null));
        s.route("book/getHotComment", r -> MangaRoutes.hotComments(r, true, r.integer("bookId", 0)));
        s.route("book/getCommentByChapter", r -> MangaRoutes.comments(r, true, -1, r.integer("chapterId", 0), null));
        s.route("book/getCommentTotal", r -> MangaRoutes.commentTotal(r, true, r.integer("bookId", 0)));
        s.route("book/comment", r -> MangaRoutes.postComment(r, true, r.integer("bookId", 0), 0));
        s.route("book/chapterComment", r -> {
            int chapterId = r.integer("chapterId", 0);
            DataSet.Work w = DataSet.novelOfChapter(chapterId);
            if (w == null) throw new ApiServer.ApiError(20002, "no such chapter");
            return MangaRoutes.postComment(r, true, w.id, chapterId);
        });
        s.route("book/replyComment", r -> MangaRoutes.reply(r, true));
        s.route("book/praiseComment", r -> MangaRoutes.praise(r, true));
        s.route("book/cancelCommentPraise", r -> MangaRoutes.praise(r, false));
        s.route("book/deleteComment", MangaRoutes::deleteComment);
        s.route("book/getCommentDialogDetail", MangaRoutes::commentThread);

        // purchases: every novel chapter here is free, so buying one costs nothing
        s.route("book/getChapterStatus", r -> obj("status", 1, "isFree", 1, "authority", 0,
                "userAccountInfo", WalletRoutes.accountInfo()));
        s.route("book/getWholeChapterStatus", r -> obj("chapterIds", new ArrayList<>(), "mangaCoin", 0,
                "isLackOfBalance", 1, "remainingMangaCoin", 0, "remainingGiftCoin", 0));
        s.route("book/getMoreChapterNeedCost", r -> obj("chapterCost", new ArrayList<>(),
                "userAccountInfo", WalletRoutes.accountInfo()));
        s.route("book/getMoreDownChapterNeedCost", r -> obj("chargeStrategy", "", "bookPayType", 0,
                "downpaychapter", obj("chapterCount", 0, "mangaCoin", 0, "originalMangaCoin", 0, "readingCouponMangaCoin", 0),
                "userAccountInfo", WalletRoutes.accountInfo()));
        s.route("book/purchaseChapter", r -> WalletRoutes.purchase(r, true));
        s.route("book/purchaseWholeChapter", WalletRoutes::unpaid);
        s.route("book/getBookAutoPay", r -> obj("status", 0));
    }

    private static Object moreList(ApiServer.Req r, List<DataSet.Work> l) {
        return obj("limit", r.integer("limit", 9), "mangas", new ArrayList<>(),
                "books", Items.books(r, Items.page(l, r.integer("start", 0), r.integer("limit", 9))));
    }

    private static DataSet.Work novel(ApiServer.Req r) throws ApiServer.ApiError {
        DataSet.Work w = DataSet.novel(r.integer("bookId", 0));
        if (w == null) throw new ApiServer.ApiError(20001, "no such novel: " + r.str("bookId"));
        return w;
    }

    /** Novels of a channel: 1 boys, 2 girls, anything else all. */
    private static List<DataSet.Work> channel(int type) {
        List<DataSet.Work> out = new ArrayList<>();
        for (DataSet.Work w : DataSet.NOVELS) if (type != 1 && type != 2 || w.channel == type) out.add(w);
        return out;
    }

    private static List<DataSet.Work> inCategory(int cid) {
        List<DataSet.Work> out = new ArrayList<>();
        for (DataSet.Work w : DataSet.NOVELS) if (w.inCategory(cid)) out.add(w);
        return out;
    }

    private static List<DataSet.Work> sectionList(ApiServer.Req r, int sectionId) {
        return sectionId == 2 ? Items.byUpdate(DataSet.NOVELS) : Items.byHot(r, DataSet.NOVELS);
    }

    private static Map<String, Object> bookSection(ApiServer.Req r, int id, String title, int showType,
                                                   List<DataSet.Work> works) {
        List<Object> items = new ArrayList<>();
        for (DataSet.Work w : works) {
            Map<String, Object> b = Items.book(r, w);
            b.put("bookPicimageUrl", ApiServer.coverUrl(r, w));
            b.put("bookAllWords", String.valueOf(w.chapters.size() * 1200));
            b.put("recommendStr", w.intro);
            items.add(b);
        }
        return obj("id", id, "type", 1, "bookSection", obj("title", title, "showType", showType, "showMore", 1,
                "moreTitle", "More", "moreType", 0, "FreeTime", "", "items", items));
    }

    /** Novel home of a channel (TxtHomeBean). */
    private static Object home(ApiServer.Req r) {
        List<DataSet.Work> works = channel(r.integer("type", 0));
        List<Object> banners = new ArrayList<>();
        for (DataSet.Work w : Items.byHot(r, works)) {
            banners.add(obj("Id", w.id, "id", w.id, "title", w.name, "imgUrl", ApiServer.coverUrl(r, w),
                    "showDurationMillisecond", 3000));
        }
        List<Object> sections = new ArrayList<>();
        sections.add(bookSection(r, 1, "Popular", 0, Items.byHot(r, works)));
        sections.add(bookSection(r, 2, "Recently updated", 2, Items.byUpdate(works)));
        return obj("banners", banners, "menus", new ArrayList<>(), "sections", sections);
    }

    /** Older novel home (GetHomeV2Bean shape with book items). */
    @SuppressWarnings("unchecked")
    private static Object homeV2(ApiServer.Req r) {
        List<Object> sections = new ArrayList<>();
        Map<String, Object> popular = bookSection(r, 1, "Popular", 0, Items.byHot(r, DataSet.NOVELS));
        popular.put("type", 5);   // GetHomeV2Bean's book section
        ((Map<String, Object>) popular.get("bookSection")).put("showMoreType", 1);   // "more" opens the novel column
        sections.add(popular);
        return obj("version", "1", "banners", new ArrayList<>(), "sections", sections);
    }

    /** Detail with chapters (GetTxtDetailBean; the same shape answers book/getSections). */
    private static Map<String, Object> detail(ApiServer.Req r) throws ApiServer.ApiError {
        DataSet.Work w = novel(r);
        Store.History h = r.user == null ? null : r.user.history.get(Items.key(w));
        Map<String, Object> m = Items.book(r, w);
        List<Object> words = new ArrayList<>();
        for (DataSet.Chapter c : w.chapters) {
            words.add(obj("sectionId", c.id, "sectionName", c.name, "sectionTitle", c.title, "titleName", "",
                    "sectionSort", c.sort, "sectionType", 0, "volumeId", 0, "volumeSort", 0, "volumeName", "",
                    "sectionIsNewest", c == w.newest() ? 1 : 0, "sectionUrl", "", "beFreeSince", "", "isMustPay", 0,
                    "hasUnlockDate", 0, "releaseTime", c.updateTime, "offlineState", 0, "imageUrl", "",
                    "authority", 0, "count", c.text.length(), "curCount", 0,
                    "isRead", h != null && h.sectionId == c.id ? 1 : 0, "isNoAllowDownload", 0));
        }
        m.put("bookWords", words);
        m.put("bookAllWords", String.valueOf(w.chapters.size() * 1200));
        m.put("bookCollects", String.valueOf(r.store.collectCount(Items.key(w))));
        m.put("bookReads", String.valueOf(Items.hot(r, w)));
        m.put("bookTheme", w.categoryNames());
        m.put("bookLabel", new ArrayList<>());
        m.put("bookRoles", new ArrayList<>());
        m.put("bookIsVip", 0);
        m.put("bookDetailVersion", "1");
        m.put("bookFightingCapacity", "");
        m.put("IsShowFighting", 0);
        m.put("isShowFighting", 0);
        m.put("authority", 0);
        m.put("isMustPay", 0);
        m.put("isDownloadSelectAll", 1);
        m.put("readSectionId", h == null ? 0 : h.sectionId);
        m.put("readSectionPage", 0);
        m.put("readSectionApppage", 0);
        m.put("shareContent", w.intro);
        m.put("shareUrl", "");
        m.put("isShowRelateClub", 0);
        m.put("payedList", new LinkedHashMap<>());
        m.put("promotionList", new LinkedHashMap<>());
        m.put("isCollect", r.user != null && r.user.collects.containsKey(Items.key(w)) ? 1 : 0);
        return m;
    }

    /** One chapter's text (GetTxtReadBean). */
    private static Object read(ApiServer.Req r) throws ApiServer.ApiError {
        DataSet.Work w = novel(r);
        int sid = r.integer("bookSectionId", r.integer("sectionId", w.chapters.get(0).id));
        DataSet.Chapter c = w.chapter(sid);
        if (c == null) throw new ApiServer.ApiError(20002, "no such chapter: " + sid);
        int i = w.chapters.indexOf(c);
        DataSet.Chapter prev = i > 0 ? w.chapters.get(i - 1) : null;
        DataSet.Chapter next = i + 1 < w.chapters.size() ? w.chapters.get(i + 1) : null;
        return obj("bookId", w.id, "bookName", w.name, "bookSectionId", c.id, "bookSectionName", c.name,
                "bookSectionContent", c.text, "bookVolumeId", 0, "bookVolumeSort", 0, "bookVolumeName", "",
                "previousId", prev == null ? 0 : prev.id, "nextId", next == null ? 0 : next.id,
                "previousIsPay", 0, "nextIsPay", 0, "hasPayed", 0, "isMustPay", 0, "authority", 0,
                "launchDate", c.updateTime, "sectionType", 0, "version", "1", "bookHideReason", "",
                "bookPayType", 0, "beFreeSince", "", "hasUnlockDate", 0, "readingCouponInfo", "",
                "shareContent", w.intro, "shareIcon", ApiServer.coverUrl(r, w), "shareUrl", "");
    }

    /** Novels filtered by channel, genre (categoryId), status (1 ongoing, 2 finished); sort 1 = newest. */
    private static Object categoryBook(ApiServer.Req r) {
        int cid = r.integer("categoryId", 0);
        int status = r.integer("status", 0);
        List<DataSet.Work> l = new ArrayList<>();
        for (DataSet.Work w : channel(r.integer("channel", 0))) {
            if (cid > 0 && !w.inCategory(cid)) continue;
            if (status == 1 && w.isOver != 0 || status == 2 && w.isOver != 1) continue;
            l.add(w);
        }
        l = r.integer("sort", 0) == 1 ? Items.byUpdate(l) : Items.byHot(r, l);
        List<Object> genres = new ArrayList<>();
        genres.add(obj("subCategoryId", 0, "subCategoryName", "All", "categoryType", 2, "selected", cid == 0));
        for (DataSet.Category c : DataSet.CATEGORIES) {
            genres.add(obj("subCategoryId", c.id, "subCategoryName", c.name, "categoryType", 2, "selected", cid == c.id));
        }
        List<Object> states = new ArrayList<>();
        states.add(obj("subCategoryId", 0, "subCategoryName", "All", "categoryType", 4, "selected", status == 0));
        states.add(obj("subCategoryId", 1, "subCategoryName", "Ongoing", "categoryType", 4, "selected", status == 1));
        states.add(obj("subCategoryId", 2, "subCategoryName", "Finished", "categoryType", 4, "selected", status == 2));
        List<Object> groups = new ArrayList<>();
        groups.add(obj("subCategorys", genres));
        groups.add(obj("subCategorys", states));
        return obj("categoryVersion", "1", "categorys", groups,
                "books", Items.books(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20))));
    }

    private static Object categoryBooks(ApiServer.Req r) {
        int sub = r.integer("subCategoryId", 0);
        int subType = r.integer("subCategoryType", 0);
        List<DataSet.Work> l = new ArrayList<>();
        for (DataSet.Work w : DataSet.NOVELS) {
            if (subType == 0 && sub > 0 && !w.inCategory(sub)) continue;
            if (subType == 1 && sub > 0 && w.isOver != (sub == 2 ? 1 : 0)) continue;
            l.add(w);
        }
        l = r.integer("sort", 0) == 1 ? Items.byUpdate(l) : Items.byHot(r, l);
        return obj("limit", r.integer("limit", 20), "mangas", new ArrayList<>(),
                "books", Items.books(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20))));
    }
}
