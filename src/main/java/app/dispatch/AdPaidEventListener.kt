package app.dispatch

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.pelririx.android.stats.PelririxStats
import kotlin.jvm.internal.Ref

/**
 * Reports what a native ad earned to the stats as an ad impression of its placement (revenue in the
 * ad's currency; the SDK hands it in micros). kind is the listener's slot in the merged callback class;
 * the native ads use 19.
 */
class AdPaidEventListener(val kind: Int, val adRef: Ref.ObjectRef<Any?>, val placement: String) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        PelririxStats.dispatchAdImpressionEvent(value.valueMicros / 1_000_000.0, value.currencyCode, placement)
    }
}
