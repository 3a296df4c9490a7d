package app.fasting

/** The fasting log list's key (a log's unique id) and content type (none) selectors. */
object FastingLogItemSelectors {
    @JvmField
    val key = KeySelectors.LOG_ID

    @JvmField
    val contentType = KeySelectors.NO_KEY
}
