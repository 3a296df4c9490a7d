// Stand-in for the Google Mobile Ads SDK's full-screen (interstitial) ad (obfuscated oe.c_2; the ads SDK is not
// served). No ad server can be reached here, so a load never hands an ad to its callback and no instance exists.
package oe;

import android.app.Activity;
import android.content.Context;

public abstract class c_2 {
    /** Loads an ad for the request; none is served, so the callback never receives one. */
    public static void load(Context context, String adUnitId, td.h_2 request, Object loadCallback) {
    }

    /** The callback told when the shown ad is dismissed or fails to show. */
    public abstract void setFullScreenContentCallback(Object callback);

    /** Shows the ad over the activity; the listener hears of a reward. */
    public abstract void show(Activity activity, Object rewardListener);

    /** What the ad earns goes to the listener. */
    public abstract void setOnPaidEventListener(com.google.android.gms.ads.OnPaidEventListener listener);
}
