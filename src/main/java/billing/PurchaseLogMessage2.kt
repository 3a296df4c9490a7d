/*
 * Builds query log text from kind and items; invoke returns that text, an item, the list itself or
 * an onResponse string.
 */
package billing

class PurchaseLogMessage2(val kind: Int, val items: List<*>) : () -> Any {

    fun logMessage(): String = when (kind) {
        0 -> "queryPurchasesAsync, purchaseActive list = $items"
        1 -> "fetchProductsItems: listOfProductDetails $items"
        else -> "queryPurchaseHistoryAsync, purchaseHistoryRecord list = $items"
    }

    override fun invoke(): Any = when (kind) {
        0 -> logMessage()
        1 -> logMessage()
        2 -> logMessage()
        // Kind 3 needs at least three items with an Int at index 2, or it throws.
        3 -> items[2] as Int
        4, 5 -> items
        else -> "onResponse: $items"
    }
}
