/*
 * Supplies one shared AdProvider instance constructed with "appLovin", reachable statically from
 * Java.
 */
package app.ads.providers

import com.pelririx.android.stats.ads.AdProvider

class AppLovinProvider : AdProvider("appLovin") {

    companion object {

        @JvmStatic
        val APP_LOVIN: AppLovinProvider = AppLovinProvider()

    }

}
