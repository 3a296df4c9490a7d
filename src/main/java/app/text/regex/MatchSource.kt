package app.text.regex

/**
 * The ranges of [text] between the matches that [nextMatch] finds (each as its index and length) from
 * [startIndex] on, at most [limit] of them when [limit] is above 0, as the standard library's split
 * walks them; [MatchIterator] yields them.
 */
class MatchSource(
    @JvmField val text: CharSequence,
    @JvmField val startIndex: Int,
    @JvmField val limit: Int,
    @JvmField val nextMatch: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchIterator(this)
}
