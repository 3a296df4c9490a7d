/*
 * Supplies the fixed log text for a config request.
 */
package app.stats

object ConfigRequestAction : () -> String {
    override fun invoke(): String = "Doing Config request"
}
