/*
 * Caches one video address at a time into its own directory, on a background thread. cache() stops
 * any earlier worker and starts a thread that runs doCache. For a plain address, doCache downloads
 * one file. For an address ending in .m3u8, it reads the playlist, saves each segment as 0.ts,
 * 1.ts and so on, skips files that are already present, and then writes an index.m3u8 whose
 * segment lines point at the local files. The volatile running flag and the worker reference are
 * shared between caller threads and the worker. checkRunning() polls them so that a stopped or
 * replaced run ends with an IOException, and only the thread still held in worker reports success
 * or error.
 */
package app.cache;

import vendor.media.cache.model.CacheResult;
import vendor.media.cache.util.FileUtils;
import vendor.media.cache.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 在后台线程把一个视频地址缓存到本地。m3u8 播放列表会逐个下载分片并写出指向本地分片的 index.m3u8,
 * 其它地址直接下载为一个文件。同一时间只缓存一个地址,已存在的分片不会重复下载。
 */
class CacheDownloader {

    private static final int TIMEOUT_MS = 20000;

    private static final String PLAYLIST_NAME = "index.m3u8";

    private static final String FILE_NAME = "video";

    /**
     * Written by caller threads in stop() and cache() and read by the worker, so it is volatile.
     */
    private volatile boolean running = false;

    private volatile Thread worker;

    /**
     * Any value of zero or below turns off the size check in doCache.
     */
    private long maxCacheSize = -1;

    public boolean isRunning() {
        return running;
    }

    public String getCacheRoot() {
        return FileUtils.getCacheRoot();
    }

    /**
     * url 的本地播放文件(m3u8 为 index.m3u8,其它为 video)
     */
    public File getCacheFile(String url) {
        File dir = new File(FileUtils.cachePathOf(url));
        File playlist = new File(dir, PLAYLIST_NAME);
        // An existing index.m3u8 wins even for a non-.m3u8 address; otherwise the name follows the
        // address, so the returned file may not exist yet.
        return playlist.exists() ? playlist : new File(dir, isPlaylistUrl(url) ? PLAYLIST_NAME : FILE_NAME);
    }

    public void setMaxCacheSize(Long maxSize) {
        // A null limit becomes -1, which means no limit.
        this.maxCacheSize = maxSize == null ? -1 : maxSize;
    }

    public void deleteCache(String url) {
        FileUtils.delete(new File(FileUtils.cachePathOf(url)));
    }

    /**
     * Interrupts the worker but does not wait for it; the old thread may still be inside a read,
     * but its callbacks are suppressed because worker no longer refers to it.
     */
    public synchronized void stop() {
        running = false;
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    public synchronized void cache(final String url, final CacheStatusListener listener) {
        // Stopping first keeps at most one worker alive; running is set to true afterwards because
        // stop() has just cleared it.
        stop();
        running = true;
        final Thread thread = new Thread("media-cache") {
            @Override
            public void run() {
                try {
                    listener.onStart();
                    CacheResult result = doCache(url, listener);
                    // A thread that was replaced by a newer cache() call, or cleared by stop(),
                    // finishes without reporting anything.
                    if (running && worker == this) {
                        listener.onSuccess(result);
                    }
                } catch (Throwable e) {
                    if (running && worker == this) {
                        listener.onError(e);
                    }
                }
            }
        };
        // worker is assigned before start(), so the worker == this check in run() sees the new
        // thread.
        worker = thread;
        thread.start();
    }

    private CacheResult doCache(String url, CacheStatusListener listener) throws IOException {
        File dir = new File(FileUtils.cachePathOf(url));
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create cache dir " + dir);
        }
        // The whole cache root is measured before anything is fetched, so with a 100 MB limit and
        // 100 MB already on disk this fails even if this address is fully cached.
        if (maxCacheSize > 0 && FileUtils.sizeOf(new File(getCacheRoot())) >= maxCacheSize) {
            throw new IOException("cache is full (ENOSPC)");
        }
        if (!isPlaylistUrl(url)) {
            listener.onCacheStart(1, 0);
            File file = new File(dir, FILE_NAME);
            // download() renames into place only after the whole body has been read, so an
            // existing file is reused as-is without fetching it again.
            long length = file.exists() ? file.length() : download(url, file);
            checkRunning();
            listener.onCaching(length, 0, 1, 1);
            listener.onProgress(length);
            return new CacheResult(url, file.getAbsolutePath(), 1, length);
        }

        List<String> lines = readLines(url);
        List<String> segments = new ArrayList<String>();
        List<Long> durations = new ArrayList<Long>();
        long duration = 0;
        for (String line : lines) {
            // "#EXTINF:" is 8 characters long, so for "#EXTINF:9.97,title" the value before the
            // comma is "9.97", which truncates to 9 seconds; an unparsable value gives 0.
            if (line.startsWith("#EXTINF:")) {
                try {
                    String value = line.substring(8);
                    int comma = value.indexOf(',');
                    duration = (long) Float.parseFloat(comma >= 0 ? value.substring(0, comma) : value);
                } catch (NumberFormatException e) {
                    duration = 0;
                }
            } else if (line.length() > 0 && !line.startsWith("#")) {
                segments.add(line);
                durations.add(duration);
                duration = 0;
            }
        }
        int size = segments.size();
        int done = 0;
        // This count only feeds onCacheStart's cached argument; the loop below checks each file
        // again itself.
        for (int i = 0; i < size; i++) {
            if (new File(dir, segmentName(i)).exists()) {
                done++;
            }
        }
        listener.onCacheStart(size, done);
        long total = 0;
        for (int i = 0; i < size; i++) {
            // The stop check runs before every segment, so a stopped run ends between segments
            // even when every file is already present.
            checkRunning();
            File segmentFile = new File(dir, segmentName(i));
            long length;
            if (segmentFile.exists()) {
                length = segmentFile.length();
            } else {
                length = download(resolve(url, segments.get(i)), segmentFile);
            }
            total += length;
            // cached is the position i + 1 whether the segment was downloaded or skipped, and
            // total sums the bytes of both kinds.
            listener.onCaching(length, durations.get(i), size, i + 1);
            listener.onProgress(total);
        }

        StringBuilder playlist = new StringBuilder();
        int index = 0;
        // The second pass walks the same trimmed lines in the same order, so the k-th segment line
        // maps to file k.ts as in the download loop.
        for (String line : lines) {
            if (line.length() > 0 && !line.startsWith("#")) {
                playlist.append(new File(dir, segmentName(index++)).getAbsolutePath());
            } else {
                // Tag lines are copied unchanged, except that an EXT-X-KEY URI is made absolute so
                // the local playlist can still reach the key.
                playlist.append(resolveKeyUri(url, line));
            }
            playlist.append('\n');
        }
        // The playlist is written only after the segment loop has finished.
        File playlistFile = new File(dir, PLAYLIST_NAME);
        OutputStream os = new FileOutputStream(playlistFile);
        try {
            os.write(playlist.toString().getBytes("UTF-8"));
        } finally {
            os.close();
        }
        return new CacheResult(url, playlistFile.getAbsolutePath(), size, total);
    }

    private void checkRunning() throws IOException {
        // The interrupt flag is checked as well as running because stop() interrupts the worker.
        if (!running || Thread.currentThread().isInterrupted()) {
            throw new IOException("cache stopped");
        }
    }

    private static boolean isPlaylistUrl(String url) {
        String path = url;
        // The query is cut off first, so "a.M3U8?t=1" still counts as a playlist; the comparison
        // ignores case.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.toLowerCase().endsWith(".m3u8");
    }

    /**
     * Segment files are keyed by their position in the playlist, not by their address.
     */
    private static String segmentName(int index) {
        return index + ".ts";
    }

    private static String resolve(String base, String relative) throws IOException {
        return new URL(new URL(base), relative).toString();
    }

    private static String resolveKeyUri(String base, String line) {
        int start = line.indexOf("URI=\"");
        // start + 5 skips past URI=" to the first character of the key address; end is the closing
        // quote.
        int end = start < 0 ? -1 : line.indexOf('"', start + 5);
        if (!line.startsWith("#EXT-X-KEY") || end < 0) {
            return line;
        }
        try {
            return line.substring(0, start + 5) + resolve(base, line.substring(start + 5, end)) + line.substring(end);
        } catch (IOException e) {
            return line;
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        // Reading the response code sends the request; a status outside 2xx disconnects and
        // throws, so callers only get a connection that answered successfully.
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            throw new IOException("response code " + code + " for " + url);
        }
        return connection;
    }

    private List<String> readLines(String url) throws IOException {
        HttpURLConnection connection = open(url);
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Trimming removes surrounding whitespace and stray carriage returns before the
                // startsWith checks in doCache.
                lines.add(line.trim());
            }
        } finally {
            reader.close();
            connection.disconnect();
        }
        return lines;
    }

    /**
     * 下载到临时文件,完成后改名为 target;返回字节数
     */
    private long download(String url, File target) throws IOException {
        Logger.log("download " + url);
        // The .tmp file sits next to the target; a leftover one from a stopped run is overwritten
        // by the next FileOutputStream.
        File tmp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = open(url);
        InputStream is = connection.getInputStream();
        OutputStream os = new FileOutputStream(tmp);
        long length = 0;
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = is.read(buffer)) != -1) {
                // Checking after each read of up to 8 KB lets stop() end a long download quickly
                // rather than at the end of the file.
                checkRunning();
                os.write(buffer, 0, count);
                length += count;
            }
        } finally {
            os.close();
            is.close();
            connection.disconnect();
        }
        // A failed or stopped download never reaches this rename, so no target file appears and
        // the next run fetches it again.
        if (!tmp.renameTo(target)) {
            throw new IOException("cannot rename " + tmp);
        }
        return length;
    }
}
