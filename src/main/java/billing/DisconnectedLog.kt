package billing

/**
 * Stateless message supplier; invoke always returns the same fixed text.
 */
internal object DisconnectedLog : Function0<String> {
    override fun invoke(): String = "initBillingClient: disconnected from client"

    /** The one instance, as the billing manager names it. */
    val INSTANCE: DisconnectedLog get() = this
}
