// Stand-in for the Google Mobile Ads SDK's load callback of a full-screen ad (the ads SDK is not served).
package fullscreenad;

public abstract class FullScreenAdLoadCallback extends adsdk.BaseLoadCallback {
}
