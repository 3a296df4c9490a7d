/*
 * Writes a purchase JSON object and its details into a JSONObject receiver. Kinds 0 and 1 add the
 * billing SDK version first, while kind 2 and every other kind write just the two fields.
 */
package billing

import com.pelririx.android.stats.StatsUtils
import org.json.JSONObject as JsonBuilder
import org.json.JSONObject

// Fills the receiver with the purchase and its details; kinds 0 and 1 also add the billing SDK version.
internal class PurchaseJsonBuilder(
    private val purchase: JSONObject,
    private val details: Any?,
    private val kind: Int
) : Function1<Any, Any> {
    /**
     * put replaces keys already on the receiver, and a null details value removes the key instead
     * of storing null.
     */
    override fun invoke(target: Any): Any {
        target as JsonBuilder
        when (kind) {
            0, 1 -> {
                target.put("billing-sdk", StatsUtils.BILLING_SDK_VERSION)
                target.put("purchase", purchase)
                target.put("details", details)
            }
            2 -> {
                target.put("purchase", purchase)
                target.put("details", details)
            }
            else -> {
                target.put("purchase", purchase)
                target.put("details", details)
            }
        }
        return Unit
    }
}
