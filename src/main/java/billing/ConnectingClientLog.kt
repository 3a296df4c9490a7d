package billing

object ConnectingClientLog : () -> String {
    /**
     * Singleton with no state; each call yields the same fixed string.
     */
    override fun invoke(): String = "initBillingClient: connecting to client"

    /** The one instance, as the billing manager names it. */
    val INSTANCE: ConnectingClientLog get() = this
}
