/*
 * Handles the end of an open-app ad show, resetting AppOpenAdManager's state so the next ad can
 * load.
 */
package app.ads2;

import android.app.Activity;
import android.content.SharedPreferences;

import app.billing.FatSecretUtils;

import com.ralvotia.calory.utils.CaloryApplication;

import adsdk.ShowCallbackBase;
import adsdk.ShowError;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenShowCallback extends ShowCallbackBase {
    public final Activity activity;
    public final BodyMetricsFragment shownDate;
    public final AppOpenAdManager owner;

    public AppOpenShowCallback(AppOpenAdManager owner, BodyMetricsFragment shownDate, Activity activity) {
        this.owner = owner;
        this.shownDate = shownDate;
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        AppOpenAdManager manager = this.owner;
        // appOpenAd must be cleared before loadAd below, which returns early while an ad is still
        // held.
        manager.appOpenAd = null;
        manager.isShowing = false;
        this.shownDate.getClass();
        CaloryApplication application = CaloryApplication.instance;

        SharedPreferences prefs = FatSecretUtils.getAppInstance().prefs;
        Intrinsics.checkNotNull(prefs);
        SharedPreferences.Editor editor = prefs.edit();
        // Writing the date only here means only a dismissed ad counts against the once-a-day
        // limit; apply writes to disk asynchronously.
        editor.putString("open_app_ads_lastShownDate", shownDate.date);
        editor.apply();

        // A null activity is accepted, since loadAd then falls back to the application context.
        this.owner.loadAd(this.activity);
    }

    @Override
    public final void onShowFailed(ShowError error) {
        AppOpenAdManager manager = this.owner;
        // No date is written on failure, so a later showIfAllowed on the same day can try again.
        manager.appOpenAd = null;
        manager.isShowing = false;
        this.shownDate.getClass();
        this.owner.loadAd(this.activity);
    }

    @Override
    public final void onShown() {
    }
}
