// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (the ads SDK is not served): what a full-screen ad
// load reports. No ad is ever served here, so only onAdFailedToLoad is ever called.
package adsdk;

import com.google.android.gms.ads.LoadAdError;

public abstract class BaseLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
