package com.pelririx.android.stats.ads

/** The ad network that served an impression, by the name sent with it. */
open class AdProvider(val name: String)
