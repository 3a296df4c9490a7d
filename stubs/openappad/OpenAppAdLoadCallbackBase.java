// Stand-in for the Google Mobile Ads SDK's AppOpenAdLoadCallback (the ads SDK is not served).
package openappad;

public abstract class OpenAppAdLoadCallbackBase extends adsdk.BaseLoadCallback {
}
