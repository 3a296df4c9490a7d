/*
 * Shows one fasting body-status screen. An optional integer extra, "selectedStatus", picks which
 * BodyStatusEvent is held in status. The layout's views are then bound, the Compose content is
 * attached, and the back arrow and heading are tinted with the theme colour.
 */
package com.ralvotia.calory.jetpack.activity.fasting;

import app.theme.ThemeColorHelper;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;

import app.ui.ScreenContentLambda;

import app.billing.FatSecretUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import composables.ComposeLambda;

import app.analytics2.BodyStatusEvent;

import kotlin.jvm.internal.Intrinsics;

public final class FastBodyStatusActivity extends BaseActivity {
    public AppCompatImageView backArrow;
    public CaloryApplication appData;
    public ComposeView composeView;
    public CustomeTextView heading;
    /**
     * Used unchanged when the launching intent carries no "selectedStatus" extra.
     */
    public BodyStatusEvent status = BodyStatusEvent.FedState;

    public final void onBack(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Haptic feedback is given before the activity closes.
        hapicPerform(view);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        BodyStatusEvent status;
        super.onCreate(bundle);
        setContentView(R.layout.activity_fast_body_status);
        // The key is checked first so that an intent without it leaves status untouched.
        if (getIntent().hasExtra("selectedStatus")) {
            int intExtra = getIntent().getIntExtra("selectedStatus", 0);
            // Values 0 to 10 map in order onto the phases from FedState to ExtendedFasting. For
            // example, 4 gives KetosisStarts, and any value outside that range, such as -1 or 11,
            // falls back to FedState.
            switch (intExtra) {
                case 0:
                    status = BodyStatusEvent.FedState;
                    break;
                case 1:
                    status = BodyStatusEvent.TransitionPhase;
                    break;
                case 2:
                    status = BodyStatusEvent.EarlyFasting;
                    break;
                case 3:
                    status = BodyStatusEvent.GlycogenBurn;
                    break;
                case 4:
                    status = BodyStatusEvent.KetosisStarts;
                    break;
                case 5:
                    status = BodyStatusEvent.FatAdoption;
                    break;
                case 6:
                    status = BodyStatusEvent.DeepKetosis;
                    break;
                case 7:
                    status = BodyStatusEvent.EnhancedFatBurning;
                    break;
                case 8:
                    status = BodyStatusEvent.AdvancedKetosis;
                    break;
                case 9:
                    status = BodyStatusEvent.PeakKetosis;
                    break;
                case 10:
                    status = BodyStatusEvent.ExtendedFasting;
                    break;
                default:
                    status = BodyStatusEvent.FedState;
                    break;
            }
            this.status = status;
        }
        CaloryApplication caloryApplication = CaloryApplication.instance;
        this.appData = FatSecretUtils.getAppInstance();
        View viewFindViewById = findViewById(R.id.fastingStatusComposeView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.composeView = (ComposeView) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.ivBackArrow);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.backArrow = (AppCompatImageView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.txtHeading);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.heading = (CustomeTextView) viewFindViewById3;
        ComposeView composeView = this.composeView;
        // These checks follow Kotlin lateinit rules and throw UninitializedPropertyAccessException
        // naming the view id. They cannot fire here, because each findViewById result was already
        // checked as non-null above.
        if (composeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastingStatusComposeView");
            throw null;
        }
        // Content is attached only after status has been set, and the lambda receives this
        // activity.
        composeView.setContent(new ComposeLambda(new ScreenContentLambda(this, 18), true, 736253416));
        // One theme colour is computed and reused for both the back arrow tint and the heading
        // text.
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
