/*
 * Hosts a premium offer screen drawn by Compose inside the activity_health_connect layout, with no
 * timer flag, and passes billing purchase updates to a PremiumViewModel for acknowledgement.
 * onCreate resolves the application instance, registers the activity as its own purchaseListener
 * and then sets the ComposeView content from this activity. Updates are dropped while
 * purchaseUpdater is null, and this class never assigns that field.
 */
package com.ralvotia.calory.activity.premium;

import android.os.Bundle;

import androidx.compose.ui.platform.ComposeView;

import app.ui.ScreenContentLambda;

import com.ralvotia.calory.utils.CaloryApplication;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import composables.ComposeLambda;

import app.analytics.PremiumViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import billing.BodyMetricsFragment;

public final class PremiumYearlyOffer1Activity extends BaseActivity implements BodyMetricsFragment {
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Rejects a null billingResult up front; the result code itself is not checked before
        // purchases are forwarded.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Hand every updated purchase to the view model
        if (this.purchaseUpdater != null) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // Re-read for each purchase, so clearing the view model mid-loop stops the
                    // remaining acknowledgements.
                    PremiumViewModel premiumViewModel = this.purchaseUpdater;
                    if (premiumViewModel != null) {
                        premiumViewModel.acknowledgePurchase(purchase);
                    }
                }
            }
        }
    }

    public CaloryApplication caloryApp;
    public BodyMetricsFragment purchaseListener;
    public PremiumViewModel purchaseUpdater;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_connect);
        CaloryApplication application = CaloryApplication.instance;
        this.caloryApp = CaloryApplication.getAppInstance();
        // Exposes the activity through its BodyMetricsFragment interface type.
        this.purchaseListener = this;
        // The screen itself is drawn by Compose; the index selects this screen's content
        ((ComposeView) findViewById(R.id.heal_connect_composeView)).setContent(new ComposeLambda(new ScreenContentLambda(this, 13), true, -1060364685));
    }
}
