package text

/**
 * [message] with [arg] in place of its first "%s"; without one, the argument follows in square brackets, so a
 * failed check's message always names it.
 */
fun formatMessage(message: String, arg: Any?): String {
    val index = message.indexOf("%s")
    return if (index >= 0) {
        message.substring(0, index) + arg + message.substring(index + 2)
    } else {
        "$message [$arg]"
    }
}
