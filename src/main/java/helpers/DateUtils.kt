package helpers

/** The date and the time parts of a stored "yyyy-MM-dd HH:mm:ss" timestamp, as the CSV export writes them. */
object DateUtils {
    @JvmStatic
    fun formatDate(dateTime: String): String = dateTime.substringBefore(' ')

    @JvmStatic
    fun formatTime(dateTime: String): String = dateTime.substringAfter(' ', "")
}
