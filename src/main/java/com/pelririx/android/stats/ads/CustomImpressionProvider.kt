package com.pelririx.android.stats.ads

/** An impression that the app reports itself: its revenue, currency and the app's own placement name. */
class CustomImpressionProvider(
    override val value: Double,
    override val currency: String,
    val placement: String = ""
) : AdImpressionProvider() {
    override val adPlatform: String get() = "custom"
    override val adSource: String get() = "custom"
    override val adFormat: AdFormat get() = AdFormat.Custom
    override val adUnitId: String get() = placement
    override val precision: String get() = "publisher_defined"
}
