// Stand-in for the Google Mobile Ads SDK's MobileAds (the ads SDK is not served): setting up the
// SDK does nothing, and no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
