// Stand-in for the Google Mobile Ads SDK's ad-overlay listener (the ads SDK is not served): what an ad
// overlay reports to; no overlay is ever opened here.
package adoverlay;

public interface OverlayCallback {
}
