/*
 * Null-tolerant emptiness checks: a null or empty collection counts as empty, and so does a null
 * string or one holding only whitespace.
 */
package com.soltetia.cartoon.common.utils;

import java.util.Collection;

public class EmptyUtils {

    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyString(String text) {
        return text == null || text.trim().isEmpty();
    }
}
