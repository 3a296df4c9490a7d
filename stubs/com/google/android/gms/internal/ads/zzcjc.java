// Stand-in for the Google Mobile Ads SDK's version-info provider (the ads SDK is not served): hands out
// the SDK version parcel it was given.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class zzcjc implements zzhjm {
    private final VersionInfoParcel versionInfo;

    public zzcjc(VersionInfoParcel versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public Object zzb() {
        return versionInfo;
    }
}
