/*
 * A no-argument function that always returns one fixed install-referrer status message, shared
 * through instance.
 */
package app.http.method

import kotlin.jvm.internal.Lambda

class ReferrerNotSupportedMessage(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return "onInstallReferrerSetupFinished: FEATURE_NOT_SUPPORTED"
    }

    companion object {
        val instance = ReferrerNotSupportedMessage(0)
    }
}
