/*
 * Log priority levels, from verbose to error, chosen by printLog.
 */
package com.soltetia.cartoon.extensions

internal enum class LogLevel {
    V, D, I, W, E
}
