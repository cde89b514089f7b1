/*
 * Small string helpers: null-or-empty checks, an appKey character check, and a stack trace as
 * text.
 */
package vendor.security.device.sdk.core.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 数据上报用的字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * appKey 只能由字母、数字、'-' 和 '_' 组成,否则抛出 IllegalArgumentException
     */
    public static void checkAppKey(String appKey) {
        if (isEmpty(appKey)) {
            throw new IllegalArgumentException("appKey is empty");
        }
        // Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII, so
        // accented letters pass.
        for (int i = 0; i < appKey.length(); i++) {
            char c = appKey.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '-' || c == '_')) {
                throw new IllegalArgumentException("appKey has an invalid character: " + c);
            }
        }
    }

    /**
     * A null throwable gives an empty string; otherwise the full printed trace, causes included.
     */
    public static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
