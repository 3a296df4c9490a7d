package c9

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig

/**
 * The builder of one priority's scheduling values (kind 2 of a builder holder): [b] the delay,
 * [c] the longest delay allowed and [d] the conditions; [C] builds the transport runtime's value.
 */
class j_2(@JvmField val kind: Int) {
    @JvmField
    var b: Long? = null

    @JvmField
    var c: Long? = null

    @JvmField
    var d: Set<*>? = null

    @Suppress("UNCHECKED_CAST")
    fun C(): SchedulerConfig.ConfigValue {
        val delta = b
        val maxAllowedDelay = c
        val flags = d
        check(delta != null && maxAllowedDelay != null && flags != null) { "Missing required properties: delta, maxAllowedDelay, flags" }
        return SchedulerConfig.ConfigValue.builder()
            .setDelta(delta)
            .setMaxAllowedDelay(maxAllowedDelay)
            .setFlags(flags as Set<SchedulerConfig.Flag>)
            .build()
    }
}
