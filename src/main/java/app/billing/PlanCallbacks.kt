package app.billing

import android.util.Log

/** What the premium screen hands the billing connection: the connection's outcome goes to the log. */
object PlanCallbacks {
    @JvmField
    val connected: (Boolean) -> Unit = { ok -> Log.d("Calory", "Billing connected: $ok") }
}
