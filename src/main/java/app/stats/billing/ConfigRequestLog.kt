/*
 * Fixed log message emitted when a config request starts.
 */
package app.stats.billing

object ConfigRequestLog : () -> String by { "sendConfigRequest: requesting config" }
