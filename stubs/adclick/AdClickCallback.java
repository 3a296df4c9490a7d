// Stand-in for the Google Mobile Ads SDK's ad-click listener (the ads SDK is not served): told when an ad
// is clicked; no ad is ever shown here.
package adclick;

public interface AdClickCallback {
    void onAdClicked();
}
