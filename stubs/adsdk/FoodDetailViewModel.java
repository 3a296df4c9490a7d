// Stand-in for the Google Mobile Ads SDK's ResponseInfo (the ads SDK is not served), under the name the app
// was compiled against: what the server answered for a loaded ad. No ad loads here, so none is made.
package adsdk;

public final class FoodDetailViewModel {
    private FoodDetailViewModel() {
    }
}
