package billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.pelririx.android.stats.events.InternalEventKey
import org.json.JSONObject

/**
 * A purchase update's product-details answer: the update is reported with its details, as
 * PurchaseCallback's kind 0 does it. productId is the product that was looked up.
 */
internal class UpdateCallback(
    private val productId: String,
    private val purchase: JSONObject,
    private val eventKey: InternalEventKey,
    private val purchaseItem: Purchase,
    private val kind: Int
) : Function2<List<JSONObject>?, ProductDetails?, Unit> {
    override fun invoke(details: List<JSONObject>?, productDetails: ProductDetails?) {
        PurchaseCallback(purchase, eventKey, purchaseItem, 0).invoke(details, productDetails)
    }
}
