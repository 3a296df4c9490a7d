package app.billing;

import java.util.ArrayList;

public abstract class PlanRegistry {
    public static final ArrayList pendingOffers = new ArrayList();
    public static final ArrayList pendingMacros = new ArrayList();
    /**
     * Single shared instance, created when this class first loads.
     */
    public static final BillingUtils helper = new BillingUtils();
}
