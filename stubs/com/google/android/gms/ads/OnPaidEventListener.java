// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener (the ads SDK is not served): what an ad
// calls when it earns; with no ad SDK no ad loads, so it is never called here.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
