package com.fenrimex.network;

import com.fenrimex.Fenrimex;
import com.fenrimex.exception.EmptyResponseException;
import com.fenrimex.exception.NetworkException;
import com.fenrimex.exception.UnsupportedProviderException;
import com.fenrimex.task.FetchTask;
import com.fenrimex.task.TaskExecutor;
import com.fenrimex.utils.ErrorResponseFactory;
import com.fenrimex.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Future;

public final class HttpFetcher {
    private static final String LOG_TAG = "a";
    private TaskExecutor taskExecutor = new TaskExecutor();

    /**
     * Only status 200 passes. A 404 maps to code 1005, and any other status goes to
     * ErrorResponseFactory. It runs before the response stream is opened, so only the
     * connection is released before each throw.
     */
    private void checkResponse(HttpURLConnection urlConnection) throws UnsupportedProviderException, IOException {
        int responseCode = urlConnection.getResponseCode();
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
                // do nothing
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                urlConnection.disconnect();
                throw new UnsupportedProviderException(1005, "api not support provider");
            default:
                urlConnection.disconnect();
                throw ErrorResponseFactory.create(responseCode);
        }
    }

    /**
     * 背景執行緒
     *
     * @param path     url to get
     * @param callback result callback
     */
    public Future<Boolean> fetchAsync(String path, FetchCallback callback) {
        // create task
        FetchTask task = new FetchTask(this);
        task.setUrl(path);
        task.setCallback(callback);
        // push to execute queue
        return this.taskExecutor.submit(task);
    }

    /**
     * 同步取得網址回應內容
     *
     * @param path url to get
     * @return response body
     * @throws EmptyResponseException response body is empty
     * @throws NetworkException       network failure
     * @throws UnsupportedProviderException status other than 200
     */
    public String fetch(String path) throws EmptyResponseException, NetworkException, UnsupportedProviderException {
        StringBuilder response = new StringBuilder();
        String newLine;
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        try {
            // build client
            urlConnection = (HttpURLConnection) new URL(path).openConnection();
            // Connecting and reading each give up after 2000 ms. A timeout surfaces as
            // NetworkException 3001.
            urlConnection.setReadTimeout(2000);
            urlConnection.setConnectTimeout(2000);
            urlConnection.setInstanceFollowRedirects(true);

            // configure useragent
            String userAgent = String.format("%s-%s", Fenrimex.getSDKVersionName(), Fenrimex.getSDKVersionCode());
            urlConnection.addRequestProperty("User-Agent", userAgent);

            // Get inputstream from server
            this.checkResponse(urlConnection);
            inputStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

            // readLine strips line breaks, so a multi-line body comes back joined with no
            // separators.
            while ((newLine = br.readLine()) != null) {
                response.append(newLine);
            }
        } catch (UnsupportedProviderException upe) {
            throw upe;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            Logger.d(LOG_TAG, "Network error: %s", ioe.getMessage());
            throw new NetworkException(3001, "network error");
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.d(LOG_TAG, "Network unknow error: %s", ex.getMessage());
            throw new NetworkException(3999, ex.getMessage());
        } finally {
            // Runs on success and failure alike. A close error is only printed, so it cannot
            // replace an exception already thrown.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        // Checked only after the stream is released. A 200 response with no body, or with only
        // line breaks, counts as empty.
        if (response.length() == 0) {
            throw new EmptyResponseException(1001, "response body empty");
        }
        return response.toString();
    }

    /**
     * 關閉任務執行緒
     */
    public void shutdown() {
        // The executor cancels queued and running fetches, then builds a fresh pool, so fetchAsync
        // keeps working afterwards.
        taskExecutor.shutdown();
    }
}
