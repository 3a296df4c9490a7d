/*
 * Returns its single argument unchanged; INSTANCE is a shared one-argument instance.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class IdentityFunction(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return p1
    }

    companion object {
        @JvmField val INSTANCE = IdentityFunction(1)
    }

}
