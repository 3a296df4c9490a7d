package app.ui2


/**
 * Supplier that returns Unit directly.
 */
object UnitSupplier : kotlin.jvm.internal.l_2(0), Function0<Any> {
    /**
     * Always returns the shared Unit instance and never builds a new value.
     */
    override fun invoke(): Any {
        return Unit
    }
}
