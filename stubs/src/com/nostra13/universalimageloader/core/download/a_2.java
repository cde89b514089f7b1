// Stand-in for a class of the app's modified Universal-Image-Loader fork: the image downloader that sends a
// Referer header. n(referer) sets the Referer for the following downloads; it takes effect where this downloader
// is the configured one (ImageLoaderConfiguration.Builder.imageDownloader(new a_2(context))).
package com.nostra13.universalimageloader.core.download;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;

public class a_2 extends BaseImageDownloader {
    private static volatile String sReferer;

    public a_2(Context context) {
        super(context);
    }

    public a_2(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }

    /** Sets the Referer sent with the following image downloads (null or empty: none). */
    public static void n(String referer) {
        sReferer = referer;
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection conn = super.createConnection(url, extra);
        String referer = sReferer;
        if (referer != null && referer.length() > 0) {
            conn.setRequestProperty("Referer", referer);
        }
        return conn;
    }
}
