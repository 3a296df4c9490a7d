// Stand-in for RevenueCat's Purchases (RevenueCat is not served): the shared instance that
// configure sets up. There is no RevenueCat server, so nothing is collected or synced and no
// purchase is ever found.
package com.revenuecat.purchases

class Purchases private constructor(val configuration: PurchasesConfiguration) {

    fun collectDeviceIdentifiers() {
    }

    fun syncPurchases() {
    }

    companion object {
        private var configured: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = configured ?: throw IllegalStateException("Purchases is not configured: call Purchases.configure first")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            val purchases = Purchases(configuration)
            configured = purchases
            return purchases
        }
    }
}
