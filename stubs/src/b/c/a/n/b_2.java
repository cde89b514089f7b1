// Stand-in for the download task of the app's obfuscated m3u8 download library (b.c.a.n.b_2 = M3U8Task), the
// object the cache status callbacks (app.cache.VideoCacheListener) report: g() = url, f() = state (the STATE_ constants),
// d() = progress 0..1, e() = speed in bytes per second, c() = the m3u8 (folder and size), null until known.
package b.c.a.n;

public class b_2 {
    public static final int STATE_PENDING = -1;
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_PREPARE = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_ERROR = 4;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_ENOSPC = 6;

    private final String url;
    private int state = STATE_DEFAULT;
    private float progress;
    private long speed;
    private a_2 m3u8;

    public b_2(String url) {
        this.url = url;
    }

    /** getM3U8. */
    public a_2 c() {
        return m3u8;
    }

    /** getProgress. */
    public float d() {
        return progress;
    }

    /** getSpeed. */
    public long e() {
        return speed;
    }

    /** getState. */
    public int f() {
        return state;
    }

    /** getUrl. */
    public String g() {
        return url;
    }

    public void setM3U8(a_2 m3u8) {
        this.m3u8 = m3u8;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && url != null && url.equals(((b_2) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
