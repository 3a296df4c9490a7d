/*
 * Builds an AdsVersionInfo on demand from two injected providers. Each zzb() call pulls a Context
 * and a VersionInfoParcel from them and wraps both in a new object. Nothing is cached, so every
 * call queries both providers again and returns a fresh instance.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzciq;
import com.google.android.gms.internal.ads.zzcjc;
import com.google.android.gms.internal.ads.zzhiv;
import com.google.android.gms.internal.ads.zzhjm;

public final class AdsVersionInfoFactory implements zzhiv {
    public final zzhjm versionInfoProvider;
    public final zzhjm contextProvider;

    public AdsVersionInfoFactory(zzciq contextProvider, zzcjc versionInfoProvider) {
        this.contextProvider = contextProvider;
        this.versionInfoProvider = versionInfoProvider;
    }

    @Override
    public final Object zzb() {
        // These casts assume the providers return a Context and a VersionInfoParcel; any other
        // type throws ClassCastException.
        Context context = (Context) this.contextProvider.zzb();
        Object versionInfoObject = this.versionInfoProvider.zzb();
        VersionInfoParcel versionInfo = (VersionInfoParcel) versionInfoObject;
        AdsVersionInfo adsVersionInfo = new AdsVersionInfo(context, versionInfo);
        return adsVersionInfo;
    }
}
