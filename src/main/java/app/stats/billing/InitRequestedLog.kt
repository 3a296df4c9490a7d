/*
 * Fixed log message emitted when initialisation is requested.
 */
package app.stats.billing

object InitRequestedLog : () -> String by { "init requested" }
