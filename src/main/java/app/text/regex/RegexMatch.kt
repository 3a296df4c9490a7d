package app.text.regex

import java.util.regex.Matcher

/** The match that [matcher] has just found in [input], as the standard library's Regex.find gives it. */
fun RegexMatch(matcher: Matcher, input: CharSequence): MatchResult? = matcher.pattern().toRegex().find(input, matcher.start())
