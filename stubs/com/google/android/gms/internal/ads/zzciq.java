// Stand-in for the Google Mobile Ads SDK's context provider (the ads SDK is not served): hands out the
// context it was given.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzciq implements zzhjm {
    private final Context context;

    public zzciq(Context context) {
        this.context = context;
    }

    @Override
    public Object zzb() {
        return context;
    }
}
