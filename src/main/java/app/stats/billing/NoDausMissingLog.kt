/*
 * Fixed log message emitted when no DAUs need adding.
 */
package app.stats.billing

object NoDausMissingLog : () -> String by { "addDausIfMissing: no DAUs missing" }
