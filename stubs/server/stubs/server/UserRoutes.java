/*
 * Part of the stand-in for the app's API server (see ApiServer).
 * user/*: anonymous user for the start, register / sign in / sign out, password change, profile,
 * bookshelf (collect) and reading-history sync, messages. E-mail registration checks an image
 * captcha drawn here (Store.captcha(key) gives its code to tests). SMS, e-mail and third-party
 * sign-in cannot be delivered here and answer with an error.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubs.server.Items.obj;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(ApiServer s) {
        s.route("user/createAnonyUser2", UserRoutes::anonymous);
        s.route("user/createAnonyUser", UserRoutes::anonymous);
        s.route("user/register", UserRoutes::registerUser);
        s.route("user/login", UserRoutes::login);
        s.route("user/logout", r -> obj("result", "1"));
        s.route("user/thirdLogin", r -> {
            throw new ApiServer.ApiError(30001, "third-party sign-in is not available");
        });
        s.route("user/bindAccount", r -> {
            throw new ApiServer.ApiError(30001, "third-party accounts are not available");
        });
        s.route("user/getBindingAccount", r -> obj("bindingAccounts", new ArrayList<>()));
        s.route("user/changePwd", UserRoutes::changePassword);
        s.route("user/verifyPassword", r -> {
            Store.User u = r.requireUser();
            if (u.password == null || !u.password.equals(r.str("userPassword"))) {
                throw new ApiServer.ApiError(30003, "wrong password");
            }
            return obj("result", "1", "key", u.token);
        });
        s.route("user/resetPwd", r -> {
            throw new ApiServer.ApiError(30002, "e-mail cannot be sent by this server");
        });
        s.route("user/forgotPassword", r -> obj("isSuccess", 0, "mes", "verification codes cannot be sent by this server",
                "areaCode", ""));
        s.route("user/phoneResetPwd", r -> {
            throw new ApiServer.ApiError(30002, "SMS cannot be sent by this server");
        });
        s.route("user/sendPhoneCode", r -> {
            throw new ApiServer.ApiError(30002, "SMS cannot be sent by this server");
        });
        s.route("usercenter/sendPhoneCode", r -> {
            throw new ApiServer.ApiError(30002, "SMS cannot be sent by this server");
        });
        s.route("user/verificationPhoneCode", r -> {
            throw new ApiServer.ApiError(30004, "wrong verification code");
        });
        s.route("user/bindPhone", r -> {
            throw new ApiServer.ApiError(30004, "wrong verification code");
        });
        s.route("user/modifyBindPhone", r -> {
            throw new ApiServer.ApiError(30004, "wrong verification code");
        });
        s.route("user/getVerificationCode", r -> {
            String key = r.store.newCaptcha();
            return obj("key", key, "verificationCodeImage",
                    Base64.getEncoder().encodeToString(ApiServer.captchaPng(r.store.captcha(key))));
        });
        s.route("user/verifyPhoneRegister", r -> obj("isRegister",
                r.store.byAccount(r.str("telephone")) != null ? 1 : 0));
        s.route("user/getUserInfo", UserRoutes::userInfo);
        s.route("user/getUser", UserRoutes::publicUser);
        s.route("user/modifyUserInfo", UserRoutes::modifyUserInfo);
        s.route("user/randModifyUserHead", r -> {
            Store.User u = r.requireUser();
            u.headUrl = r.str("headimageUrl", u.headUrl);
            return obj("headimageUrl", u.headUrl);
        });
        s.route("user/saveHeadimage", r -> {
            Store.User u = r.requireUser();
            for (Object v : r.params.values()) {
                if (v instanceof byte[] && ((byte[]) v).length > 0) {
                    u.headUrl = r.url("img/upload/" + r.store.addUpload((byte[]) v));
                    return obj("headimageUrl", u.headUrl);
                }
            }
            throw new ApiServer.ApiError(30030, "no image uploaded");
        });
        s.route("user/merge", UserRoutes::merge);
        s.route("user/getPrivacyConfig", r -> {
            Store.User u = r.requireUser();
            return obj("isShowReadhistoryMoment", u.showReadMoment, "isShowCollectMoment", u.showCollectMoment);
        });
        s.route("user/modifyPrivacyConfig", r -> {
            Store.User u = r.requireUser();
            u.showReadMoment = r.integer("isShowReadhistoryMoment", u.showReadMoment);
            u.showCollectMoment = r.integer("isShowCollectMoment", u.showCollectMoment);
            return "1";
        });
        s.route("user/getUserCertifyMessage", r -> obj());
        s.route("user/noticeRefreshUserVip", r -> "1");
        s.route("user/getMessage", r -> obj("version", r.str("version", ""), "messages", new ArrayList<>()));
        s.route("notification/clearSystemMessages", r -> {
            Store.User u = r.requireUser();
            synchronized (r.store) {
                r.store.sysMessages.removeIf(m -> m.userId == u.id);
            }
            return "1";
        });
        s.route("notification/clearUserMessage", r -> "1");
        s.route("notification/delSystemMessages", r -> {
            Store.User u = r.requireUser();
            List<Object> ids = r.list("msgIdList");
            synchronized (r.store) {
                r.store.sysMessages.removeIf(m -> m.userId == u.id && ids != null
                        && ids.contains(String.valueOf(m.id)));
            }
            return "1";
        });

        // bookshelf and history
        s.route("user/getCollect", UserRoutes::getCollect);
        s.route("user/saveCollect", UserRoutes::saveCollect);
        s.route("user/getReadhistory", UserRoutes::getHistory);
        s.route("user/saveReadhistory", UserRoutes::saveHistory);
        s.route("user/saveImReadhistory", r -> {
            r.requireUser();
            return saveHistory(r);
        });
        s.route("user/saveSomanReadhistory", r -> obj("changedReadhistoryInfo", new ArrayList<>(), "message", ""));
        s.route("manga/getLatestCollectionManga", r -> {
            Store.User u = r.requireUser();
            List<Object> l = new ArrayList<>();
            for (Store.Collect c : u.collects.values()) {
                if (!c.novel && DataSet.comic(c.workId) != null) l.add(Items.comic(r, DataSet.comic(c.workId)));
            }
            return obj("mangas", l);
        });
    }

    // ---------------------------------------------------------------- accounts

    @SuppressWarnings("unchecked")
    private static Object anonymous(ApiServer.Req r) {
        String deviceKey = null;
        List<Object> keys = r.list("keys");
        if (keys != null) {
            for (Object k : keys) {
                if (k instanceof Map && ((Map<String, Object>) k).get("key") != null) {
                    deviceKey = String.valueOf(((Map<String, Object>) k).get("key"));
                    break;
                }
            }
        }
        Store.User u = r.store.anonymousUser(deviceKey);
        return Items.user(r, u);
    }

    private static Object registerUser(ApiServer.Req r) throws ApiServer.ApiError {
        String mailbox = r.str("userMailbox", "");
        String name = r.str("userName", "");
        String phone = r.str("telephone", "");
        String password = r.str("userPassword", "");
        if (!phone.isEmpty() && r.integer("phoneCodeVerify", 0) == 1) {
            throw new ApiServer.ApiError(30004, "wrong verification code");
        }
        String key = r.str("key", "");
        if (!key.isEmpty() && !r.store.checkCaptcha(key, r.str("verificationCode", ""))) {
            throw new ApiServer.ApiError(30005, "wrong verification code");
        }
        String account = !mailbox.isEmpty() ? mailbox : !name.isEmpty() ? name : phone;
        if (account.isEmpty()) throw new ApiServer.ApiError(30010, "an e-mail address or phone number is required");
        if (password.isEmpty()) throw new ApiServer.ApiError(30011, "a password is required");
        synchronized (r.store) {
            if (r.store.byAccount(account) != null || (!phone.isEmpty() && r.store.byAccount(phone) != null)) {
                throw new ApiServer.ApiError(30012, "this account is already registered");
            }
            Store.User u = r.store.createUser(1);
            u.account = account;
            u.telephone = phone.isEmpty() ? null : phone;
            u.areaCode = r.str("areaCode", "");
            u.password = password;
            return Items.user(r, u);
        }
    }

    private static Object login(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.store.byAccount(r.str("userName", ""));
        if (u == null) throw new ApiServer.ApiError(30020, "no such account");
        if (!u.password.equals(r.str("userPassword", ""))) throw new ApiServer.ApiError(30003, "wrong password");
        return Items.user(r, u);
    }

    private static Object changePassword(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        if (u.type != 1) throw new ApiServer.ApiError(30021, "sign in first");
        String key = r.str("key", "");
        if (!key.equals(u.token)) throw new ApiServer.ApiError(30003, "verify the old password first");
        String pw = r.str("newPassword", "");
        if (pw.isEmpty()) throw new ApiServer.ApiError(30011, "a password is required");
        u.password = pw;
        return obj("result", "1");
    }

    private static Object userInfo(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        return obj(
                "userId", u.id,
                "username", u.nickName,
                "nickname", u.nickName,
                "headimageUrl", u.headUrl.isEmpty() ? r.url("img/user/" + u.id + ".png") : u.headUrl,
                "sex", u.sex,
                "birthday", u.birthday,
                "job", u.job,
                "personalStatus", u.personalStatus,
                "areaCode", u.areaCode,
                "telephone", u.telephone == null ? "" : u.telephone,
                "bindGiftCoins", "0",
                "isInvolvedInVip", 1,
                "myVipDescription", "",
                "isInvolvedInSign", 0,
                "welfareName", "Welfare",
                "isSign", 0,
                "needBindPhone", 0,
                "isAudit", 0,
                "onRedDot", 0,
                "idTags", new ArrayList<>(),
                "timestamps", System.currentTimeMillis(),
                "copywriting", "",
                "interestserId", new int[0],
                "displayMerge", 0,
                "vip", Items.vip());
    }

    private static Object publicUser(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.store.user(r.integer("userId", r.user == null ? 0 : r.user.id));
        if (u == null) throw new ApiServer.ApiError(10001, "unknown user");
        int posts = 0;
        synchronized (r.store) {
            for (Store.Comment c : r.store.comments) if (c.userId == u.id) posts++;
        }
        return obj("id", u.id, "userName", u.nickName,
                "avatar", u.headUrl.isEmpty() ? r.url("img/user/" + u.id + ".png") : u.headUrl,
                "followerTotal", 0, "followingTotal", 0, "level", 1, "postTotal", posts, "replyTotal", 0,
                "idTags", new ArrayList<>(), "followedVistor", false, "followedByVistor", false);
    }

    private static Object modifyUserInfo(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        u.headUrl = r.str("headimageUrl", u.headUrl);
        u.nickName = r.str("nickname", u.nickName);
        u.sex = r.str("sex", u.sex);
        u.job = r.str("job", u.job);
        u.birthday = r.str("birthday", u.birthday);
        u.personalStatus = r.str("personalStatus", u.personalStatus);
        return obj("userId", u.id, "headimageUrl", u.headUrl);
    }

    /** Moves the bookshelf and history of one user (the anonymous one) to another. */
    private static Object merge(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User from = r.store.user(r.integer("fromUserId", 0));
        Store.User to = r.store.user(r.integer("toUserId", 0));
        if (from == null || to == null) throw new ApiServer.ApiError(10001, "unknown user");
        synchronized (r.store) {
            for (Map.Entry<String, Store.Collect> e : from.collects.entrySet()) to.collects.putIfAbsent(e.getKey(), e.getValue());
            for (Map.Entry<String, Store.History> e : from.history.entrySet()) {
                Store.History mine = to.history.get(e.getKey());
                if (mine == null || mine.timestamp < e.getValue().timestamp) to.history.put(e.getKey(), e.getValue());
            }
        }
        return obj("isAllowMerge", 1, "message", "");
    }

    // ---------------------------------------------------------------- bookshelf

    private static Map<String, Object> collectEntry(ApiServer.Req r, Store.Collect c) {
        String ts = String.valueOf(c.timestamp);
        if (c.novel) {
            DataSet.Work w = DataSet.novel(c.workId);
            Map<String, Object> b = Items.book(r, w);
            b.put("isFav", c.isFav);
            b.put("lastUpdateTimestamp", ts);
            b.put("sortTimestamp", ts);
            b.put("isTop", 0);
            return obj("collectType", 1, "bookCollectInfo", b);
        }
        DataSet.Work w = DataSet.comic(c.workId);
        Map<String, Object> m = Items.comic(r, w);
        m.put("isFav", c.isFav);
        m.put("lastUpdateTimestamp", ts);
        m.put("sortTimestamp", ts);
        m.put("mangaIsHaveOtherSource", 0);
        return obj("collectType", 0, "mangaCollectInfo", m);
    }

    private static Object getCollect(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        List<Object> changed = new ArrayList<>();
        synchronized (r.store) {
            for (Store.Collect c : u.collects.values()) changed.add(0, collectEntry(r, c));
        }
        return obj("collectorId", u.id, "version", String.valueOf(System.currentTimeMillis()), "isAll", 1,
                "updateType", 0, "changedCollectInfo", changed, "removedCollectInfo", new ArrayList<>());
    }

    /**
     * Applies the uploaded changes (updateType 0 adds, 1 removes) and answers with the entries
     * the server holds that the upload did not mention.
     */
    @SuppressWarnings("unchecked")
    private static Object saveCollect(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        List<String> mentioned = new ArrayList<>();
        synchronized (r.store) {
            for (String list : new String[]{"mangaCollectInfo", "bookCollectInfo"}) {
                boolean novel = list.startsWith("book");
                List<Object> items = r.list(list);
                if (items == null) continue;
                for (Object o : items) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> m = (Map<String, Object>) o;
                    int id = num(m.get(novel ? "bookId" : "mangaId"));
                    if ((novel ? DataSet.novel(id) : DataSet.comic(id)) == null) continue;
                    String key = (novel ? "b" : "m") + id;
                    mentioned.add(key);
                    if (num(m.get("updateType")) == 1) {
                        u.collects.remove(key);
                    } else {
                        Store.Collect c = u.collects.get(key);
                        if (c == null) c = new Store.Collect();
                        c.workId = id;
                        c.novel = novel;
                        c.isFav = num(m.get("isFav"));
                        c.timestamp = timestamp(m.get("lastUpdateTimestamp"));
                        u.collects.remove(key);
                        u.collects.put(key, c);
                    }
                }
            }
            List<Object> changed = new ArrayList<>();
            for (Map.Entry<String, Store.Collect> e : u.collects.entrySet()) {
                if (mentioned.contains(e.getKey())) continue;
                Store.Collect c = e.getValue();
                changed.add(obj("collectType", c.novel ? 1 : 0, "mangaId", c.novel ? 0 : c.workId,
                        "bookId", c.novel ? c.workId : 0, "somanId", 0, "isFav", c.isFav, "updateType", 0,
                        "lastUpdateTimestamp", String.valueOf(c.timestamp)));
            }
            return obj("changedCollectInfo", changed, "message", "");
        }
    }

    // ---------------------------------------------------------------- history

    private static Object getHistory(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        List<Object> changed = new ArrayList<>();
        synchronized (r.store) {
            for (Store.History h : u.history.values()) {
                String ts = String.valueOf(h.timestamp);
                if (h.novel) {
                    DataSet.Work w = DataSet.novel(h.workId);
                    DataSet.Chapter c = w.chapter(h.sectionId);
                    Map<String, Object> b = Items.book(r, w);
                    b.put("sectionId", h.sectionId);
                    b.put("sectionLocation", h.location);
                    b.put("sectionName", c == null ? "" : c.name);
                    b.put("sectionTitle", c == null ? "" : c.title);
                    b.put("bookSectionUrl", "");
                    b.put("lastUpdateTimestamp", ts);
                    changed.add(0, obj("readhistoryType", 1, "bookReadhistory", b));
                } else {
                    DataSet.Work w = DataSet.comic(h.workId);
                    DataSet.Chapter c = w.chapter(h.sectionId);
                    Map<String, Object> m = Items.comic(r, w);
                    m.put("sectionId", h.sectionId);
                    m.put("sectionPage", h.page);
                    m.put("sectionApppage", h.appPage);
                    m.put("sectionName", c == null ? "" : c.name);
                    m.put("sectionTitle", c == null ? "" : c.title);
                    m.put("lastUpdateTimestamp", ts);
                    m.put("mangaIsHaveOtherSource", 0);
                    changed.add(0, obj("readhistoryType", 0, "mangaReadhistory", m));
                }
            }
        }
        return obj("readerId", u.id, "version", String.valueOf(System.currentTimeMillis()), "isAll", 1,
                "changedReadhistoryInfo", changed, "removedReadhistoryInfo", new ArrayList<>());
    }

    /** Applies uploaded reading positions (updateType 1 removes) and answers with the others held. */
    @SuppressWarnings("unchecked")
    private static Object saveHistory(ApiServer.Req r) throws ApiServer.ApiError {
        Store.User u = r.requireUser();
        List<String> mentioned = new ArrayList<>();
        synchronized (r.store) {
            for (String list : new String[]{"mangaReadhistoryInfo", "readhistoryInfo", "bookReadhistoryInfo"}) {
                boolean novel = list.startsWith("book");
                List<Object> items = r.list(list);
                if (items == null) continue;
                for (Object o : items) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> m = (Map<String, Object>) o;
                    int id = num(m.get(novel ? "bookId" : "mangaId"));
                    if ((novel ? DataSet.novel(id) : DataSet.comic(id)) == null) continue;
                    String key = (novel ? "b" : "m") + id;
                    mentioned.add(key);
                    if (num(m.get("updateType")) == 1) {
                        u.history.remove(key);
                        continue;
                    }
                    Store.History h = new Store.History();
                    h.workId = id;
                    h.novel = novel;
                    h.sectionId = num(m.containsKey("sectionId") ? m.get("sectionId") : m.get("mangaSectionId"));
                    h.page = num(m.get("sectionPage"));
                    h.appPage = num(m.get("sectionApppage"));
                    h.location = num(m.get("sectionLocation"));
                    h.timestamp = timestamp(m.get("lastUpdateTimestamp"));
                    u.history.remove(key);
                    u.history.put(key, h);
                }
            }
            List<Object> changed = new ArrayList<>();
            for (Iterator<Map.Entry<String, Store.History>> it = u.history.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Store.History> e = it.next();
                if (mentioned.contains(e.getKey())) continue;
                Store.History h = e.getValue();
                changed.add(obj("readhistoryType", h.novel ? 1 : 0, "mangaId", h.novel ? 0 : h.workId,
                        "mangasectionId", h.novel ? 0 : h.sectionId, "mangasectionPage", h.page,
                        "mangasectionApppage", h.appPage, "bookId", h.novel ? h.workId : 0,
                        "bookSectionId", h.novel ? h.sectionId : 0, "bookSectionLocation", h.location,
                        "updateType", 0, "lastUpdateTimestamp", String.valueOf(h.timestamp)));
            }
            return obj("changedReadhistoryInfo", changed, "message", "");
        }
    }

    static int num(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).intValue();
        try {
            return (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long timestamp(Object o) {
        try {
            long t = o == null ? 0 : (long) Double.parseDouble(String.valueOf(o).trim());
            return t > 0 ? t : System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return System.currentTimeMillis();
        }
    }
}
