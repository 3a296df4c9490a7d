/*
 * Supplies, as a callable, the log text for dropped null-key params.
 */
package app.stats.billing

internal object NullKeyLogMessage : Function0<String> {
    override fun invoke() = "Removed key value pair with a null key from optional param map"
}
