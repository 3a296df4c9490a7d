package app.analytics2;

import app.billing.FatSecretUtils;
import app.calory.util.AppStore;
import com.ralvotia.calory.utils.CaloryApplication;

/**
 * The phone app's fasting plans. id is the saved plan id and type the plan type stored with a fast;
 * both are the index that FatSecretUtils.planFromIndex reads back.
 */
public enum FastingPlan {
    Plan_14_10(0, 14.0),
    Plan_16_8(1, 16.0),
    Plan_18_6(2, 18.0),
    Plan_20_4(3, 20.0),
    Custom(4, 0.0);

    public static final FatSecretUtils Companion = new FatSecretUtils(0);

    public final int id;
    private final double fastingHours;

    FastingPlan(int id, double fastingHours) {
        this.id = id;
        this.fastingHours = fastingHours;
    }

    public final int getType() {
        return id;
    }

    /** Fasting and eating hours; the custom plan takes its fasting hours from the preferences. */
    public final PlanHours2 getHours() {
        double fasting = this == Custom ? AppStore.getCustomPlanDuration(CaloryApplication.getInstance()) : fastingHours;
        return new PlanHours2(fasting, 24.0 - fasting);
    }

    public final PlanHours2 hours() {
        return getHours();
    }

    public final PlanHours2 range() {
        return getHours();
    }

    public static FastingPlan fromType(int type) {
        return FatSecretUtils.planFromIndex(type);
    }
}
