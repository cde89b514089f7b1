/*
 * Keeps one URI string in a private preferences file and reads it back as a Uri. commit makes each
 * save or clear write synchronously before returning.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class StorageAccessPrefs {

    private static final String PREFS_NAME = "storage_access_framework";
    private static final String KEY_LATEST_URI = "latest_uri";

    public static void clearLatestUri(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(KEY_LATEST_URI);
        // commit blocks until written and returns a success flag, which is ignored here.
        editor.commit();
    }

    public static Uri getLatestUri(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key and a stored empty string both return null, so callers never get an empty
        // Uri.
        String valueString = sharedPreferences.getString(KEY_LATEST_URI, "");
        if (TextUtils.isEmpty(valueString)) {
            return null;
        }
        return Uri.parse(valueString);
    }

    public static void saveLatestUri(Context context, @NonNull Uri uri) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored with toString and rebuilt with Uri.parse in getLatestUri.
        editor.putString(KEY_LATEST_URI, uri.toString());
        editor.commit();
    }
}
