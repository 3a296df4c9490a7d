/*
 * Fixed log message emitted when missing DAUs are being added.
 */
package app.stats.billing

object DauAddedLog : () -> String by { "addDausIfMissing: adding 1 DAU for today + synthetic DAU(s)" }
