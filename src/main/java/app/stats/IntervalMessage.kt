/*
 * Builds a log line reporting an interval in hours: kind 0 for the Stats interval, 1 for the
 * config worker, and any other kind for the polling worker.
 */
package app.stats

class IntervalMessage(
    private val hours: Long,
    private val kind: Int,
) : () -> String {

    private fun describe(): String = when (kind) {
        0 -> "Interval that Stats set to $hours hours"
        else -> "Interval that DAU (config-worker) is running is $hours hours"
    }

    override fun invoke(): String = when (kind) {
        0 -> describe()
        1 -> describe()
        else -> "Interval that polling (billing-poll-worker) is running is $hours hours"
    }
}
