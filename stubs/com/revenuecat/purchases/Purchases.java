// Stand-in for RevenueCat's Purchases (RevenueCat is not served): the shared instance that
// configure sets up. There is no RevenueCat server, so nothing is collected or synced and no
// purchase is ever found.
package com.revenuecat.purchases;

public final class Purchases {
    private static Purchases sharedInstance;
    private final PurchasesConfiguration configuration;

    private Purchases(PurchasesConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases(configuration);
        return sharedInstance;
    }

    public static synchronized Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("Purchases is not configured: call Purchases.configure first");
        }
        return sharedInstance;
    }

    public void collectDeviceIdentifiers() {
    }

    public void syncPurchases() {
    }
}
