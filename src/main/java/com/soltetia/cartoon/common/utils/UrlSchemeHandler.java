package com.soltetia.cartoon.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.soltetia.cartoon.activities.HomeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlSchemeHandler {
    
    public static boolean handleSchemeUrl(Activity byActivity, String byData) {
        if (byActivity == null || StringUtils.isBlank(byData)) {
            return false;
        }
        try {
            // Percent-escapes are decoded first, so an encoded link is parsed as a URI. If
            // decoding fails, the raw string is used.
            byData = URLDecoder.decode(byData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        Uri uri = Uri.parse(byData);
        String schemeUrl = uri.getScheme() + "" + "://";
        if ("manhuaren://".equals(schemeUrl) && byData.length() > schemeUrl.length()) {
            String action = byData.substring(schemeUrl.length());
            if (!action.startsWith("start")) { // 跳转首页去打开
                Intent intent = new Intent(byActivity, HomeActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                intent.putExtra("actionActivity", action);
                byActivity.startActivity(intent);
                byActivity.finish();
                return true;
            }
        }
        return false;
    }
}
