package billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * The offer screens' purchase listener: Play Billing's purchase updates, which each offer screen takes
 * and hands to its view model.
 */
public interface BodyMetricsFragment extends PurchasesUpdatedListener {
}
