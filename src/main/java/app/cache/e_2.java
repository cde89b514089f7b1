package app.cache;

import android.content.Context;

import vendor.media.cache.util.FileUtils;
import vendor.media.cache.util.Logger2;

import java.io.File;

/**
 * 缓存库的配置:a(context) 取得配置,j(dir) 设置缓存目录名(放在应用的 cache 目录下),h(debug) 打开日志
 */
public class e_2 {

    private static e_2 instance;

    private final Context context;

    private e_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized e_2 a(Context context) {
        if (instance == null) {
            instance = new e_2(context);
        }
        return instance;
    }

    public e_2 j(String dirName) {
        String name = dirName == null || dirName.length() == 0 ? "m3u8Cache" : dirName.replace(File.separatorChar, '_');
        FileUtils.setCacheRoot(new File(context.getCacheDir(), name).getAbsolutePath());
        return this;
    }

    public e_2 h(boolean debug) {
        Logger2.DEBUG = debug;
        return this;
    }
}
