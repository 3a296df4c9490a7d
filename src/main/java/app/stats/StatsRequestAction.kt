/*
 * Supplies the fixed log text for a Stats request.
 */
package app.stats

object StatsRequestAction : () -> String {
    override fun invoke(): String = "Doing Stats request"
}
