// Stand-in for the Google Mobile Ads SDK's rewarded ad loader (the ads SDK is not served). No ad server can
// be reached here, so a load always ends in "no fill" on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.loader.AdBase;

import com.google.android.gms.ads.LoadAdError;

public final class zzbzd {
    private final Context context;
    private final String adUnitId;

    public zzbzd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the request: none is served, so the callback is told it failed (code 3, no fill). */
    public void zza(td.h_2 request, AdBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }
}
