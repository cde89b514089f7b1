/*
 * Part of the stand-in for the app's API server (see ApiServer).
 * Builders for the JSON shapes shared by many endpoints: work summaries, chapters, bookshelf and
 * history entries, comments, users, and paging.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class Items {

    private Items() {
    }

    /** obj("a", 1, "b", "x") -> {"a":1,"b":"x"} */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }

    static <T> List<T> page(List<T> all, int start, int limit) {
        if (start < 0) start = 0;
        if (limit <= 0) limit = 20;
        if (start >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + limit)));
    }

    static String key(DataSet.Work w) {
        return (w.novel ? "b" : "m") + w.id;
    }

    static int hot(ApiServer.Req r, DataSet.Work w) {
        return w.baseHot + 100 * r.store.collectCount(key(w));
    }

    /** A comic summary carrying every field name the app's comic list beans read. */
    static Map<String, Object> comic(ApiServer.Req r, DataSet.Work w) {
        DataSet.Chapter newest = w.newest();
        int hot = hot(r, w);
        Map<String, Object> m = obj(
                "mangaId", w.id,
                "mangaName", w.name,
                "mangaAuthor", w.author,
                "mangaCoverimageUrl", ApiServer.coverUrl(r, w),
                "mangaCoverImageUrl", ApiServer.coverUrl(r, w),
                "mangaPicimageUrl", ApiServer.coverUrl(r, w),
                "mangaIsOver", w.isOver,
                "mangaIsSerialize", w.isOver == 1 ? 0 : 1,
                "mangaIsNewest", 1,
                "sectionIsNewest", 1,
                "mangaNewestContent", newest.name,
                "mangaNewsectionId", newest.id,
                "mangaNewsectionName", newest.name,
                "mangaNewsectionTitle", newest.title,
                "mangaNewestTime", newest.updateTime,
                "mangaLastUpdatetime", newest.updateTime,
                "mangaCreateTime", w.chapters.get(0).updateTime,
                "mangaHot", hot,
                "mangaHotDesc", hot + " views",
                "mangaTags", w.categoryNames(),
                "mangaTheme", w.categoryNames(),
                "mangaContent", w.intro,
                "mangaIntro", w.intro,
                "mangaGrade", w.grade,
                "mangaLogoType", 0,
                "mangaType", 0,
                "mangaSectionType", 0,
                "mangaHideReason", "",
                "collectCounts", r.store.collectCount(key(w)),
                "isRead", r.user != null && r.user.history.containsKey(key(w)) ? 1 : 0);
        return m;
    }

    /** A novel summary carrying the field names of the app's book beans. */
    static Map<String, Object> book(ApiServer.Req r, DataSet.Work w) {
        DataSet.Chapter newest = w.newest();
        int hot = hot(r, w);
        return obj(
                "bookId", w.id,
                "bookName", w.name,
                "bookAuthor", w.author,
                "bookCoverimageUrl", ApiServer.coverUrl(r, w),
                "bookCategorys", w.categoryNames(),
                "bookTags", w.categoryNames(),
                "bookContent", w.intro,
                "bookIntro", w.intro,
                "bookGrade", w.grade,
                "bookTheme", w.categoryNames(),
                "bookHot", hot,
                "bookIsOver", w.isOver,
                "bookIsSerialize", w.isOver == 1 ? 0 : 1,
                "bookIsNewest", 1,
                "sectionIsNewest", 1,
                "bookNewestContent", newest.name,
                "bookNewsectionId", newest.id,
                "bookNewsectionName", newest.name,
                "bookNewsectionTitle", newest.title,
                "bookNewestTime", newest.updateTime,
                "bookLastUpdatetime", newest.updateTime,
                "bookCreateTime", w.chapters.get(0).updateTime,
                "bookSectionType", 0,
                "bookHideReason", "",
                "bookPicimageUrl", ApiServer.coverUrl(r, w),
                "bookAllWords", String.valueOf(w.chapters.size() * 1200),
                "collectCounts", r.store.collectCount(key(w)));
    }

    static List<Object> comics(ApiServer.Req r, List<DataSet.Work> works) {
        List<Object> out = new ArrayList<>();
        for (DataSet.Work w : works) out.add(comic(r, w));
        return out;
    }

    static List<Object> books(ApiServer.Req r, List<DataSet.Work> works) {
        List<Object> out = new ArrayList<>();
        for (DataSet.Work w : works) out.add(book(r, w));
        return out;
    }

    /** A comic chapter in the shape of MangaSectionBean. */
    static Map<String, Object> section(ApiServer.Req r, DataSet.Work w, DataSet.Chapter c) {
        Store.History h = r.user == null ? null : r.user.history.get(key(w));
        return obj(
                "sectionId", c.id,
                "sectionName", c.name,
                "sectionTitle", c.title,
                "sectionSubName", String.valueOf(c.sort),
                "sectionSort", c.sort,
                "sectionIsNewest", c == w.newest() ? 1 : 0,
                "imageUrl", ApiServer.pageHost(r, w, c) + "1.png",
                "sectionUrl", "",
                "sectionOfflineUrl", "",
                "releaseTime", c.updateTime,
                "sectionType", 0,
                "mangaType", 0,
                "isMustPay", DataSet.PAID_CHAPTERS.contains(c.id) ? 1 : 0,
                "authority", DataSet.PAID_CHAPTERS.contains(c.id) ? 1 : 0,
                "mangaIsVip", 0,
                "isNoAllowDownload", 0,
                "hasUnlockDate", 0,
                "beFreeSince", "",
                "sectionSign", 0,
                "uploadUserId", 0,
                "isRead", h != null && h.sectionId == c.id ? 1 : 0);
    }

    static List<Object> sections(ApiServer.Req r, DataSet.Work w) {
        List<Object> out = new ArrayList<>();
        for (DataSet.Chapter c : w.chapters) out.add(section(r, w, c));
        return out;
    }

    /** Newest first, by update time of the newest chapter. */
    static List<DataSet.Work> byUpdate(List<DataSet.Work> works) {
        List<DataSet.Work> l = new ArrayList<>(works);
        l.sort((a, b) -> b.newest().updateTime.compareTo(a.newest().updateTime));
        return l;
    }

    static List<DataSet.Work> byHot(ApiServer.Req r, List<DataSet.Work> works) {
        List<DataSet.Work> l = new ArrayList<>(works);
        l.sort((a, b) -> Integer.compare(hot(r, b), hot(r, a)));
        return l;
    }

    static List<DataSet.Work> byCollect(ApiServer.Req r, List<DataSet.Work> works) {
        List<DataSet.Work> l = new ArrayList<>(works);
        l.sort((a, b) -> Integer.compare(r.store.collectCount(key(b)), r.store.collectCount(key(a))));
        return l;
    }

    static List<DataSet.Work> byGrade(List<DataSet.Work> works) {
        List<DataSet.Work> l = new ArrayList<>(works);
        l.sort((a, b) -> b.grade.compareTo(a.grade));
        return l;
    }

    static String time(long millis) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return f.format(new java.util.Date(millis));
    }

    /** A comment in the shape of HotCommentBean. */
    static Map<String, Object> comment(ApiServer.Req r, Store.Comment c) {
        int replies = 0;
        for (Store.Comment o : r.store.comments) if (o.topicId == c.id && o.id != c.id) replies++;
        return obj(
                "id", c.id,
                "commentId", c.id,
                "topicId", c.topicId,
                "mangaId", c.novel ? 0 : c.workId,
                "bookId", c.novel ? c.workId : 0,
                "chapterId", c.chapterId,
                "userId", c.userId,
                "userName", c.userName,
                "userHeadimageUrl", r.url("img/user/" + c.userId + ".png"),
                "toUserId", c.toUserId,
                "toUserName", c.toUserName,
                "commentContent", c.content,
                "content", c.content,
                "commentTime", time(c.time),
                "postTime", time(c.time),
                "praiseCount", c.praisedBy.size(),
                "likeCount", c.praisedBy.size(),
                "isPraise", r.user != null && c.praisedBy.contains(r.user.id) ? 1 : 0,
                "isLiked", r.user != null && c.praisedBy.contains(r.user.id) ? 1 : 0,
                "replyCount", replies,
                "subCommentCount", replies,
                "commentHots", c.praisedBy.size(),
                "commentIsMore", replies > 0 ? 1 : 0,
                "sectionTopicName", "",
                "isShowDialog", c.toUserId != 0 ? 1 : 0,
                "commentArea", "",
                "toCommentContent", c.toContent,
                "vip", vip());
    }

    static List<Object> reversed(List<Object> l) {
        Collections.reverse(l);
        return l;
    }

    /**
     * The account a user signed up with (user name, mailbox or telephone) as the user typed it: the app
     * sends it enciphered (DesHexCipher: DES/CBC, zero IV, hex, with the key that MangaApi names), saves
     * the userName of a sign-in's answer and fills it in on the login screen next time.
     */
    static String account(String enciphered) {
        try {
            byte[] in = new byte[enciphered.length() / 2];
            for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(enciphered.substring(2 * i, 2 * i + 2), 16);
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(
                    new DESKeySpec("YOUR_CIPHER_KEY".getBytes(StandardCharsets.UTF_8))), new IvParameterSpec(new byte[8]));
            return new String(c.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** The signed-in user in the shape of MHRUserBean (also used for the anonymous user). */
    static Map<String, Object> user(ApiServer.Req r, Store.User u) {
        return obj(
                "userId", u.id,
                "userName", u.account == null ? u.nickName : account(u.account),
                "nickName", u.nickName,
                "nickname", u.nickName,
                "userType", u.type == 0 ? 0 : 1,
                "userHeadimageUrl", u.headUrl.isEmpty() ? r.url("img/user/" + u.id + ".png") : u.headUrl,
                "areaCode", u.areaCode,
                "telephone", u.telephone == null ? "" : u.telephone,
                "authorityType", 0,
                "isInvolvedInPayment", 1,
                "isInvolvedInVip", 1,
                "isNeedToVerify", 0,
                "needBindPhone", 0,
                "needMerge", 0,
                "message", "",
                "myVipDescription", "",
                "tokenResult", obj("scheme", "YQ", "parameter", u.token, "expiresIn", 86400 * 30,
                        "refreshToken", u.token),
                "vip", vip());
    }

    static Map<String, Object> vip() {
        return obj("isVip", 0, "vipLevel", 0, "vipStatus", 0, "vipTag", 0, "vipExpiredTime", "");
    }
}
