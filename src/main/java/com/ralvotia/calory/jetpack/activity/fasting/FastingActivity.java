/*
 * Hosts the main fasting screen. onCreate binds the views, colours the navigation bar for dark or
 * light mode, wires a click on the all-fasts text, and attaches the Compose content. It also
 * registers updateReceiver for the start-fasting broadcast and tints the header views. The
 * receiver stays registered until onDestroy, and onResume refreshes stateHandler when one has been
 * set.
 */
package com.ralvotia.calory.jetpack.activity.fasting;

import app.theme.ThemeColorHelper;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.f0_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;

import app.ui.ScreenContentLambda;

import app.billing.AppConstants;

import fasting.FastingViewModel3;
import fasting.FastingReminderViewModel;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;

import composables.ComposeLambda;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks2.ClickDispatcher;

import app.billing.FatSecretUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FastingActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public CaloryApplication appData;
    public ComposeView composeView;
    public FastingReminderViewModel fastingModel;
    public AppCompatImageView backArrow;
    public CustomeTextView heading;
    public CustomeTextView allFastText;
    public FastingViewModel3 stateHandler;
    /**
     * One receiver instance is created with the activity, so the object registered in onCreate is
     * the same one unregistered in onDestroy; a different instance would not be removed.
     */
    public final f0_2 updateReceiver = new f0_2(this, 12);

    public final void onBack(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        hapicPerform(view);
        finish();
        // The exit transition is overridden right after finish, so the screen leaves with these
        // animations instead of the default ones.
        overridePendingTransition(R.anim.scale_forward, R.anim.push_up_out);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fasting);
        CaloryApplication caloryApplication = CaloryApplication.instance;
        this.appData = FatSecretUtils.getAppInstance();
        View viewFindViewById = findViewById(R.id.fastingComposeView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.composeView = (ComposeView) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.txtAllFast);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        this.allFastText = (CustomeTextView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.ivBackArrow);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.backArrow = (AppCompatImageView) viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.txtHeading);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.heading = (CustomeTextView) viewFindViewById4;
        ThemeModel.Companion themeModel = ThemeModel.Companion;
        // Dark mode uses the background colour for the navigation bar; light mode uses the row
        // background colour.
        if (themeModel.isDarkModeOn()) {
            int backgroundColor = themeModel.getBackgroundColor(this);
            getWindow().setNavigationBarColor(backgroundColor);
        } else {
            int rowBackgroundColor = themeModel.getRowBackgroundColor(this);
            getWindow().setNavigationBarColor(rowBackgroundColor);
        }
        CustomeTextView customeTextView = this.allFastText;
        if (customeTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtAllFast");
            throw null;
        }
        customeTextView.setOnClickListener(new ClickDispatcher(this, 12));
        ComposeView composeView = this.composeView;
        if (composeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastingComposeView");
            throw null;
        }
        composeView.setContent(new ComposeLambda(new ScreenContentLambda(this, 19), true, 1529184848));
        // The LocalBroadcastManager is obtained from the application object, so broadcasts only
        // reach receivers in this process. getAppData throws if appData is unset, so this line
        // must run after appData is assigned above.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getAppData());
        IntentFilter intentFilter = new IntentFilter(AppConstants.startFastingBroadcastAction);
        broadcastManager.registerReceiver(this.updateReceiver, intentFilter);
        // The same theme colour is applied to the all-fasts text, the heading and the back arrow.
        int themeColorDefault = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2);
        TextView textView = this.allFastText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtAllFast");
            throw null;
        }
        textView.setTextColor(themeColorDefault);
        TextView textView2 = this.heading;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtHeading");
            throw null;
        }
        textView2.setTextColor(themeColorDefault);
        ImageView imageView = this.backArrow;
        if (imageView != null) {
            imageView.setColorFilter(themeColorDefault);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivBackArrow");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped entirely when no stateHandler has been set. Otherwise the initial state loads
        // first, then the elapsed time is updated, then the phases are loaded.
        FastingViewModel3 fastingViewModel3 = this.stateHandler;
        if (fastingViewModel3 != null) {
            if (fastingViewModel3 != null) {
                fastingViewModel3.loadInitialState();
            }
            FastingViewModel3 fastingViewModel32 = this.stateHandler;
            if (fastingViewModel32 != null) {
                fastingViewModel32.updateElapsed();
            }
            FastingViewModel3 fastingViewModel33 = this.stateHandler;
            if (fastingViewModel33 != null) {
                fastingViewModel33.loadPhases();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps the receiver from outliving the activity and
        // getting broadcasts for a destroyed screen.
        LocalBroadcastManager.getInstance(getAppData()).unregisterReceiver(this.updateReceiver);
        super.onDestroy();
    }

    /**
     * Returns the cached application object, and throws UninitializedPropertyAccessException if
     * onCreate has not assigned it yet.
     */
    public final CaloryApplication getAppData() {
        CaloryApplication caloryApplication = this.appData;
        if (caloryApplication != null) {
            return caloryApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appData");
        throw null;
    }
}
