package billing

object BlankProductIdLog : () -> String {
    /**
     * Stateless singleton that returns identical message text on every call.
     */
    override fun invoke(): String = "fetchProductsItems product id or type is blank"

    /** The one instance, as the billing manager names it. */
    val INSTANCE: BlankProductIdLog get() = this
}
