/*
 * Sends SDK log messages to logcat under one fixed tag. Once enabled with a context, it also
 * writes them to a capped text file in the app's files directory. writeLog hands each message to
 * logcatLogger. That logger splits long messages into chunks, prints each chunk at its level, and,
 * when file writing is on, launches an IO coroutine that writes the chunk while holding fileMutex.
 * The file starts with a header line naming the next slot to overwrite, so after it fills, new
 * lines replace old ones in a cycle.
 */
package com.pelririx.android.stats.logging

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardOpenOption
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.io.path.writeText

/**
 * Logger class for building logcat or custom loggers
 *
 * Debug, info and verbose logs are written only when the system property
 * "debug.com.pelririx.android.stats" is set to a non-empty value.
 * */

internal object StatsLogger {

    /**
     * Receives one log event. level uses the android.util.Log priority constants, and throwable is
     * passed straight through to logcat.
     */
    interface LogInterceptor {
        fun onLog(level: Int, tag: String, message: String, throwable: Throwable? = null)
    }

    private const val PELRIRIX_STATS_SYSTEM_PROP_KEY = "debug.com.pelririx.android.stats"
    private const val SYSTEM_PROP_NAME = "android.os.SystemProperties"

    private const val FILE_NAME = "stats-log.txt"
    private const val MAX_FILE_LOG_LINES = 1000
    private const val TAG_CHAR_LIMIT = 23
    private const val MESSAGE_CHAR_LIMIT = 3500

    /**
     * Set only by enableFileWriting, together with context, so whenever it is true the lateinit
     * context has already been initialized.
     */
    private var fileWritingEnabled: Boolean = false
    var enableFixedTagName: Boolean = false

    /**
     * Serializes writeToFile so that the read-modify-write of the log file from concurrent IO
     * coroutines does not interleave.
     */
    private val fileMutex = Mutex()

    /**
     * Held weakly so the logger does not keep the caller's Context alive; once it has been
     * collected, file writes are skipped with a warning.
     */
    private lateinit var context : WeakReference<Context>

    /**
     * Reads the property reflectively through SystemProperties.get; a failure is logged as an
     * error and counts as disabled, and so does an empty value.
     */
    private fun getSystemStatsDebugProperty(): Boolean {
        var value: String? = null
        try {
            value = Class.forName(SYSTEM_PROP_NAME).getMethod("get", String::class.java)
                .invoke(null, PELRIRIX_STATS_SYSTEM_PROP_KEY) as String
        } catch (e: Exception) {
            loge(e) { e.message ?: "getSystemStatsDebugProperty: exception" }
        }
        return !value.isNullOrEmpty()
    }

    private suspend fun writeToFile(tag: String, message: String) {
        // Checking the flag first keeps context.get() from touching the lateinit field before
        // enableFileWriting has set it.
        if (fileWritingEnabled) {
            val ctx = context.get()
            if (ctx != null) {
                val date =
                    Date(System.currentTimeMillis())
                val dateFormat = SimpleDateFormat("dd/MM-yyyy HH:mm:ss:SSS", Locale.ENGLISH)
                val dateTime: String = dateFormat.format(date)

                try {
                    Paths.get(ctx.filesDir.toString() + "/$FILE_NAME").apply {
                        val line = "$dateTime; Tag: $tag; Message: $message\n"

                        // The first line holds the index of the line to overwrite once the file is full
                        if (!Files.exists(this))
                            writeText("line-index=1\n", Charsets.UTF_8, StandardOpenOption.CREATE)

                        // The whole file is read on every write, and the header at index 0 counts
                        // toward the size checked below.
                        val allLogLines = Files.readAllLines(this).toMutableList()
                        // The size first exceeds the limit at 1001 lines, the header plus 1000
                        // entries; until then lines are appended. Example: header "line-index=1"
                        // makes the new line replace entry 1, the header becomes "line-index=2",
                        // and the first 1001 lines are written back.
                        if (allLogLines.size > MAX_FILE_LOG_LINES) {
                            try {
                                val indexString = allLogLines.first()
                                // Takes the text after '=' or the whole line if there is none; a
                                // non-numeric or out-of-range value throws, is caught below, and
                                // this line is dropped.
                                val parseIndex = indexString.run {
                                    indexOf("=")
                                        .let { if (it == -1) indexString else substring(startIndex = it + 1) }
                                }.toInt()
                                allLogLines[parseIndex] = line
                                allLogLines[0] = "line-index=${parseIndex.getIndex()}"
                                val listSubList = allLogLines.subList(0, MAX_FILE_LOG_LINES + 1)
                                Log.d("TAG", "writeToFile: List size ${listSubList.size}")
                                Files.write(this, listSubList, Charsets.UTF_8, StandardOpenOption.TRUNCATE_EXISTING)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else
                            writeText(line, Charsets.UTF_8, StandardOpenOption.APPEND)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else Log.w("writeToFile", "Context is null")
        } else Log.w("writeToFile", "Filewriting not enabled")
    }

    /**
     * Advances the overwrite slot through 1..MAX_FILE_LOG_LINES, wrapping 1000 back to 1 so the
     * header at index 0 is never replaced.
     */
    private fun Int.getIndex(): Int {
        return if (this < MAX_FILE_LOG_LINES) this + 1 else 1
    }

    private val logcatLogger =
        object : LogInterceptor {
            override fun onLog(level: Int, tag: String, message: String, throwable: Throwable?) {

                // Splits messages longer than MESSAGE_CHAR_LIMIT. Example: 8000 chars gives 7999 /
                // 3500 = 2, so chunks 0, 1 and 2 cover 0-3500, 3500-7000 and 7000-8000, each
                // prefixed "chunk i of 2: ".
                if (message.length > MESSAGE_CHAR_LIMIT) {
                    for (index in 0..((message.length - 1) / MESSAGE_CHAR_LIMIT)) {
                        val sb = StringBuilder()
                        sb.append("chunk $index of ${(message.length - 1) / MESSAGE_CHAR_LIMIT}: ")
                        val end = (index + 1) * MESSAGE_CHAR_LIMIT
                        if (index != 0) sb.append("\n")
                        // The last chunk takes only the remainder, so substring never runs past
                        // the end of the message.
                        if (end >= message.length) sb.append(message.substring(index * MESSAGE_CHAR_LIMIT)) else sb.append(
                            message.substring(index * MESSAGE_CHAR_LIMIT, end)
                        )
                        sb.append("\n")
                        printLog(level, tag, sb.toString(), throwable)
                    }
                } else
                    printLog(level, tag, message, throwable)
            }

            private fun printLog(level: Int, tag: String, message: String, throwable: Throwable?) {
                // Levels other than these five print nothing to logcat, but the file write below
                // still runs for them.
                when (level) {
                    Log.ERROR -> Log.e(tag, message, throwable)
                    Log.WARN -> Log.w(tag, message, throwable)
                    Log.INFO -> Log.i(tag, message, throwable)
                    Log.DEBUG -> Log.d(tag, message, throwable)
                    Log.VERBOSE -> Log.v(tag, message, throwable)
                }
                if (fileWritingEnabled)
                    // Each chunk gets its own coroutine on a new scope, so the caller never blocks
                    // on file I/O, while the mutex keeps file writes one at a time.
                    CoroutineScope(Dispatchers.IO).launch { fileMutex.withLock { writeToFile(tag, message) } }
            }
        }

    /**
     * Passing false stops new file writes but still replaces the stored context reference.
     */
    fun enableFileWriting(ctx: Context, fileWritingEnabled: Boolean) {
        this.context = WeakReference(ctx)
        this.fileWritingEnabled = fileWritingEnabled
    }


    /**
     * Reads the property again on every call, with no caching.
     */
    fun isDebugEnabled(): Boolean = getSystemStatsDebugProperty()

    fun writeLog(
        priority: Int,
        message: String,
        throwable: Throwable? = null
    ) {
        // Always logs under SDK_LOG_TAG, whoever the caller is.
        logcatLogger.onLog(priority, SDK_LOG_TAG, message, throwable)
    }
}
