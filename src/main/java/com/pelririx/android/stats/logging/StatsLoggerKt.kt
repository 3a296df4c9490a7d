/*
 * Provides lazy logging helpers over StatsLogger. Verbose, debug and info messages are built and
 * written only when isDebugEnabled returns true. Warnings and errors are always built and written.
 */
@file:JvmName("StatsLoggerKt")

package com.pelririx.android.stats.logging

import android.util.Log

internal const val SDK_LOG_TAG = "Pelririx"

internal inline fun logv(throwable: Throwable? = null, m: () -> String) {
    if (StatsLogger.isDebugEnabled()) StatsLogger.writeLog(
        Log.VERBOSE,
        m.invoke(),
        throwable
    )
}

/**
 * Accepts any value and converts it with toString, so a null result logs as "null".
 */
internal inline fun logd(throwable: Throwable? = null, msg: () -> Any?) {
    if (StatsLogger.isDebugEnabled()) StatsLogger.writeLog(Log.DEBUG, msg.invoke().toString(), throwable)
}

internal inline fun logi(throwable: Throwable? = null, m: () -> String) {
    if (StatsLogger.isDebugEnabled()) StatsLogger.writeLog(
        Log.INFO,
        m.invoke(),
        throwable
    )
}

internal inline fun logw(throwable: Throwable? = null, m: () -> String) {
    StatsLogger.writeLog(Log.WARN, m.invoke(), throwable)
}

internal fun loge(throwable: Throwable? = null, msg: () -> Any?) {
    StatsLogger.writeLog(Log.ERROR, msg.invoke().toString(), throwable)
}
