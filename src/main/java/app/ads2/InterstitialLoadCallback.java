/*
 * Load callback for an interstitial ad that splits the outcome into two functions: onFailed gets
 * null, onLoaded gets the ad.
 */
package app.ads2;

import kotlin.jvm.functions.Function1;

import app.callbacks2.ActivityResultSetter;
import callbacks.PaidEventLogger;

import com.google.android.gms.ads.LoadAdError;

import oe.c_2;
import interstitialad.InterstitialLoadCallbackBase;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialLoadCallbackBase {
    public final String adUnitId;
    public final Function1 onFailed;
    public final Function1 onLoaded;

    public InterstitialLoadCallback(String adUnitId, ActivityResultSetter onFailed, ActivityResultSetter onLoaded) {
        this.onFailed = onFailed;
        this.onLoaded = onLoaded;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.onFailed.invoke(null);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        c_2 interstitialAd = (c_2) obj;
        // Throws if the SDK hands over a null ad, before either function runs.
        Intrinsics.checkNotNullParameter(interstitialAd, "ad");
        // onLoaded runs before the paid-event logger is attached, so code inside it works with an
        // ad that has no paid listener yet.
        this.onLoaded.invoke(interstitialAd);
        interstitialAd.setOnPaidEventListener(new PaidEventLogger(this.adUnitId, 2));
    }
}
