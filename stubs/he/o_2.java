// Stand-in for the Google Mobile Ads SDK's mediation banner listener (obfuscated he.o_2; the ads SDK is not
// served): what a mediation adapter tells the mediation layer about its banner. No ad loads, so nothing calls it.
package he;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;

public interface o_2 {
    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error);

    void onAdImpression(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
