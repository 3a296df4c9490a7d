// Stand-in for the Facebook SDK's codeless-events switch (the SDK is not served): on resume the
// SDK re-reads whether its shake-to-open event setup is enabled; with no SDK there is nothing to
// read, so nothing is switched on.
package sensor

object SensorOpenWatcher {
    @JvmStatic
    fun refreshEnabledFlags() {
    }
}
