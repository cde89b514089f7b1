/*
 * Stand-in for the app's own HTTP API server, for tests and the local launcher.
 *
 * Plain JDK (com.sun.net.httpserver). It listens on 127.0.0.1 and serves every base URL the app
 * reads (set_manga_baseurl_config, set_club_baseurl_config, set_log_baseurl_config,
 * set_sub_account_baseurl_config, set_pay_baseurl_config, set_video_baseurl_config all point here): requests are routed by
 * path, after one leading "v1/", "v2/" or "v3/" (the manga host's version prefix) or "v/" (the video host's) is taken off.
 *
 * Parameters are read from the query string, a form body or a JSON body, merged. The caller is
 * the user whose token is in the Authorization header ("<scheme> <token>"), else the user id in
 * the "gui" parameter. Answers use the envelope that module/http/callback/MHRCallbackListener
 * reads: {"response": <payload>} or {"errorResponse": {"code", "subCode", "message"}}.
 * Payloads come from DataSet (the catalogue) and Store (users, bookshelf, history, comments).
 * Page and cover images are small solid-colour PNGs drawn at request time under /img/; packages to
 * download (/file/...) are a few bytes of text.
 *
 * Start: ApiServer.start(0) from a test (then port(), store(), stop()), or
 * "java -cp <classes> stubs.server.ApiServer [port]", which prints the port and serves until killed.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ApiServer {

    /** One endpoint: turns a request into the payload put under "response". */
    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** A payload sent as the whole body, for a call whose callback reads the body itself (reward ranking: "result"). */
    public static final class Body extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;
    }

    /** An answer in the error envelope. */
    public static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        public final int code;
        public final String subCode;

        public ApiError(int code, String message) {
            this(code, null, message);
        }

        public ApiError(int code, String subCode, String message) {
            super(message);
            this.code = code;
            this.subCode = subCode;
        }
    }

    /** A parsed request. */
    public static final class Req {
        public final String path;
        public final Map<String, Object> params;
        /** "http://host:port/" as the client reached this server */
        public final String base;
        public final Store.User user;
        public final Store store;

        Req(String path, Map<String, Object> params, String base, Store.User user, Store store) {
            this.path = path;
            this.params = params;
            this.base = base;
            this.user = user;
            this.store = store;
        }

        public String str(String key) {
            Object v = params.get(key);
            return v == null ? null : String.valueOf(v);
        }

        public String str(String key, String def) {
            String v = str(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int integer(String key, int def) {
            Object v = params.get(key);
            if (v instanceof Number) return ((Number) v).intValue();
            try {
                return v == null ? def : (int) Double.parseDouble(String.valueOf(v).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        @SuppressWarnings("unchecked")
        public List<Object> list(String key) {
            Object v = params.get(key);
            if (v instanceof String) {
                try {
                    v = Json.parse((String) v);
                } catch (RuntimeException e) {
                    return null;
                }
            }
            return v instanceof List ? (List<Object>) v : null;
        }

        /** The signed-in (or anonymous) caller; an error when the request names none. */
        public Store.User requireUser() throws ApiError {
            if (user == null) throw new ApiError(10001, "unknown user");
            return user;
        }

        public String url(String relative) {
            return base + relative;
        }
    }

    private final HttpServer server;
    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();

    private ApiServer(HttpServer server) {
        this.server = server;
        PublicRoutes.register(this);
        MangaRoutes.register(this);
        UserRoutes.register(this);
        BookRoutes.register(this);
        WalletRoutes.register(this);
        ClubRoutes.register(this);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiServer api = new ApiServer(s);
            s.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    /**
     * Adds an endpoint. A path given with a version ("v3/public/getHome") wins over the same path
     * without one ("public/getHome"), which serves every version.
     */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiServer api = start(port);
        System.out.println(api.port());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            if (path.startsWith("img/")) {
                serveImage(ex, path);
                return;
            }
            if (path.startsWith("file/")) {
                // a package to download (game centre, welfare tasks): a few bytes naming it, nothing to install
                send(ex, 200, "application/vnd.android.package-archive",
                        ("stand-in package " + path.substring("file/".length()) + "\n").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            readBody(ex, params);
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            Req req = new Req(path, params, "http://" + host + "/", caller(ex, params), store);
            Handler h = routes.get(path);
            if (h == null) {
                String bare = stripVersion(path);
                h = routes.get(bare);
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            int status = 200;
            if (h == null) {
                status = 404;
                envelope.put("errorResponse", error(40400, null, "not served by the API stand-in: " + path));
            } else {
                try {
                    Object out = h.handle(req);
                    if (out instanceof Body) envelope = (Body) out;
                    else envelope.put("response", out);
                } catch (ApiError e) {
                    envelope.put("errorResponse", error(e.code, e.subCode, e.getMessage()));
                }
            }
            send(ex, status, "application/json; charset=utf-8", Json.write(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("errorResponse", error(50000, null, "stand-in failure: " + e));
            send(ex, 500, "application/json; charset=utf-8", Json.write(envelope).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> error(int code, String subCode, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("subCode", subCode);
        m.put("message", message);
        return m;
    }

    private static String stripVersion(String path) {
        for (String v : new String[]{"v1/", "v2/", "v3/", "v/"}) {
            if (path.startsWith(v)) return path.substring(v.length());
        }
        return path;
    }

    private Store.User caller(HttpExchange ex, Map<String, Object> params) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            String token = auth.trim();
            int sp = token.lastIndexOf(' ');
            if (sp >= 0) token = token.substring(sp + 1);
            Store.User u = store.byToken(token);
            if (u != null) return u;
        }
        Object gui = params.get("gui");
        if (gui != null) {
            try {
                return store.user(Integer.parseInt(String.valueOf(gui).trim()));
            } catch (NumberFormatException ignore) {
            }
        }
        return null;
    }

    private static void parseForm(String raw, Map<String, Object> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void readBody(HttpExchange ex, Map<String, Object> into) throws IOException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), into);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        boolean json = (type != null && type.contains("json")) || text.startsWith("{");
        if (json) {
            try {
                Object v = Json.parse(text);
                if (v instanceof Map) into.putAll((Map<String, Object>) v);
            } catch (RuntimeException ignore) {
                // not JSON after all: fall through to form parsing
                parseForm(text, into);
            }
        } else {
            parseForm(text, into);
        }
    }

    /** Form fields become strings; file parts become byte[] under their field name. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, Object> into) {
        // ISO-8859-1 maps every byte to one char, so offsets in the text are offsets in the bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = text.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                String name = headerParam(head, "name");
                if (name != null) {
                    if (headerParam(head, "filename") != null) {
                        into.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    } else {
                        into.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Yq-Date", gmt.format(new Date()));
        ex.getResponseHeaders().set("X-Yq-TimeZone", "0");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- images

    /**
     * /img/cover/<workId>.png, /img/page/<comicId>/<chapterId>/<page>.png and
     * /img/user/<userId>.png: one solid colour each, derived from the numbers in the path.
     * /img/upload/<n>: an image a user uploaded (avatar), as uploaded.
     */
    private void serveImage(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("img/upload/")) {
            byte[] bytes = store.upload(path.substring("img/upload/".length()));
            if (bytes == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "image/jpeg", bytes);
            return;
        }
        String[] parts = path.replace(".png", "").split("/");
        int seed = 17;
        for (int i = 1; i < parts.length; i++) {
            try {
                seed = seed * 31 + Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
                seed = seed * 31 + parts[i].hashCode();
            }
        }
        boolean page = parts.length > 1 && parts[1].equals("page");
        boolean known = parts.length >= 3;
        if (!known) {
            send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int w = page ? 360 : 180;
        int h = page ? 520 : 240;
        float hue = ((seed & 0x7fffffff) % 360) / 360f;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** Segments a..g of each digit 0-9, as in a seven-segment display. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abged", "abgcd", "fgbc", "afgcd", "afgcde", "abc",
            "abcdefg", "abcdfg"};

    /** The captcha image: the digits drawn as seven-segment figures (no fonts needed). */
    static byte[] captchaPng(String code) {
        int w = 30 * code.length() + 10;
        BufferedImage img = new BufferedImage(w, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, 50);
        g.setColor(new Color(40, 60, 160));
        for (int i = 0; i < code.length(); i++) {
            int x = 8 + 30 * i;
            String seg = SEGMENTS[code.charAt(i) - '0'];
            if (seg.indexOf('a') >= 0) g.fillRect(x, 6, 18, 4);
            if (seg.indexOf('b') >= 0) g.fillRect(x + 16, 6, 4, 19);
            if (seg.indexOf('c') >= 0) g.fillRect(x + 16, 23, 4, 19);
            if (seg.indexOf('d') >= 0) g.fillRect(x, 40, 18, 4);
            if (seg.indexOf('e') >= 0) g.fillRect(x, 23, 4, 19);
            if (seg.indexOf('f') >= 0) g.fillRect(x, 6, 4, 19);
            if (seg.indexOf('g') >= 0) g.fillRect(x, 23, 18, 4);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String coverUrl(Req r, DataSet.Work w) {
        return r.url("img/cover/" + w.id + ".png");
    }

    /** Image host prefix of a chapter; page names are "<n>.png" below it. */
    public static String pageHost(Req r, DataSet.Work w, DataSet.Chapter c) {
        return r.url("img/page/" + w.id + "/" + c.id + "/");
    }
}
