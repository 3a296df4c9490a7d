/*
 * Starts an ad load through two static load overloads, each rejecting a null context, ad unit id
 * or request with a NullPointerException. The AdManagerAdRequest overload casts its request to h_2
 * and delegates to the other overload. That overload also rejects a null callback and must run on
 * the main thread. It calls zzbdz.zza and then, depending on two flags, either queues a LoadTask
 * on AdExecutors.background or loads straight away through zzbzd. Subclasses supply response info
 * and showing.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;

import config.PhysicsMath;

import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbfr;
import com.google.android.gms.internal.ads.zzbzd;

import com.google.android.gms.common.internal.Preconditions;

import tasks.LoadTask;

import executors.AdExecutors;

import admanager.AdManagerAdRequest;

import td.h_2;
import adsdk.FoodDetailViewModel;
import adsdk.NutritionWeightAdapter;

public abstract class AdLoader {

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdBase adBase) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        } else if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        } else if (request == null) {
            throw new NullPointerException("AdManagerAdRequest cannot be null.");
        } else {
            // The cast needs the request to be an h_2 at run time, else a ClassCastException is
            // thrown; the callback's null check happens only in the called overload, after its own
            // checks.
            load(context, adUnitId, (h_2) request, adBase);
        }
    }

    public static void load(final Context context, final String adUnitId, h_2 request, AdBase adBase) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        } else if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        } else if (request == null) {
            throw new NullPointerException("AdRequest cannot be null.");
        } else if (adBase != null) {
            // Throws when called off the main thread, before any SDK work starts.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            zzbdz.zza(context);
            // Both flags must be true for the background path; the second is read only after
            // zzbdz.zza(context) above has run, and only if the first is true.
            if (((Boolean) zzbfr.zzl.zze()).booleanValue() && ((Boolean) PhysicsMath.instance.flags.zza(zzbdz.zzkP)).booleanValue()) {
                // Returns right after queuing, so the load goes on on another thread and the
                // direct zzbzd path below is not taken.
                AdExecutors.background.execute(new LoadTask(context, adUnitId, request, adBase, 11, 0));
                return;
            }
            new zzbzd(context, adUnitId).zza(request, adBase);
        } else {
            throw new NullPointerException("LoadCallback cannot be null.");
        }
    }

    public abstract FoodDetailViewModel getResponseInfo();

    public abstract void show(Activity activity, NutritionWeightAdapter nutritionWeightAdapter);
}
