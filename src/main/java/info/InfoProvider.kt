package info

import advertising.AdIdInfo
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** Asks Play services for the advertising id; it blocks, so callers run it off the main thread. */
object InfoProvider {
    @JvmStatic
    fun fetch(context: Context): AdIdInfo = AdIdInfo(AdvertisingIdClient.getAdvertisingIdInfo(context).id)
}
