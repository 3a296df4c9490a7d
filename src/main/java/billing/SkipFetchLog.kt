package billing

object SkipFetchLog : () -> String {
    /**
     * Holds no state, so sharing this one instance everywhere is harmless.
     */
    override fun invoke(): String = "Currently not time to fetch current & historic purchases, skipping"
}
