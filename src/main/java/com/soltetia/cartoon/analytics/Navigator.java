/*
 * The nested class adds no members, so it behaves exactly as AnalyticsEvents does.
 */
package com.soltetia.cartoon.analytics;

/**
 * 统计入口的另一名称：Navigator.AnalyticsEvents 即 AnalyticsEvents。
 */
public class Navigator {

    public static class AnalyticsEvents extends com.soltetia.cartoon.analytics.AnalyticsEvents {
    }
}
