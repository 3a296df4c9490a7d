/*
 * Returns the fixed log text for in-app purchase updates when invoked.
 */
package billing

object InAppPurchaseLog : () -> String {
    override fun invoke(): String = "onPurchasesUpdated: in app purchase"
}
