package ym

/** The standard library's string helpers under their compiled names (kotlin.text.StringsKt). */
object n_2 {
    /** equals, optionally ignoring case; two nulls are equal. */
    @JvmStatic
    fun k0(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    /** trim: the text without leading and trailing whitespace. */
    @JvmStatic
    fun P0(text: CharSequence): CharSequence = text.trim()

    /** contains, optionally ignoring case. */
    @JvmStatic
    fun e0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
