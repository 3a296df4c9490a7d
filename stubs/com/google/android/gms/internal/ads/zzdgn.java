// Stand-in for the Google Mobile Ads SDK's ad-event listener (obfuscated zzdgn; the ads SDK is not served):
// zzdG is told when an ad is clicked.
package com.google.android.gms.internal.ads;

public interface zzdgn {
    void zzdG();
}
