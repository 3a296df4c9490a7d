package billing

/**
 * Stateless message supplier; invoke always returns the same fixed text.
 */
internal object FetchingLog : Function0<String> {
    override fun invoke(): String = "Currently fetching purchase items, skipping"

    /** The one instance, as the billing manager names it. */
    val INSTANCE: FetchingLog get() = this
}
