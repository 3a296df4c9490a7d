/*
 * Immutable holder that pairs a Context with its package name and the value copied from the
 * version parcel's field a.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class AdsVersionInfo {
    public final Context context;
    public final String packageName;
    public final String version;

    public AdsVersionInfo(Context context, VersionInfoParcel versionInfo) {
        this.context = context;
        // The package name is read once here, so it stays fixed for the object's lifetime.
        this.packageName = context.getPackageName();
        this.version = versionInfo.a;
    }
}
