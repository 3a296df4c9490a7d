package uh

/** When the current API call started (System.currentTimeMillis()); the time-taken log line measures from it. */
object Intrinsics2 {
    @JvmField
    @Volatile
    var apiCallStartMillis: Long = 0L
}
