/*
 * Holds the scheduling settings for one priority: a base delay delta, an upper bound
 * maxAllowedDelay and a set of required job flags. Equality and hashing cover all three fields.
 */
package transport.scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final Set<JobFlag> flags;
    public final long maxAllowedDelay;

    /**
     * The set is kept as given, and a null set makes equals and hashCode throw.
     */
    public ConfigValue(long j, long j2, Set<JobFlag> set) {
        this.delta = j;
        this.maxAllowedDelay = j2;
        this.flags = set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigValue) {
            ConfigValue configValue = (ConfigValue) obj;
            return this.delta == configValue.delta && this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.delta;
        // Each long is folded to an int by XOR of its high and low halves, then mixed with the
        // multiplier 1000003. Values that are equal under equals therefore hash equally.
        int i = (((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003;
        long j2 = this.maxAllowedDelay;
        return ((i ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
