/*
 * attachCommonInfo has an empty body, so calls leave the record unchanged.
 */
package com.soltetia.cartoon.module.log;

import com.soltetia.cartoon.bean.LogRecord;

public class LogRecordHelper {

    public static void attachCommonInfo(LogRecord logRecord) {
    }
}
