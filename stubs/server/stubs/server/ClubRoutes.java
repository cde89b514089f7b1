/*
 * Part of the stand-in for the app's API server (see ApiServer).
 * Community circles (one club per comic of the data set): clubs, membership and club sign-in,
 * posts and replies with likes, following, moments, the user's messages, and feedback.
 * All of it is kept in Store. Lists are paged by start/limit or, where the app sends them, by
 * lastTime/lastIds (items older than lastTime, minus lastIds), 20 at a time.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubs.server.Items.obj;

final class ClubRoutes {

    private ClubRoutes() {
    }

    static void register(ApiServer s) {
        s.route("global/hotClubs", r -> {
            List<DataSet.Work> l = Items.byHot(r, DataSet.COMICS);
            List<Object> out = new ArrayList<>();
            for (DataSet.Work w : Items.page(l, r.integer("start", 0), r.integer("limit", 20))) out.add(club(r, w));
            return obj("total", l.size(), "result", out);
        });
        s.route("my/getfavoriteClubs", r -> {
            Store.User u = r.requireUser();
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, Long> e : new ArrayList<>(u.clubs.entrySet())) {
                DataSet.Work w = DataSet.comic(UserRoutes.num(e.getKey()));
                if (w == null) continue;
                Map<String, Object> c = club(r, w);
                c.put("joinTime", time(e.getValue()));
                c.put("alreadyJoined", true);
                c.put("vitalityValue", (double) postsOf(r, e.getKey()).size());
                out.add(c);
            }
            return obj("total", out.size(), "result", out);
        });
        s.route("club/getClub", r -> {
            DataSet.Work w = clubComic(r);
            String id = String.valueOf(w.id);
            return obj("id", id, "name", w.name + " club", "cover", ApiServer.coverUrl(r, w), "introduction", w.intro,
                    "createTime", w.chapters.get(0).updateTime, "memberTotal", members(r, id).size(),
                    "postTotal", postsOf(r, id).size(), "share", "",
                    "join", r.user != null && r.user.clubs.containsKey(id),
                    "alreadySigned", r.user != null && r.user.clubSigns.contains(id + "/" + today()),
                    "associatedManga", manga(r, w));
        });
        s.route("club/joinClub", r -> {
            Store.User u = r.requireUser();
            DataSet.Work w = clubComic(r);
            synchronized (r.store) {
                u.clubs.putIfAbsent(String.valueOf(w.id), System.currentTimeMillis());
            }
            return obj("result", "1", "clubId", String.valueOf(w.id));
        });
        s.route("club/exitClub", r -> {
            Store.User u = r.requireUser();
            DataSet.Work w = clubComic(r);
            synchronized (r.store) {
                u.clubs.remove(String.valueOf(w.id));
            }
            return obj("result", "1", "clubId", String.valueOf(w.id));
        });
        s.route("club/sign", r -> {
            Store.User u = r.requireUser();
            DataSet.Work w = clubComic(r);
            String id = String.valueOf(w.id);
            if (!u.clubs.containsKey(id)) throw new ApiServer.ApiError(50001, "join the club first");
            synchronized (r.store) {
                if (!u.clubSigns.add(id + "/" + today())) throw new ApiServer.ApiError(50002, "already signed in today");
            }
            return obj("result", "1", "clubId", id);
        });
        s.route("club/getUsersByClub", r -> {
            DataSet.Work w = clubComic(r);
            String id = String.valueOf(w.id);
            // newest member first, paged as the posts are
            List<Store.User> l = members(r, id);
            l.sort((a, b) -> time(b.clubs.get(id)).compareTo(time(a.clubs.get(id))));
            List<Object> out = new ArrayList<>();
            for (Store.User m : cursor(r, l, x -> time(x.clubs.get(id)), x -> x.id)) {
                Map<String, Object> u = userInfo(r, m);
                u.put("joinTime", time(m.clubs.get(id)));
                out.add(u);
            }
            return obj("total", l.size(), "result", out);
        });
        s.route("discover/searchClubUser", r -> {
            String prefix = r.str("prefix", "").toLowerCase();
            String clubId = r.str("clubId", "");
            List<Object> out = new ArrayList<>();
            for (Store.User m : r.store.users()) {
                if (!clubId.isEmpty() && !m.clubs.containsKey(clubId)) continue;
                if (m.nickName.toLowerCase().startsWith(prefix)) out.add(userInfo(r, m));
            }
            return obj("total", out.size(), "result", Items.page(out, r.integer("start", 0), r.integer("limit", 20)));
        });

        // posts and replies
        s.route("post/getPostsByClub", r -> {
            DataSet.Work w = clubComic(r);
            List<Store.Post> l = postsOf(r, String.valueOf(w.id));
            return postList(r, cursor(r, l));
        });
        s.route("global/hotPosts", r -> {
            List<Store.Post> l = allPosts(r);
            l.sort((a, b) -> Integer.compare(b.likes.size() + replies(r, b).size(), a.likes.size() + replies(r, a).size()));
            return postList(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20)));
        });
        s.route("discover/getPosts", r -> {
            String k = r.str("keyword", "").toLowerCase();
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post p : allPosts(r)) if (p.content.toLowerCase().contains(k)) l.add(p);
            return postList(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20)));
        });
        s.route("user/myPosts", r -> {
            Store.User u = r.requireUser();
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post p : allPosts(r)) if (p.userId == u.id) l.add(p);
            return postList(r, cursor(r, l));
        });
        s.route("user/newPosts", r -> {
            int uid = r.integer("userId", 0);
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post p : allPosts(r)) if (p.userId == uid) l.add(p);
            return postList(r, Items.page(l, r.integer("start", 0), r.integer("limit", 20)));
        });
        s.route("my/getLikes", r -> {
            Store.User u = r.requireUser();
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post p : allPosts(r)) if (p.likes.containsKey(u.id)) l.add(p);
            return postList(r, cursor(r, l));
        });
        s.route("post/newPost", r -> {
            Store.User u = r.requireUser();
            String clubId = r.str("clubId", "");
            int mangaId = r.integer("mangaId", UserRoutes.num(clubId));
            DataSet.Work w = DataSet.comic(clubId.isEmpty() ? mangaId : UserRoutes.num(clubId));
            String content = r.str("content", "");
            if (w == null) throw new ApiServer.ApiError(50003, "no such club");
            if (content.trim().isEmpty()) throw new ApiServer.ApiError(50004, "empty post");
            Store.Post p = r.store.addPost(String.valueOf(w.id), w.id, null, u, content);
            List<Object> pics = r.list("pictures");
            if (pics != null) {
                for (Object o : pics) {
                    Object url = o instanceof Map ? ((Map<?, ?>) o).get("url") : o;
                    if (url != null) p.pictures.add(String.valueOf(url));
                }
            }
            return obj("message", "", "post", post(r, p), "share", obj("shareContent", content, "sharePicture", "",
                    "shareUrl", ""));
        });
        s.route("post/getPost", r -> {
            Store.Post p = post(r, "postId");
            Map<String, Object> m = post(r, p);
            DataSet.Work w = DataSet.comic(p.mangaId);
            m.put("manga", w == null ? null : manga(r, w));
            List<Object> likers = new ArrayList<>();
            for (Integer uid : new ArrayList<>(p.likes.keySet())) {
                Store.User u = r.store.user(uid);
                if (u != null) likers.add(userInfo(r, u));
            }
            m.put("likers", likers);
            m.put("zanTotal", p.likes.size());
            m.put("idTags", new ArrayList<>());
            m.put("share", obj("shareContent", p.content, "sharePicture", "", "shareUrl", ""));
            return m;
        });
        s.route("post/like", r -> like(r, true));
        s.route("post/unlike", r -> like(r, false));
        s.route("post/newReply", r -> {
            Store.User u = r.requireUser();
            Store.Post parent = post(r, "ParentPostId");
            String content = r.str("content", "");
            if (content.trim().isEmpty()) throw new ApiServer.ApiError(50004, "empty reply");
            Store.Post p = r.store.addPost(null, 0, parent, u, content);
            Store.User to = r.store.user(parent.userId);
            if (to != null && to.id != u.id) {
                r.store.addSysMessage(to, "Reply", u.nickName + " replied to you: " + content, "");
            }
            return obj("result", "1", "id", String.valueOf(p.id), "sessionId", String.valueOf(p.sessionId));
        });
        s.route("post/deletePost", r -> {
            Store.User u = r.requireUser();
            Store.Post p = post(r, "postId");
            if (p.userId != u.id) throw new ApiServer.ApiError(50005, "not your post");
            synchronized (r.store) {
                r.store.posts.removeIf(o -> o.id == p.id || (p.parentId == 0 && o.postId == p.id)
                        || (p.parentId != 0 && o.sessionId == p.id));
            }
            return obj("result", "1", "postId", String.valueOf(p.id));
        });
        s.route("post/getRepliesByPost", r -> {
            Store.Post p = post(r, "postId");
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post o : replies(r, p)) if (o.parentId == p.id) l.add(o);
            return replyList(r, cursor(r, l), l.size());
        });
        s.route("post/getHotRepliesByPost", r -> {
            Store.Post p = post(r, "postId");
            List<Store.Post> l = new ArrayList<>();
            // the topic page lists these (the most liked first) and reloads them after a reply
            for (Store.Post o : replies(r, p)) if (o.parentId == p.id) l.add(o);
            l.sort((a, b) -> Integer.compare(b.likes.size(), a.likes.size()));
            return replyList(r, Items.page(l, 0, r.integer("limit", 3)), l.size());
        });
        s.route("post/getRepliesBySession", r -> {
            int session = r.integer("sessionId", 0);
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post o : everything(r)) if (o.id == session || o.sessionId == session) l.add(o);
            l.sort((a, b) -> Long.compare(a.time, b.time));
            return replyList(r, Items.page(l, r.integer("start", 0), 20), l.size());
        });

        // following
        s.route("user/follow", r -> follow(r, true));
        s.route("user/Unfollow", r -> follow(r, false));
        s.route("my/getFollowing", r -> followList(r, r.requireUser(), true));
        s.route("my/getFollowers", r -> followList(r, r.requireUser(), false));
        s.route("discover/getFollowing", r -> followList(r, r.requireUser(), true));
        s.route("discover/getFollowers", r -> followList(r, r.requireUser(), false));
        s.route("user/clearNewFollowerFlags", r -> "1");
        s.route("my/getMomentsOfFollowing", r -> {
            Store.User u = r.requireUser();
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post p : allPosts(r)) if (u.following.containsKey(p.userId)) l.add(p);
            List<Object> out = new ArrayList<>();
            for (Store.Post p : cursor(r, l)) {
                Store.User a = r.store.user(p.userId);
                DataSet.Work w = DataSet.comic(p.mangaId);
                out.add(obj("type", 1, "value", obj("id", String.valueOf(p.id), "happenTime", time(p.time),
                        "post", post(r, p), "user", a == null ? null : userInfo(r, a),
                        "manga", w == null ? null : manga(r, w), "chapter", "")));
            }
            return obj("result", out);
        });

        // the user's messages: replies to the user's posts and replies, paged by lastTime / lastIds
        s.route("notification/getUserMessages", r -> {
            Store.User u = r.requireUser();
            List<Store.Post> l = new ArrayList<>();
            for (Store.Post p : everything(r)) {
                if (p.parentId != 0 && p.replyToUserId == u.id && p.userId != u.id) l.add(p);
            }
            List<Object> out = new ArrayList<>();
            for (Store.Post p : cursor(r, l)) {
                Store.User a = r.store.user(p.userId);
                Store.Post parent = r.store.post(p.parentId);
                DataSet.Work w = DataSet.comic(p.mangaId);
                out.add(obj("id", String.valueOf(p.id), "time", time(p.time), "targetId", p.postId,
                        "subject", obj("replyId", String.valueOf(p.id), "text", p.content, "reply", true,
                                "user", a == null ? null : userInfo(r, a)),
                        "relatedContent", obj("text", parent == null ? "" : parent.content, "picture", ""),
                        "source", obj("clubId", p.clubId, "clubName", w == null ? "" : w.name + " club",
                                "mangaId", p.mangaId, "mangaName", w == null ? "" : w.name,
                                "postId", String.valueOf(p.postId), "manga", false)));
            }
            return obj("version", "1", "result", out);
        });
        // the service's messages to the user, newest first, paged by lastTime / lastIds
        s.route("notification/getSystemMessages2", r -> {
            Store.User u = r.requireUser();
            String lastTime = r.str("lastTime", "");
            List<String> lastIds = ids(r.str("lastIds", ""));
            List<Object> out = new ArrayList<>();
            synchronized (r.store) {
                for (int i = r.store.sysMessages.size() - 1; i >= 0 && out.size() < 20; i--) {
                    Store.SysMessage m = r.store.sysMessages.get(i);
                    if (m.userId != u.id) continue;
                    if (!lastTime.isEmpty() && time(m.time).compareTo(lastTime) > 0) continue;
                    if (lastIds.contains(String.valueOf(m.id))) continue;
                    out.add(obj("id", String.valueOf(m.id), "sendTime", time(m.time),
                            "content", Json.write(obj("type", m.type, "body", m.body, "url", m.url)), "sender", null));
                }
            }
            return obj("result", out);
        });
        s.route("notification/systemMessages", r -> obj("result", new ArrayList<>()));
        s.route("notification/mentions", r -> obj("result", new ArrayList<>()));
        s.route("notification/likes", r -> obj("result", new ArrayList<>()));
        s.route("notification/getMessagesTotal", r -> {
            int n = 0;
            if (r.user != null) {
                for (Store.Post p : everything(r)) if (p.parentId != 0 && p.replyToUserId == r.user.id && p.userId != r.user.id) n++;
            }
            return obj("newFollowerTotal", 0, "personMessageTotal", n, "sysMessageTotal", 0);
        });

        // moderation: no user of this server is an administrator
        for (String p : new String[]{"audit/deleteComment", "audit/deleteTopic", "audit/auditComment",
                "audit/managerOperate", "audit/getAuditedComments"}) {
            s.route(p, r -> {
                throw new ApiServer.ApiError(50009, "administrator rights required");
            });
        }

        // feedback
        s.route("user/opinion", r -> {
            Store.Opinion o = new Store.Opinion();
            o.userId = r.user == null ? 0 : r.user.id;
            o.type = r.str("type", "");
            o.content = r.str("content", "");
            o.contact = r.str("contact", "");
            o.time = System.currentTimeMillis();
            if (o.content.trim().isEmpty()) throw new ApiServer.ApiError(50006, "empty feedback");
            synchronized (r.store) {
                r.store.opinions.add(o);
                return obj("result", 1, "isSuccess", 1, "message", "", "id", r.store.opinions.size());
            }
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String time(Long millis) {
        return millis == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static DataSet.Work clubComic(ApiServer.Req r) throws ApiServer.ApiError {
        DataSet.Work w = DataSet.comic(r.integer("clubId", 0));
        if (w == null) throw new ApiServer.ApiError(50003, "no such club: " + r.str("clubId"));
        return w;
    }

    private static Store.Post post(ApiServer.Req r, String param) throws ApiServer.ApiError {
        Store.Post p = r.store.post(r.integer(param, 0));
        if (p == null) throw new ApiServer.ApiError(50007, "no such post: " + r.str(param));
        return p;
    }

    /** Posts (not replies), newest first. */
    private static List<Store.Post> allPosts(ApiServer.Req r) {
        List<Store.Post> l = new ArrayList<>();
        synchronized (r.store) {
            for (Store.Post p : r.store.posts) if (p.parentId == 0) l.add(0, p);
        }
        return l;
    }

    /** Posts and replies, newest first. */
    private static List<Store.Post> everything(ApiServer.Req r) {
        List<Store.Post> l = new ArrayList<>();
        synchronized (r.store) {
            for (Store.Post p : r.store.posts) l.add(0, p);
        }
        return l;
    }

    private static List<Store.Post> postsOf(ApiServer.Req r, String clubId) {
        List<Store.Post> l = new ArrayList<>();
        for (Store.Post p : allPosts(r)) if (p.clubId.equals(clubId)) l.add(p);
        return l;
    }

    /** Every reply under a post, newest first. */
    private static List<Store.Post> replies(ApiServer.Req r, Store.Post post) {
        List<Store.Post> l = new ArrayList<>();
        synchronized (r.store) {
            for (Store.Post p : r.store.posts) if (p.parentId != 0 && p.postId == post.id) l.add(0, p);
        }
        return l;
    }

    private static List<Store.User> members(ApiServer.Req r, String clubId) {
        List<Store.User> l = new ArrayList<>();
        for (Store.User u : r.store.users()) if (u.clubs.containsKey(clubId)) l.add(u);
        return l;
    }

    /** Cursor paging: items after (older than) lastTime, without lastIds, 20 at most. */
    /** Ids sent as a list ("[\"3\", \"2\"]") or comma separated. */
    static List<String> ids(String raw) {
        List<String> l = new ArrayList<>();
        for (String id : raw.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!id.trim().isEmpty()) l.add(id.trim());
        }
        return l;
    }

    private static List<Store.Post> cursor(ApiServer.Req r, List<Store.Post> newestFirst) {
        return cursor(r, newestFirst, p -> time(p.time), p -> p.id);
    }

    /** The next page of a newest-first list: no later than lastTime, without lastIds, 20 at most. */
    private static <T> List<T> cursor(ApiServer.Req r, List<T> newestFirst, Function<T, String> timeOf,
                                      Function<T, Object> idOf) {
        String lastTime = r.str("lastTime", "");
        List<String> lastIds = ids(r.str("lastIds", ""));
        List<T> out = new ArrayList<>();
        for (T p : newestFirst) {
            if (!lastTime.isEmpty() && timeOf.apply(p).compareTo(lastTime) > 0) continue;
            if (lastIds.contains(String.valueOf(idOf.apply(p)))) continue;
            out.add(p);
            if (out.size() == 20) break;
        }
        return out;
    }

    static Map<String, Object> userInfo(ApiServer.Req r, Store.User u) {
        return obj("id", String.valueOf(u.id), "intId", u.id, "userName", u.nickName,
                "avatar", u.headUrl.isEmpty() ? r.url("img/user/" + u.id + ".png") : u.headUrl,
                "level", 1, "idTags", new ArrayList<>(),
                "followedByVistor", r.user != null && r.user.following.containsKey(u.id),
                "followedVistor", r.user != null && u.following.containsKey(r.user.id));
    }

    private static Map<String, Object> club(ApiServer.Req r, DataSet.Work w) {
        String id = String.valueOf(w.id);
        List<Store.Post> posts = postsOf(r, id);
        Store.Post last = posts.isEmpty() ? null : posts.get(0);
        int members = members(r, id).size();
        return obj("id", id, "name", w.name + " club", "cover", ApiServer.coverUrl(r, w), "introduction", w.intro,
                "totalMembers", members, "totalPosts", posts.size(),
                "lastPostId", last == null ? "" : String.valueOf(last.id),
                "lastPostContent", last == null ? "" : last.content,
                "vitality", posts.size() + members, "vitalityString", String.valueOf(posts.size() + members),
                "alreadyJoined", r.user != null && r.user.clubs.containsKey(id));
    }

    private static Map<String, Object> manga(ApiServer.Req r, DataSet.Work w) {
        return obj("id", String.valueOf(w.id), "intId", w.id, "name", w.name, "author", w.author,
                "cover", ApiServer.coverUrl(r, w), "description", w.intro, "types", w.categoryNames(),
                "clickTotal", Items.hot(r, w), "over", w.isOver == 1);
    }

    private static Map<String, Object> post(ApiServer.Req r, Store.Post p) {
        Store.User a = r.store.user(p.userId);
        DataSet.Work w = DataSet.comic(p.mangaId);
        List<Object> pics = new ArrayList<>();
        for (String url : p.pictures) {
            pics.add(obj("postId", String.valueOf(p.id), "url", url, "rawUrl", url, "url140", url, "url540", url,
                    "urlOrigin", url, "description", ""));
        }
        int replies = replies(r, p).size();
        return obj("id", String.valueOf(p.id), "type", 1, "content", p.content, "pictures", pics,
                "postTime", time(p.time), "activateTime", time(p.time),
                "author", a == null ? null : userInfo(r, a),
                "likeTotal", p.likes.size(), "alreadyLiked", r.user != null && p.likes.containsKey(r.user.id),
                "postLikeTime", r.user != null && p.likes.containsKey(r.user.id) ? time(p.likes.get(r.user.id)) : "",
                "replyTotal", replies, "repliesTotal", replies, "isTop", false, "isHot", false, "isEssential", false,
                "source", obj("clubId", p.clubId, "clubName", w == null ? "" : w.name + " club",
                        "id", p.clubId, "name", w == null ? "" : w.name + " club", "postId", String.valueOf(p.id),
                        "mangaId", String.valueOf(p.mangaId), "intMangaId", p.mangaId,
                        "mangaName", w == null ? "" : w.name, "manga", false));
    }

    private static Map<String, Object> postList(ApiServer.Req r, List<Store.Post> l) {
        List<Object> out = new ArrayList<>();
        for (Store.Post p : l) out.add(post(r, p));
        return obj("total", out.size(), "result", out);
    }

    private static Map<String, Object> replyList(ApiServer.Req r, List<Store.Post> l, int total) {
        List<Object> out = new ArrayList<>();
        for (Store.Post p : l) {
            Store.User a = r.store.user(p.userId);
            Store.User to = r.store.user(p.replyToUserId);
            out.add(obj("id", String.valueOf(p.id), "content", p.content, "postTime", time(p.time),
                    "sessionId", String.valueOf(p.sessionId), "likeTotal", p.likes.size(),
                    "alreadyLiked", r.user != null && p.likes.containsKey(r.user.id),
                    "author", a == null ? null : userInfo(r, a),
                    "parentAuthor", to == null || p.parentId == p.postId ? null : userInfo(r, to)));
        }
        return obj("total", total, "result", out);
    }

    private static Object like(ApiServer.Req r, boolean on) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        Store.Post p = post(r, "postId");
        synchronized (r.store) {
            if (on) p.likes.putIfAbsent(u.id, System.currentTimeMillis());
            else p.likes.remove(u.id);
        }
        return obj("result", "1", "likeTotal", String.valueOf(p.likes.size()));
    }

    private static Object follow(ApiServer.Req r, boolean on) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        Store.User other = r.store.user(r.integer("userId", 0));
        if (other == null) throw new ApiServer.ApiError(10001, "unknown user");
        if (other.id == u.id) throw new ApiServer.ApiError(50008, "cannot follow yourself");
        synchronized (r.store) {
            if (on) u.following.putIfAbsent(other.id, System.currentTimeMillis());
            else u.following.remove(other.id);
        }
        return obj("result", "1", "userId", String.valueOf(other.id));
    }

    /** Users the given user follows (following) or who follow the user (followers). */
    private static Object followList(ApiServer.Req r, Store.User u, boolean following) {
        String prefix = r.str("prefix", "").toLowerCase();
        List<Object> out = new ArrayList<>();
        for (Store.User o : r.store.users()) {
            Long since = following ? u.following.get(o.id) : o.following.get(u.id);
            if (since == null || !o.nickName.toLowerCase().startsWith(prefix)) continue;
            Map<String, Object> m = userInfo(r, o);
            m.put("followTime", time(since));
            m.put("isNew", false);
            out.add(m);
        }
        return obj("total", out.size(), "result", Items.page(out, r.integer("start", 0), r.integer("limit", 20)));
    }
}
