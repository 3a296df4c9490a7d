// Stand-in for the Google Mobile Ads SDK's loader flags (the ads SDK is not served): a flag and its value,
// its default since no server sends flags here.
package com.google.android.gms.internal.ads;

public final class zzbfr {
    /** Whether ad loading may move off the calling thread: off. */
    public static final zzbfr zzl = new zzbfr(Boolean.FALSE);

    private final Object value;

    private zzbfr(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
