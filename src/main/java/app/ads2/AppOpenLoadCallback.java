/*
 * Completes an AppOpenAdManager.loadAd request by updating the owner's shared fields.
 */
package app.ads2;

import callbacks.PaidEventLogger;

import com.google.android.gms.ads.LoadAdError;

import openappad.OpenAppAd;
import openappad.OpenAppAdLoadCallbackBase;

public final class AppOpenLoadCallback extends OpenAppAdLoadCallbackBase {
    public final String adUnitId;
    public final AppOpenAdManager owner;

    public AppOpenLoadCallback(AppOpenAdManager owner, String adUnitId) {
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // appOpenAd stays null, so the next loadAd call starts a new request.
        owner.isLoading = false;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        OpenAppAd ad = (OpenAppAd) obj;
        // Storing the ad before clearing isLoading keeps loadAd blocked throughout, first by
        // isLoading and then by the held ad.
        owner.appOpenAd = ad;
        owner.isLoading = false;
        ad.setOnPaidEventListener(new PaidEventLogger(this.adUnitId, 3));
    }
}
