package billing

object PurchasesUpdatedLog : () -> String {
    /**
     * Fixed text with no arguments; every invocation returns an equal string.
     */
    override fun invoke(): String = "onPurchasesUpdated"

    /** The one instance, as the billing manager names it. */
    val INSTANCE: PurchasesUpdatedLog get() = this
}
