/*
 * Builds a log line on demand as a no-argument function: invoke joins a fixed prefix picked by
 * kind with text. Kinds 0 to 5 each have their own prefix, and any other kind falls back to the
 * last one.
 */
package app.http.method

import kotlin.jvm.internal.Lambda

class LogMessage(val text: String, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    fun buildMessage(): String {
        return when(kind) {
            0 -> StringFormatter.concat("onInstallReferrerSetupFinished: ", text)
            1 -> StringFormatter.concat("doWork: fetching referral from scheduled config. Referral=", text)
            2 -> StringFormatter.concat("doWork: fetching advertisement id from scheduled config. Advid=", text)
            3 -> StringFormatter.concat("Http : Method : ", text)
            4 -> StringFormatter.concat("firebase event: ", text)
            5 -> StringFormatter.concat("requestAdvertiserId: saved advid is ", text)
            else -> StringFormatter.concat("valid cdo clientID retrieved = ", text)
        }
    }

    override fun invoke(): Any? {
        return buildMessage()
    }
}
