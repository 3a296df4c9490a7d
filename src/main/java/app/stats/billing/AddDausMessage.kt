/*
 * Supplies the log text for adding one non-synthetic DAU.
 */
package app.stats.billing

internal object AddDausMessage : () -> String {
    override fun invoke(): String {
        return "addDausIfMissing: adding 1 DAU as synthetic = false"
    }
}
