package billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The purchase listener that the application's billing client is built with: it hands every
 * purchase update to the app's billing connection, which passes it on to the screens listening.
 */
class BillingStateListener(private val connection: PurchasesUpdatedListener) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        connection.onPurchasesUpdated(result, purchases)
    }
}
