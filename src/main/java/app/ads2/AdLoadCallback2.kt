/*
 * Handles the outcome of an ad load. On success it shows the container and, if the shared
 * reference already holds a NativeAd, attaches a paid-event listener built from that reference and
 * the placement. On failure it hides the container.
 */
package app.ads2

import app.dispatch.AdPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

class AdLoadCallback2(
    val container: android.widget.FrameLayout?,
    val adRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val placement: String
) : com.google.android.gms.ads.AdListener() {

    override fun onAdLoaded() {
        container?.visibility = android.view.View.VISIBLE
        // A null element returns after showing the container; a non-null element that is not a
        // NativeAd fails the cast with ClassCastException.
        val adReference = adRef.element as NativeAd? ?: return
        adReference.setOnPaidEventListener(
            AdPaidEventListener(
                19,
                adRef,
                placement
            )
        )
    }

    override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) {
        container?.visibility = android.view.View.GONE
    }
}
