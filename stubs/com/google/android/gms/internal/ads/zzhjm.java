// Stand-in for the Google Mobile Ads SDK's provider interface (the ads SDK is not served): hands out
// one kind of object, as the SDK's factories are asked for theirs.
package com.google.android.gms.internal.ads;

public interface zzhjm {
    /** The provided object. */
    Object zzb();
}
