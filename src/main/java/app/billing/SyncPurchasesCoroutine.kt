/*
 * Records the user's entitlement from the purchase lists cached in BillingUtils: purchaseList sets
 * the monthly and yearly ids, and macroList sets the lifetime id. When either list has entries,
 * the purchased flag is set, an id is saved for each product, RevenueCat syncPurchases is called
 * and the listener gets true. When both lists are empty, every flag and id is cleared and the
 * listener gets false. An app reload is requested at the end of both paths.
 */
package app.billing

import app.calory.util.CaloryUtils
import callback.PurchaseListener
import com.ralvotia.calory.model.InAppPurchase.PurchaseModel
import com.revenuecat.purchases.Purchases

fun syncPurchasesCoroutine(listener: PurchaseListener) {
    var app = FatSecretUtils.getAppInstance()

    // If either list is non-empty, the app is marked purchased, whatever product ids the entries
    // carry.
    if (BillingUtils.macroList.size > 0 || BillingUtils.purchaseList.size > 0) {
        try {

            BillingUtils.setPurchased(app, true)



            if (BillingUtils.purchaseList.size > 0) {
                // Each purchase overwrites the saved ids, so the last entry wins: for
                // [calory.monthly, some other id], the monthly and yearly ids both end up empty.
                for (details in BillingUtils.purchaseList) {

                    // store json object in datamodel and get productId
                    val purchase = PurchaseModel(details.originalJson, details.signature)
                    val id = purchase.productId

                    if (id == "calory.monthly") {

                        BillingUtils.setPurchased(app, true)
                        BillingUtils.saveMonthlyId("month", app)
                        BillingUtils.saveYearlyId("", app)

                    } else if (id == "calory.yearly" ||
                        id == "subs_14.99_365_7" ||
                        id == "subs_9.99_365_7") {

                        BillingUtils.setPurchased(app, true)
                        BillingUtils.saveMonthlyId("", app)
                        BillingUtils.saveYearlyId("year", app)
                    } else {
                        BillingUtils.saveMonthlyId("", app)
                        BillingUtils.saveYearlyId("", app)
                    }
                }
            } else {
                BillingUtils.saveMonthlyId("", app)
                BillingUtils.saveYearlyId("", app)
            }

            if (BillingUtils.macroList.size > 0) {
                // As with the subscriptions, the last item here decides the lifetime id.
                for (item in BillingUtils.macroList) {
                    val macro = PurchaseModel(item.originalJson, item.signature)
                    val id = macro.productId
                    if (id == "calory.onetime" || macro.productId == "subs_14.99_0_0") {
                        BillingUtils.saveLifetimeId("lifetime", app)
                    } else {
                        BillingUtils.saveLifetimeId("", app)
                    }
                }
            }
            else {
                BillingUtils.saveLifetimeId("", app)
            }


            Purchases.sharedInstance.syncPurchases()

            listener.onResult(true)
        } catch (ex: java.lang.Exception) {
        }
    } else {
        BillingUtils.setPurchased(app, false)
        BillingUtils.saveYearlyId("", app)
        BillingUtils.saveMonthlyId("", app)
        BillingUtils.saveLifetimeId("", app)
        listener.onResult(false)

    }
    CaloryUtils.reloadWithDelay(false);
}
