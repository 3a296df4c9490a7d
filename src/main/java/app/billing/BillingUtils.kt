/*
 * Keeps the user's Google Play purchases and premium state. refreshPurchases clears the two
 * PlanRegistry lists and starts the shared BillingConnection, then 50 ms later on the main looper
 * it runs queryPurchases in a new coroutine scope. queryPurchases refills the lists with
 * subscription and one-time purchases and then hands the listener to startSyncCoroutine.
 * launchPurchaseFlow opens the purchase screen for a ProductDetails, and buildPurchaseModel turns
 * one into the app's InAppPurchaseModel. The premium flag and the lifetime, yearly and monthly
 * product ids live in the application's prefs under fixed keys, written by the setters and read by
 * the getters.
 */
package app.billing

import android.os.Handler
import android.os.Looper
import android.util.Log
import callback.PurchaseListener as FunctionListener
import app.calory.util.CaloryUtils as NetworkUtils
import app.purchase.BillingConnection
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.BillingClient as e_2
import com.android.billingclient.api.queryPurchasesAsync
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.InAppPurchase.InAppPurchaseModel
import com.ralvotia.calory.model.InAppPurchase.Security
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.IOException
import restore.RestoreCallback

object BillingUtils {

    /** The subscriptions and the one-time products that the last purchase query found (PlanRegistry keeps them). */
    @Suppress("UNCHECKED_CAST")
    val purchaseList: ArrayList<Purchase>
        get() = PlanRegistry.pendingOffers as ArrayList<Purchase>

    /**
     * One-time purchases from the last query: PlanRegistry.pendingMacros read through an unchecked
     * cast, so this is that same list and not a copy.
     */
    @Suppress("UNCHECKED_CAST")
    val macroList: ArrayList<Purchase>
        get() = PlanRegistry.pendingMacros as ArrayList<Purchase>

    fun refreshPurchases(
        activity: BaseActivity,
        listener: FunctionListener
    ) {
        // A new scope with a SupervisorJob and no dispatcher is made on each call, so the query
        // runs on Dispatchers.Default and is not tied to any screen's lifecycle.
        val supervisorJob = CoroutineScope(
            SupervisorJob()
        )

        // Both lists are cleared before the connectivity check, so they stay empty when offline;
        // queryPurchases only appends, and this clear keeps a refresh from duplicating the
        // previous results.
        PlanRegistry.pendingOffers.clear()
        PlanRegistry.pendingMacros.clear()

        val context = CaloryApplication.getInstance()

        // Without a connection nothing is queried and the listener is never called.
        if (NetworkUtils.isConnected(context)) {

            val billingConnection = BillingConnection.instance
            val client = billingConnection.billingClient

            // The connection starts with a no-op callback and the query is not chained to it; the
            // query is posted 50 ms later instead, and it returns without querying if the client
            // is not ready by then.
            billingConnection.startConnection(null) { }

            Handler(Looper.getMainLooper()).postDelayed({
                supervisorJob.launch {
                    queryPurchases(
                        client,
                        listener
                    )
                }
            }, 50)
        }
    }

    /**
     * Restore (the premium screen's button): queries the user's purchases again, as refreshPurchases
     * does, and tells the callback whether a purchase was found once they are synced.
     */
    @JvmStatic
    fun restorePurchases(
        activity: BaseActivity,
        callback: RestoreCallback
    ) {
        // The lambda adapts the RestoreCallback to FunctionListener, passing its Boolean through
        // unchanged.
        refreshPurchases(activity) { purchased -> callback.onRestored(purchased) }
    }

    /**
     * ---------------------------------------------------------
     * QUERY PURCHASES
     * ---------------------------------------------------------
     */
    suspend fun queryPurchases(
        client: BillingClient,
        listener: FunctionListener
    ) {

        // A client that isn't connected yet ends the call here: the lists keep whatever they hold
        // and the listener is not called.
        if (!client.isReady) {
            return
        }

        // Builds the query for one product type and suspends until the billing client answers, so
        // the two calls below run one after the other.
        suspend fun fetchByType(type: String): PurchasesResult {

            val params = QueryPurchasesParams.newBuilder()
                .setProductType(type)
                .build()

            return client.queryPurchasesAsync(params)
        }

        val subsResult =
            fetchByType(BillingClient.ProductType.SUBS)

        val inappResult =
            fetchByType(BillingClient.ProductType.INAPP)

        // A response code of 0 is BillingResponseCode.OK; on any other code that type's purchases
        // are skipped, and the other type is still added.
        if (subsResult.billingResult.responseCode == 0) {

            PlanRegistry.pendingOffers.addAll(
                subsResult.purchasesList
            )
        }

        if (inappResult.billingResult.responseCode == 0) {

            PlanRegistry.pendingMacros.addAll(
                inappResult.purchasesList
            )
        }

        // coroutineScope makes queryPurchases wait until everything startSyncCoroutine launches
        // inside it has finished, and this happens only after both lists are filled.
        coroutineScope {
            startSyncCoroutine(
                listener
            )
        }
    }

    /**
     * ---------------------------------------------------------
     * PURCHASE FLOW
     * ---------------------------------------------------------
     */
    @JvmStatic
    fun launchPurchaseFlow(
        productDetails: ProductDetails,
        client: e_2,
        activity: BaseActivity
    ) {

        val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams>

        // One-time products are bought without an offer token; subscriptions need one, and the
        // first entry of subscriptionOfferDetails supplies it.
        if (productDetails.productType == BillingClient.ProductType.INAPP) {

            productDetailsParamsList =
                listOf(

                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )

        } else {

            val offerToken =
                productDetails.subscriptionOfferDetails?.get(0)?.offerToken.toString()

            productDetailsParamsList =
                listOf(

                    BillingFlowParams.ProductDetailsParams
                        .newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
        }

        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        // The returned BillingResult only tells whether the purchase screen was launched; its code
        // is logged, and the purchase outcome is not handled in this method.
        val responseCode =
            client.launchBillingFlow(
                activity,
                billingFlowParams
            )

        Log.d(
            "Calory: ",
            "" + responseCode.responseCode
        )
    }

    /**
     * ---------------------------------------------------------
     * PURCHASE MODEL
     * ---------------------------------------------------------
     */
    fun ProductDetails
            .buildPurchaseModel(): InAppPurchaseModel {

        val purchaseModel =
            InAppPurchaseModel()

        // These defaults (empty price, zero micros, empty currency) are what the model gets when a
        // subscription has no offers.
        var price = ""
        var amountMicros = 0L
        var currency = ""

        if (productType == BillingClient.ProductType.INAPP) {

            // The !! throws when a one-time product has no one-time offer details; the same holds
            // for subscriptionOfferDetails below.
            val price_ =
                oneTimePurchaseOfferDetails!!

            price = price_.formattedPrice
            currency = price_.priceCurrencyCode
            amountMicros = price_.priceAmountMicros

        } else {

            val installments =
                subscriptionOfferDetails!!

            if (installments.isNotEmpty()) {

                // Every phase of every offer without an id overwrites the price, so the last such
                // phase wins; a trial offer stops at its first phase, since break only leaves the
                // inner loop. Example: offers [id "trial": P1W free] and [no id: 9.99 yearly] give
                // trial period P1W and price 9.99.
                for (offer in installments) {

                    for (price_ in offer.pricingPhases.pricingPhaseList) {

                        // An offer with an id is a trial offer; only its billing period is kept
                        val isFree =
                            offer.offerId?.isNotEmpty() == true

                        if (isFree) {

                            purchaseModel.setFreeTrialPeriod(
                                price_.billingPeriod
                            )
                            break
                        }

                        price = price_.formattedPrice
                        currency = price_.priceCurrencyCode
                        amountMicros = price_.priceAmountMicros
                    }
                }
            }
        }

        // Title, description, product id and type come straight from the ProductDetails receiver.
        purchaseModel.setTitle(title)
        purchaseModel.setDescription(description)
        purchaseModel.setPrice_amount_micros(amountMicros)
        purchaseModel.setPrice(price)
        purchaseModel.setProductId(productId)
        purchaseModel.setType(productType)
        purchaseModel.setPrice_currency_code(currency)

        return purchaseModel
    }

    /**
     * ---------------------------------------------------------
     * SETTERS
     * ---------------------------------------------------------
     */
    fun setPurchased(
        app: CaloryApplication,
        isPurchased: Boolean
    ) {

        // If prefs is null the write is skipped without notice, while the getters below use
        // prefs!! and throw instead.
        app.prefs?.edit()?.putBoolean(
            "purchase",
            isPurchased
        )?.apply()
    }

    fun saveLifetimeId(
        id: String,
        app: CaloryApplication
    ) {

        app.prefs?.edit()?.putString(
            "lifetime",
            id
        )?.apply()
    }

    fun saveYearlyId(
        id: String,
        app: CaloryApplication
    ) {

        app.prefs?.edit()?.putString(
            "year",
            id
        )?.apply()
    }

    fun saveMonthlyId(
        id: String,
        app: CaloryApplication
    ) {

        app.prefs?.edit()?.putString(
            "month",
            id
        )?.apply()
    }

    /**
     * ---------------------------------------------------------
     * GETTERS
     * ---------------------------------------------------------
     */
    @JvmStatic
    fun getLifetimeId(
        app: CaloryApplication
    ): String? {

        // An id that was never saved comes back as an empty string, not null.
        return app.prefs!!.getString(
            "lifetime",
            ""
        )
    }

    @JvmStatic
    fun getMonthlyId(
        app: CaloryApplication
    ): String? {

        return app.prefs!!.getString(
            "month",
            ""
        )
    }

    @JvmStatic
    fun getYearlyId(
        app: CaloryApplication
    ): String? {

        return app.prefs!!.getString(
            "year",
            ""
        )
    }

    /** Whether the user has bought premium (isPurchased, as the settings screen asks it). */
    @JvmStatic
    fun isPremium(app: CaloryApplication): Boolean = isPurchased(app)

    /** Whether the user has bought premium (isPurchased, as the food menu's tabs ask it). */
    @JvmStatic
    fun isProUser(app: CaloryApplication): Boolean = isPurchased(app)

    @JvmStatic
    fun isPurchased(
        app: CaloryApplication
    ): Boolean {

        // Defaults to false, so a user counts as premium only after setPurchased(app, true);
        // isPremium and isProUser read this same flag.
        return app.prefs!!.getBoolean(
            "purchase",
            false
        )
    }

    /**
     * ---------------------------------------------------------
     * SIGNATURE VERIFY
     * ---------------------------------------------------------
     */
    fun verifyPurchaseSignature(
        signedData: String,
        signature: String
    ): Boolean {

        // Only an IOException is caught and turned into false; any other exception from
        // Security.verifyPurchase reaches the caller.
        return try {

            // This key string is passed unchanged to Security.verifyPurchase together with the
            // signed data and signature, and its result is returned.
            val base64Key = (

                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1wGE3M6FGbM2wAIm9OZ9" +
                            "3yx6Opjhf+dfuYLzXJ6O9xnGXoflURTGaIl0uvbv9EqG5zcUK2xmaiD/w6JPlw4u" +
                            "SEaFsOkhcycjM2ibCBQ5OLGqWPup3vnXG6UY8HaNO3pulqKq9HwRs0L/qwUzeBlk" +
                            "uTkLw+PU7Zv3/kmCr5SCSXz/yX2Xm74bGKzX1mWPeS5XmtZScVsWszhuLGGNCuIm" +
                            "nq4DKXr26d68zvB3OUpt+GUh1Emnu/DQnvHcH8HjKAb3+0IkHpcBkE92XTHgysqi" +
                            "MdkHfL9Ip6LN0PIcFZD0l8HeSPQWs+SJ2Kzhn7MwWv7b7EGYS+OyUEHoTEU1A+Ae" +
                            "/wIDAQAB"

                    )

            Security.verifyPurchase(
                base64Key,
                signedData,
                signature
            )

        } catch (e: IOException) {

            Log.e(
                "Calory",
                "Got an exception trying to validate a purchase: $e"
            )

            false
        }
    }

    /**
     * ---------------------------------------------------------
     * FREE TRIAL TEXT
     * ---------------------------------------------------------
     */
    fun getFreeTrialText(
        period: String
    ): String {

        // Matches the whole period string exactly: "P1W" and "P7D" give the same one-week text,
        // and any other value, such as "P2W", gives "", so the caller gets no trial line.
        return when (period) {

            "P1W" ->
                "Get 1 Week Free Trial, then"

            "P3D" ->
                "Get 3 Days Free Trial, then"

            "P7D" ->
                "Get 1 Week Free Trial, then"

            "P999D" ->
                "Get 999 Days Free Trial, then"

            else ->
                ""
        }
    }
}
