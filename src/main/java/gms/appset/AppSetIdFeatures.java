/*
 * Declares the single "app_set_id" feature at version 1 and exposes it alone as the full feature
 * array.
 */
package gms.appset;

import com.google.android.gms.common.Feature;

public abstract class AppSetIdFeatures {
    public static final Feature APP_SET_ID_FEATURE;
    public static final Feature[] ALL_FEATURES;

    static {
        Feature feature = new Feature("app_set_id", 1L);
        APP_SET_ID_FEATURE = feature;
        ALL_FEATURES = new Feature[]{feature};
    }
}
