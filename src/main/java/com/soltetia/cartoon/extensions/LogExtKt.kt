/*
 * Sends string messages to android.util.Log at a chosen level with a default tag, and drops every
 * message while the global isEnabled flag is false.
 */
package com.soltetia.cartoon.extensions

import android.util.Log

const val defaultTag = "LogExt"

/**
 * 是否可以打印日志
 */
var isEnabled = false

fun String.logVerbose(tag: String = defaultTag) = printLog(LogLevel.V, tag, this)
fun String.logDebug(tag: String = defaultTag) = printLog(LogLevel.D, tag, this)
fun String.logInfo(tag: String = defaultTag) = printLog(LogLevel.I, tag, this)
fun String.logWarning(tag: String = defaultTag) = printLog(LogLevel.W, tag, this)
fun String.logError(tag: String = defaultTag) = printLog(LogLevel.E, tag, this)

/**
 * Renamed on the JVM because the extension String.logDebug(tag) already compiles to a static
 * logDebug(String, String).
 */
@JvmName("logDebugMessage")
fun logDebug(message: String, tag: String = defaultTag) = message.logDebug(tag)
@JvmName("logInfoMessage")
fun logInfo(message: String, tag: String = defaultTag) = message.logInfo(tag)

private fun printLog(logLevel: LogLevel, tag: String, message: String) {
    //未开启时不打印日志
    if (!isEnabled) {
        return
    }
    // The when covers every LogLevel, so a new level must add a branch here.
    when (logLevel) {
        LogLevel.D -> Log.d(tag, message)
        LogLevel.I -> Log.i(tag, message)
        LogLevel.W -> Log.w(tag, message)
        LogLevel.E -> Log.e(tag, message)
        LogLevel.V -> Log.v(tag, message)
    }
}
