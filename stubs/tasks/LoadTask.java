// Stand-in for the Google Mobile Ads SDK's background load step (the ads SDK is not served): runs an
// AdLoader load on the executor it is handed to. Mode 11 is the rewarded ad's load; none other is made here.
package tasks;

import android.content.Context;

import ads.loader.AdBase;

import com.google.android.gms.internal.ads.zzbzd;

public final class LoadTask implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final td.h_2 request;
    private final AdBase callback;
    private final int mode;
    private final int variant;

    public LoadTask(Context context, String adUnitId, td.h_2 request, AdBase callback, int mode, int variant) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
        this.mode = mode;
        this.variant = variant;
    }

    @Override
    public void run() {
        new zzbzd(context, adUnitId).zza(request, callback);
    }
}
