/*
 * Runs one of two suspend bodies picked by caseIndex: cases 0 and 1 send a stats request for the
 * Context held in target, and any other case reports a purchase or subscription from the
 * BillingProvider in target to Firebase, after a stats request when the SDK is initialised.
 * Because target is typed Object, the case decides how it is cast; create rebuilds the instance
 * with the same case and cast, and invoke runs that copy with Unit. No branch suspends.
 */
package app.stats.billing;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.pelririx.android.stats.PelririxStats;
import com.pelririx.android.stats.StatsUtils;
import com.pelririx.android.stats.billing.BillingAction;
import com.pelririx.android.stats.billing.BillingProvider;
import com.pelririx.android.stats.firebase.FirebaseKey;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import state.SdkState;

public final class SendBillingEvents extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must agree with target's type: 0 and 1 need a Context and anything else a BillingProvider,
     * or the casts in create and invokeSuspend throw ClassCastException.
     */
    public final int caseIndex;
    public final Object target;

    /**
     * The body as the stats code starts it: a Context sends the stats request (case 0), a
     * BillingProvider reports its billing event (case 2).
     */
    public SendBillingEvents(Object target) {
        // For example, an Activity passed here gets case 0 and a BillingProvider case 2; any other
        // object also gets case 2 and then fails the BillingProvider cast in create. Case 1 can
        // only be reached through the three-argument constructor.
        this(target, null, target instanceof Context ? 0 : 2);
    }

    public SendBillingEvents(Object target, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new SendBillingEvents((Context) this.target, continuation, 0);
            case 1:
                return new SendBillingEvents((Context) this.target, continuation, 1);
            default:
                return new SendBillingEvents((BillingProvider) this.target, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendBillingEvents) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
                // The target itself is the context here, with none of the SDK state check that the
                // default case makes.
                StatsUtils.INSTANCE.sendStatsRequest((Context) this.target);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
                StatsUtils.INSTANCE.sendStatsRequest((Context) this.target);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
                FirebaseKey relevantBillingEvent = null;
                // The stats request is only sent once the SDK is INITIALISED; the billing report
                // below runs either way.
                if (PelririxStats.sdkState == SdkState.INITIALISED) {
                    StatsUtils statsUtils = StatsUtils.INSTANCE;
                    Context access$getAppContext$p = PelririxStats.appContext;
                    // checkNotNullParameter throws on the null, so throw null is not reached and
                    // no Firebase event goes out.
                    if (access$getAppContext$p == null) {
                        Intrinsics.checkNotNullParameter(null, "appContext");
                        throw null;
                    }
                    statsUtils.sendStatsRequest(access$getAppContext$p);
                }
                BillingProvider billingProvider = (BillingProvider) this.target;
                Intrinsics.checkNotNullParameter(billingProvider, "<this>");
                // An invalid provider leaves relevantBillingEvent null, so nothing is sent to
                // Firebase.
                if (billingProvider.isValid()) {
                    BillingAction action = billingProvider.getAction();
                    if (action instanceof BillingAction.Purchase) {
                        relevantBillingEvent = FirebaseKey.InAppPurchase.INSTANCE;
                    } else {
                        // An action that is neither Purchase nor Subscription throws
                        // NoWhenBranchMatchedException rather than being skipped.
                        if (!(action instanceof BillingAction.Subscription)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        relevantBillingEvent = FirebaseKey.InAppSubscription.INSTANCE;
                    }
                }
                if (relevantBillingEvent != null) {
                    String eventKey = relevantBillingEvent.getKey();
                    // A null key also skips the event.
                    if (eventKey != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("product_id", billingProvider.getProductId());
                        bundle.putString("order_id", billingProvider.getOrderId());
                        // value and currency each go in twice, under their plain names and under
                        // the av_ names.
                        bundle.putDouble("value", billingProvider.getValue());
                        bundle.putString("currency", billingProvider.getCurrency());
                        bundle.putDouble("av_revenue", billingProvider.getValue());
                        bundle.putString("av_currency", billingProvider.getCurrency());
                        // billing_stats_sdk sets billing events apart from the stats_sdk tag that
                        // ad impression events carry.
                        bundle.putString("pelririx_source", "billing_stats_sdk");
                        bundle.putString("pelririx_version", "1.2");
                        PelririxStats.INSTANCE.sendFirebaseEvent(eventKey, bundle);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
