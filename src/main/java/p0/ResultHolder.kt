package p0

import com.android.billingclient.api.BillingResult

/** A billing result with the reason code and the request type it was logged under. */
class ResultHolder(val billingResult: BillingResult, val reason: Int, val type: Int)
