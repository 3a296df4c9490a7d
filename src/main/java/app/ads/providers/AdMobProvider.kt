/*
 * Supplies one shared AdProvider instance constructed with the string "admob".
 */
package app.ads.providers

import com.pelririx.android.stats.ads.AdProvider

class AdMobProvider : AdProvider("admob") {

    companion object {

        @JvmStatic
        val ADMOB: AdMobProvider = AdMobProvider()

    }

}
