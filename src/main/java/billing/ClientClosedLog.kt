package billing

object ClientClosedLog : () -> String {
    /**
     * Constant message singleton, with no fields and no per-call work.
     */
    override fun invoke(): String = "initBillingClient: client closed"

    /** The one instance, as the billing manager names it. */
    val INSTANCE: ClientClosedLog get() = this
}
