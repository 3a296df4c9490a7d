package app.text.regex

/**
 * The standard library's string functions (kotlin.text) in the forms the decompiled callers call them:
 * literal (not regex) replacement, ignoreCase flags as given, and split on literal delimiters.
 */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    /** Every occurrence of old becomes new. */
    @JvmStatic
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)

    @JvmStatic
    fun replaceAll(text: String, old: String, new: String): String = text.replace(old, new)

    @JvmStatic
    fun replaceFirst(text: String, old: String, new: String): String = text.replaceFirst(old, new)

    @JvmStatic
    fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** The first index of c at or after start; mask is the compiler's default-argument mask, which the call fills in. */
    @JvmStatic
    fun indexOf(text: CharSequence, c: Char, start: Int, ignoreCase: Boolean, mask: Int): Int = text.indexOf(c, start, ignoreCase)

    @JvmStatic
    fun substringAfter(text: String, delimiter: String): String = text.substringAfter(delimiter)

    @JvmStatic
    fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)
}
