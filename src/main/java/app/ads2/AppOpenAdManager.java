/*
 * Keeps at most one preloaded open-app ad and shows it no more than once per calendar day.
 * showIfAllowed compares today with the date stored under open_app_ads_lastShownDate and either
 * shows the held ad or starts a load. The isLoading, isShowing and appOpenAd fields are shared
 * with AppOpenLoadCallback, which fills the ad, and AppOpenShowCallback, which clears it, stores
 * the date and reloads.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.billing.DateHelper;
import app.billing.FatSecretUtils;

import app.calory.util.CaloryUtils;

import com.ralvotia.calory.utils.CaloryApplication;

import td.h_2;
import td.g_2;

import app.ads.AdHelper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.jvm.internal.Intrinsics;

import openappad.OpenAppAd;

import unnamed.AdPlacement;

public final class AppOpenAdManager {
    public boolean isLoading;
    public boolean isShowing;
    public OpenAppAd appOpenAd = null;

    // Shows the ad at most once per day; on the first run only today's date is stored.
    public final void showIfAllowed(Activity activity) {
        CaloryUtils dateHelper = DateHelper.dateHelper;
        String date = CaloryUtils.getCurrentDateString();

        CaloryApplication application = CaloryApplication.instance;
        String lastShownDate = "";
        SharedPreferences prefs = FatSecretUtils.getAppInstance().prefs;
        Intrinsics.checkNotNull(prefs);
        // A missing key yields the empty string, which routes to the first-run branch below.
        String storedDate = prefs.getString("open_app_ads_lastShownDate", "");
        if (storedDate != null) {
            lastShownDate = storedDate;
        }

        if (lastShownDate.length() > 0) {
            try {
                // Only a strictly later day passes, since the same day compares to 0; a stored
                // value not in yyyy-MM-dd form makes parse throw, and the catch below then leaves
                // the call with no effect.
                if (LocalDate.now().compareTo(LocalDate.parse(lastShownDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"))) > 0) {
                    // Today's date goes to the show callback, which writes it to preferences only
                    // after the ad is dismissed.
                    BodyMetricsFragment shownDate = new BodyMetricsFragment(date);
                    if (!this.isShowing) {
                        OpenAppAd ad = this.appOpenAd;
                        if (ad != null) {
                            if (ad != null) {
                                // The callback is set before show so that dismissal and show
                                // failure reach it.
                                ad.setFullScreenContentCallback(new AppOpenShowCallback(this, shownDate, activity));
                            }
                            if (activity != null) {
                                // isShowing is set before showing so a second call during the show
                                // does nothing; with a null activity no state changes and the ad
                                // stays held.
                                this.isShowing = true;
                                OpenAppAd ad2 = this.appOpenAd;
                                if (ad2 != null) {
                                    ad2.show(activity);
                                }
                            }
                        } else {
                            // No ad is held yet, so this call only starts a load and a later call
                            // can show the result.
                            loadAd(activity);
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            // First run: preload an ad and pass today's date to a_2.m under the same key, so the
            // earliest show falls on a later day.
            loadAd(activity);
            com.google.android.gms.internal.ads.a_2.m(FatSecretUtils.getAppInstance().prefs, "open_app_ads_lastShownDate", date);
        }
    }

    public final void loadAd(Context context) {
        // Keeps at most one request in flight and one ad held; AppOpenLoadCallback clears
        // isLoading on either outcome.
        if (this.isLoading || this.appOpenAd != null) {
            return;
        }
        this.isLoading = true;
        String adUnitId = AdHelper.getAdUnitId(AdPlacement.OPEN_APP_ADS);

        g_2 builder = new g_2(3);
        h_2 request = new h_2(builder);
        
        if (context == null) {
            CaloryApplication application = CaloryApplication.instance;
            // A null context, as from a reload after a show with no activity, falls back to the
            // application instance.
            context = FatSecretUtils.getAppInstance();
        }

        OpenAppAd.load(context, adUnitId, request, new AppOpenLoadCallback(this, adUnitId));
    }
}
