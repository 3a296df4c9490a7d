// Stand-in for the Google Mobile Ads SDK's AdOverlayInfoParcel (the ads SDK is not served): what opening an
// ad overlay carries (type p0, launcher info a, click listener b, the ad's host d, version r0). No ad is
// ever shown here, so none is made.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class AdOverlayInfoParcel implements Parcelable {
    /** The ad's host, which knows the activity it shows in. */
    public interface Host {
        Activity zzi();
    }

    public int p0;
    public zzc a;
    public adclick.AdClickCallback b;
    public Object c;
    public Host d;
    public Object Z;
    public com.google.android.gms.internal.ads.zzdgn z0;
    public VersionInfoParcel r0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(p0);
    }
}
