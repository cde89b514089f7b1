/*
 * Sends a new empty list to MangaApi's barrage batch and thumb endpoints, one request per method,
 * and returns nothing to the caller.
 */
package com.soltetia.cartoon.activities.control;

import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

public class EmptyListSyncTasks {

    public static void clearRecords() {
        // Both error callbacks are empty, so a failure of either request is dropped without
        // notice.
        MangaApi.sendBarrageBatch(new ArrayList(), new MHRCallbackListener() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException error) {

            }
        });
    }

    public static void clearCache() {
        MangaApi.sendThumb(new ArrayList(), new MHRCallbackListener() {
            @Override
            public void onCustomException(String errorType, String errorMessage) {

            }

            @Override
            public void onFailure(HttpException error) {

            }
        });
    }
}
