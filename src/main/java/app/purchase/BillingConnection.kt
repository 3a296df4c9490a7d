package app.purchase

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralvotia.calory.utils.CaloryApplication
import purchases.ListenerKey

/**
 * The app's one Play Billing client, its connection, and the screens that listen to its purchase
 * updates (one listener a key, the latest kept). Purchases and their state come from Play alone: with
 * no Play Store the connection fails and nothing is bought.
 */
class BillingConnection(context: Context) : PurchasesUpdatedListener {
    private val listeners = LinkedHashMap<ListenerKey, PurchasesUpdatedListener>()

    @JvmField
    var billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun addListener(listener: PurchasesUpdatedListener, key: ListenerKey) {
        synchronized(listeners) { listeners[key] = listener }
    }

    /** Connects the client unless it is ready; [onResult] learns whether it is connected. */
    fun startConnection(context: Context?, onResult: (Boolean) -> Unit) {
        if (billingClient.isReady) {
            onResult(true)
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                onResult(result.responseCode == BillingClient.BillingResponseCode.OK)
            }

            override fun onBillingServiceDisconnected() {
                onResult(false)
            }
        })
    }

    /** The plans' product details as the store last answered them (the premium screens read them). */
    @JvmField
    var purchaseSkuDetailsList: ArrayList<ProductDetails>? = ArrayList()

    /**
     * Connects if need be, then asks the store for the details of the app's plans (the monthly and yearly
     * subscriptions and the one-time purchase) and hands them to [onDetails]. With no connection nothing is
     * handed on.
     */
    fun refresh(context: Context?, onDetails: (List<ProductDetails>) -> Unit) {
        startConnection(context) { connected ->
            if (!connected) return@startConnection
            fun product(id: String, type: String) =
                QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(type).build()
            val subs = listOf(
                product("calory.monthly", BillingClient.ProductType.SUBS),
                product("calory.yearly", BillingClient.ProductType.SUBS)
            )
            val inapp = listOf(product("calory.onetime", BillingClient.ProductType.INAPP))
            for (products in listOf(subs, inapp)) {
                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(products).build()
                ) { result, details ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) onDetails(details)
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        synchronized(listeners) { listeners.values.toList() }.forEach { it.onPurchasesUpdated(result, purchases) }
    }

    companion object {
        @JvmField
        val lazyInstance: Lazy<BillingConnection> = lazy { BillingConnection(CaloryApplication.instance!!) }

        val instance: BillingConnection
            get() = lazyInstance.value
    }
}
