// Stand-in for the Mobile Ads SDK's signal gatherer (the ads SDK is not served), as app.callbacks2.TaskRunnable
// (kind 2) calls it: zza builds it for a version, context and options; zzp gathers, which here finds nothing to send.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzawh {
    public final String version;
    public final boolean flag;

    private zzawh(String version, boolean flag) {
        this.version = version;
        this.flag = flag;
    }

    public static zzawh zza(String version, Context context, boolean flag, Object options) {
        return new zzawh(version, flag);
    }

    public void zzp() {
    }
}
