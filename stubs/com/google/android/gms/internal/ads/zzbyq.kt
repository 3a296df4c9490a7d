// Stand-in for a Mobile Ads SDK internal (the SDK is not served) that app.calory.tasks.DispatchTask names; no ad is
// ever served, so nothing hands it a listener. Only the members the dispatch step calls.
package com.google.android.gms.internal.ads

import android.os.RemoteException

/** A rewarded ad's remote callback: told the failure code of a load. */
interface zzbyq {
    @Throws(RemoteException::class)
    fun zze(errorCode: Int)
}
