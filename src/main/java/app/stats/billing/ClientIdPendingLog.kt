/*
 * Fixed log message used while the client id is still pending.
 */
package app.stats.billing

object ClientIdPendingLog : () -> String by { "cdo installation detected and clientID is not retrieved yet" }
