/*
 * Shows the fasting log screen, with a plus button in its header. onCreate binds the plus icon,
 * its surrounding container, the Compose view, the back arrow and the heading. It then fills the
 * icon's text from the application's setting-icon lookup, wires the container's click and attaches
 * the Compose content. Finally it tints the back arrow, heading and plus icon with one theme
 * colour.
 */
package com.ralvotia.calory.jetpack.activity.fasting;

import app.theme.ThemeColorHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;

import app.ui.ScreenContentLambda;

import app.billing.FatSecretUtils;

import fasting.FastingViewModel3;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;
import com.ralvotia.calory.view.IconTextView;

import composables.ComposeLambda;

import app.callbacks2.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class FastingLogActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public CaloryApplication appData;
    public ComposeView composeView;
    public AppCompatImageView backArrow;
    public RelativeLayout plusLayout;
    public CustomeTextView heading;
    public IconTextView plusIcon;
    public FastingViewModel3 stateHandler;

    public final void onBack(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Haptic feedback comes first, then the screen closes without a custom transition.
        hapicPerform(view);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fasting_log);
        CaloryApplication caloryApplication = CaloryApplication.instance;
        // appData must be set before the icon text is resolved below, because that lookup reads
        // it.
        this.appData = FatSecretUtils.getAppInstance();
        View viewFindViewById = findViewById(R.id.ivPlus);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.plusIcon = (IconTextView) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.fastingLogComposeView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.composeView = (ComposeView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.relative_plus);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.plusLayout = (RelativeLayout) viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.ivBackArrow);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.backArrow = (AppCompatImageView) viewFindViewById4;
        View viewFindViewById5 = findViewById(R.id.txtHeading);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.heading = (CustomeTextView) viewFindViewById5;
        // Each bound field is checked again before use, and a null value throws
        // UninitializedPropertyAccessException naming the view id.
        IconTextView iconTextView = this.plusIcon;
        if (iconTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivPlus");
            throw null;
        }
        CaloryApplication caloryApplication2 = this.appData;
        if (caloryApplication2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appData");
            throw null;
        }
        // The icon_add_home string is passed as a name to getSettingIconByName, and the result
        // becomes the plus icon's text.
        String string = getString(R.string.icon_add_home);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        iconTextView.setText(caloryApplication2.getSettingIconByName(string));
        RelativeLayout relativeLayout = this.plusLayout;
        if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("relative_plus");
            throw null;
        }
        // The click is attached to the whole relative_plus container, so a tap anywhere in it, not
        // only on the glyph, reaches the dispatcher.
        relativeLayout.setOnClickListener(new ClickDispatcher(this, 13));
        ComposeView composeView = this.composeView;
        if (composeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastingLogComposeView");
            throw null;
        }
        // Compose content is attached after the header is wired and before tinting; the lambda
        // receives this activity.
        composeView.setContent(new ComposeLambda(new ScreenContentLambda(this, 20), true, -60873588));
        int themeColorDefault = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2);
        AppCompatImageView appCompatImageView = this.backArrow;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivBackArrow");
            throw null;
        }
        appCompatImageView.setColorFilter(themeColorDefault);
        CustomeTextView customeTextView = this.heading;
        if (customeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtHeading");
            throw null;
        }
        customeTextView.setTextColor(themeColorDefault);
        // The plus icon is coloured with setTextColor because it shows its icon as text.
        IconTextView iconTextView2 = this.plusIcon;
        if (iconTextView2 != null) {
            iconTextView2.setTextColor(themeColorDefault);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivPlus");
            throw null;
        }
    }
}
