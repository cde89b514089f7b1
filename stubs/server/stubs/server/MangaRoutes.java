/*
 * Part of the stand-in for the app's API server (see ApiServer).
 * manga/* and search/*: comic detail, chapter list, chapter pages (reader and download), lists,
 * categories, ranks, search, comments. Chapters are bought with the user's coins.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Items.obj;

final class MangaRoutes {

    private MangaRoutes() {
    }

    static void register(ApiServer s) {
        // detail, chapters, reader
        s.route("manga/getDetail", MangaRoutes::detail);
        s.route("manga/getMangaHideDetail", MangaRoutes::detail);
        s.route("manga/getOffShelfMangaDeatil", r -> {
            DataSet.Work w = comic(r, "mangaId");
            Map<String, Object> m = Items.comic(r, w);
            m.put("mangaSections", Items.sections(r, w));
            return m;
        });
        s.route("manga/getSections", MangaRoutes::detail);
        s.route("manga/getRead", MangaRoutes::read);
        s.route("manga/getMangaBriefly", r -> {
            DataSet.Work w = comic(r, "mangaId");
            // 0 (no read history yet) is the first chapter
            int sectionId = r.integer("sectionId", 0);
            return readChapter(r, w, sectionId > 0 ? chapter(w, sectionId) : w.chapters.get(0));
        });
        s.route("manga/getSectionDownloadInfo", r -> {
            Map<String, Object> item = read(r);
            DataSet.Work w = comic(r, "mangaId");
            DataSet.Chapter c = chapter(w, r.integer("mangaSectionId", 0));
            return obj("sectionItem", item, "mdi", obj("mdc", c.pages, "mdid", String.valueOf(c.id), "mdl", 0,
                    "muc", 0, "muid", 0, "mul", 0, "mvss", ""), "mangaVulgarDescription", "", "mangaVulgarImage", "");
        });
        s.route("manga/getBatchDetail", MangaRoutes::batchDetail);

        // lists
        s.route("manga/getUpdate", r -> obj("limit", r.integer("limit", 10), "mangas",
                Items.comics(r, Items.page(updates(r.integer("type", 0)), r.integer("start", 0), r.integer("limit", 10)))));
        // the "more" lists of the home screen (HomeMangaMoreActivity)
        s.route("manga/getOriginal", r -> moreList(r, Items.byHot(r, DataSet.COMICS)));
        s.route("manga/getRelease", r -> moreList(r, updates(1)));
        s.route("manga/getOver", r -> moreList(r, finished(DataSet.COMICS)));
        s.route("manga/getPay", r -> moreList(r, new ArrayList<>()));
        s.route("manga/getSectionMangaList", r -> obj("limit", r.integer("limit", 20), "headImage", "",
                "mangas", Items.comics(r, Items.page(sectionList(r, r.integer("sectionId", 1)),
                        r.integer("start", 0), r.integer("limit", 20)))));
        s.route("manga/getCategoryMangas", MangaRoutes::categoryMangas);
        s.route("manga/search", r -> {
            List<DataSet.Work> l = DataSet.search(DataSet.COMICS, r.str("category", ""));
            return obj("limit", r.integer("limit", 20), "mangas",
                    Items.comics(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20))));
        });
        s.route("manga/getRank", MangaRoutes::rank);
        s.route("manga/getVipManga", r -> obj("limit", r.integer("limit", 20), "mangas", new ArrayList<>()));
        s.route("manga/getTopVipManga", r -> obj("mangas", new ArrayList<>()));
        s.route("manga/getRecommendPayMangas", r -> obj("mangas", new ArrayList<>()));
        s.route("manga/getMangasByAuthor", r -> {
            int mid = r.integer("mid", 0);
            DataSet.Work self = DataSet.comic(mid);
            String author = r.str("author", self == null ? "" : self.author);
            List<DataSet.Work> l = new ArrayList<>();
            for (DataSet.Work w : DataSet.COMICS) if (w.author.equals(author) && w.id != mid) l.add(w);
            return obj("mangas", Items.comics(r, Items.page(l, 0, r.integer("limit", 10))));
        });
        s.route("manga/readRecommend", r -> obj("version", "1", "interstitialMangas", new ArrayList<>(),
                "mangas", Items.comics(r, similar(r.integer("mangaId", 0)))));
        s.route("manga/recommend", r -> obj("version", "1", "interstitialMangas", new ArrayList<>(),
                "mangas", Items.comics(r, similar(r.integer("mangaId", 0)))));
        s.route("manga/getBookList", r -> {
            List<Object> books = new ArrayList<>();
            for (DataSet.BookList b : Items.page(DataSet.BOOK_LISTS, r.integer("start", 0), r.integer("limit", 10))) {
                books.add(obj("id", b.id, "title", b.title, "content", b.content, "imageUrl", bookListCover(r, b)));
            }
            return obj("books", books);
        });
        s.route("manga/getBookListDetail", r -> {
            DataSet.BookList b = bookList(r.integer("booklistId", 0));
            List<DataSet.Work> l = new ArrayList<>();
            for (int id : b.comicIds) l.add(DataSet.comic(id));
            return obj("title", b.title, "content", b.content, "imageUrl", bookListCover(r, b),
                    "limit", r.integer("limit", 20),
                    "mangas", Items.comics(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20))));
        });

        // categories
        s.route("v2/manga/getCategory", MangaRoutes::categoryV2);
        s.route("manga/getCategory", MangaRoutes::category);
        s.route("manga/getSubcategory", r -> obj("version", "1", "mangaSubcategory", subcategories(r.integer("mangaCategoryType", 0))));

        // search
        s.route("search/getSearchManga", MangaRoutes::searchResult);
        s.route("search/getKeywordMatch", r -> {
            List<Object> items = new ArrayList<>();
            String k = r.str("keywords", "");
            for (DataSet.Work w : DataSet.search(DataSet.COMICS, k)) {
                items.add(obj("mangaId", w.id, "mangaName", w.name, "mangaNameHtml", w.name, "mangaAuthor", w.author,
                        "mangaIsOver", w.isOver, "mangaSectionType", 0));
            }
            return obj("items", items);
        });
        s.route("search/getHotKey", r -> {
            List<Object> keys = new ArrayList<>();
            for (DataSet.Work w : Items.byHot(r, DataSet.COMICS)) keys.add(w.name);
            return obj("version", "1", "hotKeys", keys);
        });
        s.route("search/getSearchMangaUrl", r -> obj("mangaSearchUrl", ""));

        // comments
        s.route("manga/getComment", r -> comments(r, false, r.integer("mangaId", 0), 0, "commentId"));
        s.route("manga/getHotComment", r -> hotComments(r, false, r.integer("mangaId", 0)));
        // the reader's chapter comments send the last comment shown as start
        s.route("manga/getCommentByChapter", r -> comments(r, false, -1, r.integer("chapterId", 0), "start"));
        s.route("manga/getCommentTotal", r -> commentTotal(r, false, r.integer("mangaId", 0)));
        s.route("manga/comment", r -> postComment(r, false, r.integer("mangaId", 0), 0));
        s.route("manga/chapterComment", r -> {
            int chapterId = r.integer("chapterId", 0);
            DataSet.Work w = DataSet.comicOfChapter(chapterId);
            if (w == null) throw new ApiServer.ApiError(20001, "no such chapter");
            return postComment(r, false, w.id, chapterId);
        });
        s.route("manga/replyComment", r -> reply(r, false));
        s.route("manga/praiseComment", r -> praise(r, true));
        s.route("manga/cancelCommentPraise", r -> praise(r, false));
        s.route("manga/deleteComment", MangaRoutes::deleteComment);
        s.route("manga/getCommentDialogDetail", MangaRoutes::commentThread);
        s.route("manga/getCommentDialog", MangaRoutes::commentThread);
        s.route("manga/getSubcomment", MangaRoutes::commentThread);
        s.route("manga/mangaGrade", r -> {
            DataSet.Work w = comic(r, "mangaId");
            return obj("mangaGrade", w.grade, "mangaId", w.id);
        });
        s.route("manga/evaluate", r -> obj());

        // purchases: chapters are bought with the user's coins; nothing can be paid for with money here
        s.route("manga/getChapterStatus", MangaRoutes::chapterStatus);
        s.route("manga/getWholeChapterStatus", r -> obj("chapterIds", new ArrayList<>(), "mangaCoin", 0,
                "remainingMangaCoin", 0, "remainingGiftCoin", 0, "originalMangaCoin", 0, "isLackOfBalance", 1,
                "readingCouponCount", 0, "chargeStrategy", ""));
        s.route("manga/getMoreChapterNeedCost", r -> obj("chapterCost", new ArrayList<>(), "chargeStrategy", "",
                "userAccountInfo", WalletRoutes.accountInfo()));
        s.route("manga/getMoreDownChapterNeedCost", r -> obj("chargeStrategy", "", "bookPayType", 0,
                "downpaychapter", obj("chapterCount", 0, "mangaCoin", 0, "originalMangaCoin", 0, "readingCouponMangaCoin", 0),
                "userAccountInfo", WalletRoutes.accountInfo()));
        s.route("manga/purchaseChapter", r -> WalletRoutes.purchase(r, false));
        s.route("manga/purchaseWholeChapter", WalletRoutes::unpaid);

        // extras that have nothing in this data set
        s.route("manga/getRewardRank", r -> obj("items", new ArrayList<>()));
        s.route("reward/manga/ranking", r -> {
            // rewards are unpaid here, so every ranking is empty; RewardRankingActivity reads the body's "result"
            ApiServer.Body b = new ApiServer.Body();
            b.put("result", obj("weekTotalMangaCoinAmount", 0, "weekRanking", new ArrayList<>(),
                    "monthRanking", new ArrayList<>(), "finalRanking", new ArrayList<>()));
            return b;
        });
        s.route("reward/manga/settings", r -> obj());
        s.route("reward/barrage", r -> new ArrayList<>());
        s.route("manga/getWatcher", r -> obj("watchers", new ArrayList<>()));
        s.route("manga/getBarrage", r -> obj("barrages", new ArrayList<>()));
        s.route("manga/sendBarrage", r -> obj());
        s.route("manga/getMangaPromotion", r -> obj());
        s.route("manga/getMangaPromotionActivity", r -> obj());
        s.route("manga/getMangaH5Config", r -> obj());
    }

    // ---------------------------------------------------------------- helpers

    static DataSet.Work comic(ApiServer.Req r, String param) throws ApiServer.ApiError {
        DataSet.Work w = DataSet.comic(r.integer(param, 0));
        if (w == null) throw new ApiServer.ApiError(20001, "no such comic: " + r.str(param));
        return w;
    }

    static DataSet.Chapter chapter(DataSet.Work w, int id) throws ApiServer.ApiError {
        DataSet.Chapter c = w.chapter(id);
        if (c == null) throw new ApiServer.ApiError(20002, "no such chapter: " + id);
        return c;
    }

    private static DataSet.BookList bookList(int id) throws ApiServer.ApiError {
        for (DataSet.BookList b : DataSet.BOOK_LISTS) if (b.id == id) return b;
        throw new ApiServer.ApiError(20001, "no such book list: " + id);
    }

    /** A book list shows the cover of its first comic. */
    private static String bookListCover(ApiServer.Req r, DataSet.BookList b) {
        return ApiServer.coverUrl(r, DataSet.comic(b.comicIds[0]));
    }

    static List<DataSet.Work> finished(List<DataSet.Work> works) {
        List<DataSet.Work> l = new ArrayList<>();
        for (DataSet.Work w : works) if (w.isOver == 1) l.add(w);
        return l;
    }

    /** HomeMangaMoreBean of comics, paged by start/limit. */
    private static Object moreList(ApiServer.Req r, List<DataSet.Work> l) {
        return obj("limit", r.integer("limit", 9), "books", new ArrayList<>(),
                "mangas", Items.comics(r, Items.page(l, r.integer("start", 0), r.integer("limit", 9))));
    }

    /** type 0: newest chapters first; type 1: newest works first (by their first chapter). */
    private static List<DataSet.Work> updates(int type) {
        if (type != 1) return Items.byUpdate(DataSet.COMICS);
        List<DataSet.Work> l = new ArrayList<>(DataSet.COMICS);
        l.sort((a, b) -> b.chapters.get(0).updateTime.compareTo(a.chapters.get(0).updateTime));
        return l;
    }

    /** The lists behind the home sections' "more" (ids of PublicRoutes.homeModules). */
    private static List<DataSet.Work> sectionList(ApiServer.Req r, int sectionId) {
        switch (sectionId) {
            case 2: return Items.byUpdate(DataSet.COMICS);
            case 3: return Items.byGrade(DataSet.COMICS);
            default: return Items.byHot(r, DataSet.COMICS);
        }
    }

    private static List<DataSet.Work> similar(int mangaId) {
        DataSet.Work self = DataSet.comic(mangaId);
        List<DataSet.Work> out = new ArrayList<>();
        for (DataSet.Work w : DataSet.COMICS) {
            if (self == null || w.id == self.id) continue;
            for (int c : self.categoryIds) {
                if (w.inCategory(c)) {
                    out.add(w);
                    break;
                }
            }
        }
        return out;
    }

    private static Object detail(ApiServer.Req r) throws ApiServer.ApiError {
        DataSet.Work w = comic(r, "mangaId");
        Map<String, Object> m = Items.comic(r, w);
        Store.History h = r.user == null ? null : r.user.history.get(Items.key(w));
        m.put("mangaLabel", new ArrayList<>());
        m.put("mangaWords", Items.sections(r, w));
        m.put("mangaRolls", new ArrayList<>());
        m.put("mangaEpisode", new ArrayList<>());
        m.put("mangaRoles", new ArrayList<>());
        m.put("mangaIsVulgar", 0);
        m.put("mangaIsVip", 0);
        m.put("isMustPay", 0);
        m.put("authority", 0);
        m.put("mangaStyle", 0);
        m.put("mangaDrama", 0);
        m.put("mangaWhoset", 0);
        m.put("mangaConnotation", 0);
        m.put("mangaReads", String.valueOf(Items.hot(r, w)));
        m.put("shareUrl", "");
        m.put("shareContent", w.intro);
        m.put("mangaDetailVersion", "1");
        m.put("isShowRelateClub", 1);
        m.put("relateClubId", String.valueOf(w.id));       // every comic has its club (ClubRoutes)
        m.put("video", new LinkedHashMap<>());
        m.put("readSectionId", h == null ? 0 : h.sectionId);
        m.put("readSectionPage", h == null ? 0 : h.page);
        m.put("readSectionApppage", h == null ? 0 : h.appPage);
        m.put("isFrame", 0);
        m.put("isFrameApp", 0);
        m.put("showListType", 0);
        m.put("isShowSectionImageUrl", 0);
        m.put("isDownloadSelectAll", 1);
        m.put("readModeType", 0);
        m.put("rewardRank", 0);
        m.put("payedList", new LinkedHashMap<>());
        m.put("promotionList", new LinkedHashMap<>());
        m.put("payMangaSections", new LinkedHashMap<>());
        m.put("uploadUsers", new ArrayList<>());
        m.put("IsShowFighting", 0);
        m.put("isCollect", r.user != null && r.user.collects.containsKey(Items.key(w)) ? 1 : 0);
        return m;
    }

    private static Map<String, Object> read(ApiServer.Req r) throws ApiServer.ApiError {
        DataSet.Work w = comic(r, "mangaId");
        DataSet.Chapter c = chapter(w, r.integer("mangaSectionId", 0));
        if (DataSet.PAID_CHAPTERS.contains(c.id) && (r.user == null || !r.user.bought.contains("m" + c.id))) {
            throw new ApiServer.ApiError(20003, "this chapter has not been bought");
        }
        return readChapter(r, w, c);
    }

    /** One chapter's pages (ReadChapterBean): image url = hostList[0] + mangaSectionImages[i] + query. */
    static Map<String, Object> readChapter(ApiServer.Req r, DataSet.Work w, DataSet.Chapter c) {
        int index = w.chapters.indexOf(c);
        DataSet.Chapter prev = index > 0 ? w.chapters.get(index - 1) : null;
        DataSet.Chapter next = index + 1 < w.chapters.size() ? w.chapters.get(index + 1) : null;
        List<Object> images = new ArrayList<>();
        for (int p = 1; p <= c.pages; p++) images.add(p + ".png");
        List<Object> hosts = new ArrayList<>();
        hosts.add(ApiServer.pageHost(r, w, c));
        return obj(
                "mangaId", w.id,
                "mangaName", w.name,
                "mangaSectionId", c.id,
                "mangaSectionName", c.name,
                "mangaSectionTitle", c.title,
                "mangaNewsectionName", w.newest().name,
                "mangaTheme", w.categoryNames(),
                "mangaIntro", w.intro,
                "previousId", prev == null ? 0 : prev.id,
                "nextId", next == null ? 0 : next.id,
                "nextSectionId", next == null ? 0 : next.id,
                "realPreChapter", prev == null ? 0 : prev.id,
                "realNextChapter", next == null ? 0 : next.id,
                "readPreIsWai", false,
                "readNextIsWai", false,
                "hostKey", "",
                "hostList", hosts,
                "query", "",
                "mangaSectionImages", images,
                "imgSliceInfo", new ArrayList<>(),
                "inciseInfo", new ArrayList<>(),
                "readWay", 0,
                "mangaIsVulgar", 0,
                "sectionUrl", "",
                "otherSectionUrl", "",
                "mangaHideReason", "",
                "version", "1",
                "sectionType", 0,
                "mangaSectionType", 0,
                "shareUrl", "",
                "shareContent", w.intro,
                "shareIcon", ApiServer.coverUrl(r, w),
                "isFrameApp", 0,
                "hasPayed", 0,
                "isVerticalManga", 0,
                "isCG", 0,
                "isVerticalMangaSection", 0,
                "verticalMangaCutType", 0,
                "payStatus", 0,
                "authority", 0,
                "isMustPay", 0,
                "vip", Items.vip());
    }

    /** Details of several works at once; ids come as lists or comma-separated text. */
    private static Object batchDetail(ApiServer.Req r) {
        List<Object> mangas = new ArrayList<>();
        for (int id : ids(r, "mangaIds", "mangaId")) {
            DataSet.Work w = DataSet.comic(id);
            if (w != null) mangas.add(Items.comic(r, w));
        }
        List<Object> books = new ArrayList<>();
        for (int id : ids(r, "bookIds", "bookId")) {
            DataSet.Work w = DataSet.novel(id);
            if (w != null) books.add(Items.book(r, w));
        }
        return obj("mangas", mangas, "books", books, "somans", new ArrayList<>());
    }

    static List<Integer> ids(ApiServer.Req r, String... keys) {
        List<Integer> out = new ArrayList<>();
        for (String k : keys) {
            Object v = r.params.get(k);
            if (v == null) continue;
            List<Object> l = r.list(k);
            if (l == null) {
                l = new ArrayList<>();
                for (String p : String.valueOf(v).split("[,\\s]+")) if (!p.isEmpty()) l.add(p);
            }
            for (Object o : l) {
                if (o instanceof Map) o = ((Map<?, ?>) o).values().stream().findFirst().orElse(null);
                try {
                    out.add((int) Double.parseDouble(String.valueOf(o)));
                } catch (NumberFormatException ignore) {
                }
            }
        }
        return out;
    }

    private static Object categoryMangas(ApiServer.Req r) {
        int sub = r.integer("subCategoryId", 0);
        int subType = r.integer("subCategoryType", 0);
        int status = r.integer("status", -1);
        // 1 free (no paid chapter), 2 paid (has one), 3 VIP (no comic here is a VIP one)
        int payType = r.integer("payType", 0);
        int sort = r.integer("sort", 0);
        List<DataSet.Work> l = new ArrayList<>();
        for (DataSet.Work w : DataSet.COMICS) {
            if (subType == 0 && sub > 0 && !w.inCategory(sub)) continue;
            if (subType == 1 && sub > 0 && w.isOver != (sub == 2 ? 1 : 0)) continue;
            if (status == 1 && w.isOver != 0) continue;
            if (status == 2 && w.isOver != 1) continue;
            boolean paid = false;
            for (DataSet.Chapter c : w.chapters) paid |= DataSet.PAID_CHAPTERS.contains(c.id);
            if ((payType == 1 && paid) || (payType == 2 && !paid) || payType == 3) continue;
            l.add(w);
        }
        l = sort == 1 ? Items.byUpdate(l) : sort == 2 ? Items.byGrade(l) : Items.byHot(r, l);
        return obj("limit", r.integer("limit", 20), "books", new ArrayList<>(),
                "mangas", Items.comics(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20))));
    }

    private static Object rank(ApiServer.Req r) {
        int sortType = r.integer("sortType", 0);
        List<DataSet.Work> l;
        switch (sortType) {
            case 1: l = Items.byUpdate(DataSet.COMICS); break;
            case 2: l = Items.byCollect(r, DataSet.COMICS); break;
            case 3: l = Items.byGrade(DataSet.COMICS); break;
            default: l = Items.byHot(r, DataSet.COMICS);
        }
        return obj("limit", r.integer("limit", 20),
                "mangas", Items.comics(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20))));
    }

    /** Genre (type 0) and progress (type 1) subcategories. */
    static List<Object> subcategories(int categoryType) {
        List<Object> out = new ArrayList<>();
        if (categoryType == 1) {
            out.add(sub(1, "Ongoing", 1));
            out.add(sub(2, "Finished", 1));
            return out;
        }
        for (DataSet.Category c : DataSet.CATEGORIES) out.add(sub(c.id, c.name, 0));
        return out;
    }

    private static Map<String, Object> sub(int id, String name, int type) {
        return obj("subcategoryId", id, "subcategoryName", name, "subcategoryImgUrl", "", "categoryType", type,
                "isHideInSearch", 0, "skipType", 0, "isShow", true,
                "subCategoryId", id, "subCategoryName", name, "subCategoryType", type);
    }

    private static Object category(ApiServer.Req r) {
        List<Object> cats = new ArrayList<>();
        cats.add(obj("categoryName", "Genre", "categoryType", 0, "categoryIsMultiple", 0,
                "mangaSubcategory", subcategories(0)));
        cats.add(obj("categoryName", "Progress", "categoryType", 1, "categoryIsMultiple", 0,
                "mangaSubcategory", subcategories(1)));
        return obj("version", "1", "mangaCategory", cats);
    }

    /** GetCategoryBean: groups of subcategories and the user's own choice (all genres). */
    private static Object categoryV2(ApiServer.Req r) {
        List<Object> cats = new ArrayList<>();
        cats.add(obj("categoryName", "Genre", "subCategorys", subcategories(0)));
        cats.add(obj("categoryName", "Progress", "subCategorys", subcategories(1)));
        return obj("version", "1", "categorys", cats, "myCategorys", subcategories(0));
    }

    private static Object searchResult(ApiServer.Req r) {
        List<DataSet.Work> l = DataSet.search(DataSet.COMICS, r.str("keywords", ""));
        List<Object> result = new ArrayList<>();
        for (DataSet.Work w : Items.page(l, r.integer("start", 0), r.integer("limit", 20))) {
            Map<String, Object> m = Items.comic(r, w);
            m.put("mangaCoverImageUrl", ApiServer.coverUrl(r, w));
            result.add(m);
        }
        return obj("total", l.size(), "result", result, "mangas", result);
    }

    // ---------------------------------------------------------------- comments (shared with novels)

    /**
     * Topic comments of a work (chapterId 0), or of a chapter (workId -1), newest first. {@code cursor} names the
     * parameter that holds the id of the last comment shown (0: the first page); null pages by the offset {@code start}.
     */
    static Object comments(ApiServer.Req r, boolean novel, int workId, int chapterId, String cursor) {
        List<Object> l = new ArrayList<>();
        int total = 0;
        int last = cursor == null ? 0 : r.integer(cursor, 0);
        List<Store.Comment> all;
        synchronized (r.store) {
            all = new ArrayList<>(r.store.comments);
        }
        for (Store.Comment c : all) {
            // the list holds the replies too, each quoting the comment it answers
            if (c.novel != novel) continue;
            if (chapterId > 0 ? c.chapterId != chapterId : (c.workId != workId || c.chapterId != 0)) continue;
            total++;
            // ids grow with time: the page after a comment holds the older ones
            if (last <= 0 || c.id < last) l.add(Items.comment(r, c));
        }
        Items.reversed(l);
        return obj("total", total, "comments",
                Items.page(l, cursor == null ? r.integer("start", 0) : 0, r.integer("limit", 20)));
    }

    /** The three most praised topic comments of a work (newest first among equals). */
    static Object hotComments(ApiServer.Req r, boolean novel, int workId) {
        List<Store.Comment> l = new ArrayList<>();
        synchronized (r.store) {
            for (Store.Comment c : r.store.comments) {
                if (c.novel == novel && c.workId == workId && c.topicId == c.id && c.chapterId == 0) l.add(c);
            }
        }
        l.sort((a, b) -> a.praisedBy.size() != b.praisedBy.size()
                ? Integer.compare(b.praisedBy.size(), a.praisedBy.size()) : Long.compare(b.time, a.time));
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : Items.page(l, 0, 3)) out.add(Items.comment(r, c));
        return obj("comments", out);
    }

    static Object commentTotal(ApiServer.Req r, boolean novel, int workId) {
        int n = 0;
        synchronized (r.store) {
            for (Store.Comment c : r.store.comments) if (c.novel == novel && c.workId == workId) n++;
        }
        return obj("total", n, "commentTotal", n, "count", n, novel ? "bookId" : "mangaId", workId);
    }

    static Object postComment(ApiServer.Req r, boolean novel, int workId, int chapterId) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        if ((novel ? DataSet.novel(workId) : DataSet.comic(workId)) == null) {
            throw new ApiServer.ApiError(20001, "no such work: " + workId);
        }
        String content = r.str("commentContent", "");
        if (content.trim().isEmpty()) throw new ApiServer.ApiError(20010, "empty comment");
        Store.Comment c = r.store.addComment(workId, novel, chapterId, 0, u, content, 0, "");
        return Items.comment(r, c);
    }

    static Object reply(ApiServer.Req r, boolean novel) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        Store.Comment parent = r.store.comment(r.integer("commentId", 0));
        if (parent == null) throw new ApiServer.ApiError(20011, "no such comment");
        String content = r.str("commentContent", "");
        if (content.trim().isEmpty()) throw new ApiServer.ApiError(20010, "empty comment");
        Store.Comment c = r.store.addComment(parent.workId, novel, parent.chapterId, parent.topicId, u, content,
                parent.userId, parent.userName);
        c.toContent = parent.content;
        Store.User to = r.store.user(parent.userId);
        if (to != null && to.id != u.id) {
            r.store.addSysMessage(to, "Reply", u.nickName + " replied to your comment: " + content, "");
        }
        return Items.comment(r, c);
    }

    static Object praise(ApiServer.Req r, boolean on) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        Store.Comment c = r.store.comment(r.integer("commentId", 0));
        if (c == null) throw new ApiServer.ApiError(20011, "no such comment");
        synchronized (r.store) {
            if (on) c.praisedBy.add(u.id);
            else c.praisedBy.remove(u.id);
        }
        return obj("commentId", c.id, "praiseCount", c.praisedBy.size(), "isPraise", on ? 1 : 0, "result", 1);
    }

    static Object deleteComment(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        Store.Comment c = r.store.comment(r.integer("commentId", 0));
        if (c == null) throw new ApiServer.ApiError(20011, "no such comment");
        if (c.userId != u.id) throw new ApiServer.ApiError(20012, "not your comment");
        synchronized (r.store) {
            r.store.comments.removeIf(o -> o.id == c.id || (c.topicId == c.id && o.topicId == c.id));
        }
        return obj("result", "1", "commentId", String.valueOf(c.id));
    }

    /** A thread: the topic comment and its replies, oldest first. */
    static Map<String, Object> commentThread(ApiServer.Req r) {
        int topicId = r.integer("topicId", 0);
        if (topicId <= 0) {
            Store.Comment c = r.store.comment(r.integer("commentId", 0));
            topicId = c == null ? 0 : c.topicId;
        }
        List<Object> l = new ArrayList<>();
        synchronized (r.store) {
            for (Store.Comment c : r.store.comments) if (c.topicId == topicId) l.add(Items.comment(r, c));
        }
        return obj("total", l.size(), "comments", Items.page(l, r.integer("start", 0), r.integer("limit", 20)));
    }

    /** Chapters are free to read, except the paid ones, which stay locked: nothing can be bought here. */
    private static Object chapterStatus(ApiServer.Req r) throws ApiServer.ApiError {
        DataSet.Work w = comic(r, "mangaId");
        DataSet.Chapter c = chapter(w, r.integer("chapterId", 0));
        Store.User u = r.user;
        if (DataSet.PAID_CHAPTERS.contains(c.id) && (u == null || !u.bought.contains("m" + c.id))) {
            u = r.requireUser();
            return obj("chapterId", c.id, "status", 2, "mangaCoin", DataSet.CHAPTER_PRICE,
                    "originalMangaCoin", DataSet.CHAPTER_PRICE, "isAutoPay", 0,
                    "isShowBatch", 0, "isShowWhole", 0, "chargeStrategy", DataSet.CHAPTER_PRICE + " coins a chapter",
                    "remainingMangaCoin", u.mangaCoin, "remainingGiftCoin", u.giftCoin, "readingCouponCount", 0,
                    "chapterCost", new ArrayList<>(), "payReadingCoupons", 0, "authority", 1, "isFree", 0,
                    "userAccountInfo", obj("remainingMangaCoin", u.mangaCoin, "remainingGiftCoin", u.giftCoin,
                            "readingCouponCount", 0));
        }
        return obj("chapterCost", new ArrayList<>(), "userAccountInfo", WalletRoutes.accountInfo(),
                "payReadingCoupons", 0, "isFree", 1, "status", 1, "authority", 0);
    }
}
