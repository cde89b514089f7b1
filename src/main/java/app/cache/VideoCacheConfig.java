/*
 * Process-wide configuration built from the first context it receives. setCacheDir points
 * FileUtils' cache root at a folder under the app's cache directory, and setDebug switches Logger
 * output. Both return this so calls can be chained.
 */
package app.cache;

import android.content.Context;

import vendor.media.cache.util.FileUtils;
import vendor.media.cache.util.Logger;

import java.io.File;

/**
 * 缓存库的配置:getInstance(context) 取得配置,setCacheDir(dir) 设置缓存目录名(放在应用的 cache 目录下),setDebug(debug) 打开日志
 */
public class VideoCacheConfig {

    private static VideoCacheConfig instance;

    private final Context context;

    private VideoCacheConfig(Context context) {
        // The application context is kept because this object lives in a static field; the given
        // context is used only when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized VideoCacheConfig getInstance(Context context) {
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new VideoCacheConfig(context);
        }
        return instance;
    }

    public VideoCacheConfig setCacheDir(String dirName) {
        // Separators are replaced so the name stays a single folder, e.g. "a/b" becomes "a_b"; a
        // null or empty name falls back to "m3u8Cache".
        String name = dirName == null || dirName.length() == 0 ? "m3u8Cache" : dirName.replace(File.separatorChar, '_');
        FileUtils.setCacheRoot(new File(context.getCacheDir(), name).getAbsolutePath());
        return this;
    }

    public VideoCacheConfig setDebug(boolean debug) {
        Logger.DEBUG = debug;
        return this;
    }
}
