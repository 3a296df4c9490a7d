// Stand-in for the Google Mobile Ads SDK's flag list (the ads SDK is not served): each flag is its default
// value, since no server sends flags here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbdz {
    /** Whether a rewarded ad loads on the background executor: off. */
    public static final Object zzkP = Boolean.FALSE;

    private zzbdz() {
    }

    /** Readies the flags for the context; with no server to ask, the defaults stand. */
    public static void zza(Context context) {
    }
}
