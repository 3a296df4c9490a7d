// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the ads SDK is not served): what a
// shown full-screen ad reports. No ad is ever shown here.
package adsdk;

public abstract class ShowCallbackBase {
    public void onDismissed() {
    }

    public void onShowFailed(ShowError error) {
    }

    public void onShown() {
    }
}
