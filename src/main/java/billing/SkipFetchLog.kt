package billing

object SkipFetchLog : () -> String {
    /**
     * Holds no state, so sharing this one instance everywhere is harmless.
     */
    override fun invoke(): String = "Currently not time to fetch current & historic purchases, skipping"

    /** The one instance, as the billing manager names it. */
    val INSTANCE: SkipFetchLog get() = this
}
