// Stand-in for the Google Mobile Ads SDK's mediation adapter base (the ads SDK is not served): the adapter whose
// banner events its listener forwards. No ad is requested through it, so it never has an ad to show.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
