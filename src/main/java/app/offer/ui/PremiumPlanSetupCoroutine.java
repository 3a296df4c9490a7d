/*
 * Redraws the premium plan cards on a PremiumActivity for a chosen plan, working only on that
 * activity's fields. invokeSuspend records the plan and resets the continue button, the six text
 * colours and the three purchased flags. It then recomputes those flags from the billing IDs,
 * colours the selected card, overlays the purchased cards and finally passes the plan to
 * updateContinueButton. Each later pass overwrites backgrounds and colours that an earlier pass
 * set, so the order matters. A missing bound view ends the step in a thrown exception.
 */
package app.offer.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.billing.BillingUtils;
import app.billing.PlanRegistry;
import app.theme.ThemeColorHelper;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.premium.PremiumActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that stores the selected plan on {@link PremiumActivity}, resets the plan cards,
 * marks already purchased plans and highlights the selected card.
 */
public final class PremiumPlanSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Screen whose fields are both read and rewritten; the coroutine keeps no other state apart
     * from the plan.
     */
    public final PremiumActivity activity;
    /**
     * Plan key to select. The branches below react to "month", "year" and "lifetime", and any
     * other non-null value highlights no card.
     */
    public final String plan;

    /** The step as the premium screen starts it, with no continuation yet. */
    public PremiumPlanSetupCoroutine(PremiumActivity activity, String plan) {
        this(activity, plan, null);
    }

    /**
     * The arity of 2 matches the Function2 shape, and the continuation is null when the
     * two-argument constructor builds the instance.
     */
    public PremiumPlanSetupCoroutine(PremiumActivity activity, String plan, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.plan = plan;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PremiumPlanSetupCoroutine(this.activity, this.plan, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates an instance for the continuation and runs its body, passing em.n_2.a, the same
        // value the body returns when it finishes.
        return ((PremiumPlanSetupCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(em.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(result);
        String selectedPlan = this.plan;
        PremiumActivity premiumActivity = this.activity;
        // This is written before any view check, so the activity keeps the new plan even if a
        // missing view ends the step below. A null plan is stored as well and only fails at the
        // selectedPlan check further down.
        premiumActivity.selectedPlan = selectedPlan;
        RelativeLayout relativeLayout = premiumActivity.rlContinue;
        if (relativeLayout == null) {
            uh.q_2.U("rlContinue");
            throw null;
        }
        // Reset pass: the continue button gets its plain background back before any plan-specific
        // styling.
        ThemeColorHelper.INSTANCE.applyBackground(premiumActivity, relativeLayout, false, R.drawable.premium_continue_bg, 20);
        TextView yearPriceView = premiumActivity.tvYearPrice;
        if (yearPriceView == null) {
            uh.q_2.U("tv_year_price");
            throw null;
        }
        CaloryApplication caloryApplication0 = premiumActivity.caloryApplication;
        uh.q_2.h(caloryApplication0);
        // Price texts go back to color_black and their label texts to subtitleColor, which undoes
        // the white that a purchased plan got on an earlier run.
        yearPriceView.setTextColor(l4.h_2.getColor(caloryApplication0, R.color.color_black));
        TextView yearView = premiumActivity.tv_year;
        if (yearView == null) {
            uh.q_2.U("tv_year");
            throw null;
        }
        yearView.setTextColor(premiumActivity.subtitleColor);
        TextView textView = premiumActivity.tvMonthPrice;
        if (textView == null) {
            uh.q_2.U("tv_month_price");
            throw null;
        }
        CaloryApplication caloryApplication = premiumActivity.caloryApplication;
        uh.q_2.h(caloryApplication);
        textView.setTextColor(l4.h_2.getColor(caloryApplication, R.color.color_black));
        TextView textView2 = premiumActivity.tvMonth;
        if (textView2 == null) {
            uh.q_2.U("tvMonth");
            throw null;
        }
        textView2.setTextColor(premiumActivity.subtitleColor);
        TextView lifetimeView = premiumActivity.tvLifetime;
        if (lifetimeView == null) {
            uh.q_2.U("tv_lifetime");
            throw null;
        }
        CaloryApplication caloryApplication1 = premiumActivity.caloryApplication;
        uh.q_2.h(caloryApplication1);
        lifetimeView.setTextColor(l4.h_2.getColor(caloryApplication1, R.color.color_black));
        TextView lifetimeSubView = premiumActivity.tvLifetimeSub;
        if (lifetimeSubView == null) {
            uh.q_2.U("tv_lifetime_sub");
            throw null;
        }
        lifetimeSubView.setTextColor(premiumActivity.subtitleColor);
        // The flags are cleared first, so a plan that is no longer reported as bought does not
        // stay marked from an earlier run.
        premiumActivity.isMonthPurchased = false;
        premiumActivity.isYearPurchased = false;
        premiumActivity.isLifetimePurchased = false;
        BillingUtils billingHelper = PlanRegistry.helper;
        CaloryApplication caloryApplication2 = premiumActivity.caloryApplication;
        uh.q_2.h(caloryApplication2);
        // All three product IDs are read from the application on each run, and the single
        // isPurchased check below gates all three flags.
        String lifetimeId = BillingUtils.getLifetimeId(caloryApplication2);
        CaloryApplication caloryApplication3 = premiumActivity.caloryApplication;
        uh.q_2.h(caloryApplication3);
        String yearlyId = BillingUtils.getYearlyId(caloryApplication3);
        CaloryApplication caloryApplication4 = premiumActivity.caloryApplication;
        uh.q_2.h(caloryApplication4);
        String monthlyId = BillingUtils.getMonthlyId(caloryApplication4);
        CaloryApplication caloryApplication5 = premiumActivity.caloryApplication;
        uh.q_2.h(caloryApplication5);
        boolean isPurchased = BillingUtils.isPurchased(caloryApplication5);
        // Mark the plans that were already bought
        if (isPurchased) {
            // A flag is set only when the overall purchase check passed and that plan's own ID
            // passes the keyword test. When isPurchased is false, all three flags stay false.
            if (ym.n_2.k0(yearlyId, "year", false)) {
                premiumActivity.isYearPurchased = true;
            }
            if (ym.n_2.k0(monthlyId, "month", false)) {
                premiumActivity.isMonthPurchased = true;
            }
            if (ym.n_2.k0(lifetimeId, "lifetime", false)) {
                premiumActivity.isLifetimePurchased = true;
            }
        }
        // The plan is read back from the activity, and this null check is what stops a null plan
        // before any card is coloured.
        String str = premiumActivity.selectedPlan;
        if (str == null) {
            uh.q_2.U("selectedPlan");
            throw null;
        }
        // Selection pass: the chosen card gets selectedBg and the other two get tintedBg. For
        // "year", rlYear gets selectedBg while rlLifetime and rlMonth get tintedBg. A plan that
        // matches no branch leaves all three backgrounds as they were.
        if (uh.q_2.d(str, "month")) {
            View view = premiumActivity.rlMonth;
            if (view == null) {
                uh.q_2.U("rlMonth");
                throw null;
            }
            Drawable drawable = premiumActivity.selectedBg;
            view.setBackground(drawable);
            View view2 = premiumActivity.rlLifetime;
            if (view2 == null) {
                uh.q_2.U("rlLifetime");
                throw null;
            }
            view2.setBackground(premiumActivity.tintedBg);
            View view3 = premiumActivity.rlYear;
            if (view3 == null) {
                uh.q_2.U("rlYear");
                throw null;
            }
            view3.setBackground(premiumActivity.tintedBg);
        } else if (uh.q_2.d(str, "year")) {
            View view4 = premiumActivity.rlYear;
            if (view4 == null) {
                uh.q_2.U("rlYear");
                throw null;
            }
            Drawable drawable2 = premiumActivity.selectedBg;
            view4.setBackground(drawable2);
            View view5 = premiumActivity.rlLifetime;
            if (view5 == null) {
                uh.q_2.U("rlLifetime");
                throw null;
            }
            view5.setBackground(premiumActivity.tintedBg);
            View view6 = premiumActivity.rlMonth;
            if (view6 == null) {
                uh.q_2.U("rlMonth");
                throw null;
            }
            view6.setBackground(premiumActivity.tintedBg);
        } else {
            if (uh.q_2.d(str, "lifetime")) {
                View view7 = premiumActivity.rlLifetime;
                if (view7 == null) {
                    uh.q_2.U("rlLifetime");
                    throw null;
                }
                Drawable drawable3 = premiumActivity.selectedBg;
                view7.setBackground(drawable3);
                View view8 = premiumActivity.rlYear;
                if (view8 == null) {
                    uh.q_2.U("rlYear");
                    throw null;
                }
                view8.setBackground(premiumActivity.tintedBg);
                View view9 = premiumActivity.rlMonth;
                if (view9 == null) {
                    uh.q_2.U("rlMonth");
                    throw null;
                }
                view9.setBackground(premiumActivity.tintedBg);
            }
        }
        // This purchased pass runs after the selection pass so that it can override it. A bought
        // plan's texts turn white, and its card gets completeBg if it is also the selected plan,
        // otherwise the purchased drawable. For example, with the yearly plan bought and "month"
        // selected, rlMonth keeps selectedBg and rlYear's tintedBg is replaced by the purchased
        // drawable.
        if (premiumActivity.isLifetimePurchased) {
            TextView lifetimeView2 = premiumActivity.tvLifetime;
            if (lifetimeView2 == null) {
                uh.q_2.U("tv_lifetime");
                throw null;
            }
            lifetimeView2.setTextColor(premiumActivity.getResources().getColor(R.color.white));
            TextView lifetimeSubView2 = premiumActivity.tvLifetimeSub;
            if (lifetimeSubView2 == null) {
                uh.q_2.U("tv_lifetime_sub");
                throw null;
            }
            lifetimeSubView2.setTextColor(premiumActivity.getResources().getColor(R.color.white));
            String str2 = premiumActivity.selectedPlan;
            if (str2 == null) {
                uh.q_2.U("selectedPlan");
                throw null;
            }
            if (uh.q_2.d(str2, "lifetime")) {
                View view10 = premiumActivity.rlLifetime;
                if (view10 == null) {
                    uh.q_2.U("rlLifetime");
                    throw null;
                }
                Drawable drawable4 = premiumActivity.completeBg;
                view10.setBackground(drawable4);
            } else {
                View view11 = premiumActivity.rlLifetime;
                if (view11 == null) {
                    uh.q_2.U("rlLifetime");
                    throw null;
                }
                view11.setBackgroundResource(R.drawable.purchashed_rounded_drawable);
            }
        }
        // Same pattern for the monthly card, with tvMonthPrice and tvMonth as its texts.
        if (premiumActivity.isMonthPurchased) {
            TextView textView3 = premiumActivity.tvMonthPrice;
            if (textView3 == null) {
                uh.q_2.U("tv_month_price");
                throw null;
            }
            textView3.setTextColor(premiumActivity.getResources().getColor(R.color.white));
            TextView monthView = premiumActivity.tvMonth;
            if (monthView == null) {
                uh.q_2.U("tvMonth");
                throw null;
            }
            monthView.setTextColor(premiumActivity.getResources().getColor(R.color.white));
            String str3 = premiumActivity.selectedPlan;
            if (str3 == null) {
                uh.q_2.U("selectedPlan");
                throw null;
            }
            if (uh.q_2.d(str3, "month")) {
                View view12 = premiumActivity.rlMonth;
                if (view12 == null) {
                    uh.q_2.U("rlMonth");
                    throw null;
                }
                Drawable drawable5 = premiumActivity.completeBg;
                view12.setBackground(drawable5);
            } else {
                View view13 = premiumActivity.rlMonth;
                if (view13 == null) {
                    uh.q_2.U("rlMonth");
                    throw null;
                }
                view13.setBackgroundResource(R.drawable.purchashed_rounded_drawable);
            }
        }
        // Same pattern for the yearly card; when several plans are bought, each of these three
        // blocks applies on its own.
        if (premiumActivity.isYearPurchased) {
            TextView yearPriceView2 = premiumActivity.tvYearPrice;
            if (yearPriceView2 == null) {
                uh.q_2.U("tv_year_price");
                throw null;
            }
            yearPriceView2.setTextColor(premiumActivity.getResources().getColor(R.color.white));
            TextView yearView2 = premiumActivity.tv_year;
            if (yearView2 == null) {
                uh.q_2.U("tv_year");
                throw null;
            }
            yearView2.setTextColor(premiumActivity.getResources().getColor(R.color.white));
            String str4 = premiumActivity.selectedPlan;
            if (str4 == null) {
                uh.q_2.U("selectedPlan");
                throw null;
            }
            if (uh.q_2.d(str4, "year")) {
                View view14 = premiumActivity.rlYear;
                if (view14 == null) {
                    uh.q_2.U("rlYear");
                    throw null;
                }
                Drawable drawable6 = premiumActivity.completeBg;
                view14.setBackground(drawable6);
            } else {
                View view15 = premiumActivity.rlYear;
                if (view15 == null) {
                    uh.q_2.U("rlYear");
                    throw null;
                }
                view15.setBackgroundResource(R.drawable.purchashed_rounded_drawable);
            }
        }
        PremiumActivity premiumActivity2 = premiumActivity;
        String str5 = premiumActivity.selectedPlan;
        if (str5 != null) {
            // This runs last, after all card styling, so the continue button matches the final
            // plan. The body returns em.n_2.a directly and never returns the suspended marker.
            premiumActivity2.updateContinueButton(str5);
            return em.n_2.a;
        }
        uh.q_2.U("selectedPlan");
        throw null;
    }
}
