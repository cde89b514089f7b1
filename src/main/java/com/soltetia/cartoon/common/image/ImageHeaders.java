/*
 * Network fetcher for the Fresco pipeline that downloads image URIs with OkHttp and adds a Referer
 * header from a process-wide static value set through setReferer. fetch enqueues an asynchronous
 * call, ties pipeline cancellation to cancelling that call, and turns OkHttp results into Fresco
 * callbacks. onFetchCompletion and getExtraMap then use the timestamps stored on each fetch state
 * to report timing extras.
 */
package com.soltetia.cartoon.common.image;

import android.net.Uri;
import android.os.SystemClock;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContext;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fresco 的网络请求：用 OkHttp 下载图片，并带上当前漫画页要求的 Referer（阅读页切换图片来源时设置）。
 */
public class ImageHeaders extends BaseNetworkFetcher<ImageHeaders.OkHttpFetchState> {

    /**
     * Shared by every fetch across threads. It is volatile so that a value set on one thread is
     * seen by later fetches on other threads.
     */
    private static volatile String referer = "";

    private final OkHttpClient okHttpClient;

    public static class OkHttpFetchState extends FetchState {
        /**
         * Timestamps from SystemClock.elapsedRealtime in milliseconds, filled in the order submit,
         * response, completion.
         */
        long submitTime;
        long responseTime;
        long fetchCompleteTime;

        public OkHttpFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
            super(consumer, producerContext);
        }
    }

    public ImageHeaders(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * 之后的图片请求带上的 Referer，空值表示不带。
     */
    public static void setReferer(String value) {
        // Affects only requests started after this call; requests already enqueued keep the header
        // they were built with.
        referer = StringUtils.toNonNullString(value);
    }

    @Override
    public OkHttpFetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext producerContext) {
        return new OkHttpFetchState(consumer, producerContext);
    }

    @Override
    public void fetch(final OkHttpFetchState fetchState, final Callback callback) {
        fetchState.submitTime = SystemClock.elapsedRealtime();
        Uri uri = fetchState.getUri();
        Request.Builder builder = new Request.Builder().url(uri.toString()).get();
        // Read once into a local so that the check and the header use the same value, even if
        // setReferer runs at the same time.
        String currentReferer = referer;
        if (!StringUtils.isBlank(currentReferer)) {
            builder.header("Referer", currentReferer);
        }
        final Call call = okHttpClient.newCall(builder.build());
        // When the pipeline cancels the request, the OkHttp call is cancelled too, which makes it
        // end in onFailure.
        fetchState.getContext().addCallbacks(new com.facebook.imagepipeline.producers.BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                call.cancel();
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call also arrives here, so it is reported as a cancellation rather
                // than an error.
                if (call.isCanceled()) {
                    callback.onCancellation();
                } else {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                fetchState.responseTime = SystemClock.elapsedRealtime();
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful() || body == null) {
                        callback.onFailure(new IOException("Unexpected HTTP code " + response.code()));
                        return;
                    }
                    // contentLength is -1 when the size is unknown, and that is passed on as 0.
                    long contentLength = body.contentLength();
                    callback.onResponse(body.byteStream(), contentLength < 0 ? 0 : (int) contentLength);
                } catch (Exception e) {
                    callback.onFailure(e);
                } finally {
                    if (body != null) {
                        // The body is closed once callback.onResponse returns, so the stream must
                        // be fully read inside that call.
                        body.close();
                    }
                }
            }
        });
    }

    @Override
    public void onFetchCompletion(OkHttpFetchState fetchState, int byteSize) {
        fetchState.fetchCompleteTime = SystemClock.elapsedRealtime();
    }

    @Override
    public Map<String, String> getExtraMap(OkHttpFetchState fetchState, int byteSize) {
        Map<String, String> extras = new HashMap<>(3);
        // Example: submit at 1000, response at 1250 and completion at 1400 give queue_time 250 and
        // fetch_time 150.
        extras.put("queue_time", Long.toString(fetchState.responseTime - fetchState.submitTime));
        extras.put("fetch_time", Long.toString(fetchState.fetchCompleteTime - fetchState.responseTime));
        extras.put("image_size", Integer.toString(byteSize));
        return extras;
    }
}
