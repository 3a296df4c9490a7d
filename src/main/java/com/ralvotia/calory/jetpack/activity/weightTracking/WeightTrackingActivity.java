/*
 * Hosts the weight tracking screen. onCreate follows the same order as the history screen: status
 * bar colour, appData, compose content from a WeightTrackingScreen, then refreshReceiver passed
 * with the history-change filter to b_2. onDestroy passes that receiver back. On each onResume, if
 * weightTrackingState has been set, a WeightSaveAction for that state is handed to e_2.u together
 * with d_2.C of the same state.
 */
package com.ralvotia.calory.jetpack.activity.weightTracking;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.f0_2;
import androidx.camera.extensions.internal.sessionprocessor.d_2;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.calory.utils.CaloryApplication;

import app.billing.AppConstants;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import composables.ComposeLambda;

import app.model.weight.WeightSaveAction;
import app.model.weight.ProgressViewModel;

import n6.b_2;

import mivaro.WeightTrackingScreen;

import s0.e_2;

public final class WeightTrackingActivity extends BaseActivity {

    public ProgressViewModel weightTrackingState;
    public CaloryApplication appData;

    public final f0_2 refreshReceiver = new f0_2(this, 14);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_tracking);
        setStatusBarColors(getRowBackgroundColor());

        // Must be set before the b_2 call below and stay set for onDestroy, which passes it again.
        appData = CaloryApplication.getInstance();

        View composeView = findViewById(R.id.weightTrackingComposeView);
        ((ComposeView) composeView).setContent(new ComposeLambda(new WeightTrackingScreen(this, 1), true, 42407663));
        b_2.a(appData).b(refreshReceiver, new IntentFilter(AppConstants.historyChangeAction));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2.a(appData).d(refreshReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copied to a local so the null check and the call below see the same object; when nothing
        // has set the state yet, resuming does nothing extra.
        ProgressViewModel state = weightTrackingState;
        if (state != null) {
            e_2.u(d_2.C(state), null, null, new WeightSaveAction(state, null), 3);
        }
    }
}
