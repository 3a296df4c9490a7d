package com.pelririx.android.stats.ads

/** The kind of ad an event is about, by the [name] sent with it. */
sealed class AdFormat(val name: String) {
    object Banner : AdFormat("banner")
    object Interstitial : AdFormat("interstitial")
    object Rewarded : AdFormat("rewarded")
    object AppOpenAds : AdFormat("app_open")
    object Custom : AdFormat("custom")
}
