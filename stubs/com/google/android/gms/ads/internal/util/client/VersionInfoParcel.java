// Stand-in for the Google Mobile Ads SDK's VersionInfoParcel (the ads SDK is not served): the SDK version an
// ad was made for; d tells whether the client jar is used.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    /** The SDK version. */
    public String a;
    public boolean d;
}
