/*
 * Packs several unrelated jobs into one class whose payload and failed flag mean different things
 * per use. Built from a CompatHolder, it gathers futures in a synchronized list: newCompleter adds
 * each new future and collectAll waits on a snapshot of them. Built from a Context, payload is a
 * transport, and logEvent sends billing events through it unless setup failed. As a FutureListener
 * it fills a Completer held in payload, while toString and zza read payload as a detail string or
 * as info for the options they build.
 */
package app.camera;

import android.content.Context;

import concurrent.CompleterHolder;

import com.android.billingclient.api.i0_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzpb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzqs;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrg;
import com.android.billingclient.api.BillingLog;
import com.android.billingclient.api.f0_2;
import com.google.common.util.concurrent.ListenableFuture;

import quirk.LoggingFeature;
import quirk.AnalyticsFeature;

import billing.ParamFunction;

import com.google.android.datatransport.Transport;

import tasks.TaskRunnable;

import com.google.android.datatransport.runtime.TransportRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import futures.FutureUtils;
import futures.ListFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.android.datatransport.cct.CCTDestination;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;


import execution.TaskExecutor;

import futures.FutureListener;
import futures.FunctionAdapter;

import app.compat.CompatHolder;

import app.http.method.StringFormatter;

import executors.ExecutorProvider;

public final class TaskCollector implements FutureListener, zzrc {
    /**
     * Set by each constructor; only toString reads it, and every other method goes by payload and
     * failed alone.
     */
    public final int type;
    public Object payload;
    public boolean failed;

    public TaskCollector(Object object, boolean failed, int type) {
        this.type = type;
        this.payload = object;
        this.failed = failed;
    }

    public TaskCollector(boolean failed, Object object, int type) {
        this.type = type;
        this.failed = failed;
        this.payload = object;
    }

    public TaskCollector(Context context) {
        this.type = 3;
        // Any Throwable from runtime setup or transport creation sets failed, so logEvent later
        // skips sending instead of using a missing transport.
        try {
            TransportRuntime.initialize(context);
            this.payload = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", f0_2.Event.class, Encoding.of("proto"), i0_2.a);
        }
        catch (Throwable e) {
            this.failed = true;
        }
    }

    public TaskCollector(CompatHolder compatHolder) {
        this.type = 0;
        this.payload = Collections.synchronizedList(new ArrayList());
        this.failed = compatHolder.hasFeatureOf(LoggingFeature.class) || compatHolder.hasFeatureOf(AnalyticsFeature.class);
    }

    public final CompleterHolder newCompleter() {
        CompleterHolder completerHolder = new CompleterHolder();
        ListenableFuture future = (ListenableFuture)completerHolder.future;
        ((List)this.payload).add(future);
        future.addListener(new TaskRunnable(11, this, future), ExecutorProvider.defaultExecutor());
        return completerHolder;
    }

    public final ListenableFuture collectAll() {
        // With nothing pending, returns an already-completed future of null instead of combining
        // an empty list.
        if (((List)this.payload).isEmpty()) {
            return FutureUtils.immediateFuture(null);
        }
        // Copies the list first, so futures added while this wait is in progress are left out of
        // it.
        ListFuture list = FutureUtils.allAsList(new ArrayList((List)this.payload));
        // Mode 9 maps the combined list to null, so the returned future only signals completion
        // and carries no values.
        ParamFunction function = new ParamFunction(9);
        TaskExecutor executor = ExecutorProvider.defaultExecutor();
        return FutureUtils.nonCancellationPropagating(FutureUtils.transform(list, new FunctionAdapter(function), executor));
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // A timeout fails the completer. Any other failure completes it normally with an empty
        // list instead.
        if (throwable instanceof TimeoutException) {
            ((Completer)this.payload).setException(throwable);
        } else {
            ((Completer)this.payload).set(Collections.emptyList());
        }
    }

    public final void logEvent(f0_2.Event event) {
        // failed is set by the Context constructor when transport setup threw.
        if (this.failed) {
            BillingLog.zzk("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // Exceptions from send are caught and only logged, so a logging problem does not reach the
        // caller.
        try {
            ((Transport)this.payload).send(Event.ofData(event));
            return;
        }
        catch (Throwable throwable) {
            BillingLog.zzk("BillingLogger", "logging failed.");
            return;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        List list = (List)object;
        // Copied so the incoming list is not changed. When failed is set, every null is removed;
        // for example, [a, null, b] becomes [a, b].
        ArrayList arrayList = new ArrayList(list);
        if (this.failed) {
            arrayList.removeAll(Collections.singleton(null));
        }
        ((Completer)this.payload).set(arrayList);
    }

    @Override
    public final String toString() {
        switch (this.type) {
            default: {
                // Every type other than 4 uses Object's default string.
                return super.toString();
            }
            case 4: {
                // Type 4 reads failed as the label choice and payload as an optional detail
                // string. Without a detail, only the label is returned.
                String label = this.failed ? "Applink" : "Unclassified";
                String detail = (String)this.payload;
                if (detail != null) {
                    return com.google.android.gms.internal.ads.a_2.h(StringFormatter.concat(label, "("), detail, ")");
                }
                return label;
            }
        }
    }

    @Override
    public final zzqs zza() {
        boolean thick = this.failed;
        zzmv info = (zzmv)this.payload;
        zzmx options = new zzmx();
        // failed selects TYPE_THICK over TYPE_THIN. Payload must be a zzmv, which goes through a
        // zzpb builder into the options.
        options.zze(thick ? zzmu.TYPE_THICK : zzmu.TYPE_THIN);
        zzpb builder = new zzpb();
        builder.zzb(info);
        options.zzg(builder.zzc());
        return zzrg.zzf(options);
    }
}
