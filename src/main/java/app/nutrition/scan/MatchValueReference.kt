/*
 * Extracts the matched text from a MatchResult as a plain String.
 */
package app.nutrition.scan

internal val MatchValueReference: (MatchResult) -> String = MatchResult::value
