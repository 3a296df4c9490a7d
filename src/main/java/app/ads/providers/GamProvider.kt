/*
 * Supplies one shared AdProvider instance constructed with the string "gam".
 */
package app.ads.providers

import com.pelririx.android.stats.ads.AdProvider

class GamProvider : AdProvider("gam") {

    companion object {

        @JvmStatic
        val GAM: GamProvider = GamProvider()

    }

}
