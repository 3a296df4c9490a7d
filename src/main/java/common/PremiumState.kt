package common

import app.billing.BillingUtils
import com.ralvotia.calory.utils.CaloryApplication

/** Stores whether the user has bought premium (BillingUtils' purchase flag). */
fun CaloryApplication.setPremium(premium: Boolean) = BillingUtils.setPurchased(this, premium)
