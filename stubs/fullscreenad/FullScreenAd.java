// Stand-in for the Google Mobile Ads SDK's full-screen ad (the ads SDK is not served): no ad ever loads, so
// no instance is ever handed to the app.
package fullscreenad;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class FullScreenAd {
    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
}
