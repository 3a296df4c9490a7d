/*
 * Yields the text ranges between successive matches of a MatchSource, like the pieces of a split,
 * starting from its startIndex clamped into the text. When matches run out or the limit is
 * reached, the remaining tail is yielded and iteration ends. hasNext and next share the state
 * flag, so each piece is computed once.
 */
package app.text.regex

class MatchIterator(private val input: MatchSource) : Iterator<IntRange> {
    /** -1 to provide next value, 0 for end, 1 to continue. */
    private var state = -1
    private var range: IntRange? = null
    private var nextState = input.startIndex.coerceIn(0, input.text.length)
    private var nextStart = nextState
    private var matchCount = 0

    private fun computeNext() {
        if (nextStart < 0) {
            state = 0
            range = null
            return
        }

        // matchCount only grows when a limit is set, so a limit of 2 yields one piece and then the
        // tail.
        if (input.limit > 0 && ++matchCount >= input.limit || nextStart > input.text.length) {
            range = IntRange(nextState, input.text.lastIndex)
            nextStart = -1
        } else {
            val match = input.nextMatch(input.text, nextStart)
            if (match == null) {
                range = IntRange(nextState, input.text.lastIndex)
                nextStart = -1
            } else {
                val (index, length) = match
                range = nextState until index
                nextState = index + length
                // An empty match moves the search one character on, so it is not found again at
                // the same index.
                nextStart = nextState + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun next(): IntRange {
        if (state == -1)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()

        val result = range!!
        // Clean next to avoid keeping reference on yielded instance
        range = null
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }
}
