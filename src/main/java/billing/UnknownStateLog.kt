package billing

/**
 * Stateless message supplier; invoke always returns the same fixed text.
 */
internal object UnknownStateLog : Function0<String> {
    override fun invoke(): String = "initBillingClient: unknown state"

    /** The one instance, as the billing manager names it. */
    val INSTANCE: UnknownStateLog get() = this
}
