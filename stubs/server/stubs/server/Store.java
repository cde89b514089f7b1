/*
 * Part of the stand-in for the app's API server (see ApiServer).
 * In-memory state: users and their tokens, bookshelf (collect), reading history and comments.
 * Account names and passwords arrive already enciphered by the app; they are stored and compared
 * as sent (only a sign-in's answer deciphers the account, see Items.account).
 */
package stubs.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    public static final class User {
        public final int id;
        public int type;                 // 0 anonymous, 1 registered
        public String account;           // enciphered user name / mailbox / telephone as sent
        public String telephone;         // enciphered as sent
        public String areaCode = "";
        public String password;          // enciphered as sent
        public String nickName;
        public String headUrl = "";
        public String sex = "0";
        public String birthday = "";
        public String job = "";
        public String personalStatus = "";
        public String token;
        /** bookshelf: key "m<id>" for comics, "b<id>" for novels */
        public final Map<String, Collect> collects = new LinkedHashMap<>();
        /** reading history, same keys */
        public final Map<String, History> history = new LinkedHashMap<>();
        /** days of daily sign-in, "yyyy-MM-dd" */
        public final Set<String> signDays = new HashSet<>();
        public boolean signRemind;
        /** wallet balances in coins; no coins can be bought here, so they only grow when set on the server */
        public int mangaCoin;
        public int giftCoin;
        /** chapters bought with coins: "m<chapterId>" for comics, "b<chapterId>" for novels */
        public final Set<String> bought = new HashSet<>();
        /** privacy settings: show reading history / bookshelf in the user's moments (1) or not (0) */
        public int showReadMoment;
        public int showCollectMoment;
        /** clubs joined: club id -> join time */
        public final Map<String, Long> clubs = new LinkedHashMap<>();
        /** "clubId/yyyy-MM-dd" of club sign-ins */
        public final Set<String> clubSigns = new HashSet<>();
        /** users this user follows: user id -> follow time */
        public final Map<Integer, Long> following = new LinkedHashMap<>();
        /** welfare tasks received: task id -> the task code given */
        public final Map<String, String> welfareTasks = new LinkedHashMap<>();
        /** short videos this user likes */
        public final Set<Integer> likedVideos = new HashSet<>();

        User(int id, int type) {
            this.id = id;
            this.type = type;
            this.nickName = (type == 0 ? "Guest " : "Reader ") + id;
        }
    }

    public static final class Collect {
        public int workId;
        public boolean novel;
        public int isFav;
        public long timestamp;
    }

    public static final class History {
        public int workId;
        public boolean novel;
        public int sectionId;
        public int page;
        public int appPage;
        public long location;
        public long timestamp;
    }

    public static final class Comment {
        public int id;
        public int workId;
        public boolean novel;
        public int chapterId;           // 0 for a comment on the whole work
        public int topicId;             // the first comment of a thread; == id for a topic
        public int userId;
        public String userName;
        public int toUserId;
        public String toUserName = "";
        public String toContent = "";   // the comment a reply answers
        public String content;
        public long time;
        public final Set<Integer> praisedBy = new HashSet<>();
    }

    /** A club post (parentId 0) or a reply to a post or to another reply. */
    public static final class Post {
        public int id;
        public String clubId;
        public int mangaId;
        public int parentId;            // 0 for a post
        public int postId;              // the post a reply belongs to; == id for a post
        public int sessionId;           // the first-level reply a reply belongs to
        public int userId;
        public int replyToUserId;
        public String content;
        public final List<String> pictures = new ArrayList<>();
        public long time;
        public final Map<Integer, Long> likes = new LinkedHashMap<>();
    }

    /** Feedback sent from the settings screen. */
    public static final class Opinion {
        public int userId;
        public String type;
        public String content;
        public String contact;
        public long time;
    }

    /** A message from the service to one user (the system messages screen). */
    public static final class SysMessage {
        public int id;
        public int userId;
        public String type;             // e.g. "FeedbackReply"
        public String body;
        public String url;
        public long time;
    }

    public final List<Post> posts = new ArrayList<>();
    public final List<Opinion> opinions = new ArrayList<>();
    public final List<SysMessage> sysMessages = new ArrayList<>();
    private final AtomicInteger nextSysMessageId = new AtomicInteger(1);

    public synchronized SysMessage addSysMessage(User to, String type, String body, String url) {
        SysMessage m = new SysMessage();
        m.id = nextSysMessageId.getAndIncrement();
        m.userId = to.id;
        m.type = type == null ? "" : type;
        m.body = body == null ? "" : body;
        m.url = url == null ? "" : url;
        m.time = System.currentTimeMillis();
        sysMessages.add(m);
        return m;
    }
    private final AtomicInteger nextPostId = new AtomicInteger(1);

    public synchronized Post addPost(String clubId, int mangaId, Post parent, User u, String content) {
        Post p = new Post();
        p.id = nextPostId.getAndIncrement();
        p.clubId = parent == null ? clubId : parent.clubId;
        p.mangaId = parent == null ? mangaId : parent.mangaId;
        p.parentId = parent == null ? 0 : parent.id;
        p.postId = parent == null ? p.id : parent.postId;
        p.sessionId = parent == null ? 0 : parent.parentId == 0 ? p.id : parent.sessionId;
        p.userId = u.id;
        p.replyToUserId = parent == null ? 0 : parent.userId;
        p.content = content == null ? "" : content;
        p.time = System.currentTimeMillis();
        posts.add(p);
        return p;
    }

    public synchronized Post post(int id) {
        for (Post p : posts) if (p.id == id) return p;
        return null;
    }

    private final Map<String, String> captchas = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();

    /** A new image-captcha: its key; the code (4 digits) is kept until checked. */
    public synchronized String newCaptcha() {
        String key = UUID.randomUUID().toString().replace("-", "");
        captchas.put(key, String.format("%04d", random.nextInt(10000)));
        return key;
    }

    /** The code of a captcha (also for tests and the launcher, which cannot read the image). */
    public synchronized String captcha(String key) {
        return key == null ? null : captchas.get(key);
    }

    /** Checks and uses up a captcha. */
    public synchronized boolean checkCaptcha(String key, String code) {
        String expected = key == null ? null : captchas.remove(key);
        return expected != null && expected.equalsIgnoreCase(code == null ? "" : code.trim());
    }

    private final List<byte[]> uploads = new ArrayList<>();

    /** Keeps an uploaded image; returns its name under /img/upload/. */
    public synchronized String addUpload(byte[] bytes) {
        uploads.add(bytes);
        return String.valueOf(uploads.size());
    }

    public synchronized byte[] upload(String name) {
        try {
            int i = Integer.parseInt(name) - 1;
            return i >= 0 && i < uploads.size() ? uploads.get(i) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final AtomicInteger nextCommentId = new AtomicInteger(1);
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> byToken = new LinkedHashMap<>();
    private final Map<String, User> byDeviceKey = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();

    public synchronized User createUser(int type) {
        User u = new User(nextUserId.getAndIncrement(), type);
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.put(u.id, u);
        byToken.put(u.token, u);
        return u;
    }

    /** One anonymous user per device key; a new one when the key is unknown or missing. */
    public synchronized User anonymousUser(String deviceKey) {
        if (deviceKey != null && byDeviceKey.containsKey(deviceKey)) return byDeviceKey.get(deviceKey);
        User u = createUser(0);
        if (deviceKey != null) byDeviceKey.put(deviceKey, u);
        return u;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** A registered user whose account name, mailbox or telephone equals the given (enciphered) value. */
    public synchronized User byAccount(String account) {
        if (account == null || account.isEmpty()) return null;
        for (User u : users.values()) {
            if (u.type == 1 && (account.equals(u.account) || account.equals(u.telephone))) return u;
        }
        return null;
    }

    public synchronized Comment addComment(int workId, boolean novel, int chapterId, int topicId, User u,
                                           String content, int toUserId, String toUserName) {
        Comment c = new Comment();
        c.id = nextCommentId.getAndIncrement();
        c.workId = workId;
        c.novel = novel;
        c.chapterId = chapterId;
        c.topicId = topicId > 0 ? topicId : c.id;
        c.userId = u.id;
        c.userName = u.nickName;
        c.toUserId = toUserId;
        c.toUserName = toUserName == null ? "" : toUserName;
        c.content = content == null ? "" : content;
        c.time = System.currentTimeMillis();
        comments.add(c);
        return c;
    }

    public synchronized Comment comment(int id) {
        for (Comment c : comments) if (c.id == id) return c;
        return null;
    }

    /** How many users have the work on their bookshelf. */
    public synchronized int collectCount(String key) {
        int n = 0;
        for (User u : users.values()) if (u.collects.containsKey(key)) n++;
        return n;
    }
}
