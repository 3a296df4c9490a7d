/*
 * Builds a deferred debug log line with the billing response code. Kind 0 names the history query;
 * any other kind names the current-purchases query.
 */
package billing

import com.android.billingclient.api.a
import kotlin.jvm.internal.Lambda

class PurchaseLogMessage(
    val billingResult: com.android.billingclient.api.k_2,
    val kind: Int
) : Lambda<String>(0), Function0<String> {

    fun message(): String {
        return when (kind) {
            0 -> "queryPurchaseHistoryAsync, billingResult.responseCode = ${billingResult.a}"
            else -> "queryPurchasesAsync, billingResult.responseCode = ${billingResult.a}"
        }
    }

    override fun invoke(): String {
        return message()
    }
}
