/*
 * Load callback for a full-screen ad that reports the outcome through one function: the loaded ad
 * on success, null on failure.
 */
package app.ads2;

import kotlin.jvm.functions.Function1;

import callbacks.PaidEventLogger;

import com.google.android.gms.ads.LoadAdError;

import fullscreenad.FullScreenAd;
import fullscreenad.FullScreenAdLoadCallback;

public final class AdLoadCallback extends FullScreenAdLoadCallback {
    public final String adUnitId;
    public final Function1 onLoaded;

    public AdLoadCallback(String adUnitId, Function1 onLoaded) {
        this.onLoaded = onLoaded;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The LoadAdError is dropped, so callers see only null.
        this.onLoaded.invoke(null);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        FullScreenAd interstitialAd = (FullScreenAd) obj;
        // The paid-event logger, tagged with this callback's ad unit id, is attached before the ad
        // is handed on.
        interstitialAd.setOnPaidEventListener(new PaidEventLogger(this.adUnitId, 1));
        this.onLoaded.invoke(interstitialAd);
    }
}
