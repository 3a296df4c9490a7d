package app.stats.billing

/**
 * Fixed log text, supplied lazily as a function object.
 */
internal object NotMainProcessMessage : () -> String {
    override fun invoke(): String {
        return "Not main process, returning"
    }
}
