/*
 * Supplies one shared AdProvider instance constructed with "unknown", reachable statically from
 * Java.
 */
package app.ads.providers

import com.pelririx.android.stats.ads.AdProvider

class UnknownAdProvider : AdProvider("unknown") {

    companion object {

        @JvmStatic
        val UNKNOWN: UnknownAdProvider = UnknownAdProvider()

    }

}
