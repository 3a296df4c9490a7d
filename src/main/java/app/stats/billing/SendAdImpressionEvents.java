/*
 * Reports one ad impression: the suspend body first sends a stats request when the SDK is
 * initialised, then, if asked, sends one Firebase event per relevant ad-impression key carrying
 * the provider's data. create copies both captured values into a fresh instance bound to a
 * continuation, and invoke runs that copy with Unit. Nothing suspends, so one invokeSuspend call
 * does all the work.
 */
package app.stats.billing;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.pelririx.android.stats.PelririxStats;
import com.pelririx.android.stats.StatsUtils;
import com.pelririx.android.stats.ads.AdImpressionProvider;
import com.pelririx.android.stats.firebase.FirebaseKey;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import state.SdkState;

public final class SendAdImpressionEvents extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdImpressionProvider $provider;
    public final boolean $sendToFirebase;

    public SendAdImpressionEvents(boolean z, AdImpressionProvider adImpressionProvider) {
        // Leaves the continuation null; create supplies one when the body is started.
        this(z, adImpressionProvider, null);
    }

    public SendAdImpressionEvents(boolean z, AdImpressionProvider adImpressionProvider, Continuation continuation) {
        super(2, continuation);
        this.$sendToFirebase = z;
        this.$provider = adImpressionProvider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendAdImpressionEvents(this.$sendToFirebase, this.$provider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendAdImpressionEvents) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
        // Outside the INITIALISED state the stats request is skipped, but the Firebase events
        // below still go out.
        if (PelririxStats.sdkState == SdkState.INITIALISED) {
            StatsUtils statsUtils = StatsUtils.INSTANCE;
            Context access$getAppContext$p = PelririxStats.appContext;
            // With the SDK initialised but no appContext, checkNotNullParameter throws here,
            // before any Firebase event is sent.
            if (access$getAppContext$p == null) {
                Intrinsics.checkNotNullParameter(null, "appContext");
                throw null;
            }
            statsUtils.sendStatsRequest(access$getAppContext$p);
        }
        if (this.$sendToFirebase) {
            // An empty key list sends nothing; with two keys, two events go out, each with its own
            // Bundle rebuilt from the provider.
            for (FirebaseKey key : StatsUtils.INSTANCE.getRelevantAdImpressionEvents()) {
                String eventKey = key.getKey();
                AdImpressionProvider provider = this.$provider;
                Intrinsics.checkNotNullParameter(provider, "<this>");
                Bundle bundle = new Bundle();
                bundle.putString("ad_platform", provider.getAdPlatform());
                bundle.putString("ad_source", provider.getAdSource());
                bundle.putString("ad_format", provider.getAdFormat().getName());
                bundle.putString("ad_unit_name", provider.getAdUnitId());
                // The provider's value is written twice, as value and av_revenue, and its currency
                // twice, as av_currency and currency, so both sets of keys are present.
                bundle.putDouble("value", provider.getValue());
                bundle.putString("precision", provider.getPrecision());
                bundle.putDouble("av_revenue", provider.getValue());
                bundle.putString("av_currency", provider.getCurrency());
                bundle.putString("currency", provider.getCurrency());
                // Fixed source and version tags go into every event this body sends.
                bundle.putString("pelririx_source", "stats_sdk");
                bundle.putString("pelririx_version", "1.2");
                PelririxStats.INSTANCE.sendFirebaseEvent(eventKey, bundle);
            }
        }
        return Unit.INSTANCE;
    }
}
