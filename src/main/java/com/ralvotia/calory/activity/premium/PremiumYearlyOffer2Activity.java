/*
 * Hosts a premium offer screen drawn by Compose in the activity_health_connect layout, controlled
 * by an optional isTimerDisplay extra, and relays billing purchase updates to a PremiumViewModel.
 * onCreate resolves the application, reads the extras into intentExtras and timerDisplay, points
 * purchaseListener at the activity itself, and only then sets the ComposeView content from this
 * activity. onPurchasesUpdated acknowledges each purchase while purchaseUpdater is non-null;
 * nothing in this class assigns that field.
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

public final class PremiumYearlyOffer2Activity extends BaseActivity implements BodyMetricsFragment {
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Throws on a null billingResult; beyond that check the result code is ignored, so any
        // non-null purchase list is forwarded.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Hand every updated purchase to the view model
        if (this.purchaseUpdater != null) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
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
    /**
     * Starts true; only an isTimerDisplay extra can turn it off.
     */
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
            // Example: extras holding isTimerDisplay=false give false; extras without the key, or
            // no extras at all, leave the default true.
            this.timerDisplay = bundle2 != null ? bundle2.getBoolean("isTimerDisplay") : true;
        }
        this.purchaseListener = this;
        // The screen itself is drawn by Compose; the index selects this screen's content
        ((ComposeView) findViewById(R.id.heal_connect_composeView)).setContent(new ComposeLambda(new ScreenContentLambda(this, 14), true, 923063571));
    }
}
