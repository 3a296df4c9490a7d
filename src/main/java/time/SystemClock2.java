package time;

/** The uploader's monotonic clock: milliseconds since boot, sleep included. */
public final class SystemClock2 extends com.google.android.datatransport.runtime.time.UptimeClock {}
