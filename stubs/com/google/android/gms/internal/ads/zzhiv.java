// Stand-in for the Google Mobile Ads SDK's factory interface (the ads SDK is not served): a provider
// that builds the object it hands out.
package com.google.android.gms.internal.ads;

public interface zzhiv extends zzhjm {
}
