package app.text.regex

import java.util.regex.Matcher

/**
 * The match that [matcher] has just found in [input], as the standard library's Regex.find gives it;
 * its next match is [NextMatchFunction]'s.
 */
class RegexMatch(@JvmField val matcher: Matcher, @JvmField val input: CharSequence) :
    MatchResult by requireNotNull(matcher.pattern().toRegex().find(input, matcher.start())) {
    override fun next(): MatchResult? = NextMatchFunction(this)
}
