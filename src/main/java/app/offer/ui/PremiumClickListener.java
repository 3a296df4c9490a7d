/*
 * Maps a fixed action code to one tap handler on the premium purchase screen. Each instance holds
 * its code and the activity. onClick switches on the code and calls back into that activity for
 * haptics, opening pages, plan selection, purchase and restore. Codes 0 to 7 each have their own
 * case, and every other value, including negative ones, falls through to the lifetime plan case.
 */
package app.offer.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import app.billing.BillingUtils;
import app.calory.util.CaloryUtils;

import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.activity.premium.PremiumActivity;
import com.ralvotia.calory.view.CustomeTextView;

public final class PremiumClickListener implements View.OnClickListener {
    /**
     * Set once by whoever builds the listener. Nothing restricts it to a known range, so any code
     * outside 0 to 7 behaves as a tap on the lifetime plan row.
     */
    public final int action;
    public final PremiumActivity activity;

    public PremiumClickListener(PremiumActivity premiumActivity, int i) {
        this.action = i;
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PremiumActivity activity = this.activity;

        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            case 1: {
                // Cases 1 to 3 hand the tapped view to hapicPerform. A null view therefore throws
                // NullPointerException from checkNotNull before any haptic feedback or navigation
                // runs.
                Intrinsics.checkNotNull(view);
                activity.hapicPerform(view);
                // ACTION_VIEW with a web address lets the system choose a handler. If no app can
                // handle it, startActivity throws ActivityNotFoundException, which nothing here
                // catches.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://product.example/terms.html"));
                activity.startActivity(intent);
                return;
            }
            case 2: {
                Intrinsics.checkNotNull(view);
                activity.hapicPerform(view);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.iubenda.com/privacy-policy/PRIVACY_POLICY_ID"));
                activity.startActivity(intent);
                return;
            }
            case 3:
                Intrinsics.checkNotNull(view);
                activity.hapicPerform(view);
                CaloryUtils.openSubscriptions(activity);
                return;
            case 4: {
                // Cases 4 to 8 ignore the tapped view and use one of the activity's own bound
                // views for haptics. Each read throws UninitializedPropertyAccessException if the
                // activity has not assigned that field yet.
                RelativeLayout rlContinue = activity.rlContinue;
                if (rlContinue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlContinue");
                    throw null;
                }
                activity.performHapticIfEnabled(rlContinue);
                // Buys whatever plan selectedPlan currently names. This case does not change the
                // selection first.
                activity.startPurchase();
                return;
            }
            case 5: {
                CustomeTextView txtRestore = activity.txt_restore;
                if (txtRestore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txt_restore");
                    throw null;
                }
                activity.hapicPerform(txtRestore);
                // The activity is passed for both parameters.
                BillingUtils.restorePurchases(activity, activity);
                return;
            }
            case 6: {
                RelativeLayout rlMonth = activity.rlMonth;
                if (rlMonth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlMonth");
                    throw null;
                }
                activity.performHapticIfEnabled(rlMonth);
                // selectedPlan must be assigned before any plan row is tapped, or the throw below
                // ends the click. Example: with selectedPlan "year", a tap here calls
                // startPlanSetup("month"); with selectedPlan "month", the same tap calls
                // startPurchase.
                String selectedPlan = activity.selectedPlan;
                if (selectedPlan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedPlan");
                    throw null;
                }
                // A second tap on the already selected plan starts the purchase
                if (selectedPlan.equals("month")) {
                    activity.startPurchase();
                } else {
                    activity.startPlanSetup("month");
                }
                return;
            }
            case 7: {
                RelativeLayout rlYear = activity.rlYear;
                if (rlYear == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlYear");
                    throw null;
                }
                activity.performHapticIfEnabled(rlYear);
                String selectedPlan = activity.selectedPlan;
                if (selectedPlan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedPlan");
                    throw null;
                }
                // The comparison is exact and case-sensitive, so only the literal "year" leads to
                // a purchase from this row.
                if (selectedPlan.equals("year")) {
                    activity.startPurchase();
                } else {
                    activity.startPlanSetup("year");
                }
                return;
            }
            // Reached by code 8 and by any code the cases above do not match.
            default: {
                RelativeLayout rlLifetime = activity.rlLifetime;
                if (rlLifetime == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rlLifetime");
                    throw null;
                }
                activity.performHapticIfEnabled(rlLifetime);
                String selectedPlan = activity.selectedPlan;
                if (selectedPlan == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedPlan");
                    throw null;
                }
                if (selectedPlan.equals("lifetime")) {
                    activity.startPurchase();
                } else {
                    activity.startPlanSetup("lifetime");
                }
                return;
            }
        }
    }
}
