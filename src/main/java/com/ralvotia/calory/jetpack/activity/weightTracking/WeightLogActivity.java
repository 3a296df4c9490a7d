/*
 * Shows the weight log. onCreate finds the heading, back arrow and compose host, sets the compose
 * content to a WeightLogScreen built for this activity, and passes refreshReceiver with a
 * history-change filter to b_2. The heading and arrow are then tinted with the theme's primary
 * colour. onDestroy passes the same refreshReceiver back to b_2 through appData, and onBack
 * triggers haptic feedback before finishing.
 */
package com.ralvotia.calory.jetpack.activity.weightTracking;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.f0_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;

import com.ralvotia.calory.utils.CaloryApplication;

import app.billing.AppConstants;

import app.theme.ThemeColorHelper;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import composables.ComposeLambda;

import app.model.weight.ProgressViewModel;

import n6.b_2;

import mivaro.WeightLogScreen;

public final class WeightLogActivity extends BaseActivity {

    public ComposeView weightLogComposeView;
    public CaloryApplication appData;
    public final f0_2 refreshReceiver = new f0_2(this, 13);
    public ProgressViewModel weightLogState;
    public CustomeTextView txtHeading;
    public AppCompatImageView ivBackArrow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_log);

        weightLogComposeView = findViewById(R.id.weightLogComposeView);
        txtHeading = findViewById(R.id.txtHeading);
        ivBackArrow = findViewById(R.id.ivBackArrow);

        // Assigned before the b_2 call below, which takes appData; onDestroy relies on the same
        // field.
        appData = CaloryApplication.getInstance();

        weightLogComposeView.setContent(new ComposeLambda(new WeightLogScreen(this, 1), true, 282961473));
        b_2.a(appData).b(refreshReceiver, new IntentFilter(AppConstants.historyChangeAction));

        int primaryColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2);

        // The null checks let the screen load even when the layout lacks a heading or an arrow;
        // only the views that are present are tinted.
        if (txtHeading != null) {
            txtHeading.setTextColor(primaryColor);
        }
        if (ivBackArrow != null) {
            ivBackArrow.setColorFilter(primaryColor);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2.a(appData).d(refreshReceiver);
    }

    /**
     * The haptic call runs before finish, so the feedback is triggered while the activity is still
     * open.
     */
    public void onBack(final View view) {
        hapicPerform(view);
        finish();
    }
}
