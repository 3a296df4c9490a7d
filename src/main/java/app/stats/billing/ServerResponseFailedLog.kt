/*
 * Fixed log message for an unsuccessful server JSON response.
 */
package app.stats.billing

object ServerResponseFailedLog : () -> String by { "Server JSON response not successful" }
