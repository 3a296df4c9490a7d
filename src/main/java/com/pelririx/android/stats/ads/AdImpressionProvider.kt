package com.pelririx.android.stats.ads

/** One paid ad impression to log: where it came from and what it earned. */
abstract class AdImpressionProvider {
    abstract val adPlatform: String
    abstract val adSource: String
    abstract val adFormat: AdFormat
    abstract val adUnitId: String
    abstract val value: Double
    abstract val precision: String
    abstract val currency: String

    /** An impression counts when it names a currency and earned no negative value. */
    open val isValid: Boolean
        get() = currency.isNotBlank() && value >= 0.0
}
