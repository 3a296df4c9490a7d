/*
 * Fixed log message for a config request blocked by no connection.
 */
package app.stats.billing

object NoInternetConfigLog : () -> String by { "sendConfigRequest: could not request config, no internet connection" }
