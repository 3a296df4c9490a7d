package app.stats.billing

import com.pelririx.android.stats.exceptions.AdUnitException

// Log message for an AdUnitException; falls back to a fixed text when the exception has no message.
class AdUnitMessage(private val exception: AdUnitException, private val kind: Int) : () -> String {
    /**
     * Uses the exception's own message; only a null message falls back to the fixed
     * dispatchAdViewedEvent text.
     */
    override fun invoke(): String = when (kind) {
        0 -> exception.message ?: "dispatchAdViewedEvent: AdUnitException"
        else -> exception.message ?: "dispatchAdViewedEvent: AdUnitException"
    }
}
