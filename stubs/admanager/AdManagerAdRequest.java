// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest (the ads SDK is not served): an ad request
// for Ad Manager ad units. No ad is ever served for it.
package admanager;

public final class AdManagerAdRequest extends td.h_2 {
    public AdManagerAdRequest(td.g_2 builder) {
        super(builder);
    }
}
