/*
 * A coroutine body that switches the premium screen between a loading state and priced plans. With
 * at least three purchase models loaded and a connection, it hides the three loading indicators,
 * shows the three price views, fills them from the models matched by product id and selects the
 * yearly plan. Otherwise it shows the indicators and hides the price views. It touches only the
 * activity's views and setters, so it needs those views bound and must run where Android allows
 * view updates.
 */
package app.offer.ui;

import android.view.View;
import android.widget.TextView;

import com.ralvotia.calory.activity.premium.PremiumActivity;
import com.ralvotia.calory.model.InAppPurchase.InAppPurchaseModel;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.calory.util.CaloryUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PriceLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremiumActivity activity;

    public PriceLoader(PremiumActivity premiumActivity, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.activity = premiumActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance bound to the given continuation; the scope argument is
        // not stored.
        return new PriceLoader(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so a value of any other type throws
        // ClassCastException before the body runs.
        return ((PriceLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        // Prices are shown only when all products are loaded and the device is online
        if (activity.getPurchaseModels().size() >= 3) {
            if (CaloryUtils.isConnected(activity)) {
                View view = activity.getIndicatorMonth();
                Intrinsics.checkNotNull(view);
                // 8 is View.GONE and 0 is View.VISIBLE.
                view.setVisibility(8);
                View view2 = activity.getIndicatorLifetime();
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(8);
                View view3 = activity.getIndicatorYear();
                Intrinsics.checkNotNull(view3);
                view3.setVisibility(8);
                // Fields read directly throw UninitializedPropertyAccessException when unset. The
                // indicator getters are checked with checkNotNull instead, so an unset indicator
                // throws NullPointerException.
                View view41 = activity.tvMonth;
                if (view41 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMonth");
                    throw null;
                }
                view41.setVisibility(0);
                View view42 = activity.tv_year;
                if (view42 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_year");
                    throw null;
                }
                view42.setVisibility(0);
                View view43 = activity.tvLifetimeSub;
                if (view43 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_lifetime_sub");
                    throw null;
                }
                view43.setVisibility(0);
                // Models whose id matches none of the three constants are skipped. If two models
                // share an id, the later one's price stays, since each match overwrites the text.
                Iterator it = activity.getPurchaseModels().iterator();
                while (it.hasNext()) {
                    InAppPurchaseModel inAppPurchaseModel = (InAppPurchaseModel) it.next();
                    if (Intrinsics.areEqual(inAppPurchaseModel.getProductId(), "calory.monthly")) {
                        TextView textView = activity.tvMonth;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvMonth");
                            throw null;
                        }
                        textView.setText(inAppPurchaseModel.getPrice());
                        // Trial text is set for the monthly and yearly products only; the one-time
                        // product gets just its price.
                        activity.setMonthTrialText(inAppPurchaseModel.getFreeTrialPeriod());
                    } else if (Intrinsics.areEqual(inAppPurchaseModel.getProductId(), "calory.yearly")) {
                        TextView textView2 = activity.tv_year;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_year");
                            throw null;
                        }
                        textView2.setText(inAppPurchaseModel.getPrice());
                        activity.setYearTrialText(inAppPurchaseModel.getFreeTrialPeriod());
                    } else if (Intrinsics.areEqual(inAppPurchaseModel.getProductId(), "calory.onetime")) {
                        TextView textView3 = activity.tvLifetimeSub;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_lifetime_sub");
                            throw null;
                        }
                        textView3.setText(inAppPurchaseModel.getPrice());
                    }
                }
                // Runs after the loop, so the yearly plan is selected even when no model carried
                // the yearly id.
                activity.startPlanSetup("year");
            } else {
                // Offline branch. The nested checks throw at the first unset field, so any views
                // after it keep their previous visibility.
                View view21 = activity.getIndicatorMonth();
                Intrinsics.checkNotNull(view21);
                view21.setVisibility(0);
                View view22 = activity.getIndicatorLifetime();
                Intrinsics.checkNotNull(view22);
                view22.setVisibility(0);
                View view23 = activity.getIndicatorYear();
                Intrinsics.checkNotNull(view23);
                view23.setVisibility(0);
                View view3 = activity.tvMonth;
                if (view3 != null) {
                    view3.setVisibility(8);
                    View view4 = activity.tv_year;
                    if (view4 != null) {
                        view4.setVisibility(8);
                        View view5 = activity.tvLifetimeSub;
                        if (view5 != null) {
                            view5.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_lifetime_sub");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tv_year");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvMonth");
                    throw null;
                }
            }
        } else {
            // Same updates as the offline branch, used when fewer than three models are loaded.
            View view24 = activity.getIndicatorMonth();
            Intrinsics.checkNotNull(view24);
            view24.setVisibility(0);
            View view25 = activity.getIndicatorLifetime();
            Intrinsics.checkNotNull(view25);
            view25.setVisibility(0);
            View view26 = activity.getIndicatorYear();
            Intrinsics.checkNotNull(view26);
            view26.setVisibility(0);
            View view6 = activity.tvMonth;
            if (view6 != null) {
                view6.setVisibility(8);
                View view7 = activity.tv_year;
                if (view7 != null) {
                    view7.setVisibility(8);
                    View view8 = activity.tvLifetimeSub;
                    if (view8 != null) {
                        view8.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tv_lifetime_sub");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_year");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tvMonth");
                throw null;
            }
        }
        // The body has no suspension point, so it completes in a single call.
        return Unit.INSTANCE;
    }
}
