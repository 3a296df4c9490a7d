// Stand-in for a Mobile Ads SDK internal (the SDK is not served) that app.calory.tasks.DispatchTask names; no ad is
// ever served, so nothing hands it a listener. Only the members the dispatch step calls.
package ads

import android.os.RemoteException

/** The remote listener that an ad load reports a failure code to. */
interface AdFailListener {
    @Throws(RemoteException::class)
    fun zze(errorCode: Int)
}

/** Tells its listener, if any, that an ad load failed. */
class AdLoadNotifier(val listener: AdFailListener?)

/** An ad loader's pending step: tells the loader's listener, if any, that the load failed. */
class AdLoaderNotifier(val loader: AdLoadNotifier)
