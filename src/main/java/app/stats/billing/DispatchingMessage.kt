/*
 * Supplies the log text for skipping a send while one is dispatching.
 */
package app.stats.billing

internal object DispatchingMessage : () -> String {
    override fun invoke(): String {
        return "sendStatsRequest: currently dispatching. Wait until next round"
    }
}
