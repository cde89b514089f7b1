/*
 * Builds the HTTP headers sent with API requests. One part is a fixed set of identity and tracking
 * headers drawn from session and application state. The other is a Cookie header assembled from
 * the application's cookie store for the request URL's host. Both public methods create a new map
 * on each call and keep no state, and cookie host matching is delegated to hostMatchesDomain.
 */
package com.soltetia.cartoon.api.endpoints;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.CountryInfo;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.UserSession;

import android.net.Uri;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Header 构建。
 */
public class RequestHeaders {

    public static HashMap<String, String> buildHeaders() {
        HashMap<String, String> head = new HashMap<>(6);
        head.put(RequestSigner.HEADER_CHANNEL, ManhuarenApplication.getInstance().getYqUserAgentBean());
        head.put(RequestSigner.HEADER_DEVICE_KEY, "" + UserSession.getUserIdFromSession());
        head.put(RequestSigner.HEADER_AUTHORIZATION, UserSession.getTokenString());
        // The anonymous flag is "1" only when the user type is 0, and "0" for any other type.
        head.put(RequestSigner.HEADER_IS_ANONYMOUS, UserSession.getUserType() == 0 ? "1" : "0");
        // A new random UUID is generated on every call, so each header map built here carries its
        // own request id.
        head.put(RequestSigner.HEADER_REQUEST_ID, StringUtils.toNonNullString(
                UUID.randomUUID()));
        head.put(RequestSigner.HEADER_YQPP, CountryInfo.getLocationParamsJson());
        return head;
    }

    /**
     * Returns null when cookies are disabled or a NullPointerException occurs. Returns an empty
     * map when the cookie manager, store or cookie list is missing, and otherwise a map with one
     * Cookie entry.
     */
    public static Map<String, String> buildCookieHeader(String url) {
        try {
            if (ManhuarenApplication.getInstance().isEnableCookie()) {
                Map<String, String> head = new HashMap<>(1);
                boolean isCookieNull =
                        ManhuarenApplication.getInstance().getmCookieManager() == null
                                || ManhuarenApplication.getInstance().getmCookieManager().getCookieStore() == null
                                || ManhuarenApplication.getInstance().getmCookieManager().getCookieStore().getCookies() == null;
                if (!isCookieNull) {
                    // Matching unexpired cookies are joined as name=value with ";" and no space,
                    // so a=1 and b=2 give "a=1;b=2". If none match, the Cookie value is an empty
                    // string.
                    StringBuilder sb = new StringBuilder();
                    String tailFlag = "";
                    String host = Uri.parse(url).getHost();
                    for (HttpCookie h : ManhuarenApplication.getInstance().getmCookieManager().getCookieStore().getCookies()) {
                        if (h != null && !h.hasExpired()) {
                            // The cookie domain is matched against the URL's host. A cookie without a
                            // domain makes the match throw NullPointerException, which turns the
                            // result into null.
                            if (hostMatchesDomain(host, h.getDomain())) {
                                sb.append(tailFlag);
                                tailFlag = ";";
                                sb.append(h.getName());
                                sb.append("=");
                                sb.append(h.getValue());
                            }
                        }
                    }
                    head.put("Cookie", sb.toString());
                }
                return head;
            }
        } catch (NullPointerException e) {
            // ignore
        }
        return null;
    }

    /**
     * Strips one leading dot from the domain, then accepts an exact case-insensitive match or a
     * host ending in "." plus the domain. For host api.example.com and domain .example.com, the
     * offset is 15 - 11 - 1 = 3 and the region .example.com matches; badexample.com fails because
     * its region is dexample.com. A host shorter than the domain gives a negative offset, which
     * regionMatches treats as no match. A null domain throws before the null host check.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        String d = domain.startsWith(".") ? domain.substring(1) : domain;
        if (host == null) {
            return false;
        }
        return host.equalsIgnoreCase(d)
                || host.regionMatches(true, host.length() - d.length() - 1, "." + d, 0, d.length() + 1);
    }
}
