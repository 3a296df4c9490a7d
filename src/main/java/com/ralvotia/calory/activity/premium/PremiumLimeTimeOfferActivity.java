/*
 * Hosts a premium offer screen drawn by Compose inside the activity_health_connect layout and
 * passes billing purchase updates to a PremiumViewModel for acknowledgement. onCreate resolves the
 * application instance and the isTimerDisplay flag, registers the activity as its own
 * purchaseListener, and only then sets the ComposeView content from this activity, so both are
 * ready first. Purchases reach the view model only while purchaseUpdater is non-null, and this
 * class never assigns it.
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

public final class PremiumLimeTimeOfferActivity extends BaseActivity implements BodyMetricsFragment {
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Fails fast on a null billingResult; its result code is not otherwise read, so any
        // non-null purchase list is forwarded.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Hand every updated purchase to the view model
        if (this.purchaseUpdater != null) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // The field is read again on each pass, so a view model cleared during the
                    // loop stops the remaining acknowledgements.
                    PremiumViewModel premiumViewModel = this.purchaseUpdater;
                    if (premiumViewModel != null) {
                        premiumViewModel.acknowledgePurchase(purchase);
                    }
                }
            }
        }
    }

    public CaloryApplication caloryApp;
    public Bundle intentExtras;
    public PremiumViewModel purchaseUpdater;
    public BodyMetricsFragment purchaseListener;
    public boolean timerDisplay = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_connect);
        CaloryApplication application = CaloryApplication.instance;
        this.caloryApp = CaloryApplication.getAppInstance();
        // The caller may turn the countdown timer off through the intent extras
        this.intentExtras = getIntent().getExtras();
        Bundle bundle = this.intentExtras;
        if (bundle != null && bundle.containsKey("isTimerDisplay")) {
            Bundle bundle2 = this.intentExtras;
            // With isTimerDisplay=false the flag becomes false; with the key absent or no extras
            // at all, the field's default of true stays.
            this.timerDisplay = bundle2 != null ? bundle2.getBoolean("isTimerDisplay") : true;
        }
        // Stores the activity under its BodyMetricsFragment interface type before the Compose
        // content is set.
        this.purchaseListener = this;
        // The screen itself is drawn by Compose; the index selects this screen's content
        ((ComposeView) findViewById(R.id.heal_connect_composeView)).setContent(new ComposeLambda(new ScreenContentLambda(this, 12), true, -61631525));
    }
}
