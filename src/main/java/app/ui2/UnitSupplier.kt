package app.ui2

import kotlin.Unit
import kotlin.Unit as Unit2


/**
 * Supplier that returns Unit2 directly.
 */
object UnitSupplier : kotlin.jvm.internal.l_2(0), Function0<Any> {
    /**
     * Always returns the shared Unit2 instance and never builds a new value.
     */
    override fun invoke(): Any {
        return Unit
    }
}
