/*
 * Shows the list of fasting plans in Compose and tints the header. Leaving through onBack checks
 * planState. When the selected plan is Custom, the application's reminder manager is set up again
 * and RESULT_OK is set before the activity finishes. Any other plan, or a missing planState, just
 * finishes with the default result.
 */
package com.ralvotia.calory.jetpack.activity.fasting;

import app.theme.ThemeColorHelper;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;

import app.ui.ScreenContentLambda;

import app.billing.FatSecretUtils;

import fasting.FastingPlanViewModel2;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import composables.ComposeLambda;

import app.analytics2.FastingPlan;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

public final class FastingPlanListActivity extends BaseActivity {
    public CaloryApplication appData;
    public ComposeView composeView;
    public AppCompatImageView backArrow;
    public CustomeTextView heading;
    public FastingPlanViewModel2 planState;

    public final void onBack(View view) {
        // A null view is allowed and only skips the haptic feedback.
        if (view != null) {
            hapicPerform(view);
        }
        FastingPlanViewModel2 fastingPlanViewModel2 = this.planState;
        boolean z = false;
        // A missing planState and a null selectedPlan both count as not Custom, which leaves z
        // false.
        if (fastingPlanViewModel2 != null) {
            MutableState mutableState2 = fastingPlanViewModel2.selectedPlan;
            FastingPlan fastingPlan = (FastingPlan) (mutableState2 != null ? mutableState2.getValue() : null);
            z = fastingPlan == FastingPlan.Custom;
        }
        if (z) {
            // appData must already be set here, or this throws
            // UninitializedPropertyAccessException.
            CaloryApplication caloryApplication = this.appData;
            if (caloryApplication == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appData");
                throw null;
            }
            caloryApplication.initReminderManager();
            // -1 is Activity.RESULT_OK. It is set only for the Custom plan, so every other exit
            // returns the default RESULT_CANCELED.
            setResult(-1);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fasting_plan_list);
        CaloryApplication caloryApplication = CaloryApplication.instance;
        // appData is needed later by onBack to set the reminder manager up again.
        this.appData = FatSecretUtils.getAppInstance();
        View viewFindViewById = findViewById(R.id.fastingPlanComposeView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.composeView = (ComposeView) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.ivBackArrow);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.backArrow = (AppCompatImageView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.txtHeading);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.heading = (CustomeTextView) viewFindViewById3;
        ComposeView composeView = this.composeView;
        if (composeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastingPlanComposeView");
            throw null;
        }
        // Content is attached before tinting, and the lambda receives this activity.
        composeView.setContent(new ComposeLambda(new ScreenContentLambda(this, 21), true, -1956601040));
        // One theme colour tints both the back arrow and the heading.
        int themeColorDefault = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2);
        AppCompatImageView appCompatImageView = this.backArrow;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivBackArrow");
            throw null;
        }
        appCompatImageView.setColorFilter(themeColorDefault);
        CustomeTextView customeTextView = this.heading;
        if (customeTextView != null) {
            customeTextView.setTextColor(themeColorDefault);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtHeading");
            throw null;
        }
    }
}
