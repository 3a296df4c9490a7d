/*
 * Reports ad revenue. Registered as the Mobile Ads OnPaidEventListener, it forwards each paid
 * event and its ad unit id to AdStats.logAdEvent, tagged with an ad format that is chosen by the
 * integer given at construction.
 */
package app.callbacks2;

import com.pelririx.android.stats.ads.AdFormat;
import com.ralvotia.calory.activity.MainActivity;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.jvm.internal.Intrinsics;

import stats.AdStats;

public final class AdLoadCallback implements OnPaidEventListener {
    /**
     * Selects the format tag: 0 is Banner, 1 is Interstitial and 2 is Rewarded. Any other value,
     * including a negative one, falls through to AppOpenAds.
     */
    public final int formatIndex;
    public final String adUnitId;

    public AdLoadCallback(String adUnitId, int formatIndex) {
        this.formatIndex = formatIndex;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onPaidEvent(AdValue adEvent) {
        int formatIndex = this.formatIndex;
        String adUnitId = this.adUnitId;
        switch (formatIndex) {
            case 0:
                int zeroConstant = MainActivity.ZERO_CONSTANT;
                // Throws if the ad unit id passed to the constructor was null. Each branch runs
                // the same check before logging, and each passes null as the last argument to
                // logAdEvent.
                Intrinsics.checkNotNullParameter(adUnitId, "$adUnitId");
                AdStats.logAdEvent(adUnitId, adEvent, AdFormat.Banner.INSTANCE, null);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(adUnitId, "$adUnitId");
                AdStats.logAdEvent(adUnitId, adEvent, AdFormat.Interstitial.INSTANCE, null);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(adUnitId, "$adUnitId");
                AdStats.logAdEvent(adUnitId, adEvent, AdFormat.Rewarded.INSTANCE, null);
                break;
            default:
                Intrinsics.checkNotNullParameter(adUnitId, "$adUnitId");
                AdStats.logAdEvent(adUnitId, adEvent, AdFormat.AppOpenAds.INSTANCE, null);
                break;
        }
    }
}
