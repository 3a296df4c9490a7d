/*
 * Fixed log message for a config request made while one is dispatching.
 */
package app.stats.billing

object ConfigBusyLog : () -> String by { "sendConfigRequest: currently dispatching. Wait until next round" }
