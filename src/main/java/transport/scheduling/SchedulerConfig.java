/*
 * Holds a clock and one ConfigValue per priority, and computes the wait before the next attempt of
 * a job. Both constructor arguments are required, and a null argument throws NullPointerException
 * with a message naming it.
 */
package transport.scheduling;

import java.util.Map;

import com.google.android.datatransport.Priority;

import com.google.android.datatransport.runtime.time.Clock;
import clock.SystemClock2;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, ConfigValue> values;

    public SchedulerConfig(Clock clock, Map<Priority, ConfigValue> map) {
        if (clock != null) {
            this.clock = clock;
            if (map != null) {
                this.values = map;
                return;
            }
            throw new NullPointerException("Null values");
        }
        throw new NullPointerException("Null clock");
    }

    public final long computeNextDelay(Priority priority, long j, int i) {
        // a is the time left until moment j by the clock; the result is never below it unless the
        // cap is lower.
        long a = j - ((SystemClock2) this.clock).getTime();
        // A priority with no entry gives null here, and the next line then throws.
        ConfigValue configValue = this.values.get(priority);
        long j2 = configValue.delta;
        // Worked example: with delta 1000 and attempt i of 3, log(10000)/log(2000) is about 1.21,
        // so the backoff is 1000*9*1.21, about 10,900. That value is raised to a if a is larger
        // and then capped by maxAllowedDelay. For i of 1 the log is negative infinity, so the
        // factor falls to 1.
        double max = Math.max(1.0d, Math.log(10000.0d) / Math.log((j2 > 1 ? j2 : 2L) * (i - 1)));
        return Math.min(Math.max(a, (long) (j2 * Math.pow(3.0d, i - 1) * max)), configValue.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SchedulerConfig) {
            SchedulerConfig schedulerConfig = (SchedulerConfig) obj;
            return this.clock.equals(schedulerConfig.clock) && this.values.equals(schedulerConfig.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same multiplier mixing as ConfigValue, which keeps hashCode consistent with
        // equals.
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
