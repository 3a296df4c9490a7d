// Stand-in for the Google Mobile Ads SDK's AppOpenAd (the ads SDK is not served). No ad server can be
// reached here, so a load always ends in "no fill" and no instance is ever handed to the app.
package openappad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class OpenAppAd {
    /** Loads an app-open ad: none is served, so the callback is told it failed (code 3, no fill). */
    public static void load(Context context, String adUnitId, td.h_2 request, OpenAppAdLoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(adsdk.ShowCallbackBase callback);

    public abstract void show(Activity activity);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
}
