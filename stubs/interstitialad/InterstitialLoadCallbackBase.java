// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (the ads SDK is not served).
package interstitialad;

public abstract class InterstitialLoadCallbackBase extends adsdk.BaseLoadCallback {
}
