package app.billing;

import java.util.ArrayList;

public abstract class PlanRegistry {
    public static final ArrayList pendingOffers = new ArrayList();
    public static final ArrayList pendingMacros = new ArrayList();
    /**
     * Single shared instance, created when this class first loads.
     */
    public static final BillingUtils helper = BillingUtils.INSTANCE;

    /** Whether the user has bought premium. */
    public static boolean isPurchased(com.ralvotia.calory.utils.CaloryApplication app) {
        return BillingUtils.INSTANCE.isPurchased(app);
    }
    /** The app's billing connection, made when first asked for. */
    public static final kotlin.Lazy<app.purchase.BillingConnection> lazyInstance = app.purchase.BillingConnection.lazyInstance;
}
