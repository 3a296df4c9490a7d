/*
 * Fixed log message for stats skipped because the database is empty.
 */
package app.stats.billing

object GenerateStatsEmptyLog : () -> String by { "generateStatsRequest: Not sending stats as DB is empty" }
