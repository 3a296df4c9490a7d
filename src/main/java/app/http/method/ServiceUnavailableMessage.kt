/*
 * A no-argument function returning one constant install-referrer status string, shared through
 * instance.
 */
package app.http.method

import kotlin.jvm.internal.Lambda

class ServiceUnavailableMessage(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return "onInstallReferrerSetupFinished: SERVICE_UNAVAILABLE"
    }

    companion object {
        val instance = ServiceUnavailableMessage(0)
    }
}
