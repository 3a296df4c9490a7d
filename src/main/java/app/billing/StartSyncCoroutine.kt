/*
 * Runs the purchase sync on the main dispatcher and suspends the caller until
 * syncPurchasesCoroutine returns.
 */
package app.billing

import callback.PurchaseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startSyncCoroutine(listener: PurchaseListener) {
    withContext(Dispatchers.Main) {
        syncPurchasesCoroutine(listener)
    }
}
