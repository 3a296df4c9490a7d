package billing

object PurchasesUpdatedLog : () -> String {
    /**
     * Fixed text with no arguments; every invocation returns an equal string.
     */
    override fun invoke(): String = "onPurchasesUpdated"
}
