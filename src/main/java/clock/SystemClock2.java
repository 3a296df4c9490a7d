package clock;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

/**
 * The transport runtime's clocks under one name: kind 0 reads the wall clock (WallTimeClock), any
 * other kind the time since boot (UptimeClock).
 */
public final class SystemClock2 implements Clock {
    private final Clock clock;

    public SystemClock2(int kind) {
        this.clock = kind == 0 ? new WallTimeClock() : new UptimeClock();
    }

    @Override
    public long getTime() {
        return clock.getTime();
    }
}
