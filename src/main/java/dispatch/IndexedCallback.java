package dispatch;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * The answer to a purchase's acknowledgement (kind 21, from the premium view model): Play keeps a
 * purchase only once it is acknowledged, so a failure is logged with the purchase's order.
 */
public final class IndexedCallback implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Purchase purchase;
    public final Object owner;

    public IndexedCallback(int kind, Purchase purchase, Object owner) {
        this.kind = kind;
        this.purchase = purchase;
        this.owner = owner;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() != 0) {
            Log.w("Billing", "acknowledgePurchase " + purchase.getOrderId() + ": " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        }
    }
}
