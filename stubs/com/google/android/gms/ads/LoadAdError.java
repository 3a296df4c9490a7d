// Stand-in for the Google Mobile Ads SDK's LoadAdError (the ads SDK is not served): why an ad did not load.
// As in the SDK, it is an AdError (adsdk.ShowError, the name the app was compiled to).
package com.google.android.gms.ads;

import adsdk.ShowError;

public class LoadAdError extends ShowError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
