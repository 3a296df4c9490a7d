// Stand-in for the Google Mobile Ads SDK's ad-launcher intent info (obfuscated zzc; the ads SDK is not
// served): whether the ad opens over the host activity (o0) and its overlay listener (Z).
package com.google.android.gms.ads.internal.overlay;

public final class zzc {
    public boolean o0;
    public adoverlay.OverlayCallback Z;
}
