package billing

object ConnectingClientLog : () -> String {
    /**
     * Singleton with no state; each call yields the same fixed string.
     */
    override fun invoke(): String = "initBillingClient: connecting to client"
}
