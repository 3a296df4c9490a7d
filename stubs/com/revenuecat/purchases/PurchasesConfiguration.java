// Stand-in for RevenueCat's PurchasesConfiguration (RevenueCat is not served): the context, API
// key and observer mode that Purchases is set up with.
package com.revenuecat.purchases;

import android.content.Context;

public final class PurchasesConfiguration {
    public final Context context;
    public final String apiKey;
    public final boolean observerMode;

    private PurchasesConfiguration(Builder builder) {
        this.context = builder.context;
        this.apiKey = builder.apiKey;
        this.observerMode = builder.observerMode;
    }

    public static final class Builder {
        private final Context context;
        private final String apiKey;
        private boolean observerMode;

        public Builder(Context context, String apiKey) {
            this.context = context;
            this.apiKey = apiKey;
        }

        public Builder observerMode(boolean observerMode) {
            this.observerMode = observerMode;
            return this;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(this);
        }
    }
}
