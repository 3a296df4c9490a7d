package time;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

/** The uploader's monotonic clock: milliseconds since boot, sleep included. */
public final class SystemClock2 implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
