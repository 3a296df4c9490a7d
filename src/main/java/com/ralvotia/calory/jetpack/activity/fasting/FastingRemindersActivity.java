/*
 * Shows the fasting reminders screen in Compose, with a themed header. The heading and back arrow
 * are tinted only if they are found in the layout. The Compose view is required, so a missing
 * fastingRemindersComposeView fails when it is first bound.
 */
package com.ralvotia.calory.jetpack.activity.fasting;

import app.theme.ThemeColorHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;

import app.ui.ScreenContentLambda;

import app.billing.FatSecretUtils;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import composables.ComposeLambda;

import kotlin.jvm.internal.Intrinsics;

public final class FastingRemindersActivity extends BaseActivity {
    public CaloryApplication appData;
    public ComposeView composeView;
    public AppCompatImageView backArrow;
    public CustomeTextView heading;

    /**
     * Closes without haptic feedback or a custom transition, unlike the back handlers of the other
     * fasting screens.
     */
    public final void onBack(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fasting_reminders);
        CaloryApplication caloryApplication = CaloryApplication.instance;
        this.appData = FatSecretUtils.getAppInstance();
        View viewFindViewById = findViewById(R.id.fastingRemindersComposeView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.composeView = (ComposeView) viewFindViewById;
        // These two lookups skip the non-null check, so the header tint below is guarded instead
        // of throwing.
        this.heading = (CustomeTextView) findViewById(R.id.txtHeading);
        this.backArrow = (AppCompatImageView) findViewById(R.id.ivBackArrow);
        int themeColorDefault = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2);
        TextView textView = this.heading;
        if (textView != null) {
            textView.setTextColor(themeColorDefault);
        }
        ImageView imageView = this.backArrow;
        if (imageView != null) {
            imageView.setColorFilter(themeColorDefault);
        }
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            // Content is attached last, after the header has been tinted; the lambda receives this
            // activity.
            composeView.setContent(new ComposeLambda(new ScreenContentLambda(this, 22), true, 1355569874));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fastingRemindersComposeView");
            throw null;
        }
    }
}
