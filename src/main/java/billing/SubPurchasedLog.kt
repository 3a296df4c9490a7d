/*
 * Supplies a fixed log message reporting that a subscription was purchased.
 */
package billing

internal object SubPurchasedLog : Function0<String> {
    override fun invoke(): String = "onPurchasesUpdated: sub purchased"
}
