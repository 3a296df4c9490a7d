// Stand-in for a Mobile Ads SDK internal (the SDK is not served) that app.calory.tasks.DispatchTask names; no ad is
// ever served, so nothing hands it a listener. Only the members the dispatch step calls.
package ads

import android.os.RemoteException

/** The remote listener that a finished ad request hands its ads to. */
interface AdCompleteListener {
    @Throws(RemoteException::class)
    fun zzb(ads: List<Any>)
}

/** Tells its listener, if any, that the request completed. */
class AdCompleteNotifier(val listener: AdCompleteListener?)
