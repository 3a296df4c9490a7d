/*
 * Supplies a log message for a caught exception, preferring the exception's own message and
 * falling back to a fixed text chosen by kind. It is handed to loge as a function rather than as a
 * finished string. Several kinds share the same fallback text.
 */
package app.log

class ErrorMessageProvider(
    val exception: Exception?,
    val kind: Int,
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            // Every kind except 8 asserts a non-null exception and throws NullPointerException if
            // there is none. Kind 8 also uses its fallback text when the exception is null. Kinds
            // outside 0 to 16 reuse kind 0's text. For example, kind 2 with a message-less
            // exception yields the onStop text.
            0 -> exception!!.message ?: "getProcessName: exception"
            1 -> exception!!.message ?: "ApplicationObserver onStart: exception"
            2 -> exception!!.message ?: "ApplicationObserver onStop: exception"
            3 -> exception!!.message ?: "fetchProductDetails: exception"
            4 -> exception!!.message ?: "onPurchasesUpdated: exception"
            5 -> exception!!.message ?: "StatsDispatchWorker doWork: exception"
            6 -> exception!!.message ?: "ConfigDispatchWorker doWork: exception"
            7 -> exception!!.message ?: "parseResponse: exception"
            8 -> exception?.message ?: "sendResponse: exception"
            9 -> exception!!.message ?: "getQueryString: exception"
            10 -> exception!!.message ?: "sendResponse: exception"
            11 -> exception!!.message ?: "ApplicationObserver onStart: exception"
            12 -> exception!!.message ?: "BillingWorker doWork: exception"
            13 -> exception!!.message ?: "generateStatsRequest: exception"
            14 -> exception!!.message ?: "generateConfigRequest onFailure: exception"
            15 -> exception!!.message ?: "getAdvertiserId: exception"
            16 -> exception!!.message ?: "generateStatsRequest onFailure: exception"
            else -> exception!!.message ?: "getProcessName: exception"
        }
    }
}
