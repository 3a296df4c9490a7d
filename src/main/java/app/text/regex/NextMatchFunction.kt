package app.text.regex

/**
 * The argument must be a RegexMatch; any other MatchResult throws ClassCastException.
 */
internal val NextMatchFunction: (MatchResult) -> MatchResult? = {
    val match = it as RegexMatch
    val matcher = match.matcher
    // An empty match must advance by one character to avoid matching the same spot again
    val nextIndex = matcher.end() + (if (matcher.end() == matcher.start()) 1 else 0)
    val input = match.input
    if (nextIndex <= input.length) {
        // A fresh matcher from the same pattern leaves the current match's matcher unchanged.
        val next = matcher.pattern().matcher(input)
        if (next.find(nextIndex)) RegexMatch(next, input) else null
    } else null
}
