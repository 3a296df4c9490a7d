package billing

/**
 * Stateless message supplier; invoke always returns the same fixed text.
 */
internal object DisconnectedLog : Function0<String> {
    override fun invoke(): String = "initBillingClient: disconnected from client"
}
